/*
 * Declares the mod's four items, two effects and one creative tab through three DeferredRegister
 * instances in the bleedingmod namespace. Each entry is a RegistryObject whose get() the other
 * classes call. Entries are built lazily by their suppliers once register(IEventBus) has attached
 * the registers to a bus, so get() is only valid after that. The two bandages share BandageItem
 * and differ only in the isClean flag.
 */
package com.yourname.bleedingmod;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class Registration {
    /**
     * All three registers use the id bleedingmod, the same modid the event subscriber annotations
     * and the overlay texture path use.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "bleedingmod");
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "bleedingmod");
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.f_279569_, "bleedingmod");

    // Items
    public static final RegistryObject<Item> DIRTY_BANDAGE = ITEMS.register("dirty_bandage",
            () -> new BandageItem(new Item.Properties().m_41487_(16), false));

    /**
     * Built like dirty_bandage but with isClean true, so it never makes the extra effect roll.
     * Every item here passes 16 to m_41487_.
     */
    public static final RegistryObject<Item> CLEAN_BANDAGE = ITEMS.register("clean_bandage",
            () -> new BandageItem(new Item.Properties().m_41487_(16), true));

    public static final RegistryObject<Item> TOURNIQUET = ITEMS.register("tourniquet",
            () -> new TourniquetItem(new Item.Properties().m_41487_(16)));

    public static final RegistryObject<Item> MEDICAL_SALVE = ITEMS.register("medical_salve",
            () -> new MedicalSalveItem(new Item.Properties().m_41487_(16)));

    // Effects
    public static final RegistryObject<MobEffect> LIGHT_BLEEDING = EFFECTS.register("light_bleeding",
            LightBleedingEffect::new);

    /**
     * These two ids are what EventHandler, ModEvents, ClientEffects and the items read through
     * get().
     */
    public static final RegistryObject<MobEffect> HEAVY_BLEEDING = EFFECTS.register("heavy_bleeding",
            HeavyBleedingEffect::new);

    // Creative Tab
    public static final RegistryObject<CreativeModeTab> BLEEDING_TAB = CREATIVE_TABS.register("bleeding_tab",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.bleedingmod"))
                    .m_257737_(() -> new ItemStack(CLEAN_BANDAGE.get()))
                    .m_257501_((params, output) -> {
                        // The tab lists the four items in this order, and its icon supplier builds
                        // a clean bandage stack.
                        output.m_246326_(DIRTY_BANDAGE.get());
                        output.m_246326_(CLEAN_BANDAGE.get());
                        output.m_246326_(TOURNIQUET.get());
                        output.m_246326_(MEDICAL_SALVE.get());
                    })
                    .m_257652_());

    /**
     * Attaches all three registers to the given bus; until this runs, none of the RegistryObject
     * fields resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        EFFECTS.register(eventBus);
        CREATIVE_TABS.register(eventBus);
    }
}
