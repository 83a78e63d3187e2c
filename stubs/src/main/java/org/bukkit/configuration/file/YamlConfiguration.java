// Bukkit API stand-in, not the real one: a flat YAML file, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private boolean copyDefaults;

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try (InputStream in = new FileInputStream(file)) {
			read(in, cfg.values);
		} catch (IOException e) {
			// no file yet: an empty configuration
		}
		return cfg;
	}

	private static void read(InputStream in, Map<String, Object> into) {
		Map<String, Object> map = new Yaml().load(in);
		if (map != null) {
			into.putAll(map);
		}
	}

	public void setDefaults(InputStream in) {
		read(in, defaults);
	}

	/**
	 * A path is one flat key here, so a dotted path names no nested section, unlike Bukkit, which
	 * reads and writes such paths as nested sections.
	 */
	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	/** Stands for Bukkit's options object, too. */
	public YamlConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public void save(File file) throws IOException {
		Map<String, Object> map = new LinkedHashMap<>();
		if (copyDefaults) {
			map.putAll(defaults);
		}
		map.putAll(values);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml().dumpAsMap(map).getBytes(StandardCharsets.UTF_8));
	}
}
