/*
 * Loads the plug-in with either the jar's default config or a config.yml written into its data
 * folder, then checks that redstone changes at (0, 64, 0) move only the block ids listed under
 * blocks. Each test calls load itself, because the config has to be in place before onEnable runs
 * inside loadPlugin.
 */
package me.talretra.pistons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Loads the plug-in by its plugin.yml on the stand-in server and fires redstone changes at (0, 64, 0).
 * A piston two blocks east of it stands at z -2, two blocks west at z 2, two blocks south at x 2.
 */
public class PistonsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Server server;
	private World world;

	private void load(final String config) throws Exception {
		if (config != null) {
			new File(folder.getRoot(), "Pistons").mkdirs();
			// The file is written before loading, so saveDefaultConfig finds it and leaves it
			// alone, and getConfig reads it instead of the jar's copy.
			Files.write(new File(folder.getRoot(), "Pistons/config.yml").toPath(), config.getBytes("UTF-8"));
		}
		server = new Server();
		server.loadPlugin(getClass().getClassLoader(), folder.getRoot());
		world = server.getWorld();
	}

	private void set(final int x, final int y, final int z, final int id, final int data) {
		world.getBlockAt(x, y, z).setTypeIdAndData(id, (byte) data, true);
	}

	private String get(final int x, final int y, final int z) {
		return world.getBlockAt(x, y, z).getTypeId() + ":" + world.getBlockAt(x, y, z).getData();
	}

	private void power(final int oldCurrent, final int newCurrent) {
		server.getPluginManager().callEvent(new BlockRedstoneEvent(world.getBlockAt(0, 64, 0), oldCurrent, newCurrent));
	}

	@Test
	public void defaultConfigIsSavedAndPushesObsidianButNotAnUnlistedBlock() throws Exception {
		load(null);
		// load(null) writes nothing, so this file is the one onEnable saved from the jar.
		assertTrue(new File(folder.getRoot(), "Pistons/config.yml").exists());
		set(0, 64, -2, 33, 2);
		set(0, 64, -3, 49, 0);
		set(0, 64, 2, 33, 3);
		set(0, 64, 3, 1, 0);
		power(0, 15);
		assertEquals("0:0", get(0, 64, -3));
		assertEquals("49:0", get(0, 64, -4));
		// The default list moves obsidian but not id 1 next to the data 3 piston, which faces +z.
		assertEquals("1:0", get(0, 64, 3));
		assertEquals("0:0", get(0, 64, 4));
	}

	@Test
	public void configInTheDataFolderMovesTheBlocksItLists() throws Exception {
		load("blocks:\n- '1'\n");
		set(0, 64, -2, 29, 2);
		set(0, 64, -3, 1, 0);
		power(0, 15);
		assertEquals("1:0", get(0, 64, -4));
		set(0, 64, -2, 29, 10);
		set(0, 64, -3, 34, 2);
		// The extension overwrites z -3 while the pushed id 1 block sits at z -4; retracting pulls
		// it back to z -3.
		power(15, 0);
		assertEquals("29:2", get(0, 64, -2));
		assertEquals("1:0", get(0, 64, -3));
		assertEquals("0:0", get(0, 64, -4));
	}

	@Test
	public void emptyListMovesNothing() throws Exception {
		// getBlocks then returns an empty list, so no id qualifies to move.
		load("blocks: []\n");
		set(0, 64, -2, 33, 2);
		set(0, 64, -3, 49, 0);
		power(0, 15);
		assertEquals("49:0", get(0, 64, -3));
	}

	@Test
	public void entryThatIsNotANumberEndsTheHandlerAndChangesNothing() throws Exception {
		load("blocks:\n- obsidian\n- '49'\n");
		set(0, 64, -2, 33, 2);
		set(0, 64, -3, 49, 0);
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream stderr = System.err;
		// callEvent catches the listener's exception and prints it to System.err, so stderr is
		// swapped here to capture it and is restored in finally.
		System.setErr(new PrintStream(err, true));
		try {
			power(0, 15);
		} finally {
			System.setErr(stderr);
		}
		assertTrue(err.toString().contains("java.lang.NumberFormatException"));
		// The obsidian stays even though '49' follows the bad entry, so the failed parse ends the
		// handler before any block moves.
		assertEquals("49:0", get(0, 64, -3));
		assertEquals("0:0", get(0, 64, -4));
	}

	@Test
	public void blockedVerticalPushLeavesTheBlock() throws Exception {
		load(null);
		set(2, 64, 0, 33, 1);
		set(2, 65, 0, 49, 0);
		set(2, 66, 0, 1, 0);
		set(0, 64, -2, 33, 0);
		set(0, 63, -2, 49, 0);
		set(0, 62, -2, 1, 0);
		power(0, 15);
		assertEquals("49:0", get(2, 65, 0));
		assertEquals("49:0", get(0, 63, -2));
	}

	@Test
	public void verticalPullNeedsTheExtensionBetween() throws Exception {
		load(null);
		set(0, 64, -2, 29, 9);
		set(0, 65, -2, 34, 1);
		set(0, 66, -2, 49, 0);
		set(2, 64, 0, 29, 2);
		set(2, 65, 0, 1, 0);
		set(2, 66, 0, 49, 0);
		set(2, 63, 0, 1, 0);
		set(2, 62, 0, 49, 0);
		power(15, 0);
		assertEquals("29:1", get(0, 64, -2));
		assertEquals("49:0", get(0, 65, -2));
		assertEquals("0:0", get(0, 66, -2));
		assertEquals("29:2", get(2, 64, 0));
		assertEquals("1:0", get(2, 65, 0));
		assertEquals("1:0", get(2, 63, 0));
	}
}
