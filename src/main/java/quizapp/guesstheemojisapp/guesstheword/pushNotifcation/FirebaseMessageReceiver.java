package quizapp.guesstheemojisapp.guesstheword.pushNotifcation;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import quizapp.guesstheemojisapp.guesstheword.R;

/**
 * Shows each incoming FCM notification payload with a custom layout.
 */
public class FirebaseMessageReceiver extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        // Data-only messages carry no notification part and produce nothing here.
        if (remoteMessage.getNotification()!=null)
        {
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }

    }
    private RemoteViews getCustomDesign(String title, String message) {
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification_layout);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.message, message);
        remoteViews.setImageViewResource(R.id.icon, R.drawable.app_icon);
        return remoteViews;
    }


    @SuppressLint("UnspecifiedImmutableFlag")
    public void showNotification(String title, String message) {

        // Intent pointing at this class
        Intent intent = new Intent(this, getClass());
        // Assign channel ID for the notification
        String channel_id = "notification_channel";
        // Here FLAG_ACTIVITY_CLEAR_TOP flag is set to clear
        // the activities present in the activity stack,
        // on the top of the Activity that is to be launched
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // This replaces the intent built above, so only this action and category reach the
        // PendingIntent; the CLEAR_TOP flag does not.
        intent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability, and FLAG_IMMUTABLE meets
        // that. Older versions add FLAG_UPDATE_CURRENT, which refreshes the existing
        // request-code-101 entry; the intent is implicit, so it stays immutable there too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this,
                    101, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getActivity(this,
                    101, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // Create a Builder object using NotificationCompat
        // class. This will allow control over all the flags
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channel_id).setSmallIcon(R.drawable.app_icon).setAutoCancel(true).setVibrate(new long[]{1000, 1000, 1000, 1000, 1000}).setOnlyAlertOnce(true).setContentIntent(pendingIntent);

        // A customized design for the notification can be
        // set only for Android versions 4.1 and above. Thus
        // condition for the same is checked here.
        // In case the condition is false, i.e.,
        // the android version is below 4.1, we set the
        // appearance of the notification as given below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            builder = builder.setContent(getCustomDesign(title,message));
        } else {
            builder = builder.setContentTitle(title).setContentText(message).setSmallIcon(R.drawable.app_icon);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);


        // For Android versions above 8.0
        // Create a NotificationChannel as follows
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating an existing channel does not change its importance, so a new importance
            // only applies under a new channel ID.
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, "web_app", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Finally, the notification is dispatched.
        notificationManager.notify(0, builder.build());
    }




}
