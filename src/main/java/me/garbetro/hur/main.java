/*
 * Registers shaped recipes for a saddle, three horse armors, a name tag and a horse spawn egg when
 * the plugin is enabled, each gated by a boolean in the plugin config, and then checks permissions
 * when these items are crafted. onEnable registers the class as its own event listener, makes sure
 * the config file exists and then calls addRecepies once. onCraftItem runs on each craft and reads
 * the result's type ID. If the crafting player lacks the matching hur.craft permission, it cancels
 * the craft, closes the inventory when closeinv is true, and tells the player. The item IDs used
 * in the recipes and the handler's case values must stay in step.
 */
package me.garbetro.hur;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.java.JavaPlugin;

//main class for updating recipes
public class main extends JavaPlugin implements CommandExecutor, Listener {
	@Override
	public void onEnable() {
		ConsoleCommandSender console = getServer().getConsoleSender();
		console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
				+ ChatColor.RESET + "] Plugin is enabled!");
		// Registering this same instance is what lets onCraftItem receive CraftItemEvent; without
		// it no permission check would run.
		getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled default config.yml only when none exists, so an edited config is kept
		// and addRecepies below reads the admin's flags.
		saveDefaultConfig();
		addRecepies();
	}

	/**
	 * Reads one boolean per item from the config and registers that item's recipes only when it is
	 * true; a missing key reads as false, so that item is logged as disabled.
	 */
	public void addRecepies() {
		ConsoleCommandSender console = getServer().getConsoleSender();
		// saddle
		if (getConfig().getBoolean("saddle")) {
			ItemStack saddle = new ItemStack(Material.SADDLE);
			// Rows read top to bottom: three leather across, then leather, iron, leather, then
			// iron in both lower corners with the middle left empty.
			ShapedRecipe SaddleRecipe = new ShapedRecipe(saddle).shape("lll",
					"lil", "i i").setIngredient('l', Material.LEATHER)
					.setIngredient('i', Material.IRON_INGOT);
			getServer().addRecipe(SaddleRecipe);
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.GREEN
					+ "Saddle recipe loaded!");
		} else {
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.RED
					+ "Saddle recipe disabled!");
		}
		// diamondha
		if (getConfig().getBoolean("diamondha")) {
			// Built from the numeric type ID 419 rather than a Material constant; onCraftItem
			// matches the same value in its case 419.
			ItemStack diamondha = new ItemStack(419);
			// Two mirrored shapes are registered, with the lone top-row diamond on the left in one
			// and on the right in the other, so either orientation crafts the armor.
			ShapedRecipe diamondharecipem1 = new ShapedRecipe(diamondha)
					.shape("d  ", "dwd", "ddd")
					.setIngredient('d', Material.DIAMOND)
					.setIngredient('w', Material.WOOL);
			ShapedRecipe diamondharecipem2 = new ShapedRecipe(diamondha)
					.shape("  d", "dwd", "ddd")
					.setIngredient('d', Material.DIAMOND)
					.setIngredient('w', Material.WOOL);
			getServer().addRecipe(diamondharecipem1);
			getServer().addRecipe(diamondharecipem2);
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.GREEN
					+ "Diamond horse armor recipe loaded!");
		} else {
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.RED
					+ "Diamond horse armor recipe disabled!");
		}
		// goldha
		if (getConfig().getBoolean("goldha")) {
			// Uses ID 418, which case 418 in onCraftItem checks; the two shapes below mirror the
			// top-row gold ingot the same way as the diamond armor.
			ItemStack goldha = new ItemStack(418);
			ShapedRecipe goldharecipem1 = new ShapedRecipe(goldha).shape("g  ",
					"gwg", "ggg").setIngredient('g', Material.GOLD_INGOT)
					.setIngredient('w', Material.WOOL);
			ShapedRecipe goldharecipem2 = new ShapedRecipe(goldha).shape("  g",
					"gwg", "ggg").setIngredient('g', Material.GOLD_INGOT)
					.setIngredient('w', Material.WOOL);
			getServer().addRecipe(goldharecipem1);
			getServer().addRecipe(goldharecipem2);
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.GREEN
					+ "Gold horse armor recipe loaded!");
		} else {
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.RED
					+ "Gold horse armor recipe disabled!");
		}
		// ironha
		if (getConfig().getBoolean("ironha")) {
			// This ID must match case 417 in the craft handler.
			ItemStack ironha = new ItemStack(417);
			ShapedRecipe ironharecipem1 = new ShapedRecipe(ironha).shape("i  ",
					"iwi", "iii").setIngredient('i', Material.IRON_INGOT)
					.setIngredient('w', Material.WOOL);
			ShapedRecipe ironharecipem2 = new ShapedRecipe(ironha).shape("  i",
					"iwi", "iii").setIngredient('i', Material.IRON_INGOT)
					.setIngredient('w', Material.WOOL);
			getServer().addRecipe(ironharecipem1);
			getServer().addRecipe(ironharecipem2);
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.GREEN
					+ "Iron horse armor recipe loaded!");
		} else {
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.RED
					+ "Iron horse armor recipe disabled!");
		}
		// nametag
		if (getConfig().getBoolean("nametag")) {
			ItemStack nametag = new ItemStack(Material.NAME_TAG);
			// Flint sits above the middle paper, the second row is paper, paper, string, and the
			// third row is empty.
			ShapedRecipe NameTag = new ShapedRecipe(nametag)
					.shape(" f ", "pps", "   ")
					.setIngredient('p', Material.PAPER)
					.setIngredient('f', Material.FLINT)
					.setIngredient('s', Material.STRING);
			getServer().addRecipe(NameTag);
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.GREEN
					+ "Nametag recipe loaded!");
		} else {
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.RED
					+ "Nametag recipe disabled!");
		}
		// horse spawn egg
		if (getConfig().getBoolean("horsespawnegg")) {
            // The data value 100 is what onCraftItem tests under case 383, so only eggs with that
            // data need the horse egg permission.
            ItemStack horsespawnegg = new ItemStack(Material.MONSTER_EGG, 1, (short)100);
            ShapedRecipe horsespawneggrecipe = new ShapedRecipe(horsespawnegg).shape("lll", "lgl", "lll")
                    .setIngredient('g', Material.GHAST_TEAR).setIngredient('l', Material.LEATHER);
            getServer().addRecipe(horsespawneggrecipe);
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.GREEN
					+ "Horse spawn egg recipe loaded!");
		} else {
			console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
					+ ChatColor.RESET + "] " + ChatColor.RED
					+ "Horse spawn egg recipe disabled!");
		}
	}

	@Override
	public void onDisable() {
		// Only logs; the recipes added in addRecepies are not removed here.
		ConsoleCommandSender console = getServer().getConsoleSender();
		console.sendMessage("[" + ChatColor.GREEN + "HorseUpdateRecipes"
				+ ChatColor.RESET + "] Plugin disabled!");
	}

	/**
	 * Applies to any craft whose result has one of the listed type IDs, whether it came from this
	 * plugin's recipes or another source, because only the result is inspected, not which recipe
	 * produced it.
	 */
	@EventHandler()
	public void onCraftItem(CraftItemEvent e) {
		MaterialData item = e.getRecipe().getResult().getData();
		// The first viewer is taken as the crafter; if it is not a Player, every check is skipped
		// and the craft goes ahead.
		HumanEntity p = e.getViewers().get(0);
		Player player;
		if (p instanceof Player) {
			player = (Player) p;
			//shapedrecipe internal type values
			switch (item.getItemTypeId()) {
			case 329:
				// saddle
				if (!(player.hasPermission("hur.craft.saddle"))) {
					// Cancelling stops the craft; the inventory is closed only when the closeinv
					// flag is true, and the message is sent either way.
					e.setCancelled(true);
					if (getConfig().getBoolean("closeinv")) {
						player.closeInventory();
					}
					player.sendMessage(ChatColor.RED
							+ "You don't have permission to craft this item.");
				}
				break;
			case 421:
				// nametag
				if (!(player.hasPermission("hur.craft.nametag"))) {
					e.setCancelled(true);
					if (getConfig().getBoolean("closeinv")) {
						player.closeInventory();
					}
					player.sendMessage(ChatColor.RED
							+ "You don't have permission to craft this item.");
				}
				// falls through to the spawn egg check
			case 383:
				//horse spawn egg
				if (!(player.hasPermission("hur.craft.horseegg"))) {
					// Only data value 100 is blocked, so an egg of this type with any other data
					// value goes through even without hur.craft.horseegg.
					if (item.getData() == 100) {
                        e.setCancelled(true);
                        if (getConfig().getBoolean("closeinv")) {
                            player.closeInventory();
                        }
                        player.sendMessage(ChatColor.RED
                                + "You don't have permission to craft this item.");
                    }
				}
				break;
			// Matches the ID 417 given to the iron armor in addRecepies; if one changes without
			// the other, the armor can be crafted without the permission check.
			case 417:
				//iron horse armor
				if (!(player.hasPermission("hur.craft.ironhorsearmor"))) {
					e.setCancelled(true);
					if (getConfig().getBoolean("closeinv")) {
						player.closeInventory();
					}
					player.sendMessage(ChatColor.RED
							+ "You don't have permission to craft this item.");
				}
				break;
			case 418:
				//gold horse armor
				if (!(player.hasPermission("hur.craft.goldhorsearmor"))) {
					e.setCancelled(true);
					if (getConfig().getBoolean("closeinv")) {
						player.closeInventory();
					}
					player.sendMessage(ChatColor.RED
							+ "You don't have permission to craft this item.");
				}
				break;
			case 419:
				// diamond horse armor
				if (!player.hasPermission("hur.craft.diamondhorsearmor")) {
					e.setCancelled(true);
					if (getConfig().getBoolean("closeinv")) {
						player.closeInventory();
					}
					player.sendMessage(ChatColor.RED
							+ "You don't have permission to craft this item.");
				}
				break;
			}
		}
    }

}
