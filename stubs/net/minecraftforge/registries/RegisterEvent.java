// Forge stand-in
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.*;

public class RegisterEvent implements Event {
    /**
     * A plain map here; Forge's event registers per registry.
     */
    public final Map<ResourceLocation, Object> registered = new LinkedHashMap<>();
}
