package me.garbetro.hur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.material.MaterialData;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mainTest {
	/**
	 * The stub's ChatColor turns RED into a section-sign code, so this must match the exact text
	 * the handler sends.
	 */
	private static final String REFUSED = ChatColor.RED + "You don't have permission to craft this item.";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * JUnit builds a new test instance per method, so each test gets an empty server and a plug-in
	 * that was never enabled.
	 */
	private final Server server = new Server();
	private final main plugin = new main();

	private void enable(String config) throws Exception {
		if (config != null) {
			Files.write(new File(folder.getRoot(), "config.yml").toPath(), config.getBytes());
		}
		plugin.enable(server, folder.getRoot());
	}

	private List<String> results() {
		List<String> results = new ArrayList<>();
		// Each result becomes "typeId:data", e.g. a MONSTER_EGG with damage 100 gives "383:100".
		for (ShapedRecipe recipe : server.recipes) {
			MaterialData data = recipe.getResult().getData();
			results.add(data.getItemTypeId() + ":" + data.getData());
		}
		return results;
	}

	private CraftItemEvent craft(ShapedRecipe recipe, HumanEntity viewer) throws Exception {
		CraftItemEvent event = new CraftItemEvent(recipe, viewer);
		server.getPluginManager().callEvent(event);
		return event;
	}

	@Test
	public void enableWritesBundledConfigAndAddsEveryRecipe() throws Exception {
		enable(null);
		assertTrue(new File(folder.getRoot(), "config.yml").isFile());
		assertEquals(Arrays.asList("329:0", "419:0", "419:0", "418:0", "418:0", "417:0", "417:0",
				"421:0", "383:100"), results());
	}

	@Test
	public void configAddsOnlyTheRecipesSwitchedOn() throws Exception {
		// Keys left out read as false in the stub config, so only two switches are on, giving
		// three recipes.
		enable("ironha: true\nhorsespawnegg: true\nsaddle: false\n");
		assertEquals(Arrays.asList("417:0", "417:0", "383:100"), results());
	}

	@Test
	public void craftingNeedsTheItemsPermission() throws Exception {
		enable("saddle: true\ndiamondha: true\ngoldha: true\nironha: true\nnametag: true\n"
				+ "horsespawnegg: true\ncloseinv: true\n");
		// The i-th name pairs with the i-th added recipe, so the order asserted in the first test
		// must hold here too.
		String[] permissions = {"saddle", "diamondhorsearmor", "diamondhorsearmor", "goldhorsearmor",
				"goldhorsearmor", "ironhorsearmor", "ironhorsearmor", "nametag", "horseegg"};
		for (int i = 0; i < permissions.length; i++) {
			// No permissions: with closeinv true the craft is expected to be cancelled, the screen
			// closed and one message sent.
			Player refused = new Player();
			assertTrue(craft(server.recipes.get(i), refused).isCancelled());
			assertTrue(refused.inventoryClosed);
			assertEquals(Collections.singletonList(REFUSED), refused.messages);
			Player allowed = new Player("hur.craft." + permissions[i]);
			assertFalse(craft(server.recipes.get(i), allowed).isCancelled());
			assertTrue(allowed.messages.isEmpty());
		}
	}

	@Test
	public void handlerLetsOtherEggsAndNonPlayersThrough() throws Exception {
		enable(null);
		Player player = new Player();
		// A damage value other than the plug-in's 100 should not be blocked.
		assertFalse(craft(new ShapedRecipe(new ItemStack(Material.MONSTER_EGG, 1, (short) 90)), player)
				.isCancelled());
		// A viewer that is not a Player is expected to pass untouched.
		assertFalse(craft(server.recipes.get(0), new HumanEntity() {}).isCancelled());
		// closeinv is off in the bundled config: refused, but the screen stays open
		assertTrue(craft(server.recipes.get(0), player).isCancelled());
		assertEquals(Collections.singletonList(REFUSED), player.messages);
		assertFalse(player.inventoryClosed);
	}

	@Test
	public void disablePrintsDisableMessage() throws Exception {
		enable(null);
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			plugin.onDisable();
		} finally {
			System.setOut(stdout);
		}
		// trim drops the newline println adds.
		assertEquals("[" + ChatColor.GREEN + "HorseUpdateRecipes" + ChatColor.RESET
				+ "] Plugin disabled!", out.toString().trim());
	}
}
