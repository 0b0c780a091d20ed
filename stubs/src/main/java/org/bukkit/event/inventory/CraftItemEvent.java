// Stand-in for the Bukkit API: a viewer taking the result of a recipe.
package org.bukkit.event.inventory;

import java.util.Collections;
import java.util.List;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ShapedRecipe;

public class CraftItemEvent {
	private final ShapedRecipe recipe;
	private final List<HumanEntity> viewers;
	private boolean cancelled;

	public CraftItemEvent(ShapedRecipe recipe, HumanEntity viewer) {
		this.recipe = recipe;
		// Holds exactly one viewer, unlike Bukkit, which takes the viewers from the inventory
		// view.
		viewers = Collections.singletonList(viewer);
	}

	public ShapedRecipe getRecipe() {
		return recipe;
	}

	public List<HumanEntity> getViewers() {
		return viewers;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
