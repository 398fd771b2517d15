/*
 * Moves listed blocks one step along with pistons when redstone changes. When a block's current
 * rises, the handler checks for a piston base two blocks away on each horizontal side. If the
 * block just past that base, or directly above or below it, has an id from the plugin's list, and
 * the base's data value matches that direction, the block is moved one step further into air or
 * snow. When the current falls to zero, a sticky base with its extension head next to a listed
 * block pulls that block into the head's place, and the base is rewritten. All state is held in
 * the world and in the plugin's list; the listener stores nothing between events.
 */
package me.talretra.pistons;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;

/**
 * Every branch measures from the block whose current changed. The piston base is always two blocks
 * away horizontally. The moved block is either one step further out on that axis or directly above
 * or below the base.
 */
public class PistonBlockListener implements Listener {


	/**
	 * Owning plugin, used only to read the list of movable block ids; assigned once by the
	 * constructor.
	 */
	Pistons plugin;

	/**
	 * Keeps the plugin instance so each loop below can call getBlocks on it.
	 */
	PistonBlockListener(Pistons instance){
		plugin = instance;
	}

	/**
	 * The suppression covers the numeric type-id and data-value calls that every branch uses to
	 * compare and place blocks.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBlockRedstoneChange(BlockRedstoneEvent event)	{
		// b is the block reporting the current change; every position below is an offset from it,
		// and it is never modified itself.
		Block b = event.getBlock();
		// Only a strict rise takes the push path. A fall to zero takes the pull path in the else
		// branch. Any other change, such as a drop that stays above zero or an unchanged nonzero
		// current, does nothing.
		if(event.getNewCurrent() > event.getOldCurrent()){
			// Push east: a base two east of b, sticky or not, may push the block three east into
			// the space four east. Example: with b at x=10 the base is at x=12, the listed block
			// at x=13 and the destination at x=14.
			if((b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE) || (b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_BASE)){
				// Entries are parsed again on every pass. A non-numeric entry makes parseInt throw
				// NumberFormatException, which ends this call before any later branch runs.
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					// The piston type is tested once, outside the loop; inside it, each id is
					// compared only against the block just past the base.
					if((b.getRelative(BlockFace.EAST, 3).getTypeId() == id)){
						Block around = b.getRelative(BlockFace.EAST, 2);
						// The east push needs base data 2; the west, north and south pushes need
						// 3, 4 and 5. A base whose data does not match this side is left alone.
						if(around.getData() == 2){
							Block obby = b.getRelative(BlockFace.EAST, 3);
							Block check = obby.getRelative(BlockFace.EAST, 1);
							// Air or snow counts as free space, and anything else blocks the move.
							// The old spot is emptied before the destination is written, so snow
							// at the destination is overwritten.
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.EAST, 1);
								// The loop keeps running after a move, so any remaining entries
								// are compared against position three, which now holds air.
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// Same push toward the west, needing base data 3 and a free block four west.
			if((b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((b.getRelative(BlockFace.WEST, 3).getTypeId() == id)){
						Block around = b.getRelative(BlockFace.WEST, 2);
						if(around.getData() == 3){
							Block obby = b.getRelative(BlockFace.WEST, 3);
							Block check = obby.getRelative(BlockFace.WEST, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.WEST, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// Push north, needing base data 4.
			if((b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((b.getRelative(BlockFace.NORTH, 3).getTypeId() == id)){
						Block around = b.getRelative(BlockFace.NORTH, 2);
						if(around.getData() == 4){
							Block obby = b.getRelative(BlockFace.NORTH, 3);
							Block check = obby.getRelative(BlockFace.NORTH, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.NORTH, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// Push south, needing base data 5.
			if((b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((b.getRelative(BlockFace.SOUTH, 3).getTypeId() == id)){
						Block around = b.getRelative(BlockFace.SOUTH, 2);
						if(around.getData() == 5){
							Block obby = b.getRelative(BlockFace.SOUTH, 3);
							Block check = obby.getRelative(BlockFace.SOUTH, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.SOUTH, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// The next four branches reuse the base two blocks away on each side but push the
			// block on top of it upward. They need data 1, which differs from each horizontal
			// value, so on any one side only one push branch can match a given base.
			Block south = b.getRelative(BlockFace.SOUTH, 2);
			if((b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					// Example: with the base at height 64, a listed block at 65 moves to 66 when
					// 66 is air or snow, and 65 becomes air.
					if((south.getRelative(BlockFace.UP, 1).getTypeId() == id)){
						if(south.getData() == 1){
							Block obby = south.getRelative(BlockFace.UP, 1);
							Block check = obby.getRelative(BlockFace.UP, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.UP, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// Upward push over the base two blocks west, with the same data and free-space tests.
			Block west = b.getRelative(BlockFace.WEST, 2);
			if((b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((west.getRelative(BlockFace.UP, 1).getTypeId() == id)){
						if(west.getData() == 1){
							Block obby = west.getRelative(BlockFace.UP, 1);
							Block check = obby.getRelative(BlockFace.UP, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.UP, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// Upward push over the base two blocks east.
			Block east = b.getRelative(BlockFace.EAST, 2);
			if((b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((east.getRelative(BlockFace.UP, 1).getTypeId() == id)){
						if(east.getData() == 1){
							Block obby = east.getRelative(BlockFace.UP, 1);
							Block check = obby.getRelative(BlockFace.UP, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.UP, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// Upward push over the base two blocks north.
			Block north = b.getRelative(BlockFace.NORTH, 2);
			if((b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((north.getRelative(BlockFace.UP, 1).getTypeId() == id)){
						if(north.getData() == 1){
							Block obby = north.getRelative(BlockFace.UP, 1);
							Block check = obby.getRelative(BlockFace.UP, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.UP, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}


			// The last four push branches move the block under the base downward and need data 0.
			// The block two below the base must be air or snow.
			Block southLower = b.getRelative(BlockFace.SOUTH, 2);
			if((b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((southLower.getRelative(BlockFace.DOWN, 1).getTypeId() == id)){	
						if(southLower.getData() == 0){
							Block obby = southLower.getRelative(BlockFace.DOWN, 1);
							Block check = obby.getRelative(BlockFace.DOWN, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.DOWN, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// Downward push under the base two blocks west.
			Block westLower = b.getRelative(BlockFace.WEST, 2);
			if((b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((westLower.getRelative(BlockFace.DOWN, 1).getTypeId() == id)){	
						if(westLower.getData() == 0){
							Block obby = westLower.getRelative(BlockFace.DOWN, 1);
							Block check = obby.getRelative(BlockFace.DOWN, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.DOWN, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// Downward push under the base two blocks east.
			Block eastLower = b.getRelative(BlockFace.EAST, 2);
			if((b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((eastLower.getRelative(BlockFace.DOWN, 1).getTypeId() == id)){
						if(eastLower.getData() == 0){
							Block obby = eastLower.getRelative(BlockFace.DOWN, 1);
							Block check = obby.getRelative(BlockFace.DOWN, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.DOWN, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
			// Downward push under the base two blocks north.
			Block northLower = b.getRelative(BlockFace.NORTH, 2);
			if((b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_BASE) || (b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((northLower.getRelative(BlockFace.DOWN, 1).getTypeId() == id)){
						if(northLower.getData() == 0){
							Block obby = northLower.getRelative(BlockFace.DOWN, 1);
							Block check = obby.getRelative(BlockFace.DOWN, 1);
							if((check.getType() == Material.AIR) || (check.getType() == Material.SNOW)){
								obby.setType(Material.AIR);
								Block set = obby.getRelative(BlockFace.DOWN, 1);
								set.setTypeId(id);
							}
						}
					}
				}
			}
		} else if(event.getNewCurrent() == 0){
			// Reached only when the current did not rise and is now zero, so a repeated
			// zero-to-zero event also lands here. Pull east: a sticky base two east of b, with its
			// extension three east and a listed block four east, pulls that block into the
			// extension's place.
			if((b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE) && (b.getRelative(BlockFace.EAST, 3).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((b.getRelative(BlockFace.EAST, 4).getTypeId() == id)){
						Block obby = b.getRelative(BlockFace.EAST, 4);
						Block set = b.getRelative(BlockFace.EAST, 3);
						Block replace = b.getRelative(BlockFace.EAST, 2);
						// The pulled block's old spot is emptied first, then the base. The head
						// position then takes the id, which replaces the extension. Last, the base
						// is rebuilt as type id 29 with data 2, the value the east push needs,
						// with physics applied.
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						set.setTypeId(id);
						replace.setTypeIdAndData(29, (byte) 2, true);
					}
				}
			}
			// Pull toward the west, rebuilding the base with data 3.
			if((b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE) && (b.getRelative(BlockFace.WEST, 3).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((b.getRelative(BlockFace.WEST, 4).getTypeId() == id)){
						Block obby = b.getRelative(BlockFace.WEST, 4);
						Block set = b.getRelative(BlockFace.WEST, 3);
						Block replace = b.getRelative(BlockFace.WEST, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						set.setTypeId(id);
						replace.setTypeIdAndData(29, (byte) 3, true);
					}
				}
			}
			// Pull from the north, rebuilding the base with data 4.
			if((b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE) && (b.getRelative(BlockFace.NORTH, 3).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((b.getRelative(BlockFace.NORTH, 4).getTypeId() == id)){
						Block obby = b.getRelative(BlockFace.NORTH, 4);
						Block set = b.getRelative(BlockFace.NORTH, 3);
						Block replace = b.getRelative(BlockFace.NORTH, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						set.setTypeId(id);
						replace.setTypeIdAndData(29, (byte) 4, true);
					}
				}
			}
			// Pull from the south, rebuilding the base with data 5.
			if((b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE) && (b.getRelative(BlockFace.SOUTH, 3).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((b.getRelative(BlockFace.SOUTH, 4).getTypeId() == id)){
						Block obby = b.getRelative(BlockFace.SOUTH, 4);
						Block set = b.getRelative(BlockFace.SOUTH, 3);
						Block replace = b.getRelative(BlockFace.SOUTH, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						set.setTypeId(id);
						replace.setTypeIdAndData(29, (byte) 5, true);
					}
				}
			}
			Block south = b.getRelative(BlockFace.SOUTH, 2);
			// The vertical pull branches test that the base is sticky and that its extension head
			// stands between it and the matching id, as the horizontal ones do.
			if((b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE) && (south.getRelative(BlockFace.UP, 1).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((south.getRelative(BlockFace.UP, 2).getTypeId() == id)){
						Block obby = south.getRelative(BlockFace.UP, 2);
						Block set = south.getRelative(BlockFace.UP, 1);
						// fix and set both name the block directly above the base, so that spot is
						// emptied and then given the id. After that, the block two above is
						// cleared and the base is rebuilt as id 29 with data 1, the value the
						// upward push needs.
						Block fix = south.getRelative(BlockFace.UP);
						fix.setType(Material.AIR);
						set.setTypeId(id);
						Block replace = b.getRelative(BlockFace.SOUTH, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 1, true);
					}
				}
			}
			// Upward pull over the base two blocks west, with the same write order.
			Block west = b.getRelative(BlockFace.WEST, 2);
			if((b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE) && (west.getRelative(BlockFace.UP, 1).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((west.getRelative(BlockFace.UP, 2).getTypeId() == id)){
						Block obby = west.getRelative(BlockFace.UP, 2);
						Block set = west.getRelative(BlockFace.UP, 1);
						Block fix = west.getRelative(BlockFace.UP);
						fix.setType(Material.AIR);
						set.setTypeId(id);
						Block replace = b.getRelative(BlockFace.WEST, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 1, true);
					}
				}
			}
			// Upward pull over the base two blocks east.
			Block east = b.getRelative(BlockFace.EAST, 2);
			if((b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE) && (east.getRelative(BlockFace.UP, 1).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((east.getRelative(BlockFace.UP, 2).getTypeId() == id)){
						Block obby = east.getRelative(BlockFace.UP, 2);
						Block set = east.getRelative(BlockFace.UP, 1);
						Block fix = east.getRelative(BlockFace.UP);
						fix.setType(Material.AIR);
						set.setTypeId(id);
						Block replace = b.getRelative(BlockFace.EAST, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 1, true);
					}
				}
			}
			// Upward pull over the base two blocks north.
			Block north = b.getRelative(BlockFace.NORTH, 2);
			if((b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE) && (north.getRelative(BlockFace.UP, 1).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((north.getRelative(BlockFace.UP, 2).getTypeId() == id)){
						Block obby = north.getRelative(BlockFace.UP, 2);
						Block set = north.getRelative(BlockFace.UP, 1);
						Block fix = north.getRelative(BlockFace.UP);
						fix.setType(Material.AIR);
						set.setTypeId(id);
						Block replace = b.getRelative(BlockFace.NORTH, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 1, true);
					}
				}
			}
			// The downward pulls look below the base: the extension one below and the listed block
			// two below.
			Block southLower = b.getRelative(BlockFace.SOUTH, 2);
			if((b.getRelative(BlockFace.SOUTH, 2).getType() == Material.PISTON_STICKY_BASE) && (southLower.getRelative(BlockFace.DOWN, 1).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((southLower.getRelative(BlockFace.DOWN, 2).getTypeId() == id)){
						Block obby = southLower.getRelative(BlockFace.DOWN, 2);
						Block set = southLower.getRelative(BlockFace.DOWN, 1);
						// southLower is the base position itself, so the base is emptied here
						// before the head takes the id. It is emptied again through replace and
						// then rebuilt as id 29 with data 0, the value the downward push needs.
						southLower.setType(Material.AIR);
						set.setTypeId(id);
						Block replace = b.getRelative(BlockFace.SOUTH, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 0, true);
					}
				}
			}
			// Downward pull under the base two blocks west, in the same order.
			Block westLower = b.getRelative(BlockFace.WEST, 2);
			if((b.getRelative(BlockFace.WEST, 2).getType() == Material.PISTON_STICKY_BASE) && (westLower.getRelative(BlockFace.DOWN, 1).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((westLower.getRelative(BlockFace.DOWN, 2).getTypeId() == id)){
						Block obby = westLower.getRelative(BlockFace.DOWN, 2);
						Block set = westLower.getRelative(BlockFace.DOWN, 1);
						westLower.setType(Material.AIR);
						set.setTypeId(id);
						Block replace = b.getRelative(BlockFace.WEST, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 0, true);
					}
				}
			}
			// Downward pull under the base two blocks east.
			Block eastLower = b.getRelative(BlockFace.EAST, 2);
			if((b.getRelative(BlockFace.EAST, 2).getType() == Material.PISTON_STICKY_BASE) && (eastLower.getRelative(BlockFace.DOWN, 1).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((eastLower.getRelative(BlockFace.DOWN, 2).getTypeId() == id)){
						Block obby = eastLower.getRelative(BlockFace.DOWN, 2);
						Block set = eastLower.getRelative(BlockFace.DOWN, 1);
						eastLower.setType(Material.AIR);
						set.setTypeId(id);
						Block replace = b.getRelative(BlockFace.EAST, 2);
						obby.setType(Material.AIR);
						replace.setType(Material.AIR);
						replace.setTypeIdAndData(29, (byte) 0, true);
					}
				}
			}
			// Downward pull under the base two blocks north; this is the last branch, and the
			// handler returns after it.
			Block northLower = b.getRelative(BlockFace.NORTH, 2);
			if((b.getRelative(BlockFace.NORTH, 2).getType() == Material.PISTON_STICKY_BASE) && (northLower.getRelative(BlockFace.DOWN, 1).getType() == Material.PISTON_EXTENSION)){
				for(String block: plugin.getBlocks()){
					int id = Integer.parseInt(block);
					if((northLower.getRelative(BlockFace.DOWN, 2).getTypeId() == id)){
						Block obby = northLower.getRelative(BlockFace.DOWN, 2);
						Block set = northLower.getRelative(BlockFace.DOWN, 1);
						northLower.setType(Material.AIR);
						set.setTypeId(id);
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
