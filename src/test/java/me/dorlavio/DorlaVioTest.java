/*
 * JUnit tests that drive the plug-in named in plugin.yml through the stub Server and check its mob
 * spawns, death drops, right clicks, damage and getitem command. JUnit makes a new instance for
 * each test, so every test has its own Server and world. load() then enables the plug-in and joins
 * the op player alice. Each helper fires one event or command the way a server would. It reads the
 * result back from the event, from alice's inventory and messages, or from the world's entity map
 * and dropped list.
 */
package me.dorlavio;

import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.block.Action.*;
import static org.bukkit.inventory.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DorlaVioTest {
    Server server = new Server();
    Player alice;

    @BeforeEach
    void load() throws Exception {
        server.loadPlugin();
        alice = server.join("alice");
        alice.op = true;
    }

    /**
     * Respawns until the plug-in names a mob, removing each unnamed one so the world keeps only
     * the special mob; ids keep climbing past the removed ones, and a million misses raise an
     * AssertionError naming the type.
     */
    Entity special(EntityType type) {
        for (int i = 0; i < 1000000; i++) {
            Entity entity = server.spawn(type);
            if (entity.getCustomName() != null) {
                return entity;
            }
            server.world.entities.remove(entity.id);
        }
        throw new AssertionError(type);
    }

    /**
     * World.spawn fires no CreatureSpawnEvent, so the plug-in never gets the chance to make this
     * zombie special.
     */
    Entity ordinary() {
        return server.world.spawn(alice.location, Zombie.class);
    }

    @Test
    void spawnsSpecialMobsAtTheirChance() {
        Zombie zombie = (Zombie) special(ZOMBIE);
        assertEquals("§0§lDark Zombie", zombie.getCustomName());
        assertEquals(Material.DIAMOND_HELMET, zombie.equipment.helmet.type);
        Creeper creeper = (Creeper) special(CREEPER);
        assertEquals("§a§lSuper Creeper", creeper.getCustomName());
        assertTrue(creeper.powered);
        assertEquals("§c§lMega Blaze", special(BLAZE).getCustomName());
        int named = 0;
        for (int i = 0; i < 100000; i++) {
            named += server.spawn(ZOMBIE).getCustomName() == null ? 0 : 1;
            assertNull(server.spawn(PIG).getCustomName());
        }
        // Both bounds are exclusive, so 31 to 299 named zombies in 100000 pass, while a pig must
        // never get a name.
        assertTrue(named > 30 && named < 300, named + " in 100000");
    }

    List<ItemStack> die(Entity entity) {
        // List.of is wrapped in an ArrayList so handlers can empty it; the single coal stands for
        // the mob's usual drops.
        List<ItemStack> drops = new ArrayList<ItemStack>(List.of(new ItemStack(Material.COAL)));
        server.getPluginManager().callEvent(new EntityDeathEvent(entity, drops));
        return drops;
    }

    @Test
    void specialMobsDropTheirStackAlone() {
        // Follows ItemStack.toString, which prints the lore with List.toString, so the two
        // placeholders take the item's name and its last lore line.
        String lore = "[ , §6Custom Material: %s §e§lRIGHT CLICK,  ,  , %s]";
        assertEquals(1, die(ordinary()).size());
        assertEquals(List.of(), die(special(ZOMBIE)));
        assertEquals(List.of(), die(special(CREEPER)));
        assertEquals(List.of(), die(special(BLAZE)));
        // world.dropped collects what the plug-in drops across all four deaths, in kill order; the
        // ordinary zombie adds nothing, so exactly three stacks are expected.
        assertEquals(List.of("5 COAL \"§0§lDARK COAL\" " + String.format(lore, "Dark Coal", "§7§lCOMMON"),
                "8 GUNPOWDER \"§8§lBOOM POWDER\" " + String.format(lore, "Boom Powder", "§9§lRARE"),
                "15 BLAZE_POWDER \"§c§lFIRE POWDER\" " + String.format(lore, "Fire Powder", "§6§lLEGENDARY")),
                server.world.dropped.stream().map(ItemStack::toString).toList());
        for (ItemStack stack : server.world.dropped) {
            assertTrue(stack.enchantments.containsKey(Enchantment.DURABILITY));
            assertTrue(stack.getItemMeta().flags.contains(ItemFlag.HIDE_ENCHANTS));
        }
    }

    Entity click(Player player, Action action, boolean fires) {
        int before = server.world.entities.size();
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, player.getInventory().getItemInMainHand(), HAND);
        server.getPluginManager().callEvent(event);
        // A fired item must cancel the event and add exactly one entity; otherwise neither may
        // change.
        assertEquals(fires, event.cancelled);
        assertEquals(before + (fires ? 1 : 0), server.world.entities.size());
        // Fetches the id equal to the map's size, which is the newest entity only while none has
        // been removed; this holds in the tests that click, since they never call special().
        return server.world.entities.get(server.world.entities.size());
    }

    void offHand() {
        PlayerInteractEvent event = new PlayerInteractEvent(alice, RIGHT_CLICK_AIR, new ItemStack(Material.COAL), OFF_HAND);
        server.getPluginManager().callEvent(event);
        assertFalse(event.cancelled);
    }

    void getAllItems() {
        for (String name : List.of("darkcoal", "boompowder", "firepowder")) {
            server.dispatchCommand(alice, "getitem " + name);
        }
    }

    @Test
    void rightClickFiresTheItemAndUsesOne() {
        getAllItems();
        PlayerInventory inventory = alice.getInventory();
        offHand();
        assertEquals(DragonFireball.class, click(alice, RIGHT_CLICK_AIR, true).getClass());
        inventory.heldItemSlot = 1;
        TNTPrimed tnt = (TNTPrimed) click(alice, RIGHT_CLICK_BLOCK, true);
        assertEquals(40, tnt.fuseTicks);
        // At yaw 0 and pitch 0, Location.getDirection gives (0, 0, 1), so the TNT is expected to
        // fly along z.
        assertEquals(2.5, tnt.velocity.z, 1e-9);
        assertEquals(2, inventory.slots[1].getAmount());
        inventory.heldItemSlot = 2;
        assertEquals(Fireball.class, click(alice, RIGHT_CLICK_AIR, true).getClass());
        click(alice, LEFT_CLICK_AIR, false);
        // Slots 0 to 2 are taken, so this stack lands in slot 3; with both stacks cut to one, a
        // click must empty the held slot 2 and leave slot 3 alone.
        server.dispatchCommand(alice, "getitem firepowder");
        inventory.slots[2].setAmount(1);
        inventory.slots[3].setAmount(1);
        click(alice, RIGHT_CLICK_AIR, true);
        assertNull(inventory.slots[2]);
        assertEquals(1, inventory.slots[3].getAmount());
        click(alice, RIGHT_CLICK_AIR, false);
        offHand();
        // The plain coal fills the emptied, held slot 2, and the plug-in must neither fire it nor
        // use it.
        inventory.addItem(new ItemStack(Material.COAL, 3));
        click(alice, RIGHT_CLICK_AIR, false);
        assertEquals(3, inventory.slots[2].getAmount());
    }

    double hit(Entity damager, double damage) {
        EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(damager, alice, damage);
        server.getPluginManager().callEvent(event);
        return event.getDamage();
    }

    @Test
    void specialMobsHitForSix() {
        assertEquals(6.0, hit(special(ZOMBIE), 2.0));
        assertEquals(6.0, hit(special(BLAZE), 2.0));
        assertEquals(2.0, hit(ordinary(), 2.0));
    }

    @Test
    void getitemGivesThreeToAnOp() {
        getAllItems();
        assertEquals(List.of("3 COAL §0§lDARK COAL", "3 GUNPOWDER §8§lBOOM POWDER", "3 BLAZE_POWDER §c§lFIRE POWDER"),
                Arrays.stream(alice.getInventory().slots).limit(3).map(s -> s.getAmount() + " " + s.type + " " + s.getItemMeta().getDisplayName()).toList());
        assertEquals(List.of(), alice.messages);
        assertEquals(DragonFireball.class, click(alice, RIGHT_CLICK_AIR, true).getClass());
        server.dispatchCommand(alice, "getitem stone");
        // Exactly one message shows that the executor returned true, since Server.dispatchCommand
        // adds the usage line whenever it returns false.
        assertEquals(List.of("WRONG!"), alice.messages);
        Player bob = server.join("bob");
        server.dispatchCommand(bob, "getitem darkcoal");
        // Without permission, bob gets neither a message nor an item, so here too the executor
        // returned true.
        assertEquals(List.of(), bob.messages);
        assertNull(bob.getInventory().getItemInMainHand());
        // A sender that has every permission but is not a Player; the test passes only if the
        // command runs without throwing.
        server.dispatchCommand(new CommandSender() {
            public boolean hasPermission(String permission) {
                return true;
            }

            public void sendMessage(String message) {
            }
        }, "getitem darkcoal");
    }
}
