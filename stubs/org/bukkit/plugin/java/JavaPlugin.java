// Stand-in for Bukkit's JavaPlugin
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import dev.dejvokep.boostedyaml.YamlDocument;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin
{
	public File dataFolder;
	YamlDocument config;

	public void onEnable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		return false;
	}

	public YamlDocument getConfig()
	{
		try
		{
			if(config == null)
			{
				config = YamlDocument.create(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
			}
			return config;
		}catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * Only loads the config; Bukkit writes config.yml from the jar when absent.
	 */
	public void saveDefaultConfig()
	{
		getConfig();
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save();
		}catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void reloadConfig()
	{
		config = null;
	}
}
