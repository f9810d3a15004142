// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.*;

public class ItemGroupEvents {
    static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();
    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> tab) { return EVENTS.computeIfAbsent(tab, key -> new Event<>()); }

    /**
     * Absent from Fabric API; runs the tab's listeners into a fresh list.
     */
    public static List<class_1792> list(class_5321<class_1761> tab) {
        class_1761.class_7704 entries = new class_1761.class_7704();
        modifyEntriesEvent(tab).listeners.forEach(listener -> listener.modifyEntries(entries));
        return entries;
    }

    public interface ModifyEntries { void modifyEntries(class_1761.class_7704 entries); }
}
