/*
 * Holds staff players in spectator mode with commands blocked until they enter a per-player secret
 * kept in the plugin config. On join, a config entry under Staff.<uuid> puts the player into
 * spectator mode and adds their UUID to the in-memory notLegit list. The command-preprocess
 * handler checks that list and cancels any command label that is not allowed. youlegit removes the
 * UUID when its argument matches the stored secret, while addstaff creates an eleven-character
 * code for an online player, writes it under that player's UUID and saves the config.
 */
package com.Talvarix.YouLegit;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener
{
	/**
	 * Lowercased command labels, slash included, that held staff may still run; onEnable fills it.
	 */
	List<String> allowedCmd = new ArrayList<String>();	
	/**
	 * Kept only in memory, so it starts empty on each enable and is filled again as players join.
	 */
	List<UUID> notLegit = new ArrayList<UUID>();
	
	public void onEnable()
	{
		allowedCmd.add("/youlegit");
		Bukkit.getPluginManager().registerEvents(this, this);
		this.saveDefaultConfig();
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		// Checks the same Staff.<uuid> path that addstaff writes its secret under.
		if(getConfig().contains("Staff." + p.getUniqueId()))
		{
			p.setGameMode(GameMode.SPECTATOR);
			notLegit.add(p.getUniqueId());
		}
	}
	
	@EventHandler
	public void onPlayerCommand(PlayerCommandPreprocessEvent e)
	{
		if(notLegit.contains(e.getPlayer().getUniqueId()))
		{
			// Only the first space-separated word is compared, lowercased, so '/YouLegit 12345'
			// yields '/youlegit'.
			String label = e.getMessage().toLowerCase().split(" ")[0];
			for(String allowed : allowedCmd)
			{
				// The last pass of the loop sets the final cancel flag; with one allowed entry
				// that is the single comparison.
				if(!label.equals(allowed))
				{
					e.getPlayer().sendMessage(ChatColor.RED + "Please Do /YouLegit <key> to activate yourself!");
					e.setCancelled(true);
				}else{
					e.setCancelled(false);
				}
			}
			return;
		}
		else
		{
			return;
		}
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		Player p = (Player) sender;
		if(cmd.getName().equalsIgnoreCase("youlegit"))
		{
			if(args.length == 0)
			{
				p.sendMessage(ChatColor.GREEN + "Please do /youlegit <secret key>");
				return true;
			}
			// equalsIgnoreCase accepts the code's letters in either case; with no stored secret
			// getString returns null and the comparison is false.
			if(args[0].equalsIgnoreCase(getConfig().getString("Staff." + p.getUniqueId() + ".secret")))
			{
				// removeIf drops every copy of the UUID, since each rejoin before verifying adds
				// it again.
				notLegit.removeIf(p.getUniqueId()::equals);
				p.sendMessage(ChatColor.GREEN + "You are now legit! You have access to commands that you had before.");
				return true;
			}else{
				p.sendMessage(ChatColor.RED + "Wrong!");
				return true;
			}
		}
		else if(cmd.getName().equalsIgnoreCase("addstaff") && p.hasPermission("YouLegit.add"))
		{
			if(args.length == 0)
			{
				p.sendMessage(ChatColor.GREEN + "Please do '/addstaff <username>'");
				return true;
			}
			if(args.length == 1)
			{
				Player t = Bukkit.getPlayer(args[0]);
				if(t != null)
				{
					Random rand = new SecureRandom();
					// Each nextInt(9) call gives a digit from 0 to 8.
					int t1 = rand.nextInt(9);
					int t2 = rand.nextInt(9);
					int t3 = rand.nextInt(9);
					int t4 = rand.nextInt(9);
					int t5 = rand.nextInt(9);
					int t6 = rand.nextInt(9);
					int t7 = rand.nextInt(9);
					int t8 = rand.nextInt(9);
					int t9 = rand.nextInt(9);
					int t10 = rand.nextInt(9);
					int t11 = rand.nextInt(9);
					
					String T1s = t1 + "";
					String T2s = t2 + "";
					String T3s = t3 + "";
					String T4s = t4 + "";
					String T5s = t5 + "";
					String T6s = t6 + "";
					String T7s = t7 + "";
					String T8s = t8 + "";
					String T9s = t9 + "";
					String T10s = t10 + "";
					String T11s = t11 + "";
					
					// The last two digits have odd values swapped for letters
					String T10a = T10s.replaceAll("1", "a").replaceAll("3", "c").replaceAll("5", "e").replaceAll("7", "g").replaceAll("9", "j");
					// For example, t10 = 3 and t11 = 3 become 'c' and 'd', so the code ends in
					// 'cd'.
					String T11a = T11s.replaceAll("1", "b").replaceAll("3", "d").replaceAll("5", "f").replaceAll("7", "g").replaceAll("9", "j");
					
					String randomCode = T1s+T2s+T3s+T4s+T5s+T6s+T7s+T8s+T9s+T10a+T11a;
					
					p.sendMessage(ChatColor.GREEN + "All Done! The secret code is: " + randomCode);
					t.sendMessage(ChatColor.GREEN + "You are now staff! Your secret code is ("+ChatColor.RED+"WRITE THIS CODE DONW SOMEWHERE SAFE! YOU NEED TO TYPE IT EVERY TIME YOU LOG ON!"+ChatColor.GREEN+"): " + randomCode);
					// Setting the path replaces any earlier secret for that player, and
					// reloadConfig then reads back the saved file.
					getConfig().set("Staff." + t.getUniqueId() + ".secret", randomCode);
					saveConfig();
					reloadConfig();
				}else{
					p.sendMessage(ChatColor.RED + "That is not a valid player!");
				}
				return true;
			}
		}
		// Returning false makes Bukkit show the command's usage; addstaff without permission or
		// with two or more arguments ends here.
		return false;
	}
}
