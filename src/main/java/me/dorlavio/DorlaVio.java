/*
 * Adds three rare named mob variants and their special drops, and makes those drops usable as
 * thrown weapons. On each creature spawn, a random roll may turn a zombie, creeper or blaze into a
 * named variant. The custom name is the only mark, so the death and damage handlers recognise a
 * variant by comparing that exact name. On death, a variant's normal drops are replaced by one
 * glinting stack with a fixed display name. On a main-hand right click, that display name picks
 * the effect (a dragon fireball, thrown primed TNT or a fireball) and one item is consumed.
 * Startup also wires the give command, which builds the same items.
 */
package me.dorlavio;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.DragonFireball;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin is its own listener, so the single registerEvents call in onEnable covers all four
 * handlers.
 */
public final class DorlaVio extends JavaPlugin implements Listener {



    @Override
    public void onEnable() {
        // Plugin startup logic
        getServer().getPluginManager().registerEvents(this, this);
        // getCommand returns null when the command is not declared in the plugin description, so
        // requireNonNull makes startup fail right away with an exception.
        Objects.requireNonNull(getCommand("getitem")).setExecutor(new getitem());
    }

    @Override
    public void onDisable() {

    }

    @EventHandler
    public void CustomEntitySpawnEvent(CreatureSpawnEvent e){
        // A fresh Random per spawn; each spawn gets at most one roll, because the type branches
        // are mutually exclusive.
        Random rand = new Random();

        Entity en = e.getEntity();

        // Only EntityType.ZOMBIE matches, so husks and drowned, which have their own types, are
        // never converted; the roll gives 1 in 1000.
        if(e.getEntityType().equals(EntityType.ZOMBIE)){
            // nextDouble() gives a fraction from 0 to 1, so the literal is the chance.
            if (rand.nextDouble() <= 0.001){
                Zombie zombie = (Zombie) e.getEntity();
                // getEquipment can be null for some living entities; requireNonNull turns that
                // into an exception instead of a later null dereference.
                Objects.requireNonNull(zombie.getEquipment()).setHelmet(new ItemStack(Material.DIAMOND_HELMET));
                // The & codes become § formatting codes, and the resulting string is the key the
                // death and damage handlers compare against, so all copies must change together.
                en.setCustomName("&0&lDark Zombie".replace("&", "§"));
            }
        } else

        if(e.getEntityType().equals(EntityType.CREEPER)){
            // 1 in 500 creepers, and they become powered, which gives them the charged explosion.
            if (rand.nextDouble() <= 0.002){
                Creeper creeper = (Creeper) e.getEntity();
                creeper.setPowered(true);
                en.setCustomName("&a&lSuper Creeper".replace("&", "§"));
            }
        } else

        if(e.getEntityType().equals(EntityType.BLAZE)){
            // 1 in 10000 blazes; only the name changes here, and the extra strength comes from
            // CustomEntityDamageEvent.
            if (rand.nextDouble() <= 0.0001){
                en.setCustomName("&c&lMega Blaze".replace("&", "§"));
            }
        }

    }

    @EventHandler
    public void CustomEntityDropEvent(EntityDeathEvent e){

        Entity en = e.getEntity();

        if(en.getType().equals(EntityType.ZOMBIE)){
            // Objects.equals tolerates the null custom name that unnamed mobs return.
            if (Objects.equals(en.getCustomName(), "&0&lDark Zombie".replace("&", "§"))){
                ItemStack itm = new ItemStack(Material.COAL, 5);
                // Unbreaking does not normally apply to coal, hence the unsafe call; with
                // HIDE_ENCHANTS below, it only adds the enchantment glint.
                itm.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                ItemMeta im = itm.getItemMeta();
                ArrayList<String> lore = new ArrayList<String>();
                lore.add(" ".replace("&", "§"));
                lore.add("&6Custom Material: Dark Coal &e&lRIGHT CLICK".replace("&", "§"));
                lore.add(" ");
                lore.add(" ");
                lore.add("&7&lCOMMON".replace("&", "§"));

                assert im != null;
                im.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                im.setLore(lore);
                // CustomItemUse matches this display name, so it must equal the string built there
                // and in the give command.
                im.setDisplayName("&0&lDARK COAL".replace("&", "§"));
                itm.setItemMeta(im);

                // Clearing first removes the mob's normal item drops, leaving the custom stack as
                // the only item drop.
                e.getDrops().clear();
                // The stack is spawned into the world directly rather than added to the drops
                // list, 5 coal here.
                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), itm);

            }
        }

        else if(en.getType().equals(EntityType.CREEPER)){
            if (Objects.equals(en.getCustomName(), "&a&lSuper Creeper".replace("&", "§"))){
                // Eight gunpowder, marked rare in the lore.
                ItemStack itmboompowder = new ItemStack(Material.GUNPOWDER, 8);
                itmboompowder.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                ItemMeta imboompowder = itmboompowder.getItemMeta();
                ArrayList<String> loreboompowder = new ArrayList<String>();
                loreboompowder.add(" ".replace("&", "§"));
                loreboompowder.add("&6Custom Material: Boom Powder &e&lRIGHT CLICK".replace("&", "§"));
                loreboompowder.add(" ");
                loreboompowder.add(" ");
                loreboompowder.add("&9&lRARE".replace("&", "§"));

                assert imboompowder != null;
                imboompowder.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                imboompowder.setLore(loreboompowder);
                imboompowder.setDisplayName("&8&lBOOM POWDER".replace("&", "§"));
                itmboompowder.setItemMeta(imboompowder);

                e.getDrops().clear();
                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), itmboompowder);

            }
        } else

        if(en.getType().equals(EntityType.BLAZE)){
            if (Objects.equals(en.getCustomName(), "&c&lMega Blaze".replace("&", "§"))){
                // Fifteen blaze powder, the largest stack, matching the rarest spawn chance.
                ItemStack itmfirepowder = new ItemStack(Material.BLAZE_POWDER, 15);
                itmfirepowder.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                ItemMeta imfirepowder = itmfirepowder.getItemMeta();
                ArrayList<String> lorefirepowder = new ArrayList<String>();
                lorefirepowder.add(" ".replace("&", "§"));
                lorefirepowder.add("&6Custom Material: Fire Powder &e&lRIGHT CLICK".replace("&", "§"));
                lorefirepowder.add(" ");
                lorefirepowder.add(" ");
                lorefirepowder.add("&6&lLEGENDARY".replace("&", "§"));

                assert imfirepowder != null;
                imfirepowder.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                imfirepowder.setLore(lorefirepowder);
                imfirepowder.setDisplayName("&c&lFIRE POWDER".replace("&", "§"));
                itmfirepowder.setItemMeta(imfirepowder);

                e.getDrops().clear();
                e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), itmfirepowder);

            }
        }
    }

    @EventHandler
    public void CustomItemUse(PlayerInteractEvent e){
        Player p = e.getPlayer();
        ItemStack itemm = e.getPlayer().getInventory().getItemInMainHand();
        Action a = e.getAction();


        // Empty-hand and off-hand interactions are ignored. Beyond this point, the meta is read
        // from the main-hand stack, not from e.getItem().
        if(e.getItem() == null || e.getHand() != EquipmentSlot.HAND){
            return;
        } else

        if(Objects.requireNonNull(itemm.getItemMeta()).getDisplayName().equals("&0&lDARK COAL".replace("&", "§"))){
            // Only right clicks act; left clicks with the item fall through with no effect.
            if(a.equals(Action.RIGHT_CLICK_BLOCK) || a.equals(Action.RIGHT_CLICK_AIR)){
                // launchProjectile fires the dragon fireball from the player in the direction they
                // face.
                p.launchProjectile(DragonFireball.class);
                // One item is consumed per use: a stack of 3 becomes 2, while a stack of 1 is
                // removed from the hand instead of being set to 0.
                if(itemm.getAmount() > 1){
                    itemm.setAmount(itemm.getAmount() - 1);
                    // Cancelling stops the normal block or item interaction for this click.
                    e.setCancelled(true);
                } else {
                    p.getInventory().setItemInMainHand(null);
                    e.setCancelled(true);
                }
            }
        } else if(itemm.getItemMeta().getDisplayName().equals("&8&lBOOM POWDER".replace("&", "§"))){
            if (a == Action.RIGHT_CLICK_BLOCK || a == Action.RIGHT_CLICK_AIR){
                // Spawns the primed TNT at the player's location.
                TNTPrimed tnt = e.getPlayer().getWorld().spawn(e.getPlayer().getLocation(), TNTPrimed.class);
                // 40 ticks is two seconds at the normal 20 ticks per second.
                tnt.setFuseTicks(40);
                tnt.setVelocity(e.getPlayer().getLocation().getDirection());
                // The last setVelocity wins: the unit look vector scaled by 2.5, so about 2.5
                // blocks per tick toward where the player faces.
                tnt.setVelocity(e.getPlayer().getLocation().getDirection().multiply(2.5));
                if(itemm.getAmount() > 1){
                    itemm.setAmount(itemm.getAmount() - 1);
                    e.setCancelled(true);
                } else {
                    p.getInventory().setItemInMainHand(null);
                    e.setCancelled(true);
                }
            }
        } else if(itemm.getItemMeta().getDisplayName().equals("&c&lFIRE POWDER".replace("&", "§"))){
            if (a == Action.RIGHT_CLICK_BLOCK || a == Action.RIGHT_CLICK_AIR) {
                // Same consumption pattern as the dark coal branch, but with an ordinary fireball.
                p.launchProjectile(Fireball.class);
                if (itemm.getAmount() > 1) {
                    itemm.setAmount(itemm.getAmount() - 1);
                    e.setCancelled(true);
                } else {
                    p.getInventory().setItemInMainHand(null);
                    e.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void CustomEntityDamageEvent(EntityDamageByEntityEvent e){
        // The damager is the entity that dealt this hit; damage is overridden only when that
        // entity is itself a named variant.
        Entity kil = e.getDamager();

        if (kil.getType().equals(EntityType.ZOMBIE)){
            if (Objects.equals(kil.getCustomName(), "&0&lDark Zombie".replace("&", "§"))){
                // Sets the base damage to a flat 6.0, three hearts before armour, whatever the
                // attack would otherwise deal.
                e.setDamage(6.0);
            }
        } else if (kil.getType().equals(EntityType.BLAZE)){
            if (Objects.equals(kil.getCustomName(), "&c&lMega Blaze".replace("&", "§"))){
                e.setDamage(6.0);
            }
        }
    }

}
