// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server with a permission level; once dead, it
// respawns where it stands with full health on its next tick.
package net.minecraft;

public class class_3222 extends class_1657 {
    public int permissionLevel;

    public class_3222(class_3218 world, String name, int permissionLevel) {
        super(world, name);
        this.permissionLevel = permissionLevel;
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }
    public class_2168 getCommandSource() { return new class_2168(method_51469(), this, permissionLevel, null); }

    @Override
    public void method_5773() {
        if (method_6032() <= 0) {
            method_6033(method_6063());
            method_7353(class_2561.method_43470("You died and respawned."), false);
        }
        super.method_5773();
    }
}
