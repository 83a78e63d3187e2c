// Bukkit API stand-in, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	public PlayerJoinEvent(Player player) {
		super(player, "§e" + player.getName() + " joined the game");
	}

	public void setJoinMessage(String message) {
		this.message = message;
	}
}
