/*
 * Mixes into the explosion class and sets the boolean result of method_60274 to false before that
 * method's body runs, whenever TempleProtection.isTempleDim accepts the explosion's world; in any
 * other world the original method runs unchanged.
 */
package com.ralnorex.pantheon.mixin;

import com.ralnorex.pantheon.world.TempleProtection;

import net.minecraft.class_9892;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Prevents explosion block-destruction in temple dimensions (no griefing). */
@Mixin(class_9892.class)
public class ServerExplosionMixin {
    @Inject(method = "method_60274", at = @At("HEAD"), cancellable = true)
    private void pantheon$noGriefInTemples(CallbackInfoReturnable<Boolean> cir) {
        // The double cast through Object lets this mixin class refer to the explosion instance it
        // is applied to.
        class_9892 self = (class_9892) (Object) this;
        if (TempleProtection.isTempleDim(self.method_64504())) {
            cir.setReturnValue(false);
        }
    }
}
