package com.evrenor.FireWorks;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Lets players tune a firework sign by right-clicking it.
 */
public class SignAdjust implements Listener {
    private FireWorks plugin;

    public SignAdjust(FireWorks plugin) {
            this.plugin = plugin;
    }
    /**
     * If user right clicks the sign increase the Height parameter by one (wrapping to 1 after 15); if shift+clicks increase the damage parameter w/ a max of 10
     */
	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event){
		// id 63 is a sign post, id 68 a wall sign
		
        Player player = event.getPlayer();// Get the player
        if(event.getAction() == Action.RIGHT_CLICK_BLOCK){         	
        	Block block = event.getClickedBlock();
        	if( block.getTypeId() == 63 || block.getTypeId() == 68 ){
        		// This is the same layout BlockListener fires: sign, then wool or iron, then a
        		// cauldron two blocks above the sign.
        		if(block.getRelative(0, 2, 0).getTypeId() == 118 ) {
    				if(block.getRelative(BlockFace.UP).getType() == Material.WOOL|| block.getRelative(BlockFace.UP).getType() == Material.IRON_BLOCK ){
		        		
        			Sign sign = (Sign) block.getState();
 
 
		        	// Allows user the ability to right click sign and increase / add to the height.
                                               
            		String line1pc = sign.getLine(1);
            		String line2pc = sign.getLine(2);
            		// Both lines are reset even if only one of them is empty.
            		if ( line1pc.isEmpty() || line2pc.isEmpty() )  {
	    		        	String height = "1";// Set a default height if the sign is empty.
	    		        	String power = "1";// Set a default power as well.
    		                sign.setLine(0, "[FireWorks]");// Set line 1 / 0d to [FireWorks].
    		                sign.setLine(1, height);// Set line 2 / 1d with the height.
    		                sign.setLine(2, power);// Set line 3 / 2d with the power number (damage).
    		                sign.setLine(3, " §aAutoFixed");// Line 4 marks the sign as auto-generated.
    		                sign.update();// Write to that block/sign's info.
            		}

	    			String line1s = sign.getLine(1);
	    			String line2s = sign.getLine(2);

    				try
    				{
    					//Test for valid numbers.
    				    Integer.parseInt(line1s);
    				    Integer.parseInt(line2s);
    				}
    				catch(NumberFormatException nfe)
    				{//If the line wasn't numbers.

    					// Reset the numbers of the sign to the length of each line's text.
    					String height = Integer.toString(line1s.length());
    					// For example, "abc" becomes a height of 3. A valid number on the other
    					// line is also replaced by its length.
    					String power = Integer.toString(line2s.length());
    					
    					
    				    sign.setLine(0, "[FireWorks]");// Set line 1 / 0d to [FireWorks].
    	                sign.setLine(1, height);// Set line 2 / 1d with the height.
    	                sign.setLine(2, power);// Set line 3 / 2d with the power number (damage).
    	                sign.setLine(3, " §aAutoFixed");// Line 4 marks the sign as auto-generated.
    	                sign.update();// Write to that block/sign's info.
    	                line1s = sign.getLine(1);// Re-read the fixed lines.
    	                line2s = sign.getLine(2);

    				} 
	    			
	    			if(!player.isSneaking()) {
	    				int line1int = Integer.parseInt(line1s);// Parse Int
	    		    	// Plain clicks cycle the height 1 to 15, and 15 goes back to 1. Values at
	    		    	// or below 0 count up one per click. Any value above 14, including one
	    		    	// typed by hand, goes to 1.
	    		    	if (line1int <= 14){// Height below 15: increase it by one.
	    	                sign.setLine(1, Integer.toString(line1int + 1));// Set line 2 / 1d with the height.
	    	                sign.update();
	    	        	} 
	    	        	if (line1int > 14)// Height past 15: wrap back to 1.
	    	        	{
	    	                sign.setLine(1, Integer.toString(1));// Set line 2 / 1d with the height.
	    	                sign.update();// Write to that block/sign's info.
	    	        	}
	    			}

	        	
		        	// Allows user the ability to shift + right click sign and increase / add to the power level/damage.

	    			if(player.isSneaking()) { 
	    				int line2int = Integer.parseInt(line2s);// Parse Int
	    		    	// Sneak clicks cycle the count 1 to 10. This always stays within the 25
	    		    	// limit BlockListener checks.
	    		    	if (line2int <= 9){// Power below 10: increase it by one.
	    	                sign.setLine(2, Integer.toString(line2int + 1));// Set line 3 / 2d with the power number.
	    	                sign.update();
	    	        	} 
	    	        	if (line2int > 9)// Power past 10: wrap back to 1.
	    	        	{
	    	                sign.setLine(2, Integer.toString(1));// Set line 3 / 2d with the power number.
	    	                sign.update();// Write to that block/sign's info.
	    	        	}
	    			}
    			}
	        }
        }
        }
	        
	}
}
