// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor
{
	BLUE('9'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	public String toString()
	{
		return "\u00A7" + code;
	}
}
