// Stand-in for Minecraft's GoalSelector (class_1355): goals by priority, one running at a time; a goal of a lower
// priority number that can start replaces the running one, a running goal that can't continue stops.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {}

    private final List<Entry> goals = new ArrayList<>();
    private Entry running;

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void method_6275() {
        if (running != null && !running.goal.method_6266()) {
            running.goal.method_6270();
            running = null;
        }
        for (Entry e : goals) {
            if (running != null && e.priority >= running.priority) break;
            if (e.goal.method_6264()) {
                if (running != null) running.goal.method_6270();
                running = e;
                e.goal.method_6269();
                break;
            }
        }
        if (running != null) running.goal.method_6268();
    }
}
