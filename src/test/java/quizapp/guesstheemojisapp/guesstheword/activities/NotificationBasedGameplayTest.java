/*
 * Robolectric tests that play the notification game screen NotificationBasedGameplay by tapping
 * its views and then checking the labels, toasts, reward dialogs, started intents and default
 * SharedPreferences it leaves behind. Each test seeds prefs if it needs to, calls open to build
 * the activity into the game field, and then drives it through the tap, slot and hint helpers. The
 * tile row and the answer row are two RecyclerViews whose children each hold a choiceItem text
 * view. After every action the main looper is idled so that posted work can run, such as the
 * delayed clearing of a wrong answer or the solved overlay.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;

/**
 * The notification game: question 1 of notificationdata.sqlite is "EARTH" (🌍), played with 12
 * tiles (its letters plus seven lower-case vowels). 200 coins and 2 spins are seeded.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationBasedGameplayTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This is the store the tests seed and then read back. Coins go in under "TotalCoins" as a
     * string, and the question index under "NotificationCurrentQuestion" as an int.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * This stays null until open is called, and each later call to open replaces it with a fresh
     * activity.
     */
    private NotificationBasedGameplay game;

    @Before
    public void registerSounds() throws Exception {
        // Each R.raw field is a static int resource id, so getInt(null) reads it without an
        // instance. Walking every field registers every sound with ShadowMediaPlayer as a 200 ms
        // clip, keyed by its android.resource URI, so the activity's players can be created and
        // started.
        for (Field raw : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + raw.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
    }

    /**
     * Advancing the looper clock by ms runs each task posted to become due within that time. Tests
     * call this to get past delays, for example the 1800 ms before a wrong answer clears.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * setup() takes the activity through create, start and resume. The 300 ms idle then runs
     * whatever those steps posted before any assertion is made.
     */
    private void open() {
        game = Robolectric.buildActivity(NotificationBasedGameplay.class).setup().get();
        idle(300);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private RecyclerView tiles() {
        return game.findViewById(R.id.choicesGridview);
    }

    private RecyclerView slotRow() {
        return game.findViewById(R.id.answerGridview);
    }

    /**
     * Each child's trimmed choiceItem text is followed by '|', so an empty cell shows as a bare
     * bar. Five empty slots read "|||||", and E alone in slot 0 reads "E||||" followed by one more
     * bar.
     */
    private static String row(RecyclerView view) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            shown.append(((TextView) view.getChildAt(i).findViewById(R.id.choiceItem)).getText().toString().trim()).append('|');
        }
        return shown.toString();
    }

    /**
     * Matching is exact and case-sensitive, so "u" picks a lowercase padding vowel rather than a
     * U. tiles() is read again for every letter because each tap changes the row.
     */
    private void tap(String... letters) {
        for (String letter : letters) {
            View tile = null;
            for (int i = 0; i < tiles().getChildCount() && tile == null; i++) {
                TextView button = tiles().getChildAt(i).findViewById(R.id.choiceItem);
                if (button.getText().toString().equals(letter)) tile = button;
            }
            if (tile == null) throw new AssertionError("no tile " + letter + " in " + row(tiles()));
            tile.performClick();
            // The short idle lets the adapter update and any posted check run before the next
            // letter is tapped.
            idle(10);
        }
    }

    /**
     * A filled slot clicked here gives its letter back to the tiles and leaves the cursor on that
     * slot. A revealed letter stays where it is.
     */
    private void tapSlot(int index) {
        slotRow().getChildAt(index).findViewById(R.id.choiceItem).performClick();
        idle(10);
    }

    /**
     * The Dialog is read straight after the click without idling, so this relies on the hint
     * button showing its dialog synchronously.
     */
    private void chooseHint(int option) {
        game.findViewById(R.id.hint).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        idle(10);
    }

    /**
     * The reward text ends with a space, which is why the callers trim it.
     */
    private String rewardText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rewardtext)).getText().toString();
    }

    @Test
    public void playsTheNotificationQuestionWithAWrongAnswerAHintAndTheRightAnswer() {
        open();
        assertEquals("🌍", text(R.id.questionText));
        assertEquals("200", text(R.id.coins));
        assertEquals("|||||", row(slotRow()));
        assertEquals(12, tiles().getChildCount());

        // With "u" in the fifth slot the word is full but wrong. That triggers the vibration, and
        // the 1800 ms idle then clears the slots.
        tap("E", "A", "R", "T", "u");
        assertEquals("E|A|R|T|u|", row(slotRow()));
        assertTrue(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        idle(1800);
        assertEquals("the question comes back", "|||||", row(slotRow()));

        chooseHint(R.id.revealone);
        assertEquals("E|||||", row(slotRow()));
        // A revealed letter costs 30: 200 − 30 = 170.
        assertEquals("170", text(R.id.coins));

        tap("A", "R", "T", "H");
        idle(500);
        assertEquals(View.VISIBLE, game.findViewById(R.id.questioncompletedlayout).getVisibility());
        assertEquals("EARTH", text(R.id.answer));
        // A solve pays 50: 170 + 50 = 220.
        assertEquals("220", prefs.getString("TotalCoins", null));
        assertEquals(2, prefs.getInt("NotificationCurrentQuestion", 0));

        idle(2000);
        game.findViewById(R.id.continue_button).performClick();
        idle(500);
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Continue opens word level 1 in MainActivity, and the question index has already moved on
        // to 2.
        assertEquals(1, next.getIntExtra("code", 0));

        open();
        assertEquals("the next notification plays question 2", "🐢", text(R.id.questionText));
    }

    @Test
    public void freeCoinsRewardWorksBeforeAnyQuestionIsSolved() {
        open();
        game.findViewById(R.id.reveal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.show).performClick();

        assertEquals("You got 50 Coins", rewardText().trim());
        assertEquals("250", text(R.id.coins));
        assertEquals("250", prefs.getString("TotalCoins", null));
    }

    @Test
    public void hintCostsAndLimits() {
        prefs.edit().putString("TotalCoins", "100").apply();
        open();
        chooseHint(R.id.revealone);
        chooseHint(R.id.revealone);
        chooseHint(R.id.revealone);
        assertEquals("E|A|R|||", row(slotRow()));
        // Three reveals at 30 each: 100 − 90 = 10, which is too little for any further hint.
        assertEquals("10", text(R.id.coins));
        chooseHint(R.id.revealone);
        assertEquals("No more than 3 letters can be revealed", ShadowToast.getTextOfLatestToast());
        chooseHint(R.id.removeUnneassary);
        assertEquals("Not enough Coins", ShadowToast.getTextOfLatestToast());
        chooseHint(R.id.reveal300);
        assertEquals("Not enough Coins", ShadowToast.getTextOfLatestToast());
        assertEquals("E|A|R|||", row(slotRow()));

        // Prefs are seeded while the activity is open, and 1000 − 150 = 850 shows that removing
        // letters pays out of the stored value.
        prefs.edit().putString("TotalCoins", "1000").apply();
        chooseHint(R.id.removeUnneassary);
        assertEquals("850", text(R.id.coins));
        String left = row(tiles());
        // The 12 tiles drop to 8, and each letter of EARTH is still there.
        assertEquals("four decoys gone: " + left, 8, left.replace("|", "").length());
        assertTrue(left.contains("E|") && left.contains("A|") && left.contains("R|") && left.contains("T|") && left.contains("H|"));
        // This clicks the main screen's remove button rather than the one in the hint dialog, and
        // it is refused because the letters are already gone.
        game.findViewById(R.id.removeUN).performClick();
        assertEquals("Letters Already Removed!", ShadowToast.getTextOfLatestToast());

        chooseHint(R.id.reveal300);
        // The whole word costs 200 (850 − 200 = 650), and the solve that follows pays 50 to reach
        // 700.
        assertEquals("650", text(R.id.coins));
        assertEquals("E|A|R|T|H|", row(slotRow()));
        idle(1000);
        assertEquals(View.VISIBLE, game.findViewById(R.id.questioncompletedlayout).getVisibility());
        assertEquals("700", prefs.getString("TotalCoins", null));
    }

    @Test
    public void tilesAndSlotsAfterAResetFillInOrder() {
        open();
        tap("E", "A", "R", "T");
        game.findViewById(R.id.reset).performClick();
        idle(300);
        assertEquals("|||||", row(slotRow()));
        assertEquals(12, row(tiles()).replace("|", "").length());

        tap("E", "A");
        // Emptying slot 0 moves the cursor there. The next E fills that slot, the cursor then
        // meets the full slot 1, so R is refused with a prompt, and the tap after it goes to slot
        // 2.
        tapSlot(0);
        assertEquals("|A||||", row(slotRow()));
        tap("E", "R");
        assertEquals("Select a letter", ShadowToast.getTextOfLatestToast());
        tap("R", "T");
        assertEquals("E|A|R|T||", row(slotRow()));
        tap("H");
        idle(500);
        assertEquals(View.VISIBLE, game.findViewById(R.id.questioncompletedlayout).getVisibility());
    }

    @Test
    public void aRevealedLetterTappedStaysInItsSlotAndTheTilesStillSpellTheWord() {
        open();
        String tilesBefore = row(tiles());
        chooseHint(R.id.revealone);
        tapSlot(0);
        assertEquals("E|||||", row(slotRow()));
        assertEquals(tilesBefore, row(tiles()));
        // The first A meets the revealed E in slot 0 and is refused; the second A fills slot 1.
        tap("A", "A", "R", "T", "H");
        idle(500);
        assertEquals(View.VISIBLE, game.findViewById(R.id.questioncompletedlayout).getVisibility());
    }

    @Test
    public void skipNeedsTheScoreAndCostsIt() {
        open();
        game.findViewById(R.id.skip).performClick();
        assertEquals("To skip you need at least 1 score", ShadowToast.getTextOfLatestToast());

        // A score of 0 is below the one point a skip needs; seeding 3 lets the skip go through and
        // leaves 2.
        prefs.edit().putInt("total1", 3).apply();
        game.findViewById(R.id.skip).performClick();
        assertEquals("2", text(R.id.score));
        // The key name is used as it stands. The test checks both it and the index that decides
        // the question shown next.
        assertEquals(2, prefs.getInt("NotificationCurrentQuestion1", 0));
        // Regression: the score was paid and the same question stayed.
        assertEquals("🐢", text(R.id.questionText));
        assertEquals(2, prefs.getInt("NotificationCurrentQuestion", 0));
    }

    @Test
    public void adRewardsRevealTheWordAndDoubleUpAndTheLastQuestionWrapsToTheFirst() {
        // Index 8 holds the rose question ROSE. Solving it wraps the index back to 1, as the check
        // below shows.
        prefs.edit().putInt("NotificationCurrentQuestion", 8).apply();
        open();
        assertEquals("🌹", text(R.id.questionText));

        chooseHint(R.id.watchtoreal);
        ShadowDialog.getLatestDialog().findViewById(R.id.watchad).performClick();
        // The ad reward fills every slot at once. The 2000 ms idle then lets the solve run and pay
        // its 50 coins.
        idle(10);
        assertEquals("R|O|S|E|", row(slotRow()));
        idle(2000);
        assertEquals(View.VISIBLE, game.findViewById(R.id.questioncompletedlayout).getVisibility());
        assertEquals("250", prefs.getString("TotalCoins", null));
        assertEquals(1, prefs.getInt("NotificationCurrentQuestion", 0));

        idle(2000);
        // Double-up adds 10 coins to the 250 already held, and the overlay's own label shows the
        // new total.
        game.findViewById(R.id.doubleup).performClick();
        assertEquals("You got 10 Coins", rewardText().trim());
        assertEquals("260", text(R.id.coinsLvlcom));
        assertEquals("260", prefs.getString("TotalCoins", null));
    }

    @Test
    public void luckyWheelSpinsForCoinsAndAnAdGivesASpin() {
        open();
        game.findViewById(R.id.spinButton).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.spinLayout).getVisibility());

        // Two spins are seeded, so the first play leaves one. Back is refused while the wheel is
        // still turning.
        game.findViewById(R.id.play).performClick();
        assertEquals("Spins \n1", text(R.id.play));
        game.onBackPressed();
        assertEquals("Wait wheel is Spinning", ShadowToast.getTextOfLatestToast());
        // The 7000 ms idle lets the spin finish before the slice's coins are read and checked
        // against the total.
        idle(7000);
        int won = Integer.parseInt(text(R.id.wheelcoinstext));
        assertEquals("You got " + won + " Coins", rewardText().trim());
        assertEquals(String.valueOf(200 + won), text(R.id.tcoins));
        assertEquals(String.valueOf(200 + won), prefs.getString("TotalCoins", null));

        game.findViewById(R.id.play).performClick();
        idle(7000);
        // The second spin used the last one, so this third play is refused with the prompt to
        // watch an ad.
        game.findViewById(R.id.play).performClick();
        assertEquals("Watch ad to get free Spin", ShadowToast.getTextOfLatestToast());

        game.findViewById(R.id.watchad).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.show).performClick();
        assertEquals("Spins \n1", text(R.id.play));
        assertEquals("You got 1 Spin", rewardText().trim());

        game.onBackPressed();
        assertEquals(View.VISIBLE, game.findViewById(R.id.mainLayout).getVisibility());
        // Leaving the wheel brings back the main layout, and its coin label is brought up to the
        // stored total.
        assertEquals(prefs.getString("TotalCoins", null), text(R.id.coins));
    }

    @Test
    public void storeAskFriendsAndBack() {
        open();
        game.findViewById(R.id.store).performClick();
        assertEquals(InAppPurchasesActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        game.findViewById(R.id.ask).performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        // Ask friends starts a chooser wrapping an ACTION_SEND intent, and that inner intent
        // carries a stream extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));

        game.findViewById(R.id.back).performClick();
        assertEquals(LevelsActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void soundsFollowThePref() {
        // The preference is read on each tap, so changing it while the activity is open takes
        // effect at the very next tap.
        prefs.edit().putBoolean("sounds", false).apply();
        open();
        tap("E");
        assertFalse(game.clickPlayer.isPlaying());
        MediaPlayer first = game.clickPlayer;

        prefs.edit().putBoolean("sounds", true).apply();
        tap("A");
        assertTrue(game.clickPlayer.isPlaying());
        // Each tap's player replaces, and releases, the one before.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }
}
