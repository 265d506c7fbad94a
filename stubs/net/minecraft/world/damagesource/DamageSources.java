// Minecraft stand-in
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource m_269425_() { return new DamageSource(DamageTypes.f_268515_); }
}
