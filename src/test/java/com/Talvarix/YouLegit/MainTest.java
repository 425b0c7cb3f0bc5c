/*
 * Runs two scripted server sessions that share one temporary data folder and checks what players
 * are told: a player made staff in the first run must, on rejoining in the second, be put in
 * spectator mode and refused commands until entering the key shown in the first run.
 */
package com.Talvarix.YouLegit;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The folder root goes first so the stub server uses it as data root, and a second call then
	 * reads what the first saved.
	 */
	String play(String lines) throws Exception
	{
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Bukkit.main((folder.getRoot() + "\n" + lines).split("\n"));
		System.setOut(console);
		return out.toString();
	}

	@Test
	public void staffKeyUnlocksCommandsAfterRestart() throws Exception
	{
		String first = play("join Admin\nop Admin\njoin Helper\nHelper /addstaff Admin\nAdmin /addstaff\nAdmin /addstaff Nobody\nAdmin /addstaff hELPER");
		assertTrue(first.matches("\\[Helper] /addstaff <username>\n\\[Admin] Please do '/addstaff <username>'\n\\[Admin] That is not a valid player!\n.*\n\\[Helper] You are now staff! .*: [0-8]{9}..\n"));
		// The last 12 characters are the 11 matched after ': ' plus the newline, which trim drops;
		// the key must still work upper-cased.
		assertEquals("Game mode: SPECTATOR\nGame mode: SPECTATOR\nPlease Do /YouLegit <key> to activate yourself!\nPlease do /youlegit <secret key>\nWrong!\nYou are now legit! You have access to commands that you had before.\n/addstaff <username>\n",
			play("join Helper\njoin Helper\nHelper /addstaff x\nHelper /youlegit\nHelper /youlegit 1\nHelper /youlegit " + first.substring(first.length() - 12).trim().toUpperCase() + "\nHelper /addstaff x").replace("[Helper] ", ""));
	}
}
