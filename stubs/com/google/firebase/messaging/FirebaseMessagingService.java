/*
 * Stand-in for Firebase Cloud Messaging, which is not served here: no message comes from a
 * server. A message is delivered by starting the service with extras: "title" and "body" form
 * the notification part (a message with neither is data-only, and getNotification() returns null).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Hands the started intent's extras to onMessageReceived as one message.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onMessageReceived(new RemoteMessage(intent.getExtras()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
