// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    public String name;
    public boolean op;
    public final List<String> messages = new ArrayList<String>();
    private final PlayerInventory inventory = new PlayerInventory();

    public PlayerInventory getInventory() {
        return inventory;
    }

    public <T extends Entity> T launchProjectile(Class<T> type) {
        // Spawns at the player's feet, whereas Bukkit launches from eye height.
        T projectile = world.spawn(location, type);
        projectile.setVelocity(location.getDirection());
        return projectile;
    }

    // customitem.give is not declared in plugin.yml, so only an op has it.
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }
}
