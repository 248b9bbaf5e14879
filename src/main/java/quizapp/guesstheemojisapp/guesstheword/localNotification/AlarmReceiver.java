/*
 * Builds and posts the app's reminder notifications. onReceive supplies this receiver's id, an
 * intent for SplashActivity and its title and text, and post does the work it shares with
 * AlarmReceiverGamePlay: launch flags, the PendingIntent, the channel, the builder and the notify
 * call.
 */
package quizapp.guesstheemojisapp.guesstheword.localNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.activities.SplashActivity;

/**
 * Target of MainActivity's daily alarm: posts a reminder whose tap opens SplashActivity.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Used both to create the channel and to build every notification, so the two must stay equal.
     */
    public static final String CHANNEL_ID = "daily_reminder";
    /**
     * Also serves as the PendingIntent request code; AlarmReceiverGamePlay uses 2, so the two
     * reminders and their intents never replace each other.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        post(context, NOTIFICATION_ID, new Intent(context, SplashActivity.class),
                R.string.alarm_notification_title, R.string.alarm_notification_text);
    }

    /**
     * Posts a reminder on the shared channel (created on API 26+) whose tap starts openIntent in
     * a fresh task. AlarmReceiverGamePlay posts its own through this too.
     */
    static void post(Context context, int notificationId, Intent openIntent, int title, int text) {
        // NEW_TASK is needed to start from a receiver's context, and CLEAR_TASK drops any screens
        // left in that task so the tap starts cleanly at openIntent.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With the id as request code, FLAG_UPDATE_CURRENT makes a later post replace the extras
        // of an earlier pending intent with the same id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, openIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; creating the same channel on each post is
        // allowed and keeps it present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(context.getString(title))
                .setContentText(context.getString(text))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Posting again with the same id replaces the earlier reminder instead of stacking a
        // second one.
        notificationManager.notify(notificationId, builder.build());
    }
}
