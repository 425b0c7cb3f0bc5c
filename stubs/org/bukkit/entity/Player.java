// Stand-in for Bukkit's Player
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	String name;
	public boolean op;

	public Player(String name)
	{
		this.name = name;
	}

	public UUID getUniqueId()
	{
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public void setGameMode(GameMode mode)
	{
		sendMessage("Game mode: " + mode);
	}

	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	/**
	 * Ignores the permission name and returns op, unlike Bukkit.
	 */
	public boolean hasPermission(String permission)
	{
		return op;
	}
}
