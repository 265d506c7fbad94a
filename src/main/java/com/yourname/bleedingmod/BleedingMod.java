/*
 * Forge constructs this class, and its constructor passes the mod event bus to
 * Registration.register.
 */
package com.yourname.bleedingmod;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("bleedingmod")
public class BleedingMod {

    public BleedingMod() {
        Registration.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
