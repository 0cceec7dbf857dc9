/*
 * Drives the plugin through the stub server with scripted player lines and checks both the console
 * output and the saved config. Each test passes lines to run, which captures stdout, strips colour
 * codes and appends the contents of JPM/config.yml from the test's temporary folder. The second
 * test calls run twice on the same folder, so the name pairs saved by the first session must be
 * loaded again after the restart.
 */
package me.Jaldelin.bukkit;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class mainTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String run(String... lines) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		new Server().run(new Scanner(String.join("\n", lines)), folder.getRoot());
		// The pattern removes each section sign together with the character after it, so ChatColor
		// prefixes vanish; config.yml must exist after the run or readAllBytes throws.
		return out.toString("UTF-8").replaceAll("\u00A7.", "") + new String(Files.readAllBytes(folder.getRoot().toPath().resolve("JPM/config.yml")));
	}

	@Test
	public void enableAndDisable() throws Exception
	{
		StringBuilder log = new StringBuilder();
		Logger logger = Logger.getLogger("Minecraft");
		// append never returns null, so the filter always passes records on; it only collects each
		// message, and the assertion joins them with no separators.
		logger.setFilter(record -> log.append(record.getMessage()) != null);
		assertEquals("{}\n", run("stop"));
		logger.setFilter(null);
		assertEquals("[JPM] Enabled v1.0[JPM] Disabled v1.0", log.toString());
	}

	@Test
	public void pmThenReplyAfterRestart() throws Exception
	{
		assertEquals("[A] [PM] From: S\n[A] Message: hi\n[S] Message to A has been sent!\n{A: S, S: A}\n",
				run("join S JPM.pm", "join A JPM.receive", "S /pm A hi"));
		assertEquals("[S] [PM] From: A\n[S] Message: yo\n[A] Message to S has been sent!\n{A: S, S: A}\n",
				run("join S JPM.receive", "join A op", "A /r yo"));
	}

	@Test
	public void info() throws Exception
	{
		assertEquals("[S] Author:  [Jaldelin]\n[S] Version: 1.0\n[S] Website: http://example.com/jpm\n"
				+ "[S] Error: syntax... /jpm... no arguments...\n{}\n", run("join S JPM.info", "S /jpm x"));
	}

	@Test
	public void errors() throws Exception
	{
		// Removing the error prefix leaves only the message texts to compare.
		assertEquals("syntax... /pm <player> <message>\nplayer not online!\nE does not have receive permissions...\n"
				+ "syntax... /pm <player> <msg>\nplayer not online!\nsyntax... /r <message>\n{}\n",
				run("join S JPM.pm JPM.quickreply", "join E", "S /pm E", "S /pm B hi", "S /pm E hi", "S /pm E hi x", "S /r hi", "S /r")
						.replace("[S] Error: ", ""));
	}
}
