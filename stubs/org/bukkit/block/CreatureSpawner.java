// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner {
	private final Block block;
	private EntityType type;
	private int delay;

	CreatureSpawner(Block block) { this.block = block; type = block.spawnedType; delay = block.delay; }
	public void setSpawnedType(EntityType type) { this.type = type; }
	public String getCreatureTypeName() { return type.getName(); }
	public int getDelay() { return delay; }
	public void setDelay(int delay) { this.delay = delay; }
	/**
	 * Unlike Bukkit's update, which returns a boolean, this returns nothing.
	 */
	public void update() { block.spawnedType = type; block.delay = delay; }

	public void setCreatureTypeByName(String name) {
		for (EntityType t : EntityType.values()) if (t.getName().equalsIgnoreCase(name)) type = t;
	}
}
