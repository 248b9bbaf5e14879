/*
 * Stand-in for Firebase Cloud Messaging, which is not served here: no message comes from a
 * server. A message is delivered by starting the service with extras: "title" and "body" form
 * the notification part (a message with neither is data-only, and getNotification() returns null).
 */
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    private final Notification notification;

    RemoteMessage(Bundle extras) {
        if (extras != null && (extras.containsKey("title") || extras.containsKey("body"))) {
            notification = new Notification(extras.getString("title"), extras.getString("body"));
        } else {
            notification = null;
        }
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
