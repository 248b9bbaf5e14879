/*
 * Plays the tutorial through the tap targets it shows, checking the answer cells, coins, the
 * success sound, the hint dialog and the final hand-off to level one. start seeds TotalCoins,
 * registers media info for the raw sounds so the shadow media player can prepare them, and builds
 * the activity. tapTarget finds the overlay in the window and sends it a touch down and up at the
 * target's centre. Both tests share playPartOne, which spells the first word for 10 coins, and
 * then differ on whether the later hint steps can be paid for.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import quizapp.guesstheemojisapp.guesstheword.R;

/**
 * Tutorial, started by the host as its own start. The tap targets are tapped on the
 * TapTargetView overlay at the centre of the view they point at, as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    /**
     * The first word's letter tiles, tapped in order 1 to 6.
     */
    private static final int[] LETTER_TILES = {R.id.choiceItem1, R.id.choiceItem2, R.id.choiceItem3,
            R.id.choiceItem4, R.id.choiceItem5, R.id.choiceItem6};
    /**
     * Answer cells: indices 0 to 5 hold the first word and 6 to 11 the second.
     */
    private static final int[] ANSWER = {R.id.Ans1, R.id.Ans2, R.id.Ans3, R.id.Ans4, R.id.Ans5, R.id.Ans6,
            R.id.Ans7, R.id.Ans8, R.id.Ans9, R.id.Ans10, R.id.Ans11, R.id.Ans12};

    private SharedPreferences prefs;

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private TutorialActivity start(String coins) {
        // Each raw sound gets media info of 60000 ms duration and no preparation delay, keyed by
        // its android.resource URI, so players made from these resources can be prepared.
        for (int raw : new int[]{R.raw.wrong, R.raw.finish, R.raw.success1, R.raw.success2, R.raw.success3, R.raw.click}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit rather than apply, so the coins are written before the activity reads them during
        // setup.
        prefs.edit().putString("TotalCoins", coins).commit();
        return Robolectric.buildActivity(TutorialActivity.class).setup().get();
    }

    /**
     * Depth-first search of the view tree for the first TapTargetView; returns null when no target
     * is shown.
     */
    private static TapTargetView overlay(View v) {
        if (v instanceof TapTargetView) return (TapTargetView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TapTargetView t = overlay(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits for the target's expand animation, then taps the target through the overlay. */
    private static void tapTarget(TutorialActivity a, int targetId) {
        idle(2000);
        TapTargetView t = overlay(a.getWindow().getDecorView());
        assertNotNull("no tap target shown", t);
        View target = a.findViewById(targetId);
        int[] at = new int[2];
        int[] origin = new int[2];
        target.getLocationOnScreen(at);
        t.getLocationOnScreen(origin);
        // The target's centre, turned from screen coordinates into the overlay's own coordinates
        // by subtracting the overlay's screen origin; for example, a 100-wide tile at x = 300
        // under an overlay at x = 0 gives x = 350.
        float x = at[0] - origin[0] + target.getWidth() / 2f;
        float y = at[1] - origin[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        t.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        t.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // idle(0) runs the tasks the tap posted without moving the clock.
        idle(0);
    }

    private static String text(TutorialActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Joins the answer cells from index from up to, but not including, to.
     */
    private static String answer(TutorialActivity a, int from, int to) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < to; i++) s.append(text(a, ANSWER[i]));
        return s.toString();
    }

    /** Part 1: each tap target puts its letter in; the word plays its sound and completes with +10 coins. */
    private void playPartOne(TutorialActivity a, int coins) {
        for (int i = 0; i < 6; i++) {
            tapTarget(a, LETTER_TILES[i]);
            // After tap i, the first i+1 cells spell that prefix of IPHONE and the used tile is
            // hidden.
            assertEquals("IPHONE".substring(0, i + 1), answer(a, 0, i + 1));
            assertEquals(View.INVISIBLE, a.findViewById(LETTER_TILES[i]).getVisibility());
        }
        // The success sound starts as soon as the last letter is in, before the completion layout
        // shows after 1000 ms.
        assertTrue(shadowOf(a.correctPlayer).getState() == ShadowMediaPlayer.State.STARTED);
        idle(1000);
        assertEquals(View.VISIBLE, a.findViewById(R.id.questioncompletedlayout).getVisibility());
        assertEquals("Iphone", text(a, R.id.answer));
        assertEquals(String.valueOf(coins + 10), prefs.getString("TotalCoins", null));
        assertEquals(String.valueOf(coins + 10), text(a, R.id.coins));
        // Waiting 3000 ms before Continue lets the completion screen's delay pass; then part 2
        // replaces part 1.
        idle(3000);
        a.findViewById(R.id.continue_button).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.Tutorial2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.Tutorial1).getVisibility());
    }

    @Test
    public void withEnoughCoinsBothPartsRunAndContinueOpensLevelOne() {
        TutorialActivity a = start("400");
        playPartOne(a, 400);

        // Removing the unneeded letters costs 150, so the 410 left after part one becomes 260;
        // choiceItem10 is hidden while choiceItem7 stays.
        tapTarget(a, R.id.removeUN);
        assertEquals("260", prefs.getString("TotalCoins", null));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.choiceItem10).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.choiceItem7).getVisibility());

        tapTarget(a, R.id.hint);
        Dialog hint = ShadowDialog.getLatestDialog();
        // Revealing one letter costs 30 (260 to 230) and puts C in Ans7; 2000 ms later a new hint
        // dialog opens on its own.
        hint.findViewById(R.id.revealone).performClick();
        idle(500);
        assertEquals("230", prefs.getString("TotalCoins", null));
        assertEquals("C", text(a, R.id.Ans7));
        idle(2000);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != hint && again.isShowing());
        // Revealing the rest costs 200 (230 to 30); the full word marks the tutorial Shown, and
        // completion adds 10, giving 40.
        again.findViewById(R.id.reveal300).performClick();
        assertEquals("30", prefs.getString("TotalCoins", null));
        idle(2200);
        assertEquals("COWBOY", answer(a, 6, 12));
        assertEquals("Shown", prefs.getString("ShownTutorial", null));
        assertEquals(View.VISIBLE, a.findViewById(R.id.questioncompletedlayout).getVisibility());
        assertEquals("40", prefs.getString("TotalCoins", null));

        idle(3000);
        a.findViewById(R.id.continue_button).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Continue opens MainActivity with code 1, the first level.
        assertEquals(1, next.getIntExtra("code", 0));
    }

    @Test
    public void withTooFewCoinsNoStepCharges() {
        TutorialActivity a = start("0");
        playPartOne(a, 0);

        // Removing letters: nothing charged, the letters stay (this step shows no message).
        tapTarget(a, R.id.removeUN);
        // The coins stay at the 10 earned in part one, below the price.
        assertEquals("10", prefs.getString("TotalCoins", null));
        assertEquals(View.VISIBLE, a.findViewById(R.id.choiceItem10).getVisibility());

        tapTarget(a, R.id.hint);
        ShadowDialog.getLatestDialog().findViewById(R.id.revealone).performClick();
        idle(2500);
        assertEquals("Not enough Coins", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(a, R.id.Ans7).trim());

        // Regression: the refused step was used up, and once the whole word was refused too the
        // hint button opened a dialog that none of its options closed. The same step comes again.
        a.findViewById(R.id.hint).performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        // With too few coins the whole-word option leaves the dialog open, while reveal-one closes
        // it after the toast.
        hint.findViewById(R.id.reveal300).performClick();
        assertTrue(hint.isShowing());
        hint.findViewById(R.id.revealone).performClick();
        idle(2500);
        assertFalse(hint.isShowing());
        assertEquals("Not enough Coins", ShadowToast.getTextOfLatestToast());
        assertEquals("10", prefs.getString("TotalCoins", null));
        assertEquals("", answer(a, 6, 12).trim());
        assertNull(prefs.getString("ShownTutorial", null));

        // With exactly 30 coins the single-letter reveal goes through and leaves 0.
        prefs.edit().putString("TotalCoins", "30").commit();
        a.findViewById(R.id.hint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.revealone).performClick();
        idle(500);
        assertEquals("C", text(a, R.id.Ans7));
        assertEquals("0", prefs.getString("TotalCoins", null));
    }
}
