// Bukkit API stand-in.
package org.bukkit;

/**
 * Bukkit defines many more colours than these six.
 */
public enum ChatColor
{
	BLUE, DARK_RED, GOLD, GRAY, GREEN, RED;

	public String toString()
	{
		return "\u00A7" + "9467ac".charAt(ordinal());
	}
}
