// Stand-in of the Bukkit API for a Minecraft server: an objective, its title and the score of each
// entry.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {
	private final Map<String, Integer> scores = new HashMap<>();
	private DisplaySlot displaySlot;
	private String displayName;

	public DisplaySlot getDisplaySlot() {
		return displaySlot;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Map<String, Integer> getScores() {
		return scores;
	}

	public Score getScore(String entry) {
		return new Score(entry);
	}

	/** One entry's score. */
	public class Score {
		private final String entry;

		Score(String entry) {
			this.entry = entry;
		}

		public void setScore(int score) {
			scores.put(entry, score);
		}
	}
}
