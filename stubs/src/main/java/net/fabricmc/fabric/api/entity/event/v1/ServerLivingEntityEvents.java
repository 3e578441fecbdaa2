// Stand-in for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

public final class ServerLivingEntityEvents {
    private ServerLivingEntityEvents() {}

    /** Damage goes ahead only if every listener allows it; the first refusal stops the walk. */
    public static final Event<AllowDamage> ALLOW_DAMAGE = new Event<>(ls -> (entity, source, amount) -> {
        for (AllowDamage l : ls) if (!l.allowDamage(entity, source, amount)) return false;
        return true;
    });

    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(ls -> (entity, source) -> {
        for (AfterDeath l : ls) l.afterDeath(entity, source);
    });

    @FunctionalInterface
    public interface AllowDamage {
        boolean allowDamage(class_1309 entity, class_1282 source, float amount);
    }

    @FunctionalInterface
    public interface AfterDeath {
        void afterDeath(class_1309 entity, class_1282 damageSource);
    }
}
