package quizapp.guesstheemojisapp.guesstheword.localNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.activities.SplashActivity;

/**
 * Target of the daily alarm set by StartActivity and PlayDailyQuizActivity: posts a notification
 * whose tap opens SplashActivity with IsNotification="Yes", which routes to
 * NotificationBasedGameplay.
 */
public class AlarmReceiverGamePlay extends BroadcastReceiver {

    public static final int NOTIFICATION_ID = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent openIntent = new Intent(context, SplashActivity.class);
        openIntent.putExtra("IsNotification", "Yes");
        AlarmReceiver.post(context, NOTIFICATION_ID, openIntent,
                R.string.gameplay_notification_title, R.string.gameplay_notification_text);
    }
}
