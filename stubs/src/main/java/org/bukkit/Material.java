// Stand-in for the Bukkit API: the materials the plug-in uses, with their legacy item IDs.
package org.bukkit;

public enum Material {
	WOOL(35), DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), STRING(287), FLINT(318), SADDLE(329),
	LEATHER(334), PAPER(339), GHAST_TEAR(370), MONSTER_EGG(383), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
