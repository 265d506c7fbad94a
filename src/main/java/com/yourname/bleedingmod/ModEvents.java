/*
 * A second LivingTickEvent handler, separate from EventHandler.onEntityTick, that emits blood dust
 * from the non-client side through ServerLevel.m_8767_. When m_5776_ is false and the entity has
 * either bleeding effect, a per-tick roll may emit one particle. The particle appears half a block
 * above the entity's position.
 */
package com.yourname.bleedingmod;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "bleedingmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        Level level = entity.m_9236_();
        boolean hasHeavy = entity.m_21023_(Registration.HEAVY_BLEEDING.get());
        boolean hasLight = entity.m_21023_(Registration.LIGHT_BLEEDING.get());

        // Visual effects on server (will be seen by all players around)
        if (!level.m_5776_() && (hasHeavy || hasLight)) {
            // Chance per tick to spawn a blood particle
            float spawnChance = hasHeavy ? 0.15f : 0.07f;
            // About 15% of ticks for heavy bleeding and 7% for light; with both effects, heavy's
            // rate wins because hasHeavy is tested first.
            if (level.f_46441_.m_188501_() < spawnChance) {
                // Reached only when m_5776_ is false, where the cast takes the level to be a
                // ServerLevel.
                ServerLevel serverLevel = (ServerLevel) level;
                
                // Spawn blood half a block above the feet
                DustParticleOptions bloodParticle = new DustParticleOptions(new Vector3f(0.6f, 0.0f, 0.0f), 1.2f);
                // Count 1, spread 0.1 on each axis and speed 0.05. The dust size is 1.2, slightly
                // smaller than the 1.5 trail in EventHandler.
                serverLevel.m_8767_(bloodParticle, 
                    entity.m_20185_(),
                    entity.m_20186_() + 0.5, 
                    entity.m_20189_(),
                    1, // Count
                    0.1, 0.1, 0.1, // Spread
                    0.05 // Speed
                );
            }
        }
    }
}
