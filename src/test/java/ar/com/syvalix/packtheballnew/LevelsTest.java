/*
 * Checks the level grid reached from the main menu's Play: which button image each level shows,
 * how winning opens the next level and adds stars, the free and pro limit, the difficulty tabs,
 * and the export activity that hands the saved records to another app. Buttons are matched to
 * their level by finding the number's text and then the button sprite centred on it. Two tests
 * stop the host and start a new one to show that the records and the chosen difficulty survive a
 * restart.
 */
package ar.com.syvalix.packtheballnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.jbox2d.common.Vec2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
	GameHost host;

	@Before
	public void start() {
		host = new GameHost().start();
		host.frames(300);
	}

	void openLevels() {
		// Taps the main menu's Play at its centre and allows 900 ms for the grid to slide in.
		float[] play = host.find("\"Play\"");
		host.tap(play[0], play[1]);
		host.frames(900);
	}

	/** The image of the level button under the number shown. */
	String button(int number) {
		float[] text = host.find("\"" + number + "\"");
		for (String line : host.show()) {
			// The last word of each show() line is its centre as "x,y"; a button belongs to the
			// number when its centre lies within 3 pixels across and 10 pixels up or down of the
			// number's.
			String[] at = line.substring(line.lastIndexOf(' ') + 1).split(",");
			if (line.contains("level_button") && Math.abs(Integer.parseInt(at[0]) - text[0]) < 3 && Math.abs(Integer.parseInt(at[1]) - text[1]) < 10)
				return line.substring(line.indexOf("framework_level_button_"), line.indexOf(".png"));
		}
		// No button lines up with the number; if the number itself is not on screen, find already
		// returned null and the lookup above fails first.
		return null;
	}

	void tapLevel(int number) {
		float[] text = host.find("\"" + number + "\"");
		host.tap(text[0], text[1]);
		host.frames(300);
	}

	String export() {
		// setup runs the export activity to its finish; it must report RESULT_OK and put the
		// records in the "levels" extra.
		Activity export = Robolectric.buildActivity(FrameworkLevelsExport.class).setup().get();
		assertEquals(Activity.RESULT_OK, shadowOf(export).getResultCode());
		return shadowOf(export).getResultIntent().getStringExtra("levels");
	}

	@Test
	public void playShowsTheLevelsWithLevelOneOpenAndBackReturns() {
		openLevels();
		assertTrue(host.shows("\"Easy\""));
		assertEquals("framework_level_button_no_stars", button(1));
		assertEquals("framework_level_button_disabled", button(2));
		assertFalse(host.shows("\"Play\""));

		host.back();
		host.frames(600);
		assertTrue(host.shows("\"Play\""));
		assertFalse(host.shows("\"Easy\""));
	}

	@Test
	public void winningLevelOneOpensLevelTwoAndShowsItsStarsAfterARestart() {
		openLevels();
		// A disabled level does nothing when tapped: after 700 ms the game is still outside any
		// level.
		tapLevel(2);
		host.frames(700);
		assertFalse(host.activity.inLevel);
		tapLevel(1);
		assertTrue(host.tap("\"Play\""));
		assertTrue(host.activity.playing);
		Vec2 p = host.activity.game.cannon.body.getPosition();
		float x = p.x * Drawer.canvasScale, y = p.y * Drawer.canvasScale;
		host.drag(x, y, x - 34, y - 34);
		assertTrue(host.until(() -> !host.activity.playing, 5000));
		host.frames(900);
		host.back();
		host.frames(1200);
		// Three stars on level 1 and level 2 turning from disabled to no stars show the win was
		// saved and unlocked the next level.
		assertEquals("framework_level_button_three_stars", button(1));
		assertEquals("framework_level_button_no_stars", button(2));

		host.stop();
		// A new host starts over on the same preferences, so everything below is read back from
		// storage.
		host = new GameHost().start();
		host.frames(300);
		openLevels();
		assertEquals("framework_level_button_three_stars", button(1));
		assertEquals("framework_level_button_no_stars", button(2));
		assertEquals("framework_level_button_disabled", button(3));
		// The export now holds one record, level 1 with three medals, then a dot and a check
		// number of digits.
		assertTrue(export().matches("1,1,3,\\d+\\.\\d+"));
	}

	@Test
	public void aProLevelStartsNothingOutsideThePro() {
		// With every free level won, level 81 is ignored while level 80 still opens.
		for (int level = 1; level <= FrameworkVariables.freeLevels; level++)
			host.activity.saveLevel(FrameworkVariables.EASY, level, 1000, 1);
		FrameworkMenu.actionsToAdd.add("play_level_81");
		host.frames(1000);
		assertFalse(host.activity.inLevel);
		FrameworkMenu.actionsToAdd.add("play_level_80");
		host.frames(1000);
		assertTrue(host.activity.inLevel);
	}

	@Test
	public void theDifficultyTabsSwitchTheGridAndTheChoiceIsKept() {
		host.activity.saveLevel(FrameworkVariables.EASY, 1, 1000, 2);
		openLevels();
		// A record saved with two medals shows the two-star image.
		assertEquals("framework_level_button_two_stars", button(1));
		float[] hard = host.find("\"Hard\"");
		host.tap(hard[0], hard[1]);
		host.frames(900);
		assertEquals(FrameworkVariables.HARD, FrameworkMenu.difficultyLevel);
		assertEquals("framework_level_button_no_stars", button(1));
		assertEquals("framework_level_button_disabled", button(2));

		host.stop();
		host = new GameHost().start();
		host.frames(300);
		assertEquals(FrameworkVariables.HARD, FrameworkMenu.difficultyLevel);
		openLevels();
		// The hard tab keeps its highlighted image after the restart, found by its x coordinate in
		// the on-screen line.
		assertTrue(host.shows("framework_button_orange_hover.9.png at " + Math.round(hard[0])));
		assertEquals("framework_level_button_no_stars", button(1));
	}

	@Test
	public void theExportReturnsTheSavedRecordsAndTheirCheckNumber() {
		// With nothing saved, the export is just "0".
		assertEquals("0", export());
		host.activity.saveLevel(FrameworkVariables.NORMAL, 3, 4200, 2);
		// A second, lower result for the same level and difficulty does not replace the first: the
		// export still has 4200 points and two medals.
		host.activity.saveLevel(FrameworkVariables.NORMAL, 3, 3000, 1);
		FrameworkLevel saved = new FrameworkLevel(3, FrameworkVariables.NORMAL);
		saved.medals = 2;
		saved.score = 4200;
		// The check number is the square root of verifierNumber cut down to a whole number and
		// then multiplied by 7; a root of 12.9 gives 12 * 7 = 84.
		assertEquals(saved + "." + (int) Math.sqrt(saved.verifierNumber()) * 7, export());
	}
}
