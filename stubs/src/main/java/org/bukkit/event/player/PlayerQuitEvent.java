// Bukkit API stand-in, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

	public PlayerQuitEvent(Player player) {
		super(player, "§e" + player.getName() + " left the game");
	}

	public void setQuitMessage(String message) {
		this.message = message;
	}
}
