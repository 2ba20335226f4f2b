/*
 * Runs the built jar without a real server: it installs one Server as Bukkit's global server,
 * loads and enables the plug-in, and prints how many recipes it registered. It then fires a
 * survival spawner placement and a left-click on that spawner with a monster egg, printing the
 * spawner's creature name after each.
 */
import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

// Does the server's part: loads the built plug-in, enables it, and hands it what a player does.
public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		// Must come before enabling, because until it is set Bukkit.getServer() returns null.
		Bukkit.setServer(server);
		PluginManager manager = server.getPluginManager();
		// Relative to the working directory; the jar must exist and hold a plugin.yml, or loading
		// fails.
		JavaPlugin plugin = manager.loadPlugin(new File("target/ezspawner-1.0.jar"));
		manager.enablePlugin(plugin);
		System.out.println("Enabled; recipes registered: " + server.recipes.size());

		World world = new World();
		Player player = new Player(world, GameMode.SURVIVAL);
		Block spawner = new Block(Material.MOB_SPAWNER, world);
		manager.callEvent(new BlockPlaceEvent(spawner, player));
		System.out.println("Placed a spawner: " + spawner.getState().getCreatureTypeName() + "; told: " + player.messages);

		ItemStack egg = new ItemStack(Material.MONSTER_EGG);
		egg.setDurability((short) 54);
		player.getInventory().setItemInHand(egg);
		manager.callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, egg, spawner));
		System.out.println("Left-clicked it with a zombie egg: " + spawner.getState().getCreatureTypeName() + "; in hand: " + player.getInventory().getItemInHand().getType());
	}
}
