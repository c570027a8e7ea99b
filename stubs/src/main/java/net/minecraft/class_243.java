// Stand-in for Minecraft's Vec3d (class_243): an immutable 3D vector.
package net.minecraft;

public class class_243 {
    public final double x, y, z;

    public class_243(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public class_243 method_1031(double dx, double dy, double dz) { return new class_243(x + dx, y + dy, z + dz); }
    public class_243 method_1019(class_243 v) { return method_1031(v.x, v.y, v.z); }
    public class_243 method_1020(class_243 v) { return method_1031(-v.x, -v.y, -v.z); }
    public class_243 method_1021(double f) { return new class_243(x * f, y * f, z * f); }
    public double method_1026(class_243 v) { return x * v.x + y * v.y + z * v.z; }
    public double method_1033() { return Math.sqrt(method_1026(this)); }
    public class_243 method_1029() { double l = method_1033(); return l < 1.0E-4 ? new class_243(0, 0, 0) : method_1021(1 / l); }
}
