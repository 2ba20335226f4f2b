// Stand-in for the Bukkit API, which is not served here.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	public final List<ItemStack> drops = new ArrayList<ItemStack>();
	public final List<Effect> effects = new ArrayList<Effect>();

	public void dropItemNaturally(Location location, ItemStack item) { drops.add(item.clone()); }
	public void playEffect(Location location, Effect effect, int data) { effects.add(effect); }
}
