// Forge stand-in
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.*;

public enum VanillaGuiOverlay {
    VIGNETTE, HOTBAR;

    private final NamedGuiOverlay type = new NamedGuiOverlay(new ResourceLocation("minecraft", name().toLowerCase()));

    public ResourceLocation id() { return type.id(); }
    public NamedGuiOverlay type() { return type; }
}
