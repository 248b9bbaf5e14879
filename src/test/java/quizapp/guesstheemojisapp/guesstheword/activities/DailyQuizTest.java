/*
 * Robolectric tests for the daily quiz: DailyQuizLevelsActivity's grid of days, and
 * PlayDailyQuizActivity started with a code_daily extra naming the day. Each test seeds progress
 * in the default SharedPreferences through prefs, using keys such as done_daily plus a day,
 * Mode3CurrentQuestion plus a day, total plus a day, and TotalCoins. It then drives taps through
 * helpers that read the answer slots and letter tiles as strings. The main looper is advanced by
 * fixed simulated times, so posted delays, animations and dialogs run before the assertions.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;

/** The daily quiz: its grid of days and a day played as a word level. */
@RunWith(RobolectricTestRunner.class)
public class DailyQuizTest {

    /**
     * Every test seeds and checks progress through it; Robolectric starts each test with fresh
     * preferences.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // MediaPlayer.create returns null here unless the sound is registered.
        for (Field raw : R.raw.class.getFields()) {
            // Each R.raw field holds a static resource id, read with getInt(null); its
            // android.resource URI is registered with a 200 ms length, so the activity's players
            // can start and report isPlaying.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void gridShowsTheDaysLockedOrOpenAndOpensAnOpenDay() {
        // Day 2 done and day 3 "No": day 3 opens after day 2, day 4 stays locked, and day 2 is
        // locked because day 1 was never marked done.
        prefs.edit().putString("done_daily2", "yes").putString("done_daily3", "No").apply();
        DailyQuizLevelsActivity grid = grid();
        assertEquals(13, ((GridView) grid.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals("Day 1\nQuiz", text(tile(grid, 1), R.id.levelItem));
        // Day 1 is always open; day N+1 is open when "done_daily"+N is "yes".
        assertEquals(View.GONE, tile(grid, 1).findViewById(R.id.lock_imageView).getVisibility());
        assertEquals(View.VISIBLE, tile(grid, 2).findViewById(R.id.lock_imageView).getVisibility());
        assertEquals(View.GONE, tile(grid, 3).findViewById(R.id.lock_imageView).getVisibility());
        assertEquals(View.VISIBLE, tile(grid, 4).findViewById(R.id.lock_imageView).getVisibility());

        // A locked tile starts nothing, so getNextStartedActivity returns null.
        assertNull(tapTile(grid, 2));
        assertNull(tapTile(grid, 4));
        Intent day3 = tapTile(grid, 3);
        assertEquals(PlayDailyQuizActivity.class.getName(), day3.getComponent().getClassName());
        assertEquals(3, day3.getIntExtra("code_daily", 0));
        assertEquals(1, tapTile(grid, 1).getIntExtra("code_daily", 0));
    }

    @Test
    public void openingADayOnANewDayUnlocksOnlyTheNextDay() {
        // The last unlock was two days ago and day 1 is done, so opening any day now unlocks day 2
        // and stamps today.
        prefs.edit().putString("LastDateWhen_LevelUnlocked", daysAgo(2)).putString("done_daily1", "yes").apply();
        start(1);
        assertEquals("yes", prefs.getString("done_daily2", null));
        assertNull(prefs.getString("done_daily3", null));
        // The stamp uses the same dd-MM-yyyy form that daysAgo builds.
        assertEquals(daysAgo(0), prefs.getString("LastDateWhen_LevelUnlocked", null));
        // The stored date now equals today, so opening again unlocks nothing more.
        start(1);
        assertNull(prefs.getString("done_daily3", null));

        DailyQuizLevelsActivity grid = grid();
        assertEquals(View.GONE, tile(grid, 3).findViewById(R.id.lock_imageView).getVisibility());
        assertEquals(View.VISIBLE, tile(grid, 4).findViewById(R.id.lock_imageView).getVisibility());
    }

    @Test
    public void aDayFromTheHomeScreenShowsHowFarItHasGoneInTheGrid() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(200);
        home.findViewById(R.id.daily).performClick();
        idle(200);
        // The grid is built from the intent the home screen started and kept as a controller, so
        // it can be paused and resumed after the day is played.
        ActivityController<DailyQuizLevelsActivity> grid = Robolectric.buildActivity(DailyQuizLevelsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        idle(100);
        Intent toDay = tapTile(grid.get(), 1);
        assertEquals(1, toDay.getIntExtra("code_daily", 0));
        PlayDailyQuizActivity day = start(toDay);
        assertEquals("🌙💡", text(day, R.id.questionText));
        assertEquals(View.VISIBLE, day.findViewById(R.id.questionImage).getVisibility());
        // Day 1's first answer; 600 ms lets the solved view appear before going back.
        type(day, "MOONLIGHT");
        idle(600);
        day.findViewById(R.id.backlvlvom).performClick();

        // Pausing and resuming makes the grid read the day's progress again.
        grid.pause().resume();
        idle(100);
        // One of day 1's two questions solved shows 1/2, with a bar at 1 out of a maximum of 2.
        assertEquals("1/2", text(tile(grid.get(), 1), R.id.score));
        assertEquals(View.VISIBLE, tile(grid.get(), 1).findViewById(R.id.score).getVisibility());
        ProgressBar bar = tile(grid.get(), 1).findViewById(R.id.progress);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(1, bar.getProgress());
        assertEquals(2, bar.getMax());
    }

    @Test
    public void aDayPlaysAsAWordLevel() {
        PlayDailyQuizActivity day = start(2);
        assertEquals("🎄", text(day, R.id.questionText));
        assertEquals("1/2", text(day, R.id.questionNumber));
        assertEquals("_________", slots(day));
        String tiles = tiles(day);
        // Sixteen tiles: removing one tile per letter of CHRISTMAS leaves seven decoys.
        assertEquals(16, tiles.length());
        for (char c : "CHRISTMAS".toCharArray()) tiles = tiles.replaceFirst(String.valueOf(c), "");
        assertEquals(7, tiles.length());

        type(day, "CH");
        assertEquals("CH_______", slots(day));
        // Tapping the second filled slot returns its H to the tiles and leaves C alone.
        slot(day, 1).performClick();
        idle(10);
        assertEquals("C________", slots(day));
        assertTrue(tiles(day).contains("H"));
        // Reset empties every slot.
        day.findViewById(R.id.reset).performClick();
        idle(10);
        assertEquals("_________", slots(day));

        // A full wrong answer vibrates, then the question comes back empty.
        type(day, "CHRISTMSA");
        // The shadow vibrator records the last duration requested, which is 500 ms for a full
        // wrong answer.
        assertEquals(500, shadowOf((Vibrator) day.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // 1600 ms covers the pause before the board clears; all 16 tiles are back with no blanks.
        idle(1600);
        assertEquals("_________", slots(day));
        assertEquals(16, tiles(day).replace(".", "").length());

        int coins = coins();
        type(day, "CHRISTMAS");
        idle(600);
        assertEquals(View.VISIBLE, day.findViewById(R.id.questioncompletedlayout).getVisibility());
        assertEquals("CHRISTMAS", text(day, R.id.answer));
        // A right answer pays 10 coins, and the day-suffixed question index and score each reach
        // 1.
        assertEquals(coins + 10, coins());
        assertEquals(1, prefs.getInt("Mode3CurrentQuestion2", 0));
        assertEquals(1, prefs.getInt("total2", 0));

        // The solved question's back arrow goes on to the day's next question.
        day.findViewById(R.id.backlvlvom).performClick();
        idle(10);
        assertEquals(View.VISIBLE, day.findViewById(R.id.mainLayout).getVisibility());
        assertEquals("🎅", text(day, R.id.questionText));
        assertEquals("2/2", text(day, R.id.questionNumber));
        assertEquals("_____", slots(day));
    }

    @Test
    public void aDayWithNoQuestionsYetSaysSoInsteadOfStopping() {
        // Regression: the first row was read before the day's row count was looked at.
        PlayDailyQuizActivity day = start(15);
        assertEquals("No questions in this level yet", ShadowToast.getTextOfLatestToast());
        assertEquals("0/0", text(day, R.id.questionNumber));
        assertFalse(day.isFinishing());
    }

    @Test
    public void aRevealedLetterTappedStaysInItsSlotAndTheTilesStillSpellTheWord() {
        PlayDailyQuizActivity day = start(2);
        String tiles = tiles(day);
        hint(day, R.id.revealone);
        slot(day, 0).performClick();
        idle(10);
        assertEquals("C________", slots(day));
        // Tapping the revealed slot changes neither that slot nor the tiles.
        assertEquals(tiles, tiles(day));
        type(day, "HHRISTMAS");
        idle(600);
        assertEquals(View.VISIBLE, day.findViewById(R.id.questioncompletedlayout).getVisibility());
    }

    @Test
    public void skipNeedsAPointAndTheNextQuestionStartsWithEmptySlots() {
        PlayDailyQuizActivity day = start(2);
        day.findViewById(R.id.skip).performClick();
        // With a score of 0 the skip is refused and the question stays.
        assertEquals("To skip you need at least 1 score", ShadowToast.getTextOfLatestToast());
        assertEquals("🎄", text(day, R.id.questionText));

        // Each letter that does not finish the word costs a point while there are points.
        type(day, "CHRIST");
        // The score is set to 1 directly, so the next skip is allowed.
        prefs.edit().putInt("total2", 1).apply();
        day.findViewById(R.id.skip).performClick();
        idle(10);
        assertEquals("🎅", text(day, R.id.questionText));
        // After the skip, total2 is back at 0.
        assertEquals(0, prefs.getInt("total2", -1));
        // The six slots filled before the skip no longer count: five wrong letters are a full
        // wrong answer, and the board comes back.
        type(day, "SANTe");
        assertEquals(500, shadowOf((Vibrator) day.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        idle(1600);
        assertEquals("_____", slots(day));
        type(day, "SANTA");
        idle(600);
        // Solving the second question moves the day's index to 2, the number of questions in the
        // day.
        assertEquals(2, prefs.getInt("Mode3CurrentQuestion2", 0));
    }

    @Test
    public void hintDialogRemoveLettersAndTheirCosts() {
        // 290 coins traced: three reveals at 30 each leave 200, and removing letters for 150
        // leaves 50.
        prefs.edit().putString("TotalCoins", "290").apply();
        PlayDailyQuizActivity day = start(1);
        for (int i = 0; i < 3; i++) hint(day, R.id.revealone);
        assertEquals("MOO______", slots(day));
        assertEquals(200, coins());
        hint(day, R.id.revealone);
        // A fourth reveal is refused, whatever the balance.
        assertEquals("No more than 3 letters can be revealed", ShadowToast.getTextOfLatestToast());

        day.findViewById(R.id.removeUN).performClick();
        idle(10);
        assertEquals(50, coins());
        // The removal blanks four tiles, counted as the "." marks in the tile string.
        assertEquals(4, tiles(day).length() - tiles(day).replace(".", "").length());
        day.findViewById(R.id.removeUN).performClick();
        assertEquals("Letters Already Removed!", ShadowToast.getTextOfLatestToast());

        hint(day, R.id.removeUnneassary);
        // With 50 coins both the dialog removal and the whole-word reveal are refused, and nothing
        // is charged.
        assertEquals("Not enough Coins", ShadowToast.getTextOfLatestToast());
        hint(day, R.id.reveal300);
        assertEquals("Not enough Coins", ShadowToast.getTextOfLatestToast());
        assertEquals(50, coins());

        prefs.edit().putString("TotalCoins", "200").apply();
        // With exactly 200 coins the whole word is revealed: 200 spent plus 10 for solving leaves
        // 10.
        hint(day, R.id.reveal300);
        assertEquals("MOONLIGHT", slots(day));
        idle(1100);
        assertEquals(View.VISIBLE, day.findViewById(R.id.questioncompletedlayout).getVisibility());
        assertEquals(10, coins());
    }

    @Test
    public void adRewardsStoreAndAskFriends() {
        PlayDailyQuizActivity day = start(1);
        int coins = coins();
        // The 50-coin reward, used before any right answer.
        day.findViewById(R.id.reveal).performClick();
        // The reward dialog's show button pays 50 coins at once, before any answer.
        ShadowDialog.getLatestDialog().findViewById(R.id.show).performClick();
        assertEquals(coins + 50, coins());
        assertEquals("You got 50 Coins ", text(ShadowDialog.getLatestDialog(), R.id.rewardtext));
        assertEquals(String.valueOf(coins + 50), text(day, R.id.coins));

        // The whole word by an ad, then double up.
        hint(day, R.id.watchtoreal);
        ShadowDialog.getLatestDialog().findViewById(R.id.watchad).performClick();
        idle(10);
        assertEquals("MOONLIGHT", slots(day));
        // 4100 ms lets the revealed word complete: 50 earlier plus 10 for solving makes 60, and
        // double up adds another 10.
        idle(4100);
        assertEquals(coins + 60, coins());
        day.findViewById(R.id.doubleup).performClick();
        assertEquals(coins + 70, coins());
        assertEquals(String.valueOf(coins + 70), text(day, R.id.coinsLvlcom));

        day.findViewById(R.id.store).performClick();
        assertEquals(InAppPurchasesActivity.class.getName(), shadowOf(day).getNextStartedActivity().getComponent().getClassName());
        day.findViewById(R.id.ask).performClick();
        // Ask starts a chooser; the share intent inside it is EXTRA_INTENT, an ACTION_SEND
        // carrying an image stream.
        Intent share = shadowOf(day).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void wheelSpinsForCoinsAndAnAdGivesASpin() {
        PlayDailyQuizActivity day = start(1);
        day.findViewById(R.id.spinButton).performClick();
        assertEquals(View.VISIBLE, day.findViewById(R.id.spinLayout).getVisibility());
        assertEquals("Spins \n2", text(day, R.id.play));
        // Two free spins: each tap lowers TotalSpins by one, and 7100 ms lets the wheel stop and
        // show its reward dialog.
        for (int spinsLeft = 1; spinsLeft >= 0; spinsLeft--) {
            int coins = coins();
            day.findViewById(R.id.play).performClick();
            assertEquals(String.valueOf(spinsLeft), prefs.getString("TotalSpins", null));
            idle(7100);
            String reward = text(ShadowDialog.getLatestDialog(), R.id.rewardtext);
            assertTrue(reward, reward.matches("You got \\d+ Coins "));
            // The digits of the reward text are the coins gained: "You got 80 Coins " gives 80.
            assertEquals(coins + Integer.parseInt(reward.replaceAll("\\D", "")), coins());
        }
        day.findViewById(R.id.play).performClick();
        assertEquals("Watch ad to get free Spin", ShadowToast.getTextOfLatestToast());
        day.findViewById(R.id.watchad).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.show).performClick();
        assertEquals("1", prefs.getString("TotalSpins", null));
        assertEquals("You got 1 Spin ", text(ShadowDialog.getLatestDialog(), R.id.rewardtext));
        day.findViewById(R.id.backtomain).performClick();
        assertEquals(View.VISIBLE, day.findViewById(R.id.mainLayout).getVisibility());
    }

    @Test
    public void theLastQuestionEndsTheDayAndItsDialogOpensTheGridOnce() {
        // Day 1 already sits at its second question with one point, so solving it ends the day.
        prefs.edit().putInt("Mode3CurrentQuestion1", 1).putInt("total1", 1).apply();
        PlayDailyQuizActivity day = start(1);
        type(day, "SNOWFLAKE");
        idle(600);
        day.findViewById(R.id.backlvlvom).performClick();
        Dialog finish = ShadowDialog.getLatestDialog();
        assertTrue(finish.isShowing());
        assertEquals("2/2", text(day, R.id.questionNumber));
        // Finishing the day records it as cleared under the day-suffixed key.
        assertEquals(1, prefs.getInt("Mode3LevelCleared1", 0));
        while (shadowOf(day).getNextStartedActivity() != null) ;

        finish.findViewById(R.id.back_button).performClick();
        idle(10);
        assertFalse(finish.isShowing());
        assertEquals(DailyQuizLevelsActivity.class.getName(), shadowOf(day).getNextStartedActivity().getComponent().getClassName());
        // No second start follows the dialog's one.
        assertNull(shadowOf(day).getNextStartedActivity());
    }

    @Test
    public void aDayEndedBelowThePassMarkShowsTheFailedDialogAndReplayStartsItAgain() {
        PlayDailyQuizActivity day = start(2);
        type(day, "CHRISTMAS");
        idle(600);
        // The first question solved, then a skip on the second ends the day below the pass mark.
        day.findViewById(R.id.backlvlvom).performClick();
        idle(10);
        day.findViewById(R.id.skip).performClick();
        idle(10);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals("Level failed ", text(failed, R.id.level_title));
        // The average is printed with two decimals after a space.
        assertTrue(text(failed, R.id.failed_average).endsWith(" 0.00%"));

        failed.findViewById(R.id.replay_button).performClick();
        // Replay resets the day's index and score to 0 and restarts the same code_daily.
        assertEquals(0, prefs.getInt("Mode3CurrentQuestion2", -1));
        assertEquals(0, prefs.getInt("total2", -1));
        Intent again = shadowOf(day).getNextStartedActivity();
        assertEquals(2, again.getIntExtra("code_daily", 0));
        assertEquals("1/2", text(start(again), R.id.questionNumber));
    }

    @Test
    public void soundsObeyTheSoundsPref() {
        prefs.edit().putBoolean("sounds", false).apply();
        PlayDailyQuizActivity day = start(2);
        type(day, "CHRISTMSA");
        // Both players are fields of the activity, so the test reads their state directly.
        assertFalse(day.clickPlayer.isPlaying());
        assertFalse(day.wrongPlayer.isPlaying());
        // Lets the wrong answer clear before the second attempt.
        idle(1600);

        prefs.edit().putBoolean("sounds", true).apply();
        type(day, "CHRISTMSA");
        assertTrue(day.clickPlayer.isPlaying());
        assertTrue(day.wrongPlayer.isPlaying());
    }

    // ---- helpers ----

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        // The English locale keeps the digits fixed, whatever the host's default locale.
        return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(c.getTime());
    }

    private int coins() {
        // TotalCoins is stored as a string and must already exist, or parseInt fails.
        return Integer.parseInt(prefs.getString("TotalCoins", null));
    }

    private static DailyQuizLevelsActivity grid() {
        DailyQuizLevelsActivity grid = Robolectric.buildActivity(DailyQuizLevelsActivity.class).setup().get();
        // 100 ms lets the GridView lay out its children, so tile() can find them.
        idle(100);
        return grid;
    }

    private static View tile(DailyQuizLevelsActivity grid, int day) {
        // Days are 1-based and the tile is the grid's child at day minus one, so the tile must
        // already be laid out.
        return ((GridView) grid.findViewById(R.id.gridview)).getChildAt(day - 1);
    }

    /** Taps a day's tile and returns what it started, or null. */
    private static Intent tapTile(DailyQuizLevelsActivity grid, int day) {
        // Taps go to the tile's root layout, which carries the click listener.
        tile(grid, day).findViewById(R.id.rootLayout).performClick();
        idle(200);
        return shadowOf(grid).getNextStartedActivity();
    }

    private static PlayDailyQuizActivity start(Intent intent) {
        PlayDailyQuizActivity day = Robolectric.buildActivity(PlayDailyQuizActivity.class, intent).setup().get();
        idle(10);
        return day;
    }

    private static PlayDailyQuizActivity start(int code) {
        return start(new Intent(RuntimeEnvironment.getApplication(), PlayDailyQuizActivity.class).putExtra("code_daily", code));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View slot(PlayDailyQuizActivity day, int index) {
        // The slot's clickable text is inside the RecyclerView child at that index.
        return ((RecyclerView) day.findViewById(R.id.answerGridview)).getChildAt(index).findViewById(R.id.choiceItem);
    }

    /** The answer slots, "_" for an empty one. */
    private static String slots(PlayDailyQuizActivity day) {
        return letters(day.findViewById(R.id.answerGridview), '_');
    }

    /** The letter tiles, "." for a used or removed one. */
    private static String tiles(PlayDailyQuizActivity day) {
        return letters(day.findViewById(R.id.choicesGridview), '.');
    }

    private static String letters(RecyclerView grid, char blank) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Blank tiles may hold spaces, so the text is trimmed before the empty check.
            String t = text(grid.getChildAt(i), R.id.choiceItem).trim();
            s.append(t.isEmpty() ? String.valueOf(blank) : t);
        }
        return s.toString();
    }

    /** Taps the tiles of these letters in order. */
    private static void type(PlayDailyQuizActivity day, String word) {
        for (char c : word.toCharArray()) {
            RecyclerView grid = day.findViewById(R.id.choicesGridview);
            // The index into the tile string matches the grid's child order, since letters()
            // builds the string child by child; the tiles are reread for each letter because the
            // last tap blanked one.
            int i = tiles(day).indexOf(c);
            assertTrue("no tile " + c + " in " + tiles(day), i >= 0);
            grid.getChildAt(i).findViewById(R.id.choiceItem).performClick();
            idle(10);
        }
    }

    private static void hint(PlayDailyQuizActivity day, int choice) {
        day.findViewById(R.id.hint).performClick();
        // The hint button opens a dialog, and the chosen option is tapped in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        idle(10);
    }
}
