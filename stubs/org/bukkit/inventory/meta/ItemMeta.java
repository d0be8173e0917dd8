// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    public final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    /**
     * An empty list at first, whereas Bukkit's getLore gives null while no lore is set.
     */
    public List<String> lore = new ArrayList<String>();
    private String displayName = "";

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
