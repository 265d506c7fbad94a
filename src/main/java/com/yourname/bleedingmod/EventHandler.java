/*
 * Hooks that drive the bleeding mechanic. onLivingHurt decides, for a damaged Player only, whether
 * light or heavy bleeding starts, based on which group of damage types struck and on armor.
 * onEntityTick spawns drip and trail particles for any living entity with either effect, but only
 * where f_46443_ is true. onPlayerLogin passes the joining player to
 * UpdateChecker.checkForUpdates.
 */
package com.yourname.bleedingmod;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "bleedingmod")
public class EventHandler {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity instanceof Player player) {
            // Prevent double applying if the damage is bleeding itself
            if (event.getSource().m_276093_(DamageTypes.f_268515_)) return; 

            // One roll serves whichever branch matches, and the branches are an if / else-if, so a
            // single hit can start at most one bleeding type.
            double chance = Math.random();
            
            // Armor reduces bleeding chance (each point of armor reduces 4% chance)
            int armorValue = player.m_21230_();
            // Each armor point removes 4% of the base chance. Example: 10 armor gives 0.40, so the
            // light chance is 0.50 × 0.60 = 0.30 and the heavy chance is 0.40 × 0.60 = 0.24. At 25
            // or more armor the factor reaches zero.
            double reduction = armorValue * 0.04;

            // Light Bleeding
            if (event.getSource().m_276093_(DamageTypes.f_268585_) ||
                event.getSource().m_276093_(DamageTypes.f_268469_) ||
                event.getSource().m_276093_(DamageTypes.f_268671_)) {

                double finalChance = 0.50 * (1.0 - reduction);
                // Clamps the negative result that appears above 25 armor. With a chance of 0, the
                // strict < test below can never pass.
                if (finalChance < 0) finalChance = 0;

                if (chance < finalChance) {
                    // 1 minute (1200 ticks)
                    player.m_7292_(new MobEffectInstance(Registration.LIGHT_BLEEDING.get(), 1200, 0, false, false, true));
                }
            } 
            // Heavy Bleeding
            else if (event.getSource().m_276093_(DamageTypes.f_268566_) ||
                     event.getSource().m_276093_(DamageTypes.f_268464_) ||
                     event.getSource().m_276093_(DamageTypes.f_268565_)) {

                // Reached only if none of the three light-group types matched. The heavy group
                // uses the lower base of 0.40.
                double finalChance = 0.40 * (1.0 - reduction);
                if (finalChance < 0) finalChance = 0;

                // Heavy bleeding lasts 100000 ticks against light's 1200, so in practice it ends
                // when an item removes it: the tourniquet or a bandage. Both use amplifier 0,
                // ambient false, visible particles false and icon shown.
                if (chance < finalChance) {
                    // Bleeding until healed (Very long duration)
                    player.m_7292_(new MobEffectInstance(Registration.HEAVY_BLEEDING.get(), 100000, 0, false, false, true));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        boolean hasHeavy = entity.m_21023_(Registration.HEAVY_BLEEDING.get());
        boolean hasLight = entity.m_21023_(Registration.LIGHT_BLEEDING.get());

        if (hasHeavy || hasLight) {
            // Particles are added only where f_46443_ is true, the opposite side from the one
            // BandageItem changes.
            if (entity.m_9236_().f_46443_) {
                // Blood Drips
                float particleChance = hasHeavy ? 0.45f : 0.2f;
                // Heavy bleeding drips on about 45% of ticks and light on 20%. If both effects are
                // present, the heavy rate applies.
                if (entity.m_9236_().f_46441_.m_188501_() < particleChance) {
                    // Picks a random point in the entity's box: x and z shift by up to half of
                    // m_20205_ either way, and y rises up to m_20206_ above the base.
                    double x = entity.m_20185_() + (Math.random() - 0.5) * entity.m_20205_();
                    double y = entity.m_20186_() + (Math.random() * entity.m_20206_());
                    double z = entity.m_20189_() + (Math.random() - 0.5) * entity.m_20205_();
                    
                    // The only initial motion is -0.05 on y, so the drip starts moving downward.
                    entity.m_9236_().m_7106_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50504_.m_49966_()), x, y, z, 0, -0.05, 0);
                }

                // Movement Trail
                if (entity.m_20096_() && isMoving(entity)) {
                    // The trail needs m_20096_ to hold and horizontal movement; it then spawns on
                    // 35% of ticks for heavy bleeding and 15% for light.
                    float trailChance = hasHeavy ? 0.35f : 0.15f;
                    if (entity.m_9236_().f_46441_.m_188501_() < trailChance) {
                        // Dark red dust of size 1.5, placed 0.05 above the feet and shifted by up
                        // to 0.1 in x and z.
                        entity.m_9236_().m_7106_(new DustParticleOptions(new Vector3f(0.6f, 0.0f, 0.0f), 1.5f), 
                                            entity.m_20185_() + (Math.random() - 0.5) * 0.2, 
                                            entity.m_20186_() + 0.05, 
                                            entity.m_20189_() + (Math.random() - 0.5) * 0.2, 0, 0, 0);
                    }
                }
            }
        }
    }

    /**
     * Compares the current x and z with f_19854_ and f_19856_. A change above 0.01 on either axis
     * counts as moving; vertical change is ignored.
     */
    private static boolean isMoving(LivingEntity entity) {
        return Math.abs(entity.m_20185_() - entity.f_19854_) > 0.01 || 
               Math.abs(entity.m_20189_() - entity.f_19856_) > 0.01;
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Runs on every login, for each player.
        UpdateChecker.checkForUpdates(event.getEntity());
    }
}
