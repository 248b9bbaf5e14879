/*
 * Exercises the home screen with Robolectric: the coin display and first-launch gift, a daily
 * level unlock keyed on a stored date, the repeating reminder alarm, the exit dialog, the banner
 * ad, button navigation and a 30-minute reward countdown. Coins and unlock flags are strings in
 * the application's default preferences, and the countdown is saved in a separate file named
 * "prefs". Robolectric gives each test a fresh application, so both start empty. Time moves only
 * when the main looper is advanced, so delayed clicks and animations run when the test moves the
 * clock.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;
import quizapp.guesstheemojisapp.guesstheword.localNotification.AlarmReceiverGamePlay;

/** The home screen: coins and gift, daily unlock, alarm, exit dialog, buttons and reward timer. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Fetched in setUp before each test so it belongs to that test's application instance.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(StartActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Formats the date that many days before today as dd-MM-yyyy, the same form the activity
     * stores under LastDateWhen_LevelUnlocked; daysBack(0) is today.
     */
    private static String daysBack(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -days);
        return new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
    }

    /**
     * The private file holding the countdown state: timerRunning and endTime, the absolute end
     * time in milliseconds.
     */
    private SharedPreferences timerPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    @Test
    public void homeSeedsCoinsGivesTheGiftOnceSetsTheAlarmAndExits() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity home = controller.get();
        // A fresh install shows zero coins, and the gift layout appears only after a short delay,
        // hence the 100 ms idle.
        assertEquals("0", text(home, R.id.coins));
        idle(100);
        assertEquals(View.VISIBLE, home.findViewById(R.id.giftLayout).getVisibility());

        // Two clicks still pay once: after the 1800 ms animation the total is 200, not 400, and
        // the gift layout is gone.
        home.findViewById(R.id.gift).performClick();
        home.findViewById(R.id.gift).performClick();
        idle(1800);
        assertEquals("200", prefs.getString("TotalCoins", null));
        assertEquals("200", text(home, R.id.coins));
        assertEquals(View.GONE, home.findViewById(R.id.giftLayout).getVisibility());

        // Coins changed on another screen show when the home screen comes back.
        prefs.edit().putString("TotalCoins", "260").apply();
        // Pausing and resuming reads TotalCoins again, so the 260 written outside the activity
        // appears on screen.
        controller.pause().resume();
        assertEquals("260", text(home, R.id.coins));

        // The daily game-play reminder: 16:56, every day, for AlarmReceiverGamePlay.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The trigger time is read as a local hour and minute, and it may be at most a second in
        // the past, so it falls at 16:56 now or later, never on an earlier day.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(16, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(56, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis() - 1000);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiverGamePlay.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // A later launch shows no gift.
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(100);
        assertEquals(View.GONE, again.findViewById(R.id.giftLayout).getVisibility());

        // Back does not finish the activity at once; it shows the exit dialog, and only that
        // dialog's Exit button finishes it.
        again.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.Exit).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theBannerShowsOnlyWhileAdsAreNotRemoved() {
        // The banner frame holds an AdView as its first child unless RemoveAdsPrefs is set in
        // AppPreference, in which case a new launch leaves the frame empty.
        FrameLayout banner = Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.banner_adsview);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        AppPreference.getInstance(RuntimeEnvironment.getApplication()).setBoolean(PrefKey.RemoveAdsPrefs, true);
        banner = Robolectric.buildActivity(StartActivity.class).setup().get().findViewById(R.id.banner_adsview);
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void buttonsOpenTheirScreensAndTheEmojiModeWaitsForLevelOne() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertOpens(home, R.id.startgame, LevelsActivity.class);
        assertOpens(home, R.id.daily, DailyQuizLevelsActivity.class);
        assertOpens(home, R.id.setting, SettingActivity.class);
        assertOpens(home, R.id.store, InAppPurchasesActivity.class);
        assertOpens(home, R.id.store2, InAppPurchasesActivity.class);

        home.findViewById(R.id.pp).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(" Please install a web-browser", ShadowToast.getTextOfLatestToast());

        // Before level one has been played, Emoji mode only shows a toast; the 150 ms idle gives
        // any delayed start time to run before the check that none came.
        home.findViewById(R.id.Match).performClick();
        idle(150);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("First Complete Level1 of Word Mode", ShadowToast.getTextOfLatestToast());

        // The hidden cheat: only the 20th tap on the emoji image fills coins and levels.
        for (int i = 0; i < 19; i++) home.findViewById(R.id.emojiimg).performClick();
        // After 19 taps nothing has changed, and TotalCoins is still the "0" seeded at launch.
        assertEquals("0", prefs.getString("TotalCoins", null));
        home.findViewById(R.id.emojiimg).performClick();
        assertEquals("9999", text(home, R.id.coins));
        assertEquals("999", prefs.getString("TotalSpins", null));
        assertEquals("yes", prefs.getString("done17", null));
        assertEquals("yes", prefs.getString("done_daily14", null));
        assertEquals("yes", prefs.getString("LevelOneOfModeOnePlayed", null));

        // With the flags set by the twentieth tap, the same button now opens the emoji game.
        assertOpens(home, R.id.Match, EmojiToWordActivity.class);
    }

    /**
     * Clicks a button, lets 150 ms pass for its delayed start, and checks that the next started
     * intent targets the given class; the intent is removed from the queue, so calls can follow
     * one another.
     */
    private static void assertOpens(StartActivity home, int button, Class<?> screen) {
        home.findViewById(button).performClick();
        idle(150);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNewCalendarDayUnlocksExactlyOneDailyLevel() {
        // First launch: nothing unlocks, today is stored.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(prefs.getString("done_daily1", null));
        assertEquals(daysBack(0), prefs.getString("LastDateWhen_LevelUnlocked", null));

        // Moving the stored date back one day makes the next launch unlock done_daily1 and store
        // today's date again.
        prefs.edit().putString("LastDateWhen_LevelUnlocked", daysBack(1)).apply();
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals("yes", prefs.getString("done_daily1", null));
        assertNull(prefs.getString("done_daily2", null));
        assertEquals(daysBack(0), prefs.getString("LastDateWhen_LevelUnlocked", null));

        // The same day again unlocks nothing.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertNull(prefs.getString("done_daily2", null));

        // Three days away still unlock only the next one.
        prefs.edit().putString("LastDateWhen_LevelUnlocked", daysBack(3)).apply();
        // The length of the gap does not matter: three days away still unlock only done_daily2,
        // one level past the last.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals("yes", prefs.getString("done_daily2", null));
        assertNull(prefs.getString("done_daily3", null));
    }

    @Test
    public void theCountdownRunsOutGivesThirtyCoinsOnceAndStartsAgain() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity home = controller.get();
        // Starting the screen moves the host's clock by part of a second, hence "or".
        assertTrue(text(home, R.id.text_view_countdown).matches("30:00|29:59"));
        // After one minute the display reads 29:00 or 28:59, and no reward dialog has shown yet.
        idle(60_000);
        assertTrue(text(home, R.id.text_view_countdown).matches("29:00|28:59"));
        assertNull(ShadowDialog.getLatestDialog());

        // The remaining 29 minutes run the countdown out: the reward dialog shows and 30 coins are
        // added to the starting 0, both in the preferences and on screen.
        idle(29 * 60_000);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("You got 30 Coins", ((TextView) reward.findViewById(R.id.rewardtext)).getText().toString());
        assertEquals("30", prefs.getString("TotalCoins", null));
        assertEquals("30", text(home, R.id.coins));

        // Closing the dialog restarts the countdown at 30 minutes; idle() runs the pending
        // messages so the dismissal is processed before the checks.
        reward.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reward.isShowing());
        assertTrue(text(home, R.id.text_view_countdown).matches("30:00|29:59"));
        idle(10_000);
        assertTrue(text(home, R.id.text_view_countdown).matches("29:50|29:49"));
        assertEquals("30", prefs.getString("TotalCoins", null));
        // Only one dialog showed in this whole test, so the reward was paid once and the total
        // stays 30.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Leaving the screen saves the running countdown for its return.
        controller.pause().stop();
        assertTrue(timerPrefs().getBoolean("timerRunning", false));
        // After the 10 s that have run since the restart, endTime minus now is about 29:50, which
        // falls between 29 and 30 minutes.
        long left = timerPrefs().getLong("endTime", 0) - System.currentTimeMillis();
        assertTrue(left > 29 * 60_000 && left <= 30 * 60_000);
    }

    @Test
    public void theSavedCountdownIsReadBackOnReturn() {
        // Still running: it goes on from the saved end time.
        timerPrefs().edit().putBoolean("timerRunning", true)
                .putLong("endTime", System.currentTimeMillis() + 5 * 60_000 + 30_000).apply();
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // An end time five and a half minutes ahead gives a display starting with 05:, such as
        // 05:30 or 05:29, and no reward.
        assertTrue(text(home, R.id.text_view_countdown).startsWith("05:"));
        assertNull(ShadowDialog.getLatestDialog());

        // Ran out while away: the reward comes once on return, and the countdown starts again.
        timerPrefs().edit().putBoolean("timerRunning", true)
                .putLong("endTime", System.currentTimeMillis() - 60_000).apply();
        // An end time a minute in the past means the countdown ran out while the screen was away,
        // so setup at once shows the reward dialog and the coins go from 0 to 30.
        ActivityController<StartActivity> back = Robolectric.buildActivity(StartActivity.class).setup();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("30", text(back.get(), R.id.coins));
        reward.findViewById(R.id.back_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(text(back.get(), R.id.text_view_countdown).matches("30:00|29:59"));
        // A full stop and restart after the new countdown has begun shows no second dialog, so the
        // reward is not paid again.
        back.pause().stop().start().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("30", prefs.getString("TotalCoins", null));
    }
}
