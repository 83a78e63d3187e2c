// Bukkit API stand-in, not the real one: prints and keeps what the player is shown.
package org.bukkit.entity;

import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends CommandSender {

	private final String name;
	public final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
	public float walkSpeed = .2f;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public Location getLocation() {
		return new Location();
	}

	@Override
	public void sendMessage(String message) {
		shown.add(message);
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Any value is accepted here, while Bukkit throws an IllegalArgumentException for speeds
	 * outside -1 to 1.
	 */
	public void setWalkSpeed(float value) {
		walkSpeed = value;
		sendMessage("walk speed " + value);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		sendMessage("effect + " + effect.getType());
		return effects.add(effect.getType());
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
		sendMessage("effect - " + type);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}
}
