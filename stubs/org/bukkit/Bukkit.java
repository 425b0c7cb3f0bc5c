// Stand-in for Bukkit's Bukkit
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit
{
	static PluginManager pluginManager = new PluginManager();
	static Map<String, Player> players = new HashMap<String, Player>();

	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public static Player getPlayer(String name)
	{
		return players.get(name.toLowerCase());
	}
}
