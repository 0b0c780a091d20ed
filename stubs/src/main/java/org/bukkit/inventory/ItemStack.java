// Stand-in for the Bukkit API: an item by legacy type ID and damage.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final int typeId;
	private final short damage;

	public ItemStack(Material type) {
		this(type.getId());
	}

	public ItemStack(int typeId) {
		this(typeId, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this(type.getId(), damage);
	}

	private ItemStack(int typeId, short damage) {
		this.typeId = typeId;
		this.damage = damage;
	}

	public MaterialData getData() {
		return new MaterialData(typeId, (byte) damage);
	}
}
