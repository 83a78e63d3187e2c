/*
 * Handles the login command by comparing its single argument with the password in the player's
 * YAML file. On a match it sets Status to true and undoes the walk-speed and potion restrictions
 * that the join listener applies. Unregistered players are pointed to registration, and already
 * logged-in players are told so. Every outcome replies with the configured prefix plus a message
 * looked up by key in the plugin config.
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
import org.bukkit.potion.PotionEffectType;

public class Command_Login implements CommandExecutor {
	
	public static Plugin main;
	
	public Command_Login(Plugin main) {
		Command_Login.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		
		File file = new File("plugins//ObdaTor-SRL//Spieler//" + p.getName() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Registration is detected only by the key being present; getString returns null when the
		// file or key is absent.
		if (cfg.getString("Registriert") == null) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("RegistrierungsBenachrichtigung")));
		} else if (cfg.getBoolean("Status") == true) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("BereitsEingeloggt")));
		} else {
			if (args.length == 1) {
				// Calling equals on the argument means a missing stored password gives a mismatch
				// rather than an exception.
				if (args[0].equals(cfg.getString("Passwort"))) {
					try {
						cfg.set("Status", true);

						// If saving fails, the stack trace is printed but the player is still
						// unlocked below, while the file keeps Status false.
						cfg.save(file);
					} catch (Exception e) {
						e.printStackTrace();
					}
				
					// 0.2 is the normal player walk speed, restoring what the join listener set to
					// 0.
					p.setWalkSpeed(0.2f);
					p.removePotionEffect(PotionEffectType.BLINDNESS);
					p.removePotionEffect(PotionEffectType.SLOW);
					p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("LoginBestaetigt")));
					p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 10f, 10f);
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("LoginFalschesPW")));
					p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 10f, 10f);
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("LoginUnvollstaendig")));
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 10f, 10f);
			}
		}
		
		return true;
	}

}
