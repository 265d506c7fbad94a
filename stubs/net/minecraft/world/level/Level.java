// Minecraft stand-in
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.particles.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.player.*;

public abstract class Level {
    public final boolean f_46443_;
    public RandomSource f_46441_ = new Random()::nextFloat;
    public long gameTime;
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    public boolean m_5776_() { return f_46443_; }
    public long m_46467_() { return gameTime; }

    /**
     * Records the sound on both sides for any player; Minecraft's client plays it only for its own
     * player.
     */
    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) { if (f_46443_) sounds.add(sound); }
    public void m_7106_(ParticleOptions options, double x, double y, double z, double dx, double dy, double dz) { if (f_46443_) particles.add(options); }
}
