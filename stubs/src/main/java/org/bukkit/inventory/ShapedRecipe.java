// Stand-in for the Bukkit API: a shaped crafting recipe.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ShapedRecipe {
	private final ItemStack result;
	private String[] shape;
	private final Map<Character, Material> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapedRecipe shape(String... shape) {
		this.shape = shape;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material ingredient) {
		// Accepts any key, unlike Bukkit, which rejects a key absent from the shape.
		ingredients.put(key, ingredient);
		return this;
	}

	public ItemStack getResult() {
		return result;
	}

	@Override
	public String toString() {
		MaterialData data = result.getData();
		return data.getItemTypeId() + ":" + data.getData() + " " + Arrays.toString(shape) + " "
				+ ingredients;
	}
}
