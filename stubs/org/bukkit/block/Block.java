// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class Block {
	private Material type;
	private final World world;
	private final Location location = new Location();
	EntityType spawnedType = EntityType.PIG;
	int delay;

	public Block(Material type, World world) { this.type = type; this.world = world; }
	public Material getType() { return type; }
	public World getWorld() { return world; }
	public Location getLocation() { return location; }
	public CreatureSpawner getState() { return new CreatureSpawner(this); }
	/**
	 * Only sets AIR here; Bukkit's breakNaturally also drops the block's items.
	 */
	public void breakNaturally(ItemStack tool) { type = Material.AIR; }
}
