/*
 * Robolectric tests for the level grid. They seed per-level progress keys in the default
 * SharedPreferences, build LevelsActivity, and read each GridView child's label, score, progress
 * bar and lock icon. Tapping a tile shows which activity it starts and with which "code" extra. A
 * finished level's tile opens a dialog instead, and the tests check that dialog's next, close and
 * replay buttons.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import quizapp.guesstheemojisapp.guesstheword.R;

/**
 * The level grid: one tile per level of levels_numbers (17), each level of data.sqlite holding 3 or
 * 4 questions (levels 1 and 2: 3).
 */
@RunWith(RobolectricTestRunner.class)
public class LevelsActivityTest {

    /**
     * These are the same default preferences the grid reads, so values written before openGrid
     * shape the tiles.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static View tile(Activity grid, int position) {
        // A child index equals the level position only while the grid shows from its first item.
        return ((GridView) grid.findViewById(R.id.gridview)).getChildAt(position);
    }

    private static String text(View tile, int id) {
        return ((TextView) tile.findViewById(id)).getText().toString();
    }

    private static boolean locked(View tile) {
        // A tile counts as locked only when its lock icon is visible.
        return tile.findViewById(R.id.lock_imageView).getVisibility() == View.VISIBLE;
    }

    /** Taps a tile and returns what it started, after its 150 ms press animation. */
    private static Intent tapTile(Activity grid, int position) {
        tile(grid, position).performClick();
        // 200 ms covers the tile's 150 ms press animation before the start.
        idle(200);
        // Null when the tap started nothing, as on a locked or finished tile.
        return shadowOf(grid).getNextStartedActivity();
    }

    private static LevelsActivity openGrid() {
        LevelsActivity grid = Robolectric.buildActivity(LevelsActivity.class).setup().get();
        idle(0);
        return grid;
    }

    @Test
    public void startGameOpensTheGridWhereLevelOneIsOpenAndTheOthersLocked() {
        Activity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(200);
        home.findViewById(R.id.startgame).performClick();
        idle(200);
        Intent toGrid = shadowOf(home).getNextStartedActivity();
        assertEquals(LevelsActivity.class.getName(), toGrid.getComponent().getClassName());

        LevelsActivity grid = Robolectric.buildActivity(LevelsActivity.class, toGrid).setup().get();
        idle(0);
        // There is one tile per entry of levels_numbers.
        assertEquals(17, ((GridView) grid.findViewById(R.id.gridview)).getCount());
        View one = tile(grid, 0);
        assertEquals("Level 1", text(one, R.id.levelItem));
        // With nothing stored, scores read 0 over the question count of 3.
        assertEquals("0/3", text(one, R.id.score));
        assertFalse(locked(one));
        View two = tile(grid, 1);
        assertEquals("Level 2", text(two, R.id.levelItem));
        assertEquals("0/3", text(two, R.id.score));
        assertTrue(locked(two));
        // A locked tile hides its progress bar.
        assertEquals(View.GONE, two.findViewById(R.id.progress).getVisibility());

        assertNull(tapTile(grid, 1));
        Intent level = tapTile(grid, 0);
        assertEquals(MainActivity.class.getName(), level.getComponent().getClassName());
        // The "code" extra carries the level number, here 1.
        assertEquals(1, level.getIntExtra("code", 0));
    }

    @Test
    public void aDoneLevelOpensTheNextAndItsTileShowsTheFinishDialog() {
        // As level 1 leaves things once passed, with one question of level 2 answered.
        prefs.edit().putString("done1", "yes").putInt("IamOnLevel", 2)
                .putInt("CurrentQuestion1", 3).putInt("question_total1", 3).putInt("total1", 2)
                .putInt("CurrentQuestion2", 1).putInt("question_total2", 3).putInt("total2", 1).apply();
        LevelsActivity grid = openGrid();
        View one = tile(grid, 0), two = tile(grid, 1);
        // Score shows CurrentQuestion1 over question_total1, so it reads 3/3 even though total1 is
        // 2.
        assertEquals("3/3", text(one, R.id.score));
        assertEquals(3, ((ProgressBar) one.findViewById(R.id.progress)).getProgress());
        assertFalse(locked(two));
        assertEquals("1/3", text(two, R.id.score));
        // The bar uses CurrentQuestion2 (1) as progress and question_total2 (3) as max.
        assertEquals(1, ((ProgressBar) two.findViewById(R.id.progress)).getProgress());
        assertEquals(3, ((ProgressBar) two.findViewById(R.id.progress)).getMax());
        assertTrue(locked(tile(grid, 2)));

        // Unlocked but unfinished, level 2 starts its questions with code 2.
        assertEquals(2, tapTile(grid, 1).getIntExtra("code", 0));

        // The finished level 1: Next goes on with the level the player is on.
        assertNull(tapTile(grid, 0));
        // The finished level 1 started nothing, so the dialog is showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.next).performClick();
        idle(0);
        // Next uses the stored level being played, 2, and starts exactly one activity.
        assertEquals(2, shadowOf(grid).getNextStartedActivity().getIntExtra("code", 0));
        assertNull(shadowOf(grid).getNextStartedActivity());

        // Its close button only closes it.
        tapTile(grid, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.back_button).performClick();
        // Close dismisses the dialog without starting anything.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(grid).getNextStartedActivity());

        // Replay starts that level over.
        tapTile(grid, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.replay_button).performClick();
        idle(0);
        // Replay starts level 2 and writes 0 to CurrentQuestion2 and total2; the -1 default tells
        // a written 0 from a missing key.
        assertEquals(2, shadowOf(grid).getNextStartedActivity().getIntExtra("code", 0));
        assertNull(shadowOf(grid).getNextStartedActivity());
        assertEquals(0, prefs.getInt("CurrentQuestion2", -1));
        assertEquals(0, prefs.getInt("total2", -1));
        // The grid finishes itself after replay.
        assertTrue(grid.isFinishing());
    }
}
