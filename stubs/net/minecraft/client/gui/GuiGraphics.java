// Minecraft stand-in
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.resources.*;

public class GuiGraphics {
    public record Blit(ResourceLocation texture, float alpha) {}

    public float[] color = {1, 1, 1, 1};
    public final List<Blit> drawn = new ArrayList<>();

    public void m_280246_(float r, float g, float b, float a) { color = new float[] {r, g, b, a}; }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // Throws on missing textures, then records the blit; the game draws instead.
        if (getClass().getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) throw new IllegalStateException("Missing " + texture);
        drawn.add(new Blit(texture, color[3]));
    }
}
