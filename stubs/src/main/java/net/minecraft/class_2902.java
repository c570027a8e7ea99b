// Stand-in for Minecraft's Heightmap (class_2902) and its Type (class_2903).
package net.minecraft;

public class class_2902 {
    public enum class_2903 { field_13203 }
}
