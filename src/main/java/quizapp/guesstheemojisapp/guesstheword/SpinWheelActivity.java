/*
 * Runs a prize wheel that spends stored spins and adds the landed slice's coin value to a stored
 * coin total. Both counters live in the default SharedPreferences as decimal strings under
 * "TotalSpins" and "TotalCoins", seeded to "2" and "200" on first launch. Each handler re-reads
 * the string, parses it, changes it and writes it back with apply(). The play button picks a slice
 * and starts the wheel, and the wheel's selection callback credits the coins. Two kinds of
 * rewarded ad are loaded ahead of time into fields that are nulled after showing or failing, and
 * each ad reward adds one spin.
 */
package quizapp.guesstheemojisapp.guesstheword;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class SpinWheelActivity extends AppCompatActivity {



    /**
     * String copies of the two stored counters. Handlers refresh them from preferences before use
     * instead of relying on these values staying current.
     */
    String TotalSpins,TotalCoins;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    /**
     * Parsed counters. intTotalSpins decides whether a tap on play may spin, and it is the number
     * shown on the play button.
     */
    int intTotalSpins , intTotalCoins;
    TextView TextTotalSpins , TotalcoinsText;
    Button play;
    LuckyWheelView luckyWheelView;
    /**
     * Wheel slices in display order. An index from getRandomIndex or from the selection callback
     * points into this list. Every topText must parse as an int, because it is added to the coin
     * total.
     */
    List<LuckyItem> data = new ArrayList<>();
    /**
     * Set when a spin starts and cleared only in the wheel's selection callback, so a tap during a
     * spin is refused with a toast instead of starting a second spin.
     */
    Boolean isWheelSpinning = false;
    Animation blinkAnimation;

    /**
     * The loaded rewarded interstitial, or null when none is ready. The flag is true only while a
     * load request is outstanding.
     */
    boolean isLoadingAds;
    private RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * The same pairing for the plain rewarded ad, filled by loadRewardedAd and shown by
     * showRewardedVideo.
     */
    boolean isLoading;
    private RewardedAd rewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin_wheel);

        getSupportActionBar().hide();

        // The interstitial load waits for SDK initialization to complete, while the plain rewarded
        // ad is requested immediately afterwards.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedInterstitialAd();           }
        });
        loadRewardedAd();

        play = findViewById(R.id.play);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        TotalSpins = preferences.getString("TotalSpins", null); // Getting a Total Spins
        Log.i("55555", "TotalSpins=" + TotalSpins);

        // On first launch there is no stored count, so 2 spins are seeded. apply() updates the
        // in-memory preferences at once, so the getString that follows already returns "2".
        if (TotalSpins == null){
            editor.putString("TotalSpins", "2");// Storing the initial Total Spins via Editor
            editor.apply();
        }

        TotalSpins = preferences.getString("TotalSpins", null); // Getting a Total Spins
        Log.i("55555", "TotalSpins=" + TotalSpins);
        // The stored value must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException and onCreate fails.
        intTotalSpins = Integer.parseInt(TotalSpins);
        play.setText("Spins \n"+intTotalSpins);



        luckyWheelView = findViewById(R.id.luckyWheel);
        luckyWheelView.setBorderColor(getResources().getColor(R.color.App_Yellow));


        //totalcoins
        TotalcoinsText = findViewById(R.id.tcoins);
        TotalCoins = preferences.getString("TotalCoins", null); // Getting a Total Coins
        Log.i("55555", "TotalCoins=" + TotalCoins);
        // Coins are seeded to 200 the same way. The label shows the stored string as it is,
        // without parsing it.
        if (TotalCoins == null){
            editor.putString("TotalCoins", "200");// Storing the initial Total Coins via Editor
            editor.apply();
        }
        TotalCoins = preferences.getString("TotalCoins", null); // Getting a Total Coins
        Log.i("55555", "TotalCoins=" + TotalCoins);
        TotalcoinsText.setText(""+TotalCoins);



        // Eight slices alternate between SkyBlue and App_Red. Each topText is both the printed
        // label and the coin prize for that slice.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.topText = "20";
        luckyItem1.icon = R.drawable.coin_ten2;
        luckyItem1.color = getResources().getColor(R.color.SkyBlue);
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "80";
        luckyItem2.icon = R.drawable.coin_eighty2;
        luckyItem2.color = getResources().getColor(R.color.App_Red);
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "500";
        luckyItem3.icon = R.drawable.coin_fivehundred2;
        luckyItem3.color = getResources().getColor(R.color.SkyBlue);
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "10";
        luckyItem4.icon = R.drawable.coin_ten2;
        luckyItem4.color = getResources().getColor(R.color.App_Red);
        data.add(luckyItem4);


        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "40";
        luckyItem5.icon = R.drawable.coin_forty2;
        luckyItem5.color = getResources().getColor(R.color.SkyBlue);
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "200";
        luckyItem6.icon = R.drawable.coin_twohundred2;
        luckyItem6.color = getResources().getColor(R.color.App_Red);
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "5";
        luckyItem7.icon = R.drawable.coin_five2;
        luckyItem7.color = getResources().getColor(R.color.SkyBlue);
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "50";
        luckyItem8.icon = R.drawable.coin_forty2;
        luckyItem8.color = getResources().getColor(R.color.App_Red);
        data.add(luckyItem8);


        luckyWheelView.setData(data);
        luckyWheelView.setRound(2);
        // With touch disabled, the wheel turns only through startLuckyWheelWithTargetIndex from
        // the play button.
        luckyWheelView.setTouchEnabled(false);


         play = findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True only when no spin is running, because "!isWheelSpinning == true" reduces to
                // isWheelSpinning being false.
                if (!isWheelSpinning == true){
                    if (intTotalSpins > 0){
                        // The target slice is chosen before the wheel moves, so the prize is fixed
                        // at tap time. For example, random 2 aims at the "500" slice.
                        int random = getRandomIndex();
                        luckyWheelView.startLuckyWheelWithTargetIndex(random);
                        isWheelSpinning = true;

                        // The count is re-read from storage so that spins granted by an ad are
                        // counted. It is decremented only when at least 1, so it never goes below
                        // zero. For example, "2" is stored as "1" and the button reads "Spins
                        // \n1".
                        TotalSpins = preferences.getString("TotalSpins", null); // Getting a Total Spins
                        Log.i("55555", "TotalSpins=" + TotalSpins);
                        intTotalSpins = Integer.parseInt(TotalSpins);
                        if (intTotalSpins >= 1){
                            intTotalSpins = intTotalSpins - 1;
                            editor.putString("TotalSpins", ""+intTotalSpins);// Storing Total Spins via Editor
                            editor.apply();
                        }
                        play.setText("Spins \n"+intTotalSpins);
                    }else {
                        // With no spins left the wheel stays still and the flag stays false, so
                        // the user can tap again after earning a spin from an ad.
                        isWheelSpinning = false;
                        Toast.makeText(getApplicationContext(),"Watch ad to get free Spin",Toast.LENGTH_SHORT).show();
                    }

                }else {
                   Toast.makeText(getApplicationContext(),"Wait Wheel is Spinning",Toast.LENGTH_SHORT).show();
                }

            }
        });


        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                Toast.makeText(getApplicationContext(),"Earned Coins ="+data.get(index).topText,Toast.LENGTH_SHORT).show();


                // The prize is the selected slice's label parsed to an int. For example, index 5
                // yields 200.
                int addcion = Integer.parseInt(data.get(index).topText) ;

                // Clearing the flag before crediting lets the play button accept the next spin.
                isWheelSpinning = false;


                //After winning , coin update
                if (TotalCoins == null){
                    editor.putString("TotalCoins", "200");// Storing the initial Total Coins via Editor
                    editor.apply();
                }
                // The prize is added to the freshly stored total, not to the label. For example,
                // stored "200" plus 80 writes "280". A sum at or below zero is not written, but it
                // is still shown.
                TotalCoins = preferences.getString("TotalCoins", null); // Getting a Total Coins
                intTotalCoins = Integer.parseInt(TotalCoins);
                intTotalCoins = intTotalCoins + addcion;
                if (intTotalCoins > 0){
                    editor.putString("TotalCoins", ""+intTotalCoins);// Storing Total Coins via Editor
                    editor.apply();
                }
                Log.i("55555", "TotalCoins=" + intTotalCoins);
                TotalcoinsText.setText(""+intTotalCoins);


            }
        });


        // This goes straight to the rewarded interstitial. If none is loaded yet,
        // showRewardedInterStitial only shows a toast and no spin is added.
        findViewById(R.id.watchad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedInterStitial();

            }
        });

    }



    /**
     * Any slice, 0 to size - 1. nextInt throws unless its bound is positive, so data must hold at
     * least one item.
     */
    private int getRandomIndex() {
        Random r = new Random();
        return r.nextInt(data.size()) + 0;
    }

    /**
     * nextInt(10) yields 0 to 9, so the result is 15 to 24 inclusive.
     */
    private int getRandomRound() {
        Random r = new Random();
        return r.nextInt(10) + 15;
    }




    /**
     * Builds a dialog from watch_ad_dialogue with a blinking image and the NeoSans font. Because
     * it is not cancelable, only its back button or a successful show closes it.
     */
    public void  WatchAdFunction(){
        Dialog dialog;
        Button show;
        Button back;
        TextView text;
        dialog = new Dialog(SpinWheelActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.watch_ad_dialogue);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        ImageView img = dialog.findViewById(R.id.imageView);
        show = dialog.findViewById(R.id.show);
        back = dialog.findViewById(R.id.back);
        text  = dialog.findViewById(R.id.text);
        ProgressBar loading_ad_progress  = dialog.findViewById(R.id.loading_ad_progress);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        img.setAnimation(blinkAnimation);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");
        text.setTypeface(font);
        show.setTypeface(font);
        back.setTypeface(font);



        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With an ad ready, the ad is shown and the dialog closes. Otherwise the dialog
                // stays open with the progress bar visible while a load is requested, so a later
                // tap can succeed once onAdLoaded fills the field.
                if (rewardedInterstitialAd != null) {
                    showRewardedInterStitial();
                    loading_ad_progress.setVisibility(View.GONE);
                    dialog.dismiss();
                } else {
                    Toast.makeText(SpinWheelActivity.this, "The rewarded interstitial ad wasn't ready yet.", Toast.LENGTH_SHORT).show();
                    loading_ad_progress.setVisibility(View.VISIBLE);
                    loadRewardedInterstitialAd();

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    }, 6000);
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Requests a load only when no ad is held, so repeated calls while one is ready do nothing.
     * Both callbacks clear isLoading, and only success fills the field.
     */
    private void loadRewardedAd() {
        if (rewardedAd == null) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad unit id comes from the string resource R.string.rewardedInterstitial, which
            // is the same resource the interstitial load reads.
            RewardedAd.load(this, getString(R.string.rewardedInterstitial),
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, loadAdError.getMessage());
                            rewardedAd = null;
                            SpinWheelActivity.this.isLoading = false;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            Log.d(TAG, "onAdLoaded");
                            SpinWheelActivity.this.isLoading = false;
                        }
                    });
        }
    }


    /**
     * Returns with a log line when no ad is loaded. Otherwise it installs callbacks that drop the
     * used ad, then shows the ad with a listener that grants one spin.
     */
    private void showRewardedVideo() {
        if (rewardedAd == null) {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                Log.d(TAG, "onAdShowedFullScreenContent");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Log.d(TAG, "onAdFailedToShowFullScreenContent");
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                rewardedAd = null;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                rewardedAd = null;
                Log.d(TAG, "onAdDismissedFullScreenContent");
                // A new load starts only after dismissal. A failed show clears the field without
                // reloading, so showRewardedVideo then returns early until loadRewardedAd is
                // called again.
                loadRewardedAd();

            }
        });

        rewardedAd.show(SpinWheelActivity.this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                Log.d("TAG", "The user earned the reward.");


                //Add 1 Spin On WatchAd

                TotalSpins = preferences.getString("TotalSpins", null); // Getting a Total Spins
                Log.i("55555", "TotalSpins=" + TotalSpins);
                // Like the play handler, this works from the stored count rather than the cached
                // field.
                intTotalSpins = Integer.parseInt(TotalSpins);

                // Adds one spin to any non-negative stored count. For example, "0" becomes "1",
                // which lets the play button spin again.
                if (intTotalSpins >= 0){
                    intTotalSpins = intTotalSpins + 1;
                    editor.putString("TotalSpins", ""+intTotalSpins);// Storing Total Spins via Editor
                    editor.apply();
                }
                play.setText("Spins \n"+intTotalSpins);
            }
        });
    }



    /**
     * Loads only when the field is null, and reports each outcome with a toast as well as a log
     * line. A failed load leaves the field null, so the next call tries again.
     */
    private void loadRewardedInterstitialAd() {
        if (rewardedInterstitialAd == null) {
            isLoadingAds = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(this, getString(R.string.rewardedInterstitial),
                    adRequest, new RewardedInterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            Log.d(TAG, "onAdLoaded");
                            rewardedInterstitialAd = ad;
                            isLoadingAds = false;
                            Toast.makeText(SpinWheelActivity.this, "onAdLoaded", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error.
                            Log.d(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                            rewardedInterstitialAd = null;
                            isLoadingAds = false;
                            Toast.makeText(SpinWheelActivity.this, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }



    /**
     * Shows the loaded interstitial, or reports that none is ready. Its callbacks null the field
     * on failure or dismissal and immediately request a replacement.
     */
    private void showRewardedInterStitial() {
        if (rewardedInterstitialAd == null) {
            Log.d(TAG, "The rewarded interstitial ad wasn't ready yet.");
            Toast.makeText(this, "The rewarded interstitial ad wasn't ready yet.", Toast.LENGTH_SHORT).show();
            return;
        }

        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d(TAG, "onAdShowedFullScreenContent");
                        Toast.makeText(SpinWheelActivity.this, "onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        // Don't forget to set the ad reference to null so you
                        // don't show the ad a second time.
                        rewardedInterstitialAd = null;
                        // Unlike the plain rewarded ad, a failed show here starts a fresh load
                        // right away.
                        loadRewardedInterstitialAd();
                        Toast.makeText(SpinWheelActivity.this, "onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        rewardedInterstitialAd = null;
                        Log.d(TAG, "onAdDismissedFullScreenContent");
                        Toast.makeText(SpinWheelActivity.this, "onAdDismissedFullScreenContent", Toast.LENGTH_SHORT).show();
                        loadRewardedInterstitialAd();
                    }
                });

        // show() takes the activity itself as the context for the full-screen ad.
        Activity activityContext = SpinWheelActivity.this;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(RewardItem rewardItem) {
                        // Handle the reward.
                        Log.d(TAG, "The user earned the reward.");

                        // loadRewardedInterstitialAd requests only when the field is null. The
                        // field is cleared in the dismiss and failure callbacks, which also call
                        // it.
                        loadRewardedInterstitialAd();


                        Log.d("TAG", "The user earned the reward.");

                        //Add 1 Spin On WatchAd

                        TotalSpins = preferences.getString("TotalSpins", null); // Getting a Total Spins
                        Log.i("55555", "TotalSpins=" + TotalSpins);
                        intTotalSpins = Integer.parseInt(TotalSpins);

                        // Adds one spin from the stored count, the same way as the plain rewarded
                        // ad. For example, a stored "3" becomes "4" and the button label is
                        // updated.
                        if (intTotalSpins >= 0){
                            intTotalSpins = intTotalSpins + 1;
                            editor.putString("TotalSpins", ""+intTotalSpins);// Storing Total Spins via Editor
                            editor.apply();
                        }
                        play.setText("Spins \n"+intTotalSpins);

                    }
                });
    }

}
