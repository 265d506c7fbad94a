// Forge stand-in
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.*;
import net.minecraft.client.gui.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.eventbus.api.*;

public class RenderGuiOverlayEvent {
    public record Post(Window getWindow, GuiGraphics getGuiGraphics, NamedGuiOverlay getOverlay) implements Event {}
}
