// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
	private PluginDescriptionFile description;
	private File dataFolder;
	private FileConfiguration config;

	public void init(PluginDescriptionFile description, File dataFolder)
	{
		this.description = description;
		this.dataFolder = dataFolder;
		reloadConfig();
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public FileConfiguration getConfig()
	{
		return config;
	}

	/**
	 * Write failures throw here, while Bukkit logs them.
	 */
	public void saveConfig()
	{
		config.save();
	}

	public void reloadConfig()
	{
		// No bundled defaults are applied, unlike Bukkit's reload.
		config = new FileConfiguration(new File(dataFolder, "config.yml"));
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		return false;
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}
}
