// Stand-in for Minecraft's NbtCompound (class_2487): named int and byte values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Number> values = new HashMap<>();

    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10567(String key, byte value) { values.put(key, value); }
    public int method_10550(String key) { Number n = values.get(key); return n == null ? 0 : n.intValue(); }
    public byte method_10571(String key) { Number n = values.get(key); return n == null ? 0 : n.byteValue(); }
    public boolean method_10545(String key) { return values.containsKey(key); }
}
