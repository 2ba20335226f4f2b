// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.entity;

public enum EntityType {
	LEASH_HITCH("LeashKnot"), PIG("Pig"), COW("Cow"), CHICKEN("Chicken"), BLAZE("Blaze"), ZOMBIE("Zombie"),
	SKELETON("Skeleton"), SPIDER("Spider"), CAVE_SPIDER("CaveSpider"), CREEPER("Creeper"), SLIME("Slime"),
	SILVERFISH("Silverfish"), VILLAGER("Villager"), PLAYER("Player"), EGG("ThrownEgg");

	private final String name;

	EntityType(String name) { this.name = name; }
	public String getName() { return name; }
}
