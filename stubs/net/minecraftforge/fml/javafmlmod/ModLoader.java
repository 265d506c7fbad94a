// Forge stand-in
package net.minecraftforge.fml.javafmlmod;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.*;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber.*;
import net.minecraftforge.registries.*;

/** Loads the mods that each META-INF/mods.toml declares, from its class-path root; main starts a side. */
public class ModLoader {
    public final Map<ResourceLocation, Object> registered = new LinkedHashMap<>();
    public final Map<Bus, List<Class<?>>> subscribers = new EnumMap<>(Bus.class);

    public static ModLoader load(Dist dist) throws Exception {
        ModLoader loader = new ModLoader();
        MinecraftForge.EVENT_BUS = new EventBus();
        ClassLoader classLoader = ModLoader.class.getClassLoader();
        for (URL modsToml : Collections.list(classLoader.getResources("META-INF/mods.toml"))) {
            Path toml = Path.of(modsToml.toURI()), root = toml.getParent().getParent();
            String declared = Files.readString(toml);
            List<Class<?>> classes = new ArrayList<>();
            for (String file : Files.walk(root).map(root::relativize).map(Path::toString).filter(f -> f.endsWith(".class")).sorted().toList()) {
                classes.add(Class.forName(file.replace(".class", "").replace('/', '.'), false, classLoader));
            }
            for (Class<?> modClass : classes) {
                Mod mod = modClass.getAnnotation(Mod.class);
                if (mod == null) continue;
                if (!declared.contains("modId=\"" + mod.value() + "\"")) throw new IllegalStateException("mods.toml does not declare " + mod.value());
                EventBus modBus = new EventBus();
                FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
                modClass.getConstructor().newInstance();
                System.out.println("Loaded " + mod.value() + " on " + dist);
                for (Class<?> subscriber : classes) {
                    Mod.EventBusSubscriber on = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                    if (on != null && on.modid().equals(mod.value()) && List.of(on.value()).contains(dist)) {
                        (on.bus() == Bus.FORGE ? MinecraftForge.EVENT_BUS : modBus).register(subscriber);
                        loader.subscribers.computeIfAbsent(on.bus(), bus -> new ArrayList<>()).add(subscriber);
                    }
                }
                // One RegisterEvent per mod, posted only on that mod's bus, whereas Forge fires it
                // once for each registry on every mod bus.
                RegisterEvent registration = new RegisterEvent();
                modBus.post(registration);
                loader.registered.putAll(registration.registered);
            }
        }
        return loader;
    }

    private ResourceLocation idOf(ItemStack stack) {
        return registered.keySet().stream().filter(id -> registered.get(id) == stack.m_41720_()).findFirst().orElseThrow();
    }

    public static void main(String[] args) throws Exception {
        ModLoader loader = load(args.length > 0 ? Dist.valueOf(args[0].toUpperCase()) : Dist.CLIENT);
        loader.registered.forEach((id, entry) -> System.out.println(id + " " + (entry instanceof CreativeModeTab tab ? "title " + tab.getDisplayName().getString()
                + ", icon " + loader.idOf(tab.getIconItem()) + ", items " + tab.m_260957_().stream().map(loader::idOf).toList() : entry.getClass().getSimpleName())));
        loader.subscribers.forEach((bus, classes) -> System.out.println(bus + " bus: " + classes.stream().map(Class::getSimpleName).toList()));
    }
}
