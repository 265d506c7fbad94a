// Minecraft stand-in
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    public final List<Component> chat = new CopyOnWriteArrayList<>();

    public Player(Level level) { super(level); }

    public Abilities m_150110_() { return abilities; }

    /**
     * Dropped on clients here, where Minecraft's LocalPlayer shows them in chat.
     */
    public void m_213846_(Component message) { if (!m_9236_().f_46443_) chat.add(message); }
}
