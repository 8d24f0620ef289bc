package ar.com.syvalix.packtheballnew;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The saved result of one level on one difficulty: the best medals and the best score. A level
 * has a result only once it was won.
 */
public class FrameworkLevel implements Serializable {
	private static final long serialVersionUID = 1L;

	public int levelNumber;
	public int difficulty;
	public int medals;
	public int score;

	public FrameworkLevel(int levelNumber, int difficulty) {
		this.levelNumber = levelNumber;
		this.difficulty = difficulty;
	}

	/**
	 * The first group of FrameworkVariables.levelGroupSize levels is open; any other level opens
	 * once the level one group before it has a result.
	 */
	public static boolean isEnabled(int levelNumber, Hashtable<Integer, FrameworkLevel> levelsOfDifficulty) {
		return levelNumber <= FrameworkVariables.levelGroupSize
				|| levelsOfDifficulty.containsKey(levelNumber - FrameworkVariables.levelGroupSize);
	}

	/**
	 * Levels past the free ones belong to the pro version.
	 */
	public static boolean isPro(int levelNumber) {
		return levelNumber > FrameworkVariables.freeLevels;
	}

	/**
	 * A check number over the record's fields; the export sums them.
	 */
	public int verifierNumber() {
		return difficulty + levelNumber * 10 + medals * 1000 + score;
	}

	/**
	 * One export record: difficulty, level, medals and score, with no '.' in it.
	 */
	@Override
	public String toString() {
		return difficulty + "," + levelNumber + "," + medals + "," + score;
	}
}
