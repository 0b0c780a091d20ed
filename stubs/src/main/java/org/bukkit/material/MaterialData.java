// Stand-in for the Bukkit API: a legacy type ID and data byte.
package org.bukkit.material;

public class MaterialData {
	private final int typeId;
	private final byte data;

	public MaterialData(int typeId, byte data) {
		this.typeId = typeId;
		this.data = data;
	}

	public int getItemTypeId() {
		return typeId;
	}

	public byte getData() {
		return data;
	}
}
