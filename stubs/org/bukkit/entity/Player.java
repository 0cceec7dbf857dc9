// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final String name;
	private final List<String> permissions;

	public Player(String name, List<String> permissions)
	{
		this.name = name;
		this.permissions = permissions;
	}

	public String getName()
	{
		return name;
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	public boolean isOp()
	{
		return permissions.contains("op");
	}

	/**
	 * Only the nodes listed at join count, while Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String node)
	{
		return permissions.contains(node);
	}

	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}
}
