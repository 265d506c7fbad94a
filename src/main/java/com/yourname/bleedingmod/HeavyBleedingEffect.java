/*
 * Harmful effect that deals 1.0 m_269425_() damage whenever f_19797_ is a multiple of 20. Because
 * m_6584_ returns true for every duration and amplifier, that modulo alone sets the pace.
 */
package com.yourname.bleedingmod;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class HeavyBleedingEffect extends MobEffect {

    public HeavyBleedingEffect() {
        super(MobEffectCategory.HARMFUL, 0xAA0000);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.f_19797_ % 20 == 0) {
            entity.m_6469_(entity.m_269291_().m_269425_(), 1.0f);
        }
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
