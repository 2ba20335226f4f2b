// Stand-in for the Bukkit API, which is not served here.
package org.bukkit;

public enum Material { AIR, STICK, SUGAR, DIAMOND, IRON_BLOCK, FENCE, IRON_FENCE, MOB_SPAWNER, MONSTER_EGG }
