// Stand-in for Minecraft's MinecraftClient (class_310): the one client instance and its entity render dispatcher.
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();
    private final class_898 renderDispatcher = new class_898();

    private class_310() {}

    public static class_310 method_1551() { return INSTANCE; }

    public class_898 method_1561() { return renderDispatcher; }
}
