// Minecraft stand-in
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;

public interface DamageTypes {
    ResourceKey<DamageType> f_268515_ = key("magic"), f_268585_ = key("cactus"), f_268469_ = key("sweet_berry_bush"), f_268671_ = key("fall"),
            f_268566_ = key("mob_attack"), f_268464_ = key("player_attack"), f_268565_ = key("explosion");

    private static ResourceKey<DamageType> key(String path) { return new ResourceKey<>(new ResourceLocation("minecraft", path)); }
}
