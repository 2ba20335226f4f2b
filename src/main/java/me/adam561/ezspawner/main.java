/*
 * Turns mob spawners into items that players can collect, empty and refill. It also builds the two
 * custom items involved, a named, enchanted stick called the wand and a named sugar item called
 * the essence. Killed mobs can drop essence, and a thrown egg that hits certain mobs can replace
 * the mob with a spawn egg carrying lore. Spawners placed in survival are set to an empty marker
 * state. Clicking spawners with the wand, essence or a spawn egg breaks them, clears them or sets
 * their type. Every handler tells the custom items apart by comparing item meta with the wand and
 * essence templates.
 */
package me.adam561.ezspawner;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin instance is also its own event listener. The wand and essence fields are built once
 * in the constructor and are only read after that.
 */
public class main extends JavaPlugin implements Listener {

	/**
	 * The wand serves as the template for the recipe result and as the reference for meta equality
	 * in onInterct. Any item whose display name, enchantment and lore all match counts as the
	 * wand.
	 */
	ItemStack wand = new ItemStack(Material.STICK, 1);
	ItemStack essence;
	
	public main()  	{  

	    
	    // One lore list is filled for the wand, then replaced with a new list for the essence.
	    ArrayList<String> tt = new ArrayList<String>();
	    tt.add(ChatColor.GREEN + "Click A Spawner To Receive Its Mob Egg And Spawner Frame!");
	    
		ItemMeta im = wand.getItemMeta();
		im.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Spawner Wand");
		// This adds level 1 Unbreaking. Passing false keeps the level within the enchantment's
		// normal limits.
		im.addEnchant(Enchantment.DURABILITY, 1, false);
		wand.setItemMeta(null);
		im.setLore(tt);
		wand.setItemMeta(im);
		
		essence = new ItemStack(Material.SUGAR, 1);
		
	    tt = new ArrayList<String>();
	    tt.add(ChatColor.GREEN + "Used For Clearing Spawners!");
		
		ItemMeta im1 = essence.getItemMeta();
		im1.setDisplayName(ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "Mob Essence");
		essence.setItemMeta(null);
		im1.setLore(tt);
		essence.setItemMeta(im1);
	}
 
	/**
	 * copyDefaults makes the defaults bundled with the plugin fill in any keys missing from the
	 * config, and saveConfig writes them out. The handlers below read mobdropchance and
	 * mobcatchchance from there.
	 */
	public void onEnable() {
		this.getConfig().options().copyDefaults(true);
		saveConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		wrecipe();
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e){
		// Deaths of players never drop essence.
		if(e.getEntity() instanceof Player) return;
		Random random = new Random();
		// nextInt(n) returns 0 to n-1 and the drop needs exactly 1, so the chance is 1 in n. For
		// example, mobdropchance 20 gives a 5% chance. A value of 0 or below makes nextInt throw.
		int roll = random.nextInt(getConfig().getInt("mobdropchance"));
		if(roll != 1) return;
		e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), essence);
	}

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e){
		// Only hits from a thrown egg on a mob that is not a player go any further.
		if(!(e.getDamager() instanceof Egg)) return;
		if(e.getEntity() instanceof Player) return;
		
		
		// The egg projectile is removed before the roll, so it disappears whether or not the catch
		// succeeds.
		e.getDamager().remove();
		Random random = new Random();
		// This uses the same 1-in-n rule as the drop chance, with n taken from mobcatchchance.
		int roll = random.nextInt(getConfig().getInt("mobcatchchance"));
		
		
		if(roll == 1){
			short val;
			String mob = e.getEntityType().toString();
			// The entity type name is turned into the number stored on the egg. Types not listed
			// return here with no drop, after the projectile is already gone.
			if(mob == "BLAZE") val = 61;
			else if(mob == "ZOMBIE") val = 54;
			else if(mob == "SKELETON") val = 51;
			else if(mob == "SPIDER") val = 52;
			else if(mob == "CAVE_SPIDER") val = 59;
			else if(mob == "CREEPER") val = 50;
			else if(mob == "SLIME") val = 55;
			else if(mob == "SILVERFISH") val = 60;
			else if(mob == "VILLAGER") val = 120;
			else return;
			
			ItemStack megg = new ItemStack(Material.MONSTER_EGG, 1);
		    ArrayList<String> tt = new ArrayList<String>();
		    tt.add(ChatColor.GREEN + "Used For Making Spawners");
			ItemMeta im = megg.getItemMeta();
			// The durability field carries the number. The left-click branch of onInterct switches
			// on it to pick the spawner type.
			megg.setDurability(val);
			megg.setItemMeta(null);
			im.setLore(tt);
			megg.setItemMeta(im);
			e.getEntity().getWorld().dropItemNaturally(e.getEntity().getLocation(), megg);
			
			// Flames play at the mob's spot, and then the mob is removed, so it is replaced by the
			// dropped egg.
			e.getEntity().getWorld().playEffect(e.getEntity().getLocation(), Effect.MOBSPAWNER_FLAMES, 10);
			e.getEntity().remove();
		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e){
		// Creative placements are left untouched.
		if(e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) return;
		if(e.getBlock().getType() != Material.MOB_SPAWNER) return;
		
		
		// a leash hitch type with a huge delay marks the spawner as empty
		Block b = e.getBlock();
		// getState returns a snapshot. The type and delay set below only reach the block when
		// update() is called.
		CreatureSpawner s = (CreatureSpawner) b.getState();
		s.setSpawnedType(EntityType.LEASH_HITCH);
		s.setDelay(10000000);
		s.update();
		e.getPlayer().sendMessage(ChatColor.GREEN + "You have placed an empty mob spawner, Left-Click it with a mob egg to change the spawner type.");
	}

	@EventHandler
	public void onInterct(PlayerInteractEvent e){
		// Clicks in the air end here, so only block clicks on a spawner while holding an item
		// carry on.
		if(e.getAction().equals(Action.LEFT_CLICK_AIR)) return;
		if(e.getAction().equals(Action.RIGHT_CLICK_AIR)) return;
		if(e.getClickedBlock() == null) return;
		if(!e.getClickedBlock().getType().equals(Material.MOB_SPAWNER)) return;
		if(e.getClickedBlock().getType().equals(Material.AIR)) return;
		if(e.getItem() == null) return;
		
		
		// In the right-click branch, the essence and wand checks are separate if statements, not
		// an else-if chain. Each one compares the held item's full meta with its template.
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK){	
			
			if(e.getItem().getItemMeta().equals(essence.getItemMeta())){			
				Block b = e.getClickedBlock();
				CreatureSpawner s = (CreatureSpawner) b.getState();
				
				// The empty marker (LeashKnot) and the Pig, Cow and Chicken types cannot be
				// cleared, so no egg is given for them.
				if(s.getCreatureTypeName().toString().equals("LeashKnot")) return;
				if(s.getCreatureTypeName().toString().equals("Pig")) return;
				if(s.getCreatureTypeName().toString().equals("Cow")) return;
				if(s.getCreatureTypeName().toString().equals("Chicken")) return;
				
				
				String mob = s.getCreatureTypeName().toUpperCase();
				// The value stays 1 when no known name matches. Several contains checks can match,
				// and the last match wins.
				Short val2 = 1;
				if(mob.contains("BLAZE")) val2 = 61;
				if(mob.contains("ZOMBIE")) val2 = 54;
				if(mob.contains("SKELETON")) val2 = 51;
				// Later matches overwrite earlier ones, so a name containing both SPIDER and
				// CAVESPIDER keeps 59 only because this line comes first.
				if(mob.contains("SPIDER")) val2 = 52;
				if(mob.contains("CAVESPIDER")) val2 = 59;
				if(mob.contains("CREEPER")) val2 = 50;
				if(mob.contains("SLIME")) val2 = 55;
				if(mob.contains("SILVERFISH")) val2 = 60;
				if(mob.contains("VILLAGER")) val2 = 120;
				
				
				
				
				ItemStack megg2 = new ItemStack(Material.MONSTER_EGG, 1);
			    ArrayList<String> tt = new ArrayList<String>();
			    tt.add(ChatColor.GREEN + "Used For Making Spawners");
				ItemMeta im = megg2.getItemMeta();
				megg2.setDurability(val2);
				megg2.setItemMeta(null);
				im.setLore(tt);
				megg2.setItemMeta(im);
				// Clearing drops the spawner's egg, then sets it back to the empty marker state
				// used by onPlace.
				e.getClickedBlock().getWorld().dropItemNaturally(e.getClickedBlock().getLocation(), megg2);
				s.setSpawnedType(EntityType.LEASH_HITCH);
				s.setDelay(10000000);
				s.update();
				e.getPlayer().sendMessage(ChatColor.GREEN + "You have cleared this spawner, Left-Click it with a mob egg to change the spawner type.");
				
				
				// If this is the last essence, the hand slot is emptied. Otherwise one item is
				// taken off the held stack.
				if(e.getItem().getAmount() == 1) e.getPlayer().getInventory().setItemInHand(new ItemStack(Material.AIR));
				
				e.getItem().setAmount(e.getItem().getAmount() - 1);
				
			}
			
			
			
			// The wand is not used up. It breaks the clicked spawner and drops items in its place.
			if(e.getItem().getItemMeta().equals(wand.getItemMeta())){			
				Block b = e.getClickedBlock();
				CreatureSpawner s = (CreatureSpawner) b.getState();
				
				// An empty spawner, or one of the Chicken, Pig or Cow types, is broken and gives
				// back a spawner item but no egg.
				if(s.getCreatureTypeName().toString().equals("LeashKnot") || s.getCreatureTypeName().toString().equals("Chicken") || s.getCreatureTypeName().toString().equals("Pig") || s.getCreatureTypeName().toString().equals("Cow")){ 
					e.getClickedBlock().breakNaturally(new ItemStack(Material.MOB_SPAWNER));
					e.getClickedBlock().getWorld().dropItemNaturally(e.getClickedBlock().getLocation(), new ItemStack(Material.MOB_SPAWNER));
					return;
				}
					
				
				String mob = s.getCreatureTypeName().toUpperCase();
				Short val2 = 1;
				if(mob.contains("BLAZE")) val2 = 61;
				if(mob.contains("ZOMBIE")) val2 = 54;
				if(mob.contains("SKELETON")) val2 = 51;
				if(mob.contains("SPIDER")) val2 = 52;
				if(mob.contains("CAVESPIDER")) val2 = 59;
				if(mob.contains("CREEPER")) val2 = 50;
				if(mob.contains("SLIME")) val2 = 55;
				if(mob.contains("SILVERFISH")) val2 = 60;
				if(mob.contains("VILLAGER")) val2 = 120;
				
				
				
				
				ItemStack megg2 = new ItemStack(Material.MONSTER_EGG, 1);
			    ArrayList<String> tt = new ArrayList<String>();
			    tt.add(ChatColor.GREEN + "Used For Making Spawners");
				ItemMeta im = megg2.getItemMeta();
				megg2.setDurability(val2);
				megg2.setItemMeta(null);
				im.setLore(tt);
				megg2.setItemMeta(im);
				e.getClickedBlock().getWorld().dropItemNaturally(e.getClickedBlock().getLocation(), megg2);
			
				
				// The egg is dropped first. Then the block is broken and a spawner item is dropped
				// at the same spot.
				e.getClickedBlock().breakNaturally(new ItemStack(Material.MOB_SPAWNER));
				e.getClickedBlock().getWorld().dropItemNaturally(e.getClickedBlock().getLocation(), new ItemStack(Material.MOB_SPAWNER));
				
			}
			
			

		}else if(e.getAction() == Action.LEFT_CLICK_BLOCK){		
			
			
			// Left-clicking with essence does the same clearing as right-clicking with it.
			if(e.getItem().getItemMeta().equals(essence.getItemMeta())){			
				Block b = e.getClickedBlock();
				CreatureSpawner s = (CreatureSpawner) b.getState();
				
				if(s.getCreatureTypeName().toString().equals("LeashKnot")) return;
				if(s.getCreatureTypeName().toString().equals("Pig")) return;
				if(s.getCreatureTypeName().toString().equals("Cow")) return;
				if(s.getCreatureTypeName().toString().equals("Chicken")) return;
				
				
				String mob = s.getCreatureTypeName().toUpperCase();
				Short val2 = 1;
				if(mob.contains("BLAZE")) val2 = 61;
				if(mob.contains("ZOMBIE")) val2 = 54;
				if(mob.contains("SKELETON")) val2 = 51;
				if(mob.contains("SPIDER")) val2 = 52;
				if(mob.contains("CAVESPIDER")) val2 = 59;
				if(mob.contains("CREEPER")) val2 = 50;
				if(mob.contains("SLIME")) val2 = 55;
				if(mob.contains("SILVERFISH")) val2 = 60;
				if(mob.contains("VILLAGER")) val2 = 120;
				
				
				
				
				ItemStack megg3 = new ItemStack(Material.MONSTER_EGG, 1);
			    ArrayList<String> tt = new ArrayList<String>();
			    tt.add(ChatColor.GREEN + "Used For Making Spawners");
				ItemMeta im = megg3.getItemMeta();
				megg3.setDurability(val2);
				megg3.setItemMeta(null);
				im.setLore(tt);
				megg3.setItemMeta(im);
				e.getClickedBlock().getWorld().dropItemNaturally(e.getClickedBlock().getLocation(), megg3);
			
				
				s.setSpawnedType(EntityType.LEASH_HITCH);
				s.setDelay(10000000);
				s.update();
				e.getPlayer().sendMessage(ChatColor.GREEN + "You have cleared this spawner, Left-Click it with a mob egg to change the spawner type.");
				
				
				if(e.getItem().getAmount() == 1) e.getPlayer().getInventory().setItemInHand(new ItemStack(Material.AIR));
				
				e.getItem().setAmount(e.getItem().getAmount() - 1);
				
			}else{
			
				// Otherwise, only a monster egg used on an empty (LeashKnot) spawner changes its
				// type. Any other item or spawner state returns here.
				if(!e.getItem().getType().equals(Material.MONSTER_EGG)) return;
				
				Block b = e.getClickedBlock();
				CreatureSpawner s = (CreatureSpawner) b.getState();
				if(!s.getCreatureTypeName().toString().equals("LeashKnot")) return;
				
				
				// The egg's durability is read back as the number written by the catch and clear
				// code.
				short typ = e.getItem().getDurability();
				String type;
				
				
				// This switch reverses the numbers used above. For example, 61 gives "BLAZE" and
				// 59 gives "CAVESPIDER". Any unlisted number falls through to "PIG".
				switch(typ){
			      case 50 :
			    	  type = "CREEPER";
			    	  break;
			      case 51 :
				      type = "SKELETON";
			    	  break;
			      case 52 :
				      type = "SPIDER";
			    	  break;
			      case 54 :
				      type = "ZOMBIE";
			    	  break;
			      case 55 :
				      type = "SLIME";
			    	  break;
			      case 59 :
				      type = "CAVESPIDER";
			    	  break;
			      case 60 :
				      type = "SILVERFISH";
			    	  break;
			      case 61 :
				      type = "BLAZE";
			    	  break;
			      case 120 :
				      type = "VILLAGER";
			    	  break;
			      default: 
			    	  type = "PIG";
				}

				
				// One egg is used up before the new type is applied to the spawner.
				if(e.getItem().getAmount() == 1) e.getPlayer().getInventory().setItemInHand(new ItemStack(Material.AIR));
				
				e.getItem().setAmount(e.getItem().getAmount() - 1);
				
				s.setCreatureTypeByName(type);
				// A delay of 5 replaces the very long delay of the empty state, so the new type
				// starts spawning almost at once.
				s.setDelay(5);
					
				// The type and delay only take effect on the block once update() runs.
				s.update();
			}
		}
	}

    /**
     * The wand recipe runs diagonally, with a diamond at the top right, a stick in the center and
     * an iron block at the bottom left. The crafted result is the wand template.
     */
    private void wrecipe(){
        ShapedRecipe hrecipe = new ShapedRecipe(wand);
        hrecipe.shape(new String[]{"  d", " @ ", "m  "});
        hrecipe.setIngredient('@', Material.STICK);
        hrecipe.setIngredient('m', Material.IRON_BLOCK);
        hrecipe.setIngredient('d', Material.DIAMOND);
        Bukkit.getServer().addRecipe(hrecipe);
    }

    /**
     * This builds a spawner recipe with a fence in the center, iron bars on the four edges and
     * iron blocks in the corners.
     */
    @SuppressWarnings("unused")
	private void srecipe(){
        ShapedRecipe srecipe = new ShapedRecipe(new ItemStack(Material.MOB_SPAWNER));
        srecipe.shape(new String[]{"bib", "ifi", "bib"});
        srecipe.setIngredient('f', Material.FENCE);
        srecipe.setIngredient('i', Material.IRON_FENCE);
        srecipe.setIngredient('b', Material.IRON_BLOCK);
        Bukkit.getServer().addRecipe(srecipe);
    }
	
}
