// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {}

	public FileConfiguration getConfig() {
		if (config == null) {
			File file = new File(dataFolder, "config.yml");
			try {
				config = new FileConfiguration(file.exists() ? read(new FileInputStream(file)) : new LinkedHashMap<String, Object>(), read(getClass().getResourceAsStream("/config.yml")));
			} catch (IOException e) { throw new UncheckedIOException(e); }
		}
		return config;
	}

	public void saveConfig() {
		// Throws on a failed write, where Bukkit's saveConfig logs the error and goes on.
		try { getConfig().save(new File(dataFolder, "config.yml")); } catch (IOException e) { throw new UncheckedIOException(e); }
	}

	private static Map<String, Object> read(InputStream in) throws IOException {
		try (InputStream stream = in) { return new Yaml().load(stream); }
	}
}
