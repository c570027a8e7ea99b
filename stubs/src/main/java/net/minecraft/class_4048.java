// Stand-in for Minecraft's EntityDimensions (class_4048): a width and a height.
package net.minecraft;

public class class_4048 {
    public final float width, height;
    public final boolean fixed;

    private class_4048(float width, float height, boolean fixed) { this.width = width; this.height = height; this.fixed = fixed; }

    public static class_4048 method_18385(float w, float h) { return new class_4048(w, h, true); }
    public static class_4048 method_18384(float w, float h) { return new class_4048(w, h, false); }
}
