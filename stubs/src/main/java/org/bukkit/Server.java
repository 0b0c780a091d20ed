// Stand-in for a Bukkit server: loads a plug-in jar by its plugin.yml, enables it, has one player
// holding the given permissions craft each recipe it added, then disables it.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	public final List<ShapedRecipe> recipes = new ArrayList<>();

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	/** Arguments: the plug-in jar, then the permissions the player holds. */
	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()},
				Server.class.getClassLoader());
		Map<?, ?> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
				.getDeclaredConstructor().newInstance();
		Server server = new Server();
		plugin.enable(server, new File("plugins", (String) description.get("name")));
		for (ShapedRecipe recipe : server.recipes) {
			Player player = new Player(Arrays.copyOfRange(args, 1, args.length));
			CraftItemEvent event = new CraftItemEvent(recipe, player);
			server.pluginManager.callEvent(event);
			System.out.println("Crafting " + recipe + ": told " + player.messages + ", screen closed "
					+ player.inventoryClosed + ", crafted " + !event.isCancelled());
		}
		plugin.onDisable();
	}
}
