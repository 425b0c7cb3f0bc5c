// Stand-in for Bukkit's PlayerCommandPreprocessEvent
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's class, this stub neither extends PlayerEvent nor implements Cancellable.
 */
public class PlayerCommandPreprocessEvent
{
	Player player;
	String message;
	boolean cancelled;

	public PlayerCommandPreprocessEvent(Player player, String message)
	{
		this.player = player;
		this.message = message;
	}

	public Player getPlayer()
	{
		return player;
	}

	public String getMessage()
	{
		return message;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}
}
