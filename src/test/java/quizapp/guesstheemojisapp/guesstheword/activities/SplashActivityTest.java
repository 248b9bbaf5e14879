/*
 * Checks where the splash screen goes after its delay. It starts nothing at once; after the main
 * looper is advanced 1000 ms it opens home, or the notification game when the intent carries
 * IsNotification set to "Yes".
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent routeAfterDelay(Intent start) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        // peekNextStartedActivity leaves the queue as it is, so the getNextStartedActivity below
        // still returns the first started intent.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensHomeAfterTheDelay() {
        Intent next = routeAfterDelay(new Intent());
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void notificationExtraOpensTheNotificationGame() {
        Intent next = routeAfterDelay(new Intent().putExtra("IsNotification", "Yes"));
        assertEquals(NotificationBasedGameplay.class.getName(), next.getComponent().getClassName());
    }
}
