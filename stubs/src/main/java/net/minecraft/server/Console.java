// Stand-in for the game as a player runs it, in a terminal: loads the mod, starts a server whose flat overworld holds
// one village, with one operator player in survival; runs each line as that player's command ("console <command>"
// runs it as the server console), prints what the player and the console are told, then draws one frame and counts
// the entities by type.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_4587;

public final class Console {
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer();
        class_3222 player = server.addPlayer("Player", 0.5, 0.5);
        server.addVillage(160, 96);
        System.out.println("Ready. Type a command (e.g. /pvp 1), 'console <command>' to run it as the console, 'quit' to stop.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            boolean asConsole = line.startsWith("console ");
            try {
                int result = server.execute(asConsole ? server.consoleSource() : player.getCommandSource(), asConsole ? line.substring(8) : line);
                System.out.println("-> " + result);
            } catch (Exception e) {
                System.out.println("error: " + e.getMessage());
            }
            print("[chat] ", player.messages);
            print("[console] ", server.console);
            try {
                var dispatcher = class_310.method_1551().method_1561();
                for (class_1297 e : List.copyOf(server.world.getEntities())) dispatcher.render(e, new class_4587());
                System.out.println("[frame] " + dispatcher.drawn.size() + " models drawn; entities: "
                        + server.world.getEntities().stream().collect(Collectors.groupingBy(e -> e.method_5864().toString(), TreeMap::new, Collectors.counting())));
                dispatcher.drawn.clear();
            } catch (RuntimeException e) {
                System.out.println("render error: " + e.getMessage());
            }
            System.out.flush();
        }
    }

    private static void print(String prefix, List<String> lines) {
        lines.forEach(l -> System.out.println(prefix + l));
        lines.clear();
    }
}
