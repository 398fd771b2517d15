// Stand-in for the Bukkit API (see README.md): a plug-in's config, read from YAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<?, ?> values;

	public FileConfiguration(final InputStream in) {
		values = new Yaml().load(in);
	}

	/**
	 * The list at this top-level key, each scalar as its text; empty when the key holds no list.
	 */
	public List<String> getStringList(final String path) {
		List<String> list = new ArrayList<String>();
		// Dotted paths are not followed, unlike Bukkit's.
		Object value = values.get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
