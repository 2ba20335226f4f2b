// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity {
	private final GameMode gameMode;
	private final PlayerInventory inventory = new PlayerInventory();
	public final List<String> messages = new ArrayList<String>();

	public Player(World world, GameMode gameMode) { super(EntityType.PLAYER, world); this.gameMode = gameMode; }
	public GameMode getGameMode() { return gameMode; }
	public PlayerInventory getInventory() { return inventory; }
	/**
	 * Stores the message in messages rather than sending it anywhere.
	 */
	public void sendMessage(String message) { messages.add(message); }
}
