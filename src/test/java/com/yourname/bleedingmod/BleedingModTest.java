/*
 * Drives the mod on hand-built levels and players whose classes keep health, effects, particles,
 * sounds, blits and chat in plain fields for the assertions. Tests tick players themselves, so
 * every duration is an exact tick count, and each static helper sets up a player or samples one
 * behaviour for the test below it. JUnit builds a new instance per test, so the level field is
 * fresh each time, while Minecraft.m_91087_() and the system property persist across tests.
 */
package com.yourname.bleedingmod;

import static com.yourname.bleedingmod.Registration.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.*;
import com.mojang.blaze3d.systems.*;
import com.sun.net.httpserver.*;
import java.net.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.gui.overlay.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;

class BleedingModTest {
    final ServerLevel level = new ServerLevel();

    BleedingModTest() throws Exception {
        // Every test starts with the mod loaded for the client side; the first test reloads it for
        // each side to compare subscribers.
        ModLoader.load(Dist.CLIENT);
    }

    static Player player(Level level, float health, RegistryObject<?>... effects) {
        // On a client level (f_46443_ true), the player is a LocalPlayer that is also stored in
        // Minecraft.m_91087_().f_91074_, replacing any earlier one.
        Player player = level.f_46443_ ? Minecraft.m_91087_().f_91074_ = new LocalPlayer((ClientLevel) level) : new Player(level);
        player.m_21153_(health);
        // Effects last 100000 ticks at amplifier 0, which outlasts every loop here; an entry that
        // is not a MobEffect fails the cast.
        for (RegistryObject<?> effect : effects) player.m_7292_(new MobEffectInstance((MobEffect) effect.get(), 100000, 0));
        return player;
    }

    /**
     * Returns the m_7203_ result and the count left from a stack of two: 1 means the item was used
     * up, and 2 that it was not, or not yet.
     */
    static List<Object> use(Player player, RegistryObject<Item> item, int ticks) {
        player.m_21008_(MAIN_HAND, new ItemStack(item.get(), 2));
        Object result = item.get().m_7203_(player.m_9236_(), player, MAIN_HAND).m_19089_();
        // LivingEntity.tick calls m_5922_ once the countdown set by m_6672_ reaches 0. With a use
        // time of 40, 39 ticks leave the stack at 2 and the 40th tick finishes it.
        for (int i = 0; i < ticks; i++) player.tick();
        return List.of(result, player.m_21120_(MAIN_HAND).m_41613_());
    }

    @Test // jobs 1 and 2
    void loadsItemsEffectsAndTabWithTheirAssetsAndClientEffectsOnTheClientOnly() throws Exception {
        // On a dedicated server, only the two shared subscribers reach the Forge bus, in this
        // order.
        assertEquals(List.of(EventHandler.class, ModEvents.class), ModLoader.load(Dist.DEDICATED_SERVER).subscribers.get(Bus.FORGE));
        ModLoader client = ModLoader.load(Dist.CLIENT);
        assertEquals(List.of(ClientEffects.class, EventHandler.class, ModEvents.class), client.subscribers.get(Bus.FORGE));
        CreativeModeTab tab = BLEEDING_TAB.get();
        assertEquals(List.of("itemGroup.bleedingmod", CLEAN_BANDAGE.get()), List.of(tab.getDisplayName().getString(), tab.getIconItem().m_41720_()));
        // The tab's items must equal the first four values of registered, in the same order.
        assertEquals(List.copyOf(client.registered.values()).subList(0, 4), tab.m_260957_().stream().map(ItemStack::m_41720_).toList());
        String lang = new String(getClass().getResourceAsStream("/assets/bleedingmod/lang/en_us.json").readAllBytes());
        // For each id p, the tab needs only its lang key. An item needs item.bleedingmod.p in the
        // lang file, textures/item/p.png and models/item/p.json. An effect needs
        // effect.bleedingmod.p and textures/mob_effect/p.png, but no model. Lang keys are matched
        // as substrings of the raw JSON, and a failure names the entry.
        client.registered.forEach((id, entry) -> {
            String name = (entry instanceof Item ? "item/" : "mob_effect/") + id.path(), assets = "/assets/bleedingmod/";
            assertTrue(entry == tab ? lang.contains("\"itemGroup.bleedingmod\"") : lang.contains(name.replace("mob_", "").replace("/", ".bleedingmod."))
                    && getClass().getResource(assets + "textures/" + name + ".png") != null
                    && (entry instanceof MobEffect || getClass().getResource(assets + "models/" + name + ".json") != null), name);
        });
    }

    /**
     * Share of 4000 fresh players on new server levels (m_6469_ does nothing on a client level)
     * that get the given bleeding from one point of damage of the type. A player counts only if
     * the effect has the expected duration, 1200 for light or 100000 for heavy. Each such player
     * adds 1/4000, so 2000 of them give 0.5.
     */
    static double bleeds(ResourceKey<DamageType> type, int armor, RegistryObject<MobEffect> bleeding) {
        double share = 0;
        for (int i = 0; i < 4000; i++) {
            Player player = player(new ServerLevel(), 20);
            player.armor = armor;
            player.m_6469_(new DamageSource(type), 1);
            share += player.m_21023_(bleeding.get()) && player.m_21124_(bleeding.get()).m_19557_() == (bleeding == LIGHT_BLEEDING ? 1200 : 100000) ? 1 / 4000.0 : 0;
        }
        return share;
    }

    @Test // job 3
    void woundsBleedByDamageTypeLessWithArmor() {
        // Each level draws from an unseeded Random, so the shares vary from run to run; 0.05 is
        // about six standard errors of a 4000-sample share near 0.5 (sqrt(0.25/4000) ≈ 0.008).
        for (var type : List.of(f_268585_, f_268469_, f_268671_)) assertEquals(0.5, bleeds(type, 0, LIGHT_BLEEDING), 0.05);
        for (var type : List.of(f_268566_, f_268464_, f_268565_)) assertEquals(0.4, bleeds(type, 0, HEAVY_BLEEDING), 0.05);
        // Neither share can be negative, so the sum is 0 only if armor 25 stops fall bleeding and
        // magic never bleeds.
        assertEquals(0, bleeds(f_268671_, 25, LIGHT_BLEEDING) + bleeds(f_268515_, 0, LIGHT_BLEEDING));
    }

    @Test // job 4
    void bleedingDealsOneDamageEvery100TicksLightOr20Heavy() {
        Player light = player(level, 20, LIGHT_BLEEDING), heavy = player(level, 20, HEAVY_BLEEDING);
        for (int i = 0; i < 200; i++) {
            light.tick();
            heavy.tick();
        }
        assertEquals(List.of(18f, 10f), List.of(light.m_21223_(), heavy.m_21223_()));
    }

    @Test // job 5
    void bandageTakes40TicksThenStopsBleedingAndHealsAndTheDirtyOneCanPoison() {
        Player player = player(level, 10, LIGHT_BLEEDING, HEAVY_BLEEDING), clean = player(level, 19);
        // Every roll on the shared level now returns 0.19; the dirty bandage must poison at this
        // roll and not in the run at 0.2 below.
        level.f_46441_ = () -> 0.19f;
        // After 39 ticks the use has begun (CONSUME) but the stack is still 2; the next tick
        // finishes it.
        assertEquals(List.of(CONSUME, 2), use(player, DIRTY_BANDAGE, 39));
        // LivingEntity.tick counts effects down before it finishes a use, so poison added on this
        // tick is still at its full 200.
        player.tick();
        // The clean bandage must still work on a player with no bleeding who is missing health,
        // and must not poison at the same 0.19 roll.
        use(clean, CLEAN_BANDAGE, 40);
        // health: 10 - two heavy bleeding hits + 4
        assertEquals(List.of(1, false, false, 12f, 200, false, 2), List.of(player.m_21120_(MAIN_HAND).m_41613_(), player.m_21023_(LIGHT_BLEEDING.get()),
                player.m_21023_(HEAVY_BLEEDING.get()), player.m_21223_(), player.m_21124_(MobEffects.f_19614_).m_19557_(), clean.m_21023_(MobEffects.f_19614_), level.sounds.size()));
        assertEquals(List.of(PASS, 2), use(player(level, 20), CLEAN_BANDAGE, 40));
        level.f_46441_ = () -> 0.2f;
        // Old poison is removed first, so the check below sees only what the second dirty bandage
        // does.
        player.m_21195_(MobEffects.f_19614_);
        // With the roll at 0.2 and f_35937_ set, the dirty bandage is still consumed but must add
        // no poison.
        player.m_150110_().f_35937_ = true;
        assertEquals(List.of(CONSUME, 2), use(player, DIRTY_BANDAGE, 40));
        assertFalse(player.m_21023_(MobEffects.f_19614_));
    }

    @Test // job 6
    void tourniquetStopsHeavyBleedingAndSlowsOrFailsWithoutIt() {
        Player player = player(level, 20, HEAVY_BLEEDING);
        // The tourniquet acts inside m_7203_ itself: with 0 ticks, the stack is already down to 1.
        assertEquals(List.of(CONSUME, 1), use(player, TOURNIQUET, 0));
        MobEffectInstance slowness = player.m_21124_(MobEffects.f_19597_);
        assertEquals(List.of(false, 600, 1), List.of(player.m_21023_(HEAVY_BLEEDING.get()), slowness.m_19557_(), slowness.m_19564_()));
        assertEquals(List.of(FAIL, 2), use(player(level, 20, LIGHT_BLEEDING), TOURNIQUET, 0));
    }

    @Test // job 7
    void salveTakes32TicksThenStopsLightBleedingOnlyAndRegenerates() {
        Player player = player(level, 20, LIGHT_BLEEDING, HEAVY_BLEEDING);
        // After 31 ticks the salve has begun but not finished; the 32nd tick finishes it.
        assertEquals(List.of(CONSUME, 2), use(player, MEDICAL_SALVE, 31));
        player.tick();
        // Regeneration reads 160 because effects count down before the use finishes on that tick;
        // heavy bleeding stays.
        assertEquals(List.of(1, false, true, 160), List.of(player.m_21120_(MAIN_HAND).m_41613_(), player.m_21023_(LIGHT_BLEEDING.get()),
                player.m_21023_(HEAVY_BLEEDING.get()), player.m_21124_(MobEffects.f_19605_).m_19557_()));
    }

    @Test // job 8
    void bleedingDripsAndTrailsOnTheClientAndSendsDustFromTheServerByChance() {
        ClientLevel client = new ClientLevel();
        Player walker = player(client, 20, HEAVY_BLEEDING), server = player(level, 20, HEAVY_BLEEDING);
        walker.onGround = true;
        for (float random : new float[] {0.14f, 0.15f, 0.34f, 0.35f, 0.44f, 0.45f}) {
            // Each step shares one roll across both levels, and each level keeps its own particle
            // list, counted below over the six steps.
            client.f_46441_ = level.f_46441_ = () -> random;
            // Bumping x before tick leaves it 1 ahead of f_19854_, which tick copies only after
            // posting its event, so the walker has moved on every step.
            walker.x++;
            walker.tick();
            server.tick();
        }
        long drips = client.particles.stream().filter(BlockParticleOption.class::isInstance).count();
        assertEquals(List.of(5L, 3L, 1), List.of(drips, client.particles.size() - drips, level.particles.size()));
    }

    static ClientLevel client(long gameTime) {
        ClientLevel level = Minecraft.m_91087_().f_91073_ = new ClientLevel();
        level.gameTime = gameTime;
        return level;
    }

    static List<Float> alphas(long gameTime, float health, RegistryObject<?>... bleedings) {
        player(client(gameTime), health, bleedings);
        GuiGraphics graphics = new GuiGraphics();
        // HOTBAR is posted before VIGNETTE, and nothing may be drawn before each post, so the
        // overlay must draw only on the vignette event.
        for (var overlay : List.of(VanillaGuiOverlay.HOTBAR, VanillaGuiOverlay.VIGNETTE)) {
            assertEquals(List.of(), graphics.drawn);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new Window(320, 240), graphics, overlay.type()));
        }
        assertArrayEquals(new float[] {1, 1, 1, 1}, graphics.color);
        assertTrue(RenderSystem.depthTest && RenderSystem.depthMask && !RenderSystem.blend);
        return graphics.drawn.stream().map(GuiGraphics.Blit::alpha).toList();
    }

    @Test // job 9
    void bloodOverlayIsDrawnAfterTheVignetteWithAPulsingAlpha() {
        // At game time 5 with heavy bleeding: 0.45 + 0.25 × sin(1.5) ≈ 0.45 + 0.249 ≈ 0.699.
        assertEquals(0.45f + 0.25f * (float) Math.sin(5 * 0.3f), alphas(5, 20, HEAVY_BLEEDING).get(0), 1e-6);
        // At time 0 the sine term is 0, which leaves the base alphas: 0.35 for light, 0.6 for
        // heavy at health 6, and no blit without bleeding.
        assertEquals(List.of(List.of(0.35f), List.of(0.6f), List.of()), List.of(alphas(0, 20, LIGHT_BLEEDING), alphas(0, 6, HEAVY_BLEEDING), alphas(0, 20)));
    }

    static List<Integer> heartbeats(float health) {
        ClientLevel level = client(0);
        player(level, health, HEAVY_BLEEDING);
        List<Integer> beats = new ArrayList<>();
        for (int tick = 0; tick < 100; tick++) {
            for (var phase : TickEvent.Phase.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(phase));
            if (level.sounds.size() > beats.size()) beats.add(tick);
        }
        return beats;
    }

    @Test // job 10
    void heartbeatEvery26TicksAtSixHealth13AtTwoNoneAbove() {
        List<Integer> six = heartbeats(6), two = heartbeats(2);
        // Gaps are taken between the second and third beats, so that many beats must fall within
        // 100 ticks; health 7 must give none.
        assertEquals(List.of(26, 13, List.of()), List.of(six.get(2) - six.get(1), two.get(2) - two.get(1), heartbeats(7)));
    }

    static List<String> logIn(String updateUrl) throws Exception {
        System.setProperty("bleedingmod.updateUrl", updateUrl);
        Player player = new Player(new ServerLevel());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // Polls every 20 ms until chat appears or 3 s pass, so the cases that expect no message
        // always wait the full 3 s.
        for (long end = System.currentTimeMillis() + 3000; player.chat.isEmpty() && System.currentTimeMillis() < end; ) Thread.sleep(20);
        return player.chat.stream().map(message -> message.getString()).toList();
    }

    @Test // job 11
    void aNewerVersionIsToldInChatTheSameOrNoAnswerSendsNothing() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the query as a 200 body, so a URL ending in /? makes the appended text the served
        // version.
        server.createContext("/", exchange -> {
            String latest = exchange.getRequestURI().getQuery();
            exchange.sendResponseHeaders(200, latest.length());
            exchange.getResponseBody().write(latest.getBytes());
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/?";
        assertEquals(List.of("Bleeding Mod 1.10.0 is available (you have 1.0.0)"), logIn(url + "1.10.0"));
        assertEquals(List.of(), logIn(url + "1.0.0"));
        // With the server stopped, the request fails and exceptionally absorbs the failure, so
        // nothing reaches chat.
        server.stop(0);
        assertEquals(List.of(), logIn(url + "2.0.0"));
        // Cleared so that later logins in the same JVM make no request.
        System.clearProperty("bleedingmod.updateUrl");
    }
}
