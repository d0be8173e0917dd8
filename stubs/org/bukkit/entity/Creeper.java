// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class Creeper extends Entity {
    public boolean powered;

    public void setPowered(boolean powered) {
        this.powered = powered;
    }
}
