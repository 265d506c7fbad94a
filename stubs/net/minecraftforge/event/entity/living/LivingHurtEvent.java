// Forge stand-in
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

/**
 * No damage amount here; Forge's LivingHurtEvent has getAmount and setAmount.
 */
public record LivingHurtEvent(LivingEntity getEntity, DamageSource getSource) implements Event {}
