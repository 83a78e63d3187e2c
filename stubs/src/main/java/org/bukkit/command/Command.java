// Bukkit API stand-in, not the real one.
package org.bukkit.command;

public abstract class Command {
}
