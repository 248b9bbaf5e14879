package quizapp.guesstheemojisapp.guesstheword.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.TempStaticClass;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsManagerM;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsUtils;
import quizapp.guesstheemojisapp.guesstheword.databases.DatabaseHelper4;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * Implements View.OnClickListener so that onClick can serve as one switch over view ids. onCreate
 * registers the activity on the ask, reset, skip and done buttons, and only when the first
 * question loaded a non-empty question list.
 */
public class NotificationBasedGameplay extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tile letters shown in the choices grid. A tile that is placed or removed is set to the
     * string "null", which the choices adapter draws as an empty transparent button. Entries are
     * replaced, never removed, so indices stored in user_selected_choices_positions keep pointing
     * at the same tile.
     */
    public List<String> choicesLetters = new ArrayList<>();
    /**
     * Vowels that UnNecassaryLettersRemoval searches the tiles for, read in order through its
     * counter f. NextQuestion appends seven entries on each load.
     */
    public List<String> DeleteList = new ArrayList<>();
    public List<String> All_alphabets = new ArrayList<>();
    /**
     * One char per answer slot, in the order of the space-free answer. A slot counts as empty when
     * its char trims to nothing, so both the default '\0' of a new array and the ' ' written when
     * a slot is cleared mean empty. Being static, it is shared by every instance of the activity;
     * NextQuestion replaces it on each load.
     */
    public static char[] user_submit_answer;
    /**
     * Per filled slot, the index in choicesLetters of the tile that filled it. A value equal to
     * choicesLetters.size() marks a letter bought through Reveal_One_Letter that has no tile
     * behind it. The list size is compared against the answer length to decide when the answer is
     * complete.
     */
    public List<Integer> user_selected_choices_positions = new ArrayList<>();
    /**
     * For each space in the stored answer, the index of the last letter before that space once
     * spaces are removed. The answer adapters only log these values.
     */
    public List<Integer> spacePosition = new ArrayList<>();
    static int showed_ad_question;
    String correct_answer;
    public char[] answer;
    /**
     * Slot index that the next tile tap fills. Tile taps and reveals advance it but stop at
     * answer.length - 1, so it never runs past the last slot.
     */
    static int currentLetter;
    /**
     * Set to true in onStop; nothing else in this class reads it.
     */
    public static boolean readyForReview;
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    DatabaseHelper4 mDBHelper;
    TextView questionNumberTV, scoreTV, questionTV, TotalcoinsText, Coinslvlcompleted, LevelNumberTV, TextTotalSpins, TotalcoinsText2;
    ImageView questionImage, askButton, resetButton, TapToOpen, spinButton;
    ImageButton skipButton;
    Button doneButton;
    RecyclerView choicesGridview, answerGridview, Correct_Answer_RecyclerView;
    LinearLayout MainLayout, SpinLayout, BacktoMain, Doubleup_layout;
    CardView CardImage;
    ShimmerFrameLayout mShimmerViewContainer;
    List<String> questionList;
    List<String> answersList;
    List<String> imageList;
    List<LuckyItem> data = new ArrayList<>();
    String AnswerText, OriginalAnswer;
    String[] alphabet_character;
    /**
     * Level number, set in onCreate from the same pointer value as NotificationCurrentQuestion. It
     * is the suffix of the per-level keys "total"+code (score) and
     * "NotificationCurrentQuestion"+code, and it picks the analytics event in Finish_Level_Dialog.
     */
    int code;
    LottieAnimationView lottieAnimationView1, lottieAnimationView2;
    String TotalCoins;
    int NotificationCurrentQuestionImage;
    /**
     * In-memory question pointer. Solve paths increment it and store it under the per-level key,
     * while Correct_Dialog2, reset, skip and Wrong_Dialog reread the shared
     * "NotificationCurrentQuestion" preference before using it.
     */
    int NotificationCurrentQuestion;
    /**
     * While 1, both answer adapters slide each newly bound position in. Correct_Dialog2 sets it
     * for the animated correct-answer row and clears it 2 s later.
     */
    int GloabalAnimAnswer = 0;
    int isResetPressed = 0;
    /**
     * Remove-letters hint state. 0 means the hint can still be bought. The onClick path sets 2,
     * which makes the choices adapter shake the first blank tile it binds and then move the flag
     * to 5; the hint-dialog path sets 1, which skips the shake. NextQuestion does not reset it.
     */
    int RemoveUnnecassaryLetterOnce = 0;
    int RemoveLetterOnce;

    /**
     * Letters bought with the reveal-one hint for this question. The hint is allowed while it is
     * at most 2, so three reveals are possible; NextQuestion sets it back to 0.
     */
    int RevealsOneLetter = 0;
    /**
     * While 1, answer slots bind with a red background instead of purple. Wrong_Dialog sets it and
     * clears it 1.5 s later.
     */
    int AnswerIsWrong = 0;
    int AllowScreenAnim = 0;
    /**
     * 5 when the fifth star was picked in the rate dialog, otherwise 0. Only 5 makes the send
     * button open the store page.
     */
    int rate5 = 0;
    /**
     * Tile taps act only while this is 0. No code here changes it, so taps are always handled.
     */
    int FillingDirection = 0;

    /**
     * Screen size in dp. Example: 1080 px width at density 3.0 gives 360.
     */
    float screenHeight, screenWidth;
    DisplayMetrics dm;

    private RewardedAd rewardedAd;
    /**
     * The one rewarded interstitial shared by the free-spin, free-coin, reveal-word and double-up
     * flows. Null means none is loaded, and each show method then opens NoAdDialogue instead.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd2;
    /**
     * True from the start of a rewarded-interstitial load until its callback runs.
     */
    boolean isLoadingAds;
    RecyclerAnswersAdapter2 recyclerAnswersAdapter2;
    RecyclerChoicesAdapter recyclerChoicesAdapter;
    RecyclerAnswersAdapter recyclerAnswersAdapter;
    Animation blinkAnimation;
    Dialog dialog;
    boolean isLoading;
    LinearLayout layout;
    FirebaseAnalytics mFirebaseAnalytics;
    TextView continue_button;
    MediaPlayer correctPlayer, wrongPlayer, clickPlayer, finishPlayer, adPlayer;

    LuckyWheelView luckyWheelView;
    int intTotalCoins;
    int intTotalSpins;
    Button play;
    /**
     * Guards the wheel. The play button refuses a second spin and onBackPressed refuses to leave
     * the spin layout while it is true; the wheel's item-selected callback clears it.
     */
    Boolean isWheelSpinning = false;
    String TotalSpins;
    RelativeLayout AdsRelativelayout, bgadlayout, Top_relative1, bgadlayout1, QuestionCompleted, GiftLayout;
    FrameLayout adLayoutview, adLayoutview1;
    /**
     * When true, taps on answer slots do nothing. The free-coins dialog sets it; NextQuestion sets
     * it back to false.
     */
    Boolean showAnswer, skipPressed;
    ImageView Gift;
    private ReviewManager reviewManager;
    private PendingIntent pendingIntent;
    LinearLayout ToolTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_based_gameplay);


        // The single preferences object and editor used by every method. apply() updates the
        // in-memory values at once, which is why code can reread a key right after applying it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        getSupportActionBar().hide();


        // Created here so that Wrong_Dialog, NextQuestion and onBackPressed can test this player
        // before any answer has been judged. Wrong_Dialog replaces it on each wrong answer.
        wrongPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.wrong);


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());


        // Screen size in dp
        dm = getResources().getDisplayMetrics();
        // Pixel size divided by density gives dp; 2400 px height at density 3.0 gives 800.
        screenWidth = dm.widthPixels / dm.density;
        screenHeight = dm.heightPixels / dm.density;


        // Opening the database once and closing it lets the helper create its database file before
        // copyDatabase writes the bundled asset over it. The getDatabasePath result is not kept.
        mDBHelper = new DatabaseHelper4(this);
        getApplicationContext().getDatabasePath("notificationdata.sqlite");
        mDBHelper.getReadableDatabase();
        mDBHelper.close();
        // All remaining setup, including every findViewById, runs only when the copy succeeds. The
        // asset overwrites the file on every creation of this activity. If the copy fails, no
        // views are bound and the buttons get no listeners.
        if (copyDatabase(this)) {


            AdsRelativelayout = findViewById(R.id.top_relative);
            bgadlayout = findViewById(R.id.ads_relative);
            adLayoutview = findViewById(R.id.banner_adsview);
            // False, the default, means banners and interstitials are shown; true means ads were
            // removed.
            Boolean adsRemoved = AppPreference.getInstance(NotificationBasedGameplay.this).getBoolean(PrefKey.RemoveAdsPrefs, false);
            Log.i("88888", "Show Ad=" + adsRemoved);
            // The small banner is requested only when ads have not been removed and a network is
            // available. The same preference is checked again before the big banner and before the
            // interstitials in Finish_Level_Dialog.
            if (adsRemoved == false) {
                if (AdsUtils.isNetworkAvailabel(NotificationBasedGameplay.this)) {
                    AdsManagerM.getInstance().loadadmobbannerAdSimple(NotificationBasedGameplay.this, adLayoutview, bgadlayout, AdsRelativelayout);
                }
            }


            Top_relative1 = findViewById(R.id.top_relative1);
            bgadlayout1 = findViewById(R.id.ads_relative1);
            adLayoutview1 = findViewById(R.id.banner_adsview1);
            // Second, larger banner under the same two conditions, loaded into its own container
            // views.
            if (adsRemoved == false) {
                if (AdsUtils.isNetworkAvailabel(getApplicationContext())) {
                    AdsManagerM.loadadmobbannerAdBIG(this, adLayoutview1, bgadlayout1);
                }
            }


            // Preloads both interstitial units. Finish_Level_Dialog shows them in turn, and each
            // unit requests its replacement from its own callbacks.
            requestNewInterstitial();
            requestNewInterstitial2();
            alphabet_character = getResources().getStringArray(R.array.alphabet);


            MainLayout = findViewById(R.id.mainLayout);

            SpinLayout = findViewById(R.id.spinLayout);
            BacktoMain = findViewById(R.id.backtomain);
            spinButton = findViewById(R.id.spinButton);
            QuestionCompleted = findViewById(R.id.questioncompletedlayout);

            // Starting state: only the game layout is visible. The spin layout and the
            // question-completed layout are switched in by the spin button and by Correct_Dialog2.
            MainLayout.setVisibility(View.VISIBLE);
            SpinLayout.setVisibility(View.GONE);
            QuestionCompleted.setVisibility(View.GONE);
            lottieAnimationView1 = findViewById(R.id.lottie1);
            lottieAnimationView2 = findViewById(R.id.lottie2);
            Doubleup_layout = findViewById(R.id.doubleup_layout);

            GiftLayout = findViewById(R.id.giftLayout);
            Gift = findViewById(R.id.gift);
            GiftLayout.setVisibility(View.GONE);


            TapToOpen = findViewById(R.id.Taptoopen);
            ToolTip = findViewById(R.id.Tooltip);
            TapToOpen.setVisibility(View.VISIBLE);
            ToolTip.setVisibility(View.GONE);
            continue_button = findViewById(R.id.continue_button);

            // Tapping the gift swaps to the open-box image and the tooltip, then hides the whole
            // gift layout after 1500 ms. NextQuestion restores the closed box and the tap prompt.
            Gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Gift.setImageResource(R.drawable.box_open);
                    TapToOpen.setVisibility(View.GONE);
                    ToolTip.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GiftLayout.setVisibility(View.GONE);
                        }
                    }, 1500);
                }
            });


            // The back control goes through onBackPressed, so sounds are stopped and the
            // spin-layout rule applies the same way as for the system back key.
            BacktoMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Switches to the wheel and calls LoadSpinLayoutFunction again. That rebuilds the
            // wedge list and re-registers the wheel listeners each time.
            spinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainLayout.setVisibility(View.GONE);
                    SpinLayout.setVisibility(View.VISIBLE);
                    LoadSpinLayoutFunction();
                }
            });
            Log.i("ddddd", "sounds=  " + preferences.getBoolean("sounds", true));


            // The rewarded interstitial is requested once the Mobile Ads SDK reports
            // initialization; loadRewardedInterstitialAd returns at once if an ad is already held.
            MobileAds.initialize(NotificationBasedGameplay.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadRewardedInterstitialAd();
                }
            });

            questionNumberTV = findViewById(R.id.questionNumber);
            scoreTV = findViewById(R.id.score);
            questionTV = findViewById(R.id.questionText);
            LevelNumberTV = findViewById(R.id.level_number);
            CardImage = findViewById(R.id.cardimg);
            askButton = findViewById(R.id.ask);
            resetButton = findViewById(R.id.reset);
            skipButton = findViewById(R.id.skip);
            doneButton = findViewById(R.id.done);


            questionImage = findViewById(R.id.questionImage);
            answerGridview = findViewById(R.id.answerGridview);
            Correct_Answer_RecyclerView = findViewById(R.id.correctrecycler);
            choicesGridview = findViewById(R.id.choicesGridview);
            choicesGridview.setHasFixedSize(false);
            answerGridview.setHasFixedSize(false);
            Correct_Answer_RecyclerView.setHasFixedSize(false);


            // Wrapping, centred flex layout for the choices grid. NextQuestion's delayed runnable
            // later replaces it with a six-column GridLayoutManager.
            FlexboxLayoutManager layoutManager2 = new FlexboxLayoutManager(this);
            layoutManager2.setFlexWrap(FlexWrap.WRAP);
            layoutManager2.setAlignItems(AlignItems.CENTER);
            layoutManager2.setJustifyContent(JustifyContent.CENTER);


            // The pointer defaults to 1. code takes the same value, so the level label and the
            // per-level keys follow whichever question the pointer names. Example: pointer 3 gives
            // "Level 3" and score key "total3".
            NotificationCurrentQuestion = preferences.getInt("NotificationCurrentQuestion", 1);
            code = NotificationCurrentQuestion;
            Log.i("nnnnnn", "Main NotificationCurrentQuestion=" + NotificationCurrentQuestion);

            // Runs after every view that NextQuestion writes (done button, gift, tooltip, image,
            // texts, score) is bound. It attaches its adapters 300 ms later, by which time both
            // layout managers below are in place.
            NextQuestion(NotificationCurrentQuestion);
            TotalcoinsText = findViewById(R.id.coins);
            Coinslvlcompleted = findViewById(R.id.coinsLvlcom);
            TotalCoins = preferences.getString("TotalCoins", null);
            Log.i("55555", "TotalCoins=" + TotalCoins);
            // First run seeds 200 coins. The value is stored as a string and parsed with
            // Integer.parseInt wherever coins change, so it must stay a plain decimal number.
            if (TotalCoins == null) {
                editor.putString("TotalCoins", "200");
                editor.apply();
            }
            TotalCoins = preferences.getString("TotalCoins", null);
            Log.i("55555", "TotalCoins=" + TotalCoins);
            Log.i("55555", "NotificationCurrentQuestionKey=" + "NotificationCurrentQuestion" + code);
            Log.i("55555", "NotificationCurrentQuestion=" + NotificationCurrentQuestion);
            TotalcoinsText.setText("" + TotalCoins);
            choicesGridview.setLayoutManager(layoutManager2);
            FlexboxLayoutManager layoutManager1 = new FlexboxLayoutManager(this);
            layoutManager1.setFlexWrap(FlexWrap.WRAP);
            layoutManager1.setAlignItems(AlignItems.CENTER);
            layoutManager1.setJustifyContent(JustifyContent.CENTER);
            answerGridview.setLayoutManager(layoutManager1);


            FlexboxLayoutManager layoutManager3 = new FlexboxLayoutManager(this);
            layoutManager3.setFlexWrap(FlexWrap.WRAP);
            layoutManager3.setAlignItems(AlignItems.CENTER);
            layoutManager3.setJustifyContent(JustifyContent.CENTER);
            Correct_Answer_RecyclerView.setLayoutManager(layoutManager3);


            // questionList is the list NextQuestion just loaded. When it is empty, a toast is
            // shown and the four game buttons get no listeners.
            if (questionList.size() > 0) {
                askButton.setOnClickListener(this);
                resetButton.setOnClickListener(this);
                skipButton.setOnClickListener(this);
                doneButton.setOnClickListener(this);

            } else {
                Toast.makeText(this, "" + getString(R.string.nodata), Toast.LENGTH_LONG).show();
            }
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");
            scoreTV.setTypeface(font);
            LevelNumberTV.setTypeface(font);
            doneButton.setTypeface(font);
            questionTV.setMovementMethod(new ScrollingMovementMethod());
            LevelNumberTV.setText(getString(R.string.level) + " " + code);


            // Also called here, not only from the spin button, so that TotalcoinsText2 and play
            // are bound before any hint or reward handler writes to them.
            LoadSpinLayoutFunction();


            TotalCoins = preferences.getString("TotalCoins", null);


            TotalcoinsText.setText("" + TotalCoins);


        }

    }

    /**
     * Stops any playing sound first. In the spin layout, back returns to the game unless the wheel
     * is turning, and refreshes the coin label from preferences. Otherwise it opens LevelsActivity
     * with a fade and finishAffinity closes this task's activities.
     */
    @Override
    public void onBackPressed() {
        if (correctPlayer != null && correctPlayer.isPlaying()) {
            correctPlayer.stop();
        }
        if (wrongPlayer != null && wrongPlayer.isPlaying()) {
            wrongPlayer.stop();
        }
        if (clickPlayer != null && clickPlayer.isPlaying()) {
            clickPlayer.stop();
        }

        if (finishPlayer != null && finishPlayer.isPlaying()) {
            finishPlayer.stop();
        }
        // Wheel screen case. The isWheelSpinning test keeps the player on the wheel until the
        // item-selected callback has paid out.
        if (SpinLayout.getVisibility() == View.VISIBLE) {
            if (isWheelSpinning) {


                Toast.makeText(this, "Wait wheel is Spinning", Toast.LENGTH_SHORT).show();
            } else {
                MainLayout.setVisibility(View.VISIBLE);
                SpinLayout.setVisibility(View.GONE);
                TotalCoins = preferences.getString("TotalCoins", null);


                TotalcoinsText.setText("" + TotalCoins);
            }

        } else {
            Intent i = new Intent(NotificationBasedGameplay.this, LevelsActivity.class);
            startActivity(i);
            Animatoo.animateFade(NotificationBasedGameplay.this);
            this.finish();
            this.finishAffinity();
        }

    }

    /**
     * Prepares the wheel screen. It reads or seeds the spin count ("2" on first run) and the coin
     * count ("200"), builds eight wedges whose topText is the coin prize, and wires the play
     * button, the prize callback and the watch-ad button. Each call replaces data and the
     * listeners, so the prize callback always reads the list set here.
     */
    void LoadSpinLayoutFunction() {
        ImageView wheelCoinsImg = findViewById(R.id.whellcoinsimg);
        TextView wheelCoinsText = findViewById(R.id.wheelcoinstext);

        MobileAds.initialize(NotificationBasedGameplay.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedInterstitialAd();
            }
        });

        play = findViewById(R.id.play);


        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        // Spins are stored as a decimal string like coins. parseInt below throws if anything else
        // is saved under "TotalSpins".
        TotalSpins = preferences.getString("TotalSpins", null);
        Log.i("55555", "TotalSpins=" + TotalSpins);
        if (TotalSpins == null) {
            editor.putString("TotalSpins", "2");
            editor.apply();
        }
        TotalSpins = preferences.getString("TotalSpins", null);
        Log.i("55555", "TotalSpins=" + TotalSpins);

        intTotalSpins = Integer.parseInt(TotalSpins);
        play.setText("Spins \n" + intTotalSpins);

        luckyWheelView = findViewById(R.id.luckyWheel);
        luckyWheelView.setBorderColor(getResources().getColor(R.color.App_Yellow));

        TotalcoinsText2 = findViewById(R.id.tcoins);
        TotalCoins = preferences.getString("TotalCoins", null);
        Log.i("55555", "TotalCoins=" + TotalCoins);
        if (TotalCoins == null) {
            editor.putString("TotalCoins", "200");
            editor.apply();
        }
        TotalCoins = preferences.getString("TotalCoins", null);
        Log.i("55555", "TotalCoins=" + TotalCoins);

        TotalcoinsText2.setText("" + TotalCoins);


        // Eight wedges in a fixed order. getRandomIndex picks an index into this list and the
        // prize callback parses topText of the chosen wedge, so each topText must be a whole
        // number.
        data = new ArrayList<>();
        LuckyItem luckyItem = new LuckyItem();
        luckyItem.topText = "20";
        luckyItem.icon = R.drawable.coin_ten2;

        luckyItem.color = getResources().getColor(R.color.SkyBlue2);

        data.add(luckyItem);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.topText = "80";
        luckyItem2.icon = R.drawable.coin_eighty2;

        luckyItem2.color = getResources().getColor(R.color.App_Red);
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.topText = "500";
        luckyItem3.icon = R.drawable.coin_fivehundred2_r;

        luckyItem3.color = getResources().getColor(R.color.SkyBlue2);
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.topText = "10";
        luckyItem4.icon = R.drawable.coin_ten2;

        luckyItem4.color = getResources().getColor(R.color.App_Red);
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.topText = "40";
        luckyItem5.icon = R.drawable.coin_forty2_r;

        luckyItem5.color = getResources().getColor(R.color.SkyBlue2);
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.topText = "200";
        luckyItem6.icon = R.drawable.coin_twohundred2;

        luckyItem6.color = getResources().getColor(R.color.App_Red);
        data.add(luckyItem6);

        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.topText = "5";
        luckyItem7.icon = R.drawable.coin_five2;

        luckyItem7.color = getResources().getColor(R.color.SkyBlue2);
        data.add(luckyItem7);

        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "50";
        luckyItem8.icon = R.drawable.coin_eighty22_r;

        luckyItem8.color = getResources().getColor(R.color.App_Red);
        data.add(luckyItem8);


        luckyWheelView.setData(data);
        luckyWheelView.setRound(6);

        // Touch spinning is off, so the play button, with its spin-count check, is the only way to
        // start the wheel.
        luckyWheelView.setTouchEnabled(false);

        play = findViewById(R.id.play);


        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A spin needs the in-memory count above 0. The target wedge is chosen before the
                // animation starts. The count is then reread from preferences and decremented only
                // while at least 1, so it never goes negative. Example: "2" becomes "1" and the
                // button shows "Spins 1".
                if (!isWheelSpinning) {
                    if (intTotalSpins > 0) {
                        int index = getRandomIndex();
                        luckyWheelView.startLuckyWheelWithTargetIndex(index);
                        isWheelSpinning = true;
                        TotalSpins = preferences.getString("TotalSpins", null);
                        Log.i("55555", "TotalSpins=" + TotalSpins);
                        intTotalSpins = Integer.parseInt(TotalSpins);
                        if (intTotalSpins >= 1) {
                            intTotalSpins--;
                            editor.putString("TotalSpins", "" + intTotalSpins);
                            editor.apply();
                        }
                        play.setText("Spins \n" + intTotalSpins);
                        // Cycle the preview coin every 100 ms while the wheel spins
                        final Handler handler = new Handler();
                        final java.lang.Runnable runnableCode = new java.lang.Runnable() {
                            @Override
                            public void run() {
                                Log.i("Handlers", "Called on main thread");
                                // The runnable schedules itself again first, so it keeps running
                                // every 100 ms until the 6000 ms removal below. Each run shows a
                                // random wedge's coin image and amount as a preview.
                                handler.postDelayed(this, 100);

                                final Random r = new Random();
                                // The bound 8 matches the eight wedges built above; it must change
                                // if wedges are added or removed.
                                int k = r.nextInt(8);
                                wheelCoinsImg.setImageResource(data.get(k).icon);
                                wheelCoinsText.setText(data.get(k).topText);
                            }
                        };

                        handler.post(runnableCode);

                        // Stops the preview loop after 6 s. The prize callback then overwrites the
                        // preview with the wedge actually landed on.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                handler.removeCallbacks(runnableCode);
                            }
                        }, 6000);
                    } else {
                        // With no spins left, the player is pointed to the watch-ad button, whose
                        // rewarded ad adds one spin.
                        isWheelSpinning = false;
                        Toast.makeText(getApplicationContext(), "Watch ad to get free Spin" , Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Wait Wheel is Spinning", Toast.LENGTH_SHORT).show();
                }
            }
        });


        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // Prize flow: parse the wedge amount, show it, release the spin lock, then add it
                // to stored coins and open ReceivedReward. Example: landing on index 2 ("500")
                // with 200 coins stores "700" and updates both coin labels.
                int totalAddToCoins = Integer.parseInt(data.get(index).topText);
                wheelCoinsImg.setImageResource(data.get(index).icon);
                wheelCoinsText.setText(data.get(index).topText);


                isWheelSpinning = false;

                // Tests the field read when the layout was loaded; the value actually added to is
                // reread from preferences just below.
                if (TotalCoins == null) {
                    editor.putString("TotalCoins", "200");
                    editor.apply();
                }
                TotalCoins = preferences.getString("TotalCoins", null);
                intTotalCoins = Integer.parseInt(TotalCoins);

                // The sum is saved only when positive; since every wedge is positive, a valid
                // stored balance always passes.
                intTotalCoins = intTotalCoins + totalAddToCoins;


                if (intTotalCoins > 0) {
                    editor.putString("TotalCoins", "" + intTotalCoins);
                    editor.apply();
                }

                Log.i("55555", "TotalCoins=" + intTotalCoins);


                TotalcoinsText.setText("" + intTotalCoins);
                TotalcoinsText2.setText("" + intTotalCoins);

                ReceivedReward(totalAddToCoins);

            }
        });


        // Opens the free-spin dialog and logs a "RewardedAdEvents" analytics event tagged with
        // this placement; a failure to log is caught and written to the debug log.
        findViewById(R.id.watchad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Free_Spin_Dialog();
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                try {
                    Bundle params = new Bundle();
                    String adPlacementName = "GetFreeSpins1";
                    params.putString("RewardedAdEvents", adPlacementName);
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", params);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }

            }
        });


    }

    @Override
    public void onClick(View view) {
        preferences.getString("purchased", null);
        // Level score read once per click; only the skip case uses it.
        int score = preferences.getInt("total" + String.valueOf(code), 0);
        switch (view.getId()) {
            case R.id.ask:
                ShareScreenshot();
                break;
            case R.id.back:
                onBackPressed();
                break;

            case R.id.hint:
                Hint_dialogue();
                break;

            case R.id.removeUN:
                // Remove-letters path from the main buttons: costs 150 coins and is allowed once
                // per flag reset. Example: 200 coins become 50, the flag becomes 2 so the first
                // blanked tile shakes, then UnNecassaryLettersRemoval blanks up to four vowels.
                if (RemoveUnnecassaryLetterOnce == 0) {
                    TotalCoins = preferences.getString("TotalCoins", null);
                    intTotalCoins = Integer.parseInt(TotalCoins);
                    if (intTotalCoins >= 150) {
                        intTotalCoins -= 150;
                        editor.putString("TotalCoins", "" + intTotalCoins);
                        editor.apply();
                        Log.i("55555", "TotalCoins=" + intTotalCoins);


                        TotalcoinsText.setText("" + intTotalCoins);
                        TotalcoinsText2.setText("" + intTotalCoins);
                        // Set before the removal so that the choices adapter, bound during
                        // UnNecassaryLettersRemoval, sees 2 and plays the shake once.
                        RemoveUnnecassaryLetterOnce = 2;
                        UnNecassaryLettersRemoval();
                    } else {
                        Toast.makeText(NotificationBasedGameplay.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NotificationBasedGameplay.this, "Letters Already Removed!", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.store:
                startActivity(new Intent(NotificationBasedGameplay.this, InAppPurchasesActivity.class));
                Animatoo.animateZoom(NotificationBasedGameplay.this);

                break;

            // Reloads the question the shared pointer names, without advancing it. NextQuestion
            // rebuilds the tiles and empties every slot, so placed and revealed letters are lost.
            case R.id.reset:
                isResetPressed = 1;
                NotificationCurrentQuestion = preferences.getInt("NotificationCurrentQuestion", 1);
                NextQuestion(NotificationCurrentQuestion);

                break;
            // Opens the free-coins dialog, whose rewarded ad pays 50 coins, and logs the placement
            // to analytics.
            case R.id.reveal:
                Get_Free_Coins_dialogue();
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                try {
                    Bundle params = new Bundle();
                    String adPlacementName = "GetFreeCoins1";
                    params.putString("RewardedAdEvents", adPlacementName);

                    mFirebaseAnalytics.logEvent("RewardedAdEvents", params);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }


                break;
            case R.id.skip:


                // Skipping needs a "total"+code score of at least skip_score. That string resource
                // has to hold an integer. The cost comes off the score, and the shared pointer
                // moves on through questions 1 to 8, as after a solve, to the question loaded here.
                if (score >= Integer.parseInt(getString(R.string.skip_score))) {
                    NotificationCurrentQuestion++;
                    if (!(NotificationCurrentQuestion < 9)) {
                        NotificationCurrentQuestion = 1;
                    }
                    editor.putInt("NotificationCurrentQuestion", NotificationCurrentQuestion);
                    editor.putInt("NotificationCurrentQuestion" + String.valueOf(code), NotificationCurrentQuestion);
                    // Example with skip_score "10": a level score of 12 becomes 2. The pointer is
                    // stored both under the shared key and under the per-level key before the next
                    // question loads.
                    editor.putInt("total" + String.valueOf(code), preferences.getInt("total" + String.valueOf(code), 0) - Integer.parseInt(getString(R.string.skip_score)));
                    editor.apply();
                    NextQuestion(NotificationCurrentQuestion);
                    scoreTV.setText("" + preferences.getInt("total" + String.valueOf(code), 0));
                } else {
                    Toast.makeText(NotificationBasedGameplay.this, getString(R.string.skip_score_warning) + " " + getString(R.string.skip_score) + " " + getString(R.string.score), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Loads one question and resets per-question state. The answer string from the database loses
     * its spaces and anything up to its last '/'. Its letters plus seven vowels become the
     * shuffled tiles, and user_submit_answer gets one empty slot per letter. The adapters are
     * created 300 ms later, so code that needs recyclerChoicesAdapter or recyclerAnswersAdapter
     * must not run in between.
     */
    private void NextQuestion(int currentQuestion) {

        if (correctPlayer != null && correctPlayer.isPlaying()) {
            correctPlayer.stop();
        }
        if (wrongPlayer != null && wrongPlayer.isPlaying()) {
            wrongPlayer.stop();
        }
        if (clickPlayer != null && clickPlayer.isPlaying()) {
            clickPlayer.stop();
        }
        if (finishPlayer != null && finishPlayer.isPlaying()) {
            finishPlayer.stop();
        }
        // Per-question flags go back to their defaults: answer slots become tappable again and
        // reveal counting restarts at 0.
        doneButton.setPressed(false);
        showAnswer = false;
        skipPressed = false;
        RemoveLetterOnce = 0;
        RevealsOneLetter = 0;

        Gift.setImageResource(R.drawable.box_close);
        TapToOpen.setVisibility(View.VISIBLE);
        ToolTip.setVisibility(View.GONE);

        int nextQuestionNumber = Integer.parseInt(String.valueOf(preferences.getInt("NotificationCurrentQuestion" + String.valueOf(code), 0) + 1));
        Log.i("nnnnnn", "Current Level=" + code + "  NotificationCurrentQuestion=" + nextQuestionNumber);


        questionList = new ArrayList<>();
        answersList = new ArrayList<>();
        imageList = new ArrayList<>();
        // Only element 0 of each list is used. An empty list makes get(0) below throw
        // IndexOutOfBoundsException before the score label is set.
        questionList = mDBHelper.getQuestions(currentQuestion);
        answersList = mDBHelper.getAnswers(currentQuestion);
        imageList = mDBHelper.getImages(currentQuestion);

        // The image column holds a drawable resource name; getIdentifier returns 0 when no
        // drawable has that name.
        int imgid = getResources().getIdentifier(imageList.get(0), "drawable", getPackageName());
        questionImage.setImageResource(imgid);
        questionTV.setText(questionList.get(0));


        // Shows the stored level score, defaulting to 0.
        scoreTV.setText("" + preferences.getInt("total" + String.valueOf(code), 0));


        correct_answer = answersList.get(0);

        OriginalAnswer = answersList.get(0);
        AnswerText = answersList.get(0);
        currentLetter = 0;
        user_selected_choices_positions = new ArrayList<Integer>();
        spacePosition = new ArrayList<Integer>();
        // Example: "ICE CREAM" has a space at i = 3 with no earlier spaces, so 3 - 0 - 1 = 2 is
        // recorded, the index of E, the last letter before the gap in "ICECREAM".
        for (int i = 0; i < AnswerText.length(); i++) {
            String c = String.valueOf(AnswerText.charAt(i));
            if (c.equals(" ")) {
                int currentLetter1 = i - spacePosition.size() - 1;
                spacePosition.add(currentLetter1);
            }
        }
        // The slots use the space-free text, while OriginalAnswer keeps the spaces for the
        // completed screen.
        AnswerText = AnswerText.replace(" ", "");
        correct_answer = AnswerText;

        // With no '/', lastIndexOf returns -1 and the whole string is kept; "x/CAT" becomes "CAT".
        correct_answer = correct_answer.substring(correct_answer.lastIndexOf("/") + 1);
        answer = correct_answer.toCharArray();
        user_submit_answer = new char[answer.length];


        // Tiles are each answer letter once plus seven vowels, so "CAT" gives 10 tiles. Answer
        // letters keep their stored case; the answer is compared with equalsIgnoreCase, so case
        // does not affect solving.
        choicesLetters.clear();

        char[] a = answer;
        for (char f : a)

        {
            choicesLetters.add(String.valueOf(f));
        }

        // Extra vowels mixed into the choices
        choicesLetters.add("a");
        choicesLetters.add("e");
        choicesLetters.add("i");
        choicesLetters.add("o");
        choicesLetters.add("u");
        choicesLetters.add("a");
        choicesLetters.add("e");

        DeleteList.add("a");
        DeleteList.add("e");
        DeleteList.add("i");
        DeleteList.add("o");
        DeleteList.add("u");
        DeleteList.add("a");
        DeleteList.add("e");

        // Shuffling happens before any tile index is recorded, so indices stored later in
        // user_selected_choices_positions refer to this shuffled order.
        Collections.shuffle(choicesLetters);


        // The answer grid starts from answerFields(), an array of spaces, not from
        // user_submit_answer; the first tile tap replaces it with an adapter over
        // user_submit_answer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                recyclerAnswersAdapter = new RecyclerAnswersAdapter(answerFields(), NotificationBasedGameplay.this);
                recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, NotificationBasedGameplay.this, NotificationBasedGameplay.this);
                recyclerAnswersAdapter.notifyDataSetChanged();
                recyclerChoicesAdapter.notifyDataSetChanged();

                choicesGridview.setAdapter(recyclerChoicesAdapter);
                answerGridview.setAdapter(recyclerAnswersAdapter);
                // Six columns replace the flexbox manager set in onCreate; e.g. 10 tiles fill one
                // row of six and one of four.
                choicesGridview.setLayoutManager(new GridLayoutManager(NotificationBasedGameplay.this, 6));

                choicesGridview.scrollToPosition(0);
                choicesGridview.hasFixedSize();

            }
        }, 300);


    }

    /**
     * Blanks up to four tiles whose letter equals the vowels in DeleteList, taken in list order.
     * Each match sets the tile to "null" and rebuilds the choices adapter over choicesLetters.
     */
    public void UnNecassaryLettersRemoval() {
        answer.toString().toLowerCase(Locale.ROOT);

        int f = 0;

        // i counts blanked tiles and stops matching after four (i <= 3); f points at the vowel now
        // searched for and advances only on a match. f therefore never exceeds 4, inside the
        // list's seven entries.
        int i = 0;
        // Blank out up to four of the extra vowels from the choices
        for (int k = 0; k < DeleteList.size(); k++) {
            // The inner scan restarts for every DeleteList entry, and each match moves on to the
            // next vowel. Example: tiles [t, a, c, e] with DeleteList a,e,... blank index 1 for
            // "a", then index 3 for "e", in the same pass.
            for (int j = 0; j < choicesLetters.size(); j++) {

                if (DeleteList.get(f).equals(choicesLetters.get(j)) && i <= 3) {
                    i++;
                    f++;
                    Log.i("dddd", "Remove letters=" + choicesLetters.get(j));

                    // "null" is the blank marker the choices adapter draws as transparent; a later
                    // tap on a slot can put a letter back over it.
                    choicesLetters.set(j, "null");
                    recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, NotificationBasedGameplay.this, NotificationBasedGameplay.this);

                    choicesGridview.setAdapter(recyclerChoicesAdapter);
                    recyclerChoicesAdapter.notifyDataSetChanged();
                }
            }


        }
    }

    /**
     * Bought through the hint dialog for 30 coins. It writes the answer letter for slot
     * currentLetter, rebuilds the answer grid over user_submit_answer, and then judges the fill
     * the same way a tile tap does: a match advances the question after 500 ms, a full wrong fill
     * calls Wrong_Dialog, and an incomplete fill costs one score point when the score is above 0.
     */
    public void Reveal_One_Letter() {
        char[] a = answer;
        int rev = 0;
        for (char letter : a) {
            Log.i("ssssss", "Char= " + a[rev]);
            rev++;
        }


        // Reveals the letter for currentLetter, the next slot to fill. It records an index past
        // the choices as that slot's position entry, so the slot counts as placed and keeps its
        // paid letter when tapped.
        Log.i("ssssss", "Char= " + a[currentLetter]);
        char text_char = a[currentLetter];

        // A slot that a tile filled gives that tile back before the revealed letter replaces it.
        if (currentLetter < user_selected_choices_positions.size() && user_selected_choices_positions.get(currentLetter) < choicesLetters.size()
                && String.valueOf(user_submit_answer[currentLetter]).trim().length() > 0) {
            choicesLetters.set(user_selected_choices_positions.get(currentLetter), String.valueOf(user_submit_answer[currentLetter]));
            choicesGridview.setAdapter(recyclerChoicesAdapter);
            recyclerChoicesAdapter.notifyDataSetChanged();
        }
        if (currentLetter < user_selected_choices_positions.size()) {
            // Example: answer "CAT" gives 10 tiles, so a revealed slot 0 records 10. The
            // answer-slot guard then sees 10 >= size and refuses to hand the letter back as a
            // tile.
            user_selected_choices_positions.set(currentLetter, choicesLetters.size());
        } else {
            user_selected_choices_positions.add(choicesLetters.size());
        }

        user_submit_answer[currentLetter] = text_char;
        if ((currentLetter + 1) < answer.length) {
            currentLetter++;
        }


        Log.i("88888", "-------user_selected_choices_positions=" + user_selected_choices_positions);
        recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, NotificationBasedGameplay.this);
        answerGridview.setAdapter(recyclerAnswersAdapter);
        recyclerAnswersAdapter.notifyDataSetChanged();


        // Score before this step, used below to keep the level score from going below 0.
        int totalBefore = preferences.getInt("total" + String.valueOf(code), 0);

        String result = "";
        for (int i = 0; i < user_submit_answer.length; i++) {

            result += String.valueOf(user_submit_answer[i]);
        }

        Log.i("44444", "user_submit_answer111=" + user_selected_choices_positions.size());
        Log.i("44444", "user_submit_answer=" + user_submit_answer + "      user_submit_answer.length=" + user_submit_answer.length);
        if (result.equalsIgnoreCase(correct_answer)) {

            PlayLevelFinishMusic();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    user_submit_answer = new char[correct_answer.length()];

                    NotificationCurrentQuestion++;
                    editor.putInt("NotificationCurrentQuestion" + String.valueOf(code), NotificationCurrentQuestion);
                    editor.putInt("total" + String.valueOf(code), preferences.getInt("total" + String.valueOf(code), 0) + 1);

                    editor.apply();

                    Correct_Dialog2();

                    user_selected_choices_positions = new ArrayList<Integer>();


                }
            }, 500);

        } else {
            Log.i("44444", "result.length()=" + result.length() + "      correct_answer.length()=" + correct_answer.length());
            // Every slot has a recorded source but the letters are wrong. Wrong_Dialog flags the
            // slots red and reloads the question 1.5 s later; the list is cleared here so the next
            // fill starts empty.
            if (user_selected_choices_positions.size() == correct_answer.length()) {

                Wrong_Dialog();
                user_selected_choices_positions = new ArrayList<Integer>();


            } else {
                // Incomplete fill: one point comes off the level score if it is above 0. Example:
                // 3 becomes 2 and the label shows 2.
                if (totalBefore > 0) {
                    editor.putInt("total" + String.valueOf(code), preferences.getInt("total" + String.valueOf(code), 0) - 1);
                    editor.apply();

                    scoreTV.setText("" + preferences.getInt("total" + String.valueOf(code), 0));
                }
            }
        }
    }

    /**
     * Returns an array of spaces as long as the answer; for "CAT" that is three blank slots.
     */
    private char[] answerFields() {
        char [] answer11 = new char[answer.length];
        int j = 0;
        while (j < answer.length) {
            answer11[j] = ' ';
            j++;
        }
        return answer11;
    }

    /**
     * Copies the bundled database asset over the helper's file in 1 KB chunks. It returns false on
     * any exception, which skips all of onCreate's setup.
     */
    private boolean copyDatabase(Context context) {
        String outFileName = DatabaseHelper4.DBLOCATION + "notificationdata.sqlite";
        // Both streams are closed however the copy ends.
        try (InputStream inputStream = context.getAssets().open("notificationdata.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // bytes actually read.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();
            Log.w("QuizDetails", "DB copied");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shares a picture of the R.id.ss layout together with the app name and store text through the
     * system chooser. Nothing happens when getLocalBitmapUri returns null.
     */
    public void ShareScreenshot() {
        getPackageName();
        Uri bmpUri = getLocalBitmapUri();
        if (bmpUri != null) {

            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, bmpUri);
            share.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.app_name) + "\n"
                            + "https://play.google.com/store/apps/details?id=quizapp.guesstheemojisapp.guesstheword");
            share.setType("image/*");
            startActivity(Intent.createChooser(share, getString(R.string.askfriends)));
        }
    }

    public Uri getLocalBitmapUri() {
        LinearLayout ss = findViewById(R.id.ss);
        ss.setBackgroundColor(getResources().getColor(R.color.App_B1));


        // The cached bitmap reflects the layout as drawn now, including the background colour set
        // just above.
        ss.buildDrawingCache();
        Bitmap bitmap = ss.getDrawingCache();
        Uri bmpUri = null;
        try {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + getString(R.string.app_name) + "/");
            file.mkdirs();
            String fileName = "/" + System.currentTimeMillis() + "share_image.png";
            File file2 = null;
            // From Android 10 (API 29) the file goes under the public Pictures folder in a
            // subfolder named after the app; below that it goes to the app's own external Pictures
            // directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file2 = new File(file, fileName);
            } else {
                file2 = new File(NotificationBasedGameplay.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            }
            FileOutputStream out = new FileOutputStream(file2);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ss.setBackgroundColor(getResources().getColor(R.color.App_B1));

        return bmpUri;
    }


    /**
     * Marks this level finished, records a first clear for levels 1 to 17 and logs it once to
     * analytics, then shows the finish dialog. Replay resets the level's pointer and score; next
     * and back dismiss or leave. The dismiss listener decides the next screen and shows one of the
     * two interstitials unless ads were removed.
     */
    public void Finish_Level_Dialog() {
        editor.putString("done_notification" + code, "yes");
        editor.apply();
        if (code == 1) {
            editor.putString("LevelOneOfModeOnePlayed", "yes");
            editor.apply();
        }
        // Acts only when code is one of 1..17. "LevelCleared"+code is set to 1 once, so the
        // "LevelCleared"+code analytics event is sent on the first clear only.
        for (int i = 1; i <= 17; i++) {
            if (code == i) {
                if (preferences.getInt("LevelCleared" + String.valueOf(i), 0) == 0) {
                    editor.putInt("LevelCleared" + String.valueOf(i), 1);
                    editor.apply();

                    String EventName = "LevelCleared" + String.valueOf(code);
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                    try {
                        mFirebaseAnalytics.logEvent(EventName, null);
                    } catch (Exception e) {
                        Log.d("eventss", e.getMessage());
                    }
                }
            }
        }
        // The dialog can be cancelled, and cancelling also runs the dismiss listener below.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.finish_level_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        LinearLayout Replay = dialog.findViewById(R.id.replay_button);
        ImageView Back = dialog.findViewById(R.id.back_button);
        ImageView blink = dialog.findViewById(R.id.imageView);
        LinearLayout next = dialog.findViewById(R.id.next);

        dialog.show();

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);
        blink.setAnimation(blinkAnimation);


        // Runs on every dismissal, whether from next, back, replay or cancel. The navigation and
        // interstitial logic below therefore follows any of those buttons.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Log.i("codee", "Code=" + code);
                if (code == 17) {
                    Intent intent = new Intent(getApplicationContext(), LevelsActivity.class);
                    startActivity(intent);
                    Intent i = new Intent(NotificationBasedGameplay.this, LevelsActivity.class);
                    startActivity(i);
                }
                // "done_notification"+code was set to "yes" at the top of this method, so for any
                // code other than 0 this branch starts a new instance with code + 1 in the extra.
                if (code == 0) {
                    Intent intent = new Intent(NotificationBasedGameplay.this, NotificationBasedGameplay.class);
                    intent.putExtra("code_Notification", code + 1);
                    startActivity(intent);
                } else if (preferences.getString("done_notification" + code, null) != null) {
                    if (preferences.getString("done_notification" + code, null).equals("yes")) {
                        Intent intent = new Intent(NotificationBasedGameplay.this, NotificationBasedGameplay.class);
                        intent.putExtra("code_Notification", code + 1);
                        startActivity(intent);
                    }
                }
                TempStaticClass tsc = new TempStaticClass();
                Boolean adsRemoved = AppPreference.getInstance(NotificationBasedGameplay.this).getBoolean(PrefKey.RemoveAdsPrefs, false);
                Log.i("88888", "Show Interstitial Ad=" + adsRemoved);
                if (adsRemoved == false) {
                    // Alternate between the two interstitial units
                    if (tsc.getCheckInterstitial() == 0) {
                        showInterstitial();
                        tsc.setCheckInterstitial(1);
                    } else {
                        showInterstitial2();
                        tsc.setCheckInterstitial(0);
                    }

                }
            }
        });
        // Replay sets the per-level pointer and score to 0, closes this screen and starts a new
        // instance with "code" in the extra.
        Replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.finish);
                if (preferences.getBoolean("sounds", true) == true) {
                    if (finishPlayer != null && finishPlayer.isPlaying()) {
                        finishPlayer.stop();
                    }
                }
                // Zeroing both per-level keys means the level score label starts again from 0.
                editor.putInt("NotificationCurrentQuestion" + String.valueOf(code), 0);
                editor.putInt("total" + String.valueOf(code), 0);
                editor.apply();


                dialog.dismiss();
                finish();
                Intent y = new Intent(NotificationBasedGameplay.this, NotificationBasedGameplay.class);

                y.putExtra("code", code);
                startActivity(y);
            }
        });
        // Next only dismisses; the dismiss listener does the navigation.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Back dismisses first, so the dismiss listener's navigation and interstitial run, and
        // then it also opens LevelsActivity.
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.finish);
                if (preferences.getBoolean("sounds", true) == true) {
                    if (finishPlayer != null && finishPlayer.isPlaying()) {
                        finishPlayer.stop();
                    }
                }
                Intent i = new Intent(NotificationBasedGameplay.this, LevelsActivity.class);

                startActivity(i);

            }
        });


    }

    /**
     * Offers 50 coins for a rewarded ad. The show button disables itself, marks the answer as
     * shown, closes the dialog and hands off to showRewardedInterStitial_2; if no ad is loaded,
     * that opens NoAdDialogue.
     */
    public void Get_Free_Coins_dialogue() {
        final Dialog dialogReveal = new Dialog(this);
        dialogReveal.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReveal.setContentView(R.layout.reveal_letter_dialog_layout);
        dialogReveal.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialogReveal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogReveal.setCancelable(false);

        ImageView close = dialogReveal.findViewById(R.id.close);
        TextView show = dialogReveal.findViewById(R.id.show);
        ProgressBar load = dialogReveal.findViewById(R.id.loading_ad_progress);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);


        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                try {
                    Bundle params = new Bundle();
                    String adPlacementName = "GetFreeCoins2";

                    params.putString("RewardedAdEvents", adPlacementName);
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", params);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }

                show.setEnabled(false);
                // Makes answer-slot taps do nothing until NextQuestion resets the flag.
                showAnswer = true;
                skipPressed = false;
                Log.i("22222", "isOnline=" + isOnline());

                load.setVisibility(View.GONE);

                dialogReveal.dismiss();
                showRewardedInterStitial_2();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogReveal.dismiss();
            }
        });

        dialogReveal.show();


        // The dialog is built non-cancelable but made cancelable right after it is shown, so back
        // and outside touches close it.
        dialogReveal.setCancelable(true);
    }

    /**
     * Offers a full reveal of the answer for a rewarded ad. showRewardedInterStitial_3 fills every
     * slot and, after 2 s, runs the solve path.
     */
    public void Reveal_Whole_word_dialogue() {
        final Dialog dialogReveal = new Dialog(this);
        dialogReveal.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReveal.setContentView(R.layout.revealans_ad);
        dialogReveal.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialogReveal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogReveal.setCancelable(false);

        ImageView close = dialogReveal.findViewById(R.id.close);
        LinearLayout show = dialogReveal.findViewById(R.id.watchad);


        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialogReveal.dismiss();
                showRewardedInterStitial_3();
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                try {
                    Bundle params = new Bundle();
                    String adPlacementName = "UseHintToReveal2";

                    params.putString("RewardedAdEvents", adPlacementName);
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", params);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogReveal.dismiss();
            }
        });

        dialogReveal.show();

        dialogReveal.setCancelable(true);
    }

    /**
     * Hint menu with four paths: reveal the whole answer for 200 coins, remove vowel tiles for
     * 150, reveal one letter for 30 (three per question), or watch an ad to reveal the word. Each
     * path dismisses the menu first.
     */
    public void Hint_dialogue() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint_dialogue);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();


        LinearLayout Reveal300 = dialog.findViewById(R.id.reveal300);
        LinearLayout RemoveUnnecassary = dialog.findViewById(R.id.removeUnneassary);
        LinearLayout RevealOne = dialog.findViewById(R.id.revealone);
        LinearLayout WatchToReveal = dialog.findViewById(R.id.watchtoreal);

        Reveal300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                TotalCoins = preferences.getString("TotalCoins", null);
                intTotalCoins = Integer.parseInt(TotalCoins);

                // Example: 250 coins become 50 and both coin labels show 50.
                if (intTotalCoins >= 200) {
                    intTotalCoins -= 200;
                    editor.putString("TotalCoins", "" + intTotalCoins);
                    editor.apply();
                    Log.i("55555", "TotalCoins=" + intTotalCoins);


                    TotalcoinsText.setText("" + intTotalCoins);
                    TotalcoinsText2.setText("" + intTotalCoins);
                    // Reveal the whole answer
                    user_submit_answer = new char[answer.length];
                    // Copies every answer letter into a fresh slot array. currentLetter advances
                    // with each letter but stops at the last slot, and the answer grid is rebuilt
                    // on each pass.
                    for (int i = 0; i < answer.length; i++) {
                        String c = String.valueOf(answer[i]);

                        user_submit_answer[i] = c.charAt(0);
                        if ((currentLetter + 1) < answer.length) {
                            currentLetter++;
                        }
                        recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, NotificationBasedGameplay.this);
                        answerGridview.setAdapter(recyclerAnswersAdapter);
                        recyclerAnswersAdapter.notifyDataSetChanged();
                    }
                    // Check for result
                    PlayLevelFinishMusic();
                    // After 1 s the filled slots are compared with the answer. On a match the
                    // per-level pointer and score advance and Correct_Dialog2 moves the shared
                    // pointer on.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            String result = "";
                            for (int i = 0; i < user_submit_answer.length; i++) {

                                result += String.valueOf(user_submit_answer[i]);
                            }
                            if (result.equalsIgnoreCase(correct_answer)) {
                                user_submit_answer = new char[correct_answer.length()];

                                NotificationCurrentQuestion++;
                                editor.putInt("NotificationCurrentQuestion" + String.valueOf(code), NotificationCurrentQuestion);
                                editor.putInt("total" + String.valueOf(code), preferences.getInt("total" + String.valueOf(code), 0) + 1);

                                editor.apply();
                                Correct_Dialog2();
                            }


                        }
                    }, 1000);
                } else {
                    Toast.makeText(NotificationBasedGameplay.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                }
            }
        });

        RemoveUnnecassary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This path sets the flag to 1, not 2, so the choices adapter blanks the tiles
                // without the shake animation.
                if (RemoveUnnecassaryLetterOnce == 0) {
                    TotalCoins = preferences.getString("TotalCoins", null);
                    intTotalCoins = Integer.parseInt(TotalCoins);

                    if (intTotalCoins >= 150) {
                        intTotalCoins -= 150;
                        editor.putString("TotalCoins", "" + intTotalCoins);
                        editor.apply();
                        Log.i("55555", "TotalCoins=" + intTotalCoins);


                        TotalcoinsText.setText("" + intTotalCoins);
                        TotalcoinsText2.setText("" + intTotalCoins);
                        UnNecassaryLettersRemoval();


                        // Set after the removal; any value other than 0 blocks a second purchase
                        // for this flag's lifetime.
                        RemoveUnnecassaryLetterOnce = 1;
                    } else {
                        Toast.makeText(NotificationBasedGameplay.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NotificationBasedGameplay.this, "Letters Already Removed!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        RevealOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // Counter values 0, 1 and 2 pass, so three letters can be bought. The counter
                // moves only after a successful payment, so a refused purchase does not use one
                // up.
                if (RevealsOneLetter <= 2) {


                    TotalCoins = preferences.getString("TotalCoins", null);
                    intTotalCoins = Integer.parseInt(TotalCoins);


                    if (intTotalCoins >= 30) {
                        intTotalCoins -= 30;
                        editor.putString("TotalCoins", "" + intTotalCoins);
                        editor.apply();
                        Log.i("55555", "TotalCoins=" + intTotalCoins);


                        TotalcoinsText.setText("" + intTotalCoins);
                        TotalcoinsText2.setText("" + intTotalCoins);

                        Reveal_One_Letter();
                        RevealsOneLetter++;
                    } else {
                        Toast.makeText(NotificationBasedGameplay.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(NotificationBasedGameplay.this, "No more than 3 letters can be revealed", Toast.LENGTH_SHORT).show();

                }
            }
        });

        WatchToReveal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Reveal_Whole_word_dialogue();
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                try {
                    Bundle params = new Bundle();
                    String adPlacementName = "UseHintToReveal1";

                    params.putString("RewardedAdEvents", adPlacementName);
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", params);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }
            }
        });
    }

    /**
     * Offers one extra wheel spin for a rewarded ad. The show button starts
     * showRewardedInterStitial_1 before logging and dismissing; if no ad is loaded, NoAdDialogue
     * opens instead.
     */
    public void Free_Spin_Dialog() {
        final Dialog dialogReveal = new Dialog(this);
        dialogReveal.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogReveal.setContentView(R.layout.freespin_watchadd);
        dialogReveal.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialogReveal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogReveal.setCancelable(false);

        ImageView close = dialogReveal.findViewById(R.id.close);
        TextView show = dialogReveal.findViewById(R.id.show);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);


        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called before the dialog closes; the reward itself arrives later through the
                // ad's reward listener.
                showRewardedInterStitial_1();
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                try {
                    Bundle params = new Bundle();
                    String adPlacementName = "GetFreeSpins2";

                    params.putString("RewardedAdEvents", adPlacementName);
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", params);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }

                dialogReveal.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogReveal.dismiss();
            }
        });

        dialogReveal.show();


        dialogReveal.setCancelable(true);
    }

    /**
     * Picks one of three success sounds with equal odds, replacing the first player created. That
     * player and the previous call's are released. It plays only when "sounds" is true, which is
     * the default.
     */
    public void PlayLevelFinishMusic() {
        if (finishPlayer != null) {
            finishPlayer.release();
        }
        finishPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.finish);
        int rd = new Random().nextInt(3);
        if (finishPlayer != null) {
            finishPlayer.release();
        }
        if (rd == 0) {
            finishPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.success1);
        }
        if (rd == 1) {
            finishPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.success2);
        }
        if (rd == 2) {
            finishPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.success3);
        }
        Log.i("ddddd", "sounds=  " + preferences.getBoolean("sounds", true));
        if (preferences.getBoolean("sounds", true) == true) {
            if (finishPlayer != null && finishPlayer.isPlaying()) {
                finishPlayer.stop();
            }
            finishPlayer.start();
        }
    }

    /**
     * Finishes a solved question. It advances the shared pointer, switches to the completed
     * layout, shows the answer with spaces, adds 50 coins, and fills both the answer grid and the
     * animated correct-answer row. After 2 s it shows continue and double-up; continue returns to
     * MainActivity.
     */
    public void Correct_Dialog2() {
        NotificationCurrentQuestion = preferences.getInt("NotificationCurrentQuestion", 1);

        NotificationCurrentQuestion++;

        // Wraps after the eighth question: pointer 8 becomes 9, which is not below 9, so it is
        // stored as 1.
        if (!(NotificationCurrentQuestion < 9)) {
            NotificationCurrentQuestion = 1;
        }

        editor.putInt("NotificationCurrentQuestion", NotificationCurrentQuestion);
        editor.apply();

        // commit writes synchronously, so the new pointer is on disk before the screen changes;
        // the apply above had already updated the in-memory value.
        editor.commit();

        // Looked up again here rather than relying on the onCreate lookup; both refer to the same
        // view id.
        QuestionCompleted = findViewById(R.id.questioncompletedlayout);
        QuestionCompleted.setVisibility(View.VISIBLE);

        MainLayout.setVisibility(View.GONE);
        ImageView backlvlcompleted = findViewById(R.id.backlvlvom);
        Coinslvlcompleted = findViewById(R.id.coinsLvlcom);
        LinearLayout Double = findViewById(R.id.doubleup);
        TextView Answer = findViewById(R.id.answer);
        continue_button = findViewById(R.id.continue_button);

        Double.setBackground(getResources().getDrawable(R.drawable.lightbluebg));

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);

        Double.setVisibility(View.GONE);

        continue_button.setVisibility(View.GONE);
        Answer.setText(OriginalAnswer);
        lottieAnimationView1.setVisibility(View.VISIBLE);
        lottieAnimationView2.setVisibility(View.VISIBLE);
        TotalCoins = preferences.getString("TotalCoins", null);
        intTotalCoins = Integer.parseInt(TotalCoins);
        Log.i("55555", "TotalCoins=" + intTotalCoins);

        TotalcoinsText.setText("" + intTotalCoins);
        TotalcoinsText2.setText("" + intTotalCoins);
        Coinslvlcompleted.setText("" + intTotalCoins);

        Double.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRewardedInterStitialDoubleUP();

            }
        });
        backlvlcompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(NotificationBasedGameplay.this, StartActivity.class);
                startActivity(i);
            }
        });
        TotalCoins = preferences.getString("TotalCoins", null);

        Log.i("55555", "TotalCoins=" + TotalCoins);
        intTotalCoins = Integer.parseInt(TotalCoins);

        // Example: 200 coins become 250. The check passes for any non-negative stored balance.
        if (intTotalCoins >= 0) {
            intTotalCoins += 50;
            editor.putString("TotalCoins", "" + intTotalCoins);
            editor.apply();
        }
        TotalcoinsText.setText("" + intTotalCoins);

        // Each pass writes an answer letter at currentLetter and then moves it on, stopping at the
        // last slot; the answer grid is rebuilt with the second answer adapter each time.
        for (int i = 0; i < answer.length; i++) {
            String c = String.valueOf(answer[i]);

            user_submit_answer[currentLetter] = c.charAt(0);
            if ((currentLetter + 1) < answer.length) {
                currentLetter++;
            }
            recyclerAnswersAdapter2 = new RecyclerAnswersAdapter2(user_submit_answer, NotificationBasedGameplay.this);
            answerGridview.setAdapter(recyclerAnswersAdapter2);
            recyclerAnswersAdapter2.notifyDataSetChanged();
        }
        // A separate copy of the answer letters feeds the correct-answer row. With
        // GloabalAnimAnswer at 1 its slots slide in as they are first bound.
        char[] correctAnimShow = new char[answer.length];
        for (int i = 0; i < answer.length; i++) {
            String c = String.valueOf(answer[i]);
            correctAnimShow[i] = c.charAt(0);
            user_submit_answer[currentLetter] = correctAnimShow[i];
            if ((currentLetter + 1) < answer.length) {
                currentLetter++;
            }
            Log.i("44444", "******user_submit_answer" + user_submit_answer);
            Log.i("44444", "******answer" + answer);

            GloabalAnimAnswer = 1;
            recyclerAnswersAdapter2 = new RecyclerAnswersAdapter2(correctAnimShow, NotificationBasedGameplay.this);
            Correct_Answer_RecyclerView.setAdapter(recyclerAnswersAdapter2);
            recyclerAnswersAdapter2.notifyDataSetChanged();
        }


        // After 2 s the animation flag and both Lottie views are cleared, and the continue button
        // and double-up layout appear.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GloabalAnimAnswer = 0;

                lottieAnimationView1.setVisibility(View.GONE);
                lottieAnimationView2.setVisibility(View.GONE);
                continue_button.setVisibility(View.VISIBLE);
                Doubleup_layout.setVisibility(View.VISIBLE);

            }
        }, 2000);


        // Continue plays the press animation, then after 500 ms restores the game layout and opens
        // MainActivity with "IamOnLevel" (default 1) as "code".
        continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animator set1 = AnimatorInflater.loadAnimator(NotificationBasedGameplay.this, R.anim.scale_down2);
                set1.setTarget(continue_button);
                Animator set2 = AnimatorInflater.loadAnimator(NotificationBasedGameplay.this, R.anim.scale_up2);
                set2.setTarget(continue_button);
                AnimatorSet set = new AnimatorSet();
                set.playSequentially(set1, set2);
                set.start();


                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        QuestionCompleted.setVisibility(View.GONE);

                        MainLayout.setVisibility(View.VISIBLE);


                        // This level number comes from the "IamOnLevel" preference, not from code.
                        int CurrentLevel = preferences.getInt("IamOnLevel", 1);
                        Log.i("nnnnn", "code=" + CurrentLevel);
                        Intent i = new Intent(NotificationBasedGameplay.this, MainActivity.class);

                        i.putExtra("code", CurrentLevel);
                        startActivity(i);


                    }
                }, 500);


            }
        });

    }

    /**
     * Rate dialog: a Lottie animation plays for 3 s, then the star row appears. Picking stars sets
     * the face, text and button label. Only five stars make send open the store page for this
     * package and store "isRated" as "yes".
     */
    public void ShowRateUsDialogue2() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rateus_dialogue);
        dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.ratues_bg));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.show();

        LinearLayout AnimLayout = dialog.findViewById(R.id.anim_layout);
        LinearLayout StarLayout = dialog.findViewById(R.id.star_layout);
        AnimLayout.setVisibility(View.VISIBLE);
        StarLayout.setVisibility(View.GONE);

        LottieAnimationView StarAnim = dialog.findViewById(R.id.starAnim);
        StarAnim.playAnimation();


        // Swaps the animation for the star picker after 3000 ms even if the dialog was already
        // closed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimLayout.setVisibility(View.GONE);
                StarLayout.setVisibility(View.VISIBLE);

            }
        }, 3000);


        Button SendButton = dialog.findViewById(R.id.sendButton);
        SendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rate5 holds 5 only after the fifth star was tapped last; any other star resets
                // it to 0, so send just closes the dialog.
                if (rate5 == 5) {
                    dialog.dismiss();
                    String url = getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + url)));
                    // Written once; later five-star sends leave "yes" as it is.
                    if (preferences.getString("isRated", "no").equals("no")) {
                        editor.putString("isRated", "yes");
                        editor.apply();
                    }
                } else {
                    dialog.dismiss();
                }

            }
        });


        LinearLayout SendButtonLayout = dialog.findViewById(R.id.sendButtonLayout);
        SendButtonLayout.setVisibility(View.GONE);

        ImageView FaceImg = dialog.findViewById(R.id.faceimg);
        TextView MainText = dialog.findViewById(R.id.maintext);
        MainText.setText(getResources().getString(R.string.Rt0));

        ImageView St1 = dialog.findViewById(R.id.st1);
        ImageView St2 = dialog.findViewById(R.id.st2);
        ImageView St3 = dialog.findViewById(R.id.st3);
        ImageView St4 = dialog.findViewById(R.id.st4);
        ImageView St5 = dialog.findViewById(R.id.st5);
        St1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                St1.setImageResource(R.drawable.rating);
                St2.setImageResource(R.drawable.rating_grey);
                St3.setImageResource(R.drawable.rating_grey);
                St4.setImageResource(R.drawable.rating_grey);
                St5.setImageResource(R.drawable.rating_grey);
                MainText.setText(getResources().getString(R.string.Rt1));
                FaceImg.setImageResource(R.drawable.ri1);
                SendButton.setText("Send");
                SendButtonLayout.setVisibility(View.VISIBLE);
                rate5 = 0;

            }
        });

        St2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                St1.setImageResource(R.drawable.rating);
                St2.setImageResource(R.drawable.rating);
                St3.setImageResource(R.drawable.rating_grey);
                St4.setImageResource(R.drawable.rating_grey);
                St5.setImageResource(R.drawable.rating_grey);
                MainText.setText(getResources().getString(R.string.Rt2));
                FaceImg.setImageResource(R.drawable.ri2);
                SendButton.setText("Send");
                SendButtonLayout.setVisibility(View.VISIBLE);
                rate5 = 0;
            }
        });

        St3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                St1.setImageResource(R.drawable.rating);
                St2.setImageResource(R.drawable.rating);
                St3.setImageResource(R.drawable.rating);
                St4.setImageResource(R.drawable.rating_grey);
                St5.setImageResource(R.drawable.rating_grey);
                MainText.setText(getResources().getString(R.string.Rt3));
                FaceImg.setImageResource(R.drawable.ri3);
                SendButton.setText("Send");
                SendButtonLayout.setVisibility(View.VISIBLE);
                rate5 = 0;
            }
        });

        St4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                St1.setImageResource(R.drawable.rating);
                St2.setImageResource(R.drawable.rating);
                St3.setImageResource(R.drawable.rating);
                St4.setImageResource(R.drawable.rating);
                St5.setImageResource(R.drawable.rating_grey);
                MainText.setText(getResources().getString(R.string.Rt4));
                FaceImg.setImageResource(R.drawable.ri4);
                SendButton.setText("Send");
                SendButtonLayout.setVisibility(View.VISIBLE);
                rate5 = 0;
            }
        });

        St5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                St1.setImageResource(R.drawable.rating);
                St2.setImageResource(R.drawable.rating);
                St3.setImageResource(R.drawable.rating);
                St4.setImageResource(R.drawable.rating);
                St5.setImageResource(R.drawable.rating);
                MainText.setText(getResources().getString(R.string.Rt5));
                FaceImg.setImageResource(R.drawable.ri5);
                SendButton.setText("Rate us on Google Play");
                SendButtonLayout.setVisibility(View.VISIBLE);
                rate5 = 5;
            }
        });
        ImageView closeDialog = dialog.findViewById(R.id.closedialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

    }

    public void Vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(500);
        }
    }

    /**
     * Handles a full but wrong answer. It raises AnswerIsWrong, plays the wrong sound if enabled,
     * vibrates for 500 ms, and after 1.5 s reloads the question the shared pointer names, emptying
     * the slots.
     */
    public void Wrong_Dialog() {

        AnswerIsWrong = 1;
        wrongPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.wrong);

        if (preferences.getBoolean("sounds", true) == true) {
            wrongPlayer.start();
        }

        Vibrate();
        // The answer adapter set just before this call binds on the next layout pass, after the
        // flag is set, so the slots draw red until the reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnswerIsWrong = 0;
                NotificationCurrentQuestion = preferences.getInt("NotificationCurrentQuestion", 1);
                NextQuestion(NotificationCurrentQuestion);

            }
        }, 1500);

    }

    /**
     * True when the active network is connected or connecting; false when there is none. Here it
     * is only logged.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the tile button of choices_items; the choices adapter sets its text, background and
     * click handler.
     */
    public class ChoicesAdapterHolder extends RecyclerView.ViewHolder {
        Button button;

        public ChoicesAdapterHolder(View itemview) {
            super(itemview);
            button = itemview.findViewById(R.id.choiceItem);

        }
    }

    /**
     * Shrinks then regrows the view using two animators played one after the other.
     */
    public void ButtonPressedAnimation(View view) {
        Animator set1 = AnimatorInflater.loadAnimator(this, R.anim.scale_down2);
        set1.setTarget(view);
        Animator set2 = AnimatorInflater.loadAnimator(this, R.anim.scale_up2);
        set2.setTarget(view);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(set1, set2);
        set.start();
    }


    public void JerkAnimation(View view) {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.animation_test);
        view.startAnimation(shake);
    }


    /**
     * Binds choicesLetters to tile buttons. Blank tiles ("null" or " ") are drawn transparent,
     * letter tiles get a click handler. A tap fills slot currentLetter, records the tile index,
     * blanks the tile and rebuilds both grids, then judges the fill like Reveal_One_Letter.
     */
    public class RecyclerChoicesAdapter extends RecyclerView.Adapter<ChoicesAdapterHolder> {

        private LayoutInflater mInflater;

        private List<String> suggestSource;

        private Context context;
        private NotificationBasedGameplay activity;


        public RecyclerChoicesAdapter(List<String> suggestSource, Context context, NotificationBasedGameplay activity) {
            this.suggestSource = suggestSource;
            this.context = context;
            this.activity = activity;
            mInflater = LayoutInflater.from(context);

        }

        @NonNull
        @Override
        public ChoicesAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.choices_items, parent, false);
            return new ChoicesAdapterHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull ChoicesAdapterHolder holder, final int position) {
            // Blank tiles get a transparent background and no new click handler.
            if (suggestSource.get(position).equals("null") || suggestSource.get(position).equals(" ")) {
                holder.button.setPadding(0, 0, 0, 0);
                // Flag 2 comes from the onClick remove path: the first blank tile bound after it
                // shakes and turns transparent after 500 ms, and the flag moves to 5 so no other
                // tile shakes.
                if (RemoveUnnecassaryLetterOnce == 2) {
                    RemoveUnnecassaryLetterOnce = 5;
                    JerkAnimation(holder.button);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.button.setBackgroundColor(Color.TRANSPARENT);

                        }
                    }, 500);
                } else {
                    holder.button.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                holder.button.setPadding(0, 0, 0, 0);
                holder.button.setTextColor(getResources().getColor(R.color.App_Black));
                holder.button.setText(suggestSource.get(position));
                Log.i("88888", "currentLetter=" + currentLetter);
                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap is taken only when the current slot is empty and currentLetter is
                        // at most one past the number of recorded tiles. Example: a new question
                        // has 0 recorded and currentLetter 0, so the first tap is accepted.
                        if (FillingDirection == 0) {
                            if (String.valueOf(user_submit_answer[currentLetter]).trim().length() == 0
                                    && currentLetter < user_selected_choices_positions.size() + 1) {

                                // The previous click player is released before a new one is made,
                                // so only one click player is held at a time.
                                try{
                                    if (clickPlayer != null) {
                                        clickPlayer.release();
                                    }
                                    clickPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.click_5);
                                } catch (Exception e) {
                                    Log.i("MEdiaPlayer", "***********No Media found");
                                }

                                if (clickPlayer != null && clickPlayer.isPlaying()) {
                                    clickPlayer.stop();
                                }

                                if (preferences.getBoolean("sounds", true) == true) {
                                    clickPlayer.start();
                                }

                                char compare = suggestSource.get(position).charAt(0);
                                Log.i("88888", "compare=" + compare);

                                // Refilling a slot that was cleared by a slot tap overwrites its
                                // old entry; a new slot appends. Example: tile 4 into empty slot 0
                                // gives [4].
                                if (currentLetter < user_selected_choices_positions.size()) {
                                    user_selected_choices_positions.set(currentLetter, position);
                                } else {
                                    user_selected_choices_positions.add(position);
                                }
                                Log.i("88888", "-------currentLetter=" + currentLetter);
                                // The tile's first character goes into the slot; currentLetter
                                // then moves on, stopping at the last slot.
                                user_submit_answer[currentLetter] = compare;
                                if ((currentLetter + 1) < answer.length) {
                                    currentLetter++;
                                }
                                Log.i("88888", "-------user_selected_choices_positions=" + user_selected_choices_positions);

                                recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                answerGridview.setAdapter(recyclerAnswersAdapter);
                                recyclerAnswersAdapter.notifyDataSetChanged();

                                holder.button.setBackgroundColor(Color.TRANSPARENT);
                                // The tile becomes blank; the new adapter rebinds the whole grid
                                // over the same choicesLetters list.
                                choicesLetters.set(position, "null");
                                recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, context, activity);

                                choicesGridview.setAdapter(recyclerChoicesAdapter);
                                recyclerChoicesAdapter.notifyDataSetChanged();

                                int totalBefore = preferences.getInt("total" + String.valueOf(code), 0);

                                String result = "";
                                for (int i = 0; i < user_submit_answer.length; i++) {

                                    result += String.valueOf(user_submit_answer[i]);
                                }

                                Log.i("44444", "user_submit_answer111=" + user_selected_choices_positions.size());
                                Log.i("44444", "user_submit_answer=" + user_submit_answer + "      user_submit_answer.length=" + user_submit_answer.length);
                                // Solve: after 500 ms the per-level pointer and score go up by
                                // one, Correct_Dialog2 advances the shared pointer, and the
                                // recorded tile list is emptied.
                                if (result.equalsIgnoreCase(correct_answer)) {

                                    PlayLevelFinishMusic();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            user_submit_answer = new char[correct_answer.length()];

                                            NotificationCurrentQuestion++;
                                            editor.putInt("NotificationCurrentQuestion" + String.valueOf(code), NotificationCurrentQuestion);
                                            editor.putInt("total" + String.valueOf(code), preferences.getInt("total" + String.valueOf(code), 0) + 1);
                                            Log.i("nnnnnn", "NotificationCurrentQuestion=" + preferences.getInt("NotificationCurrentQuestion" + String.valueOf(code), 0) + "    code=" + code);

                                            editor.apply();
                                            Correct_Dialog2();
                                            user_selected_choices_positions = new ArrayList<>();


                                        }
                                    }, 500);

                                } else {
                                    Log.i("44444", "result.length()=" + result.length() + "      correct_answer.length()=" + correct_answer.length());
                                    // Every slot has a recorded tile but the letters are wrong, so
                                    // the answer is judged wrong and the list is emptied.
                                    if (user_selected_choices_positions.size() == correct_answer.length()) {

                                        Wrong_Dialog();
                                        user_selected_choices_positions = new ArrayList<>();

                                    } else {
                                        // Partial fill: each accepted tap costs one point while
                                        // the level score is above 0. Example: score 3 drops to 2
                                        // after the tap.
                                        if (totalBefore > 0) {
                                            editor.putInt("total" + String.valueOf(code), preferences.getInt("total" + String.valueOf(code), 0) - 1);
                                            editor.apply();

                                            scoreTV.setText("" + preferences.getInt("total" + String.valueOf(code), 0));
                                        }
                                    }
                                }

                            } else {
                                // The current slot is already filled. A complete recorded list is
                                // judged wrong; otherwise a toast asks for a letter or points at
                                // empty fields.
                                if (user_selected_choices_positions.size() == correct_answer.length()) {

                                    Wrong_Dialog();
                                    user_selected_choices_positions = new ArrayList<>();


                                } else {
                                    if (currentLetter < user_selected_choices_positions.size() + 1) {
                                        Toast.makeText(context, "" + getString(R.string.select_any_letter), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "" + getString(R.string.empty_fields), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // Moves the cursor to the number of recorded tiles. Example: with
                                // two tiles placed it points at slot 2, so the next tap fills the
                                // third slot.
                                currentLetter = user_selected_choices_positions.size();
                                recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                answerGridview.setAdapter(recyclerAnswersAdapter);
                                recyclerAnswersAdapter.notifyDataSetChanged();


                            }
                        }

                    }

                });
            }

        }

        @Override
        public int getItemCount() {
            return suggestSource.size();
        }
    }

    /**
     * Binds the answer slots for play. It colours them red or purple from AnswerIsWrong and shows
     * each slot's char. A tap on a slot that a tile filled puts the letter back into its tile
     * position and empties the slot.
     */
    public class RecyclerAnswersAdapter extends RecyclerView.Adapter<AnswersAdapterHolder> {

        private LayoutInflater mInflater;

        private char[] answerCharacter;

        private Context context;


        public RecyclerAnswersAdapter(char[] answerCharacter, Context context) {
            this.answerCharacter = answerCharacter;
            this.context = context;
            mInflater = LayoutInflater.from(context);

        }

        @NonNull
        @Override
        public AnswersAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.choice_answer_item, parent, false);
            return new AnswersAdapterHolder(view);

        }

        /**
         * Kept per adapter instance; every rebuild makes a new adapter starting at -1, so slots
         * can slide in again after a rebuild.
         */
        private int lastPosition = -1;

        private void setAnimation(View viewToAnimate, int position) {
            // Only animate positions that were not shown before
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull AnswersAdapterHolder holder, final int position) {

            // Slide-in is only used while Correct_Dialog2 runs its animation.
            if (GloabalAnimAnswer == 1) {
                setAnimation(holder.itemView, position);
            }

            // Read at bind time, so the colour follows the flag at the moment the grid is rebound.
            if (AnswerIsWrong == 1) {
                holder.button.setBackground(getResources().getDrawable(R.drawable.button_red));
                holder.linearlayoutBack.setBackground(getResources().getDrawable(R.drawable.button_red));
            } else {
                holder.button.setBackground(getResources().getDrawable(R.drawable.button_purple));
                holder.linearlayoutBack.setBackground(getResources().getDrawable(R.drawable.button_purple));
            }
            for (int i = 0; i < spacePosition.size(); i++) {
                if (spacePosition.get(i) == position) {
                    Log.d("fffffffff", "" + String.valueOf(spacePosition.get(i)));
                }
            }
            holder.button.setPadding(0, 0, 0, 0);
            holder.button.setText(String.valueOf(answerCharacter[position]));
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set before the guard, so even a refused tap makes the next tile fill this
                    // slot.
                    currentLetter = position;

                    // Refuses slots with no recorded tile and revealed letters, whose recorded
                    // index equals choicesLetters.size(). Example: with 10 tiles, a slot recorded
                    // as 10 is left alone.
                    if ((user_selected_choices_positions.size() <= position) || ((choicesLetters.size() <= user_selected_choices_positions.get(position)))) {
                        Log.d("Error", "Error****");
                    } else {
                        if (showAnswer == false) {

                            if (holder.button.getText().toString().trim().length() > 0 &&
                                    !String.valueOf(answerCharacter[position]).equals(" ") &&
                                    !String.valueOf(answerCharacter[position]).equals(null)) {

                                // Put the letter back into its choice slot
                                choicesLetters.set(user_selected_choices_positions.get(position), String.valueOf(answerCharacter[position]));
                                // Reattaches the adapter already holding the same choicesLetters
                                // list, so it shows the letter just restored to its tile.
                                choicesGridview.setAdapter(recyclerChoicesAdapter);
                                recyclerChoicesAdapter.notifyDataSetChanged();


                                holder.button.setText("");

                                currentLetter = position;

                                // The slot becomes ' ', which tile taps treat as empty. Its entry
                                // in user_selected_choices_positions stays, so the list size still
                                // counts it and the next tile placed here overwrites that entry.
                                user_submit_answer[currentLetter] = ' ';
                                recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                answerGridview.setAdapter(recyclerAnswersAdapter);
                                recyclerAnswersAdapter.notifyDataSetChanged();


                                if (clickPlayer != null) {
                                    clickPlayer.release();
                                }
                                clickPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.click_6);
                                if (clickPlayer != null && clickPlayer.isPlaying()) {
                                    clickPlayer.stop();
                                }
                                if (preferences.getBoolean("sounds", true) == true) {
                                    clickPlayer.start();
                                }
                            }
                        }
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return answerCharacter.length;
        }
    }

    public class AnswersAdapterHolder extends RecyclerView.ViewHolder {
        Button button;
        LinearLayout linearlayoutBack;
        LinearLayout border;

        public AnswersAdapterHolder(View itemview) {
            super(itemview);
            button = itemview.findViewById(R.id.choiceItem);
            border = itemview.findViewById(R.id.border);
            linearlayoutBack = itemview.findViewById(R.id.linearlayoutback);

        }
    }

    /**
     * Same slot binding and tap-to-return logic as RecyclerAnswersAdapter, without the red or
     * purple background. Correct_Dialog2 uses it for the answer grid and the correct-answer row,
     * and a tap here rebuilds the answer grid with this adapter type.
     */
    public class RecyclerAnswersAdapter2 extends RecyclerView.Adapter<AnswersAdapterHolder2> {

        private LayoutInflater mInflater;

        private char[] answerCharacter;

        private Context context;


        public RecyclerAnswersAdapter2(char[] answerCharacter, Context context) {
            this.answerCharacter = answerCharacter;
            this.context = context;
            mInflater = LayoutInflater.from(context);

        }

        @NonNull
        @Override
        public AnswersAdapterHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.choice_answer_item, parent, false);
            return new AnswersAdapterHolder2(view);

        }

        private int lastPosition = -1;

        private void setAnimation(View viewToAnimate, int position) {
            // Only animate positions that were not shown before
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull AnswersAdapterHolder2 holder, final int position) {
            if (GloabalAnimAnswer == 1) {
                setAnimation(holder.itemView, position);
            }

            for (int i = 0; i < spacePosition.size(); i++) {
                if (spacePosition.get(i) == position) {
                    Log.d("fffffffff", "" + String.valueOf(spacePosition.get(i)));
                }
            }
            holder.button.setPadding(0, 0, 0, 0);
            holder.button.setText(String.valueOf(answerCharacter[position]));
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentLetter = position;

                    // Same guard as the main answer adapter: no recorded tile, or a revealed
                    // letter, leaves the slot as it is.
                    if ((user_selected_choices_positions.size() <= position) || ((choicesLetters.size() <= user_selected_choices_positions.get(position)))) {
                        Log.d("Error", "Error****");
                    } else {

                        if (showAnswer == false) {

                            if (holder.button.getText().toString().trim().length() > 0 &&
                                    !String.valueOf(answerCharacter[position]).equals(" ") &&
                                    !String.valueOf(answerCharacter[position]).equals(null)) {

                                // Put the letter back into its choice slot
                                choicesLetters.set(user_selected_choices_positions.get(position), String.valueOf(answerCharacter[position]));
                                choicesGridview.setAdapter(recyclerChoicesAdapter);
                                recyclerChoicesAdapter.notifyDataSetChanged();

                                holder.button.setText("");

                                currentLetter = position;

                                user_submit_answer[currentLetter] = ' ';
                                recyclerAnswersAdapter2 = new RecyclerAnswersAdapter2(user_submit_answer, context);
                                answerGridview.setAdapter(recyclerAnswersAdapter2);
                                recyclerAnswersAdapter2.notifyDataSetChanged();


                                if (clickPlayer != null) {
                                    clickPlayer.release();
                                }
                                clickPlayer = MediaPlayer.create(NotificationBasedGameplay.this, R.raw.click_6);
                                if (clickPlayer != null && clickPlayer.isPlaying()) {
                                    clickPlayer.stop();
                                }
                                if (preferences.getBoolean("sounds", true) == true) {
                                    clickPlayer.start();
                                }
                            }
                        }
                    }

                    // The border turns black on every tap, including refused ones.
                    holder.border.setBackgroundColor(getResources().getColor(R.color.App_Black));
                }
            });


        }

        @Override
        public int getItemCount() {
            return answerCharacter.length;
        }
    }

    public class AnswersAdapterHolder2 extends RecyclerView.ViewHolder {
        Button button;
        LinearLayout border;

        public AnswersAdapterHolder2(View itemview) {
            super(itemview);
            button = itemview.findViewById(R.id.choiceItem);
            border = itemview.findViewById(R.id.border);

        }
    }

    /**
     * Uniform index from 0 to data.size() - 1; with eight wedges that is 0..7.
     */
    private int getRandomIndex() {
        int min = 0;
        int max = data.size() - 1;
        Random r = new Random();
        return r.nextInt(max - min + 1) + min;
    }

    /**
     * nextInt(10) + 15 gives 15 to 24; 25 itself is never returned.
     */
    private int getRandomRound() {
        int min = 15;
        int max = 25;
        Random r = new Random();
        return r.nextInt(max - min) + min;
    }


    /**
     * Shows the reward dialog with "You got N Coins" and a coin image. It only displays; callers
     * update the stored coins or spins themselves. The value 1 is reserved for one spin, and no
     * wheel wedge is worth 1.
     */
    public void ReceivedReward(int totalCoins) {


        Log.i("66666", "666666666");
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.first_reward);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        dialog.show();

        LinearLayout Continue = dialog.findViewById(R.id.back_button);
        TextView TextReward = dialog.findViewById(R.id.rewardtext);
        ImageView ImgReward = dialog.findViewById(R.id.rewardimage);
        TextReward.setText("You got " + totalCoins + " Coins ");
        ImgReward.setImageResource(R.drawable.coin_eighty2);

        // A reward of 1 means one free spin
        if (totalCoins == 1) {
            TextReward.setText("You got 1 Spin ");
            ImgReward.setImageResource(R.drawable.spin_wheel);

        }
        Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
    }

    /**
     * Marks the static flag when the activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();

        readyForReview = true;
    }

    /**
     * Shown by every rewarded show method when no rewarded interstitial is loaded; its image
     * closes it.
     */
    public void NoAdDialogue() {

        Log.i("88888", "NoAdDialogue");
        final Dialog dialogwrong = new Dialog(this);
        dialogwrong.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogwrong.setContentView(R.layout.adnotready);
        dialogwrong.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialogwrong.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogwrong.setCancelable(true);
        dialogwrong.show();
        ImageView close = dialogwrong.findViewById(R.id.imageView);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogwrong.dismiss();
            }
        });

    }


    /**
     * Starts a load only when no ad is held. Success stores the ad; failure leaves the field null,
     * so a later show opens NoAdDialogue until another call here succeeds.
     */
    private void loadRewardedInterstitialAd() {
        if (rewardedInterstitialAd == null) {
            isLoadingAds = true;
            AdRequest adRequest = new AdRequest.Builder().build();

            RewardedInterstitialAd.load(this, getString(R.string.rewardedInterstitial),
                    adRequest, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            Log.i("22222", "----------------onAdLoaded");
                            rewardedInterstitialAd = ad;
                            isLoadingAds = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("22222", "----------------onAdFailedToLoad");
                            rewardedInterstitialAd = null;
                            isLoadingAds = false;

                        }
                    });
        }

    }

    /**
     * Shows the shared rewarded interstitial for one wheel spin. The full-screen callback logs
     * paid impressions once the ad is shown, and drops and reloads the ad when it is dismissed or
     * fails. The reward adds one stored spin, updates the play button and opens ReceivedReward(1).
     */
    private void showRewardedInterStitial_1() {
        if (rewardedInterstitialAd == null) {
            Log.d("ContentValues", "The rewarded interstitial ad wasn't ready yet.");
            NoAdDialogue();
            return;
        }

        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("ContentValues", "onAdShowedFullScreenContent");

                rewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        Bundle params = new Bundle();
                        params.putString("currency", adValue.getCurrencyCode());
                        params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                        params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                        // Log the paid impression to Firebase Analytics
                        try {
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                            mFirebaseAnalytics.logEvent("paid_ad_impressions_rewarded", params);
                        } catch (Exception e) {
                            Log.d("events", e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Drop the reference so the ad is not shown a second time.
                Log.d("ContentValues", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                rewardedInterstitialAd = null;
                loadRewardedInterstitialAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Drop the reference so the ad is not shown a second time.
                rewardedInterstitialAd = null;
                Log.d("ContentValues", "onAdDismissedFullScreenContent");
                loadRewardedInterstitialAd();
            }
        });

        rewardedInterstitialAd.show(NotificationBasedGameplay.this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // Handle the reward.
                Log.d("ContentValues", "The user earned the reward.");
                // The ad is still held at this point, so this call returns without loading; the
                // reload that refills the field comes from the dismiss or failure callback.
                loadRewardedInterstitialAd();
                Log.d("TAG", "The user earned the reward.");
                TotalSpins = preferences.getString("TotalSpins", null);
                Log.i("55555", "TotalSpins=" + TotalSpins);
                intTotalSpins = Integer.parseInt(TotalSpins);
                // Any parsed count passes this check; 0 spins become 1.
                if (intTotalSpins >= 0) {
                    intTotalSpins++;
                    editor.putString("TotalSpins", "" + intTotalSpins);
                    editor.apply();
                }
                play.setText("Spins \n" + intTotalSpins);
                ReceivedReward(1);
            }


        });
    }

    /**
     * Shows the shared rewarded interstitial for 50 coins. It uses the same paid-impression
     * logging and drop-and-reload callbacks as the other rewarded paths.
     */
    private void showRewardedInterStitial_2() {
        if (rewardedInterstitialAd == null) {
            Log.d("ContentValues", "The rewarded interstitial ad wasn't ready yet.");
            NoAdDialogue();
            return;
        }

        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("ContentValues", "onAdShowedFullScreenContent");

                rewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        Bundle params = new Bundle();
                        params.putString("currency", adValue.getCurrencyCode());
                        params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                        params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                        // Log the paid impression to Firebase Analytics
                        try {
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                            mFirebaseAnalytics.logEvent("paid_ad_impressions_rewarded", params);
                        } catch (Exception e) {
                            Log.d("events", e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Drop the reference so the ad is not shown a second time.
                Log.d("ContentValues", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                rewardedInterstitialAd = null;
                loadRewardedInterstitialAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Drop the reference so the ad is not shown a second time.
                rewardedInterstitialAd = null;
                Log.d("ContentValues", "onAdDismissedFullScreenContent");
                loadRewardedInterstitialAd();
            }
        });

        rewardedInterstitialAd.show(NotificationBasedGameplay.this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // Handle the reward.
                loadRewardedInterstitialAd();
                Log.d("TAG", "The user earned the reward.");
                // The dialog reports 50 before the coins below are saved; it only displays the
                // amount.
                ReceivedReward(50);
                Log.i("66666", "666666666");

                if (TotalCoins == null) {
                    editor.putString("TotalCoins", "200");
                    editor.apply();
                }
                TotalCoins = preferences.getString("TotalCoins", null);
                intTotalCoins = Integer.parseInt(TotalCoins);

                intTotalCoins += 50;

                // Example: 200 stored coins become 250, and all three coin labels show 250.
                if (intTotalCoins > 0) {
                    editor.putString("TotalCoins", "" + intTotalCoins);
                    editor.apply();
                }

                Log.i("55555", "TotalCoins=" + intTotalCoins);


                TotalcoinsText.setText("" + intTotalCoins);
                TotalcoinsText2.setText("" + intTotalCoins);
                Coinslvlcompleted.setText("" + intTotalCoins);
            }

        });
    }

    /**
     * Shows the shared rewarded interstitial to reveal the whole answer. The reward fills every
     * slot and judges the result 2 s later, the same way the 200-coin reveal does.
     */
    private void showRewardedInterStitial_3() {
        if (rewardedInterstitialAd == null) {
            Log.d("ContentValues", "The rewarded interstitial ad wasn't ready yet.");
            NoAdDialogue();
            return;
        }

        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("ContentValues", "onAdShowedFullScreenContent");

                rewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        Bundle params = new Bundle();
                        params.putString("currency", adValue.getCurrencyCode());
                        params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                        params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                        // Log the paid impression to Firebase Analytics
                        try {
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                            mFirebaseAnalytics.logEvent("paid_ad_impressions_rewarded", params);
                        } catch (Exception e) {
                            Log.d("events", e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Drop the reference so the ad is not shown a second time.
                Log.d("ContentValues", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                rewardedInterstitialAd = null;
                loadRewardedInterstitialAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Drop the reference so the ad is not shown a second time.
                rewardedInterstitialAd = null;
                Log.d("ContentValues", "onAdDismissedFullScreenContent");
                loadRewardedInterstitialAd();
            }
        });

        rewardedInterstitialAd.show(NotificationBasedGameplay.this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // Handle the reward.
                loadRewardedInterstitialAd();
                Log.d("TAG", "The user earned the reward.");
                // Fresh slot array filled from the answer letters; currentLetter advances but
                // stops at the last slot.
                user_submit_answer = new char[answer.length];
                for (int i = 0; i < answer.length; i++) {
                    String c = String.valueOf(answer[i]);

                    user_submit_answer[i] = c.charAt(0);
                    if ((currentLetter + 1) < answer.length) {
                        currentLetter++;
                    }
                    recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, NotificationBasedGameplay.this);
                    answerGridview.setAdapter(recyclerAnswersAdapter);
                    recyclerAnswersAdapter.notifyDataSetChanged();
                }

                // Check for result
                PlayLevelFinishMusic();
                // After 2 s, a match raises the per-level pointer and score and calls
                // Correct_Dialog2.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        String result = "";
                        for (int i = 0; i < user_submit_answer.length; i++) {

                            result += String.valueOf(user_submit_answer[i]);
                        }
                        if (result.equalsIgnoreCase(correct_answer)) {
                            user_submit_answer = new char[correct_answer.length()];

                            NotificationCurrentQuestion++;
                            editor.putInt("NotificationCurrentQuestion" + String.valueOf(code), NotificationCurrentQuestion);
                            editor.putInt("total" + String.valueOf(code), preferences.getInt("total" + String.valueOf(code), 0) + 1);

                            editor.apply();
                            Correct_Dialog2();
                        }

                    }
                }, 2000);
            }
        });
    }

    /**
     * Shows the shared rewarded interstitial offered on the completed screen; the reward adds 10
     * coins, refreshes the three coin labels and opens ReceivedReward(10).
     */
    private void showRewardedInterStitialDoubleUP() {
        if (rewardedInterstitialAd == null) {
            Log.d("ContentValues", "The rewarded interstitial ad wasn't ready yet.");
            NoAdDialogue();
            return;
        }

        rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                Log.d("ContentValues", "onAdShowedFullScreenContent");

                rewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        Bundle params = new Bundle();
                        params.putString("currency", adValue.getCurrencyCode());
                        params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                        params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                        // Log the paid impression to Firebase Analytics
                        try {
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                            mFirebaseAnalytics.logEvent("paid_ad_impressions_rewarded", params);
                        } catch (Exception e) {
                            Log.d("events", e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Drop the reference so the ad is not shown a second time.
                Log.d("ContentValues", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                rewardedInterstitialAd = null;
                loadRewardedInterstitialAd();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Drop the reference so the ad is not shown a second time.
                rewardedInterstitialAd = null;
                Log.d("ContentValues", "onAdDismissedFullScreenContent");
                loadRewardedInterstitialAd();
            }
        });

        rewardedInterstitialAd.show(NotificationBasedGameplay.this, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // Handle the reward.
                Log.d("ContentValues", "The user earned the reward.");
                loadRewardedInterstitialAd();

                if (TotalCoins == null) {
                    editor.putString("TotalCoins", "200");
                    editor.apply();
                }
                TotalCoins = preferences.getString("TotalCoins", null);
                intTotalCoins = Integer.parseInt(TotalCoins);

                // Example: 250 coins become 260.
                intTotalCoins += 10;

                if (intTotalCoins >= 0) {
                    editor.putString("TotalCoins", "" + intTotalCoins);
                    editor.apply();
                }

                Log.i("55555", "TotalCoins=" + intTotalCoins);


                TotalcoinsText.setText("" + intTotalCoins);
                TotalcoinsText2.setText("" + intTotalCoins);
                Coinslvlcompleted.setText("" + intTotalCoins);

                ReceivedReward(10);
            }
        });
    }

    /**
     * Loads the first interstitial unit into mInterstitialAd. Its callbacks clear the field and
     * load again when the ad is dismissed or fails to show; a failed load leaves the field null,
     * so showInterstitial does nothing.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id_1), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Drop the reference so the ad is not shown a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Drop the reference so the ad is not shown a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                                // A new load starts as soon as this ad is on screen; its result is
                                // stored in mInterstitialAd when it arrives.
                                requestNewInterstitial();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Same load cycle as requestNewInterstitial, for the second unit and mInterstitialAd2.
     */
    private void requestNewInterstitial2() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id_2), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd2 = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Drop the reference so the ad is not shown a second time.
                                mInterstitialAd2 = null;
                                Log.d("TAG", "The ad was dismissed.");
                                requestNewInterstitial2();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Drop the reference so the ad is not shown a second time.
                                mInterstitialAd2 = null;
                                Log.d("TAG", "The ad failed to show.");
                                requestNewInterstitial2();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                                requestNewInterstitial2();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd2 = null;

                    }
                });
    }

    /**
     * Shows the first interstitial if one is loaded and logs each paid impression to analytics
     * under "paid_ad_impressions_interstitial" with currency, precision and micros.
     */
    public void showInterstitial() {
        Log.d("testets", "--");
        // Show the ad only if it's loaded

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

            // Registered right after show; the paid event is reported asynchronously, after the
            // impression.
            mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    Bundle params = new Bundle();
                    params.putString("currency", adValue.getCurrencyCode());
                    params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                    params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                    // Log the paid impression to Firebase Analytics
                    try {
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                        mFirebaseAnalytics.logEvent("paid_ad_impressions_interstitial", params);
                    } catch (Exception e) {
                        Log.d("events", e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Same as showInterstitial for the second unit; Finish_Level_Dialog calls it on alternate
     * level finishes.
     */
    public void showInterstitial2() {
        Log.d("testets", "--");
        // Show the ad only if it's loaded

        if (mInterstitialAd2 != null) {
            mInterstitialAd2.show(this);

            mInterstitialAd2.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    Bundle params = new Bundle();
                    params.putString("currency", adValue.getCurrencyCode());
                    params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                    params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                    // Log the paid impression to Firebase Analytics
                    try {
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(NotificationBasedGameplay.this);
                        mFirebaseAnalytics.logEvent("paid_ad_impressions_interstitial", params);
                    } catch (Exception e) {
                        Log.d("events", e.getMessage());
                    }
                }
            });
        }
    }
}
