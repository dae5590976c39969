/*
 * Exercises the plug-in end to end on the stub server: typed lines go to Console.run, standard
 * output is captured, and the expected chat comes from the shipped config.yml with colour codes
 * translated. run() deletes the config on disk, so onEnable writes the shipped one afresh;
 * console() leaves the file as it is, which the last test uses for its own switches. Player state
 * can still be read after a run, until the next run resets the server.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Statistic;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

import console.Console;

/** Each test plays lines on the console host, as typed, and reads what it prints. */
class ConsoleJobsTest {
	private static final Path CONFIG = Paths.get("plugins/WaterSlap/config.yml");

	private static byte[] bundledConfig() throws Exception {
		return Files.readAllBytes(Paths.get(ConsoleJobsTest.class.getResource("/config.yml").toURI()));
	}

	/** A text of the shipped config.yml as a player sees it. */
	private static String text(String key) throws Exception {
		// A key missing from the file gives null and then a NullPointerException, so a misspelt
		// key fails the test instead of matching nothing.
		Map<String, Object> texts = new Yaml().load(new String(bundledConfig(), StandardCharsets.UTF_8));
		return ChatColor.translateAlternateColorCodes('&', texts.get(key).toString());
	}

	/** Starts the console with the shipped config.yml. */
	private static String run(String... lines) throws Exception {
		// Removing the old file keeps edits made by an earlier test out of this run.
		Files.deleteIfExists(CONFIG);
		return console(lines);
	}

	private static String console(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// The stub players print their messages, so the captured output is all the test sees;
		// UTF-8 keeps the § signs intact.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Console.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		} finally {
			// Restored in finally, so a failing run does not leave later output captured.
			System.setOut(stdout);
		}
		return out.toString("UTF-8");
	}

	private static int count(String out, String text) {
		int n = 0;
		// Pattern.quote makes [, ? and other special signs match literally; matches do not
		// overlap.
		for (Matcher m = Pattern.compile(Pattern.quote(text)).matcher(out); m.find();) {
			n++;
		}
		return n;
	}

	/** A's acts in order: c for cancelled, a for allowed. */
	private static String acts(String out) {
		StringBuilder acts = new StringBuilder();
		for (String line : out.split("\n")) {
			// "[A] " is four characters, so index 4 is the c of cancelled or the a of allowed.
			if (line.equals("[A] cancelled") || line.equals("[A] allowed")) {
				acts.append(line.charAt(4));
			}
		}
		return acts.toString();
	}

	private static void assertLines(String out, String player, String key, int lines) throws Exception {
		for (int i = 1; i <= lines; i++) {
			assertTrue(out.contains("[" + player + "] " + text(key + i)), key + i);
		}
	}

	private static Player player(String name) {
		// Looks among online players only, so it gives null after a quit.
		return Bukkit.getPlayerExact(name);
	}

	private static void assertAt(int x, int y, int z, Location loc) {
		assertEquals(x + " " + y + " " + z, loc.getBlockX() + " " + loc.getBlockY() + " " + loc.getBlockZ());
	}

	private static List<String> kills(int n) {
		// Each round is one kill of B by A: the hit records A as B's hitter, and y 61 is water in
		// the stub world.
		List<String> lines = new ArrayList<>();
		lines.add("join A");
		lines.add("join B");
		for (int i = 0; i < n; i++) {
			lines.add("hit A B");
			lines.add("move B 5 61 5");
		}
		return lines;
	}

	@Test
	void enableWritesTheBundledConfigAndStopDisables() throws Exception {
		String out = run("stop");
		assertTrue(out.startsWith("Danke dass du WaterSlap by ExampleDev installiert hast!"));
		assertTrue(out.endsWith("Deinstalliert :(\n"));
		// The config written on enable is the shipped file, byte for byte.
		assertArrayEquals(bundledConfig(), Files.readAllBytes(CONFIG));
	}

	@Test
	void sidebarShowsWorldPlayersKillsAndDeaths() throws Exception {
		// B quits, so the count shows one of the stub's 20 slots: 1/20.
		String out = run("join A", "join B", "quit B", "board A");
		// The deaths row starts with §r, which keeps its text apart from the kills row §f0 in the
		// text-keyed score map.
		assertTrue(out.contains("[A] board " + text("Displayname") + "\n[A] 11 §a \n[A] 10 " + text("Score1")
				+ "\n[A] 9 §fworld\n[A] 8 §b \n[A] 7 " + text("Score2") + "\n[A] 6 §f1/20\n[A] 5 §c \n[A] 4 "
				+ text("Score3") + "\n[A] 3 §f0\n[A] 2 \n[A] 1 " + text("Score4") + "\n[A] 0 §r§f0\n"));
	}

	@Test
	void helpShowsPlayerLinesOrAdminLinesOnly() throws Exception {
		String out = run("join A", "join B", "perm B ws.admin", "cmd A help", "cmd A help x", "cmd B help x");
		assertLines(out, "A", "HelpLINE", 9);
		// A's two calls send the first line only once, so only one of the two forms answers a
		// player without ws.admin.
		assertEquals(1, count(out, "[A] " + text("HelpLINE1")));
		assertLines(out, "B", "HelpAdminLINE", 13);
		assertFalse(out.contains("[A] " + text("HelpAdminLINE1")));
		assertFalse(out.contains("[B] " + text("HelpLINE1")));
	}

	@Test
	void statsShowsKillsDeathsAndLevel() throws Exception {
		String out = run("join A", "level A 3", "die A", "cmd A stats");
		assertTrue(out.contains("[A] " + text("statsLINE1") + "\n[A] §eKills§8: §c0\n[A]     \n[A] §eTode§8: §c1\n"
				+ "[A]     \n[A] §eLevel§8: §c3\n[A] " + text("statsLINE7")));
	}

	@Test
	void upgradeSellsTheNamedItemForItsCost() throws Exception {
		// The level goes from 20 to a final 1, so tiers 5 and 6 cost 19 together.
		String out = run("join A", "level A 20", "cmd A upgrade 5", "inv A", "cmd A upgrade 6", "inv A");
		assertTrue(out.contains("[A] " + text("UpgradeLVL5") + "\n[A] sound ENDERDRAGON_DEATH"));
		assertTrue(out.contains("[A] STICK §8[§bStock Upgrade 5§8] {KNOCKBACK=5}\n"));
		assertTrue(out.contains("[A] FISHING_ROD §8[§bStock Upgrade 6§8] {}\n"));
		// There is one stick line over both inv prints, so the stick is not kept beside the rod.
		assertEquals(1, count(out, "[A] STICK"));
		assertEquals(1, player("A").getLevel());
	}

	@Test
	void upgradeDoesNothingForTooLowALevelOrAWrongArgument() throws Exception {
		// Level 1 is too low for tier 1; at level 20, no argument, tier 7 and two arguments all
		// sell nothing.
		String out = run("join A", "level A 1", "cmd A upgrade 1", "level A 20", "cmd A upgrade", "cmd A upgrade 7",
				"cmd A upgrade 1 2", "inv A");
		assertFalse(out.contains("Stock Upgrade"));
		assertFalse(out.contains("sound"));
		assertEquals(20, player("A").getLevel());
	}

	@Test
	void upgradesListsTheTiers() throws Exception {
		String out = run("join A", "cmd A upgrades");
		assertLines(out, "A", "UpgradesLINE", 8);
	}

	@Test
	void anleitungTellsHowToPlay() throws Exception {
		String out = run("join A", "cmd A anleitung");
		assertLines(out, "A", "AnleitungLINE", 5);
	}

	@Test
	void waterslapAndQuestionMarkShowTheInfo() throws Exception {
		String out = run("join A", "cmd A waterslap", "cmd A ?");
		for (int i = 1; i <= 3; i++) {
			assertEquals(2, count(out, "[A] " + text("WSLINE" + i)));
		}
	}

	@Test
	void setspawnMovesTheSpawnWhereFallingPlayersReturn() throws Exception {
		// Falling into water at y 61 returns A to the new spawn, not to 0 64 0.
		String out = run("join A", "perm A ws.admin", "move A 5 70 -3", "cmd A ws setspawn", "move A 8 61 8");
		assertTrue(out.contains("[A] " + text("SetSpawnMessage")));
		assertAt(5, 70, -3, player("A").getLocation());
	}

	@Test
	void setspawnDoesNothingWithoutWsAdminOrWithOtherArguments() throws Exception {
		String out = run("join A", "join B", "perm B ws.admin", "move A 5 70 5", "cmd A ws setspawn", "move B 6 70 6",
				"cmd B ws", "cmd B ws spawn");
		assertFalse(out.contains(text("SetSpawnMessage")));
		assertAt(0, 64, 0, player("A").getWorld().getSpawnLocation());
	}

	@Test
	void statsresetSetsKillsAndDeathsToZero() throws Exception {
		String out = run("join A", "join B", "hit A B", "move B 5 61 5", "die A", "cmd A statsreset");
		assertTrue(out.contains("[A] " + text("StatsResetMessage")));
		assertEquals(0, player("A").getStatistic(Statistic.PLAYER_KILLS));
		assertEquals(0, player("A").getStatistic(Statistic.DEATHS));
	}

	@Test
	void joiningGreetsAndSendsToSpawn() throws Exception {
		// The stub returns a rejoining player to where they left, 5 70 5, so ending at 0 64 0
		// shows that the join handler teleported A.
		String out = run("join A", "move A 5 70 5", "quit A", "join A");
		assertEquals(2, count(out, "[A] " + text("JoinMessage").replace("%player%", "A")));
		assertAt(0, 64, 0, player("A").getLocation());
	}

	@Test
	void fallIntoWaterWithoutHitterResetsThePlayerAndKeepsOthersHits() throws Exception {
		// A falls without a hitter, which empties its items and levels but leaves B's record of A,
		// so B's fall then credits A. A's fall in creative changes nothing, so A stays at 7 61 7.
		String out = run("join A", "join B", "hit A B", "level A 5", "cmd A upgrade 1", "move A 5 61 5", "inv A",
				"move B 6 61 6", "gamemode A creative", "move A 7 61 7");
		assertEquals(1, count(out, "[A] " + text("DiedMessage")));
		assertTrue(out.contains("[A] sound VILLAGER_DEATH"));
		assertEquals(0, count(out, "[A] STICK"));
		assertFalse(out.contains("[B] " + text("DiedMessage")));
		assertTrue(out.contains("[B] " + text("KilledByMessage").replace("%hitter%", "A")));
		assertEquals(1, player("A").getLevel()); // 0 after the fall, 1 for the kill of B
		assertEquals(1, player("A").getStatistic(Statistic.DEATHS));
		assertAt(7, 61, 7, player("A").getLocation());
		assertAt(0, 64, 0, player("B").getLocation());
	}

	@Test
	void waterKillCountsForTheHitterWithARewardAtTenKills() throws Exception {
		String out = run(kills(10).toArray(new String[0]));
		assertEquals(10, count(out, "[B] " + text("KilledByMessage").replace("%hitter%", "A")));
		assertEquals(10, count(out, "[A] " + text("KilledPlayerMessage").replace("%player%", "B")));
		assertEquals(1, count(out, "[A] " + text("Belohnung1")));
		// 12 is two more than the one level per kill seen in the fall test.
		assertEquals(12, player("A").getLevel());
		assertEquals(10, player("A").getStatistic(Statistic.PLAYER_KILLS));
		assertEquals(10, player("B").getStatistic(Statistic.DEATHS));
		assertAt(0, 64, 0, player("B").getLocation());
		// Two victims of one hitter: C's fall, after B's, still credits A.
		out = run("join A", "join B", "join C", "hit A B", "hit A C", "move B 5 61 5", "move C 6 61 6");
		assertTrue(out.contains("[C] " + text("KilledByMessage").replace("%hitter%", "A")));
	}

	@Test
	void thousandKillsAreBroadcastGiveDiamondArmourAndStartAgain() throws Exception {
		List<String> lines = kills(1000);
		lines.add("inv A");
		String out = run(lines.toArray(new String[0]));
		// There is one broadcast and one ten-kill reward in 1000 kills, so the reward does not
		// repeat every ten kills; the kill count then starts again from 0.
		assertEquals(1, count(out, "[B] " + text("BelohnungBroadCast1").replace("%hitter%", "A")));
		assertEquals(1, count(out, "[B] " + text("BelohnungBroadCast2").replace("%hitter%", "A")));
		assertEquals(1, count(out, "[A] " + text("Belohnung1")));
		assertTrue(out.contains("[A] DIAMOND_HELMET"));
		assertEquals(0, player("A").getStatistic(Statistic.PLAYER_KILLS));
	}

	@Test
	void deathHidesTheMessageHealsAndRebuildsBoards() throws Exception {
		// "A died" is the stub's death message, so its absence shows that the plug-in cleared it.
		String out = run("join A", "die A", "board A");
		assertFalse(out.contains("A died"));
		assertFalse(player("A").isDead());
		assertTrue(out.contains("[A] 0 §r§f1"));
	}

	@Test
	void worldRulesCancelDropCraftHungerAndWear() throws Exception {
		assertEquals("cccc", acts(run("join A", "drop A", "craft A", "hunger A", "wear A")));
	}

	@Test
	void buildNeedsWsBuildAndCreative() throws Exception {
		// Break and place are cancelled without ws.build, and still cancelled with it in survival;
		// they are allowed only with both ws.build and creative.
		assertEquals("ccccaa", acts(run("join A", "break A", "place A", "perm A ws.build", "break A", "place A",
				"gamemode A creative", "break A", "place A")));
	}

	@Test
	void switchesSetToTrueAllowAllButWear() throws Exception {
		// Written before console(), since run() would delete it; every quoted 'false' becomes
		// 'true'.
		Files.createDirectories(CONFIG.getParent());
		Files.write(CONFIG, new String(bundledConfig(), StandardCharsets.UTF_8).replace("'false'", "'true'")
				.getBytes(StandardCharsets.UTF_8));
		// Drop, craft and hunger are allowed, wear stays cancelled, and break and place are
		// allowed with or without ws.build.
		assertEquals("aaacaaaa", acts(console("join A", "drop A", "craft A", "hunger A", "wear A", "break A",
				"place A", "perm A ws.build", "break A", "place A")));
	}
}
