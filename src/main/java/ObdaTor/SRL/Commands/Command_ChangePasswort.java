/*
 * Lets a player whose file is marked as logged in replace the password stored in their per-player
 * YAML file, then reports the result with configured messages and a sound. The file is read fresh
 * on every call. Its Status flag decides whether the change is allowed: login and registration set
 * it, and join and quit clear it.
 */
package ObdaTor.SRL.Commands;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class Command_ChangePasswort implements CommandExecutor{

	/**
	 * Static, so every instance shares the plugin from the last constructor call and uses it for
	 * config message lookups.
	 */
	public static Plugin main;
	
	public Command_ChangePasswort(Plugin main) {
		Command_ChangePasswort.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get no reply. Returning true stops the server from
		// printing the command usage.
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
	
		File file = new File("plugins//ObdaTor-SRL//Spieler//" + p.getName() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
		// getBoolean yields false when the file or key is missing, so a player who never
		// registered also gets this message.
		if (cfg.getBoolean("Status") == false) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("ChangePWBeforeLogin")));
		} else {
			// Exactly one argument is taken as the new password. Zero, two or more arguments take
			// the usage-message branch.
			if (args.length == 1) {
				if (cfg.getBoolean("Status") == true) {
					try {
						cfg.set("Passwort", args[0]);

						cfg.save(file);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("ChangePWAbgeschlossen")));
				// The new password is appended after the configured text, so the player sees it in
				// chat.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("ChangePWNachricht")) + args[0]);
				
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 10f, 10f);
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("ChangePWUnvollstaendig")));
			
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 10f, 10f);
			}
		}
			
		return true;
	}

}
