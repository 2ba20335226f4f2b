// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final EntityType type;
	private final World world;
	private final Location location = new Location();
	public boolean removed;

	public Entity(EntityType type, World world) { this.type = type; this.world = world; }
	public EntityType getType() { return type; }
	public World getWorld() { return world; }
	/**
	 * Always this same Location; Bukkit returns a new copy.
	 */
	public Location getLocation() { return location; }
	public void remove() { removed = true; }
}
