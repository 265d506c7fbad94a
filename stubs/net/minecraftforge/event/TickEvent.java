// Forge stand-in
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.*;

public class TickEvent implements Event {
    public enum Phase { START, END }

    /**
     * Only phase is kept; Forge's TickEvent also has type and side fields.
     */
    public final Phase phase;

    protected TickEvent(Phase phase) { this.phase = phase; }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(phase); }
    }
}
