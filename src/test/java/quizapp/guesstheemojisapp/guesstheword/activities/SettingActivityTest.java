/*
 * Drives the settings screen through Robolectric by clicking its views, then checks the stored
 * sound preference, the icon drawable, toasts, started intents and the rate dialog. Each test
 * builds a fresh activity with setup(), which brings it to the resumed state, and reads results
 * from shadows: the shadow activity's queue of started intents, the latest toast and the latest
 * dialog. getNextStartedActivity removes the intent it returns, so an assertNull right after a
 * click shows that this click started nothing new.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;

/** The settings screen: sound toggle, links, share, the rate dialog and the way back home. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Reads which drawable resource the image shows, from the shadow drawable's record of where it
     * was created, so icons can be compared by resource id instead of by pixels; it only works for
     * drawables loaded from a resource.
     */
    private static int shownRes(ImageView image) {
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void soundToggleLinksShareAndBack() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ImageView icon = settings.findViewById(R.id.soundimg);
        assertEquals(R.drawable.sound_on, shownRes(icon));
        // Each click on the sound row flips the "sounds" preference and swaps the icon; every
        // getBoolean default is the opposite of the expected value, so a missing key fails the
        // check.
        settings.findViewById(R.id.sound).performClick();
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("sounds", true));
        assertEquals(R.drawable.sound_off, shownRes(icon));
        settings.findViewById(R.id.sound).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("sounds", false));
        assertEquals(R.drawable.sound_on, shownRes(icon));

        settings.findViewById(R.id.privacypolicy).performClick();
        // Nothing in the test package manager handles the policy link, so no activity starts and
        // the screen falls back to a toast.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(" Please install a web-browser", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.inapp_purchases).performClick();
        assertEquals(InAppPurchasesActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Share goes to an app that takes plain text.
        ShadowPackageManager pm = shadowOf(settings.getPackageManager());
        ComponentName sharer = new ComponentName("share.app", "share.app.Share");
        // Registering an activity with an ACTION_SEND, text/plain filter in the default category
        // gives the share intent something to resolve to.
        pm.addActivityIfNotPresent(sharer);
        IntentFilter takesText = IntentFilter.create(Intent.ACTION_SEND, "text/plain");
        takesText.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(sharer, takesText);
        settings.findViewById(R.id.share).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Hey check out my app at: https://play.google.com/store/apps/details?id=quizapp.guesstheemojisapp.guesstheword",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // The on-screen back button opens home but leaves the activity running, while the system
        // back press opens home and also finishes it.
        settings.findViewById(R.id.btn_bckprass).performClick();
        assertEquals(StartActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(settings.isFinishing());
        settings.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void rateDialogStarsSetFaceAndTextAndOnlyFiveOpensTheStore() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ratings).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        // The star row is hidden when the dialog opens and shows only after the main looper has
        // been advanced by 3000 ms; the send row stays hidden until a star is picked.
        assertEquals(View.GONE, rate.findViewById(R.id.star_layout).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, rate.findViewById(R.id.star_layout).getVisibility());
        assertEquals(View.GONE, rate.findViewById(R.id.sendButtonLayout).getVisibility());

        int[] stars = {R.id.st1, R.id.st2, R.id.st3, R.id.st4, R.id.st5};
        int[] faces = {R.drawable.ri1, R.drawable.ri2, R.drawable.ri3, R.drawable.ri4, R.drawable.ri5};
        int[] texts = {R.string.Rt1, R.string.Rt2, R.string.Rt3, R.string.Rt4, R.string.Rt5};
        // For star n (0 to 4), the text and face come from entry n, and stars 0..n show the
        // coloured drawable while the rest show grey; for example, n = 2 gives three coloured
        // stars and two grey ones.
        for (int n = 0; n < 5; n++) {
            rate.findViewById(stars[n]).performClick();
            assertEquals(settings.getString(texts[n]), ((TextView) rate.findViewById(R.id.maintext)).getText().toString());
            assertEquals(faces[n], shownRes(rate.findViewById(R.id.faceimg)));
            for (int s = 0; s < 5; s++) {
                assertEquals(s <= n ? R.drawable.rating : R.drawable.rating_grey, shownRes(rate.findViewById(stars[s])));
            }
        }
        // The loop ends with five stars chosen, so Send is labelled as the store button and opens
        // the store page as an ACTION_VIEW intent.
        Button send = rate.findViewById(R.id.sendButton);
        assertEquals("Rate us on Google Play", send.getText().toString());
        send.performClick();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=quizapp.guesstheemojisapp.guesstheword",
                store.getDataString());

        // Back to four stars: Send only closes the dialog.
        rate.findViewById(R.id.st4).performClick();
        assertEquals("Send", send.getText().toString());
        send.performClick();
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(rate.isShowing());
    }
}
