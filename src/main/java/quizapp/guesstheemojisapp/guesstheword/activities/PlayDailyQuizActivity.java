/*
 * Runs one daily quiz level: it copies the bundled question database from assets, loads the
 * question, answer and image lists for the level number passed as the "code_daily" extra, and
 * shows one question at a time as empty answer slots above a grid of letter tiles. Tapping a tile
 * fills the current slot, tapping a filled slot gives its tile back, a full matching answer moves
 * on to the next question, and a full wrong one reloads the same question. Progress and score live
 * in the default SharedPreferences under "Mode3CurrentQuestion" and "total" followed by the level
 * number. Coins and spins are app-wide strings in the same preferences. Coins pay for hints, while
 * a lucky wheel and rewarded ads add coins, spins or a revealed answer.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.text.SimpleDateFormat;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.TempStaticClass;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsManagerM;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsUtils;
import quizapp.guesstheemojisapp.guesstheword.databases.DatabaseHelper3;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;
import quizapp.guesstheemojisapp.guesstheword.localNotification.AlarmReceiverGamePlay;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class PlayDailyQuizActivity extends AppCompatActivity implements View.OnClickListener {


    ShimmerFrameLayout mShimmerViewContainer;
/**
 * Set to true when a rewarded interstitial load starts and back to false in either load callback,
 * success or failure.
 */
boolean isLoadingAds;
    boolean isLoading;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Index of the answer slot that the next tapped tile or revealed letter fills. Tile taps and
     * reveals move it forward but stop at the last slot, tapping a filled slot moves it back to
     * that slot, and NextQuestion resets it to 0. Being static, it is shared by every instance of
     * the activity.
     */
    static int currentLetter;
/**
 * Set to true in onStop. Being public and static, it can be read without holding this activity.
 */
public  static boolean readyForReview;
    Dialog dialog;
    DatabaseHelper3 mDBHelper;
    Button play;
    DisplayMetrics dm;

    float screenWidth;
    float screenHeight;

    /**
     * Spin count as stored under "TotalSpins". It is seeded to "2" the first time the spin layout
     * is built and must parse as a decimal integer, since every use goes through Integer.parseInt.
     */
    String TotalSpins;
    TextView TextTotalSpins;

    /**
     * Tiles shown in the choices grid: the letters of the answer plus seven added vowels,
     * shuffled. A used or removed tile is replaced by the string "null", which the choices adapter
     * draws as an empty, transparent cell, so each tile keeps its index for the whole question.
     */
    public    List<String> choicesLetters=new ArrayList<>();
    TextView scoreTV, questionTV, questionNumberTV, LevelNumberTV;
    ImageView questionImage;
    RecyclerView choicesGridview, answerGridview,Correct_Answer_RecyclerView;
    TextView continue_button;

    /**
     * One entry per filled answer slot, holding the tile index the letter came from, so that
     * tapping the slot can put the letter back in that tile. Its size also counts how many slots
     * have been filled, which decides when a wrong answer is complete.
     */
    public    List<Integer> user_selected_choices_positions=new ArrayList<>();
    /**
     * OriginalAnswer keeps the database text with its spaces for display. AnswerText and
     * correct_answer become the space-free form that is typed and compared, and correct_answer
     * additionally drops everything up to the last "/".
     */
    String correct_answer, OriginalAnswer,AnswerText;
   /**
    * Characters of correct_answer, one per answer slot. Every reveal, the filling of the solved
    * answer and the bounds on currentLetter use its length.
    */
   public char[] answer;
    /**
     * Parallel lists from DatabaseHelper3 for the current level, read by the same index. A
     * question index must be valid in all three, or NextQuestion fails on the shorter list.
     */
    List<String> questionList, answersList, imageList;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    CardView CardImage;


    int intTotalSpins;
    /**
     * Level number taken from the "code_daily" extra. It stays 0 when the intent has no extras. It
     * is appended to every progress key, so each level keeps its own question index and score.
     */
    int code;
    /**
     * For each space in the database answer, the index in the space-free answer of the letter just
     * before that space. NextQuestion rebuilds it for each question.
     */
    public    List<Integer> spacePosition=new ArrayList<>();
    /**
     * Zero-based index of the current question. It is read from and written back to
     * "Mode3CurrentQuestion" plus the level number, so a level resumes where it was left.
     */
    int Mode3CurrentQuestion;

    ImageView askButton;
    RecyclerChoicesAdapter recyclerChoicesAdapter;

    RecyclerAnswersAdapter recyclerAnswersAdapter;

    ImageView resetButton;
    ImageButton skipButton;

    String TotalCoins;
    int intTotalCoins;
    TextView TotalcoinsText,TotalcoinsText2;
    /**
     * Sound players. Each is created on demand, so any of them can be null, and the stop calls
     * check for null first. The "sounds" preference, default true, decides whether any of them
     * starts.
     */
    MediaPlayer correctPlayer, wrongPlayer, clickPlayer, finishPlayer,adPlayer;

    Button doneButton;

    ImageView Gift,TapToOpen;

    RelativeLayout QuestionCompleted,GiftLayout;
    /**
     * Set to true once the reveal dialog's show button is used. While true, tapping a filled
     * answer slot no longer gives its tile back. NextQuestion sets it back to false.
     */
    Boolean showAnswer;
    Boolean skipPressed;
  public  static   char[] user_submit_answer;

    LuckyWheelView luckyWheelView;



    LinearLayout MainLayout,SpinLayout,BacktoMain,Doubleup_layout;
    ImageView spinButton;
    /**
     * The eight wheel segments. topText holds the coin amount that is parsed when the wheel stops,
     * icon and color are how the segment is drawn.
     */
    List<LuckyItem> data = new ArrayList<>();
     /**
      * True from the moment a spin starts until the wheel reports the item it landed on. While
      * true, a new spin is refused and the back key cannot leave the spin layout.
      */
     Boolean isWheelSpinning=false;

    TextView Coinslvlcompleted;
    /**
     * While 1, the answer adapter slides in each new position as it binds. Correct_Dialog2 sets it
     * while it fills the solved answer and a Handler clears it two seconds later.
     */
    int GloabalAnimAnswer=0;

    LottieAnimationView lottieAnimationView1,lottieAnimationView2;
    static int showed_ad_question;
    String alphabet_character[];

/**
 * Drawable id of the current question's image, or 0 when no drawable has the name stored for that
 * row. Correct_Dialog shows it.
 */
int Mode3CurrentQuestionImage;
    /**
     * Decoy letters for the remove-letters hint. NextQuestion appends the same seven vowels that
     * it adds to the tiles each time it loads a question, and UnNecassaryLettersRemoval matches
     * tiles against this list from its start.
     */
    public  List<String> DeleteList=new ArrayList<>();
    RelativeLayout AdsRelativelayout,bgadlayout,bgadlayout1,Top_relative1;
    FrameLayout adLayoutview,adLayoutview1;
 /**
  * Set to 1 after a paid removal from the hint dialog and reset by NextQuestion, so that hint can
  * be bought once per question.
  */
 int RemoveLetterOnce =0;
 /**
  * Counts paid one-letter reveals in the current question. The hint dialog allows a reveal while
  * it is at most 2, so three per question, and NextQuestion resets it.
  */
 int RevealsOneLetter =0;
 /**
  * Set to 1 by Wrong_Dialog for 1.5 seconds. Answer slots bound meanwhile are drawn red instead of
  * purple.
  */
 int AnswerIsWrong =0;
 /**
  * Goes from 0 to 2 when removal is bought through the removeUN button. The choices adapter then
  * moves it to 5 on the first blank tile it binds, so only that tile plays the shake animation.
  * NextQuestion sets it back to 0.
  */
 int RemoveUnnecassaryLetterOnce =0;
 int AllowScreenAnim =0;
 LinearLayout ToolTip,layout;
 Animation blinkAnimation;
    private ReviewManager reviewManager;

   /**
    * Broadcast to AlarmReceiverGamePlay that fires at 11:25. onCreate must build it before calling
    * scheduleNotification, which hands it to AlarmManager.
    */
   private PendingIntent pendingIntent;
 /**
  * Only the value 0 has a branch in the tile click handler, so tiles fill slots from left to
  * right.
  */
 int FillingDirection =0;

    /**
     * Two interstitials loaded from two unit ids. NextQuestion shows them in turn, and each
     * reloads itself once shown, dismissed or failed.
     */
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd2;

    /**
     * The one rewarded interstitial that all reward buttons share. It is set to null after each
     * show or failed show and a new one is requested, so a button pressed before the reload
     * finishes gets NoAdDialogue.
     */
    private RewardedAd rewardedAd;
    private RewardedInterstitialAd rewardedInterstitialAd;

/**
 * Registers two daily repeating alarms: a broadcast to AlarmReceiverGamePlay at 11:25 and an
 * activity launch for the "android.media.action.DISPLAY_NOTIFICATION" action at 20:55. Each goes
 * to today's time if it has not passed yet, otherwise to the same time tomorrow. For example, a
 * call at 14:00 sets the 20:55 alarm for today and the 11:25 alarm for tomorrow. The same-day
 * branches use RTC_WAKEUP and the next-day branches use RTC.
 */
public void scheduleNotification(){
    Log.i("nnnn","schedule Notification Called");
    //11:25
    Calendar oclock = Calendar.getInstance();
    Calendar currentTime = Calendar.getInstance();
    oclock.set(Calendar.HOUR_OF_DAY, 11);
    oclock.set(Calendar.MINUTE, 25);
    oclock.set(Calendar.SECOND, 0);
    long set = oclock.getTimeInMillis();
    long now = currentTime.getTimeInMillis();
    AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

    // An alarm set for a time already past would fire at once, so only a target still ahead of now
    // is used as is.
    if (set >= now) {
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, oclock.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    } else {
        // Moving the target one calendar day on keeps the same clock time, for example from 11:25
        // today to 11:25 tomorrow, even across a month end.
        oclock.add(Calendar.DAY_OF_MONTH, 1);
        alarmManager.setRepeating(AlarmManager.RTC, oclock.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }
    //20:55
    Calendar oclock2 = Calendar.getInstance();
    Calendar currentTime2 = Calendar.getInstance();
    oclock2.set(Calendar.HOUR_OF_DAY, 20);
    oclock2.set(Calendar.MINUTE, 55);
    oclock2.set(Calendar.SECOND, 0);
    long set2 = oclock2.getTimeInMillis();
    long now2 = currentTime2.getTimeInMillis();
    if (set2 >= now2) {
        // An implicit intent. getActivity wraps it, so the alarm starts whatever activity handles
        // this action in the default category.
        Intent i = new Intent("android.media.action.DISPLAY_NOTIFICATION");
        i.addCategory(Intent.CATEGORY_DEFAULT);
        PendingIntent pendingIntent2;
        // From API 31 (VERSION_CODES.S) a PendingIntent must state its mutability, so
        // FLAG_IMMUTABLE is used there. Older versions add FLAG_UPDATE_CURRENT; the implicit
        // intent stays immutable there too.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
        {
            // Both branches use request code 101 and the same intent, so they yield the same
            // PendingIntent, and a later call to setRepeating replaces the existing 20:55 alarm
            // instead of adding another.
            pendingIntent2 = PendingIntent.getActivity(this, 101, i,PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent2 = PendingIntent.getActivity(this, 101, i,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // INTERVAL_DAY repeats every 24 hours from the first trigger time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, oclock2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent2);
    } else {

        Intent i = new Intent("android.media.action.DISPLAY_NOTIFICATION");
        i.addCategory(Intent.CATEGORY_DEFAULT);
        PendingIntent pendingIntent3;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
        {
            pendingIntent3 = PendingIntent.getActivity(this, 101, i,PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent3 = PendingIntent.getActivity(this, 101, i,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        // Same next-day shift as for the 11:25 alarm when 20:55 has already passed today.
        oclock2.add(Calendar.DAY_OF_MONTH, 1);
        alarmManager.setRepeating(AlarmManager.RTC, oclock2.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent3);
    }



}


    private String keys, falseKeys;

    /**
     * Returns a random permutation of charKey. It draws one remaining character at a time and
     * removes it, so every character is used exactly once. For "abc" it could pick index 2 ("c"),
     * then 0 ("a"), then "b", giving "cab". An empty string gives an empty string.
     */
    private String randomKeys(String charKey) {
        int length = charKey.length();
        StringBuilder randomKeys = new StringBuilder();
        ArrayList<String> listRandKeys = arrayListCharacter(charKey);

        // Runs once per original character. The list shrinks by one each time, so nextInt never
        // gets 0 before the list is empty.
        for (int i = 0; i < length; i++) {
            Random random = new Random();
            int randomIndex = random.nextInt(listRandKeys.size());
            randomKeys.append(listRandKeys.get(randomIndex));
            listRandKeys.remove(randomIndex);
        }
        return randomKeys.toString();
    }

    /**
     * Splits a string into one-character strings, one per Java char. A character outside the Basic
     * Multilingual Plane therefore becomes two entries, one per surrogate.
     */
    private ArrayList<String> arrayListCharacter(String str) {
        ArrayList<String> listCharacter = new ArrayList<>();
        char[] stringArray = str.toCharArray();
        for (char s : stringArray) {
            listCharacter.add(String.valueOf(s));
        }
        return listCharacter;
    }

    /**
     * Returns the key letters for a language code. Codes other than the three listed fall through
     * to the default Latin set, and a null code throws NullPointerException, because switching on
     * a null String does.
     */
    public static String getAlphabet(String langCode) {
        switch (langCode) {
            case "ar":
                return "\u0636\u0635\u062b\u0642\u0641\u063a\u0639\u0647\u062e\u062d\u062c\u062f\u0637\u0643\u0645\u0646\u062a\u0627\u0644\u0628\u064a\u0633\u0634\u0626\u0621\u0624\u0631\u0644\u0627\u0649\u0629\u0648\u0632\u0638";
            case "ru":
                return "\u0439\u0446\u0451\u0443\u043a\u0435\u043d\u0433\u0448\u0449\u0437\u0445\u044a\u044d\u0436\u0434\u043b\u043e\u0440\u043f\u0430\u0432\u044b\u0444\u044f\u0447\u0441\u043c\u0438\u0442\u044c\u0431\u044e";
            case "hi":
                return "\u0921\u091c\u0926\u0917\u0939\u092c\u091f\u091a\u0924\u0915\u0930\u092a\u092f\u0938\u0932\u0935\u0928\u092e";
            case "en":
            default:
                // The Latin letters in the row order of an AZERTY keyboard, 26 in all.
                return "AZERTYUIOPQSDFGHJKLMWXCVBN";
        }
    }

    /**
     * Builds a shuffled keyboard from an answer: spaces are removed, the letters are padded with
     * random letters from getAlphabet("ar") to 16 keys, or to 24 when the answer has more than 16
     * letters, and the whole string is shuffled with randomKeys. For "CAT DOG" the name is
     * "CATDOG" (6 letters), 10 random letters are added and the 16 keys are shuffled into keys.
     * The padding letters alone are kept in falseKeys.
     */
    private void get_keys(String mName) {

        StringBuilder falseKeys = new StringBuilder();
        String keys;
        String letter;
        ArrayList<String> alphaList = arrayListCharacter(getAlphabet("ar"));
        String name = mName.replace(" ", "");
        String charKey;
        ArrayList<String> listName = arrayListCharacter(name);

        // An answer of 17 to 24 letters gets 24 keys. One longer than 24 makes number negative, so
        // the loop adds no padding and the keys are just the shuffled answer.
        if (listName.size() > 16) {
            // For an 18-letter answer this is 24 - 18 = 6 random letters.
            int number = 24 - listName.size();
            for (int i = 0; i < number; i++) {
                Random rand = new Random();
                int randomIndex = rand.nextInt(alphaList.size());
                // this is a random letter from alphabet
                letter = alphaList.get(randomIndex);
                falseKeys.append(letter);
            }

            // The answer letters come first and the padding after. randomKeys below mixes them, so
            // the answer's position cannot be read from the order.
            keys = name + falseKeys;
        } else {
            int number = 16 - listName.size();
            for (int i = 0; i < number; i++) {
                Random rand = new Random();
                int randomIndex = rand.nextInt(alphaList.size());
                // this is a random letter from alphabet
                letter = alphaList.get(randomIndex);
                falseKeys.append(letter);
            }

            keys = name + falseKeys;
            // this is the final result, must be 16 characters
        }

        // Shuffling keeps the length, so keys has the same 16 or 24 characters as before.
        charKey = randomKeys(keys);
        this.keys = charKey;
        this.falseKeys = falseKeys.toString();
        Log.i("55555", "mName=" + mName);
        for (char s : mName.toCharArray()) {
            String character = String.valueOf(s);
            if(character.equals(" ")) {
            }
            Log.i("55555", "character=" + character);
        }

        for (char s : charKey.toCharArray()) {
        }

        for (char s : falseKeys.toString().toCharArray()) {
        }

    }

    /**
     * Builds the whole screen. The alarm setup and sounds come first, then the asset database is
     * copied, and only if that copy succeeds are the views bound, the ads loaded, the question
     * lists read and the first question shown. If the copy fails, none of that runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_daily_quiz);
        getSupportActionBar().hide();

        //----Send Notification-------------------------------------------------------------------------------------------------------

        Intent intent = new Intent(this, AlarmReceiverGamePlay.class);

        // Request code 0 with the same explicit intent returns the same PendingIntent on each
        // creation, so scheduleNotification's setRepeating replaces the earlier alarm instead of
        // stacking new ones.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)
        {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Must come after pendingIntent is assigned, since the 11:25 alarm uses that field.
        scheduleNotification();


        // Created here so Failed_Level_Dialog, which starts it without a null check, always has a
        // player.
        wrongPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.wrong);


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Converts pixels to density-independent units, for example 1080 px at density 3.0 gives
        // 360 dp.
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels / dm.density;
        screenHeight = dm.heightPixels / dm.density;
        // The helper is opened and closed again before copyDatabase writes the asset file at
        // DatabaseHelper3.DBLOCATION. The same instance then serves the queries below.
        mDBHelper = new DatabaseHelper3(this);
        getApplicationContext().getDatabasePath("dailyquizdb.sqlite");
        mDBHelper.getReadableDatabase();
        mDBHelper.close();

        //check that the database is copied.
        if (copyDatabase(PlayDailyQuizActivity.this)) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // getInt returns 0 for a missing key, so an intent without "code_daily" loads
                // level 0.
                code = extras.getInt("code_daily");
                Log.i("55555", "code=" + code);
            }
            AdsRelativelayout = findViewById(R.id.top_relative);
            bgadlayout = findViewById(R.id.ads_relative);
            adLayoutview = findViewById(R.id.banner_adsview);
            // Both banners are skipped when the remove-ads purchase flag is set, and also when
            // there is no network at that moment.
            Boolean Remove_Ads = AppPreference.getInstance(this).getBoolean(PrefKey.RemoveAdsPrefs, false);
            Log.i("88888", "Show Ad=" + Remove_Ads);
            if (!Remove_Ads) {
                if (AdsUtils.isNetworkAvailabel(PlayDailyQuizActivity.this)) {
                    // The small banner fills adLayoutview, and the two enclosing layouts are
                    // passed along with it.
                    AdsManagerM.getInstance().loadadmobbannerAdSimple(PlayDailyQuizActivity.this, adLayoutview, bgadlayout, AdsRelativelayout);

                }
            }

            Top_relative1 = findViewById(R.id.top_relative1);
            bgadlayout1 = findViewById(R.id.ads_relative1);
            adLayoutview1 = findViewById(R.id.banner_adsview1);
            if (!Remove_Ads) {
                if (AdsUtils.isNetworkAvailabel(getApplicationContext())) {
                    // The large banner goes into the second ad slot, under the same purchase and
                    // network checks.
                    AdsManagerM.loadadmobbannerAdBIG(PlayDailyQuizActivity.this, adLayoutview1, bgadlayout1);
                }
            }
            // The first initialization of the ads SDK here does nothing in its callback. A later
            // call loads the rewarded ad.
            MobileAds.initialize(PlayDailyQuizActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Both interstitials are preloaded so the first NextQuestion below may already have
            // one to show.
            requestNewInterstitial();
            requestNewInterstitial2();
            // Each list is read by question index, so they must come back in the same row order
            // for the question, its answer and its image to match.
            questionList = mDBHelper.getQuestions(code);
            answersList = mDBHelper.getAnswers(code);
            imageList = mDBHelper.getImages(code);
            Log.i("77777", "CODE=" + code);


            //get the Alphabet the user preferred
            alphabet_character = getResources().getStringArray(R.array.alphabet);

            MainLayout = findViewById(R.id.mainLayout);
            SpinLayout = findViewById(R.id.spinLayout);
            BacktoMain = findViewById(R.id.backtomain);
            spinButton = findViewById(R.id.spinButton);

             QuestionCompleted= findViewById(R.id.questioncompletedlayout);


            // The game layout starts visible, while the wheel and the question-completed screens
            // start hidden.
            MainLayout.setVisibility(View.VISIBLE);
            SpinLayout.setVisibility(View.GONE);
            QuestionCompleted.setVisibility(View.GONE);

            //----Question Completed Layout
            lottieAnimationView1 = findViewById(R.id.lottie1);
            lottieAnimationView2 = findViewById(R.id.lottie2);

            Doubleup_layout = findViewById(R.id.doubleup_layout);

            continue_button = findViewById(R.id.continue_button);
            Coinslvlcompleted = findViewById(R.id.coinsLvlcom);

            //--------------------GiftBox--------------------
            GiftLayout = findViewById(R.id.giftLayout);
            Gift = findViewById(R.id.gift);
            GiftLayout.setVisibility(View.GONE);
            TapToOpen = findViewById(R.id.Taptoopen);
            ToolTip = findViewById(R.id.Tooltip);

            TapToOpen.setVisibility(View.VISIBLE);
            ToolTip.setVisibility(View.GONE);
            // Opening the gift swaps in the open box, shows the tooltip and hides the whole gift
            // layout 1.5 seconds later. NextQuestion puts the closed box back.
            Gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Gift.setImageResource(R.drawable.box_open);
                    TapToOpen.setVisibility(View.GONE);
                    ToolTip.setVisibility(View.VISIBLE);
                    // The Handler is created on the main thread, so the Runnable also runs on it
                    // and may touch views.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GiftLayout.setVisibility(View.GONE);
                        }
                    },1500);
                }
            });


            // Goes through onBackPressed, so the wheel screen cannot be left while the wheel
            // spins.
            BacktoMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   onBackPressed();
                }
            });

            // The wheel is set up again each time this screen opens, which re-reads coins and
            // spins and attaches fresh listeners.
            spinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                  MainLayout.setVisibility(View.GONE);
                  SpinLayout.setVisibility(View.VISIBLE);
                    LoadSpinLayoutFunction();
                }
            });


            // The default preferences hold all progress for this screen. editor is kept in a field
            // and shared by every method that writes.
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            editor = preferences.edit();
            // Resumes the level at the stored question index, 0 on first play.
            Mode3CurrentQuestion = preferences.getInt("Mode3CurrentQuestion" + code, 0);

            // Stores the question count of this level under "question_total" plus the level
            // number.
            editor.putInt("question_total"+code,questionList.size());
            editor.apply();

            //LEVELS COINS -----
            TotalcoinsText = findViewById(R.id.coins);
           // A missing coin balance is seeded to "200" once. After that the stored value is kept.
           TotalCoins  = preferences.getString("TotalCoins", null);
            Log.i("55555","TotalCoins="+TotalCoins);
           if(TotalCoins==null){
               editor.putString("TotalCoins", "200");
               editor.apply();
           }

            // Read again after the seeding, so TotalCoins is never null from here on.
            TotalCoins  = preferences.getString("TotalCoins", null);
            Log.i("55555","TotalCoins="+TotalCoins);

            Log.i("55555","Mode3CurrentQuestionKey="+"Mode3CurrentQuestion"+ code);
            Log.i("55555","Mode3CurrentQuestion="+Mode3CurrentQuestion);

            TotalcoinsText.setText(TotalCoins + "");
//----Fin LEVEL COINS

            MobileAds.initialize(PlayDailyQuizActivity.this, new OnInitializationCompleteListener() {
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

            Correct_Answer_RecyclerView=findViewById(R.id.correctrecycler);
            choicesGridview = findViewById(R.id.choicesGridview);
            choicesGridview.setHasFixedSize(false);

            answerGridview.setHasFixedSize(false);

            Correct_Answer_RecyclerView.setHasFixedSize(false);



            // Each of the three lists gets its own FlexboxLayoutManager, since a layout manager
            // cannot serve two RecyclerViews. Items wrap onto new lines and are centered.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(PlayDailyQuizActivity.this);
            manager.setFlexWrap(FlexWrap.WRAP);
            manager.setAlignItems(AlignItems.CENTER);
            manager.setJustifyContent(JustifyContent.CENTER);
            // NextQuestion replaces this manager with a six-column grid as soon as a question
            // loads.
            choicesGridview.setLayoutManager(manager);


            FlexboxLayoutManager manager1 = new FlexboxLayoutManager(PlayDailyQuizActivity.this);
            manager1.setFlexWrap(FlexWrap.WRAP);
            manager1.setAlignItems(AlignItems.CENTER);
            manager1.setJustifyContent(JustifyContent.CENTER);
            answerGridview.setLayoutManager(manager1);



            FlexboxLayoutManager manager2 = new FlexboxLayoutManager(PlayDailyQuizActivity.this);
            manager2.setFlexWrap(FlexWrap.WRAP);
            manager2.setAlignItems(AlignItems.CENTER);
            manager2.setJustifyContent(JustifyContent.CENTER);
            Correct_Answer_RecyclerView.setLayoutManager(manager2);






            // Without any question, the buttons stay without listeners and a toast reports that
            // there is no data.
            if (questionList.size() > 0) {
                //click listeners off the buttons
                askButton.setOnClickListener(this);
                resetButton.setOnClickListener(this);
                skipButton.setOnClickListener(this);
                doneButton.setOnClickListener(this);
            } else {
                Toast.makeText(this, "" + getString(R.string.nodata), Toast.LENGTH_LONG).show();
            }

            //setting the font of texts and buttons --
            Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");
            scoreTV.setTypeface(myCustomFont);
            LevelNumberTV.setTypeface(myCustomFont);
            doneButton.setTypeface(myCustomFont);

            //make the biggest question scrollable
            questionTV.setMovementMethod(new ScrollingMovementMethod());

            // Shows the level number after the localized level label, for example "Level 3" if
            // that label is "Level".
            LevelNumberTV.setText(getString(R.string.level) + " " + code);
            // Shows the current question, or the pass or fail dialog when the stored index is
            // already past the last question. It needs the lists, preferences and views set up
            // above.
            NextQuestion();

// The wheel is prepared while its layout is hidden, so TotalcoinsText2 and the spin count exist
// before any reward handler writes to them.
LoadSpinLayoutFunction();
CheckToUnlock();

        }
    }



    /**
     * Stops every playing sound first. On the wheel screen it returns to the game, unless the
     * wheel is still spinning, and refreshes the coin label there. Elsewhere it opens
     * LevelsActivity with a fade.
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

        // The visibility of the wheel layout is what tells the two screens apart.
        if(SpinLayout.getVisibility()==View.VISIBLE){

            if(isWheelSpinning ==true){
                Toast.makeText(this, "Wait wheel is Spinning", Toast.LENGTH_SHORT).show();
            }else {
                MainLayout.setVisibility(View.VISIBLE);
                SpinLayout.setVisibility(View.GONE);
                TotalCoins  = preferences.getString("TotalCoins", null);
                TotalcoinsText.setText(TotalCoins + "");
            }
        }
        else {
            // finishAffinity also finishes the activities below this one in its task that share
            // its affinity.
            startActivity(new Intent(PlayDailyQuizActivity.this, LevelsActivity.class));
            Animatoo.animateFade(PlayDailyQuizActivity.this);
            finish();
            finishAffinity();
        }
    }


    /**
     * Builds the lucky wheel screen: it seeds and shows the spin count, shows the coin balance,
     * fills the eight segments and wires the play, result and watch-ad listeners. A spin picks the
     * target in advance with getRandomIndex, uses up one stored spin, and lets the wheel's
     * selected callback pay out the coins of that segment.
     */
    void LoadSpinLayoutFunction(){
        ImageView wheelCoinsImg=findViewById(R.id.whellcoinsimg);
        TextView wheelCoinsText=findViewById(R.id.wheelcoinstext);

        // Another initialization call whose callback requests the rewarded ad.
        // loadRewardedInterstitialAd does nothing while an ad is already held.
        MobileAds.initialize(PlayDailyQuizActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedInterstitialAd();
            }
        });

        play=findViewById(R.id.play);

        // Fetched again here because this method also runs when the spin button is tapped.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        //LEVELS Spins -----
      TotalSpins = preferences.getString("TotalSpins", null);
        Log.i("55555","TotalSpins="+TotalSpins);
        // A missing spin count is seeded once with "2" free spins.
        if(TotalSpins==null){
            editor.putString("TotalSpins", "2");
            editor.apply();
        }
        TotalSpins  = preferences.getString("TotalSpins", null);
        Log.i("55555","TotalSpins="+TotalSpins);
        // Throws NumberFormatException if the stored spin string is not a whole number.
        intTotalSpins = Integer.parseInt(TotalSpins);
        play.setText("Spins \n" +intTotalSpins);
        //----Fin LEVEL Spins


        luckyWheelView = findViewById(R.id.luckyWheel);
        // getColor(int) resolves the color resource from the app theme.
        luckyWheelView.setBorderColor(getResources().getColor(R.color.App_Yellow));

         TotalcoinsText2 = findViewById(R.id.tcoins);
         TotalCoins  = preferences.getString("TotalCoins", null);
        Log.i("55555","TotalCoins="+TotalCoins);
        if(TotalCoins==null){
            editor.putString("TotalCoins", "200");
            editor.apply();
        }

        TotalCoins  = preferences.getString("TotalCoins", null);
        Log.i("55555","TotalCoins="+TotalCoins);
        TotalcoinsText2.setText(TotalCoins + "");


        // A new list replaces the old one, so repeated calls do not add segments twice.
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

        LuckyItem luckyItem7= new LuckyItem();
        luckyItem7.topText = "5";
        luckyItem7.icon = R.drawable.coin_five2;
        luckyItem7.color = getResources().getColor(R.color.SkyBlue2);
        data.add(luckyItem7);


        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.topText = "50";
        luckyItem8.icon = R.drawable.coin_eighty22_r;
        luckyItem8.color = getResources().getColor(R.color.App_Red);
        data.add(luckyItem8);



        // The wheel draws the items in list order. The index passed to
        // startLuckyWheelWithTargetIndex and the one reported back both refer to this list.
        luckyWheelView.setData(data);
        // Number of turns the wheel spins before stopping on the target.
        luckyWheelView.setRound(6);
        // Touch is turned off, so the wheel spins only through the play button.
        luckyWheelView.setTouchEnabled(false);


        play= findViewById(R.id.play);
        // The listener is set again on every call, and the last one set replaces any earlier one.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {




                // A second tap while the wheel turns only shows a toast.
                if(isWheelSpinning ==false){

                    // With 0 spins no spin starts and the player is told to watch an ad, which
                    // opens Free_Spin_Dialog through the watchad view.
                    if(intTotalSpins>0){
                        // The landing segment is chosen before the spin starts, so the animation
                        // only shows the result.
                        int index = getRandomIndex();
                        luckyWheelView.startLuckyWheelWithTargetIndex(index);
                        isWheelSpinning=true;

                        //SpinsDown
                        TotalSpins  = preferences.getString("TotalSpins", null);
                        Log.i("55555","TotalSpins="+TotalSpins);
                        intTotalSpins = Integer.parseInt(TotalSpins);
                        // The decrement happens only when at least one spin is stored, so the
                        // count never goes below 0. Example: "2" becomes "1" and the button shows
                        // "Spins" and 1.
                        if(intTotalSpins>=1) {
                            intTotalSpins = (intTotalSpins - 1);
                            editor.putString("TotalSpins", intTotalSpins+"");
                            editor.apply();
                        }
                        play.setText("Spins \n" +intTotalSpins);
                        //Finish Spins

                        final Handler handler = new Handler();
                        // While the wheel turns, the preview above it shows a random segment's
                        // icon and amount.
                        final Runnable runnableCode = new Runnable() {
                            @Override
                            public void run() {
                                // Shows a random wheel item every 100 ms while spinning
                                Log.i("Handlers", "Called on main thread");
                                // Posting itself again first keeps the 100 ms ticker going until
                                // removeCallbacks cancels it.
                                handler.postDelayed(this, 100);
                                Random rand = new Random();
                                // nextInt(8) gives 0 to 7, matching the eight segments in data.
                                int rand_int1 = rand.nextInt(8);
                                wheelCoinsImg.setImageResource(data.get(rand_int1).icon);
                                wheelCoinsText.setText(data.get(rand_int1).topText);

                            }
                        };
                        // The first tick runs right away. After that, one runs every 100 ms.
                        handler.post(runnableCode);

                        // removing the callbacks
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After 6 seconds the ticker stops. The final segment is written
                                // into the preview by LuckyRoundItemSelected.
                                handler.removeCallbacks(runnableCode);
                            }
                        },6000);
                    }else {
                        // isWheelSpinning is still false here, so a later tap can spin once spins
                        // are available.
                        isWheelSpinning=false;
                        Toast.makeText(getApplicationContext(), "Watch ad to get free Spin", Toast.LENGTH_SHORT).show();
                    }



                }else{
                    Toast.makeText(getApplicationContext(), "Wait Wheel is Spinning", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Called by the wheel once it stops on the target. It adds that segment's amount to the
        // stored coins, shows it on both coin labels and opens the reward popup. For example, 500
        // coins plus the "200" segment stores "700".
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // topText is parsed as the coin amount, so every segment text must be a plain
                // integer.
                int   Coins =Integer.parseInt(data.get(index).topText);

                wheelCoinsImg.setImageResource(data.get(index).icon);
               wheelCoinsText.setText(data.get(index).topText);

               isWheelSpinning=false;

                // Only for a balance never read before, so a stored balance is not overwritten
                // with 200.
                if(TotalCoins==null){
                    editor.putString("TotalCoins", "200");
                    editor.apply();
                }

                TotalCoins  = preferences.getString("TotalCoins", null);
                intTotalCoins = Integer.parseInt(TotalCoins);
                intTotalCoins=intTotalCoins+Coins;
                // The new balance is stored only when it is positive. Since every segment adds at
                // least 5, this holds for any non-negative balance.
                if(intTotalCoins>0) {
                    editor.putString("TotalCoins", intTotalCoins+"");
                    editor.apply();
                }
                Log.i("55555","TotalCoins="+intTotalCoins);
                TotalcoinsText.setText(intTotalCoins+"");
                TotalcoinsText2.setText(intTotalCoins+"");

               // Any amount other than 1 is shown as coins. The 1 case is shown as a spin.
               ReceivedReward(Coins);
            }
        });
        // Offers a rewarded ad that grants one extra spin.
        View watchad=findViewById(R.id.watchad);
       watchad.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Free_Spin_Dialog();
           }
       });

    }

    /**
     * Handles the game buttons by id. The score is read once before the switch, and the skip case
     * compares it with the skip cost.
     */
    @Override
    public void onClick(View v) {
        int total = preferences.getInt("total" + code, 0);
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.ask:
                ShareScreenshot();
                break;

            case R.id.hint:
                Hint_dialogue();
                break;

            // Reloads the current question from scratch, which clears every slot and reshuffles
            // the tiles.
            case R.id.reset:
                NextQuestion();
                break;
            // Skipping costs skip_score points from the level score. For example, with a cost of 5
            // and a score of 7, the score drops to 2 and the question index goes up by one.
            case R.id.skip:

                // skip_score is a string resource that must parse as an integer, since it is read
                // with Integer.parseInt.
                if (total >= Integer.parseInt(getString(R.string.skip_score))) {
                    // The index is advanced before NextQuestion runs, so NextQuestion loads the
                    // next question or ends the level after the last one.
                    Mode3CurrentQuestion++;
                    editor.putInt("Mode3CurrentQuestion" + code, Mode3CurrentQuestion);
                    editor.putInt("total" + code, preferences.getInt("total" + code, 0) - Integer.parseInt(getString(R.string.skip_score)));
                    editor.apply();
                    NextQuestion();
                    scoreTV.setText(preferences.getInt("total" + code, 0) + "");
                } else {
                    Toast.makeText(this, getString(R.string.skip_score_warning) + " " + getString(R.string.skip_score) + " " + getString(R.string.score), Toast.LENGTH_SHORT).show();
                }

                break;


            // Removes decoy tiles for 150 coins, once per question. Setting the flag to 2 tells
            // the choices adapter to shake the first blank tile it draws.
            case R.id.removeUN:
                if(RemoveUnnecassaryLetterOnce ==0){
                    TotalCoins  = preferences.getString("TotalCoins", null);
                intTotalCoins = Integer.parseInt(TotalCoins);
                // Below 150 coins nothing is charged and a toast says so. At exactly 150 the
                // balance drops to 0.
                if(intTotalCoins>=150) {
                    intTotalCoins = (intTotalCoins - 150);
                    editor.putString("TotalCoins", intTotalCoins+"");
                    editor.apply();
                    Log.i("55555","TotalCoins="+intTotalCoins);
                    TotalcoinsText.setText(intTotalCoins+"");
                    TotalcoinsText2.setText(intTotalCoins+"");

                    RemoveUnnecassaryLetterOnce =2;
                    UnNecassaryLettersRemoval();
                }else {
                    Toast.makeText(PlayDailyQuizActivity.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                }

                }else {
                    Toast.makeText(PlayDailyQuizActivity.this, "Letters Already Removed!", Toast.LENGTH_SHORT).show();
                }

                    break;
            // Opens the in-app purchase screen with a zoom transition.
            case R.id.store:
                startActivity(new Intent(PlayDailyQuizActivity.this, InAppPurchasesActivity.class));
                Animatoo.animateZoom(PlayDailyQuizActivity.this);
                break;

            // Shows the dialog that offers 50 coins for watching a rewarded ad.
            case R.id.reveal:
                Reveal_First_Letter_Dialog();
                break;
        }
    }

    //Reveal Letters with Coins
  private void   SHOW_ONE_LETTER(){


        // The loop runs once and writes the answer's first letter into the current slot, then
        // moves currentLetter on unless it is already on the last slot. Example: with "CAT" and
        // currentLetter 0, slot 0 becomes 'C' and currentLetter becomes 1.
        for (int i = 0; i < (1); i++) {
            char ch = String.valueOf(answer[i]).charAt(0);
            user_submit_answer[currentLetter] = ch;
            if (currentLetter + 1 < answer.length)
                currentLetter = currentLetter + 1;
            // A new adapter over user_submit_answer redraws every slot.
            recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, PlayDailyQuizActivity.this);
            answerGridview.setAdapter(recyclerAnswersAdapter);
            recyclerAnswersAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Loads the question at the stored index, or ends the level when that index has passed the
     * last question. It stops sounds, resets the per-question hint state, records the level and
     * 1-based question number, logs an analytics event and shows one of the two interstitials in
     * turn. For a question in range it fills the text and image, derives the space-free answer,
     * builds shuffled tiles with seven added vowels and binds both grids. Past the end it opens
     * Finish_Level_Dialog or Failed_Level_Dialog depending on the score.
     */
    private void NextQuestion() {


      // Each player is stopped only if it exists and is playing, so no sound carries over into the
      // next question.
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



        // Per-question flags go back to their defaults, so hints can be bought again on the new
        // question.
        doneButton.setPressed(false);
        showAnswer = false;
        skipPressed = false;
        RemoveLetterOnce =0;
        RevealsOneLetter =0;
        RemoveUnnecassaryLetterOnce =0;
        //上のData reset

        //下のLayout reset
        Gift.setImageResource(R.drawable.box_close);
        TapToOpen.setVisibility(View.VISIBLE);
       ToolTip.setVisibility(View.GONE);

        // Question number shown to the player, one more than the stored zero-based index. Index 4
        // is question 5.
        int qnumber = Integer.parseInt(String.valueOf(preferences.getInt("Mode3CurrentQuestion" + code, 0) + 1));
        Log.i("zzzzz","Current Level="+code+"  Mode3CurrentQuestion="+qnumber);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        // Saves the level and question last opened, so other screens can read where the player
        // stopped.
        editor.putInt("LastLevel", code);
        editor.putInt("LastQuestion", qnumber);
        editor.apply();



            String onlevel = String.valueOf(code);
            String onquestion = String.valueOf(qnumber);

                    // The event is logged inside try/catch, so a logging failure only writes a
                    // debug line.
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("levelno", onlevel);
                        bundle.putString("questionno", onquestion);
                        mFirebaseAnalytics.logEvent("mode3levels", bundle);
                    } catch (Exception e) {
                        Log.d("eventss", e.getMessage());

                    }



        // The flag read through TempStaticClass decides which of the two preloaded interstitials
        // shows, and it is then flipped so the next call shows the other one. showInterstitial and
        // showInterstitial2 do nothing when their ad has not loaded.
        TempStaticClass tempStaticClass=new TempStaticClass();

            Boolean Remove_Ads = AppPreference.getInstance(PlayDailyQuizActivity.this).getBoolean(PrefKey.RemoveAdsPrefs, false);
            Log.i("88888", "Show Interstitial Ad=" + Remove_Ads);

            if (!Remove_Ads) {

                // Buyers of the remove-ads option skip this block entirely, so the flag does not
                // change for them.
                if(tempStaticClass.getCheckInterstitial()==0){
                    showInterstitial();
                    tempStaticClass.setCheckInterstitial(1);
                }else {
                    showInterstitial2();
                    tempStaticClass.setCheckInterstitial(0);
                }

            }

        // Always the first row, whatever the current question is.
        int currentQ = 0;


        // getIdentifier returns 0 when no drawable has that name. This first-row lookup is used
        // only for the level-end image. A day with no rows has no first row: it keeps 0.
        int resID = 0;
        if (currentQ < questionList.size()) {
            resID = getResources().getIdentifier(imageList.get(currentQ), "drawable", getPackageName());
            questionTV.setText(questionList.get(currentQ));
        }

        // Shows the level score stored under "total" plus the level number.
        scoreTV.setText(preferences.getInt("total" + code, 0) + "");

        // Compared with the in-memory index. Skipping and correct answers store it before calling
        // NextQuestion, so it matches the stored value.
        if (Mode3CurrentQuestion < questionList.size()) {
            // For stored index 2 and 10 questions this shows "3/10".
            questionNumberTV.setText(Integer.parseInt(String.valueOf(preferences.getInt("Mode3CurrentQuestion" + code, 0) + 1)) + "/" + Integer.parseInt(String.valueOf(questionList.size())));
            Mode3CurrentQuestion = preferences.getInt("Mode3CurrentQuestion" + code, 0);

            questionTV.setText(questionList.get(Mode3CurrentQuestion));

            // getIdentifier looks the stored name up among drawables, and 0 means no such drawable
            // exists.
            final int  resID2 = getResources().getIdentifier(imageList.get(Mode3CurrentQuestion), "drawable", getPackageName());
              Mode3CurrentQuestionImage = getResources().getIdentifier(imageList.get(Mode3CurrentQuestion), "drawable", getPackageName());
            // With both an image and text, both are shown at wrap-content height. With text only,
            // the text fills the space. With an image only, the image fills it. With neither, the
            // views keep their previous state.
            if (resID2 != 0 && questionList.get(Mode3CurrentQuestion).length() > 0) {
                questionImage.setImageResource(resID2);
                questionImage.setVisibility(View.VISIBLE);
                questionImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                questionTV.setVisibility(View.VISIBLE);
                questionTV.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


            } else if (resID2 == 0 && questionList.get(Mode3CurrentQuestion).length() > 0) {
                questionTV.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

                questionTV.setVisibility(View.VISIBLE);
                questionImage.setVisibility(View.GONE);
            } else if (questionList.get(Mode3CurrentQuestion).length() == 0 && resID2 != 0) {
                questionImage.setImageResource(resID2);
                questionImage.setVisibility(View.VISIBLE);
                questionImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

                questionTV.setVisibility(View.GONE);
            }

            // The database answer as stored. OriginalAnswer keeps it, spaces included, for the
            // completed screen.
            correct_answer = answersList.get(Mode3CurrentQuestion);
            OriginalAnswer=answersList.get(Mode3CurrentQuestion);

            AnswerText=answersList.get(Mode3CurrentQuestion);
            // The first tile tapped fills slot 0.
            currentLetter=0;
            // New lists, so no tile origin or space index from the previous question remains.
            user_selected_choices_positions = new ArrayList<>();
            spacePosition=new ArrayList<>();

            // Each space's index is reduced by the number of spaces already found and by one more.
            // For "ICE CREAM" the space at index 3 gives 2, the index of 'E' in "ICECREAM". For "A
            // B C" the spaces give 0 and then 3 - 1 - 1 = 1.
            for (int i=0;i<AnswerText.length();i++){

                if(String.valueOf(AnswerText.charAt(i)).equals(" ")){
                    // Subtracting the spaces found so far maps an index in the spaced answer to
                    // one in the space-free answer.
                    int position=i-spacePosition.size()-1;
                    spacePosition.add(position);

                }
            }



            // Slots and tiles come from the answer without spaces, so "ICE CREAM" gives eight
            // slots.
            AnswerText = AnswerText.replace(" ", "");


            correct_answer = AnswerText;
            // Only the part after the last "/" is kept. With no "/" in the answer, lastIndexOf
            // returns -1 and the whole answer stays.
            correct_answer = correct_answer.substring(correct_answer.lastIndexOf("/") + 1);
            // The slot count equals the length of this array.
            answer = correct_answer.toCharArray();

            user_submit_answer = new char[answer.length];
            // The tile list object is reused, so the adapters keep a reference to the same list
            // when it is cleared and refilled.
            choicesLetters.clear();
            for (char c : answer) {
                choicesLetters.add(String.valueOf(c));
            }

                // Seven extra vowels are added as decoys, so an eight-letter answer gives fifteen
                // tiles.
                choicesLetters.add("a");
                choicesLetters.add("e");
                choicesLetters.add("i");
                choicesLetters.add("o");
                choicesLetters.add("u");
                choicesLetters.add("a");
                choicesLetters.add("e");

            //for Remove Unnecassary Letters Power Up
            DeleteList.add("a");
            // The same seven vowels, in the same order, become candidates for the remove-letters
            // hint.
            DeleteList.add("e");
            DeleteList.add("i");
            DeleteList.add("o");
            DeleteList.add("u");
            DeleteList.add("a");
            DeleteList.add("e");

            // The shuffle mixes answer letters and decoys, so tile positions give no hint about
            // the answer order.
            Collections.shuffle(choicesLetters);


            //to adjust the shape of button and fill the grids with characters

            recyclerAnswersAdapter = new RecyclerAnswersAdapter(answerFields(), PlayDailyQuizActivity.this);
            // The slots start as spaces from answerFields, while the tiles show the shuffled list.
            recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, PlayDailyQuizActivity.this, this);
            recyclerAnswersAdapter.notifyDataSetChanged();
            recyclerChoicesAdapter.notifyDataSetChanged();
            // Setting a new adapter makes each grid rebind all its items.
            choicesGridview.setAdapter(recyclerChoicesAdapter);
            answerGridview.setAdapter(recyclerAnswersAdapter);

            // A six-column grid replaces the flexbox manager from onCreate, so fifteen tiles form
            // rows of 6, 6 and 3.
            choicesGridview.setLayoutManager(new GridLayoutManager(this, 6));
            choicesGridview.scrollToPosition(0);
            choicesGridview.hasFixedSize();

        } else {

            // At the end of the level the image of the first row is shown, or no image for a resID
            // of 0.
            questionImage.setImageResource(resID);

            // Here the stored index is the number of questions answered, so a finished
            // ten-question level shows "10/10".
            questionNumberTV.setText(Integer.parseInt(String.valueOf(preferences.getInt("Mode3CurrentQuestion" + code, 0))) + "/" + Integer.parseInt(String.valueOf(questionList.size())));
            // The finish dialog opens only if at least one question is recorded and the level
            // total, as a percentage of the question count, reaches pass_average. A total of 8 out
            // of 10 questions gives 80.0. Below pass_average, the failed dialog opens instead.
            if (preferences.getInt("Mode3CurrentQuestion" + code, 0) > 0 && Float.valueOf(((preferences.getInt("total" + code, 0) / Float.parseFloat(String.valueOf(questionList.size())) * Float.parseFloat(String.valueOf(100))))) >= Float.parseFloat(getString(R.string.pass_average))) {
                // Finish_Level_Dialog also advances the daily unlock and marks levels 1 to 12 as
                // cleared.
                Finish_Level_Dialog();
            } else if (preferences.getInt("Mode3CurrentQuestion" + code, 0) > 0) {
                // With a stored index of 0, neither dialog opens.
                Failed_Level_Dialog();
            }
        }

    }


    //Remove Unnecassary Letters from the Letter Grid
    public void UnNecassaryLettersRemoval(){

        answer.toString().toLowerCase(Locale.ROOT);
     // incrementLetters counts the tiles blanked so far, and the test of at most 3 lets it reach
     // 4, so at most four tiles are removed. x walks DeleteList one step per removal, so the first
     // tile found equal to "a" is blanked, then one equal to "e", then "i", then "o".
     int incrementLetters=0;
     int x=0;
        // The outer loop only repeats the scan. Once four tiles are removed, no further match
        // passes the count test.
        for (int i=0;i<DeleteList.size();i++){


            for (int j=0;j<choicesLetters.size();j++){

                // Tiles are compared as whole strings, so an uppercase "A" tile does not match the
                // decoy "a".
                if(DeleteList.get(x).equals(choicesLetters.get(j))){
                    if(incrementLetters<=3) {
                        incrementLetters++;
                        x++;
                        Log.i("dddd", "Remove letters=" + choicesLetters.get(j));
                        // "null" marks the tile as removed, and the choices adapter draws it as an
                        // empty, transparent cell.
                        choicesLetters.set(j, "null");
                        // A new adapter is created for each removal and bound again, so the grid
                        // always shows the current list.
                        recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, PlayDailyQuizActivity.this, PlayDailyQuizActivity.this);

                        choicesGridview.setAdapter(recyclerChoicesAdapter);
                        recyclerChoicesAdapter.notifyDataSetChanged();
                    }
                }
            }

        }


    }

    //Reveal One letter from the Answer
    public void Reveal_One_Letter() {

        // The loop only logs each character of the answer.
        char[] d=answer;
        for (int i=0;i<d.length;i++){
            Log.i("ssssss","Char= "+d[i]);
        }



        Log.i("ssssss","Char= "+answer[currentLetter]);

        // The revealed letter is the correct one for the current slot. If that slot already holds
        // a tile, the tile is handed back first, and the paid letter then overwrites the slot.
        char letter=answer[currentLetter];

        // A slot that a tile filled gives that tile back before the revealed letter replaces it.
        if (currentLetter < user_selected_choices_positions.size() && user_selected_choices_positions.get(currentLetter) < choicesLetters.size()
                && String.valueOf(user_submit_answer[currentLetter]).trim().length() > 0) {
            choicesLetters.set(user_selected_choices_positions.get(currentLetter), String.valueOf(user_submit_answer[currentLetter]));
            choicesGridview.setAdapter(recyclerChoicesAdapter);
            recyclerChoicesAdapter.notifyDataSetChanged();
        }

        // The recorded origin lies past the choice list, so tapping this slot later leaves the
        // paid letter in place and no tile is overwritten.
        if(currentLetter <user_selected_choices_positions.size()) {
            user_selected_choices_positions.set(currentLetter, choicesLetters.size());
        }else {
            user_selected_choices_positions.add(choicesLetters.size());
        }




        // The revealed letter goes into the current slot, and currentLetter then moves on unless
        // the slot is the last one.
        user_submit_answer[currentLetter] = letter;

        if ((currentLetter + 1) < answer.length)
            currentLetter = currentLetter + 1;

        Log.i("88888", "-------user_selected_choices_positions=" + user_selected_choices_positions);
        // A new adapter over user_submit_answer shows the revealed letter.
        recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, PlayDailyQuizActivity.this);
        answerGridview.setAdapter(recyclerAnswersAdapter);
        recyclerAnswersAdapter.notifyDataSetChanged();


        // The score is read before any change, so the wrong-answer penalty below applies only to a
        // positive score.
        int total = preferences.getInt("total" + code, 0);
        String result = "";
        for (int i = 0; i < user_submit_answer.length; i++) {
            result += String.valueOf(user_submit_answer[i]);
        }

        Log.i("44444", "user_submit_answer111=" + user_selected_choices_positions.size());
        Log.i("44444", "user_submit_answer=" + user_submit_answer + "      user_submit_answer.length=" + user_submit_answer.length);

        // The comparison ignores case, so "cat" matches "CAT".
        if (result.equalsIgnoreCase(correct_answer)) {

            PlayLevelFinishMusic();

            // After 500 ms the question index and score are increased by one and the completed
            // screen opens. The pause lets the success sound start before the layout changes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A new blank array, so a tap during the completed screen finds empty slots.
                    user_submit_answer = new char[correct_answer.length()];
                    Mode3CurrentQuestion++;
                    editor.putInt("Mode3CurrentQuestion" + code, Mode3CurrentQuestion);
                    editor.putInt("total" + code, preferences.getInt("total" + code, 0) + 1);
                    editor.apply();
                    Correct_Dialog2();
                    user_selected_choices_positions =new ArrayList<>();
                }
            }, 500);


        } else {
            Log.i("44444", "result.length()=" + result.length() + "      correct_answer.length()=" + correct_answer.length());

            // If every slot has been recorded and the answer is still wrong, the question restarts
            // through Wrong_Dialog.
            if (user_selected_choices_positions.size() == correct_answer.length()) {
                Wrong_Dialog();
                user_selected_choices_positions =new ArrayList<>();
            }
           else {
                //minus Score when wrong -1(score)
                if(total>0) {
                    editor.putInt("total" + code, preferences.getInt("total" + code, 0) - 1);
                    editor.apply();
                    scoreTV.setText(preferences.getInt("total" + code, 0) + "");
                }
            }
        }
    }



    /**
     * Returns one space per answer letter, used as the empty state of the slots. Example: a
     * 5-letter answer gives five spaces.
     */
    private char[] answerFields() {
        char[] ch = new char[answer.length];
        for (int i = 0; i < answer.length; i++) {
            ch[i] = ' ';
        }
        return ch;
    }








    /**
     * Copies the bundled "dailyquizdb.sqlite" from assets over the file at
     * DatabaseHelper3.DBLOCATION. It returns true when the copy completes and false on any
     * exception, such as a missing asset or an unwritable folder, after printing the stack trace.
     */
    private boolean copyDatabase(Context context) {
        String outFileName = DatabaseHelper3.DBLOCATION + "dailyquizdb.sqlite";
        // FileOutputStream truncates, so an existing file is replaced, not appended to. Both
        // streams are closed however the copy ends.
        try (InputStream inputStream = context.getAssets().open("dailyquizdb.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            // Copies in 1 KB chunks. read returns -1 at the end of the stream, which ends the
            // loop, and a short last chunk is written with its real length.
            byte[] buff = new byte[1024];
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            outputStream.flush();
            outputStream.close();

            // Logged only after a complete copy.
            Log.w("QuizDetails", "DB copied");
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Takes a screenshot of the question area and, if the file could be saved, opens the share
     * chooser with the image and a store link built from the app name.
     */
    public void ShareScreenshot(){


        getPackageName();
        // Null when the screenshot could not be written, and then nothing is shared.
        Uri bmpUri = getLocalBitmapUri();
        if (bmpUri != null) {

            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.app_name)+"\nhttps://play.google.com/store/apps/details?id=quizapp.guesstheemojisapp.guesstheword");
            shareIntent.setType("image/*");
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(shareIntent,getString(R.string.askfriends)));
        }

    }

    // Saves a screenshot of the question layout and returns its file URI
    public Uri getLocalBitmapUri() {

        LinearLayout parent_view = findViewById(R.id.ss);
        // The background is set before the cache is built, so the image has an opaque background
        // behind the views.
        parent_view.setBackgroundColor(getResources().getColor(R.color.App_B1));
        // getDrawingCache returns the bitmap that this call builds from the view's current state.
        parent_view.buildDrawingCache();
        Bitmap bmp = parent_view.getDrawingCache();
        Uri bmpUri = null;
        try {
            // Store image to default external storage directory
            File file =  new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()
                    + "/"+ getString(R.string.app_name)+"/");
            // Creates the app-named folder under public Pictures if it is missing. Its result is
            // not checked.
            file.mkdirs();

            // The current time in milliseconds makes each file name new, so earlier screenshots
            // are not overwritten.
            String mImageName = "/" + System.currentTimeMillis() + "share_image.png";
             File file2;
            // On API 29 and later the file goes into the app-named folder under public Pictures.
            // Below that it goes into the app's own external Pictures folder.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
                file2=new File(file,mImageName);
            }else {
                file2= new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            }
            // The stream is closed right after compress, and the URI is only set if both succeed.
            FileOutputStream out = new FileOutputStream(file2);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        parent_view.setBackgroundColor(getResources().getColor(R.color.App_B1));

        return bmpUri;
    }



    //--------------------------------------Unlocking Levels------------------------------------------------
    public void CheckToUnlock() {


        // Unlocks at most one daily level per call. If a day or more has passed since the stored
        // date, it stores today and sets to "yes" the first of "done_daily1" to "done_daily12"
        // that is still "No". With no stored date, the stored date counts as today, so the
        // difference is 0 and nothing is unlocked or stored.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();


        // Both dates are cut to day precision by the dd-MM-yyyy format, so the time of day does
        // not count.
        Calendar c = Calendar.getInstance();
        // The ICU SimpleDateFormat formats with the device's default locale and time zone.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c.getTime());

        // Date of the last unlock, written only when an unlock happens.
        String oldstring = preferences.getString("LastDateWhen_LevelUnlocked", null);
        if(null ==oldstring){
            oldstring=formattedDate;
        }

        SimpleDateFormat dates = new SimpleDateFormat("dd-MM-yyyy");

        //Setting dates
        Date date1 = null;
        Date date2 = null;
        // Both strings come from the same format, so parsing should succeed. If it failed, the
        // dates would stay null and the subtraction below would throw.
        try {
            date1 = dates.parse(oldstring);
            date2 = dates.parse(formattedDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Milliseconds between the two midnights. For a stored date of yesterday this is about
        // 86,400,000.
        long difference = date2.getTime()-date1.getTime() ;

        Log.i("qqqqqqq","111111 elapsedDays "+difference/86400000);
        Log.i("qqqqqqq","111111 done_daily_1 "+preferences.getString("done_daily1", "No"));

      // Days are counted as rounded multiples of 86400000 ms, so a 23-hour day of a clock change
      // counts too; a stored date two days back gives 2. Only one level unlocks per call, however
      // many days have passed.
      if(Math.round(difference/86400000.0)>=1){

          // Today is stored before the flag is set, so a second call on the same day sees a
          // difference of 0.
          editor.putString("LastDateWhen_LevelUnlocked",formattedDate);
          editor.apply();

              // Flags are checked in order from 1 to 12. When all twelve are already "yes", no
              // flag changes, but the date is still updated.
              if(preferences.getString("done_daily1", "No").equals("No")){
                  editor.putString("done_daily1","yes");
                  editor.apply();
                  Log.i("wwwwww","11111111weqweeqwew111111111         "+preferences.getString("done_daily1", "No"));
              }else   if(preferences.getString("done_daily2", "No").equals("No")) {
                  editor.putString("done_daily2","yes");
                  editor.apply();
                  Log.i("wwwwww","22222222222222222");
              }else  if(preferences.getString("done_daily3", "No").equals("No")){
                  editor.putString("done_daily3","yes");
                  editor.apply();}
              else  if(preferences.getString("done_daily4", "No").equals("No")){
                  editor.putString("done_daily4","yes");
                  editor.apply();}
              else  if(preferences.getString("done_daily5", "No").equals("No")){
                  editor.putString("done_daily5","yes");
                  editor.apply();}
              else  if(preferences.getString("done_daily6", "No").equals("No")){
                  editor.putString("done_daily6","yes");
                  editor.apply();}
              else  if(preferences.getString("done_daily7", "No").equals("No")){
                  editor.putString("done_daily7","yes");
                  editor.apply();}
              else  if(preferences.getString("done_daily8", "No").equals("No")){
                  editor.putString("done_daily8","yes");
                  editor.apply();}
              else  if(preferences.getString("done_daily9", "No").equals("No")){
                  editor.putString("done_daily9","yes");
                  editor.apply();}
              else  if(preferences.getString("done_daily10", "No").equals("No")){
                  editor.putString("done_daily10","yes");
                  editor.apply();}
              else  if(preferences.getString("done_daily11", "No").equals("No")){
                  editor.putString("done_daily11","yes");
                  editor.apply();
              }
              else  if(preferences.getString("done_daily12", "No").equals("No")){
                  editor.putString("done_daily12","yes");
                  editor.apply();
              }

          }


    }

    /**
     * Handles a passed level: it advances the daily unlock, marks levels 1 to 12 as cleared the
     * first time and logs that as an analytics event, then shows the finish dialog. Dismissing the
     * dialog in any way opens DailyQuizLevelsActivity.
     */
    public void Finish_Level_Dialog() {


        // It runs on every pass, so finishing a level can unlock the next daily level once a day
        // has gone by.
        CheckToUnlock();




        // Only codes 1 to 12 match. Any other level number shows the dialog without being marked
        // as cleared.
        for (int detailtLevel = 1; detailtLevel <= 12; detailtLevel++) {

            if (code == detailtLevel) {
                // The cleared flag and its event are set only once, so playing a level again does
                // not log a second event.
                if (preferences.getInt("Mode3LevelCleared" + code, 0) == 0) {
                    editor.putInt("Mode3LevelCleared" + code, 1);
                    editor.apply();
                    String levelx = "Mode3LevelCleared" + code;
                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                    try {
                        mFirebaseAnalytics.logEvent(levelx, null);
                    } catch (Exception e) {
                        Log.d("eventss", e.getMessage());

                    }
                }


            }
        }

        // A local Dialog whose name shadows the dialog field. The listeners below capture this
        // local one.
        Dialog dialog = new Dialog(PlayDailyQuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.finish_level_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Not cancelable, so it can close only through its own buttons, and each of them goes
        // through the dismiss listener.
        dialog.setCancelable(false);

        LinearLayout replay_button = dialog.findViewById(R.id.replay_button);

        ImageView back_button = dialog.findViewById(R.id.back_button);

        ImageView logo = dialog.findViewById(R.id.imageView);

        LinearLayout next = dialog.findViewById(R.id.next);

        // The replay button is hidden, so only next and back are offered.
        replay_button.setVisibility(View.GONE);

        dialog.show();

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        logo.setAnimation(blinkAnimation);

        // Every way of closing the dialog leads to the level list.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface arg0) {

                Intent intent = new Intent(getApplicationContext(), DailyQuizLevelsActivity.class);
                startActivity(intent);
            }
        });

        // Opens the level list without closing the dialog. The button is hidden above, so it
        // cannot be tapped.
        replay_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DailyQuizLevelsActivity.class);
                startActivity(intent);

            }
        });

        // Dismissing alone is enough, because the dismiss listener opens the level list.
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // The dialog is dismissed first, which opens the level list through the dismiss listener.
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                dialog.dismiss();
                finishPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.finish);
                if(preferences.getBoolean("sounds", true)) {
                    if (finishPlayer != null && finishPlayer.isPlaying()) {
                        finishPlayer.stop();
                    }
                }
            }
        });
    }

    /**
     * Handles a failed level: it plays the wrong sound, shows the score as a percentage of the
     * question count, and offers a replay that resets the level or a way back to the level list.
     */
    public void Failed_Level_Dialog() {

        // wrongPlayer was created in onCreate or by an earlier Wrong_Dialog, so it is not null
        // here.
        if (preferences.getBoolean("sounds", true)) {
            wrongPlayer.start();
        }

        Dialog dialog = new Dialog(PlayDailyQuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.failed_level_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        Button replay_button = dialog.findViewById(R.id.replay_button);
        Button back_button = dialog.findViewById(R.id.back_button);

        TextView level_title = dialog.findViewById(R.id.level_title);
        TextView failed_average = dialog.findViewById(R.id.failed_average);
        ImageView logo = dialog.findViewById(R.id.imageView);

        logo.setImageResource(R.drawable.wrong);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        logo.setAnimation(blinkAnimation);

        // The score as a percentage of the question count. For 3 correct out of 10 this is 3 /
        // 10.0 * 100 = 30.0.
        Float average = Float.valueOf(((this.preferences.getInt("total" + this.code, 0) / Float.parseFloat(String.valueOf(this.questionList.size()))) * Float.parseFloat(String.valueOf(100))));
        level_title.setText(getString(R.string.failedLevel) + " " );


        // Locale.ENGLISH keeps a dot as the decimal separator, so 30.0 shows as "30.00%".
        failed_average.setText(getString(R.string.failedAverage) + " " + String.format(Locale.ENGLISH, "%.2f", average) + "" + "%");

        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");
        level_title.setTypeface(myCustomFont);
        failed_average.setTypeface(myCustomFont);
        replay_button.setTypeface(myCustomFont);
        back_button.setTypeface(myCustomFont);

        // Replay sets the question index and score of this level to 0, closes this screen and
        // starts it again with the same level number in a cleared task.
        replay_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                wrongPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.wrong);
                if(preferences.getBoolean("sounds", true)) {
                    if (wrongPlayer != null && wrongPlayer.isPlaying()) {
                        wrongPlayer.stop();
                    }
                }
                // The reset must be applied before the new activity starts, because its onCreate
                // reads these keys.
                editor.putInt("Mode3CurrentQuestion" + code, 0);
                editor.putInt("total" + code, 0);
                editor.apply();
                dialog.dismiss();
                // finish comes before startActivity, and the new instance still starts, carrying
                // the level number as "code_daily".
                finish();
                Intent intent = new Intent(PlayDailyQuizActivity.this, PlayDailyQuizActivity.class);
                intent.putExtra("code_daily", code);
                // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from the
                // new screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.goup,R.anim.godown);


            }
        });

        // Back opens the level list in a cleared task with the same up and down transition.
        back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                finishPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.finish);
                if(preferences.getBoolean("sounds", true)) {
                    if (finishPlayer != null && finishPlayer.isPlaying()) {
                        finishPlayer.stop();
                    }
                }
                Intent intent = new Intent(PlayDailyQuizActivity.this, DailyQuizLevelsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.goup,R.anim.godown);
            }
        });

        dialog.show();


    }


    //Question Popups ===================================================================================================

    public void Reveal_First_Letter_Dialog(){




        // Offers 50 coins for a rewarded ad. Its show button records that help was used and then
        // shows the ad.
        Dialog dialog = new Dialog(PlayDailyQuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reveal_letter_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        ImageView close=dialog.findViewById(R.id.close);
        TextView show=dialog.findViewById(R.id.show);
        ProgressBar loading_ad_progress = dialog.findViewById(R.id.loading_ad_progress);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // The show button opens showRewardedInterStitial_2, which adds 50 coins and shows the
        // reward popup once the ad grants its reward.
        show.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view1) {

                // Disabled at once, so a double tap cannot request two ads.
                show.setEnabled(false);

                // Both branches set showAnswer to true, so from now on tapping a filled slot does
                // not give its tile back on this question.
                if (showAnswer == false) {
                    showAnswer = true;

                } else {
                    showAnswer = true;
                }
                skipPressed = false;
                loading_ad_progress.setVisibility(View.GONE);
                dialog.dismiss();

             // With no ad loaded, NoAdDialogue opens instead.
             showRewardedInterStitial_2();



            }
        });

        // Close only dismisses the dialog. No coins change and no ad is shown.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                dialog.dismiss();
            }
        });

        // Making the dialog cancelable after show lets back and outside taps close it too.
        dialog.show();
        // Overrides setCancelable(false) from above.
        dialog.setCancelable(true);

    }





    /**
     * Offers the full answer for a rewarded ad, shown through showRewardedInterStitial_3.
     */
    public void Reveal_First_Letter_Dialog2(){

        Dialog dialog = new Dialog(PlayDailyQuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.revealans_ad);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        ImageView close=dialog.findViewById(R.id.close);

        LinearLayout WatchAddcontinue =dialog.findViewById(R.id.watchad);

        // The dialog is dismissed before the ad opens, so it does not remain behind the ad.
        WatchAddcontinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                // With no ad loaded, NoAdDialogue appears and the answer stays hidden.
                showRewardedInterStitial_3();

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);

    }
    //Hint Popup ===================================================================================================

  public void  Hint_dialogue(){

        // The hint menu has four options: remove decoy tiles for 150 coins once per question,
        // reveal the whole answer for 200 coins, reveal the current slot's letter for 30 coins up
        // to three times per question, or watch an ad for the whole answer.
        Dialog dialog = new Dialog(PlayDailyQuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint_dialogue);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();



        LinearLayout reveal300=dialog.findViewById(R.id.reveal300);

        LinearLayout watchtoreal=dialog.findViewById(R.id.watchtoreal);
      LinearLayout removeUnneassary=dialog.findViewById(R.id.removeUnneassary);
      LinearLayout revealone=dialog.findViewById(R.id.revealone);


        // This option uses RemoveLetterOnce, while the removeUN button in onClick uses
        // RemoveUnnecassaryLetterOnce, so each path has its own once-per-question flag.
        removeUnneassary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A second use on the same question shows "Letters Already Removed!" and charges
                // nothing.
                if(RemoveLetterOnce ==0){

                      TotalCoins  = preferences.getString("TotalCoins", null);
                      intTotalCoins = Integer.parseInt(TotalCoins);
                      // No coins are taken if the balance is below 150.
                      if(intTotalCoins>=150) {
                          intTotalCoins = (intTotalCoins - 150);
                          editor.putString("TotalCoins", intTotalCoins+"");
                          editor.apply();
                          Log.i("55555","TotalCoins="+intTotalCoins);
                          TotalcoinsText.setText(intTotalCoins+"");
                          TotalcoinsText2.setText(intTotalCoins+"");
                          // The coins are taken before the removal runs. The flag is set right
                          // after.
                          UnNecassaryLettersRemoval();
                          RemoveLetterOnce =1;

                      }else {
                          Toast.makeText(PlayDailyQuizActivity.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                      }

                }else {
                    Toast.makeText(PlayDailyQuizActivity.this, "Letters Already Removed!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Spends 200 coins to fill every slot with the correct letters, then checks the answer one
        // second later.
        reveal300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                TotalCoins  = preferences.getString("TotalCoins", null);
                intTotalCoins = Integer.parseInt(TotalCoins);
                // No coins are taken if the balance is below 200.
                if(intTotalCoins>=200) {
                    intTotalCoins = (intTotalCoins - 200);
                    editor.putString("TotalCoins", intTotalCoins+"");
                    editor.apply();
                    Log.i("55555","TotalCoins="+intTotalCoins);
                    TotalcoinsText.setText(intTotalCoins+"");
                    TotalcoinsText2.setText(intTotalCoins+"");

                    // A new slot array replaces the player's letters entirely, so tiles already
                    // placed are not returned to the grid.
                    user_submit_answer = new char[answer.length];
                    for (int i = 0; i < answer.length; i++) {
                        char ch = String.valueOf(answer[i]).charAt(0);
                        user_submit_answer[i] = ch;
                        // currentLetter moves forward with each letter but stops on the last slot.
                        if (currentLetter + 1 < answer.length)
                            currentLetter = currentLetter + 1;
                        recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, PlayDailyQuizActivity.this);
                        answerGridview.setAdapter(recyclerAnswersAdapter);
                        recyclerAnswersAdapter.notifyDataSetChanged();

                    }
                    // The success sound starts at once, while the level state changes one second
                    // later.
                    PlayLevelFinishMusic();

                    // After one second the filled answer is checked again. It matches, so the
                    // question index and score go up by one and the completed screen opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            int total = preferences.getInt("total" + code, 0);
                            String result = "";
                            for (int i = 0; i < user_submit_answer.length; i++) {
                                result += String.valueOf(user_submit_answer[i]);
                            }

                            // Case is ignored. The slots were copied from answer, so this matches
                            // unless the answer changed meanwhile.
                            if (result.equalsIgnoreCase(correct_answer)) {
                                user_submit_answer = new char[correct_answer.length()];
                                Mode3CurrentQuestion++;
                                editor.putInt("Mode3CurrentQuestion" + code, Mode3CurrentQuestion);
                                editor.putInt("total" + code, preferences.getInt("total" + code, 0) + 1);
                                editor.apply();
                                Correct_Dialog2();
                            } else {

                                // Reached only for a full answer that does not match. A positive
                                // score loses one point and the question restarts.
                                if (result.length() == correct_answer.length())
                                {
                                    if(total>0) {
                                        editor.putInt("total" + code, preferences.getInt("total" + code, 0) - 1);
                                        editor.apply();
                                        scoreTV.setText(preferences.getInt("total" + code, 0) + "");
                                    }
                                    Wrong_Dialog();
                                }

                            }

                        }
                    }, 1000);

                }else {
                    Toast.makeText(PlayDailyQuizActivity.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Spends 30 coins to place the correct letter in the current slot through
        // Reveal_One_Letter.
        revealone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // A counter of 0, 1 or 2 passes, so the fourth try on the same question gets the
                // limit toast.
                if(RevealsOneLetter <=2) {
                    TotalCoins = preferences.getString("TotalCoins", null);
                    intTotalCoins = Integer.parseInt(TotalCoins);
                    // No coins are taken if the balance is below 30, and the counter does not go
                    // up.
                    if (intTotalCoins >= 30) {
                        intTotalCoins = (intTotalCoins - 30);
                        editor.putString("TotalCoins", intTotalCoins + "");
                        editor.apply();
                        Log.i("55555", "TotalCoins=" + intTotalCoins);
                        TotalcoinsText.setText(intTotalCoins + "");
                        TotalcoinsText2.setText(intTotalCoins + "");
                        Reveal_One_Letter();
                        RevealsOneLetter++;

                    } else {
                        Toast.makeText(PlayDailyQuizActivity.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(PlayDailyQuizActivity.this, "No more than 3 letters can be revealed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the ad offer for the whole answer instead of spending coins.
        watchtoreal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Reveal_First_Letter_Dialog2();
            }
        });
    }

//Free Spin Reward ===================================================================================================
  public void  Free_Spin_Dialog(){




        // Offers one extra wheel spin for a rewarded ad.
        Dialog dialog = new Dialog(PlayDailyQuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.freespin_watchadd);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        ImageView close=dialog.findViewById(R.id.close);
        TextView show=dialog.findViewById(R.id.show);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        // The ad is shown first and the dialog dismissed after it.
        show.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {




                    // The reward listener adds one to "TotalSpins", updates the play button and
                    // shows the spin popup.
                    showRewardedInterStitial_1();

                    dialog.dismiss();
                }


        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                dialog.dismiss();
            }
        });

        // Cancelable again after show, as in the other offer dialogs.
        dialog.show();
        dialog.setCancelable(true);

    }


//----------------------------------------------------------------Sounds --------------------------------------------------------------------------------

    public void PlayLevelFinishMusic(){

        // The previous player, and the finish player that a success sound always replaces, are
        // released.
        if (correctPlayer != null) {
            correctPlayer.release();
        }
        correctPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.finish);

        // One of three success sounds is chosen at random. nextInt(3) gives 0, 1 or 2, one for
        // each file.
        Random rand = new Random();
        int AnswerSound = rand.nextInt(3);
        if (correctPlayer != null) {
            correctPlayer.release();
        }
        if(AnswerSound==0){
            correctPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.success1);
        }
        if(AnswerSound==1){
            correctPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.success2);
        }
        if(AnswerSound==2){
            correctPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.success3);
        }



        // The sound plays only when the "sounds" preference is on, which is the default.
        if(preferences.getBoolean("sounds", true)) {
            correctPlayer.start();
        }


    }
    //Correct Answer Popup  ===================================================================================================

    public void Correct_Dialog2() {

        // Shows the question-completed screen. It requests new interstitials, adds 10 coins, fills
        // the slots and a separate answer list with the solved word, and after two seconds shows
        // the double-up and continue controls. Back loads the next question, double-up offers 10
        // more coins for an ad, and continue opens MainActivity.
        requestNewInterstitial();
        requestNewInterstitial2();
       // The game layout is hidden while this screen is shown. Back or continue brings it back.
       QuestionCompleted = findViewById(R.id.questioncompletedlayout);
        QuestionCompleted.setVisibility(View.VISIBLE);
        MainLayout.setVisibility(View.GONE);



        ImageView backlvlvom= findViewById(R.id.backlvlvom);

        Coinslvlcompleted =findViewById(R.id.coinsLvlcom);



        LinearLayout doubleup =findViewById(R.id.doubleup);
        TextView   answerTV =findViewById(R.id.answer);

        // getDrawable(int) resolves the drawable from the app theme.
        doubleup.setBackground(getResources().getDrawable(R.drawable.lightbluebg));

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        doubleup.setAnimation(blinkAnimation);

        // Hidden until the two-second Handler below shows it, so the player sees the answer
        // animate first.
        continue_button.setVisibility(View.GONE);

        // Shows the database answer with its spaces and any "/" prefix intact.
        answerTV.setText(OriginalAnswer);

        lottieAnimationView1.setVisibility(View.VISIBLE);
        lottieAnimationView2.setVisibility(View.VISIBLE);

        //Getting Total Number of Coins from sharedpreferences

        TotalCoins  = preferences.getString("TotalCoins", null);
        // The balance is read and shown before the 10-coin award below, so the completed screen
        // shows the value without it.
        intTotalCoins = Integer.parseInt(TotalCoins);

        Log.i("55555","TotalCoins="+intTotalCoins);

        TotalcoinsText.setText(intTotalCoins+"");
        TotalcoinsText2.setText(intTotalCoins+"");
        Coinslvlcompleted.setText(intTotalCoins+"");
       // The double-up button shows a rewarded ad that adds 10 more coins. A new listener is set
       // each time this screen opens.
       doubleup.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               showRewardedInterStitialDoubleUP();
           }
       });
        //----------------Back Button: go on to the next question -----------------------------------------------
        backlvlvom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored index already points past the solved question, so NextQuestion loads
                // the next question or ends the level.
                NextQuestion();

                correctPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.finish);
                if (correctPlayer!=null && correctPlayer.isPlaying()){
                    correctPlayer.stop();
                }

                QuestionCompleted.setVisibility(View.GONE);
               MainLayout.setVisibility(View.VISIBLE);
            }
        });


            //Getting Total Number of Coins from sharedpreferences

            TotalCoins  = preferences.getString("TotalCoins", null);
            Log.i("55555","TotalCoins="+TotalCoins);
            // Adds the 10-coin award for a correct answer. For example, 200 becomes 210.
            intTotalCoins = Integer.parseInt(TotalCoins);
           // The award is written only when the stored balance is not negative.
           if(intTotalCoins>=0){
                intTotalCoins = (intTotalCoins +10);
                editor.putString("TotalCoins", intTotalCoins+"");
                editor.apply();
            }

            TotalcoinsText.setText(intTotalCoins+"");
            // Fills the slot array with the answer, starting at currentLetter. It is at 0 after
            // the reset in NextQuestion, or wherever the last input left it, and it stops at the
            // last slot.
            for (int i = 0; i < answer.length; i++) {
                char ch = String.valueOf(answer[i]).charAt(0);
                user_submit_answer[currentLetter] = ch;
                if (currentLetter + 1 < answer.length)
                    currentLetter = currentLetter + 1;
                recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, PlayDailyQuizActivity.this);
                answerGridview.setAdapter(recyclerAnswersAdapter);
                recyclerAnswersAdapter.notifyDataSetChanged();
            }


        // b holds a copy of the answer for the list on the completed screen, separate from the
        // slot array.
        char[] b = new char[answer.length];

        for (int i = 0; i < answer.length; i++) {

            char a = String.valueOf(answer[i]).charAt(0);

            b[i]=a;

            user_submit_answer[currentLetter] = a;
            if (currentLetter + 1 < answer.length)
                currentLetter = currentLetter + 1;

            Log.i("44444","******user_submit_answer"+user_submit_answer);
            Log.i("44444","******answer"+answer);
            // Makes the answer adapter slide in each new position as it binds, until the
            // two-second Handler clears the flag.
            GloabalAnimAnswer =1;


            // A new adapter is built each time through the loop, so the last one shows the whole
            // answer.
            recyclerAnswersAdapter = new RecyclerAnswersAdapter(b, PlayDailyQuizActivity.this);
            Correct_Answer_RecyclerView.setAdapter(recyclerAnswersAdapter);
            recyclerAnswersAdapter.notifyDataSetChanged();
        }


        // After two seconds the animations are hidden and the double-up and continue controls are
        // shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GloabalAnimAnswer =0;

                lottieAnimationView1.setVisibility(View.GONE);
                lottieAnimationView2.setVisibility(View.GONE);
                Doubleup_layout.setVisibility(View.VISIBLE);
                continue_button.setVisibility(View.VISIBLE);
            }
        }, 2000);




//----Getting the Selected Level Identifier----

        continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button shrinks and grows back before the next screen opens 500 ms later.
                Animator scaleDown = AnimatorInflater.loadAnimator(PlayDailyQuizActivity.this, R.anim.scale_down2);
                scaleDown.setTarget(continue_button);
                Animator scaleUp = AnimatorInflater.loadAnimator(PlayDailyQuizActivity.this, R.anim.scale_up2);
                scaleUp.setTarget(continue_button);
                AnimatorSet buttonAnim = new AnimatorSet();

                buttonAnim.playSequentially(scaleDown, scaleUp);
                buttonAnim.start();

                // The delay lets the press animation play before MainActivity starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {




                        correctPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.finish);
                        if (correctPlayer!=null && correctPlayer.isPlaying()){
                            correctPlayer.stop();
                        }

                        QuestionCompleted.setVisibility(View.GONE);
                        MainLayout.setVisibility(View.VISIBLE);


                        // Passes the level stored under "IamOnLevel", default 1, as the "code"
                        // extra.
                        int foundLevel = preferences.getInt("IamOnLevel", 1);
                        Log.i("nnnnn","code="+foundLevel);
                        Intent intent = new Intent(PlayDailyQuizActivity.this, MainActivity.class);
                        intent.putExtra("code", foundLevel);
                        startActivity(intent);


                    }
                }, 500);

            }
        });


    }




//Correct Answer Popup  ===================================================================================================
    public void Correct_Dialog(){
        // Shows a correct-answer dialog with the finish sound, the answer text and the current
        // question's image. Its continue button loads the next question and closes the dialog.
        if(preferences.getBoolean("sounds", true)) {
            correctPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.finish);
            correctPlayer.start();
        }

        Dialog dialog = new Dialog(PlayDailyQuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.correct_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);

        ImageView logo=dialog.findViewById(R.id.imageView);
        ImageView correctimage=dialog.findViewById(R.id.correctimage);
        Button continue_button=dialog.findViewById(R.id.continue_button);
        TextView perfect=dialog.findViewById(R.id.perfect);
        TextView   answer =dialog.findViewById(R.id.answer);
        // Capitalizes the first letter of correct_answer, so "cat" becomes "Cat". This throws for
        // an empty answer.
        String first = String.valueOf(correct_answer.charAt(0)).toUpperCase();
        correct_answer = first+correct_answer.subSequence(1, correct_answer.length());
        answer.setText(OriginalAnswer);


        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");
        answer.setTypeface(myCustomFont);
        continue_button.setTypeface(myCustomFont);
        perfect.setTypeface(myCustomFont);
        answer.setTypeface(myCustomFont);

        // Uses the drawable id saved by NextQuestion. For an id of 0 the image stays empty.
        correctimage.setImageResource(Mode3CurrentQuestionImage);

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        logo.setAnimation(blinkAnimation);

        // NextQuestion runs before dismiss, so the next question is already loaded when the dialog
        // closes.
        continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view4) {
                NextQuestion();

                correctPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.finish);
                if (correctPlayer!=null && correctPlayer.isPlaying()){
                    correctPlayer.stop();
                }

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //Vibrate ===================================================================================================
    public void Vibrate(){
        // Vibrates for half a second to mark a wrong answer.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // API 26 and later use a one-shot VibrationEffect at the default amplitude. Older versions
        // use vibrate(long).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }

    }
//Wrong Answer Popup  ===================================================================================================
    public void Wrong_Dialog(){

        // Turns the slots red, plays the wrong sound if sounds are on and vibrates. After 1.5
        // seconds it clears the red flag and calls NextQuestion. The question index was not
        // advanced, so the same question reloads with empty slots and reshuffled tiles.
        AnswerIsWrong =1;

        wrongPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.wrong);
        if(preferences.getBoolean("sounds", true)) {
            wrongPlayer.start();
        }
        // Vibrates even when sounds are off.
        Vibrate();
        Handler handler = new Handler();
        // The reload waits 1.5 seconds, so the red slots and the sound are noticed first.
        handler.postDelayed(new Runnable() {
            public void run() {
                AnswerIsWrong =0;
                NextQuestion();
            }
        }, 1500);

    }






    /**
     * Returns true when an active network is reported as connected or connecting, and false when
     * there is none.
     */
    public boolean isOnline()

    {
        // getActiveNetworkInfo is called twice. If the network drops between the calls, the second
        // call can return null.
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }




 /**
  * Plays the shared scale-down then scale-up press animation on any view, the same one the
  * continue button uses.
  */
 public void  ButtonPressedAnimation(View v){
        Animator scaleDown = AnimatorInflater.loadAnimator(PlayDailyQuizActivity.this, R.anim.scale_down2);
        scaleDown.setTarget(v);
        Animator scaleUp = AnimatorInflater.loadAnimator(PlayDailyQuizActivity.this, R.anim.scale_up2);
        scaleUp.setTarget(v);
        AnimatorSet buttonAnim = new AnimatorSet();

        buttonAnim.playSequentially(scaleDown, scaleUp);
        buttonAnim.start();
    }


    //Adpater ===================================================================================================
    public class AnswersAdapterHolder extends RecyclerView.ViewHolder {

        /**
         * Views of one answer slot: the letter button and its two background layouts.
         */
        Button button;
        LinearLayout border,linearlayoutBack;
        public AnswersAdapterHolder(View v) {
            super(v);
            button = v.findViewById(R.id.choiceItem);
            border=v.findViewById(R.id.border);
            linearlayoutBack=v.findViewById(R.id.linearlayoutback);
        }
    }

    /**
     * Shows one answer slot per char of the array it wraps. It reads the array it was given, so a
     * slot written in place shows after the next rebind. Tapping a filled slot gives its letter
     * back to the tile it came from and clears the slot.
     */
    public class RecyclerAnswersAdapter extends RecyclerView.Adapter<AnswersAdapterHolder> {

        private Context context;
        private LayoutInflater mInflater;
        private char[] answerCharacter;
        /**
         * Highest position animated so far, so scrolling back does not replay the slide-in
         * animation.
         */
        private int lastPosition = -1;

        /**
         * The array is stored by reference, not copied.
         */
        public RecyclerAnswersAdapter(char[] input, Context context) {
            this.answerCharacter = input;
            this.context = context;
            this.mInflater = LayoutInflater.from(context);

        }

        @Override
        public AnswersAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false, so the RecyclerView adds the item view itself.
            final View view = mInflater.inflate(R.layout.choice_answer_item, parent, false);
            return new AnswersAdapterHolder(view);
        }

        //-------Animate List Items-------//

        private void setAnimation(View viewToAnimate, int position) {
            // Each position animates only the first time it binds while GloabalAnimAnswer is 1.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

       @SuppressLint("ResourceAsColor")
       @Override
        public void onBindViewHolder(final AnswersAdapterHolder viewHolder, final int position) {

           // Only during the two-second answer animation on the completed screen.
           if(GloabalAnimAnswer==1) {
               setAnimation(viewHolder.itemView, position);
           }




            for (int i=0;i<spacePosition.size();i++){

                if(spacePosition.get(i)==position) {
                    Log.d("fffffffff","" +String.valueOf(spacePosition.get(i)));
                }


            }



            // Red while a wrong answer is being shown, purple otherwise.
            if(AnswerIsWrong ==1){
                viewHolder.button.setBackground(getResources().getDrawable(R.drawable.button_red));
                viewHolder.linearlayoutBack.setBackground(getResources().getDrawable(R.drawable.button_red));
            }else {
                viewHolder.button.setBackground(getResources().getDrawable(R.drawable.button_purple));
                viewHolder.linearlayoutBack.setBackground(getResources().getDrawable(R.drawable.button_purple));
            }
                // Without padding, a single letter fits the small slot button.
                viewHolder.button.setPadding(0, 0, 0, 0);
                viewHolder.button.setText(String.valueOf(answerCharacter[position]));


                // Each slot gets a listener that captures its position.
                viewHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View view) {

                        // The tapped slot becomes the current one, so the next tile tapped goes
                        // into it.
                        currentLetter=position;


                        // Nothing happens when no tile is recorded for this slot, or when the
                        // record points past the tile list, which marks a letter placed by a
                        // reveal.
                        if(user_selected_choices_positions.size()<=position  ||choicesLetters.size()<=user_selected_choices_positions.get(position)){
                            Log.d("Error","Error****");
                        }else {


                            // Once showAnswer is true, or when the slot is empty, tapping changes
                            // nothing.
                            if (!showAnswer && viewHolder.button.getText().toString().trim().length()>0) {


                                // A slot holding a space is left alone. The comparison with null
                                // is always false.
                                if (String.valueOf(answerCharacter[position]).equals(" ") || String.valueOf(answerCharacter[position]).equals(null)) {

                                } else {
                                    //here we are adding the specified character to the choices list so as same as the original length,and the original position
                                    choicesLetters.set(user_selected_choices_positions.get(position), String.valueOf(answerCharacter[position]));
                                    //getting the character and restroting it to the clicked position/ choice button,
                                    choicesGridview.setAdapter(recyclerChoicesAdapter);
                                    recyclerChoicesAdapter.notifyDataSetChanged();

                                    viewHolder.button.setText("");
                                    //here making te button as a space
                                    currentLetter=position;
                                        // The slot is reset to a space, which the tile handler
                                        // treats as empty.
                                        user_submit_answer[currentLetter] = " ".charAt(0);
                                        recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                        answerGridview.setAdapter(recyclerAnswersAdapter);
                                        recyclerAnswersAdapter.notifyDataSetChanged();

                                        viewHolder.button.setBackgroundColor(R.color.App_B1);


                                // A new click player replaces the old one, which is released to
                                // free its resources.
                                if (clickPlayer != null) {
                                    clickPlayer.release();
                                }
                                clickPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.click_6);
                                if (clickPlayer != null && clickPlayer.isPlaying()) {
                                    clickPlayer.stop();
                                }

                                if(preferences.getBoolean("sounds", true)) {
                                    clickPlayer.start();
                                }
                                }
                            }
                        }
                    }
                });
        }

        /**
         * One item per char, so the slot count equals the answer length.
         */
        @Override
        public int getItemCount() {
            return answerCharacter.length;
        }

    }

    /**
     * Holds the tile button of one grid cell.
     */
    public class ChoicesAdapterHolder extends RecyclerView.ViewHolder {

        Button button;
        public ChoicesAdapterHolder(View v) {
            super(v);
            button = v.findViewById(R.id.choiceItem);
        }
    }
    /**
     * Shows the tile list. A "null" or space entry is a blank cell, and the only one that can
     * shake is the first blank bound after the removeUN purchase. A tap on a letter tile puts it
     * into the current slot, records where it came from, blanks the tile and checks the answer.
     */
    public class RecyclerChoicesAdapter extends RecyclerView.Adapter<ChoicesAdapterHolder> {

        private Context context;
        private LayoutInflater mInflater;
        private List<String> suggestSource;
        private PlayDailyQuizActivity activity;

        /**
         * The list is shared, not copied, so changes to choicesLetters appear on the next rebind.
         */
        public RecyclerChoicesAdapter(List<String> input, Context context, PlayDailyQuizActivity activity) {
            this.suggestSource = input;
            this.context = context;
            this.activity = activity;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public ChoicesAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false, so the grid adds each tile view itself.
            final View view = mInflater.inflate(R.layout.choices_items, parent, false);
            return new ChoicesAdapterHolder(view);
        }


        @Override
        public void onBindViewHolder(final ChoicesAdapterHolder viewHolder, final int position) {
            //here im making the grid empty which holds the null
            if (suggestSource.get(position).equals("null") || suggestSource.get(position).equals(" ")) {
                // Padding is cleared as for letter tiles, so blank cells keep the same size.
                viewHolder.button.setPadding(0, 0, 0, 0);

                // The flag moves from 2 to 5 here, so exactly one blank tile shakes and then turns
                // transparent after 500 ms.
                if(RemoveUnnecassaryLetterOnce ==2){
                    RemoveUnnecassaryLetterOnce=5;

                    JerkAnimation( viewHolder.button);

              // The background stays until the shake ends, so the animation can be seen.
              new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {

                      viewHolder.button.setBackgroundColor(Color.TRANSPARENT);
                  }
              }, 500);



                }else {
                    // Other blank cells turn transparent at once.
                    viewHolder.button.setBackgroundColor(Color.TRANSPARENT);
                }


            } else {
                // A letter tile always sets black text, so a recycled view does not keep another
                // style.
                viewHolder.button.setPadding(0, 0, 0, 0);
                viewHolder.button.setTextColor(getResources().getColor(R.color.App_Black));
                viewHolder.button.setText(suggestSource.get(position));
                Log.i("88888", "currentLetter=" + currentLetter);


                // Blank tiles get no listener in this branch, so tapping a removed tile does
                // nothing unless the recycled view kept an old one.
                viewHolder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Only the value 0 has a branch, so slots fill from left to right.
                        if (FillingDirection ==0) {


                                // A tile is placed only when the current slot is empty and at most
                                // one slot past the recorded ones. With three slots recorded, slot
                                // 3 can take the fourth tile.
                                if(String.valueOf(user_submit_answer[currentLetter]).trim().length()==0 && currentLetter < user_selected_choices_positions.size()+1) {

                                    if (clickPlayer != null) {
                                        clickPlayer.release();
                                    }
                                    clickPlayer = MediaPlayer.create(PlayDailyQuizActivity.this, R.raw.click_5);
                                    if (clickPlayer != null && clickPlayer.isPlaying()) {
                                        clickPlayer.stop();
                                    }
                                    if (preferences.getBoolean("sounds", true)) {
                                        clickPlayer.start();
                                    }
                                    // The tile's first char becomes the slot letter.
                                    char compare = suggestSource.get(position).charAt(0);

                                    Log.i("88888", "compare=" + compare);

                                    // When the slot already has a record, from a tile given back
                                    // earlier, its origin is replaced. Otherwise the new origin is
                                    // appended.
                                    if (currentLetter < user_selected_choices_positions.size()) {
                                        user_selected_choices_positions.set(currentLetter, position);
                                    } else {
                                        user_selected_choices_positions.add(position);
                                    }
                                    Log.i("88888", "-------currentLetter=" + currentLetter);

                                    // The letter is written before currentLetter moves on, so the
                                    // slot tapped last is the one filled.
                                    user_submit_answer[currentLetter] = compare;
                                    // The index stops at the last slot, so a full answer keeps
                                    // currentLetter inside the array.
                                    if (currentLetter + 1 < answer.length)
                                        currentLetter = currentLetter + 1;
                                    Log.i("88888", "-------user_selected_choices_positions=" + user_selected_choices_positions);
                                    // A new answer adapter over the slot array shows the placed
                                    // letter.
                                    recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                    answerGridview.setAdapter(recyclerAnswersAdapter);
                                    recyclerAnswersAdapter.notifyDataSetChanged();

                                    //temporarily removing the item and renew the list
                                    viewHolder.button.setBackgroundColor(Color.TRANSPARENT);
                                    // The used tile becomes "null", so it cannot be tapped twice,
                                    // and its index stays reserved for returning the letter.
                                    choicesLetters.set(position, "null");
                                    // A new adapter rebinds the whole grid, which turns the used
                                    // tile into a blank cell.
                                    recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, context, activity);
                                    choicesGridview.setAdapter(recyclerChoicesAdapter);
                                    recyclerChoicesAdapter.notifyDataSetChanged();

                                    // The score is read before any change for the penalty check
                                    // below.
                                    int total = preferences.getInt("total" + code, 0);
                                    String result = "";
                                    for (int i = 0; i < user_submit_answer.length; i++) {
                                        result += String.valueOf(user_submit_answer[i]);
                                    }
                                    Log.i("44444", "user_submit_answer111=" + user_selected_choices_positions.size());
                                    Log.i("44444", "user_submit_answer=" + user_submit_answer + "      user_submit_answer.length=" + user_submit_answer.length);
                                    // Case is ignored, so tiles made from a lowercase answer match
                                    // it.
                                    if (result.equalsIgnoreCase(correct_answer)) {

                                        PlayLevelFinishMusic();

                                        // Advancing 500 ms later lets the last slot show before
                                        // the completed screen replaces the layout.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                user_submit_answer = new char[correct_answer.length()];
                                                Mode3CurrentQuestion++;
                                                editor.putInt("Mode3CurrentQuestion" + code, Mode3CurrentQuestion);
                                                editor.putInt("total" + code, preferences.getInt("total" + code, 0) + 1);
                                                editor.apply();
                                                Correct_Dialog2();
                                                user_selected_choices_positions =new ArrayList<>();
                                            }
                                        }, 500);


                                    } else {
                                        Log.i("44444", "result.length()=" + result.length() + "      correct_answer.length()=" + correct_answer.length());

                                        // A full but wrong answer restarts the question through
                                        // Wrong_Dialog. Any incomplete wrong state costs one point
                                        // while the score is positive.
                                        if (user_selected_choices_positions.size() == correct_answer.length()) {
                                            Wrong_Dialog();
                                            user_selected_choices_positions =new ArrayList<>();
                                        }
                                        else {
                                            //minus Score when wrong -1(score)
                                            if(total>0) {
                                                editor.putInt("total" + code, preferences.getInt("total" + code, 0) - 1);
                                                editor.apply();
                                                scoreTV.setText(preferences.getInt("total" + code, 0) + "");
                                            }

                                        }
                                    }


                                }else {
                                     // When the current slot is taken, currentLetter moves to the
                                     // number of filled slots, which is the first unfilled
                                     // position when the slots were filled in order.
                                     currentLetter = user_selected_choices_positions.size();

                                    recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                    answerGridview.setAdapter(recyclerAnswersAdapter);
                                    recyclerAnswersAdapter.notifyDataSetChanged();

                                    // If every slot is recorded, the answer is wrong and the
                                    // question restarts. Otherwise a toast asks for a letter.
                                    if (user_selected_choices_positions.size() == correct_answer.length()) {
                                        Wrong_Dialog();
                                        user_selected_choices_positions =new ArrayList<>();
                                    } else  if (currentLetter >=  user_selected_choices_positions.size() + 1)
                                        Toast.makeText(context, "" + getString(R.string.empty_fields), Toast.LENGTH_SHORT).show();
                                    else
                                        Toast.makeText(context, "" + getString(R.string.select_any_letter), Toast.LENGTH_SHORT).show();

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










    // admob  ads
    private void loadRewardedInterstitialAd() {
        // Loads only when no ad is held, so repeated calls from init callbacks and reward handlers
        // do not replace a loaded ad.
        if (rewardedInterstitialAd == null) {
            // The flag is cleared by either callback below.
            isLoadingAds = true;
            AdRequest adRequest = new AdRequest.Builder().build();

            // The ad unit id comes from the rewardedInterstitial string resource.
            RewardedInterstitialAd.load(this, getString(R.string.rewardedInterstitial),
                    adRequest, new RewardedInterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedInterstitialAd ad) {
                            Log.i("22222", "----------------onAdLoaded");
                            // Stored for whichever reward button is pressed next.
                            rewardedInterstitialAd = ad;
                            isLoadingAds = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("22222", "----------------onAdFailedToLoad");
                            // No retry is made here. The next call that finds the field null loads
                            // again.
                            rewardedInterstitialAd = null;
                            isLoadingAds = false;
                        }
                    });
        }
    }

    /**
     * Shows the rewarded ad for one extra spin, or NoAdDialogue when none is loaded. Once shown,
     * dismissed or failed, the field is cleared and a new ad is requested.
     */
    private void showRewardedInterStitial_1() {
        // No ad yet: the player sees NoAdDialogue and no spin is given.
        if (rewardedInterstitialAd == null) {
            Log.d("ContentValues", "The rewarded interstitial ad wasn't ready yet.");
            NoAdDialogue();
            return;
        }

        // The full-screen callback must be attached before show so the dismiss and failure events
        // reach it.
        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("ContentValues", "onAdShowedFullScreenContent");
                        // After the ad appears, paid events are sent to Firebase Analytics with
                        // currency, precision type and value in micros.
                        rewardedInterstitialAd.setOnPaidEventListener(
                                new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(AdValue adValue) {
                                        Bundle params = new Bundle();
                                        params.putString("currency", adValue.getCurrencyCode());
                                        params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                                        params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                                        try {
                                            FirebaseAnalytics.getInstance(PlayDailyQuizActivity.this).logEvent("paid_ad_impressions_rewarded", params);
                                        }
                                        catch (Exception e){
                                            Log.d("events", e.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("ContentValues", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        // Clearing the field stops the same ad object from being shown again, and
                        // a fresh one is requested.
                        rewardedInterstitialAd = null;
                        loadRewardedInterstitialAd();

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A rewarded ad can be shown once, so after dismissal the next reward
                        // needs a new load.
                        rewardedInterstitialAd = null;
                        Log.d("ContentValues", "onAdDismissedFullScreenContent");
                        loadRewardedInterstitialAd();

                    }
                });
        Activity activityContext = PlayDailyQuizActivity.this;
        // The reward listener runs only when the SDK reports that the reward was earned. Closing
        // early gives nothing.
        rewardedInterstitialAd.show(activityContext, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Handle the reward.
                Log.d("ContentValues", "The user earned the reward.");
                // Requests a new ad. The held one has not been cleared yet, so the request is
                // skipped until the dismiss callback clears it.
                loadRewardedInterstitialAd();
                Log.d("TAG", "The user earned the reward.");

                // Adds one to the stored spins. For example, "0" becomes "1", so the wheel can
                // spin again.
                TotalSpins  = preferences.getString("TotalSpins", null);
                Log.i("55555","TotalSpins="+TotalSpins);
                intTotalSpins = Integer.parseInt(TotalSpins);
                // Counts below 0 are left as they are.
                if(intTotalSpins >= 0) {
                    intTotalSpins = (intTotalSpins +1);
                    editor.putString("TotalSpins", intTotalSpins+"");
                    editor.apply();
                }
                // play was bound in LoadSpinLayoutFunction, which onCreate calls, so it is set
                // here.
                play.setText("Spins \n" +intTotalSpins);
                // An amount of 1 makes ReceivedReward show the spin text and icon instead of
                // coins.
                ReceivedReward(1);



            }
        });
    }


    /**
     * Shows the rewarded ad from the reveal dialog and adds 50 coins when the reward is earned, or
     * shows NoAdDialogue when no ad is loaded.
     */
    private void showRewardedInterStitial_2() {
        if (rewardedInterstitialAd == null) {
            Log.d("ContentValues", "The rewarded interstitial ad wasn't ready yet.");
            NoAdDialogue();
            return;
        }

        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("ContentValues", "onAdShowedFullScreenContent");
                        rewardedInterstitialAd.setOnPaidEventListener(
                                new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(AdValue adValue) {
                                        Bundle params = new Bundle();
                                        params.putString("currency", adValue.getCurrencyCode());
                                        params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                                        params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                                        try {
                                            FirebaseAnalytics.getInstance(PlayDailyQuizActivity.this).logEvent("paid_ad_impressions_rewarded", params);
                                        }
                                        catch (Exception e){
                                            Log.d("events", e.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("ContentValues", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        rewardedInterstitialAd = null;
                        loadRewardedInterstitialAd();

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedInterstitialAd = null;
                        Log.d("ContentValues", "onAdDismissedFullScreenContent");
                        loadRewardedInterstitialAd();
                    }
                });
        Activity activityContext = PlayDailyQuizActivity.this;
        rewardedInterstitialAd.show(activityContext, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Handle the reward.
                loadRewardedInterstitialAd();
                Log.d("TAG", "The user earned the reward.");
                // The popup opens before the balance is updated. Both happen in the same callback,
                // so the labels change right behind it.
                ReceivedReward(50);

                Log.i("66666","666666666");
                // TotalCoins was filled in onCreate, so this seeding applies only if that never
                // happened.
                if(TotalCoins==null){
                    editor.putString("TotalCoins", "200");
                    editor.apply();
                }

                // For example, 120 stored coins become 170.
                TotalCoins  = preferences.getString("TotalCoins", null);
                intTotalCoins = Integer.parseInt(TotalCoins);
                intTotalCoins = (intTotalCoins +50);
                // The new balance is written only when it is positive.
                if(intTotalCoins>0) {
                    editor.putString("TotalCoins", intTotalCoins+"");
                    editor.apply();
                }
                Log.i("55555","TotalCoins="+intTotalCoins);
                TotalcoinsText.setText(intTotalCoins+"");
                TotalcoinsText2.setText(intTotalCoins+"");
                Coinslvlcompleted.setText(intTotalCoins+"");


            }


        });


    }



    /**
     * Shows the rewarded ad for the whole answer, or NoAdDialogue when none is loaded. When the
     * reward is earned it fills every slot, plays the success sound and after two seconds advances
     * the question.
     */
    private void showRewardedInterStitial_3() {
        if (rewardedInterstitialAd == null) {
            Log.d("ContentValues", "The rewarded interstitial ad wasn't ready yet.");
            NoAdDialogue();
            return;
        }

        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("ContentValues", "onAdShowedFullScreenContent");
                        rewardedInterstitialAd.setOnPaidEventListener(
                                new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(AdValue adValue) {
                                        Bundle params = new Bundle();
                                        params.putString("currency", adValue.getCurrencyCode());
                                        params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                                        params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                                        try {
                                            FirebaseAnalytics.getInstance(PlayDailyQuizActivity.this).logEvent("paid_ad_impressions_rewarded", params);
                                        }
                                        catch (Exception e){
                                            Log.d("events", e.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("ContentValues", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        rewardedInterstitialAd = null;
                        loadRewardedInterstitialAd();

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedInterstitialAd = null;
                        Log.d("ContentValues", "onAdDismissedFullScreenContent");
                        loadRewardedInterstitialAd();
                    }
                });
        Activity activityContext = PlayDailyQuizActivity.this;
        // The answer is filled only inside the reward listener, so closing the ad early leaves the
        // question as it was.
        rewardedInterstitialAd.show(activityContext, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Handle the reward.
                loadRewardedInterstitialAd();
                Log.d("TAG", "The user earned the reward.");


                // The slot array is replaced with the correct letters. Tiles already placed stay
                // blank in the grid until the next question.
                user_submit_answer = new char[answer.length];
                for (int i = 0; i < answer.length; i++) {
                    char ch = String.valueOf(answer[i]).charAt(0);
                    user_submit_answer[i] = ch;
                    if (currentLetter + 1 < answer.length)
                        currentLetter = currentLetter + 1;
                    recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, PlayDailyQuizActivity.this);
                    answerGridview.setAdapter(recyclerAnswersAdapter);
                    recyclerAnswersAdapter.notifyDataSetChanged();

                }
                PlayLevelFinishMusic();

                // The check waits two seconds, so the filled slots and the sound come before the
                // completed screen.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        String result = "";
                        for (int i = 0; i < user_submit_answer.length; i++) {
                            result += String.valueOf(user_submit_answer[i]);
                        }

                        // Only a match advances the question. This callback has no wrong-answer
                        // branch.
                        if (result.equalsIgnoreCase(correct_answer)) {
                            user_submit_answer = new char[correct_answer.length()];
                            Mode3CurrentQuestion++;
                            editor.putInt("Mode3CurrentQuestion" + code, Mode3CurrentQuestion);
                            editor.putInt("total" + code, preferences.getInt("total" + code, 0) + 1);
                            editor.apply();
                            Correct_Dialog2();
                        }

                    }
                }, 2000);

            }


        });


    }


    /**
     * Shows the rewarded ad from the completed screen and adds 10 coins when the reward is earned,
     * or shows NoAdDialogue when no ad is loaded.
     */
    private void showRewardedInterStitialDoubleUP() {
        if (rewardedInterstitialAd == null) {
            Log.d("ContentValues", "The rewarded interstitial ad wasn't ready yet.");
            NoAdDialogue();
            return;
        }

        rewardedInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        Log.d("ContentValues", "onAdShowedFullScreenContent");
                        rewardedInterstitialAd.setOnPaidEventListener(
                                new OnPaidEventListener() {
                                    @Override
                                    public void onPaidEvent(AdValue adValue) {
                                        Bundle params = new Bundle();
                                        params.putString("currency", adValue.getCurrencyCode());
                                        params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                                        params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                                        try {
                                            FirebaseAnalytics.getInstance(PlayDailyQuizActivity.this).logEvent("paid_ad_impressions_rewarded", params);
                                        }
                                        catch (Exception e){
                                            Log.d("events", e.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("ContentValues", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                        rewardedInterstitialAd = null;
                        loadRewardedInterstitialAd();

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        rewardedInterstitialAd = null;
                        Log.d("ContentValues", "onAdDismissedFullScreenContent");
                        loadRewardedInterstitialAd();
                    }
                });
        Activity activityContext = PlayDailyQuizActivity.this;
        // The bonus comes only from the reward listener, so closing the ad early gives nothing.
        rewardedInterstitialAd.show(activityContext, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                // Handle the reward.
                Log.d("ContentValues", "The user earned the reward.");
                loadRewardedInterstitialAd();

                // The same seeding guard as the other coin rewards, in case the cached balance was
                // never read.
                if(TotalCoins==null){
                    editor.putString("TotalCoins", "200");
                    editor.apply();
                }

                TotalCoins  = preferences.getString("TotalCoins", null);
                intTotalCoins = Integer.parseInt(TotalCoins);
                // For example, 210 coins become 220.
                intTotalCoins = (intTotalCoins +10);
                if(intTotalCoins>=0){
                    editor.putString("TotalCoins", intTotalCoins+"");
                    editor.apply();
                }
                Log.i("55555","TotalCoins="+intTotalCoins);
                TotalcoinsText.setText(intTotalCoins+"");
                TotalcoinsText2.setText(intTotalCoins+"");
                Coinslvlcompleted.setText(intTotalCoins+"");

                // Shows a popup for 10 coins, matching the amount just added.
                ReceivedReward(10);
            }
        });
    }

    //-------------admob-------------
    private void requestNewInterstitial() {
        // Loads the first interstitial unit. Once it is shown, dismissed or fails to show, a new
        // one is requested. A failed load does not retry until this method is called again, as
        // Correct_Dialog2 does.
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        // The unit id comes from admob_interstitial_unit_id_1.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id_1), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Each new load replaces any earlier ad held in this field.
                        mInterstitialAd = interstitialAd;

                        Log.i("ContentValues", "onAdLoaded");

                        // The callback is attached as soon as the ad loads, so every later show
                        // reports back here.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");

                                // A fresh ad is requested so the next turn of NextQuestion may
                                // have one ready.
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("TAG", "The ad was shown.");
                                // Requesting again as soon as the ad shows can replace the field
                                // with a new ad while this one is still on screen.
                                requestNewInterstitial();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        // The field is cleared, so showInterstitial does nothing until a later
                        // load succeeds.
                        mInterstitialAd = null;

                    }
                });
    }



    /**
     * The same load-and-reload cycle as requestNewInterstitial, but for the second unit and the
     * mInterstitialAd2 field. NextQuestion alternates between the two.
     */
    private void requestNewInterstitial2() {
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        // The unit id comes from admob_interstitial_unit_id_2.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id_2), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd2 = interstitialAd;

                        Log.i("ContentValues", "onAdLoaded");

                        mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                mInterstitialAd2 = null;
                                Log.d("TAG", "The ad was dismissed.");

                                requestNewInterstitial2();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {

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
     * Shows the first interstitial if one is loaded and logs its paid events to Firebase
     * Analytics. Without a loaded ad it does nothing.
     */
    public void showInterstitial() {
        Log.d("testets", "--");

        // A null field means the ad is not loaded yet or was used up, and no ad shows.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(PlayDailyQuizActivity.this);
            // The paid listener is set right after show, and paid events for this impression are
            // logged under "paid_ad_impressions_interstitial".
            mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    Bundle params = new Bundle();
                    params.putString("currency", adValue.getCurrencyCode());
                    params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                    params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                    try {
                        FirebaseAnalytics.getInstance(PlayDailyQuizActivity.this).logEvent("paid_ad_impressions_interstitial", params);
                    }
                    catch (Exception e){
                        Log.d("events", e.getMessage());
                    }
                }
            });
        }

    }

    /**
     * The same as showInterstitial, but for the second interstitial.
     */
    public void showInterstitial2() {
        Log.d("testets", "--");

        if (mInterstitialAd2 != null) {
            mInterstitialAd2.show(PlayDailyQuizActivity.this);
            mInterstitialAd2.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    Bundle params = new Bundle();
                    params.putString("currency", adValue.getCurrencyCode());
                    params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                    params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                    try {
                        FirebaseAnalytics.getInstance(PlayDailyQuizActivity.this).logEvent("paid_ad_impressions_interstitial", params);
                    }
                    catch (Exception e){
                        Log.d("events", e.getMessage());
                    }
                }
            });
        }

    }



    //======================This is the Received Reward Popup ========

    public  void ReceivedReward(int rewardAmount){
        // Shows a cancelable popup for a reward. The amount is shown as coins, except that 1 is
        // shown as one spin with the wheel icon, so a one-coin reward cannot be shown as coins.
        Log.i("66666","666666666");

        // Each call makes a new dialog, so two rewards in a row stack two popups.
        Dialog dialog = new Dialog(PlayDailyQuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.first_reward);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();

        LinearLayout back_button =dialog.findViewById(R.id.back_button);

        TextView rewardtext =dialog.findViewById(R.id.rewardtext);
        ImageView rewardimage =dialog.findViewById(R.id.rewardimage);

        // The coin text and image are set first. For an amount of 1 the branch below overwrites
        // them.
        rewardtext.setText("You got "+rewardAmount+" Coins ");
        rewardimage.setImageResource(R.drawable.coin_eighty2);

        // The spin reward passes 1, so the value alone decides between the spin and coin text.
        if(rewardAmount==1){
            rewardtext.setText("You got "+"1"+" Spin ");
            rewardimage.setImageResource(R.drawable.spin_wheel);

        }

        // The back button only dismisses. The dismiss listener does nothing.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface arg0) {
            }
        });

    }






//When Shaking Buttons and images
    public void JerkAnimation(View v){

        // Plays the animation_test view animation once on the given view. It is used for the blank
        // tile after a paid removal.
        Animation anim;
        anim = AnimationUtils.loadAnimation(this,R.anim.animation_test);
        v.startAnimation(anim);
    }


    /**
     * Tells the player that no rewarded ad is ready. Its close image dismisses it, and back or
     * outside taps close it too.
     */
    public void NoAdDialogue() {

        Log.i("88888","NoAdDialogue");
        Dialog dialog = new Dialog(PlayDailyQuizActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses the adnotready layout. Its imageView serves as the close button.
        dialog.setContentView(R.layout.adnotready);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();


        ImageView cancel = dialog.findViewById(R.id.imageView);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });



    }

    /**
     * Picks a random wheel segment index among the current data. With the eight segments, each
     * index from 0 to 7 is equally likely, so "500" comes up as often as "5".
     */
    private int getRandomIndex() {
        // nextInt(size) yields 0 to size - 1, so any item, the last one ("50") too, can be chosen.
        return new Random().nextInt(data.size()) + 0;
    }

    /**
     * Returns 15 to 24, since nextInt(10) gives 0 to 9 before 15 is added.
     */
    private int getRandomRound() {
        return new Random().nextInt(10) + 15;
    }

    /**
     * Marks the activity as ready for a review prompt whenever it is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // The flag is static, so it stays true after this activity is destroyed.
        readyForReview = true;
    }



}
