// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.inventory;

public class PlayerInventory {
	private ItemStack itemInHand;

	public ItemStack getItemInHand() { return itemInHand; }
	public void setItemInHand(ItemStack item) { itemInHand = item; }
}
