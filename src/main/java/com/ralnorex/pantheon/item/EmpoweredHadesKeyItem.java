/*
 * A DivineKeyItem bound to Pantheon.HADES, adding nothing beyond passing its settings up.
 */
package com.ralnorex.pantheon.item;

import com.ralnorex.pantheon.god.Pantheon;

import net.minecraft.class_1792;

/** Empowered variant of Hades' key. */
public final class EmpoweredHadesKeyItem extends DivineKeyItem {
    public EmpoweredHadesKeyItem(class_1792.class_1793 settings) {
        super(Pantheon.HADES, settings);
    }
}
