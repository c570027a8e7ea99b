// Stand-in for Minecraft's BlockState (class_2680).
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }
    /**
     * Only AIR counts, unlike Minecraft, where cave and void air count too.
     */
    public boolean method_26215() { return block == class_2246.AIR; }
    public boolean method_26164(class_6862<class_2248> tag) { return block.tags.contains(tag); }
}
