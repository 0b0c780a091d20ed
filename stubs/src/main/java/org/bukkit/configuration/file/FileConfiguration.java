// Stand-in for the Bukkit API: a plug-in's YAML config, read once; a missing key reads as false.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<Object, Object> values = new HashMap<>();

	public FileConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			Map<?, ?> read = new Yaml().load(in);
			if (read != null) {
				values.putAll(read);
			}
		} catch (FileNotFoundException e) {
			// no config yet: every key reads as false
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
