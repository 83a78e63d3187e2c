// Bukkit API stand-in, not the real one.
package org.bukkit.plugin;

import org.bukkit.configuration.file.YamlConfiguration;

public interface Plugin {

	YamlConfiguration getConfig();
}
