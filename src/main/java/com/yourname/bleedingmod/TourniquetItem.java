/*
 * An instant-use item that stops only heavy bleeding. When the player has HEAVY_BLEEDING, m_7203_
 * removes it and applies f_19597_ at amplifier 1 for 600 ticks (30 seconds), only where f_46443_
 * is false. It then shrinks the stack unless m_150110_().f_35937_ is set and returns m_19092_.
 * Otherwise it returns m_19100_ with the stack untouched, so light bleeding alone does nothing.
 */
package com.yourname.bleedingmod;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TourniquetItem extends Item {
    public TourniquetItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (player.m_21023_(Registration.HEAVY_BLEEDING.get())) {
            if (!level.f_46443_) {
                // Remove existing bleeding
                player.m_21195_(Registration.HEAVY_BLEEDING.get());
                // Slow the player down after applying the tourniquet
                player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 1));
            }
            // The shrink runs on both sides, outside the f_46443_ guard.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            // Passes m_5776_ as the second argument, so the returned result differs between client
            // and server.
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }
        return InteractionResultHolder.m_19100_(stack);
    }
}
