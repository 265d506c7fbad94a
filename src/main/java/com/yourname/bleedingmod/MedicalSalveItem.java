/*
 * An item that, when its use finishes, removes only light bleeding and then applies f_19605_ for
 * 160 ticks at amplifier 0. Heavy bleeding is left in place. Unlike the bandage, m_7203_ starts
 * use with no bleeding or health check.
 */
package com.yourname.bleedingmod;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class MedicalSalveItem extends Item {
    public MedicalSalveItem(Properties properties) {
        super(properties);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32; // 1.6 seconds
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // A non-player entity gets no effects and no shrink, but still reaches the super call.
        if (entity instanceof Player player) {
            if (!level.f_46443_) {
                // Stop light bleeding immediately
                if (player.m_21023_(Registration.LIGHT_BLEEDING.get())) {
                    player.m_21195_(Registration.LIGHT_BLEEDING.get());
                }
                
                // Apply healing/regeneration effect
                player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 0));
            }
            
            // The shrink runs on both sides, outside the f_46443_ guard, and is skipped when
            // m_150110_().f_35937_ is set.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }
        // Passes the stack, possibly shrunk already, to the parent m_5922_ and returns that
        // result.
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Starts use every time, even at full health with no bleeding.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }
}
