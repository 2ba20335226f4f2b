// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.entity;

import org.bukkit.World;

public class Egg extends Entity {
	public Egg(World world) { super(EntityType.EGG, world); }
}
