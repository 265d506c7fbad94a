// Minecraft stand-in
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;

public class Entity {
    private final Level level;
    public double x, y, z;
    public boolean onGround;
    public double f_19854_, f_19856_;
    public int f_19797_;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public boolean m_20096_() { return onGround; }
    /**
     * Width and height are fixed here; Minecraft takes them from the entity's dimensions.
     */
    public float m_20205_() { return 0.6f; }
    public float m_20206_() { return 1.8f; }
    public DamageSources m_269291_() { return new DamageSources(); }
}
