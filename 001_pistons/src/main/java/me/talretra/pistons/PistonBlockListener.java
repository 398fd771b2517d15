/*
 * Moves obsidian blocks one square at a time when redstone power changes, using pistons found
 * exactly two squares from the block whose current changed. When the current rises, each piston
 * whose stored data matches a facing value for one of six directions shifts the obsidian in front
 * of it one square onward, provided the target square is air or snow. When the current falls to
 * zero, sticky pistons with an extension in front and obsidian beyond it pull the obsidian into
 * the extension's square. Each pulled piston is then rewritten with a fixed data value that the
 * rising-current checks accept, so the same piston can push again. Everything happens inside one
 * handler call, and the world's blocks are the only state the two phases share.
 */
package me.talretra.pistons;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.block.BlockRedstoneEvent;

/**
 * Extends the Bukkit block listener and overrides only the redstone change hook, so every behavior
 * below starts from that single event.
 */
public class PistonBlockListener extends BlockListener {
	public final Pistons plugin;

	/**
	 * Keeps the given plugin in the final field and does no other setup, so the listener holds no
	 * state of its own between events.
	 */
	public PistonBlockListener(final Pistons plugin) {
		this.plugin = plugin;
	}

	/**
	 * Chooses between two phases by comparing currents: a rise runs the push checks, and anything
	 * else reaches the pull checks only when the new current is zero. A drop to a nonzero level
	 * does nothing. Equal currents also fall into the else branch, so with both at zero the pull
	 * checks still run. No check exits early, so several pistons around the changed block can act
	 * in the same call.
	 */
	@Override
	public void onBlockRedstoneChange(final BlockRedstoneEvent event) {
		// Every probe below is an offset from this block. For example, a piston two squares east
		// of it is handled by the east checks, which means the changed block sits two squares west
		// of that piston.
		Block b = event.getBlock();
		/* Rising current: pistons two blocks away push the obsidian in front of them. */
		if (event.getNewCurrent() > event.getOldCurrent()) {
			// East push: a plain or sticky piston two squares east, obsidian three east, and
			// piston data 2. Example: squares 2, 3 and 4 east holding piston, obsidian and air end
			// as piston, air and obsidian.
			if (b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE || b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_BASE) {
				if (b.getRelative(BlockFace.EAST, 3).getType() == Material.OBSIDIAN) {
					Block around = b.getRelative(BlockFace.EAST, 2);
					// Data 2 is the only facing accepted on the east side. The east pull's reset writes
					// the same value back, so a piston reset there can be pushed again.
					if (around.getData() == 2) {
						Block obby = b.getRelative(BlockFace.EAST, 3);
						Block check = obby.getRelative(BlockFace.EAST, 1);
						// Only air or snow may receive the block. Any other block, including
						// another obsidian, stops the move, so a push never shifts a row of
						// blocks.
						if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
							// The old square is cleared and the next one is filled. The two
							// squares always differ, so the order of these two writes does not
							// change the outcome.
							obby.setType(Material.AIR);
							Block set = obby.getRelative(BlockFace.EAST, 1);
							set.setType(Material.OBSIDIAN);
						}
					}
				}
			}

			// West push repeats the east steps with data 3. The two type tests are listed in the
			// opposite order, which gives the same result.
			if (b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (b.getRelative(BlockFace.WEST, 3).getType() == Material.OBSIDIAN) {
					Block around = b.getRelative(BlockFace.WEST, 2);
					if (around.getData() == 3) {
						Block obby = b.getRelative(BlockFace.WEST, 3);
						Block check = obby.getRelative(BlockFace.WEST, 1);
						if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
							obby.setType(Material.AIR);
							Block set = obby.getRelative(BlockFace.WEST, 1);
							set.setType(Material.OBSIDIAN);
						}
					}
				}
			}

			// North push, requiring piston data 4 on the square two north.
			if (b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (b.getRelative(BlockFace.NORTH, 3).getType() == Material.OBSIDIAN) {
					Block around = b.getRelative(BlockFace.NORTH, 2);
					if (around.getData() == 4) {
						Block obby = b.getRelative(BlockFace.NORTH, 3);
						Block check = obby.getRelative(BlockFace.NORTH, 1);
						if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
							obby.setType(Material.AIR);
							Block set = obby.getRelative(BlockFace.NORTH, 1);
							set.setType(Material.OBSIDIAN);
						}
					}
				}
			}

			// South push, requiring piston data 5 on the square two south.
			if (b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (b.getRelative(BlockFace.SOUTH, 3).getType() == Material.OBSIDIAN) {
					Block around = b.getRelative(BlockFace.SOUTH, 2);
					if (around.getData() == 5) {
						Block obby = b.getRelative(BlockFace.SOUTH, 3);
						Block check = obby.getRelative(BlockFace.SOUTH, 1);
						if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
							obby.setType(Material.AIR);
							Block set = obby.getRelative(BlockFace.SOUTH, 1);
							set.setType(Material.OBSIDIAN);
						}
					}
				}
			}

			/* Vertical pistons: data 1 faces up, data 0 faces down. */
			Block southUp = b.getRelative(BlockFace.SOUTH, 2);
			// Upward push probes the same four piston squares again, but it needs data 1 and
			// obsidian directly above the piston. Data 1 and 0 differ from the horizontal values 2
			// to 5, and the push writes never change piston data, so in one call a piston square
			// matches at most one of the horizontal, upward or downward checks.
			if (b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE) {
				// The data tested here is read from southUp, which is the same square as the
				// piston checked on the line above.
				if (southUp.getRelative(BlockFace.UP, 1).getType() == Material.OBSIDIAN && southUp.getData() == 1) {
					Block obby = southUp.getRelative(BlockFace.UP, 1);
					Block check = obby.getRelative(BlockFace.UP, 1);
					if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
						obby.setType(Material.AIR);
						Block set = obby.getRelative(BlockFace.UP, 1);
						set.setType(Material.OBSIDIAN);
					}
				}
			}
			// Upward check for the piston square two west, with the same rules.
			Block westUp = b.getRelative(BlockFace.WEST, 2);
			if (b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (westUp.getRelative(BlockFace.UP, 1).getType() == Material.OBSIDIAN && westUp.getData() == 1) {
					Block obby = westUp.getRelative(BlockFace.UP, 1);
					Block check = obby.getRelative(BlockFace.UP, 1);
					if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
						obby.setType(Material.AIR);
						Block set = obby.getRelative(BlockFace.UP, 1);
						set.setType(Material.OBSIDIAN);
					}
				}
			}
			// Upward check for the piston square two east. The north check follows with identical
			// logic.
			Block eastUp = b.getRelative(BlockFace.EAST, 2);
			if (b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (eastUp.getRelative(BlockFace.UP, 1).getType() == Material.OBSIDIAN && eastUp.getData() == 1) {
					Block obby = eastUp.getRelative(BlockFace.UP, 1);
					Block check = obby.getRelative(BlockFace.UP, 1);
					if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
						obby.setType(Material.AIR);
						Block set = obby.getRelative(BlockFace.UP, 1);
						set.setType(Material.OBSIDIAN);
					}
				}
			}
			Block northUp = b.getRelative(BlockFace.NORTH, 2);
			if (b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (northUp.getRelative(BlockFace.UP, 1).getType() == Material.OBSIDIAN && northUp.getData() == 1) {
					Block obby = northUp.getRelative(BlockFace.UP, 1);
					Block check = obby.getRelative(BlockFace.UP, 1);
					if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
						obby.setType(Material.AIR);
						Block set = obby.getRelative(BlockFace.UP, 1);
						set.setType(Material.OBSIDIAN);
					}
				}
			}
			// Downward push needs data 0 and obsidian directly below the piston. Example: a piston
			// at height 64 with obsidian at 63 and air at 62 leaves air at 63 and obsidian at 62.
			Block southDown = b.getRelative(BlockFace.SOUTH, 2);
			if (b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (southDown.getRelative(BlockFace.DOWN, 1).getType() == Material.OBSIDIAN && southDown.getData() == 0) {
					Block obby = southDown.getRelative(BlockFace.DOWN, 1);
					Block check = obby.getRelative(BlockFace.DOWN, 1);
					if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
						obby.setType(Material.AIR);
						Block set = obby.getRelative(BlockFace.DOWN, 1);
						set.setType(Material.OBSIDIAN);
					}
				}
			}
			// Downward check for the piston square two west.
			Block westDown = b.getRelative(BlockFace.WEST, 2);
			if (b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (westDown.getRelative(BlockFace.DOWN, 1).getType() == Material.OBSIDIAN && westDown.getData() == 0) {
					Block obby = westDown.getRelative(BlockFace.DOWN, 1);
					Block check = obby.getRelative(BlockFace.DOWN, 1);
					if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
						obby.setType(Material.AIR);
						Block set = obby.getRelative(BlockFace.DOWN, 1);
						set.setType(Material.OBSIDIAN);
					}
				}
			}
			// Downward check for the piston square two east.
			Block eastDown = b.getRelative(BlockFace.EAST, 2);
			if (b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (eastDown.getRelative(BlockFace.DOWN, 1).getType() == Material.OBSIDIAN && eastDown.getData() == 0) {
					Block obby = eastDown.getRelative(BlockFace.DOWN, 1);
					Block check = obby.getRelative(BlockFace.DOWN, 1);
					if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
						obby.setType(Material.AIR);
						Block set = obby.getRelative(BlockFace.DOWN, 1);
						set.setType(Material.OBSIDIAN);
					}
				}
			}
			// Downward check for the piston square two north, the last of the push checks.
			Block northDown = b.getRelative(BlockFace.NORTH, 2);
			if (b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_BASE || b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE) {
				if (northDown.getRelative(BlockFace.DOWN, 1).getType() == Material.OBSIDIAN && northDown.getData() == 0) {
					Block obby = northDown.getRelative(BlockFace.DOWN, 1);
					Block check = obby.getRelative(BlockFace.DOWN, 1);
					if (check.getType() == Material.AIR || check.getType() == Material.SNOW) {
						obby.setType(Material.AIR);
						Block set = obby.getRelative(BlockFace.DOWN, 1);
						set.setType(Material.OBSIDIAN);
					}
				}
			}
		} else {
			/* Current off: sticky pistons pull the obsidian back and are reset retracted. */
			if (event.getNewCurrent() == 0) {
				// East pull needs a sticky piston two east, its extension three east and obsidian
				// four east. Unlike the push, this check does not read the piston's data, and the
				// rewrite below sets data 2 whatever the piston held before.
				if (b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (b.getRelative(BlockFace.EAST, 3).getType() == Material.PISTON_EXTENSION) {
						if (b.getRelative(BlockFace.EAST, 4).getType() == Material.OBSIDIAN) {
							Block obby = b.getRelative(BlockFace.EAST, 4);
							// Example: squares 2, 3 and 4 east holding sticky piston, extension
							// and obsidian end as rewritten piston, obsidian and air, so the
							// obsidian ends up one square closer.
							Block set = b.getRelative(BlockFace.EAST, 3);
							Block replace = b.getRelative(BlockFace.EAST, 2);
							obby.setType(Material.AIR);
							// The piston square is cleared before it is rewritten below, so the
							// block is placed fresh with the chosen data.
							replace.setType(Material.AIR);
							// Writing obsidian into the extension's square also removes the
							// extension, so no separate clearing step is needed for it.
							set.setType(Material.OBSIDIAN);
							// The id is written with data 2, which is the east facing accepted by the
							// push. The final argument asks the server to apply physics to the new
							// block.
							replace.setTypeIdAndData(29, (byte) 2, true);
						}
					}
				}

				// West pull, which rewrites the piston with data 3.
				if (b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (b.getRelative(BlockFace.WEST, 3).getType() == Material.PISTON_EXTENSION) {
						if (b.getRelative(BlockFace.WEST, 4).getType() == Material.OBSIDIAN) {
							Block obby = b.getRelative(BlockFace.WEST, 4);
							Block set = b.getRelative(BlockFace.WEST, 3);
							Block replace = b.getRelative(BlockFace.WEST, 2);
							obby.setType(Material.AIR);
							replace.setType(Material.AIR);
							set.setType(Material.OBSIDIAN);
							// Data 3 matches the west facing accepted by the push.
							replace.setTypeIdAndData(29, (byte) 3, true);
						}
					}
				}

				// North pull, which rewrites the piston with data 4.
				if (b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (b.getRelative(BlockFace.NORTH, 3).getType() == Material.PISTON_EXTENSION) {
						if (b.getRelative(BlockFace.NORTH, 4).getType() == Material.OBSIDIAN) {
							Block obby = b.getRelative(BlockFace.NORTH, 4);
							Block set = b.getRelative(BlockFace.NORTH, 3);
							Block replace = b.getRelative(BlockFace.NORTH, 2);
							obby.setType(Material.AIR);
							replace.setType(Material.AIR);
							set.setType(Material.OBSIDIAN);
							// Data 4 matches the north facing accepted by the push.
							replace.setTypeIdAndData(29, (byte) 4, true);
						}
					}
				}

				// South pull, which rewrites the piston with data 5. Each horizontal pull writes
				// the same data value that its direction's push checks for.
				if (b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (b.getRelative(BlockFace.SOUTH, 3).getType() == Material.PISTON_EXTENSION) {
						if (b.getRelative(BlockFace.SOUTH, 4).getType() == Material.OBSIDIAN) {
							Block obby = b.getRelative(BlockFace.SOUTH, 4);
							Block set = b.getRelative(BlockFace.SOUTH, 3);
							Block replace = b.getRelative(BlockFace.SOUTH, 2);
							obby.setType(Material.AIR);
							replace.setType(Material.AIR);
							set.setType(Material.OBSIDIAN);
							// Data 5 matches the south facing accepted by the push.
							replace.setTypeIdAndData(29, (byte) 5, true);
						}
					}
				}

				// Upward pull on the square two south: the piston data is not checked, and it is
				// always rewritten to 1.
				Block southUp = b.getRelative(BlockFace.SOUTH, 2);
				if (b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE) {
					// Vertical retraction requires obsidian two blocks above and, as in the
					// horizontal case, the extension in the square between, which is overwritten.
					if (southUp.getRelative(BlockFace.UP, 2).getType() == Material.OBSIDIAN && southUp.getRelative(BlockFace.UP, 1).getType() == Material.PISTON_EXTENSION) {
						Block obby = southUp.getRelative(BlockFace.UP, 2);
						Block set = southUp.getRelative(BlockFace.UP, 1);
						// fix and set name the same square, one above the piston, so that square
						// is set to air and at once overwritten with obsidian.
						Block fix = southUp.getRelative(BlockFace.UP);
						fix.setType(Material.AIR);
						set.setType(Material.OBSIDIAN);
						// replace is the piston square, looked up again from the changed block. As
						// in the horizontal pulls, it is cleared and then rewritten.
						Block replace = b.getRelative(BlockFace.SOUTH, 2);
						// The obsidian's old square, two above the piston, is emptied only after
						// the new square is filled. The two squares are distinct, so the block is
						// never lost.
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						// After this the piston faces up with data 1, so a later rising current
						// can push again through the upward push check.
						replace.setTypeIdAndData(29, (byte) 1, true);
					}
				}
				// West upward pull repeats this same sequence on its own piston square.
				Block westUp = b.getRelative(BlockFace.WEST, 2);
				if (b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (westUp.getRelative(BlockFace.UP, 2).getType() == Material.OBSIDIAN && westUp.getRelative(BlockFace.UP, 1).getType() == Material.PISTON_EXTENSION) {
						Block obby = westUp.getRelative(BlockFace.UP, 2);
						Block set = westUp.getRelative(BlockFace.UP, 1);
						Block fix = westUp.getRelative(BlockFace.UP);
						fix.setType(Material.AIR);
						set.setType(Material.OBSIDIAN);
						Block replace = b.getRelative(BlockFace.WEST, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 1, true);
					}
				}
				// East upward pull, the same sequence again.
				Block eastUp = b.getRelative(BlockFace.EAST, 2);
				if (b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (eastUp.getRelative(BlockFace.UP, 2).getType() == Material.OBSIDIAN && eastUp.getRelative(BlockFace.UP, 1).getType() == Material.PISTON_EXTENSION) {
						Block obby = eastUp.getRelative(BlockFace.UP, 2);
						Block set = eastUp.getRelative(BlockFace.UP, 1);
						Block fix = eastUp.getRelative(BlockFace.UP);
						fix.setType(Material.AIR);
						set.setType(Material.OBSIDIAN);
						Block replace = b.getRelative(BlockFace.EAST, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 1, true);
					}
				}
				// North upward pull, the same sequence again.
				Block northUp = b.getRelative(BlockFace.NORTH, 2);
				if (b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (northUp.getRelative(BlockFace.UP, 2).getType() == Material.OBSIDIAN && northUp.getRelative(BlockFace.UP, 1).getType() == Material.PISTON_EXTENSION) {
						Block obby = northUp.getRelative(BlockFace.UP, 2);
						Block set = northUp.getRelative(BlockFace.UP, 1);
						Block fix = northUp.getRelative(BlockFace.UP);
						fix.setType(Material.AIR);
						set.setType(Material.OBSIDIAN);
						Block replace = b.getRelative(BlockFace.NORTH, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 1, true);
					}
				}
				// Downward pull needs the extension one below the piston and obsidian two below.
				// Afterwards the obsidian sits one below the piston, and the piston has data 0.
				Block southDown = b.getRelative(BlockFace.SOUTH, 2);
				if (b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (southDown.getRelative(BlockFace.DOWN, 2).getType() == Material.OBSIDIAN && southDown.getRelative(BlockFace.DOWN, 1).getType() == Material.PISTON_EXTENSION) {
						Block obby = southDown.getRelative(BlockFace.DOWN, 2);
						Block set = southDown.getRelative(BlockFace.DOWN, 1);
						// Here the piston block itself is cleared, not the square below it. It is
						// then rewritten through replace with data 0.
						southDown.setType(Material.AIR);
						set.setType(Material.OBSIDIAN);
						// replace is the same block as southDown, so the piston square is cleared
						// a second time before the rewrite.
						Block replace = b.getRelative(BlockFace.SOUTH, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						// Data 0 matches the downward push check.
						replace.setTypeIdAndData(29, (byte) 0, true);
					}
				}
				// West downward pull follows the same steps as the south one.
				Block westDown = b.getRelative(BlockFace.WEST, 2);
				if (b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (westDown.getRelative(BlockFace.DOWN, 2).getType() == Material.OBSIDIAN && westDown.getRelative(BlockFace.DOWN, 1).getType() == Material.PISTON_EXTENSION) {
						Block obby = westDown.getRelative(BlockFace.DOWN, 2);
						Block set = westDown.getRelative(BlockFace.DOWN, 1);
						westDown.setType(Material.AIR);
						set.setType(Material.OBSIDIAN);
						Block replace = b.getRelative(BlockFace.WEST, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 0, true);
					}
				}
				// East downward pull follows the same steps.
				Block eastDown = b.getRelative(BlockFace.EAST, 2);
				if (b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (eastDown.getRelative(BlockFace.DOWN, 2).getType() == Material.OBSIDIAN && eastDown.getRelative(BlockFace.DOWN, 1).getType() == Material.PISTON_EXTENSION) {
						Block obby = eastDown.getRelative(BlockFace.DOWN, 2);
						Block set = eastDown.getRelative(BlockFace.DOWN, 1);
						eastDown.setType(Material.AIR);
						set.setType(Material.OBSIDIAN);
						Block replace = b.getRelative(BlockFace.EAST, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 0, true);
					}
				}
				// North downward pull follows the same steps and is the last check in the handler.
				Block northDown = b.getRelative(BlockFace.NORTH, 2);
				if (b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE) {
					if (northDown.getRelative(BlockFace.DOWN, 2).getType() == Material.OBSIDIAN && northDown.getRelative(BlockFace.DOWN, 1).getType() == Material.PISTON_EXTENSION) {
						Block obby = northDown.getRelative(BlockFace.DOWN, 2);
						Block set = northDown.getRelative(BlockFace.DOWN, 1);
						northDown.setType(Material.AIR);
						set.setType(Material.OBSIDIAN);
						Block replace = b.getRelative(BlockFace.NORTH, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 0, true);
					}
				}
			}
		}
	}
}
