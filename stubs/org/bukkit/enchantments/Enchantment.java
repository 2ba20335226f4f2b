// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.enchantments;

public enum Enchantment { DURABILITY }
