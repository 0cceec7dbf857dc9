/*
 * Handles three player-only chat commands: /pm sends a one-word private message, /r answers the
 * last partner, and /jpm shows plugin details. Every permission node is built from the plugin's
 * own name plus a suffix, so the nodes follow a rename of the plugin. The plugin config is the
 * shared state: /pm writes a pair of partner entries, and /r reads them back. onEnable saves and
 * reloads that config before any command uses it.
 */
package me.Jaldelin.bukkit;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin
{
	
	public static main plugin;
	/**
	 * Writes to the shared "Minecraft" logger, so enable and disable lines appear in the server
	 * log.
	 */
	public final Logger log = Logger.getLogger("Minecraft");
	
	/**
	 * Each branch checks the label, not the command object, and every path returns true, so the
	 * server never prints its own usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args)
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		// Console senders stop here, because the code below casts to Player and keys the config by
		// player name.
		if (!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED + "Error: players only!");
			return true;
		}
		Player p = (Player)sender;
				
		if (p.hasPermission(pdfFile.getName() + ".pm") || p.hasPermission(pdfFile.getName() + ".*"))
		{
			if (cmd.equalsIgnoreCase("pm"))
			{
				if (args.length < 2)
					p.sendMessage(ChatColor.RED + "Error: syntax... /pm <player> <message>");
				if (args.length == 2)
				{
					Player receiver = p.getServer().getPlayer(args[0]);
					// Only args[1] is sent, so the message is a single word; /pm Bob hi there has
					// three args and gets the syntax error further down.
					String msg = args[1];
						// The message goes through if the receiver has .receive, or the sender has
						// .admin, or either of them has .*.
						if (receiver == null)
							p.sendMessage(ChatColor.RED + "Error: player not online!");
						else if (receiver.hasPermission(pdfFile.getName() + ".receive") || p.hasPermission(pdfFile.getName() + ".admin") || p.hasPermission(pdfFile.getName() + ".*") || receiver.hasPermission(pdfFile.getName() + ".*"))
						{
							receiver.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "PM" + ChatColor.DARK_RED + "] " + ChatColor.GREEN + "From: " + ChatColor.DARK_RED + p.getName());
							receiver.sendMessage(ChatColor.DARK_RED + "Message: " + ChatColor.GREEN + msg);
							p.sendMessage(ChatColor.GREEN + "Message to " + ChatColor.RED + receiver.getName() + ChatColor.GREEN + " has been sent!");
							// Remember both players as each other's reply partner for /r
							this.getConfig().createSection(receiver.getName());
							// Both names are stored as keys pointing at each other. After Ann
							// messages Bob, the config holds Ann: Bob and Bob: Ann, so either of
							// them can use /r.
							this.getConfig().createSection(p.getName());
							this.getConfig().set(p.getName(), receiver.getName());
							this.getConfig().set(receiver.getName(), p.getName());
							// The pair is saved to disk right away, so reply partners survive a
							// restart.
							this.saveConfig();
							this.reloadConfig();
						}
						else
							p.sendMessage(ChatColor.RED + "Error: " + ChatColor.DARK_RED + receiver.getName() + ChatColor.RED + " does not have receive permissions...");
				}
				if (args.length > 2)
					p.sendMessage(ChatColor.RED + "Error: syntax... /pm <player> <msg>");
			}
		}
		
		if (p.hasPermission(pdfFile.getName() + ".quickreply") || p.hasPermission(pdfFile.getName() + ".admin") || p.hasPermission(pdfFile.getName() + ".*") || p.isOp())
		{
			if (cmd.equalsIgnoreCase("r"))
			{
				if (args.length == 1)
				{
					String msg = args[0];
					// This is null for a player who has never sent or received a /pm. The next
					// line then skips the player lookup and reports not online.
					String partner = (String) this.getConfig().get(p.getName());
					Player r = partner == null ? null : Bukkit.getServer().getPlayer(partner);
					if (r == null)
						p.sendMessage(ChatColor.RED + "Error: player not online!");
					else if (r.hasPermission(pdfFile.getName() + ".receive") || r.hasPermission(pdfFile.getName() + ".admin") || r.hasPermission(pdfFile.getName() + ".*") || r.isOp())
					{
						r.sendMessage(ChatColor.DARK_RED + "[" + ChatColor.GOLD + "PM" + ChatColor.DARK_RED + "] " + ChatColor.GREEN + "From: " + ChatColor.DARK_RED + p.getName());
						r.sendMessage(ChatColor.DARK_RED + "Message: " + ChatColor.GREEN + msg);
						p.sendMessage(ChatColor.GREEN + "Message to " + ChatColor.RED + r.getName() + ChatColor.GREEN + " has been sent!");
					}
				}
				if (args.length < 1)
					p.sendMessage(ChatColor.RED + "Error: syntax... /r <message>");
				if (args.length > 1)
					p.sendMessage(ChatColor.RED + "Error: syntax... /r <message>");
			}
		}
		
		if (p.hasPermission(pdfFile.getName() + ".info") || p.hasPermission(pdfFile.getName() + ".*"))
		{
			if (cmd.equalsIgnoreCase("jpm"))
			{
				p.sendMessage(ChatColor.BLUE + "Author:  " + ChatColor.GRAY + pdfFile.getAuthors());
				p.sendMessage(ChatColor.BLUE + "Version: " + ChatColor.GRAY + pdfFile.getVersion());
				p.sendMessage(ChatColor.BLUE + "Website: " + ChatColor.GRAY + pdfFile.getWebsite());
				
				// The info lines are sent even when arguments are given; the syntax error only
				// follows them.
				if (args.length > 0)
					p.sendMessage(ChatColor.RED + "Error: syntax... /jpm... no arguments...");
			}
		}
		
		return true;
	}
	
	public void onDisable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		this.log.info("[" + pdfFile.getName() + "]" + " Disabled v" + pdfFile.getVersion());
		super.onDisable();
	}

	public void onEnable()
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		
		this.log.info("[" + pdfFile.getName() + "]" + " Enabled v" + pdfFile.getVersion());
		this.getConfig().options().copyDefaults();
		// Writes the config file to disk and reads it back, so /pm and /r start from the file's
		// contents.
		this.saveConfig();
		this.reloadConfig();
		
		super.onEnable();
	}

}
