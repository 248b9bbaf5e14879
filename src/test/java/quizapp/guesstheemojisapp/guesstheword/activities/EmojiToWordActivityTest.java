/*
 * Robolectric tests that drive the emoji-to-word screen through its views and the default
 * SharedPreferences. They seed "EmojiLevelNo" and "TotalCoins" before building the activity, then
 * read the coins and level back after taps. Helpers find recycler tiles by the drawable resource
 * each was created from, click them, and advance the paused main looper so that delayed board
 * checks and dialogs run. The tests cover reaching the screen from the home screen, slot filling
 * and misses, rewards by miss count, a fast double last tap, and what follows the last level.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import quizapp.guesstheemojisapp.guesstheword.R;

/** Emoji to word: emojitoword.sqlite, tiles named stem_k; k up to N fills slot k. */
@RunWith(RobolectricTestRunner.class)
public class EmojiToWordActivityTest {

    /**
     * Indexed by k - 1, so slot(a, k) maps a 1-based slot number to its view, up to eight slots.
     */
    private static final int[] SLOTS = {R.id.qI1, R.id.qI2, R.id.qI3, R.id.qI4, R.id.qI5, R.id.qI6, R.id.qI7, R.id.qI8};
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // ShadowMediaPlayer needs MediaInfo for each data source it is given; both raw sounds get
        // a 60000 ms duration and no preparation delay.
        for (int raw : new int[]{R.raw.click, R.raw.finish}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        // Each test writes these preferences before the activity is built, because the activity
        // reads them during setup.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle(long ms) {
        // Runs only the main-looper tasks due within ms, so callers choose how far delayed work
        // gets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opened directly: "TotalCoins" as the home screen would have left it. */
    private EmojiToWordActivity open(int level, String coins) {
        // commit writes synchronously, so setup() sees the level and coins.
        prefs.edit().putInt("EmojiLevelNo", level).putString("TotalCoins", coins).commit();
        EmojiToWordActivity a = Robolectric.buildActivity(EmojiToWordActivity.class).setup().get();
        // Runs tasks that setup posted with no delay.
        idle(0);
        return a;
    }

    private static String drawableName(ImageView v) {
        // An empty slot yields "", which the tests compare against directly.
        if (v.getDrawable() == null) return "";
        // The shadow drawable remembers its source resource id, giving entry names such as "sq_3"
        // or "wrong_cross_red".
        return v.getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId());
    }

    private static ImageView tile(EmojiToWordActivity a, int position) {
        RecyclerView rv = a.findViewById(R.id.ChoiceImagesRecycler);
        // findViewHolderForAdapterPosition only returns a holder for a bound position, so this
        // relies on every tile being laid out.
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.emojiimage);
    }

    /** Position of the tile now showing this drawable. */
    private static int find(EmojiToWordActivity a, String name) {
        RecyclerView rv = a.findViewById(R.id.ChoiceImagesRecycler);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Returns the first match, so once a miss turns a tile into a cross, that tile is no
            // longer found by its old name.
            if (drawableName(tile(a, i)).equals(name)) return i;
        }
        throw new AssertionError("no tile " + name);
    }

    /** A tap at a player's pace: the board is checked one second after each fill. */
    private static void tap(EmojiToWordActivity a, int position) {
        tile(a, position).performClick();
        // 1100 ms passes the one-second check, so each tap's outcome is settled before the next.
        idle(1100);
    }

    private static String slot(EmojiToWordActivity a, int k) {
        return drawableName(a.findViewById(SLOTS[k - 1]));
    }

    private static String cross(EmojiToWordActivity a, int id) {
        return drawableName(a.findViewById(id));
    }

    private static String text(EmojiToWordActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aLevelFromTheHomeScreen() {
        // With this flag set, the test expects the Match button to start the emoji-to-word screen.
        prefs.edit().putString("LevelOneOfModeOnePlayed", "yes").commit();
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.Match).performClick();
        // 150 ms lets the button's delayed start run.
        idle(150);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(EmojiToWordActivity.class.getName(), intent.getComponent().getClassName());
        EmojiToWordActivity a = Robolectric.buildActivity(EmojiToWordActivity.class, intent).setup().get();
        idle(0);

        // Level 1: SUN, one slot.
        assertEquals("SUN", text(a, R.id.questionText));
        // Level 1 has one slot, so one tap completes it; with "TotalCoins" unwritten, the total
        // becomes 15.
        tap(a, find(a, "dot_1"));
        assertEquals("dot_1", slot(a, 1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.Emojicompletedlayout).getVisibility());
        assertEquals("+15", text(a, R.id.earnedCoiintext));
        assertEquals("15", prefs.getString("TotalCoins", null));
        assertTrue(shadowOf(a.correctPlayer).getState() == ShadowMediaPlayer.State.STARTED);

        // Share sends the board through the FileProvider.
        a.findViewById(R.id.ask).performClick();
        // The activity starts a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://quizapp.guesstheemojisapp.guesstheword.provider/external_cache/Quote.png", stream.toString());
    }

    @Test
    public void aTileFillsTheSlotOfItsNumberAnyOtherIsAMiss() {
        // Level 6: five slots, tiles sq_1..sq_6 and dot_6.
        EmojiToWordActivity a = open(6, "0");
        // Level 6 shows qI1 to qI5 and hides qI6, so the slot count follows the answer length.
        assertEquals(View.VISIBLE, a.findViewById(R.id.qI5).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.qI6).getVisibility());
        // Filling slots 5 down to 2 shows that order is free; slot 1 stays empty, so the level is
        // not yet complete.
        for (int k = 5; k >= 2; k--) {
            tap(a, find(a, "sq_" + k));
            assertEquals("sq_" + k, slot(a, k));
            assertEquals("", slot(a, 1));
        }
        int six = find(a, "sq_6");
        // sq_6 has no slot among five, so it is a miss.
        tap(a, six);
        assertEquals("", slot(a, 1));
        // The missed tile and the first cross both turn into wrong_cross_red, while play goes on.
        assertEquals("wrong_cross_red", drawableName(tile(a, six)));
        assertEquals("wrong_cross_red", cross(a, R.id.cross1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.mainLayout).getVisibility());
        // One miss still lets the last slot complete the level.
        tap(a, find(a, "sq_1"));
        assertEquals("sq_1", slot(a, 1));
        assertEquals(View.VISIBLE, a.findViewById(R.id.Emojicompletedlayout).getVisibility());

        // The wrong dialog's close button goes home.
        a = open(2, "0");
        int decoy = find(a, "dot_3");
        // Three misses on the same decoy bring up the wrong dialog.
        tap(a, decoy);
        tap(a, decoy);
        tap(a, decoy);
        // Extra time for the dialog to appear after the third miss.
        idle(200);
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoQuickLastTilesPayTheLevelOnce() {
        // Level 2: sq_1 and sq_2; each fill posts its own board check.
        EmojiToWordActivity a = open(2, "30");
        ImageView one = tile(a, find(a, "sq_1")), two = tile(a, find(a, "sq_2"));
        // Both clicks run before the looper advances, so two board checks are queued against a
        // full board; 30 + 15 = 45 shows the level pays once.
        one.performClick();
        two.performClick();
        idle(1100);
        assertEquals("45", prefs.getString("TotalCoins", null));
    }

    @Test
    public void coinsAre15Then10Then5ForNoneOneAndTwoMisses() {
        // With sounds off, the finish player is never created, as the final assertion checks.
        prefs.edit().putBoolean("sounds", false).commit();
        EmojiToWordActivity a = open(1, "100");
        String[] earned = {"+15", "+10", "+5"};
        // Expected totals: 100 + 15 = 115, then + 10 = 125, then + 5 = 130.
        int[] total = {115, 125, 130};
        for (int misses = 0; misses <= 2; misses++) {
            // Level 1 (dot_1), level 2 (sq_1, sq_2) and level 3 (dot_1, dot_2) both have decoy sq_3.
            if (misses > 0) {
                int decoy = find(a, "sq_3");
                for (int m = 0; m < misses; m++) tap(a, decoy);
            }
            // Pass 0 plays level 1 (dot_1), pass 1 plays level 2 (sq_1, sq_2) and pass 2 plays
            // level 3 (dot_1, dot_2).
            String stem = misses == 1 ? "sq_" : "dot_";
            tap(a, find(a, stem + 1));
            // Level 1 has one slot, so the second tile is tapped only on levels 2 and 3.
            if (misses > 0) tap(a, find(a, stem + 2));
            assertEquals(earned[misses], text(a, R.id.earnedCoiintext));
            assertEquals(String.valueOf(total[misses]), prefs.getString("TotalCoins", null));
            assertEquals(String.valueOf(total[misses]), text(a, R.id.emojicoinsLvlcom));
            // Continue loads the next level for the next pass.
            a.findViewById(R.id.continuebuttonn).performClick();
            idle(0);
        }
        // "sounds" off: no finish sound was made.
        assertNull(a.correctPlayer);
    }

    @Test
    public void restartAfterTheLastLevelPlaysLevelOneOnRetryAndReset() {
        // Level 20 has three slots filled by sq_1 to sq_3.
        EmojiToWordActivity a = open(20, "0");
        assertEquals("BIRTHDAY PARTY GIFT", text(a, R.id.questionText));
        for (int k = 1; k <= 3; k++) tap(a, find(a, "sq_" + k));
        a.findViewById(R.id.continuebuttonn).performClick();
        idle(0);
        // Continuing past level 20 stores 21 and shows the all-played dialog instead of a level.
        Dialog allPlayed = ShadowDialog.getLatestDialog();
        assertTrue(allPlayed.isShowing());
        assertEquals(21, prefs.getInt("EmojiLevelNo", 0));

        ((TextView) allPlayed.findViewById(R.id.reset)).performClick();
        // The dialog's reset stores level 1, dismisses itself and loads SUN.
        idle(0);
        assertFalse(allPlayed.isShowing());
        assertEquals(1, prefs.getInt("EmojiLevelNo", 0));
        assertEquals("SUN", text(a, R.id.questionText));

        // Reset and Retry reload level 1, not the all-played dialog.
        a.findViewById(R.id.reset).performClick();
        idle(0);
        // The latest dialog is still the same one, so the screen's own reset did not show the
        // all-played dialog again.
        assertSame(allPlayed, ShadowDialog.getLatestDialog());
        int decoy = find(a, "sq_2");
        // Three misses on level 1 bring up the wrong dialog.
        for (int m = 0; m < 3; m++) tap(a, decoy);
        idle(200);
        Dialog wrong = ShadowDialog.getLatestDialog();
        wrong.findViewById(R.id.try_again_button).performClick();
        idle(0);
        // Try again shows no new dialog and reloads level 1.
        assertSame(wrong, ShadowDialog.getLatestDialog());
        tap(a, find(a, "dot_1"));
        // +15 after three earlier misses shows the miss count restarts with the level.
        assertEquals("+15", text(a, R.id.earnedCoiintext));

        // The all-played dialog's home choice.
        a = open(21, "0");
        // Opening at level 21 shows the all-played dialog at once; its back choice goes home and
        // finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
