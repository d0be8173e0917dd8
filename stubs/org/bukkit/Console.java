// Stand-in for the Minecraft server's console: drives the plug-in, one command a line from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Zombie;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;

public class Console {
    static final String USAGE = "usage: spawn TYPE [COUNT] | list | kill ID | attack DAMAGER_ID VICTIM_ID DAMAGE | join NAME | op NAME"
            + " | cmd NAME COMMAND [ARGS...] | hold NAME SLOT | click NAME ACTION | inv NAME";

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        System.out.println("Enabled " + server.loadPlugin().getClass().getName());
        Map<String, Player> players = new HashMap<String, Player>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                run(server, players, line.trim().split(" +"));
            } catch (RuntimeException ex) {
                System.out.println(USAGE);
            }
        }
    }

    static void run(Server server, Map<String, Player> players, String[] w) {
        World world = server.world;
        PluginManager manager = server.getPluginManager();
        Player player = w.length > 1 ? players.get(w[1]) : null;
        switch (w[0]) {
            case "spawn" -> {
                int count = w.length > 2 ? Integer.parseInt(w[2]) : 1;
                List<Entity> named = new ArrayList<Entity>();
                for (int i = 0; i < count; i++) {
                    Entity entity = server.spawn(EntityType.valueOf(w[1]));
                    if (entity.getCustomName() != null) {
                        named.add(entity);
                    }
                }
                System.out.println("spawned " + count + " " + w[1] + ", " + named.size() + " named");
                named.forEach(Console::describe);
            }
            case "list" -> world.entities.values().stream().filter(e -> e.getCustomName() != null).forEach(Console::describe);
            case "kill" -> {
                Entity entity = world.entities.get(Integer.parseInt(w[1]));
                List<ItemStack> drops = new ArrayList<ItemStack>();
                int before = world.dropped.size();
                manager.callEvent(new EntityDeathEvent(entity, drops));
                world.entities.remove(entity.id);
                // Nothing here drops the event's list into the world, unlike a server, which drops
                // whatever the handlers leave in it; the printout joins that list with the stacks
                // the plug-in dropped itself.
                drops.addAll(world.dropped.subList(before, world.dropped.size()));
                System.out.println("killed " + entity.id + " " + entity.type + ", " + drops.size() + " stacks dropped");
                drops.forEach(stack -> System.out.println("  " + stack));
            }
            case "attack" -> {
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(world.entities.get(Integer.parseInt(w[1])),
                        world.entities.get(Integer.parseInt(w[2])), Double.parseDouble(w[3]));
                manager.callEvent(event);
                System.out.println("damage " + event.getDamage());
            }
            case "join" -> {
                players.put(w[1], server.join(w[1]));
                System.out.println(w[1] + " joined as " + players.get(w[1]).id);
            }
            case "op" -> {
                player.op = true;
                System.out.println(w[1] + " is op");
            }
            case "cmd" -> {
                int before = player.messages.size();
                server.dispatchCommand(player, String.join(" ", Arrays.copyOfRange(w, 2, w.length)));
                List<String> sent = player.messages.subList(before, player.messages.size());
                System.out.println(sent.isEmpty() ? "no message" : String.join("\n", sent));
            }
            case "hold" -> {
                player.getInventory().heldItemSlot = Integer.parseInt(w[2]);
                System.out.println(w[1] + " holds " + player.getInventory().getItemInMainHand());
            }
            case "click" -> {
                PlayerInventory inventory = player.getInventory();
                int before = world.entities.size();
                PlayerInteractEvent event = new PlayerInteractEvent(player, Action.valueOf(w[2]), inventory.getItemInMainHand(), EquipmentSlot.HAND);
                manager.callEvent(event);
                world.entities.values().stream().skip(before).forEach(e -> System.out.println("spawned " + e.id + " " + e.type
                        + " velocity " + e.velocity + (e instanceof TNTPrimed ? " fuse " + ((TNTPrimed) e).fuseTicks : "")));
                System.out.println("cancelled " + event.cancelled + ", in hand: " + inventory.getItemInMainHand());
            }
            case "inv" -> {
                ItemStack[] slots = player.getInventory().slots;
                System.out.println(w[1] + "'s inventory:");
                for (int i = 0; i < slots.length; i++) {
                    if (slots[i] != null) {
                        System.out.println(i + ": " + slots[i]);
                    }
                }
            }
            default -> System.out.println(USAGE);
        }
    }

    static void describe(Entity entity) {
        String marks = entity instanceof Zombie ? " helmet " + ((Zombie) entity).equipment.helmet.type
                : entity instanceof Creeper ? " powered " + ((Creeper) entity).powered : "";
        System.out.println(entity.id + " " + entity.type + " " + entity.getCustomName() + marks);
    }
}
