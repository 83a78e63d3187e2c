/*
 * Creates a player's account on the register command, but only when both arguments match. It
 * stores the name, the lowercased UUID and the password, and sets Registriert and Status, so the
 * player is logged in at once. It then lifts the restrictions applied on join, exactly as a
 * successful login does.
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

public class Command_Register implements CommandExecutor{

	public static Plugin main;
	
	public Command_Register(Plugin main) {
		Command_Register.main = main;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player) sender;
		
		File file = new File("plugins//ObdaTor-SRL//Spieler//" + p.getName() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// getBoolean gives false for a missing file or key, so a new player continues to the
		// registration branch.
		if(cfg.getBoolean("Registriert") == true) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("BereitsRegistriert")));
		} else {
			// Needs two identical arguments. For example, "/register abc abc" passes, while
			// "/register abc abd" or a single argument fails.
			if(args.length == 2 && args[0].equals(args[1])) {						
				try {
					cfg.set("Name", p.getName());
					cfg.set("UUDI", p.getUniqueId().toString().toLowerCase());
					cfg.set("Passwort", args[0]);
					cfg.set("Registriert", true);
					// Setting Status here logs the player in immediately, so no separate login is
					// needed after registering.
					cfg.set("Status", true);
					
					cfg.save(file);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				p.setWalkSpeed(0.2f);
				p.removePotionEffect(PotionEffectType.BLINDNESS);
				p.removePotionEffect(PotionEffectType.SLOW);
				p.removePotionEffect(PotionEffectType.SLOW_DIGGING);
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("RegistrierungAbgeschlossen")));
				// The chosen password is echoed after the configured text.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("PasswortNachricht")) + args[0]);
				
				p.playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 10f, 10f);
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("RegistrierungUnvollstaendig")));
				
				p.playSound(p.getLocation(), Sound.ANVIL_BREAK, 10f, 10f);
			}
		}

		return true;
	}

}
