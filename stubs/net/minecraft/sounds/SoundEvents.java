// Minecraft stand-in
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent f_12639_ = new SoundEvent(new ResourceLocation("minecraft", "block.wool.break"));
    public static final SoundEvent f_215762_ = new SoundEvent(new ResourceLocation("minecraft", "entity.warden.heartbeat"));
}
