// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
    /**
     * BLAZE and PIG spawn plain Entity objects here, unlike Bukkit.
     */
    ZOMBIE(Zombie.class), CREEPER(Creeper.class), BLAZE(Entity.class), PIG(Entity.class),
    PLAYER(Player.class), FIREBALL(Fireball.class), DRAGON_FIREBALL(DragonFireball.class), PRIMED_TNT(TNTPrimed.class);

    public final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) {
        this.entityClass = entityClass;
    }
}
