// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class EntityEquipment {
    public ItemStack helmet;

    public void setHelmet(ItemStack helmet) {
        this.helmet = helmet;
    }
}
