// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file)
	{
		this.file = file;
		try
		{
			if (file.exists())
				values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void save()
	{
		file.getParentFile().mkdirs();
		try
		{
			Files.write(file.toPath(), new Yaml().dump(values).getBytes());
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void createSection(String path)
	{
		values.put(path, new LinkedHashMap<>());
	}

	public void set(String path, Object value)
	{
		values.put(path, value);
	}

	/**
	 * Paths are flat keys here, while Bukkit splits dotted paths into nested sections.
	 */
	public Object get(String path)
	{
		return values.get(path);
	}

	public FileConfiguration options()
	{
		return this;
	}

	/**
	 * Fixed false, while Bukkit returns the stored setting.
	 */
	public boolean copyDefaults()
	{
		return false;
	}
}
