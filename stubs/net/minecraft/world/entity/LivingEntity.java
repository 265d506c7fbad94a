// Minecraft stand-in
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class LivingEntity extends Entity {
    private float health = 20;
    public int armor;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private InteractionHand usedHand;
    private int useItemRemaining;

    public LivingEntity(Level level) { super(level); }

    public float m_21223_() { return health; }
    public float m_21233_() { return 20; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public void m_5634_(float amount) { m_21153_(health + amount); }
    public int m_21230_() { return armor; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }
    public boolean m_7292_(MobEffectInstance instance) { return effects.put(instance.m_19544_(), instance) == null; }
    public ItemStack m_21120_(InteractionHand hand) { return hands.get(hand); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }

    public void m_6672_(InteractionHand hand) {
        usedHand = hand;
        useItemRemaining = m_21120_(hand).m_41720_().m_8105_(m_21120_(hand));
    }

    /**
     * Posts the event and subtracts the full amount; Minecraft also applies armor, invulnerability
     * time and event cancellation.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_) return false;
        MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source));
        m_21153_(health - amount);
        return true;
    }

    /**
     * Runs only the event, the effect countdown and the use countdown; Minecraft's tick also moves
     * the entity and does much more.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        f_19854_ = m_20185_();
        f_19856_ = m_20189_();
        f_19797_++;
        if (!m_9236_().f_46443_) {
            for (MobEffectInstance instance : new ArrayList<>(effects.values())) {
                if (!instance.tick(this)) effects.remove(instance.m_19544_());
            }
        }
        if (usedHand != null && --useItemRemaining <= 0) {
            ItemStack stack = m_21120_(usedHand);
            m_21008_(usedHand, stack.m_41720_().m_5922_(stack, m_9236_(), this));
            usedHand = null;
        }
    }
}
