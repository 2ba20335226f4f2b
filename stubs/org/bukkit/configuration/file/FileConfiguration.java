// Stand-in for the Bukkit API, which is not served here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	private boolean copyDefaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) { this.values = values; this.defaults = defaults; }
	public Options options() { return new Options(); }

	public int getInt(String path) {
		// Takes the path as one flat key; Bukkit splits dotted paths into nested sections.
		Object value = values.containsKey(path) ? values.get(path) : defaults.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void save(File file) throws IOException {
		Map<String, Object> saved = new LinkedHashMap<String, Object>(values);
		if (copyDefaults) for (Map.Entry<String, Object> d : defaults.entrySet()) saved.putIfAbsent(d.getKey(), d.getValue());
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (FileWriter out = new FileWriter(file)) { new Yaml(options).dump(saved, out); }
	}

	public class Options {
		public Options copyDefaults(boolean value) { copyDefaults = value; return this; }
	}
}
