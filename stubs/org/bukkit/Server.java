// Stand-in for the Minecraft server: loads the plug-in from plugin.yml, spawns mobs, runs commands.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final World world = new World();
    public final Map<String, Command> commands = new HashMap<String, Command>();
    private final PluginManager pluginManager = new PluginManager();
    private final Location spawnPoint = new Location(0, 64, 0, 0, 0);

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) yml.get("commands");
        for (Map.Entry<String, Map<String, String>> command : declared.entrySet()) {
            commands.put(command.getKey(), new Command(command.getValue().get("usage")));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.server = this;
        plugin.onEnable();
        return plugin;
    }

    public Entity spawn(EntityType type) {
        Entity entity = world.spawnEntity(spawnPoint, type);
        // Fires after the mob is already in the world, whereas Bukkit fires it before adding the
        // mob.
        pluginManager.callEvent(new CreatureSpawnEvent(entity));
        return entity;
    }

    public Player join(String name) {
        Player player = world.spawn(spawnPoint, Player.class);
        player.name = name;
        return player;
    }

    // As on a server, the command's usage is sent when its executor returns false.
    public void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        // An unknown command word leaves command null and throws, unlike Bukkit's dispatchCommand,
        // which returns false.
        Command command = commands.get(words[0]);
        if (!command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
            sender.sendMessage(command.usage.replace("<command>", words[0]));
        }
    }
}
