// Stand-in for the Minecraft server's world.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class World {
    public final Map<Integer, Entity> entities = new LinkedHashMap<Integer, Entity>();
    public final List<ItemStack> dropped = new ArrayList<ItemStack>();
    private int nextId = 1;

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity;
        try {
            entity = type.entityClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        entity.id = nextId++;
        entity.type = type;
        entity.world = this;
        entity.location = location;
        entities.put(entity.id, entity);
        return entity;
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        for (EntityType entityType : EntityType.values()) {
            if (entityType.entityClass == type) {
                return type.cast(spawnEntity(location, entityType));
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    public void dropItemNaturally(Location location, ItemStack item) {
        // The location is ignored and no item entity appears, unlike Bukkit, which spawns one near
        // that spot.
        dropped.add(item);
    }
}
