// Bukkit API stand-in, not the real one.
package org.bukkit;

public enum Sound {
	SUCCESSFUL_HIT, ANVIL_BREAK
}
