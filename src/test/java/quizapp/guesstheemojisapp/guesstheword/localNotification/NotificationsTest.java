/*
 * Follows daily reminders from the screen that schedules them to the screen a tap opens, and push
 * messages through the messaging service. Building a screen leaves its alarms in Robolectric's
 * shadow AlarmManager. dailyAlarmFor picks one, fire triggers it and returns the single
 * notification it posted, tap sends that notification's content intent, and followSplash runs the
 * splash past its delay and returns the intent it starts. fire expects exactly one posted
 * notification, so each test fires at most one notification-posting alarm.
 */
package quizapp.guesstheemojisapp.guesstheword.localNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Duration;
import java.util.List;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.activities.MainActivity;
import quizapp.guesstheemojisapp.guesstheword.activities.NotificationBasedGameplay;
import quizapp.guesstheemojisapp.guesstheword.activities.PlayDailyQuizActivity;
import quizapp.guesstheemojisapp.guesstheword.activities.SplashActivity;
import quizapp.guesstheemojisapp.guesstheword.activities.StartActivity;
import quizapp.guesstheemojisapp.guesstheword.pushNotifcation.FirebaseMessageReceiver;

/**
 * Daily reminders (alarm set by a screen, fired, its notification tapped, the splash followed) and
 * push messages delivered to the messaging service.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * The shadows of these services hold the scheduled alarms and posted notifications that the
     * helpers inspect.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** The daily alarm whose PendingIntent is a broadcast to the receiver, or to an activity for null. */
    private ScheduledAlarm dailyAlarmFor(Class<?> receiver) {
        // Alarms are scanned in order and the first match is returned, so two matching alarms
        // would hide the second.
        for (ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            boolean match = receiver == null ? shadowOf(alarm.operation).isActivityIntent()
                    : shadowOf(alarm.operation).isBroadcastIntent() && receiver.getName().equals(target.getComponent().getClassName());
            if (match) {
                // A matching alarm that does not repeat daily fails here instead of being skipped.
                assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
                return alarm;
            }
        }
        throw new AssertionError("no daily alarm for " + receiver);
    }

    /** Fires the alarm as AlarmManager would and returns the notification it posted. */
    private Notification fire(ScheduledAlarm alarm) {
        shadowOf(alarms).fireAlarm(alarm);
        // The broadcast is handled on the main Looper, so the notification exists only after this
        // idle.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** Sends the PendingIntent as a tap would and returns the activity intent it started. */
    private Intent tap(PendingIntent contentIntent) throws PendingIntent.CanceledException {
        // send starts the target as a tap would; getNextStartedActivity then removes that intent
        // from the recorded queue.
        contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the splash with the tap's intent and returns the screen it opens after its delay. */
    private Intent followSplash(Intent tapped) {
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup().get();
        // One second of Looper time must cover the splash delay, or the next line returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(splash).getNextStartedActivity();
    }

    private String resolvedActivity(Intent intent) {
        // Resolving through intent filters names the activity when the intent carries an action
        // and no component.
        return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
    }

    @Test
    public void homeScreenReminderOpensTheNotificationGame() throws Exception {
        // Only setting up the home screen is needed: it schedules the gameplay reminder.
        Robolectric.buildActivity(StartActivity.class).setup();

        Notification reminder = fire(dailyAlarmFor(AlarmReceiverGamePlay.class));
        assertEquals(app.getString(R.string.gameplay_notification_title), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.gameplay_notification_text), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(AlarmReceiver.CHANNEL_ID, notifications.getNotificationChannel(reminder.getChannelId()).getId());

        Intent tapped = tap(reminder.contentIntent);
        // This extra is what sends the splash to NotificationBasedGameplay; the other test's
        // reminder has none and reaches StartActivity.
        assertEquals("Yes", tapped.getStringExtra("IsNotification"));
        Intent next = followSplash(tapped);
        assertEquals(NotificationBasedGameplay.class.getName(), next.getComponent().getClassName());
        Activity game = Robolectric.buildActivity(NotificationBasedGameplay.class, next).setup().get();
        // The game opened from the reminder shows this question first.
        assertEquals("🌍", ((TextView) game.findViewById(R.id.questionText)).getText().toString());
    }

    @Test
    public void wordLevelReminderOpensTheHomeScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("code", 1)).setup();

        Notification reminder = fire(dailyAlarmFor(AlarmReceiver.class));
        assertEquals(app.getString(R.string.alarm_notification_title), reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.getString(R.string.alarm_notification_text), reminder.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent tapped = tap(reminder.contentIntent);
        assertEquals(null, tapped.getStringExtra("IsNotification"));
        assertEquals(StartActivity.class.getName(), followSplash(tapped).getComponent().getClassName());

        // The evening alarm opens the splash directly, through its DISPLAY_NOTIFICATION filter.
        shadowOf(alarms).fireAlarm(dailyAlarmFor(null));
        // This alarm starts an activity itself and posts no notification, so it is fired directly
        // rather than through fire.
        assertEquals(SplashActivity.class.getName(), resolvedActivity(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void dailyQuizSetsTheGamePlayReminderAndTheEveningAlarm() {
        Robolectric.buildActivity(PlayDailyQuizActivity.class, new Intent(app, PlayDailyQuizActivity.class).putExtra("code_daily", 1)).setup();

        // Called for its assertions only: it fails unless a daily gameplay alarm exists.
        dailyAlarmFor(AlarmReceiverGamePlay.class);
        assertEquals(SplashActivity.class.getName(), resolvedActivity(shadowOf(dailyAlarmFor(null).operation).getSavedIntent()));
    }

    @Test
    public void pushMessageWithANotificationPartPostsTheCustomNotificationAndDataOnlyPostsNothing() throws Exception {
        // A message carrying only data, here a score, posts no notification.
        Robolectric.buildService(FirebaseMessageReceiver.class,
                new Intent(app, FirebaseMessageReceiver.class).putExtra("score", "12")).create().startCommand(0, 1);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        Robolectric.buildService(FirebaseMessageReceiver.class,
                new Intent(app, FirebaseMessageReceiver.class).putExtra("title", "New levels").putExtra("body", "Ten new puzzles")).create().startCommand(0, 2);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification push = posted.get(0);
        assertEquals("notification_channel", push.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("notification_channel").getImportance());
        assertEquals(R.layout.notification_layout, push.contentView.getLayoutId());
        // apply inflates the RemoteViews into real views so the title and message texts can be
        // read.
        View shown = push.contentView.apply(app, new FrameLayout(app));
        assertEquals("New levels", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("Ten new puzzles", ((TextView) shown.findViewById(R.id.message)).getText().toString());
        // Tapping the push notification starts an intent that resolves to the splash.
        assertEquals(SplashActivity.class.getName(), resolvedActivity(tap(push.contentIntent)));
    }
}
