// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
    /**
     * Holds only four materials; Bukkit's enum lists every material.
     */
    COAL, GUNPOWDER, BLAZE_POWDER, DIAMOND_HELMET
}
