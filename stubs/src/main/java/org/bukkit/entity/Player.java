// Stand-in for the Bukkit API: a player holding the given permissions, keeping what it was told.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Player implements HumanEntity {
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<>();
	public boolean inventoryClosed;

	public Player(String... permissions) {
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public void closeInventory() {
		inventoryClosed = true;
	}
}
