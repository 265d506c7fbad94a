/*
 * Client-only handlers that turn bleeding on the local player into screen and sound feedback.
 * onRenderGui draws a pulsing full-window blood texture just after the vignette overlay. Heavy
 * bleeding uses a faster pulse, a higher base opacity and a wider swing than light bleeding.
 * onClientTick repeats a sound while heavy bleeding lasts and health is at or below 6, paced by
 * the static heartbeatDelay counter that persists across ticks. Both handlers return early when
 * mc.f_91074_ is null.
 */
package com.yourname.bleedingmod;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bleedingmod", value = Dist.CLIENT)
public class ClientEffects {

    /**
     * The full window width and height are given as both the draw size and the texture size, so
     * the image is stretched once over the screen without tiling.
     */
    private static final ResourceLocation BLOOD_OVERLAY = ResourceLocation.fromNamespaceAndPath("bleedingmod", "textures/misc/blood_overlay.png");
    /**
     * Ticks left until the next sound. It counts down only while the heavy, low-health condition
     * holds, so it keeps its value between episodes.
     */
    private static int heartbeatDelay = 0;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        boolean hasHeavy = mc.f_91074_.m_21023_(Registration.HEAVY_BLEEDING.get());
        boolean hasLight = mc.f_91074_.m_21023_(Registration.LIGHT_BLEEDING.get());

        if (hasHeavy || hasLight) {
            // Post fires once for every overlay layer. Matching only the vignette id draws the
            // blood once per frame, directly after that layer.
            if (event.getOverlay().id().equals(VanillaGuiOverlay.VIGNETTE.id())) {
                int width = event.getWindow().m_85445_();
                int height = event.getWindow().m_85446_();

                float speed = hasHeavy ? 0.3f : 0.15f;
                float baseAlpha = hasHeavy ? 0.45f : 0.35f;
                float pulseRange = hasHeavy ? 0.25f : 0.15f;

                // Alpha swings around baseAlpha by ±pulseRange, at a rate of speed times m_46467_.
                // For heavy bleeding 0.45 ± 0.25 spans 0.20 to 0.70; for light bleeding 0.35 ±
                // 0.15 spans 0.20 to 0.50.
                float alpha = baseAlpha + (float) Math.sin(mc.f_91073_.m_46467_() * speed) * pulseRange;
                
                // If critical health, make it even more intense/opaque
                if (hasHeavy && mc.f_91074_.m_21223_() <= 6.0f) {
                    // Lifts the heavy range to 0.35 to 0.85 at low health.
                    alpha += 0.15f;
                }

                // Only an upper cap is needed, since the lowest reachable value is 0.20.
                if (alpha > 0.9f) alpha = 0.9f;

                // Turns depth testing and depth writes off and blending on so the translucent
                // texture covers the scene. The steps after the draw restore this state in reverse
                // order.
                RenderSystem.disableDepthTest();
                RenderSystem.depthMask(false);
                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();

                // The shader colour carries alpha into the blit and is reset to opaque white right
                // after, so later overlays are not tinted.
                event.getGuiGraphics().m_280246_(1.0f, 1.0f, 1.0f, alpha);
                event.getGuiGraphics().m_280163_(BLOOD_OVERLAY, 0, 0, 0.0f, 0.0f, width, height, width, height);
                event.getGuiGraphics().m_280246_(1.0f, 1.0f, 1.0f, 1.0f); 

                RenderSystem.disableBlend();
                RenderSystem.depthMask(true);
                RenderSystem.enableDepthTest();
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Handles only the END phase, so the counter moves once per client tick rather than twice.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        if (player.m_21023_(Registration.HEAVY_BLEEDING.get())) {
            float health = player.m_21223_();
            if (health <= 6.0f) { // 3 hearts
                if (heartbeatDelay <= 0) {
                    player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                                        SoundEvents.f_215762_, SoundSource.PLAYERS, 1.2f, 0.85f, false);
                    // Interval until the next sound: 12 ticks at or below 2 health, otherwise 25.
                    // Example: at 5 health the sound plays every 26 ticks, counting the tick that
                    // plays it.
                    heartbeatDelay = (health <= 2.0f) ? 12 : 25;
                } else {
                    heartbeatDelay--;
                }
            }
        }
    }
}
