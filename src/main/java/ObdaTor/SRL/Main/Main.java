/*
 * Plugin entry point. On enable it prints a banner to the console and prepares the config. It then
 * registers the three command executors and the join/quit listener, each given this plugin so it
 * can read message texts from the config.
 */
package ObdaTor.SRL.Main;

import ObdaTor.SRL.Commands.Command_ChangePasswort;
import ObdaTor.SRL.Commands.Command_Login;
import ObdaTor.SRL.Commands.Command_Register;
import ObdaTor.SRL.Listener.Event_JoinQuit;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage("§8]§m----------§r§8[ §6§lSimple-Register-Login  §8]§m----------§r§8[");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7Dieses Plugin wurde von §eExampleDev §7programmiert.");
		Bukkit.getConsoleSender().sendMessage("§7Der Code darf nicht für eigene zwecke benutz werden.");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7Plugin Status§8: §eAktiviert");
		Bukkit.getConsoleSender().sendMessage("§7Plugin Version§8: §e1.0.0");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§8]§m----------§r§8[ §6§lSimple-Register-Login  §8]§m----------§r§8[");
		// Runs before registration, so the defaulted config exists before any command or join asks
		// for a message key.
		onConfig();
		
		// getPluginCommand returns null for a command not declared in the plugin descriptor, and
		// setExecutor would then throw.
		Bukkit.getPluginCommand("register").setExecutor(new Command_Register(this));
		Bukkit.getPluginCommand("login").setExecutor(new Command_Login(this));
		Bukkit.getPluginCommand("changepw").setExecutor(new Command_ChangePasswort(this));
		
		Bukkit.getPluginManager().registerEvents(new Event_JoinQuit(this), this);
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§8]§m----------§r§8[ §6§lSimple-Register-Login §8]§m----------§r§8[");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§7Plugin Status§8: §eDeaktiviert");
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§8]§m----------§r§8[ §6§lSimple-Register-Login  §8]§m----------§r§8[");
		// Re-reads config.yml from disk rather than saving, so in-memory config changes are not
		// written here.
		reloadConfig();	
	}
	
	/**
	 * reloadConfig reads config.yml from disk, and copyDefaults(true) fills in any keys missing
	 * there from the bundled defaults. saveConfig then writes the merged result back, so new
	 * message keys appear in existing configs.
	 */
	public void onConfig() {
		reloadConfig();
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
