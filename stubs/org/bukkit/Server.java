// Minecraft server stand-in: runs the plugin; typed lines play its players.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
	private final TreeMap<String, Player> players = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * The lookup is an exact name match that ignores case, while Bukkit's getPlayer also accepts a
	 * unique name prefix.
	 */
	public Player getPlayer(String name)
	{
		return players.get(name);
	}

	public static void main(String[] args) throws Exception
	{
		new Server().run(new Scanner(System.in), new File("plugins"));
	}

	public void run(Scanner lines, File plugins) throws Exception
	{
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
		plugin.init(description, new File(plugins, description.getName()));
		plugin.onEnable();
		for (String line; lines.hasNextLine() && !(line = lines.nextLine()).equals("stop");)
		{
			String[] words = line.split(" ");
			Player player = getPlayer(words[0]);
			if (words[0].equals("join") && words.length > 1)
				players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			else if (player != null && words.length > 1 && words[1].startsWith("/") && description.getCommands().containsKey(words[1].substring(1)))
			{
				if (!plugin.onCommand(player, new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length)))
					player.sendMessage(words[1]);
			}
			else
				System.out.println("Unknown player or command: " + line);
		}
		plugin.onDisable();
	}
}
