// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private String[] shape;
	private final Map<Character, Material> ingredients = new HashMap<Character, Material>();

	public ShapedRecipe(ItemStack result) { this.result = result.clone(); }
	public ItemStack getResult() { return result.clone(); }
	public String[] getShape() { return shape; }
	public void shape(String... rows) { shape = rows; }
	/**
	 * Gives Materials, where Bukkit's getIngredientMap gives ItemStack copies.
	 */
	public Map<Character, Material> getIngredientMap() { return ingredients; }
	public void setIngredient(char key, Material material) { ingredients.put(key, material); }
}
