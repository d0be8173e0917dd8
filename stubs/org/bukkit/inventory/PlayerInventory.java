// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class PlayerInventory {
    public final ItemStack[] slots = new ItemStack[36];
    public int heldItemSlot;

    public ItemStack getItemInMainHand() {
        // An empty slot gives null here, whereas Bukkit returns an air stack.
        return slots[heldItemSlot];
    }

    public void setItemInMainHand(ItemStack item) {
        slots[heldItemSlot] = item;
    }

    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) {
                    slots[i] = item;
                    break;
                }
            }
        }
    }
}
