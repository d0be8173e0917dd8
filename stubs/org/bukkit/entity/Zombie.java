// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.EntityEquipment;

public class Zombie extends Entity {
    /**
     * This equipment holds only a helmet slot.
     */
    public final EntityEquipment equipment = new EntityEquipment();

    public EntityEquipment getEquipment() {
        return equipment;
    }
}
