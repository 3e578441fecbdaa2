package com.ralnorex.pantheon.mixin;

import com.ralnorex.pantheon.world.TempleProtection;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Records the positions of blocks placed through a block item. */
@Mixin(class_1747.class)
public class BlockItemMixin {
    /**
     * Runs after placement has finished. The return value then shows whether a block was actually
     * placed.
     */
    @Inject(method = "method_7712", at = @At("RETURN"))
    private void pantheon$recordPlacement(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        // Only an accepted result means a block was actually placed.
        class_1269 result = cir.getReturnValue();
        // A null result, or any result that is not accepted, records nothing.
        if (result != null && result.method_23665()) {
            TempleProtection.recordPlacement(context.method_8045(), context.method_8037());
        }
    }
}
