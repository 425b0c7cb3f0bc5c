// Stand-in for Bukkit's Bukkit and for the server
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import dev.dejvokep.boostedyaml.YamlDocument;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit
{
	static PluginManager pluginManager;
	static HashMap<String, Player> players;

	public static PluginManager getPluginManager()
	{
		return pluginManager;
	}

	/**
	 * Exact, case-insensitive lookup only; Bukkit also matches a name prefix.
	 */
	public static Player getPlayer(String name)
	{
		return players.get(name.toLowerCase());
	}

	/**
	 * Bukkit has no main; this one enables the plugin, then replays each argument after the first
	 * (the data root) as a join, op or player command line.
	 */
	public static void main(String[] args) throws Exception
	{
		pluginManager = new PluginManager();
		players = new HashMap<String, Player>();
		YamlDocument description = YamlDocument.create(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).newInstance();
		plugin.dataFolder = new File(args[0], description.getString("name"));
		plugin.onEnable();
		for(String line : Arrays.copyOfRange(args, 1, args.length))
		{
			String[] words = line.split(" ");
			if(words[0].equals("join"))
			{
				players.put(words[1].toLowerCase(), new Player(words[1]));
				pluginManager.callEvent(new PlayerJoinEvent(getPlayer(words[1])));
			}else if(words[0].equals("op"))
			{
				getPlayer(words[1]).op = true;
			}else{
				Player player = getPlayer(words[0]);
				PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line.substring(words[0].length() + 1));
				pluginManager.callEvent(event);
				String label = words[1].substring(1);
				String name = label.toLowerCase();
				String command = "commands." + name;
				if(!event.isCancelled() && description.contains(command) && !plugin.onCommand(player, new Command(name), label, Arrays.copyOfRange(words, 2, words.length)))
				{
					player.sendMessage(description.getString(command + ".usage").replace("<command>", label));
				}
			}
		}
	}
}
