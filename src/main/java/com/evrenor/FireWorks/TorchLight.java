package com.evrenor.FireWorks;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

/**
 * Puts a short-lived light block at a firework's burst point and clears it after a delay.
 */
public class TorchLight implements Runnable{
    private FireWorks plugin;
    private Location loc;
    
	public TorchLight(FireWorks plugin, Location loc) {
		this.plugin = plugin;
		this.loc = loc;
		
		Block effectBlock = loc.getWorld().getBlockAt(loc);

        if(effectBlock.getRelative(BlockFace.NORTH).getTypeId() == 0){
        	// The block is placed only where its north side is air and no neighbour is already
        	// one, so adjacent light blocks never merge.
        	if(effectBlock.getRelative(BlockFace.SOUTH).getTypeId() != 119 && effectBlock.getRelative(BlockFace.EAST).getTypeId() != 119 && effectBlock.getRelative(BlockFace.WEST).getTypeId() != 119  ){
	            effectBlock.setTypeId(119);// Place a temporary end portal block as a light source.
        	}
        }
        
		// The removal is scheduled even when no block was placed. 11 ticks is 0.55 seconds.
		Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, this, 11);
		// ^(The plugin used, the task to run, delay in ticks; (1 Tick = (1/20 sec))
	}
	
	@Override
	public void run(){
		Block effectBlock = loc.getWorld().getBlockAt(loc);
		// Whatever block is at loc when this runs becomes air.
		effectBlock.setType(Material.AIR);
	}

}
