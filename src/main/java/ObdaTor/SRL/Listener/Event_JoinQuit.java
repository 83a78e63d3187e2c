/*
 * Locks every joining player by setting walk speed to zero and applying long blindness, slowness
 * and mining fatigue; only the login and register commands remove these. Join and quit broadcast
 * messages are suppressed. On join the player is told to register or log in, depending on whether
 * their file has a Registriert entry. Status is reset to false on quit, and on join for registered
 * players, so a stored login does not carry into the next session.
 */
package ObdaTor.SRL.Listener;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Event_JoinQuit implements Listener{

	public static Plugin main;
	
	public Event_JoinQuit(Plugin main) {
		Event_JoinQuit.main = main;
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// A null join message stops the server from broadcasting the join.
		e.setJoinMessage(null);
		
		File file = new File("plugins//ObdaTor-SRL//Spieler//" + p.getName() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		p.setWalkSpeed(0);
		
		// Duration is in ticks, so 20000 is about 1000 seconds at 20 ticks per second. The
		// amplifier is far above normal effect levels.
		p.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 20000, 10000));
		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 20000, 10000));
		p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 20000, 10000));
		
		if(cfg.getString("Registriert") == null) {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("RegistrierungsBenachrichtigung")));
		} else {
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("Prefix")) + ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("LoginBenachrichtigung")));
			
			try {
				// Only registered players' files are written here; no file is created on join for
				// an unregistered player.
				cfg.set("Status", false);
				
				cfg.save(file);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		e.setQuitMessage(null);
		
		File file = new File("plugins//ObdaTor-SRL//Spieler//" + p.getName() + ".yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		try {
			// This also creates a file for a player who never registered. It holds only Status, so
			// the Registriert checks elsewhere still treat that player as unregistered.
			cfg.set("Status", false);
			
			cfg.save(file);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
