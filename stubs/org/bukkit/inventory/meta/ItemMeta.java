// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.inventory.meta;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {
	private String displayName;
	private List<String> lore;
	private Map<Enchantment, Integer> enchants = new HashMap<Enchantment, Integer>();

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	public void setLore(List<String> lore) { this.lore = lore; }
	/**
	 * Stores any level and ignores the flag; Bukkit refuses levels past the maximum when the flag
	 * is false.
	 */
	public void addEnchant(Enchantment enchant, int level, boolean ignoreLevelRestriction) { enchants.put(enchant, level); }

	public ItemMeta clone() {
		ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.lore = lore;
		copy.enchants = new HashMap<Enchantment, Integer>(enchants);
		return copy;
	}

	public boolean equals(Object o) {
		if (!(o instanceof ItemMeta)) return false;
		ItemMeta m = (ItemMeta) o;
		return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants);
	}

	public int hashCode() { return Objects.hash(displayName, lore, enchants); }
}
