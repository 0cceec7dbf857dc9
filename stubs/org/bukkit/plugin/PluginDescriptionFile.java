// Bukkit API stand-in.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
	private final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream in)
	{
		yaml = new Yaml().load(in);
	}

	public String getName()
	{
		return (String) yaml.get("name");
	}

	public String getVersion()
	{
		return String.valueOf(yaml.get("version"));
	}

	/**
	 * Reads only the single author key, while Bukkit also merges the authors list.
	 */
	public List<String> getAuthors()
	{
		return Collections.singletonList((String) yaml.get("author"));
	}

	public String getWebsite()
	{
		return (String) yaml.get("website");
	}

	public String getMain()
	{
		return (String) yaml.get("main");
	}

	public Map<String, Object> getCommands()
	{
		return (Map<String, Object>) yaml.get("commands");
	}
}
