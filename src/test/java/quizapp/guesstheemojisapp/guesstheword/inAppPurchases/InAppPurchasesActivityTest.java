/*
 * Reaches the store screen from the home screen and checks what each purchase outcome grants.
 * Grants are read from two places: the default SharedPreferences, under "TotalCoins" as a decimal
 * string and "purchased", and the AppPreference flags. The static TempStaticClass.removeAds is
 * reset after every test. One test clicks every buy button and lets billing time pass on the main
 * Looper; the other calls onPurchasesUpdated directly with purchases built from JSON.
 */
package quizapp.guesstheemojisapp.guesstheword.inAppPurchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.TempStaticClass;
import quizapp.guesstheemojisapp.guesstheword.activities.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasesActivityTest {

    /**
     * Read directly rather than through the activity, so the asserts see exactly what was written.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** A granted remove-ads purchase also switches ads off for the process: not for later tests. */
    @After
    public void showAdsAgain() {
        TempStaticClass.removeAds = false;
    }

    /**
     * Asserting the started intent's target catches a store button that opens another screen;
     * building from that intent keeps any extras the home screen set.
     */
    private InAppPurchasesActivity openStoreFromHome() {
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.store).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InAppPurchasesActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(InAppPurchasesActivity.class, next).setup().get();
    }

    @Test
    public void aPurchaseThatBillingRefusesGrantsNothing() {
        InAppPurchasesActivity store = openStoreFromHome();
        for (int id : new int[]{R.id.buy_removeads, R.id.buy_bundle, R.id.buy_300coins, R.id.buy_800coins, R.id.buy_2000coins}) {
            store.findViewById(id).performClick();
        }
        // Runs tasks posted to the paused main Looper for up to one second, so billing replies
        // reach the screen before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(((TextView) store.findViewById(R.id.purchase_status)).getText().toString().contains("not available"));
        // "0" rather than null: the total exists before any purchase.
        assertEquals("0", prefs.getString("TotalCoins", null));
        assertNull(prefs.getString("purchased", null));
        assertFalse(AppPreference.getInstance(store).getBoolean(PrefKey.RemoveAdsPrefs, false));
    }

    @Test
    public void aCompletedPurchaseGrantsItsProductOnly() throws JSONException {
        InAppPurchasesActivity store = openStoreFromHome();
        // One OK result serves every call, so only each purchase's state decides the grant.
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

        // State 4 is pending, so the coins stay at "0".
        store.onPurchasesUpdated(ok, Collections.singletonList(purchase("eighthundredcoins", 4)));
        assertEquals("0", prefs.getString("TotalCoins", null));

        store.onPurchasesUpdated(ok, Collections.singletonList(purchase("eighthundredcoins", 0)));
        assertEquals("800", prefs.getString("TotalCoins", null));
        assertFalse(AppPreference.getInstance(store).getBoolean(PrefKey.RemoveAdsPrefs, false));
        // A coin pack removes no ads, so the ad-consent flow still runs.
        assertNull(prefs.getString("purchased", null));

        // The bundle adds 1000 to the 800 already granted, giving 1800, and also sets both ad
        // flags and "purchased".
        store.onPurchasesUpdated(ok, Collections.singletonList(purchase("bundleremoveadsplus1kcoins", 0)));
        assertEquals("1800", prefs.getString("TotalCoins", null));
        assertTrue(AppPreference.getInstance(store).getBoolean(PrefKey.RemoveAdsPrefs, false));
        assertTrue(AppPreference.getInstance(store).getBoolean(PrefKey.RemoveAdsAnd1000coinsPrefs, false));
        assertEquals("yes", prefs.getString("purchased", null));
    }

    /** purchaseState 4 is billing's pending state; any other is a completed purchase. */
    private static Purchase purchase(String productId, int state) throws JSONException {
        // The JSON is built by concatenation, so productId must hold no quote; the token is
        // derived from the id, so each product gets its own token.
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":" + state
                + ",\"purchaseToken\":\"token-" + productId + "\"}", "signature");
    }
}
