/*
 * Drives the compiled plug-in through the stub server, and each test gets its own Server, World
 * and survival Player because JUnit makes a new instance per method. A test calls start to write
 * config.yml and enable the plug-in, then fires events through the manager. It then checks drops,
 * effects, spawner state, the held item and messages.
 */
package me.adam561.ezspawner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

public class MainTest {
	private static final String CHANCES = "mobdropchance: 2\nmobcatchchance: 2\n";
	private final Server server = new Server();
	private final PluginManager manager = server.getPluginManager();
	private final World world = new World();
	private final Player player = new Player(world, GameMode.SURVIVAL);

	private void start(String config) throws Exception {
		// Must equal the folder loadPlugin derives, which is the parent of target/classes plus the
		// name in plugin.yml, or the plug-in reads and saves a different config.
		File data = new File("target/EzSpawner");
		data.mkdirs();
		// Written before enabling, and over any file an earlier test saved, so getConfig sees
		// exactly this text.
		Files.write(new File(data, "config.yml").toPath(), config.getBytes());
		// Reset every time because Bukkit keeps one static server across tests.
		Bukkit.setServer(server);
		manager.enablePlugin(manager.loadPlugin(new File("target/classes")));
	}

	private ItemStack essenceDrop() throws Exception {
		// If 100 zombie deaths still drop nothing, remove(0) throws and the test fails.
		for (int i = 0; i < 100 && world.drops.isEmpty(); i++) manager.callEvent(new EntityDeathEvent(new Entity(EntityType.ZOMBIE, world)));
		return world.drops.remove(0);
	}

	private ItemStack caught(EntityType type) throws Exception {
		Entity mob = new Entity(type, world);
		// Each try throws a fresh egg at the same mob, and the loop stops as soon as the plug-in
		// removes the mob.
		for (int i = 0; i < 100 && !mob.removed; i++) hit(mob);
		assertTrue(mob.removed);
		return world.drops.remove(0);
	}

	private void hit(Entity mob) throws Exception {
		Egg egg = new Egg(world);
		manager.callEvent(new EntityDamageByEntityEvent(egg, mob));
		// Demands that the thrown egg be removed on every hit, caught or not; eggsCatchListedMobs
		// relies on this for pigs too.
		assertTrue(egg.removed);
	}

	private Block placed() throws Exception {
		Block block = new Block(Material.MOB_SPAWNER, world);
		manager.callEvent(new BlockPlaceEvent(block, player));
		return block;
	}

	/**
	 * update is needed because getState returns a snapshot; without it the block keeps its default
	 * Pig.
	 */
	private Block spawner(EntityType type) {
		Block block = new Block(Material.MOB_SPAWNER, world);
		CreatureSpawner state = block.getState();
		state.setSpawnedType(type);
		state.update();
		return block;
	}

	private String type(Block block) {
		return block.getState().getCreatureTypeName();
	}

	/**
	 * The item goes in the hand too, since tests read the hand afterwards to see whether the last
	 * item was used up.
	 */
	private void click(Action action, ItemStack item, Block block) throws Exception {
		player.getInventory().setItemInHand(item);
		manager.callEvent(new PlayerInteractEvent(player, action, item, block));
	}

	@Test
	public void enablingSavesDefaultsAndRegistersTheWandRecipe() throws Exception {
		start("mobdropchance: 2\n");
		Map<String, Object> saved = new Yaml().load(new FileInputStream("target/EzSpawner/config.yml"));
		// Worked case: the file held only mobdropchance 2, so saving kept 2 and added
		// mobcatchchance 20 from the plug-in's own config.yml resource.
		assertEquals(2, saved.get("mobdropchance"));
		assertEquals(20, saved.get("mobcatchchance"));
		ShapedRecipe recipe = server.recipes.get(0);
		assertArrayEquals(new String[] { "  d", " @ ", "m  " }, recipe.getShape());
		assertEquals(Material.DIAMOND, recipe.getIngredientMap().get('d'));
		assertEquals(Material.STICK, recipe.getIngredientMap().get('@'));
		assertEquals(Material.IRON_BLOCK, recipe.getIngredientMap().get('m'));
		assertEquals("\u00a73\u00a7lSpawner Wand", recipe.getResult().getItemMeta().getDisplayName());
	}

	@Test
	public void mobsDropEssenceButPlayersNever() throws Exception {
		start(CHANCES);
		for (int i = 0; i < 100; i++) manager.callEvent(new EntityDeathEvent(player));
		assertTrue(world.drops.isEmpty());
		ItemStack essence = essenceDrop();
		assertEquals(Material.SUGAR, essence.getType());
		assertEquals("\u00a73\u00a7lMob Essence", essence.getItemMeta().getDisplayName());
	}

	@Test
	public void eggsCatchListedMobs() throws Exception {
		start(CHANCES);
		Entity pig = new Entity(EntityType.PIG, world);
		Entity zombie = new Entity(EntityType.ZOMBIE, world);
		// Pigs are hit by eggs and zombies by the player, fifty times each, and neither may be
		// caught.
		for (int i = 0; i < 50; i++) {
			hit(pig);
			manager.callEvent(new EntityDamageByEntityEvent(player, zombie));
		}
		assertFalse(pig.removed || zombie.removed);
		assertTrue(world.drops.isEmpty());
		ItemStack egg = caught(EntityType.ZOMBIE);
		assertEquals(Material.MONSTER_EGG, egg.getType());
		assertEquals(54, egg.getDurability());
		assertEquals(Arrays.asList(Effect.MOBSPAWNER_FLAMES), world.effects);
	}

	@Test
	public void survivalPlacedSpawnersStartEmpty() throws Exception {
		start(CHANCES);
		Block block = placed();
		// Survival placement switches the default Pig to LeashKnot with a delay of 10000000 and
		// sends one message; creative placement leaves Pig.
		assertEquals("LeashKnot", type(block));
		assertEquals(10000000, block.getState().getDelay());
		assertEquals(1, player.messages.size());
		Block creative = new Block(Material.MOB_SPAWNER, world);
		manager.callEvent(new BlockPlaceEvent(creative, new Player(world, GameMode.CREATIVE)));
		assertEquals("Pig", type(creative));
	}

	@Test
	public void monsterEggsSetOnlyEmptySpawners() throws Exception {
		start(CHANCES);
		Block block = placed();
		ItemStack egg = caught(EntityType.ZOMBIE);
		// Worked case: two eggs on a LeashKnot spawner make it Zombie with delay 5 and leave one
		// egg.
		egg.setAmount(2);
		click(Action.LEFT_CLICK_BLOCK, egg, block);
		assertEquals("Zombie", type(block));
		assertEquals(5, block.getState().getDelay());
		assertEquals(1, egg.getAmount());
		// The spawner is no longer LeashKnot, so the second click takes no egg.
		click(Action.LEFT_CLICK_BLOCK, egg, block);
		assertEquals(1, egg.getAmount());
		Block cave = placed();
		click(Action.LEFT_CLICK_BLOCK, caught(EntityType.CAVE_SPIDER), cave);
		assertEquals("CaveSpider", type(cave));
		// Using the last egg empties the hand rather than leaving an amount of zero.
		assertEquals(Material.AIR, player.getInventory().getItemInHand().getType());
	}

	@Test
	public void essenceClearsMobSpawners() throws Exception {
		start(CHANCES);
		ItemStack essence = essenceDrop();
		essence.setAmount(3);
		Block pig = new Block(Material.MOB_SPAWNER, world);
		click(Action.RIGHT_CLICK_BLOCK, essence, pig);
		assertEquals("Pig", type(pig));
		assertTrue(world.drops.isEmpty());
		Block zombie = spawner(EntityType.ZOMBIE);
		// A Zombie spawner is reset to LeashKnot, drops an egg with durability 54, and costs one
		// essence, taking it from 3 to 2.
		click(Action.RIGHT_CLICK_BLOCK, essence, zombie);
		assertEquals("LeashKnot", type(zombie));
		assertEquals(54, world.drops.remove(0).getDurability());
		assertEquals(2, essence.getAmount());
		click(Action.RIGHT_CLICK_BLOCK, essence, spawner(EntityType.CAVE_SPIDER));
		assertEquals(59, world.drops.remove(0).getDurability());
		Block cave = spawner(EntityType.CAVE_SPIDER);
		// Left click clears too; this third use spends the last essence, so the hand ends as AIR.
		click(Action.LEFT_CLICK_BLOCK, essence, cave);
		assertEquals("LeashKnot", type(cave));
		assertEquals(59, world.drops.remove(0).getDurability());
		assertEquals(Material.AIR, player.getInventory().getItemInHand().getType());
	}

	@Test
	public void wandPicksUpSpawners() throws Exception {
		start(CHANCES);
		ItemStack wand = server.recipes.get(0).getResult();
		Block zombie = spawner(EntityType.ZOMBIE);
		click(Action.RIGHT_CLICK_BLOCK, wand, zombie);
		assertEquals(Material.AIR, zombie.getType());
		assertEquals(54, world.drops.get(0).getDurability());
		assertEquals(Material.MOB_SPAWNER, world.drops.get(1).getType());
		world.drops.clear();
		click(Action.RIGHT_CLICK_BLOCK, wand, spawner(EntityType.CAVE_SPIDER));
		assertEquals(59, world.drops.remove(0).getDurability());
		world.drops.clear();
		Block empty = placed();
		click(Action.RIGHT_CLICK_BLOCK, wand, empty);
		assertEquals(Material.AIR, empty.getType());
		// A LeashKnot spawner yields the spawner item alone, with no egg.
		assertEquals(1, world.drops.size());
		assertEquals(Material.MOB_SPAWNER, world.drops.get(0).getType());
	}
}
