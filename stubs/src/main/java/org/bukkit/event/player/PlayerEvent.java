// Bukkit API stand-in, not the real one.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {

	private final Player player;
	String message;

	PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	/** What the server then prints to all, if anything. */
	public String getMessage() {
		return message;
	}
}
