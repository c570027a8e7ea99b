// Stand-in for Minecraft's ItemGroup (class_1761) with its Builder (class_7913), Entries (class_7704) and
// EntryCollector (class_7914): entries are collected when asked, then Fabric's modify-entries listeners add theirs.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_1761 {
    private final class_2561 name;
    private final Supplier<class_1799> icon;
    private final class_7914 collector;

    private class_1761(class_2561 name, Supplier<class_1799> icon, class_7914 collector) {
        this.name = name;
        this.icon = icon;
        this.collector = collector;
    }

    public class_2561 method_7737() { return name; }
    /**
     * The supplier runs on each call, unlike Minecraft, which caches the icon.
     */
    public class_1799 method_7747() { return icon.get(); }

    /**
     * Entries are rebuilt on each call with a null display context; Minecraft collects them only
     * when the group's entries are updated and throws if a stack is added twice.
     */
    public Collection<class_1799> method_47313() {
        List<class_1799> stacks = new ArrayList<>();
        class_7704 entries = item -> stacks.add(new class_1799(item));
        collector.accept(null, entries);
        class_2960 id = class_7923.field_44687.getId(this);
        ItemGroupEvents.modifyEntriesEvent(new class_5321<>(new class_2960("item_group"), id)).invoker().modifyEntries(entries);
        return stacks;
    }

    public interface class_7704 { void method_45421(class_1935 item); }

    public interface class_7914 { void accept(Object displayContext, class_7704 entries); }

    public static class class_7913 {
        private class_2561 name;
        private Supplier<class_1799> icon;
        private class_7914 collector = (context, entries) -> {};

        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47321(class_2561 name) { this.name = name; return this; }
        public class_7913 method_47317(class_7914 collector) { this.collector = collector; return this; }
        public class_1761 method_47324() { return new class_1761(name, icon, collector); }
    }
}
