// Bukkit API stand-in, not the real one: the calls that reach the running Server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name);
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
}
