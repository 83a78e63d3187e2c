// Minecraft server stand-in, not the real one: loads plugins/*.jar, then runs the console lines of README.md.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final CommandSender console = new CommandSender();
	final Map<String, PluginCommand> commands = new HashMap<>();
	final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			try {
				server.run(line.trim());
			} catch (Exception e) {
				System.out.println(line + ": " + e);
			}
		}
		server.stop();
	}

	public void load(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) description.get("name"));
		plugins.add(plugin);
		plugin.onEnable();
	}

	public Player join(String name) throws ReflectiveOperationException {
		Player player = new Player(name);
		players.put(name, player);
		call(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(String name) throws ReflectiveOperationException {
		call(new PlayerQuitEvent(players.remove(name)));
	}

	private void call(PlayerEvent event) throws ReflectiveOperationException {
		pluginManager.callEvent(event);
		// The message only goes to the console here, while Bukkit also shows join and quit
		// messages to every online player.
		if (event.getMessage() != null) {
			console.sendMessage(event.getMessage());
		}
	}

	public void run(String line) throws ReflectiveOperationException {
		String[] words = line.split(" +");
		if (words[0].equals("join")) {
			join(words[1]);
		} else if (words[0].equals("quit")) {
			quit(words[1]);
		} else {
			String label = words[1].substring(1);
			// An unknown command label throws a NullPointerException here, unlike Bukkit, which
			// answers the sender with an unknown-command message.
			commands.get(label).execute(players.get(words[0]), label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public void stop() throws ReflectiveOperationException {
		for (String name : new ArrayList<>(players.keySet())) {
			quit(name);
		}
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}
