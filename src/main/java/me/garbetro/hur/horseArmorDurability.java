/*
 * Declares a plugin, listener and command executor type with no members of its own.
 */
package me.garbetro.hur;

import org.bukkit.command.CommandExecutor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class horseArmorDurability extends JavaPlugin implements Listener, CommandExecutor {

}
