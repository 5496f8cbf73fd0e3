package com.evrenor.FireWorks;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

/**
 * Cancels End portal trips that start next to open air. The temporary light blocks from TorchLight
 * always have air to their north, so they are caught here.
 */
public class PortalCheck implements Listener{
	private FireWorks plugin;
	
	public PortalCheck(FireWorks plugin) {
		this.plugin = plugin;
	}

	/**
	 * Stops players from being sent to the End by the temporary end portal light blocks.
	 */
	@EventHandler
	public void onPlayerPortalEvent(PlayerPortalEvent event) {
		Player p = event.getPlayer();
    Location loc = event.getFrom().clone();// A copy, so the entered block below is read unshifted.
    // The move is always one block east, whatever is there.
    loc.setX(loc.getX() + 1);// Shift one block east, out of the portal block.
    
    Block b = event.getFrom().getBlock();
    
    Block eastBlock = b.getRelative(BlockFace.EAST);// This is for testing if there are blocks still next to the block entered.
    Block westBlock = b.getRelative(BlockFace.WEST);
    Block southBlock = b.getRelative(BlockFace.SOUTH);
    Block northBlock = b.getRelative(BlockFace.NORTH);
    
    PlayerTeleportEvent.TeleportCause source = event.getCause();
    
    if(source == PlayerTeleportEvent.TeleportCause.END_PORTAL){
    	// Any air on one of the four horizontal sides is enough to cancel. A portal block enclosed
    	// on all four sides lets the player through.
    	if(eastBlock.getTypeId() == 0 || southBlock.getTypeId() == 0 || northBlock.getTypeId() == 0 || westBlock.getTypeId() == 0){    	
    		event.setCancelled(true);// Kill the event
    		p.teleport(loc); //Move the player out of the portal.
    	} 
    }}
}
