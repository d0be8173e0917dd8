// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class TNTPrimed extends Entity {
    public int fuseTicks;

    public void setFuseTicks(int fuseTicks) {
        this.fuseTicks = fuseTicks;
    }
}
