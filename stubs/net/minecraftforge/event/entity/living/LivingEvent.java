// Forge stand-in
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraftforge.eventbus.api.*;

public class LivingEvent {
    public record LivingTickEvent(LivingEntity getEntity) implements Event {}
}
