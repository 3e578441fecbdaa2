// Stand-in for Minecraft's ExplosionImpl (intermediary class_9892): vanilla's rays through blast resistance,
// entity damage falling off with distance, then block destruction if method_60274 allows it.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class class_9892 {
    private final class_3218 world;
    private final class_1297 entity;
    private final class_243 pos;
    private final float power;

    public class_9892(class_3218 world, class_1297 entity, class_243 pos, float power) {
        this.world = world;
        this.entity = entity;
        this.pos = pos;
        this.power = power;
    }

    public class_3218 method_64504() {
        return world;
    }

    /** Whether this explosion breaks blocks (always, for the TNT-like explosions of the stand-in). */
    private boolean method_60274() {
        // Fixed true here, where the game returns false for explosions whose destruction type
        // keeps blocks.
        return true;
    }

    public void explode() {
        List<class_2338> blocks = getBlocksToDestroy();
        damageEntities();
        if (method_60274()) {
            for (class_2338 p : blocks) {
                // Blocks are set straight to air with no drops, where the game drops their loot
                // and lets them react to the blast.
                if (!world.method_8320(p).method_26215()) world.method_8652(p, class_2246.field_10124.method_9564(), 3);
            }
        }
        world.record("sound", "entity.generic.explode", pos.field_1352, pos.field_1351, pos.field_1350, 1);
        world.record("particle", power >= 2.0F ? "explosion_emitter" : "explosion", pos.field_1352, pos.field_1351, pos.field_1350, 1);
    }

    /** Vanilla's 1352 rays from the centre, each losing strength through the blocks' blast resistance. */
    private List<class_2338> getBlocksToDestroy() {
        Set<class_2338> out = new LinkedHashSet<>();
        for (int j = 0; j < 16; j++)
            for (int k = 0; k < 16; k++)
                for (int l = 0; l < 16; l++) {
                    if (j != 0 && j != 15 && k != 0 && k != 15 && l != 0 && l != 15) continue;
                    double dx = j / 15.0 * 2.0 - 1.0, dy = k / 15.0 * 2.0 - 1.0, dz = l / 15.0 * 2.0 - 1.0;
                    double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= len;
                    dy /= len;
                    dz /= len;
                    float h = power * (0.7F + world.field_9229.method_43057() * 0.6F);
                    double x = pos.field_1352, y = pos.field_1351, z = pos.field_1350;
                    for (; h > 0.0F; h -= 0.22500001F) {
                        class_2338 p = class_2338.method_49637(x, y, z);
                        class_2680 state = world.method_8320(p);
                        if (!state.method_26215()) h -= (state.method_26204().settings.resistance() + 0.3F) * 0.3F;
                        if (h > 0.0F && !state.method_26215()) out.add(p);
                        x += dx * 0.3;
                        y += dy * 0.3;
                        z += dz * 0.3;
                    }
                }
        return new ArrayList<>(out);
    }

    /** Entities within twice the power are pushed away; living ones take vanilla's damage, less with distance. */
    private void damageEntities() {
        double reach = power * 2.0;
        class_238 box = new class_238(pos.field_1352 - reach - 1, pos.field_1351 - reach - 1, pos.field_1350 - reach - 1,
                pos.field_1352 + reach + 1, pos.field_1351 + reach + 1, pos.field_1350 + reach + 1);
        for (class_1297 e : world.method_8390(class_1297.class, box, e -> e != entity)) {
            double ex = e.method_23317() - pos.field_1352, ey = e.method_23318() - pos.field_1351, ez = e.method_23321() - pos.field_1350;
            double dist = Math.sqrt(ex * ex + ey * ey + ez * ez);
            double w = dist / reach;
            if (w > 1.0) continue;
            // No exposure factor: the game scales impact by how much of the entity the blast
            // reaches through blocks, so here walls give no shelter.
            double impact = 1.0 - w;
            float damage = (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
            if (e instanceof class_1309 living) living.method_64397(world, new class_1282(entity == null ? "explosion" : "player_explosion", entity, entity, false, false), damage);
            if (dist > 0.0) e.method_18799(e.method_18798().method_1031(ex / dist * impact, ey / dist * impact, ez / dist * impact));
        }
    }
}
