// Stand-in for the Bukkit API's Server and for the Minecraft server that hosts the plug-ins (see README.md). It
// keeps one world of blocks in memory and has no physics, redstone or piston movement of its own: typed lines
// stand in for the player and the game.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private static final String USAGE = "usage: set X Y Z ID [DATA] | power X Y Z OLD NEW | get X Y Z";

	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Creates the main class that the loader's plugin.yml names, gives it the data folder
	 * pluginsFolder/NAME, and enables it.
	 */
	public JavaPlugin loadPlugin(final ClassLoader loader, final File pluginsFolder) throws Exception {
		Map<?, ?> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			if (in == null) {
				throw new IllegalArgumentException("No plugin.yml");
			}
			description = new Yaml().load(in);
		}
		// Only main and name are read; Bukkit also requires a version and checks dependencies.
		JavaPlugin plugin = loader.loadClass(String.valueOf(description.get("main"))).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new File(pluginsFolder, String.valueOf(description.get("name"))), loader);
		plugins.add(plugin);
		// Enabled at once on load, unlike Bukkit, which loads all plug-ins before enabling any.
		plugin.onEnable();
		return plugin;
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/**
	 * Carries out one typed line; get prints the block as ID:DATA.
	 */
	public void command(final String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("set") && (words.length == 5 || words.length == 6)) {
				blockAt(words).setTypeIdAndData(Integer.parseInt(words[4]), words.length == 6 ? Byte.parseByte(words[5]) : 0, true);
			} else if (words[0].equals("power") && words.length == 6) {
				pluginManager.callEvent(new BlockRedstoneEvent(blockAt(words), Integer.parseInt(words[4]), Integer.parseInt(words[5])));
			} else if (words[0].equals("get") && words.length == 4) {
				Block block = blockAt(words);
				System.out.println(block.getTypeId() + ":" + block.getData());
			} else {
				System.out.println(USAGE);
			}
		} catch (NumberFormatException e) {
			System.out.println(USAGE);
		}
	}

	private Block blockAt(final String[] words) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	/**
	 * Loads each plug-in jar named in args, each in a class loader of its own, with its data folder
	 * under ./plugins, then reads typed lines until standard input ends.
	 */
	public static void main(final String[] args) throws Exception {
		Server server = new Server();
		for (String jar : args) {
			server.loadPlugin(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Server.class.getClassLoader()), new File("plugins"));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.command(line);
		}
		server.disablePlugins();
	}
}
