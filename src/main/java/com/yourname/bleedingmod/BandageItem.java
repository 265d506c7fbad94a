/*
 * A usable item that removes both bleeding effects and restores health when its use finishes.
 * m_7203_ starts use through m_6672_ only while the player has either registered bleeding effect
 * or m_21223_ is below m_21233_. When neither holds, it returns m_19098_ instead of m_19096_. On
 * completion, m_5922_ makes the world changes only where level.f_46443_ is false, and shrinks the
 * stack on both sides. The isClean flag, set at construction, decides whether an extra effect roll
 * follows.
 */
package com.yourname.bleedingmod;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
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

public class BandageItem extends Item {

    /**
     * Set per registered item: false for dirty_bandage and true for clean_bandage. Only false
     * reaches the random roll in m_5922_.
     */
    private final boolean isClean;

    public BandageItem(Properties props, boolean isClean) {
        super(props);
        this.isClean = isClean;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 40; // 2 seconds to bandage
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Either bleeding effect alone is enough, and the health comparison below also allows use
        // with no bleeding at all.
        boolean hasAnyBleeding = player.m_21023_(Registration.LIGHT_BLEEDING.get()) || player.m_21023_(Registration.HEAVY_BLEEDING.get());
        
        // Allow use if bleeding OR if missing health
        if (hasAnyBleeding || player.m_21223_() < player.m_21233_()) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(player.m_21120_(hand));
        }
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Removal, healing, sound and the extra roll all run only where f_46443_ is false, so they
        // happen once and not on both sides.
        if (!level.f_46443_) {
            // Remove bleeding automatically
            entity.m_21195_(Registration.LIGHT_BLEEDING.get());
            // Both effects are removed unconditionally, whichever one the entity actually has.
            entity.m_21195_(Registration.HEAVY_BLEEDING.get());
            
            // Heal the player (2 hearts)
            entity.m_5634_(4.0f);
            
            // Play a sound effect
            level.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), 
                          SoundEvents.f_12639_, SoundSource.PLAYERS, 1.0f, 1.0f);

            // If using a dirty bandage, chance of Poisoning
            if (!isClean && level.f_46441_.m_188501_() < 0.2f) {
                // Reached only for a dirty bandage whose draw is below 0.2; a clean bandage never
                // makes the draw, because && stops at !isClean. Applies f_19614_ for 200 ticks, 10
                // seconds at 20 ticks per second, with amplifier 0.
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
            }
        }

        // The shrink sits outside the side guard and is skipped when the f_35937_ flag of
        // m_150110_() is set. A non-player entity never uses up a bandage.
        if (entity instanceof Player player && !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        
        // Returns the same stack object, shrunk by one in the consuming case.
        return stack;
    }
}
