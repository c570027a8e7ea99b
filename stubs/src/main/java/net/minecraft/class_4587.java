// Stand-in for Minecraft's MatrixStack (class_4587): a stack of translation + scale entries.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    // Each entry: translation x, y, z, then scale x, y, z.
    private final Deque<float[]> stack = new ArrayDeque<>();

    public class_4587() { stack.push(new float[] {0, 0, 0, 1, 1, 1}); }

    public void method_22903() { stack.push(stack.peek().clone()); }

    public void method_22909() {
        if (stack.size() == 1) throw new IllegalStateException("MatrixStack pop without push");
        stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        float[] e = stack.peek();
        e[0] += e[3] * x;
        e[1] += e[4] * y;
        e[2] += e[5] * z;
    }

    public void method_22905(float x, float y, float z) {
        float[] e = stack.peek();
        e[3] *= x;
        e[4] *= y;
        e[5] *= z;
    }

    /** Number of pushed entries (0 when balanced). */
    public int depth() { return stack.size() - 1; }

    public float scaleX() { return stack.peek()[3]; }
    public float scaleY() { return stack.peek()[4]; }
    public float scaleZ() { return stack.peek()[5]; }
}
