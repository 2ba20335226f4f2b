// Stand-in for the Bukkit API, which is not served here.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	public final List<ShapedRecipe> recipes = new ArrayList<ShapedRecipe>();

	public PluginManager getPluginManager() { return pluginManager; }
	public void addRecipe(ShapedRecipe recipe) { recipes.add(recipe); }
}
