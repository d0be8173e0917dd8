// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {
    public Server server;

    public Server getServer() {
        return server;
    }

    /**
     * Ignores which plug-in owns the command, unlike Bukkit.
     */
    public Command getCommand(String name) {
        return server.commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
