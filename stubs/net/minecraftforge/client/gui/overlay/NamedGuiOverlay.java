// Forge stand-in
package net.minecraftforge.client.gui.overlay;

import net.minecraft.resources.*;

public record NamedGuiOverlay(ResourceLocation id) {}
