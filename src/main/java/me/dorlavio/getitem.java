/*
 * Handles the give command, which puts a custom item straight into the sender's inventory. The
 * sender needs the customitem.give permission and must be a player giving at least one argument.
 * The first argument, matched case-insensitively, picks dark coal, boom powder or fire powder, and
 * any other value gets an error message. Each item is built like the mob drops in DorlaVio, with
 * the same display name that the right-click handler matches, but always as a stack of 3.
 */
package me.dorlavio;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Has no fields; one instance is registered at plugin startup.
 */
public class getitem implements CommandExecutor {


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Without the permission, the command does nothing and sends no message.
        if(sender.hasPermission("customitem.give")){
            // A console sender or a call with no argument also ends silently, and arguments after
            // the first are ignored.
            if(args.length > 0 && sender instanceof Player){
                Player player = (Player) sender;
                if (args[0].equalsIgnoreCase("darkcoal")) {
                    //item 1
                    ItemStack itmdarkcoal = new ItemStack(Material.COAL, 3);
                    // Three coal here against five from a Dark Zombie drop; the unsafe Unbreaking
                    // plus the hide flag gives only the glint.
                    itmdarkcoal.addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                    ItemMeta imdarkcoal = itmdarkcoal.getItemMeta();
                    ArrayList<String> loredarkcoal = new ArrayList<String>();
                    loredarkcoal.add(" ".replace("&", "§"));
                    loredarkcoal.add("&6Custom Material: Dark Coal &e&lRIGHT CLICK".replace("&", "§"));
                    loredarkcoal.add(" ");
                    loredarkcoal.add(" ");
                    loredarkcoal.add("&7&lCOMMON".replace("&", "§"));

                    assert imdarkcoal != null;
                    imdarkcoal.addItemFlags(ItemFlag.HIDE_ENCHANTS);
                    imdarkcoal.setLore(loredarkcoal);
                    // Must stay identical to the name DorlaVio matches in CustomItemUse, or the
                    // given item loses its right-click effect.
                    imdarkcoal.setDisplayName("&0&lDARK COAL".replace("&", "§"));
                    itmdarkcoal.setItemMeta(imdarkcoal);

                    // Merges with or sits beside existing stacks of the same item in the player's
                    // inventory.
                    player.getInventory().addItem(itmdarkcoal);
                } else


                //item 2
                if (args[0].equalsIgnoreCase("boompowder")){
                    ItemStack itmboompowder = new ItemStack(Material.GUNPOWDER, 3);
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
                    // Same matching rule as above: this must equal the boom powder name in
                    // CustomItemUse.
                    imboompowder.setDisplayName("&8&lBOOM POWDER".replace("&", "§"));
                    itmboompowder.setItemMeta(imboompowder);

                    player.getInventory().addItem(itmboompowder);
                } else

                        //item3
                        if (args[0].equalsIgnoreCase("firepowder")){
                            ItemStack itmfirepowder = new ItemStack(Material.BLAZE_POWDER, 3);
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
                            // Same matching rule as above: this must equal the fire powder name in
                            // CustomItemUse.
                            imfirepowder.setDisplayName("&c&lFIRE POWDER".replace("&", "§"));
                            itmfirepowder.setItemMeta(imfirepowder);

                            player.getInventory().addItem(itmfirepowder);
                        } else {
                            // Any other first argument, including a misspelt item name, lands
                            // here.
                            sender.sendMessage("WRONG!");
                        }
            }
        }
        // Returning true on every path means Bukkit never prints the command's usage text.
        return true;
    }


}
