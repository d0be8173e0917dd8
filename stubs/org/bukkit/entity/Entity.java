// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/**
 * A class with public fields here, whereas in Bukkit Entity is an interface.
 */
public class Entity {
    public int id;
    public EntityType type;
    public World world;
    public Location location;
    public Vector velocity = new Vector(0, 0, 0);
    private String customName;

    public EntityType getType() {
        return type;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return location;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
