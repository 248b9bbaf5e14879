package quizapp.guesstheemojisapp.guesstheword.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;

/**
 * The word levels (MainActivity on data.sqlite): level 1 is FIRETRUCK, SUNFLOWER, STARFISH; level 2
 * POPCORN, BIRTHDAY, CATFISH. Each question's tiles are its letters plus seven lowercase vowels.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Under Robolectric MediaPlayer.create gives null for a sound it was not told about.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (int id : new int[]{R.raw.wrong, R.raw.finish, R.raw.success1, R.raw.success2, R.raw.success3, R.raw.click_5, R.raw.click_6}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + id),
                    new ShadowMediaPlayer.MediaInfo(200, 0));
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    // ---------------------------------------------------------------- helpers

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static MainActivity open(int code) {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("code", code)).setup().get();
        idle(0);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int coins(Activity a) {
        return Integer.parseInt(text(a, R.id.coins));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(0);
    }

    /** Clicks a view of the dialog shown last. */
    private static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle(0);
    }

    private static List<Button> tiles(Activity a) {
        List<Button> list = new ArrayList<>();
        ViewGroup grid = a.findViewById(R.id.choicesGridview);
        for (int i = 0; i < grid.getChildCount(); i++) list.add((Button) grid.getChildAt(i));
        return list;
    }

    /** The letters left on the tiles, in grid order. */
    private static String tileLetters(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (Button b : tiles(a)) sb.append(b.getText());
        return sb.toString();
    }

    /** Taps, for each letter, the first tile showing it. */
    private static void tap(Activity a, String letters) {
        for (char c : letters.toCharArray()) {
            Button tile = null;
            for (Button b : tiles(a)) {
                if (b.getText().toString().equals(String.valueOf(c))) {
                    tile = b;
                    break;
                }
            }
            assertNotNull("no tile " + c + " in " + tileLetters(a), tile);
            tile.performClick();
            idle(0);
        }
    }

    private static Button slot(Activity a, int i) {
        ViewGroup grid = a.findViewById(R.id.answerGridview);
        return grid.getChildAt(i).findViewById(R.id.choiceItem);
    }

    /** The answer slots, "_" for an empty one. */
    private static String slots(Activity a) {
        StringBuilder sb = new StringBuilder();
        ViewGroup grid = a.findViewById(R.id.answerGridview);
        for (int i = 0; i < grid.getChildCount(); i++) {
            String s = slot(a, i).getText().toString().trim();
            sb.append(s.isEmpty() ? "_" : s);
        }
        return sb.toString();
    }

    private static boolean slotIsRed(Activity a, int i) {
        return shadowOf(slot(a, i).getBackground()).getCreatedFromResId() == R.drawable.button_red;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits out the solved overlay's celebration and taps its Continue. */
    private static void continueAfterSolve(Activity a) {
        idle(2500);
        assertTrue(shown(a, R.id.continue_button));
        click(a, R.id.continue_button);
        idle(600);
    }

    private static List<Intent> startedActivities(Activity a) {
        List<Intent> list = new ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) list.add(i);
        return list;
    }

    private static String screens(List<Intent> intents) {
        StringBuilder sb = new StringBuilder();
        for (Intent i : intents) {
            sb.append(i.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            if (i.hasExtra("code")) sb.append('(').append(i.getIntExtra("code", -1)).append(')');
            sb.append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Opens a level whose questions are all answered with a passing score and taps past the gift
     * to its finish dialog.
     */
    private MainActivity finishDialogOf(int code, int questions) {
        prefs.edit().putInt("CurrentQuestion" + code, questions).putInt("total" + code, questions).apply();
        MainActivity a = open(code);
        assertTrue(shown(a, R.id.giftLayout));
        click(a, R.id.giftLayout);
        return a;
    }

    private static void spinAndWait(Activity a) {
        click(a, R.id.play);
        // The stand-in wheel turns (6 + 1) s before it reports its slice.
        idle(8000);
    }

    // ---------------------------------------------------------------- play a word level

    @Test
    public void tilesFillTheSlotsAndARightAnswerShowsTheSolvedOverlayWhoseContinueGoesOn() {
        MainActivity a = open(1);
        assertEquals("🔥🚒", text(a, R.id.questionText));
        assertEquals("1/3", text(a, R.id.questionNumber));
        assertEquals("Level 1", text(a, R.id.level_number));
        assertEquals("_________", slots(a));
        assertEquals(16, tileLetters(a).length());

        tap(a, "FIR");
        assertEquals("FIR______", slots(a));
        assertEquals(13, tileLetters(a).length());

        // A filled slot gives its letter back to its tile, and the next tap fills that slot again.
        slot(a, 2).performClick();
        idle(0);
        assertEquals("FI_______", slots(a));
        assertEquals(14, tileLetters(a).length());
        tap(a, "R");
        assertEquals("FIR______", slots(a));

        tap(a, "ETRUCK");
        assertTrue(playing(a.finishPlayer));
        idle(500);
        assertTrue(shown(a, R.id.questioncompletedlayout));
        assertEquals("FIRETRUCK", text(a, R.id.answer));
        assertEquals(210, coins(a));
        assertEquals(1, prefs.getInt("CurrentQuestion1", 0));
        assertEquals(1, prefs.getInt("total1", 0));

        View cont = a.findViewById(R.id.continue_button);
        continueAfterSolve(a);
        assertFalse(shown(a, R.id.questioncompletedlayout));
        assertEquals("2/3", text(a, R.id.questionNumber));
        assertEquals("☀️🌻", text(a, R.id.questionText));
        assertTrue(shown(a, R.id.questionImage));
        // Regression: the press animation's second half had no target, so Continue stayed shrunk.
        assertEquals(1f, cont.getScaleX(), 0.001f);
        assertEquals(1f, cont.getScaleY(), 0.001f);
    }

    @Test
    public void aFullWrongAnswerShowsTheWrongStateAndTheQuestionComesBack() {
        prefs.edit().putInt("total1", 10).apply();
        MainActivity a = open(1);
        tap(a, "KCURTERIF");
        assertEquals("KCURTERIF", slots(a));
        assertTrue(slotIsRed(a, 0));
        assertTrue(slotIsRed(a, 8));
        // Each of the 8 taps before the last one cost a point; the full answer costs none.
        assertEquals(2, prefs.getInt("total1", 0));

        idle(1500);
        assertEquals("_________", slots(a));
        assertFalse(slotIsRed(a, 0));
        assertEquals("1/3", text(a, R.id.questionNumber));
        assertEquals(16, tileLetters(a).length());
        assertEquals(0, prefs.getInt("CurrentQuestion1", 0));
    }

    @Test
    public void resetRebuildsTheQuestionAndSkipCostsSkipScoreOrSaysWhyNot() {
        MainActivity a = open(1);
        tap(a, "FIR");
        click(a, R.id.reset);
        assertEquals("_________", slots(a));
        assertEquals(16, tileLetters(a).length());
        assertEquals("1/3", text(a, R.id.questionNumber));

        // The score is 0, below skip_score (1).
        click(a, R.id.skip);
        assertEquals("To skip you need at least 1 score", ShadowToast.getTextOfLatestToast());
        assertEquals("1/3", text(a, R.id.questionNumber));

        prefs.edit().putInt("total1", 3).apply();
        click(a, R.id.skip);
        assertEquals("2/3", text(a, R.id.questionNumber));
        assertEquals(2, prefs.getInt("total1", 0));
        assertEquals("2", text(a, R.id.score));
        assertEquals(1, prefs.getInt("CurrentQuestion1", 0));
    }

    @Test
    public void afterASkipOrAWholeWordRevealTheNextQuestionStartsWithNoPlacedLetters() {
        // Regression: the tile records of the question left behind were kept, so with 8 letters
        // placed on SUNFLOWER the 8-letter STARFISH was judged wrong after one tap.
        prefs.edit().putInt("CurrentQuestion1", 1).putInt("total1", 20).apply();
        MainActivity a = open(1);
        tap(a, "SUNFLOWE");
        click(a, R.id.skip);
        assertEquals("3/3", text(a, R.id.questionNumber));
        tap(a, "S");
        idle(1500);
        assertEquals("S_______", slots(a));
        assertFalse(slotIsRed(a, 0));
        tap(a, "TARFISH");
        idle(500);
        assertTrue(shown(a, R.id.questioncompletedlayout));

        // The same after the 200-coin whole word on BIRTHDAY with 7 letters placed, before CATFISH.
        prefs.edit().putInt("CurrentQuestion2", 1).putString("TotalCoins", "300").apply();
        MainActivity b = open(2);
        tap(b, "BIRTHDA");
        click(b, R.id.hint);
        clickInDialog(R.id.reveal300);
        idle(1000);
        continueAfterSolve(b);
        assertEquals("🐱🐟", text(b, R.id.questionText));
        tap(b, "C");
        idle(1500);
        assertEquals("C______", slots(b));
        assertFalse(slotIsRed(b, 0));
    }

    @Test
    public void theTileAndSlotRules() {
        MainActivity a = open(1);
        tap(a, "FIRE");
        // Emptying slot 0 puts the cursor there; the next tile fills it, and the cursor then
        // meets the full slot 1: that tap is refused with a prompt and the cursor moves on to the
        // first slot never filled.
        slot(a, 0).performClick();
        idle(0);
        assertEquals("_IRE_____", slots(a));
        tap(a, "F");
        assertEquals("FIRE_____", slots(a));
        tap(a, "T");
        assertEquals("Select a letter", ShadowToast.getTextOfLatestToast());
        assertEquals("FIRE_____", slots(a));
        tap(a, "T");
        assertEquals("FIRET____", slots(a));
        // A lowercase padding vowel counts for its capital.
        tap(a, "RuCK");
        idle(500);
        assertTrue(shown(a, R.id.questioncompletedlayout));
    }

    @Test
    public void aLevelPassesWhenItsScoreReachesPassAverage() {
        // pass_average is 10: a score of 0 of 3 fails, 1 of 3 (33 %) passes.
        prefs.edit().putInt("CurrentQuestion1", 3).putInt("total1", 0).apply();
        MainActivity failed = open(1);
        assertEquals("3/3", text(failed, R.id.questionNumber));
        assertFalse(shown(failed, R.id.giftLayout));

        prefs.edit().putInt("total1", 1).apply();
        MainActivity passed = open(1);
        assertTrue(shown(passed, R.id.giftLayout));
        assertNull(prefs.getString("done1", null));
    }

    @Test
    public void soundsObeyTheSoundsPreference() {
        MainActivity a = open(1);
        tap(a, "F");
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(a.clickPlayer).getState());
        MediaPlayer first = a.clickPlayer;

        prefs.edit().putBoolean("sounds", false).apply();
        tap(a, "I");
        // Each tap's player replaces, and releases, the one before.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertFalse(playing(a.clickPlayer));
        slot(a, 1).performClick();
        idle(0);
        assertFalse(playing(a.clickPlayer));
        tap(a, "IRETRUKC");
        assertFalse(playing(a.wrongPlayer));
        idle(1500);
        tap(a, "FIRETRUCK");
        assertFalse(playing(a.finishPlayer));
    }

    private static boolean playing(MediaPlayer player) {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    // ---------------------------------------------------------------- the helpers

    @Test
    public void hintsCostTheirCoinsWithinTheirLimitsAndSayWhenCoinsAreShort() {
        prefs.edit().putString("TotalCoins", "119").apply();
        MainActivity a = open(1);
        for (int i = 0; i < 3; i++) {
            click(a, R.id.hint);
            clickInDialog(R.id.revealone);
        }
        assertEquals("FIR______", slots(a));
        assertEquals(29, coins(a));
        click(a, R.id.hint);
        clickInDialog(R.id.revealone);
        assertEquals("No more than 3 letters can be revealed", ShadowToast.getTextOfLatestToast());
        assertEquals("FIR______", slots(a));

        ShadowToast.reset();
        click(a, R.id.removeUN);
        assertEquals("Not enough Coins", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(a, R.id.hint);
        clickInDialog(R.id.reveal300);
        assertEquals("Not enough Coins", ShadowToast.getTextOfLatestToast());
        // A new try of the question allows three letters again, and 29 coins buy none.
        click(a, R.id.reset);
        ShadowToast.reset();
        click(a, R.id.hint);
        clickInDialog(R.id.revealone);
        assertEquals("Not enough Coins", ShadowToast.getTextOfLatestToast());
        assertEquals("_________", slots(a));
        assertEquals(29, coins(a));
        assertEquals("29", prefs.getString("TotalCoins", null));
    }

    @Test
    public void freeCoinsRemoveLettersTheWholeWordForCoinsOrAnAdStoreAndAskFriends() {
        prefs.edit().putString("TotalCoins", "400").apply();
        MainActivity a = open(1);

        // Regression: the free-coins reward wrote to the solved overlay's coin label, which was
        // looked up only at the first right answer, so here it threw.
        click(a, R.id.reveal);
        clickInDialog(R.id.show);
        assertEquals(450, coins(a));
        assertEquals("You got 50 Coins ", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rewardtext)).getText().toString());

        click(a, R.id.removeUN);
        assertEquals(300, coins(a));
        assertEquals(12, tileLetters(a).length());
        assertEquals(3, tileLetters(a).replaceAll("[A-Z]", "").length());
        click(a, R.id.removeUN);
        assertEquals("Letters Already Removed!", ShadowToast.getTextOfLatestToast());
        assertEquals(300, coins(a));

        click(a, R.id.hint);
        clickInDialog(R.id.reveal300);
        assertEquals(100, coins(a));
        idle(1000);
        assertTrue(shown(a, R.id.questioncompletedlayout));
        assertEquals("FIRETRUCK", text(a, R.id.answer));
        assertEquals(110, coins(a));
        // The overlay's back arrow goes on as Continue does.
        idle(2500);
        click(a, R.id.backlvlvom);
        assertEquals("2/3", text(a, R.id.questionNumber));

        click(a, R.id.hint);
        clickInDialog(R.id.watchtoreal);
        clickInDialog(R.id.watchad);
        assertEquals("SUNFLOWER", slots(a));
        idle(2000);
        assertTrue(shown(a, R.id.questioncompletedlayout));
        assertEquals(120, coins(a));
        assertEquals(2, prefs.getInt("total1", 0));
        continueAfterSolve(a);

        click(a, R.id.store);
        assertEquals(InAppPurchasesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.ask);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aRevealedLetterTappedStaysInItsSlotAndTheTilesStillSpellTheWord() {
        // Regression: the tap wrote the revealed F over the tile at the slot's own index (C).
        MainActivity a = open(1);
        String tiles = tileLetters(a);
        click(a, R.id.hint);
        clickInDialog(R.id.revealone);
        slot(a, 0).performClick();
        idle(0);
        assertEquals("F________", slots(a));
        assertEquals(tiles, tileLetters(a));
        // The first I meets the full slot 0 and is refused; the cursor moves on.
        tap(a, "IIRETRUCK");
        idle(500);
        assertTrue(shown(a, R.id.questioncompletedlayout));
    }

    @Test
    public void aLetterRevealedOverATilesLetterGivesThatTileBack() {
        // Regression: the reveal wrote over the R in slot 1 and its tile was lost, so one of
        // FIRETRUCK's two Rs was missing.
        MainActivity a = open(1);
        tap(a, "FRIE");
        slot(a, 0).performClick();
        idle(0);
        tap(a, "F");
        click(a, R.id.hint);
        clickInDialog(R.id.revealone);
        assertEquals("FIIE_____", slots(a));
        assertEquals(13, tileLetters(a).length());
        slot(a, 2).performClick();
        idle(0);
        // The T after the R meets the full slot 3 and is refused; the cursor moves on.
        tap(a, "RTTRUCK");
        idle(500);
        assertTrue(shown(a, R.id.questioncompletedlayout));
    }

    // ---------------------------------------------------------------- finish a level

    @Test
    public void aPassedLevelGivesTheGiftAndTheFinishDialogWhoseNextOpensTheNextLevel() {
        prefs.edit().putInt("CurrentQuestion1", 2).putInt("total1", 1).apply();
        MainActivity a = open(1);
        tap(a, "STARFISH");
        idle(500);
        continueAfterSolve(a);
        assertTrue(shown(a, R.id.giftLayout));
        assertEquals(210, coins(a));

        // A second quick tap pays nothing and opens no second dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(a, R.id.gift);
        click(a, R.id.gift);
        assertEquals(230, coins(a));
        idle(1800);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("yes", prefs.getString("done1", null));
        assertEquals(2, prefs.getInt("IamOnLevel", 1));
        assertEquals("yes", prefs.getString("LevelOneOfModeOnePlayed", "no"));

        startedActivities(a);
        dialog.findViewById(R.id.next).performClick();
        idle(0);
        assertEquals("MainActivity(2)", screens(startedActivities(a)));
    }

    @Test
    public void eachFinishDialogButtonOpensExactlyOneScreen() {
        // Regression: dismissing the dialog also started the next level after Replay and back,
        // and level 17's Next opened the grid twice (and a level 18).
        MainActivity main = finishDialogOf(1, 3);
        clickInDialog(R.id.replay_button);
        assertEquals("MainActivity(2)", screens(startedActivities(main)));
        assertEquals(0, prefs.getInt("CurrentQuestion2", -1));
        assertTrue(main.isFinishing());

        main = finishDialogOf(1, 3);
        clickInDialog(R.id.back_button);
        assertEquals("LevelsActivity", screens(startedActivities(main)));

        main = finishDialogOf(17, 3);
        clickInDialog(R.id.next);
        assertEquals("LevelsActivity", screens(startedActivities(main)));
    }

    // ---------------------------------------------------------------- the wheel

    @Test
    public void aSpinCostsOneSpinAndAddsItsSlicesCoinsAndAnAdGivesAFreeSpin() {
        MainActivity a = open(1);
        click(a, R.id.spinButton);
        assertTrue(shown(a, R.id.spinLayout));
        assertFalse(shown(a, R.id.mainLayout));
        assertEquals("Spins \n2", text(a, R.id.play));

        // Robolectric runs the wheel's animation out at the next idle, so the second tap comes
        // before any.
        a.findViewById(R.id.play).performClick();
        assertEquals("1", prefs.getString("TotalSpins", null));
        assertEquals("Spins \n1", text(a, R.id.play));
        a.findViewById(R.id.play).performClick();
        assertEquals("Wait Wheel is Spinning", ShadowToast.getTextOfLatestToast());
        idle(8000);
        int slice = Integer.parseInt(text(a, R.id.wheelcoinstext));
        assertEquals(String.valueOf(200 + slice), prefs.getString("TotalCoins", null));
        assertEquals(String.valueOf(200 + slice), text(a, R.id.tcoins));
        assertEquals("You got " + slice + " Coins ", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rewardtext)).getText().toString());
        assertEquals("1", prefs.getString("TotalSpins", null));

        spinAndWait(a);
        click(a, R.id.play);
        assertEquals("Watch ad to get free Spin", ShadowToast.getTextOfLatestToast());
        assertEquals("0", prefs.getString("TotalSpins", null));

        click(a, R.id.watchad);
        clickInDialog(R.id.show);
        assertEquals("1", prefs.getString("TotalSpins", null));
        assertEquals("Spins \n1", text(a, R.id.play));
        assertEquals("You got 1 Spin ", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.rewardtext)).getText().toString());

        click(a, R.id.backtomain);
        assertTrue(shown(a, R.id.mainLayout));
        assertEquals(prefs.getString("TotalCoins", null), text(a, R.id.coins));
    }

    // ---------------------------------------------------------------- a level from the home screen

    @Test
    public void aQuestionFromTheHomeScreenShowsInTheGrid() {
        Activity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(200);
        click(home, R.id.startgame);
        idle(200);
        LevelsActivity grid = Robolectric.buildActivity(LevelsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        idle(0);
        ((GridView) grid.findViewById(R.id.gridview)).getChildAt(0).performClick();
        idle(200);
        Intent toLevel = shadowOf(grid).getNextStartedActivity();
        assertEquals(1, toLevel.getIntExtra("code", 0));
        MainActivity a = Robolectric.buildActivity(MainActivity.class, toLevel).setup().get();
        idle(0);

        tap(a, "FIRETRUCK");
        idle(500);
        assertEquals("FIRETRUCK", text(a, R.id.answer));
        continueAfterSolve(a);
        a.onBackPressed();
        LevelsActivity back = Robolectric.buildActivity(LevelsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        idle(0);
        View tile = ((GridView) back.findViewById(R.id.gridview)).getChildAt(0);
        assertEquals("1/3", ((TextView) tile.findViewById(R.id.score)).getText().toString());
    }
}
