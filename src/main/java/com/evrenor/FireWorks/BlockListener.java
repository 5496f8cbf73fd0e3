package com.evrenor.FireWorks;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;

public class BlockListener implements Listener {
	/**
	 * A central location for all "onEvent...." methods for blocks.
	 */
	private FireWorks plugin;

    public BlockListener(FireWorks plugin) {
            this.plugin = plugin;
    }

	@EventHandler
	public void onBlockRedstoneEvent(BlockRedstoneEvent event){
        int powerLevel = event.getNewCurrent();// Get the new current or powerLevel of the block that changed.
        int oldPowerLevel = event.getOldCurrent();// Get the previous current or powerLevel of the block that changed.
        Block poweredBlock = event.getBlock();// Get the block which was powered.
        // ^- Simplifies much of the following code.
        // Check to see if we need to trigger an explosion.
        if (powerLevel - oldPowerLevel > 0){// If a block was turned on, e.g. through a lever then the newPowerLevel will be higher than oldPowerLevel.

            World world = poweredBlock.getWorld();// Get the current world of the block.
        
            // All 27 offsets are visited, so every face-adjacent firework block fires on the same
            // event. A firework touching several powered blocks fires once for each event that
            // raises one of them.
            for (int z = -1 ; z <= 1 ; ++z ) { 
                for (int x = -1; x <= 1; ++x) { 
                    for (int y = -1 ; y <= 1 ; ++y ) { 
                        // This^ should check all adjacent (touching) blocks for the block that was powered.
                        if( x * x + y * y  + z * z == 1 && poweredBlock.getRelative(x, y, z).getType().equals(Material.WOOL) // A face-adjacent wool block ...
                        || x * x + y * y  + z * z == 1 && poweredBlock.getRelative(x, y, z).getType().equals(Material.IRON_BLOCK)){ // ... or a face-adjacent iron block.
                            // The squared offsets only sum to 1 for the six blocks sharing a face with the powered block,
                            // so the block itself and the diagonal neighbours are skipped.
                            // After this comes the set of blocks around the Wool or IronBlock, which are used in the lines that follow these if's.


                            Block fireworkBlock = poweredBlock.getRelative(x, y, z);
                            // Only the wool branch uses this value, and there it picks the colour.
                            // For iron it is read but ignored.
                            int woolColor = fireworkBlock.getData();

                            int aboveType = fireworkBlock.getRelative(BlockFace.UP).getTypeId(); // above is used to look for the cauldron
                            Block belowBlock = fireworkBlock.getRelative(BlockFace.DOWN);
                            int below = fireworkBlock.getRelative(BlockFace.DOWN).getTypeId();// below is used to look for the sign
                            Location locBelow = fireworkBlock.getRelative(BlockFace.DOWN).getLocation(); // same as above ^

                            if(aboveType == 118){// Only act when a cauldron sits above the block.

                                // When a sign is created here, its height is the new redstone
                                // current and its count is 1.
                                if (below != 68 && below != 63) {// If the block beneath is not a sign, place a sign with default values and write "[FireWorks]" on it.
                                    String height = Integer.toString(powerLevel);
                                    String power = "1";
                                    
                                    // Only air is swapped for glass. Any other block underneath is
                                    // left as it is.
                                    if(belowBlock.getRelative(BlockFace.DOWN).getTypeId() == 0){// Check if the block below the sign is also air.
                                        belowBlock.getRelative(BlockFace.DOWN).setTypeId(20);// If it is replace it with glass, so the sign has something to stand on.
                                    }
                                    
                                    // This overwrites whatever non-sign block was below the
                                    // firework block.
                                    belowBlock.setTypeId(63);// Place a sign post.
                                    
                                    // The cast holds because the block was set to a sign post just
                                    // above.
                                    Sign sign = (Sign) locBelow.getBlock().getState();
                                    sign.setLine(0, "[FireWorks]");// Set line 1 / 0d to [FireWorks].
                                    sign.setLine(1, height);// Set line 2 / 1d with the height.
                                    sign.setLine(2, power);// Set line 3 / 2d with the power number (damage).
                                    sign.setLine(3, " §aAutoFixed");// Line 4 marks the sign as auto-generated.
                                    sign.update();// Write to that block/sign's info.
                                }

                                // below was read before any sign was placed. So a sign created in
                                // the branch above does not fire until the next rising edge.
                                if (below == 68 || below == 63 ){// Check if the block beneath is a sign.

                                    //The following is used to read the signs atributes.
                                    Sign sign = (Sign) locBelow.getBlock().getState();
                                    String line1pc = sign.getLine(1);
                                    String line2pc = sign.getLine(2);

                                    // Both lines are reset even if only one of them is empty.
                                    if (line1pc.isEmpty() || line2pc.isEmpty()) {
                                        String height = "1";
                                        String power = "1";
                                        sign.setLine(0, "[FireWorks]");// Set line 1 / 0d to [FireWorks].
                                        sign.setLine(1, height);// Set line 2 / 1d with the height.
                                        sign.setLine(2, power);// Set line 3 / 2d with the power number (damage).
                                        sign.setLine(3, " §aAutoFixed");// Line 4 marks the sign as auto-generated.
                                        sign.update();// Write to that block/sign's info.
                                    }
                                    // ^ If a line is empty, set the sign with the default values and write FireWorks on it.


                                    String line1s = sign.getLine(1);
                                    String line2s = sign.getLine(2);

                                    // Both lines must parse before the numbers are used. A single
                                    // bad line rewrites both lines from their text lengths.
                                    try {
                                        //Test for valid numbers.
                                        Integer.parseInt(line1s);
                                        Integer.parseInt(line2s);
                                    } catch (NumberFormatException nfe) {//If the line wasn't numbers.

                                        // Reset the numbers of the sign to the length of each line's text.
                                        String height = Integer.toString(line1s.length());
                                        String power = Integer.toString(line2s.length());

                                        sign.setLine(0, "[FireWorks]");// Set line 1 / 0d to [FireWorks].
                                        sign.setLine(1, height);// Set line 2 / 1d with the height.
                                        sign.setLine(2, power);// Set line 3 / 2d with the power number (damage).
                                        sign.setLine(3, " §aAutoFixed");// Line 4 marks the sign as auto-generated.
                                        sign.update();// Write to that block/sign's info.
                                        line1s = sign.getLine(1);// Re-read the fixed lines.
                                        line2s = sign.getLine(2);
                                    }

                                    // After the fix-up both lines always parse, because text
                                    // lengths are non-negative integers. Negative values such as
                                    // "-3" still get through.
                                    int line1int = Integer.parseInt(line1s);// Parse Int
                                    int line2int = Integer.parseInt(line2s);// Parse Int

                                    // Iron fireworks only fire for a bounded number of explosions.
                                    if (fireworkBlock.getType() == Material.IRON_BLOCK && line2int <= 25) {
                                        int height = line1int;
                                        int power = line2int;
                                        Location loc2 = fireworkBlock.getLocation();
                                        // For a block at y=64 with height 5, the blasts happen at
                                        // y=73.
                                        loc2.setY(loc2.getY() + height + 4);
                                        for (double count = 0; count < power; ++count) {
                                            // All blasts land on the same spot in the same tick.
                                            world.createExplosion(loc2, 0);
                                        }
                                    }

                                    // Wool fireworks only fire for short, bounded numbers.
                                    if (fireworkBlock.getType() == Material.WOOL && line1s.length() >=1 && line1s.length() <=2 && line1int <= 25 && line2int <= 25) {
                                        int height = line1int;
                                        int power = line2int;
                                        Location loc2 = fireworkBlock.getLocation();
                                        // For a block at y=64 with height 5, the particles appear
                                        // at y=71 and the light at y=72.
                                        loc2.setY(loc2.getY() + height + 2);
                                        Location lightLoc = new Location(loc2.getWorld(), loc2.getX(), loc2.getY() + 1, loc2.getZ());
                                        
                                        // The constructor places the light block and schedules its
                                        // removal, so no reference needs to be kept.
                                        new TorchLight(plugin,lightLoc);
                                        
                                        // The list is rebuilt on every pass, so each pass plays
                                        // the same colours. The count is at most 25, so the double
                                        // counter stays exact.
                                        for (double count = 0; count < power; ++count) {
                                            List<Integer> effects = new ArrayList<Integer>();

                                            // Pick the potion colours for the wool colour.
                                            switch (woolColor) {
                                                case 0:
                                                    //white
                                                    effects.add(10);
                                                    break;
                                                case 1:
                                                    //orange
                                                    effects.add(3);
                                                    break;
                                                case 2:
                                                    //magenta
                                                    effects.add(1);
                                                    break;
                                                case 3:
                                                    //light_blue
                                                    effects.add(0);
                                                    break;
                                                case 4:
                                                    //yellow
                                                    effects.add(3);
                                                    effects.add(4);
                                                    break;
                                                case 5:
                                                    //lime
                                                    effects.add(4);
                                                    break;
                                                case 6:
                                                    //pink
                                                    effects.add(5);
                                                    break;
                                                case 7:
                                                    //gray
                                                    effects.add(8);
                                                    break;
                                                case 8:
                                                    //silver
                                                    effects.add(10);
                                                    break;
                                                case 9:
                                                    //cyan
                                                    effects.add(0);
                                                    effects.add(4);
                                                    break;
                                                case 10:
                                                    //purple
                                                    effects.add(0);
                                                    effects.add(1);
                                                    break;
                                                case 11:
                                                    //blue
                                                    effects.add(0);
                                                    break;
                                                case 12:
                                                    //brown
                                                    effects.add(9);
                                                    effects.add(3);
                                                    break;
                                                case 13:
                                                    //green
                                                    effects.add(2);
                                                    effects.add(4);
                                                    break;
                                                case 14:
                                                    //red
                                                    effects.add(12);
                                                    break;
                                                case 15:
                                                    //black
                                                    effects.add(8);
                                                    break;
                                            }
                                            if (effects.size() > 0) {
                                                for (int i = 0; i < effects.size(); i++) {
                                                    // Every colour plays at the same point. Yellow,
                                                    // cyan, purple, brown and green each play two bursts
                                                    // per pass.
                                                    world.playEffect(loc2, Effect.POTION_BREAK, effects.get(i).intValue());//Play break potion effect

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
	}
}
