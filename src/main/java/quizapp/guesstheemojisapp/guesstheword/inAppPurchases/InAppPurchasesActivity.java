/*
 * Runs the Play Billing flow: onCreate wires the product buttons and the back button, then
 * connects a BillingClient whose purchase listener is this activity. A product tap queries that
 * product's details and, on success, launches the purchase flow; the outcome arrives in
 * onPurchasesUpdated, which passes each purchase to handlePurchase. handlePurchase credits coins
 * or ad-removal flags in the default SharedPreferences, then consumes or acknowledges the
 * purchase. Status messages go through showStatus, which posts to the UI thread so the billing
 * callbacks can call it.
 */
package quizapp.guesstheemojisapp.guesstheword.inAppPurchases;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.TempStaticClass;

/**
 * Store screen for the five products of SplashActivity.purchaseItemIDs. Each product button
 * carries its product id as its tag. Nothing is granted unless billing reports a completed
 * purchase.
 */
public class InAppPurchasesActivity extends AppCompatActivity implements PurchasesUpdatedListener, View.OnClickListener {

    BillingClient billingClient;
    TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchases);
        statusText = findViewById(R.id.purchase_status);
        findViewById(R.id.buy_removeads).setOnClickListener(this);
        findViewById(R.id.buy_bundle).setOnClickListener(this);
        findViewById(R.id.buy_300coins).setOnClickListener(this);
        findViewById(R.id.buy_800coins).setOnClickListener(this);
        findViewById(R.id.buy_2000coins).setOnClickListener(this);
        findViewById(R.id.purchase_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Pending purchases are enabled here; they reach handlePurchase with a state other than
        // PURCHASED and are only reported, never granted.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        // The connection is asynchronous; only a failed setup is reported, and a disconnect is
        // left without a reconnect.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    showStatus("Store not available (code " + billingResult.getResponseCode() + ")");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /** A product button: looks the product up, then opens the billing flow for it. */
    @Override
    public void onClick(View view) {
        // Each button's tag must hold its product id as a String, since the cast and the query
        // both rely on it.
        String productId = (String) view.getTag();
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // Exactly one id was asked for, so the first detail is the product; an OK reply
                // with no details is treated as the store being unavailable.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && !list.isEmpty()) {
                    billingClient.launchBillingFlow(InAppPurchasesActivity.this,
                            BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build());
                } else {
                    showStatus("Store not available (code " + billingResult.getResponseCode() + ")");
                }
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancel or error comes back as a non-OK code and lands in the else branch, so nothing
        // is granted.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        } else {
            showStatus("Purchase not completed (code " + billingResult.getResponseCode() + ")");
        }
    }

    /**
     * Grants a completed purchase: removeads and the bundle set their flags (the bundle also
     * removes ads and adds 1000 coins), coin packs add their coins to "TotalCoins" and are
     * consumed so they can be bought again. Only the two that remove ads set "purchased".
     */
    void handlePurchase(Purchase purchase) {
        // Anything not yet PURCHASED is neither granted nor acknowledged here.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            showStatus("Purchase pending");
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // TotalCoins is kept as a decimal string, so it is parsed once, increased for every
        // product of this purchase, and written back once: with 250 stored, a bundle writes 1250.
        int coins = Integer.parseInt(preferences.getString("TotalCoins", "0"));
        // One purchase can carry several product ids; any coin pack among them makes the whole
        // token consumed instead of acknowledged.
        boolean consumable = false;
        for (String productId : purchase.getSkus()) {
            // PrefKey values are compile-time constants, so they can serve as case labels; an id
            // with no case adds nothing but still falls through to the write and the acknowledge.
            switch (productId) {
                case PrefKey.RemoveAdsPrefs:
                    AppPreference.getInstance(this).setBoolean(PrefKey.RemoveAdsPrefs, true);
                    TempStaticClass.removeAds = true;
                    // The "purchased" string records ad removal beside the AppPreference flag, and
                    // the static TempStaticClass field carries it for the running process.
                    preferences.edit().putString("purchased", "yes").apply();
                    break;
                case PrefKey.RemoveAdsAnd1000coinsPrefs:
                    AppPreference.getInstance(this).setBoolean(PrefKey.RemoveAdsAnd1000coinsPrefs, true);
                    AppPreference.getInstance(this).setBoolean(PrefKey.RemoveAdsPrefs, true);
                    TempStaticClass.removeAds = true;
                    preferences.edit().putString("purchased", "yes").apply();
                    coins += 1000;
                    break;
                case "threehundredcoins":
                    coins += 300;
                    consumable = true;
                    break;
                case "eighthundredcoins":
                    coins += 800;
                    consumable = true;
                    break;
                case "twothousandcoins":
                    coins += 2000;
                    consumable = true;
                    break;
            }
        }
        // Written even when no coins were added, which rewrites the same value.
        preferences.edit().putString("TotalCoins", String.valueOf(coins)).apply();
        showStatus("Purchase complete");

        // Consuming lets a coin pack be bought again; non-consumables are acknowledged instead,
        // and the isAcknowledged check skips one already acknowledged.
        if (consumable) {
            billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        }
                    });
        } else if (!purchase.isAcknowledged()) {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    new AcknowledgePurchaseResponseListener() {
                        @Override
                        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        }
                    });
        }
    }

    private void showStatus(final String message) {
        // Billing callbacks call this, and views and toasts must be touched on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusText.setText(message);
                Toast.makeText(InAppPurchasesActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the connection opened in onCreate; the client is not used after this.
        billingClient.endConnection();
        super.onDestroy();
    }
}
