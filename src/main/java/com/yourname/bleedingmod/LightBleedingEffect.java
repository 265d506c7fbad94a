/*
 * Works like heavy bleeding, but damage lands only when f_19797_ is a multiple of 100, a fifth as
 * often. m_6584_ returns true for every duration and amplifier.
 */
package com.yourname.bleedingmod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class LightBleedingEffect extends MobEffect {

    public LightBleedingEffect() {
        super(MobEffectCategory.HARMFUL, 0xFFaa00);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.f_19797_ % 100 == 0) {
            entity.m_6469_(entity.m_269291_().m_269425_(), 1.0f);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
