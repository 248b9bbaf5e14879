/*
 * Splash screen that starts a billing connection, whose callback syncs stored purchase flags, and
 * copies the remove-ads flag into a static. After one second it opens either the notification
 * gameplay screen or the start screen. The billing query runs asynchronously, so the static is set
 * from whatever flag was stored before this launch's query completes. purchaseItemIDs maps each
 * product id to an index and also serves as the preference keys written for the purchases found.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.TempStaticClass;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;

public class SplashActivity extends Activity implements PurchasesUpdatedListener {
    BillingClient billingClient;

    ImageView imageView,animatedBackground;
    TextView title;
    /**
     * Order matters: checkINAPP records these positions, and each id string is also the preference
     * key set for that product.
     */
    final ArrayList<String> purchaseItemIDs = new ArrayList<String>() {
        {
            add("removeads");
            add("bundleremoveadsplus1kcoins");
            add("threehundredcoins");
            add("eighthundredcoins");
            add("twothousandcoins");

        }
    };

    public void checkINAPP() {

        // Pending purchases are enabled and this activity is the update listener. Only an OK setup
        // result leads to a query; other results and disconnects change nothing.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Purchases can be restored or queried at this point
                    Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

                    List<Purchase> purchases = result.getPurchasesList();
                    int count = purchases != null ? purchases.size() : 0;
                    ArrayList<Integer> purchasedPackIndex = new ArrayList<>();
                    if (purchases != null && purchases.size() > 0) {


                        for (Purchase p : purchases) {

                            List<String> skus = p.getSkus();
                            // Only the first SKU of each purchase is matched, and one with no SKUs
                            // or an unlisted SKU gets -1 and is skipped. Example:
                            // "threehundredcoins" gives index 2, and that key is stored true when
                            // the state is PURCHASED, false otherwise, for instance when pending.
                            int index = skus.isEmpty() ? -1 : purchaseItemIDs.indexOf(skus.get(0));
                            if (index > -1) {
                                Log.i("88888", "P=" + p);
                                purchasedPackIndex.add(index);

                                if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                    AppPreference.getInstance(SplashActivity.this).setBoolean(purchaseItemIDs.get(index), true);
                                } else {
                                    AppPreference.getInstance(SplashActivity.this).setBoolean(purchaseItemIDs.get(index), false);
                                }
                            }
                        }

                        for (int i = 0; i < 2; i++) {
                            purchasedPackIndex.indexOf(i);
                        }
                    } else {
                        // With no owned purchases, both remove-ads flags are stored false, so ads
                        // are requested on a later launch that reads them.
                        for (String p : purchaseItemIDs) {
                            AppPreference.getInstance(SplashActivity.this).setBoolean(PrefKey.RemoveAdsPrefs, false);
                            AppPreference.getInstance(SplashActivity.this).setBoolean(PrefKey.RemoveAdsAnd1000coinsPrefs, false);
                        }

                    }


                }

            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        // Only the already-owned response is handled here; any other result, including a
        // successful new purchase, leaves stored state unchanged.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {

            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);

            List<Purchase> newpurchases = result.getPurchasesList();
            if (newpurchases != null) {
                AppPreference.getInstance(SplashActivity.this).getBoolean(PrefKey.RemoveAdsPrefs, true);
                AppPreference.getInstance(SplashActivity.this).getBoolean(PrefKey.RemoveAdsAnd1000coinsPrefs, true);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        checkINAPP();

        // Read from stored preferences at once, so it reflects the previous billing sync, not the
        // one just started above.
        if (AppPreference.getInstance(this).getBoolean(PrefKey.RemoveAdsPrefs, false)) {
            TempStaticClass.removeAds = true;
        } else {
            TempStaticClass.removeAds = false;
        }
        // Ordinary launches carry no extras, so this default leads to the start screen; only the
        // exact string "Yes" selects notification gameplay.
        String isNotification = "No";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isNotification = bundle.getString("IsNotification", "No");
            Log.i("nnnnn","IsNotification="+isNotification);
        }else{
            Log.i("nnnnn","IsNotification="+isNotification);
        }
        final String Open = isNotification;
        // After 1000 ms either branch starts the next screen, and finishAffinity clears this task
        // so back does not return to the splash. The runnable still runs if the user leaves within
        // that second.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Open.equals("Yes")){
                    Intent intent = new Intent(SplashActivity.this, NotificationBasedGameplay.class);
                    startActivity(intent);
                    finish();
                    finishAffinity();
                }else {
                    Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                    startActivity(intent);
                    finish();
                    finishAffinity();
                }
            }
        }, 1000);
    }

}
