package quizapp.guesstheemojisapp.guesstheword.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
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
import android.graphics.drawable.Drawable;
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
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.TempStaticClass;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsManagerM;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsUtils;
import quizapp.guesstheemojisapp.guesstheword.databases.DatabaseHelper;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;
import quizapp.guesstheemojisapp.guesstheword.localNotification.AlarmReceiver;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * Implements View.OnClickListener so a single onClick switches on the tapped view id; onCreate
 * registers it on the ask, reset, skip and done buttons, and only when the level has at least one
 * question.
 */
public class MainActivity extends Activity implements View.OnClickListener {
    String[] alphabet_character;
    TextView questionNumberTV, scoreTV, questionTV, LevelNumberTV;
    ImageView questionImage;

    //Variables
    DisplayMetrics dm;
    Dialog dialog;
    RecyclerView answerGridview;
    RecyclerView choicesGridview;
    RecyclerView Correct_Answer_RecyclerView;
    /**
     * These adapters are mostly replaced with new instances on each change rather than updated in
     * place, so each field holds whichever adapter was attached last.
     */
    RecyclerAnswersAdapter recyclerAnswersAdapter;
    RecyclerAnswersAdapter2 recyclerAnswersAdapter2;
    RecyclerChoicesAdapter recyclerChoicesAdapter;

    TextView TextTotalSpins, TotalcoinsText, TotalcoinsText2;
    /**
     * CurrentQuestion is the zero-based index into questionList, answersList and imageList. It is
     * mirrored in the preference "CurrentQuestion"+code, and NextQuestion re-reads it from there,
     * so every change to the field is written to that preference as well.
     */
    int CurrentQuestion, CurrentQuestionImage;
    DatabaseHelper mDBHelper;

    /**
     * Three lists filled for the level in onCreate and read at the same index, so entry i of each
     * belongs to question i.
     */
    List<String> questionList;
    List<String> answersList;
    List<String> imageList;
    /**
     * OriginalAnswer keeps the answer exactly as stored and is what the completed panel shows.
     * AnswerText is a working copy. correct_answer is the comparison target, with spaces removed
     * and everything up to the last '/' dropped.
     */
    String correct_answer, OriginalAnswer, AnswerText;
    /**
     * Each player is replaced when a sound is needed; onBackPressed and NextQuestion stop
     * whichever one is still playing.
     */
    MediaPlayer correctPlayer, wrongPlayer, finishPlayer, clickPlayer;
    Button doneButton, play;
    ImageView askButton;
    ImageButton skipButton;
    ImageView resetButton;
    /**
     * While showAnswer is true, slot taps don't give letters back to tiles.
     * Get_Free_Coins_dialogue sets it, and NextQuestion clears it together with skipPressed.
     */
    Boolean showAnswer, skipPressed;
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    /**
     * code is the level number from the intent extra. It stays 0 when no extras arrive, and it is
     * appended to the per-level preference keys such as "total"+code and "CurrentQuestion"+code.
     */
    int code;
    /**
     * choicesLetters has one entry per tile. A used or removed tile holds the text "null", and the
     * tile's index is what user_selected_choices_positions records for the slot that tile filled.
     */
    public List<String> choicesLetters = new ArrayList<String>();
    /**
     * DeleteList receives seven vowels on each NextQuestion. UnNecassaryLettersRemoval matches
     * tiles against its entries, taken from the start of the list.
     */
    public List<String> DeleteList = new ArrayList<String>();
    public List<String> All_alphabets = new ArrayList<String>();

    /**
     * Entry i holds the index of the tile that filled answer slot i, so the list size counts the
     * slots that have a record. The value choicesLetters.size(), one past the last tile, marks a
     * letter placed by Reveal_One_Letter; a slot tap can't return such a letter because no tile
     * sits at that index.
     */
    public List<Integer> user_selected_choices_positions = new ArrayList<Integer>();
    /**
     * One char per answer slot for the current question. A fresh array holds the zero char in
     * every slot, and the tile handler treats both that char and a space as empty, because
     * String.trim removes them.
     */
    public static char[] user_submit_answer;
    /**
     * For each space in the stored answer, the slot index of the letter just before it;
     * NextQuestion works an example.
     */
    public List<Integer> spacePosition = new ArrayList<Integer>();
    /**
     * currentLetter is the slot the next tile or revealed letter goes into. Tile taps, slot taps
     * and reveals move it, and each advance is capped so it stops on the last slot.
     */
    static int currentLetter;
    static int showed_ad_question;
    /**
     * answer is correct_answer split into chars; its length sets the number of slots.
     */
    public char[] answer;
    TextView Coinslvlcompleted;
    LinearLayout layout;
    LinearLayout MainLayout, SpinLayout, BacktoMain, ToolTip, Doubleup_layout, FirstRewardLinear;
    RelativeLayout AdsRelativelayout, GiftLayout, Top_relative1, bgadlayout1, bgadlayout;
    ImageView spinButton, Gift, TapToOpen;
    RelativeLayout QuestionCompleted;
    CardView CardImage;
    ShimmerFrameLayout mShimmerViewContainer;
    TextView continue_button;
    LottieAnimationView lottieAnimationView1, lottieAnimationView2;
    /**
     * The wheel slices. LuckyRoundItemSelected reads the payout from data.get(index).topText, so
     * the label a slice shows and the coins it pays come from the same entry.
     */
    LuckyWheelView luckyWheelView;
    List<LuckyItem> data = new ArrayList<>();
    /**
     * Goes true when a spin starts and false when a slice is selected; the play button and
     * onBackPressed refuse to act while it is true.
     */
    Boolean isWheelSpinning = false;
    /**
     * When GloabalAnimAnswer is 1, both answer adapters slide each newly bound slot in;
     * Correct_Dialog2 sets it and clears it after 2500 ms. The reset button sets isResetPressed to
     * 1 so the next NextQuestion skips logging a question start.
     */
    int GloabalAnimAnswer = 0, intTotalCoins, intTotalSpins, isResetPressed = 0;
    /**
     * TotalCoins and TotalSpins cache the preference strings. Most handlers re-read them before
     * parsing, and intTotalCoins and intTotalSpins hold the parsed value while it is being
     * changed.
     */
    String TotalCoins, TotalSpins;
    Animation blinkAnimation;
    /**
     * 0 means the removal hint is still available for this question. 2 means it was just bought,
     * so the next blank tile bound plays the shake. 5 means that shake has already played.
     * NextQuestion resets it to 0.
     */
    int RemoveUnnecassaryLetterOnce = 0;
    /**
     * Single-letter reveals bought for the current question. The test RevealsOneLetter <= 2 passes
     * for 0, 1 and 2, so three reveals are allowed per question.
     */
    int RevealsOneLetter = 0;
    /**
     * Set to 1 for the 1500 ms after a wrong full answer; answer slots bound during that time get
     * the red background.
     */
    int AnswerIsWrong = 0;
    /**
     * Set to 1 while the question completed panel is up. Most buttons and the slot and tile taps
     * check for 0 first, and NextQuestion or the continue button set it back to 0.
     */
    int AllowButtonsClick = 0;
    /**
     * Only the value 0 has a branch in the tile tap handler, so no other value lets a tile fill a
     * slot.
     */
    int FillingDirection = 0;
    /**
     * isLoadingAds is true while a rewarded interstitial load is in flight.
     */
    boolean isLoadingAds, isLoading;

    //firebase
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * One rewarded interstitial serves the four rewarded show methods; each of them clears it
     * after it shows or fails and then loads a replacement.
     */
    private RewardedInterstitialAd rewardedInterstitialAd;
    private RewardedAd rewardedAd;
    private ReviewManager reviewManager;
    /**
     * Set true in onStop. It is static, so it stays set for the rest of the process once any
     * MainActivity stops.
     */
    public static boolean readyForReview;
    /**
     * Screen width and height in dp, computed in onCreate.
     */
    float screenWidth, screenHeight;
    /**
     * Broadcast PendingIntent for AlarmReceiver, built in onCreate before scheduleNotification
     * uses it for the morning alarm.
     */
    private PendingIntent pendingIntent;

    FrameLayout adLayoutview, adLayoutview1;
    /**
     * Interstitials from two separate ad units. NextQuestion and the finish dialog's dismissal
     * show them in turn, and each reloads after it is dismissed or fails to show.
     */
    InterstitialAd mInterstitialAd, mInterstitialAd2;

    /**
     * Sets two daily repeating alarms: 09:15 for the AlarmReceiver broadcast and 20:30 for an
     * activity intent. Each alarm first fires today if that time is still ahead, otherwise
     * tomorrow.
     */
    public void scheduleNotification() {
        Log.i("nnnn", "schedule Notification Called");
        // calendar is today at 09:15:00 in the device time zone and calendar2 is now; comparing
        // their millisecond values decides whether today's slot has passed.
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        calendar.set(Calendar.MINUTE, 15);
        calendar.set(Calendar.SECOND, 0);
        long alarmTime = calendar.getTimeInMillis();
        long now = calendar2.getTimeInMillis();
        // AlarmManager replaces any alarm already set with an equal PendingIntent, so each
        // onCreate reschedules these two alarms instead of adding more.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // At 08:00 the alarm time is still ahead, so the first trigger is today at 09:15. At 10:00
        // it has passed, so one day is added and the first trigger is tomorrow at 09:15. Both then
        // repeat every INTERVAL_DAY. RTC_WAKEUP wakes the device for the trigger; RTC in the other
        // branch waits until the device is next awake.
        if (alarmTime >= now) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }

        // The evening alarm uses the same today-or-tomorrow rule with 20:30:00. It fires an
        // activity PendingIntent for the DISPLAY_NOTIFICATION action with request code 101, not
        // the broadcast.
        Calendar calendar3 = Calendar.getInstance();
        Calendar calendar4 = Calendar.getInstance();
        calendar3.set(Calendar.HOUR_OF_DAY, 20);
        calendar3.set(Calendar.MINUTE, 30);
        calendar3.set(Calendar.SECOND, 0);
        long alarmTime2 = calendar3.getTimeInMillis();
        long now2 = calendar4.getTimeInMillis();
        if (alarmTime2 >= now2) {
            Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
            notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);
            PendingIntent pendingIntent = null;
            // From API 31 every PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
            // used there. Older releases add FLAG_UPDATE_CURRENT; the implicit intent stays
            // immutable there too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 101, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 101, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar3.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            // The same intent is built again in this branch; only the first trigger day differs.
            Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");
            notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);
            PendingIntent pendingIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 101, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 101, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }
            // Once 20:30 has passed, the first trigger moves to that time tomorrow.
            calendar3.add(Calendar.DAY_OF_MONTH, 1);
            alarmManager.setRepeating(AlarmManager.RTC, calendar3.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }

    }

    /**
     * Returns the characters of mName in random order. Each pass draws one index from the
     * shrinking list, appends that character and removes it, so every character is used exactly
     * once. For "abc" the draws come from lists of 3, 2 and 1 entries. An empty string gives an
     * empty result.
     */
    private String randomKeys(String mName) {
        //拆分字符串 并打乱剩下的字符
        ArrayList<String> nameArray = arrayListCharacter(mName);
        // nameLen is fixed before the loop, so the number of draws equals the original length even
        // as the list shrinks.
        int nameLen = nameArray.size();
        int i;

        StringBuilder keys = new StringBuilder();
        for (i = 0; i < nameLen; i++) {
            int random = new Random().nextInt(nameArray.size());
            keys.append(nameArray.get(random));
            nameArray.remove(random);
        }

        return keys.toString();

    }

    /**
     * Splits a string into one-character strings, one per Java char, in order: "ab" gives ["a",
     * "b"]. A character outside the Basic Multilingual Plane becomes two entries, one per
     * surrogate.
     */
    private ArrayList<String> arrayListCharacter(String mName) {
        ArrayList<String> nameArray = new ArrayList<>();
        for (char c : mName.toCharArray()) {
            nameArray.add(String.valueOf(c));
        }

        return nameArray;
    }

    /**
     * Maps a language code to a tile alphabet. default shares the "en" body, so any code not
     * listed returns the English set. A null code throws NullPointerException, as any switch on a
     * String does.
     */
    public static String getAlphabet(String languageCode) {
        switch (languageCode) {
            default:
            case "en":
                return ALPHABET_EN;
            case "ar":
                return ALPHABET_AR;
            case "hi":
                return ALPHABET_HI;
            case "ru":
                return ALPHABET_RU;
        }
    }

    /**
     * ALPHABET_EN contains each of the 26 uppercase Latin letters once; getAlphabet returns one of
     * these four constants.
     */
    private final static String ALPHABET_EN = "AZERTYUIOPQSDFGHJKLMWXCVBN";
    private final static String ALPHABET_AR = "ضصثقفغعهخحجدطكمنتالبيسشئءؤرلاىةوزظ";
    private final static String ALPHABET_HI = "डजदगहबटचतकरपयसलवनम";
    private final static String ALPHABET_RU = "йцёукенгшщзхъэждлорпавыфячсмитьбю";

    /**
     * Results of get_keys: keys is the shuffled full tile string, and falseKeys is the random
     * padding letters alone.
     */
    private String keys, falseKeys;

    /**
     * Builds a tile string from mName. Spaces are dropped, random letters from ALPHABET_AR pad the
     * name, and randomKeys shuffles the whole string. A name of up to 16 letters pads to 16 and a
     * longer one pads to 24: 5 letters get 11 random ones and 20 letters get 4. Beyond 24 letters
     * the pad count is negative, so the loop adds none.
     */
    private void get_keys(String mName) {
        StringBuilder keys = new StringBuilder();
        //随机组合键盘字母
        ArrayList<String> alphabets = arrayListCharacter(getAlphabet("ar"));
        //去除字符串中的空格
        String str = mName.replace(" ", "");
        //拆分字符串
        ArrayList<String> nameArray1 = arrayListCharacter(str);
        String fullString;
        if (nameArray1.size() > 16) {
            //剩余的长度 需要随机生成的字母个数
            int i = 24 - nameArray1.size();
            //随机字母拼成字符串
            for (int k = 0; k < i; k++) {
                // Letters are drawn with replacement, so the padding can repeat a letter,
                // including one already in the name.
                int random = new Random().nextInt(alphabets.size());
                keys.append(alphabets.get(random));

            }
            fullString = str + keys;
        } else {
            int i = 16 - nameArray1.size();
            //随机字母拼成字符串
            for (int k = 0; k < i; k++) {
                int random = new Random().nextInt(alphabets.size());
                keys.append(alphabets.get(random));

            }
            fullString = str + keys;
        }

        // The local StringBuilder named keys shadows the field and holds only the padding. So
        // this.keys gets the shuffled full string, and falseKeys gets the padding in draw order.
        this.keys = randomKeys(fullString);
        falseKeys = keys.toString();

        Log.i("55555", "mName=" + mName);
        for (char c : mName.toCharArray()) {
            String s = String.valueOf(c);
            if (s.equals(" ")) {

            }
            Log.i("55555", "character=" + s);
        }

        for (char c : this.keys.toCharArray()) {

        }

        for (char c : falseKeys.toCharArray()) {
        }
    }

    /**
     * Re-reads TotalCoins every time the activity resumes, so the header shows the stored count
     * after coming back from another screen such as InAppPurchasesActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TotalCoins = preferences.getString("TotalCoins", null);
        TotalcoinsText.setText("" + TotalCoins);
    }

    /**
     * Sets up alarms and preferences, copies the database, loads the level and wires the views
     * before the first NextQuestion. Everything after the copy runs only when copyDatabase returns
     * true.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The broadcast PendingIntent must be assigned before scheduleNotification, which passes
        // this field for the 09:15 alarm. From API 31 a mutability flag is required, so
        // FLAG_IMMUTABLE is used there; older releases use FLAG_UPDATE_CURRENT.
        Intent intent = new Intent(this, AlarmReceiver.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        scheduleNotification();
        // preferences and editor are first assigned here, after scheduleNotification, which
        // doesn't touch them; every later step depends on them.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        wrongPlayer = MediaPlayer.create(this, R.raw.wrong);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        dm = getResources().getDisplayMetrics();
        // Pixels divided by density give dp: 1080 px at density 3.0 is 360 dp.
        screenWidth = dm.widthPixels / dm.density;
        screenHeight = dm.heightPixels / dm.density;


        // The helper is opened and closed once before the copy. copyDatabase then writes the
        // bundled data.sqlite to DatabaseHelper.DBLOCATION on every onCreate, replacing any file
        // at that path.
        mDBHelper = new DatabaseHelper(this);
        File dbFile = getApplicationContext().getDatabasePath("data.sqlite");
        mDBHelper.getReadableDatabase();
        mDBHelper.close();
        // All remaining setup sits inside this branch. If the copy throws, the layout stays as
        // inflated, with no listeners, lists or question.
        if (copyDatabase(this)) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing "code" extra makes getInt return 0, and starting without any extras
                // leaves code at its default of 0.
                code = extras.getInt("code");
                Log.i("55555", "code=" + code);
            }

            AdsRelativelayout = findViewById(R.id.top_relative);
            bgadlayout = findViewById(R.id.ads_relative);
            adLayoutview = findViewById(R.id.banner_adsview);
            // Banners load only when the remove-ads flag is false and a network is up; the same
            // flag later decides whether interstitials show.
            Boolean Adpref = AppPreference.getInstance(this).getBoolean(PrefKey.RemoveAdsPrefs, false);
            Log.i("88888", "Show Ad=" + Adpref);
            if (!Adpref) {
                if (AdsUtils.isNetworkAvailabel(this)) {
                    AdsManagerM.getInstance().loadadmobbannerAdSimple(this, adLayoutview, bgadlayout, AdsRelativelayout);
                }

            }

            Top_relative1 = findViewById(R.id.top_relative1);
            bgadlayout1 = findViewById(R.id.ads_relative1);
            adLayoutview1 = findViewById(R.id.banner_adsview1);
            if (!Adpref) {
                if (AdsUtils.isNetworkAvailabel(getApplicationContext())) {
                    AdsManagerM.loadadmobbannerAdBIG(this, adLayoutview1, bgadlayout1);
                }

            }

            //Load the interstitial ads
            requestNewInterstitial();
            // Together with the call above, this loads both interstitial units now, so the first
            // alternation in NextQuestion or the finish dialog can find one ready. A unit that
            // isn't loaded is skipped without any message.
            requestNewInterstitial2();

            // All three lists come from the database for this level and are indexed together by
            // CurrentQuestion.
            questionList = mDBHelper.getQuestions(code);
            answersList = mDBHelper.getAnswers(code);
            imageList = mDBHelper.getImages(code);

            Log.i("77777", "CODE=" + code);
            alphabet_character = getResources().getStringArray(R.array.alphabet);
            MainLayout = findViewById(R.id.mainLayout);
            SpinLayout = findViewById(R.id.spinLayout);
            BacktoMain = findViewById(R.id.backtomain);
            spinButton = findViewById(R.id.spinButton);
            QuestionCompleted = findViewById(R.id.questioncompletedlayout);
            // Only the question screen starts visible. The spin screen and the completed panel
            // stay hidden until their buttons or a solved question show them.
            MainLayout.setVisibility(View.VISIBLE);
            SpinLayout.setVisibility(View.GONE);
            QuestionCompleted.setVisibility(View.GONE);
            Doubleup_layout = findViewById(R.id.doubleup_layout);

            GiftLayout = findViewById(R.id.giftLayout);
            Gift = findViewById(R.id.gift);
            GiftLayout.setVisibility(View.GONE);
            TapToOpen = findViewById(R.id.Taptoopen);
            ToolTip = findViewById(R.id.Tooltip);
            TapToOpen.setVisibility(View.VISIBLE);
            ToolTip.setVisibility(View.GONE);


            continue_button = findViewById(R.id.continue_button);
            Coinslvlcompleted = findViewById(R.id.coinsLvlcom);
            lottieAnimationView1 = findViewById(R.id.lottie1);
            lottieAnimationView2 = findViewById(R.id.lottie2);

            BacktoMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            spinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the spin screen is refused while the completed panel blocks buttons.
                    // LoadSpinLayoutFunction runs again on every open, rebuilding the wheel and
                    // its listeners.
                    if (AllowButtonsClick == 0) {
                        MainLayout.setVisibility(View.GONE);
                        SpinLayout.setVisibility(View.VISIBLE);
                        LoadSpinLayoutFunction();
                    }

                }
            });

            // Tapping the gift panel outside the box hides it and goes straight to
            // Finish_Level_Dialog, without the 20-coin bonus the box pays.
            GiftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GiftLayout.setVisibility(View.GONE);
                    Finish_Level_Dialog();

                }
            });
            // This local blinkAnimation shadows the field; the box click below reuses it for the
            // tooltip.
            Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

            Gift.setAnimation(blinkAnimation);
            Gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Gift.setOnClickListener(null); // one tap opens it: a second tap would pay 20 more
                    Gift.clearAnimation();
                    Gift.setImageResource(R.drawable.box_open);
                    TapToOpen.setVisibility(View.GONE);
                    ToolTip.setVisibility(View.VISIBLE);
                    ToolTip.setAnimation(blinkAnimation);


                    // Adds 20 to the stored coin string, so "200" becomes "220". parseInt needs
                    // TotalCoins to be set, and the seeding further down in onCreate does that
                    // before any tap can arrive.
                    int Coins = 0;
                    TotalCoins = preferences.getString("TotalCoins", null);
                    Coins = Integer.parseInt(TotalCoins);
                    Coins = Coins + 20;
                    editor.putString("TotalCoins", "" + Coins);
                    editor.apply();

                    TotalCoins = preferences.getString("TotalCoins", null);
                    TotalcoinsText.setText("" + TotalCoins);
                    TotalcoinsText.setText("" + TotalCoins);
                    // The open box and tooltip stay up for 1800 ms; then the panel hides and the
                    // level finish dialog opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GiftLayout.setVisibility(View.GONE);
                            Finish_Level_Dialog();

                        }
                    }, 1800);

                }
            });


            // Read here only for the log; each sound re-reads "sounds" just before it plays.
            Boolean SoundSettings = preferences.getBoolean("sounds", true);

            Log.i("ddddd", "sounds=  " + SoundSettings);

            // The saved index for this level decides where play resumes. The level's question
            // count is also stored, under "question_total"+code.
            CurrentQuestion = preferences.getInt("CurrentQuestion" + code, 0);
            editor.putInt("question_total" + code, questionList.size());
            editor.apply();


            TotalcoinsText = findViewById(R.id.coins);
            TotalCoins = preferences.getString("TotalCoins", null);
            Log.i("55555", "TotalCoins=" + TotalCoins);

            // A first run seeds 200 coins. Every handler that parses TotalCoins with
            // Integer.parseInt relies on this string being present.
            if (TotalCoins == null) {
                editor.putString("TotalCoins", "200");
                editor.apply();
            }
            TotalCoins = preferences.getString("TotalCoins", null);
            Log.i("55555", "TotalCoins=" + TotalCoins);
            Log.i("55555", "CurrentQuestionKey=CurrentQuestion" + code);
            Log.i("55555", "CurrentQuestion=" + CurrentQuestion);
            TotalcoinsText.setText("" + TotalCoins);

            // Once the ads SDK reports it is ready, a rewarded interstitial is loaded.
            // LoadSpinLayoutFunction does the same, and loadRewardedInterstitialAd skips the
            // request when an ad is already held.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    loadRewardedInterstitialAd();
                }
            });

            questionNumberTV = findViewById(R.id.questionNumber);
            scoreTV = findViewById(R.id.score);
            questionTV = findViewById(R.id.questionText);
            LevelNumberTV = findViewById(R.id.level_number);
            askButton = findViewById(R.id.ask);
            resetButton = findViewById(R.id.reset);
            skipButton = findViewById(R.id.skip);

            doneButton = findViewById(R.id.done);
            CardImage = findViewById(R.id.cardimg);
            questionImage = findViewById(R.id.questionImage);
            answerGridview = findViewById(R.id.answerGridview);
            Correct_Answer_RecyclerView = findViewById(R.id.correctrecycler);
            choicesGridview = findViewById(R.id.choicesGridview);
            // setHasFixedSize(false) lets each grid change size, since slot and tile counts differ
            // between questions.
            choicesGridview.setHasFixedSize(false);
            answerGridview.setHasFixedSize(false);
            Correct_Answer_RecyclerView.setHasFixedSize(false);

            // All three flex layouts wrap and centre their items. NextQuestion later replaces the
            // choices grid's layout with an eight-column GridLayoutManager.
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
            choicesGridview.setLayoutManager(flexboxLayoutManager);

            FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this);
            flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager1.setAlignItems(AlignItems.CENTER);
            flexboxLayoutManager1.setJustifyContent(JustifyContent.CENTER);
            answerGridview.setLayoutManager(flexboxLayoutManager1);

            FlexboxLayoutManager flexboxLayoutManager2 = new FlexboxLayoutManager(this);
            flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager2.setAlignItems(AlignItems.CENTER);
            flexboxLayoutManager2.setJustifyContent(JustifyContent.CENTER);
            Correct_Answer_RecyclerView.setLayoutManager(flexboxLayoutManager2);
            // With no questions, the four button listeners stay unset and a toast explains why.
            // NextQuestion still runs and takes its finished branch, because index 0 is not below
            // size 0.
            if (questionList.size() > 0) {
                askButton.setOnClickListener(this);
                resetButton.setOnClickListener(this);
                skipButton.setOnClickListener(this);
                doneButton.setOnClickListener(this);

            } else {
                Toast.makeText(this, "" + getString(R.string.nodata), Toast.LENGTH_LONG).show();
            }


            //setting Font
            Typeface type = Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");
            scoreTV.setTypeface(type);
            LevelNumberTV.setTypeface(type);

            doneButton.setTypeface(type);

            // ScrollingMovementMethod lets a long question text scroll inside its view.
            questionTV.setMovementMethod(new ScrollingMovementMethod());
            LevelNumberTV.setText(getString(R.string.level) + " " + code);

            // The first question loads, then the hidden spin screen is prepared, so the wheel is
            // ready when the spin button is tapped.
            NextQuestion();
            LoadSpinLayoutFunction();

            FirstRewardLinear = findViewById(R.id.firstreward);

            // The header is refreshed once more after setup, which shows the seeded value on a
            // first run.
            TotalCoins = preferences.getString("TotalCoins", null);
            TotalcoinsText.setText("" + TotalCoins);
        }
    }

    /**
     * Shows the first reward dialog. The next button and any other dismissal, such as a tap
     * outside since the dialog is cancelable, both hide FirstRewardLinear. That field is found in
     * onCreate, so this must run after it.
     */
    public void FirstReward() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.first_reward);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        LinearLayout Nextbutton = dialog.findViewById(R.id.back_button);
        ImageView imageview = dialog.findViewById(R.id.imageView);
        imageview.setImageResource(R.drawable.reward_iconss);
        Nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                FirstRewardLinear.setVisibility(View.GONE);


            }
        });

        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                FirstRewardLinear.setVisibility(View.GONE);

            }
        });


    }

    /**
     * Stops any sound that is still playing. On the spin screen it returns to the question screen
     * unless the wheel is still turning. Anywhere else it opens LevelsActivity with a fade and
     * calls finishAffinity, which also finishes the activities below this one in the task.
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
        if (SpinLayout.getVisibility() == View.VISIBLE) {
            if (isWheelSpinning) {
                Toast.makeText(this, "Wait wheel is Spinning", Toast.LENGTH_SHORT).show();
            } else {
                MainLayout.setVisibility(View.VISIBLE);
                SpinLayout.setVisibility(View.GONE);
                // The wheel may have changed the coins, so the header is refreshed on the way
                // back.
                TotalCoins = preferences.getString("TotalCoins", null);
                TotalcoinsText.setText("" + TotalCoins);
            }
        } else {
            startActivity(new Intent(this, LevelsActivity.class));
            Animatoo.animateFade(this);
            finish();
            finishAffinity();
        }
    }

    /**
     * Builds the lucky wheel screen: it seeds spins and coins if they are missing, fills eight
     * slices, and wires the play button, the landing listener and the watch-ad button. Each call
     * rebuilds all of these from the current preferences.
     */
    void LoadSpinLayoutFunction() {
        ImageView wheelCoinsImg = findViewById(R.id.whellcoinsimg);
        TextView wheelCoinsText = findViewById(R.id.wheelcoinstext);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadRewardedInterstitialAd();
            }
        });


        play = findViewById(R.id.play);

        // Re-fetches the default preferences; they are the same file used in onCreate, so values
        // written earlier are visible here.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        TotalSpins = preferences.getString("TotalSpins", null);

        Log.i("55555", "TotalSpins=" + TotalSpins);

        // A first visit seeds 2 spins, stored as a string like the coins.
        if (TotalSpins == null) {
            editor.putString("TotalSpins", "2");
            editor.apply();
        }

        TotalSpins = preferences.getString("TotalSpins", null);
        Log.i("55555", "TotalSpins=" + TotalSpins);


        intTotalSpins = Integer.parseInt(TotalSpins);
        // The label shows the count on a second line, for example "Spins" above "2".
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


        // A fresh list is built on each call, so repeated calls never stack slices. The eight
        // payouts in index order are 20, 80, 500, 10, 40, 200, 5 and 50 coins, with alternating
        // colours.
        data = new ArrayList<>();

        // Slice order matters: the icon and text shown come from the same index as the payout.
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
        // Touch spinning is off, so a spin can only start from the play button, which charges a
        // spin.
        luckyWheelView.setTouchEnabled(false);

        play = findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isWheelSpinning) {
                    // With spins left, getRandomIndex picks one of the eight slices uniformly. The
                    // average payout is therefore (20+80+500+10+40+200+5+50)/8 = 905/8, about 113
                    // coins per spin.
                    if (intTotalSpins > 0) {

                        int random = getRandomIndex();
                        // isWheelSpinning is set right after the wheel starts, and a second tap
                        // during the spin only shows a toast.
                        luckyWheelView.startLuckyWheelWithTargetIndex(random);
                        isWheelSpinning = true;

                        // The stored count is re-read and reduced by one, so "2" becomes "1". The
                        // >= 1 test keeps the stored value from going below 0.
                        TotalSpins = preferences.getString("TotalSpins", null);
                        Log.i("55555", "TotalSpins=" + TotalSpins);
                        intTotalSpins = Integer.parseInt(TotalSpins);

                        if (intTotalSpins >= 1) {
                            intTotalSpins = intTotalSpins - 1;
                            editor.putString("TotalSpins", "" + intTotalSpins);
                            editor.apply();

                        }
                        play.setText("Spins \n" + intTotalSpins);

                        // While the wheel turns, the side image and text cycle through random
                        // slices every 100 ms. A second handler removes the cycling runnable after
                        // 6000 ms, and LuckyRoundItemSelected writes the slice the wheel landed
                        // on.
                        final Handler handler = new Handler();
                        // define the code block to be executed
                        final Runnable runnableCode = new Runnable() {
                            @Override
                            public void run() {
                                Log.i("Handlers", "Called on main thread");
                                // Repeat this runnable every 100 ms
                                // 'this' is referencing the Runnable object
                                handler.postDelayed(this, 100);
                                int random = new Random().nextInt(8);
                                wheelCoinsImg.setImageResource(data.get(random).icon);
                                wheelCoinsText.setText(data.get(random).topText);
                            }
                        };
                        // Start the initial runnable task by posting through the handler
                        handler.post(runnableCode);


                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                handler.removeCallbacks(runnableCode);
                            }
                        }, 6000);


                    } else {
                        // With zero spins, the user is pointed to the watch-ad button, which can
                        // add a spin.
                        isWheelSpinning = false;
                        Toast.makeText(getApplicationContext(), "Watch ad to get free Spin", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Wait Wheel is Spinning", Toast.LENGTH_SHORT).show();
                }

            }
        });
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // The payout is the landed slice's topText parsed as an int. Landing on index 2
                // pays 500, so 210 coins become 710.
                int coins = Integer.parseInt(data.get(index).topText);
                wheelCoinsImg.setImageResource(data.get(index).icon);
                wheelCoinsText.setText(data.get(index).topText);
                isWheelSpinning = false;
                if (TotalCoins == null) {
                    editor.putString("TotalCoins", "200");
                    editor.apply();
                }
                TotalCoins = preferences.getString("TotalCoins", null);

                intTotalCoins = Integer.parseInt(TotalCoins);
                intTotalCoins = intTotalCoins + coins;
                // The new total is saved only when it is above 0. Both coin labels and the reward
                // dialog then show the result.
                if (intTotalCoins > 0) {
                    editor.putString("TotalCoins", "" + intTotalCoins);
                    editor.apply();

                }
                Log.i("55555", "TotalCoins=" + intTotalCoins);
                TotalcoinsText.setText("" + intTotalCoins);
                TotalcoinsText2.setText("" + intTotalCoins);

                ReceivedReward(coins);
            }
        });

        // Opens the free spin offer and logs GetFreeSpins1. The spin itself is granted only in
        // showRewardedInterStitial_1's reward callback.
        findViewById(R.id.watchad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Free_Spin_Dialog();

                mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("RewardedAdEvents", "GetFreeSpins1");
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", bundle);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }
            }
        });


    }


    /**
     * Handles taps by view id. Apart from skip, each case acts only while AllowButtonsClick is 0,
     * so nothing runs behind the completed panel.
     */
    @Override
    public void onClick(View v) {


        // chances is this level's score. It is read before the switch and used only by skip.
        int chances = preferences.getInt("total" + code, 0);
        switch (v.getId()) {
            case R.id.ask:
                if (AllowButtonsClick == 0) {
                    // Shares a screenshot of the question area through a chooser titled with the
                    // askfriends string.
                    ShareScreenshot();
                }
                break;

            case R.id.back:
                if (AllowButtonsClick == 0) {
                    onBackPressed();
                }
                break;

            case R.id.hint: // <-------Hint
                if (AllowButtonsClick == 0) {
                    Hint_dialogue();

                }
                break;
            case R.id.store:
                if (AllowButtonsClick == 0) {
                    startActivity(new Intent(this, InAppPurchasesActivity.class));
                    Animatoo.animateZoom(this);
                }

                break;


            case R.id.removeUN:

                if (AllowButtonsClick == 0) {
                    // The removal hint costs 150 coins and can be bought once per question. With
                    // 400 coins the balance becomes 250 and the flag moves to 2, which also makes
                    // the next blank tile bound play the shake. With fewer than 150 coins nothing
                    // is charged and a toast shows.
                    if (RemoveUnnecassaryLetterOnce == 0) {
                        TotalCoins = preferences.getString("TotalCoins", null);
                        intTotalCoins = Integer.parseInt(TotalCoins);
                        if (intTotalCoins >= 150) {
                            intTotalCoins = intTotalCoins - 150;
                            editor.putString("TotalCoins", "" + intTotalCoins);
                            editor.apply();
                            Log.i("55555", "TotalCoins=" + intTotalCoins);
                            TotalcoinsText.setText("" + intTotalCoins);
                            TotalcoinsText2.setText("" + intTotalCoins);
                            RemoveUnnecassaryLetterOnce = 2;
                            UnNecassaryLettersRemoval();
                        } else {
                            Toast.makeText(this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(this, "Letters Already Removed!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.reveal:
                if (AllowButtonsClick == 0) {
                    // Opens the watch-ad offer for 50 coins. The event logged here marks the offer
                    // being opened; GetFreeCoins2 marks the tap on watch.
                    Get_Free_Coins_dialogue();

                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("RewardedAdEvents", "GetFreeCoins1");
                        mFirebaseAnalytics.logEvent("RewardedAdEvents", bundle);
                    } catch (Exception e) {
                        Log.d("eventss", e.getMessage());
                    }

                }
                break;

            case R.id.reset:
                if (AllowButtonsClick == 0) {
                    // Reset leaves CurrentQuestion unchanged, so NextQuestion reloads the same
                    // question with fresh slots and tiles. isResetPressed stops that reload from
                    // logging another question start.
                    isResetPressed = 1;
                    NextQuestion();
                }
                break;
            case R.id.skip:


                // Skipping costs skip_score points of the level score, parsed from a string
                // resource. With a cost of 3 and a score of 5, the score becomes 2 and the index
                // advances by one; with a score of 2, a toast shows the cost instead.
                if (chances >= Integer.parseInt(getString(R.string.skip_score))) {
                    CurrentQuestion = CurrentQuestion + 1;
                    editor.putInt("CurrentQuestion" + code, CurrentQuestion);
                    editor.putInt("total" + code, preferences.getInt("total" + code, 0) - Integer.parseInt(getString(R.string.skip_score)));
                    editor.apply();
                    NextQuestion();
                    scoreTV.setText("" + preferences.getInt("total" + code, 0));
                } else {
                    Toast.makeText(this, getString(R.string.skip_score_warning) + " " + getString(R.string.skip_score) + " " + getString(R.string.score), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the question at the stored index, or the level result once every question is done,
     * after resetting per-question state and hint limits. After each load it also decides whether
     * to show the rate dialog or an interstitial.
     */
    private void NextQuestion() {
        // Sounds from the last question are stopped so they don't carry over into the next one.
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

        // Per-question flags return to their defaults, so hints can be bought again and buttons
        // respond.
        doneButton.setPressed(false);
        showAnswer = false;
        skipPressed = false;
        RemoveUnnecassaryLetterOnce = 0;
        RevealsOneLetter = 0;


        // The gift box is closed again for the next time the level ends.
        Gift.setImageResource(R.drawable.box_close);
        TapToOpen.setVisibility(View.VISIBLE);
        ToolTip.setVisibility(View.GONE);
        AllowButtonsClick = 0;
        // QID is the one-based number of the question about to show. It is saved with the level as
        // LastLevel and LastQuestion, and QID 4 triggers the rate dialog below.
        String QuestionsID = String.valueOf(preferences.getInt("CurrentQuestion" + code, 0) + 1);
        int QID = Integer.parseInt(QuestionsID);
        Log.i("zzzzz", "Current Level=" + code + "  CurrentQuestion=" + QID);

        // Preferences are re-fetched and the editor replaced; both still point at the default
        // preferences file.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        editor.putInt("LastLevel", code);
        editor.putInt("LastQuestion", QID);
        editor.apply();

        // A question start is logged with the global MyQuestions counter, which Correct_Dialog2
        // increments. The log is skipped right after a reset, so reloading the same question isn't
        // counted twice.
        if (isResetPressed == 0) {
            int QuestionsGetID = preferences.getInt("MyQuestions", 1);
            String questionNo = String.valueOf(QuestionsGetID);
            Log.i("fffff", "Question Started=" + questionNo);
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
            try {
                Bundle bundle = new Bundle();
                bundle.putString("StartedQuestionNo", questionNo);
                mFirebaseAnalytics.logEvent("Bundles", bundle);
            } catch (Exception e) {
                Log.d("eventss", e.getMessage());
            }
        }
        isResetPressed = 0;

        //Updating views
        scoreTV.setText("" + preferences.getInt("total" + code, 0));
        boolean IsLevelFinished = false;
        // if user has existing questions
        if (CurrentQuestion < questionList.size()) {

            questionNumberTV.setText(Integer.parseInt(String.valueOf(preferences.getInt("CurrentQuestion" + code, 0) + 1))
                    + "/" + Integer.parseInt(String.valueOf(questionList.size())));
            // The field decided the branch and the index is now re-read from preferences. Callers
            // keep the two equal by writing the preference whenever they change the field.
            CurrentQuestion = preferences.getInt("CurrentQuestion" + code, 0);  //idx
            // setting question Text
            questionTV.setText(questionList.get(CurrentQuestion));




            /*********  Setting Question Image **************/
            //load image from drawableFolder
            int imageResource = getResources().getIdentifier(imageList.get(CurrentQuestion), "drawable", getPackageName());
            CurrentQuestionImage = getResources().getIdentifier(imageList.get(CurrentQuestion), "drawable", getPackageName());


            // getIdentifier resolves the stored image name to a drawable id, or 0 when no drawable
            // has that name. That gives three layouts: image and text both at wrap height, text
            // alone filling the area, or image alone filling it. A question with neither keeps the
            // previous question's views.
            if (imageResource != 0 && questionList.get(CurrentQuestion).length() > 0) { //Image has a path, Text exists


                questionImage.setImageResource(imageResource);
                questionImage.setVisibility(View.VISIBLE);


                questionImage.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

                questionTV.setVisibility(View.VISIBLE);


                questionTV.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;


            } else if (imageResource == 0 && questionList.get(CurrentQuestion).length() > 0) { // no image, text exists


                questionTV.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                questionTV.setVisibility(View.VISIBLE);
                questionImage.setVisibility(View.GONE);

            } else if (questionList.get(CurrentQuestion).length() == 0 && imageResource != 0) { //image exists, No text (text is null)

                questionImage.setImageResource(imageResource);
                questionImage.setVisibility(View.VISIBLE);

                questionImage.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

                questionTV.setVisibility(View.GONE);

            }

            correct_answer = answersList.get(CurrentQuestion);
            OriginalAnswer = answersList.get(CurrentQuestion);
            AnswerText = answersList.get(CurrentQuestion);

            currentLetter = 0;
            user_selected_choices_positions = new ArrayList<Integer>();
            spacePosition = new ArrayList<>();

            // For each space, the code records k minus the spaces already seen minus 1, which is
            // the slot of the letter just before that space once spaces are removed. For "ICE
            // CREAM", the space at k = 3 gives 3 - 0 - 1 = 2, the slot of 'E'. For "A B C", the
            // spaces at 1 and 3 give 0 and 1.
            for (int k = 0; k < AnswerText.length(); k++) {
                if (String.valueOf(AnswerText.charAt(k)).equals(" ")) {
                    int pos = k - spacePosition.size() - 1;
                    spacePosition.add(pos);
                }
            }

            // Spaces are removed first, then the '/' cut is applied: "x/ICE CREAM" becomes
            // "ICECREAM". Without a '/', lastIndexOf returns -1, so substring(0) keeps the whole
            // string.
            AnswerText = AnswerText.replace(" ", "");
            correct_answer = AnswerText;
            correct_answer = correct_answer.substring(correct_answer.lastIndexOf("/") + 1);

            answer = correct_answer.toCharArray();

            // The new char array holds the zero char in every slot, and the tile handler counts
            // that as empty.
            user_submit_answer = new char[answer.length];
            // Every answer letter becomes a tile, followed by seven extra lower-case vowels: "CAT"
            // gives 3 + 7 = 10 tiles. Answers are compared ignoring case, so an extra 'a' can
            // stand in for an 'A'.
            choicesLetters.clear();


            //set grid with choices list
            for (char a : answer) {
                choicesLetters.add(String.valueOf(a));

            }




            // Extra vowels added to the suggestion list
            choicesLetters.add("a");
            choicesLetters.add("e");
            choicesLetters.add("i");
            choicesLetters.add("o");
            choicesLetters.add("u");
            choicesLetters.add("a");
            choicesLetters.add("e");

            // The same seven vowels are appended to DeleteList, which UnNecassaryLettersRemoval
            // matches from its start.
            DeleteList.add("a");
            DeleteList.add("e");
            DeleteList.add("i");
            DeleteList.add("o");
            DeleteList.add("u");
            DeleteList.add("a");
            DeleteList.add("e");

            Collections.shuffle(choicesLetters); //mixing the remaining suggestions

            // After one shuffle has mixed answer letters and vowels, the slot grid starts from
            // answerFields (all spaces) rather than from user_submit_answer; the first tile tap
            // swaps in an adapter over user_submit_answer.
            recyclerAnswersAdapter = new RecyclerAnswersAdapter(answerFields(), this);
            recyclerAnswersAdapter.notifyDataSetChanged();
            answerGridview.setAdapter(recyclerAnswersAdapter);


            recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, this, this);
            recyclerChoicesAdapter.notifyDataSetChanged();
            choicesGridview.setAdapter(recyclerChoicesAdapter);
            // An eight-column grid replaces the flex layout set in onCreate, so ten tiles take two
            // rows of 8 and 2.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 8);
            choicesGridview.setLayoutManager(gridLayoutManager);
            choicesGridview.scrollToPosition(0);
            choicesGridview.hasFixedSize();



        } else {  //finished all questions already

            // Past the last question, the counter shows the stored index over the count, for
            // example 10/10 rather than 11/10.
            questionNumberTV.setText(Integer.parseInt(String.valueOf(preferences.getInt("CurrentQuestion" + code, 0)))
                    + "/" + Integer.parseInt(String.valueOf(questionList.size())));
            //Check if level is finished successfully
            if (preferences.getInt("CurrentQuestion" + code, 0) > 0) {


                // The pass percentage is the level score divided by the question count, times 100,
                // in float: a score of 8 over 10 questions gives 80. The gift appears if that is
                // at least pass_average. The score can be lower than the number solved, because
                // partial tile fills and skips subtract from it.
                Float percentage = (Float.valueOf((preferences.getInt("total" + code, 0) / Float.parseFloat(String.valueOf(questionList.size()))) * Float.parseFloat(String.valueOf(100))));

                if (percentage >= Float.parseFloat(getString(R.string.pass_average))) {

                    IsLevelFinished = true;
                    GiftLayout.setVisibility(View.VISIBLE);
                    TapToOpen.setVisibility(View.VISIBLE);
                    ToolTip.setVisibility(View.GONE);


                } else {
                    IsLevelFinished = false;

                }
            }
        }


        // On the fourth question of a level, until the user has rated, the rate dialog shows in
        // place of an interstitial. Otherwise, unless the gift is up and ads aren't removed, a
        // flag from TempStaticClass picks the first unit when it is 0 and the second unit
        // otherwise, then flips the flag.
        String isRated = preferences.getString("isRated", "no");
        if (QID == 4 && isRated.equals("no")) {
            ShowRateUsDialogue2();
        } else {

            if (!IsLevelFinished) {
                TempStaticClass tempStaticClass = new TempStaticClass();

                Boolean Adpref = AppPreference.getInstance(MainActivity.this).getBoolean(PrefKey.RemoveAdsPrefs, false);
                Log.i("88888", "Show Interstitial Ad=" + Adpref);
                if (!Adpref) {
                    if (tempStaticClass.getCheckInterstitial() == 0) {
                        showInterstitial();
                        tempStaticClass.setCheckInterstitial(1);
                    } else {
                        showInterstitial2();
                        tempStaticClass.setCheckInterstitial(0);
                    }
                }
            }
        }
    }

    /**
     * Blanks up to four tiles by writing "null" into those matching DeleteList. i advances only
     * after a match, so tiles are matched against DeleteList entries in order. a stops further
     * removals once it reaches 4, because a <= 3 then fails. Each removal rebuilds the choices
     * adapter, which binds blank tiles without a click listener.
     */
    public void UnNecassaryLettersRemoval() {
        int i = 0;
        int a = 0;
        for (int s = 0; s < DeleteList.size(); s++) {
            for (int j = 0; j < choicesLetters.size(); j++) {
                String compare = choicesLetters.get(j);
                if (DeleteList.get(i).equals(compare) && a <= 3) {
                    a++;

                    i++;
                    Log.i("dddd", "Remove letters=" + compare);
                    choicesLetters.set(j, "null");
                    recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, this, this);
                    choicesGridview.setAdapter(recyclerChoicesAdapter);
                    recyclerChoicesAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Puts the correct letter into the current slot, then runs the same checks as a tile tap. The
     * recorded source index for the slot lies past the tiles, since no tile was used. The cursor
     * stays on the last slot once it gets there.
     */
    public void Reveal_One_Letter() {


        int i = 0;

        for (char Char : answer) {
            Log.i("ssssss", "Char= " + Char);
            i++;
        }
        Log.i("ssssss", "Char= " + answer[currentLetter]);

        // text_char is the answer letter for the slot under the cursor; it comes from answer, not
        // from any tile.
        char text_char = answer[currentLetter];

        // A slot that a tile filled gives that tile back before the revealed letter replaces it.
        if (currentLetter < user_selected_choices_positions.size() && user_selected_choices_positions.get(currentLetter) < choicesLetters.size()
                && String.valueOf(user_submit_answer[currentLetter]).trim().length() > 0) {
            choicesLetters.set(user_selected_choices_positions.get(currentLetter), String.valueOf(user_submit_answer[currentLetter]));
            choicesGridview.setAdapter(recyclerChoicesAdapter);
            recyclerChoicesAdapter.notifyDataSetChanged();
        }
        // Same set-or-append rule as a tile tap, so the list index stays equal to the slot index.
        // The recorded tile lies past the tiles: the slot keeps the paid letter when tapped.
        if (currentLetter < user_selected_choices_positions.size()) {

            user_selected_choices_positions.set(currentLetter, choicesLetters.size());
        } else {
            int z = choicesLetters.size();


            user_selected_choices_positions.add(z);
        }

        // The revealed letter is written into the slot and shown in the rebuilt grid below.
        user_submit_answer[currentLetter] = text_char;

        // The cursor moves on but stops on the last slot, so a later reveal on a full answer
        // writes over that last slot.
        if (currentLetter + 1 < answer.length) {
            currentLetter = currentLetter + 1;
        }

        Log.i("88888", "-------user_selected_choices_positions=" + user_selected_choices_positions);


        // The slot grid is rebuilt over user_submit_answer so it shows the new letter.
        recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, this);
        answerGridview.setAdapter(recyclerAnswersAdapter);
        recyclerAnswersAdapter.notifyDataSetChanged();
        int chances = preferences.getInt("total" + code, 0);
        String result = "";
        for (int j = 0; j < user_submit_answer.length; j++) {
            result += String.valueOf(user_submit_answer[j]);
        }
        Log.i("44444", "user_submit_answer111=" + user_selected_choices_positions.size());
        Log.i("44444", "user_submit_answer=" + user_submit_answer + "      user_submit_answer.length=" + user_submit_answer.length);

        // This is the same result check as a tile tap. A full match pays one point and advances
        // after 500 ms. A record for every slot with no match goes to Wrong_Dialog. Otherwise one
        // point of level score is taken while it is above 0: for "CAT", the first reveal leaves
        // one of three slots recorded, so a point is taken.
        if (result.equalsIgnoreCase(correct_answer)) {
            PlayLevelFinishMusic();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The array and the record list are replaced, and the index and score are
                    // saved in one apply, before Correct_Dialog2 shows the solved answer.
                    user_submit_answer = new char[correct_answer.length()];
                    CurrentQuestion = CurrentQuestion + 1;
                    editor.putInt("CurrentQuestion" + code, CurrentQuestion);
                    editor.putInt("total" + code, preferences.getInt("total" + code, 0) + 1);
                    editor.apply();
                    Correct_Dialog2();
                    user_selected_choices_positions = new ArrayList<Integer>();
                }
            }, 500);

        } else {
            Log.i("44444", "result.length()=" + result.length() + "      correct_answer.length()=" + correct_answer.length());
            if (user_selected_choices_positions.size() == correct_answer.length()) {

                Wrong_Dialog();
                user_selected_choices_positions = new ArrayList<Integer>();
            } else {
                if (chances > 0) {
                    editor.putInt("total" + code, preferences.getInt("total" + code, 0) - 1);//decrement chances by 1
                    editor.apply();
                    scoreTV.setText("" + preferences.getInt("total" + code, 0));
                }

            }
        }

    }


    /**
     * Returns one space per answer letter, so a three-letter answer gives three blank slots.
     */
    private char[] answerFields() {
        char[] array = new char[answer.length];
        for (int i = 0; i < answer.length; i++) {
            array[i] = ' ';
        }
        return array;
    }



    /*= = == = = = = = ALL DB CODE = = == = = =  == */

    private boolean copyDatabase(Context context) {
        // Copies the bundled asset to DatabaseHelper.DBLOCATION in 1 KB chunks, overwriting any
        // file already there. read returns -1 at the end of the stream, which ends the loop. Any
        // exception returns false, and onCreate then skips all setup.
        String outFileName = DatabaseHelper.DBLOCATION + "data.sqlite";
        // Both streams are closed however the copy ends.
        try (InputStream inputStream = context.getAssets().open("data.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            byte[] buff = new byte[1024];
            int length = 0;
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
     * Shares a screenshot together with the app name and store page text through a chooser. When
     * saving fails, the Uri is null and no chooser opens.
     */
    public void ShareScreenshot() {
        getPackageName();

        Uri bmpUri = getLocalBitmapUri();
        if (bmpUri != null) {
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=quizapp.guesstheemojisapp.guesstheword");
            shareIntent.setType("image/*");
            // Launch sharing dialog for image
            startActivity(Intent.createChooser(shareIntent, getString(R.string.askfriends)));

        }
    }

    // Saves a screenshot of the question area and returns its file URI
    public Uri getLocalBitmapUri() {

        LinearLayout container = findViewById(R.id.ss);
        // A solid background is set before the capture, so the saved image has no transparent
        // areas.
        container.setBackgroundColor(getResources().getColor(R.color.App_B1));
        // buildDrawingCache renders the container into a bitmap, which getDrawingCache then
        // returns.
        container.buildDrawingCache();
        Bitmap bmp = container.getDrawingCache();
        Uri bmpUri = null;
        try {

            // A folder named after the app is created under public Pictures. The file goes there
            // on API 29 and above, and into the app's own external Pictures directory below that.
            // A millisecond timestamp in the name gives every share its own file.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + getString(R.string.app_name) + "/");
            file.mkdirs();
            File file2 = null;
            String filename = "/" + System.currentTimeMillis() + "share_image.png";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file2 = new File(file, filename);
            } else {
                file2 = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            }
            FileOutputStream out = new FileOutputStream(file2);
            // PNG is lossless, so the quality value of 90 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            bmpUri = Uri.fromFile(file2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        container.setBackgroundColor(getResources().getColor(R.color.App_B1));

        return bmpUri;
    }

    /**
     * Records the level as finished and stores code + 1 in IamOnLevel, then shows the finish
     * dialog whose buttons replay, move on, or return to the level list.
     */
    public void Finish_Level_Dialog() {

        // These writes happen before the dialog shows, so the level counts as done even if the
        // user leaves without choosing anything.
        editor.putString("done" + code, "yes");
        editor.apply();

        // Level 1 also sets LevelOneOfModeOnePlayed.
        if (code == 1) {
            editor.putString("LevelOneOfModeOnePlayed", "yes");
            editor.apply();

        }
        editor.putInt("IamOnLevel", code + 1);
        editor.apply();

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.finish_level_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        LinearLayout ReplayButton = dialog.findViewById(R.id.replay_button);
        ImageView Nextbutton = dialog.findViewById(R.id.back_button);
        ImageView imageview = dialog.findViewById(R.id.imageView);
        LinearLayout Nextlevel = dialog.findViewById(R.id.next);
        dialog.show();


        // The dialog's image blinks for as long as the dialog is up.
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        imageview.setAnimation(blinkAnimation);

        // Since "done"+code was set to "yes" above, dismissing opens level code + 1, or
        // LevelsActivity after level 17, the last. Replay and the back button clear this listener
        // before they dismiss, so each opens only its own screen. An interstitial follows.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                Log.i("codee", "Code=" + code);
                // Level 17 goes back to the level list, and level 0 opens level 1 directly. Any
                // other level opens code + 1 after checking its done flag, which the top of this
                // method sets to "yes".
                if (code == 17) {
                    Intent level = new Intent(getApplicationContext(), LevelsActivity.class);
                    startActivity(level);
                } else if (code == 0) {
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    intent.putExtra("code", code + 1);
                    startActivity(intent);
                } else if (preferences.getString("done" + code, null) != null) {
                    if (preferences.getString("done" + code, null).equals("yes")) {

                        Intent intent = new Intent(MainActivity.this, MainActivity.class);
                        intent.putExtra("code", code + 1);
                        startActivity(intent);
                    }
                }

                // Each dismissal that reaches this point also shows an interstitial unless ads are
                // removed, alternating units in the same way NextQuestion does.
                TempStaticClass tempStaticClass = new TempStaticClass();

                Boolean Adpref = AppPreference.getInstance(MainActivity.this).getBoolean(PrefKey.RemoveAdsPrefs, false);
                Log.i("88888", "Show Interstitial Ad=" + Adpref);
                if (!Adpref) {
                    if (tempStaticClass.getCheckInterstitial() == 0) {
                        showInterstitial();
                        tempStaticClass.setCheckInterstitial(1);
                    } else {
                        showInterstitial2();
                        tempStaticClass.setCheckInterstitial(0);

                    }
                }

            }
        });

        ReplayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPlayer = MediaPlayer.create(MainActivity.this, R.raw.finish);
                if (preferences.getBoolean("sounds", true) && finishPlayer != null && finishPlayer.isPlaying()) {
                    finishPlayer.stop();
                }

                // The local code shadows the field and is read from IamOnLevel. That level's
                // CurrentQuestion and total keys are reset to 0, so it opens at its first question
                // with no score.
                int code = preferences.getInt("IamOnLevel", 1);
                Log.i("nnnnn", "code=" + code);
                Intent intent = new Intent(MainActivity.this, MainActivity.class);
                intent.putExtra("code", code);
                startActivity(intent);
                editor.putInt("CurrentQuestion" + code, 0);
                editor.putInt("total" + code, 0);
                editor.apply();
                // finish removes this screen, so going back doesn't return to the finished level.
                dialog.setOnDismissListener(null);
                dialog.dismiss();
                finish();
            }
        });

        //next level
        Nextlevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain dismiss lets the dismiss listener open the next level and show an
                // interstitial.
                dialog.dismiss();
            }
        });

        Nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setOnDismissListener(null);
                dialog.dismiss();
                finishPlayer = MediaPlayer.create(MainActivity.this, R.raw.finish);
                if (preferences.getBoolean("sounds", true) && finishPlayer != null && finishPlayer.isPlaying()) {
                    finishPlayer.stop();
                }

                Intent level = new Intent(MainActivity.this, LevelsActivity.class);
                startActivity(level);
            }
        });


    }


    /**
     * Offers 50 coins for watching a rewarded ad. The payment happens in
     * showRewardedInterStitial_2's reward callback, not here.
     */
    public void Get_Free_Coins_dialogue() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reveal_letter_dialog_layout);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog isn't cancelable while it is built, then becomes cancelable once shown, so
        // back or a tap outside can close it.
        dialog.setCancelable(false);
        ImageView cancel_button = dialog.findViewById(R.id.close);
        TextView watch_ad = dialog.findViewById(R.id.show);
        ProgressBar progressBar = dialog.findViewById(R.id.loading_ad_progress);

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        watch_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("RewardedAdEvents", "GetFreeCoins2");
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", bundle);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }


                // The watch button disables itself at once, so a double tap can't start two ads.
                watch_ad.setEnabled(false);
                // showAnswer stays true until the next NextQuestion, so slot taps stop returning
                // tiles for the rest of this question.
                showAnswer = true;
                skipPressed = false;
                // isOnline only feeds this log; the ad call runs whatever it returns.
                Log.i("22222", "isOnline=" + isOnline());

                progressBar.setVisibility(View.GONE);
                dialog.dismiss();
                showRewardedInterStitial_2();
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);

    }

    /**
     * Offers the full answer for watching a rewarded ad. showRewardedInterStitial_3 fills the
     * slots and records the solve in its reward callback.
     */
    public void Reveal_Whole_word_dialogue() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.revealans_ad);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        ImageView cancel_button = dialog.findViewById(R.id.close);
        LinearLayout WatchAdButton = dialog.findViewById(R.id.watchad);


        //Show ads
        WatchAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no ad is loaded, the show method opens NoAdDialogue in its place.
                dialog.dismiss();
                showRewardedInterStitial_3();

                mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("RewardedAdEvents", "UseHintToReveal2");
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", bundle);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }

            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);

    }

    /**
     * Lists the hint options: every letter for 200 coins, one letter for 30 coins up to three
     * times per question, and the full answer for a rewarded ad. The unnecessary-letters entry in
     * this dialog only closes it.
     */
    public void Hint_dialogue() {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint_dialogue);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        dialog.show();


        LinearLayout reveal200 = dialog.findViewById(R.id.reveal300);
        LinearLayout removeUN = dialog.findViewById(R.id.removeUnneassary);
        LinearLayout revealone = dialog.findViewById(R.id.revealone);
        LinearLayout showwhole = dialog.findViewById(R.id.watchtoreal);

        reveal200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


                TotalCoins = preferences.getString("TotalCoins", null);

                intTotalCoins = Integer.parseInt(TotalCoins);


                // The whole-answer option costs 200 coins, so 250 becomes 50. With fewer than 200
                // coins a toast shows and nothing changes.
                if (intTotalCoins >= 200) {
                    intTotalCoins = intTotalCoins - 200;
                    editor.putString("TotalCoins", "" + intTotalCoins);
                    editor.apply();
                    Log.i("55555", "TotalCoins=" + intTotalCoins);

                    TotalcoinsText.setText("" + intTotalCoins);
                    TotalcoinsText2.setText("" + intTotalCoins);

                    // Every slot gets its letter in a fresh array, and the grid is rebuilt after
                    // each letter while the cursor walks to the last slot.
                    user_submit_answer = new char[answer.length];
                    for (int k = 0; k < answer.length; k++) {
                        char text_char = String.valueOf(answer[k]).charAt(0);
                        user_submit_answer[k] = text_char;
                        if (currentLetter + 1 < answer.length) {
                            currentLetter = currentLetter + 1;
                        }
                        recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, MainActivity.this);
                        answerGridview.setAdapter(recyclerAnswersAdapter);
                        recyclerAnswersAdapter.notifyDataSetChanged();
                    }
                    PlayLevelFinishMusic();
                    // After 1000 ms the slots are joined and compared with correct_answer. Since
                    // they were copied from answer they match, so the question is recorded like
                    // any solve: index +1, score +1, then Correct_Dialog2.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            String result = "";
                            for (int j = 0; j < user_submit_answer.length; j++) {
                                result += String.valueOf(user_submit_answer[j]);
                            }

                            if (result.equalsIgnoreCase(correct_answer)) {
                                user_submit_answer = new char[correct_answer.length()];
                                CurrentQuestion = CurrentQuestion + 1;
                                editor.putInt("CurrentQuestion" + code, CurrentQuestion);
                                editor.putInt("total" + code, preferences.getInt("total" + code, 0) + 1);
                                editor.apply();
                                Correct_Dialog2();

                            }

                        }
                    }, 1000);

                } else {
                    Toast.makeText(MainActivity.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                }
            }
        });

        removeUN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        revealone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Each reveal costs 30 coins, so 100 becomes 70. The count rises only when the
                // charge goes through, so a refused charge doesn't use up one of the three
                // reveals.
                if (RevealsOneLetter <= 2) {
                    TotalCoins = preferences.getString("TotalCoins", null);

                    intTotalCoins = Integer.parseInt(TotalCoins);


                    if (intTotalCoins >= 30) {
                        intTotalCoins = intTotalCoins - 30;
                        editor.putString("TotalCoins", "" + intTotalCoins);
                        editor.apply();
                        Log.i("55555", "TotalCoins=" + intTotalCoins);

                        TotalcoinsText.setText("" + intTotalCoins);
                        TotalcoinsText2.setText("" + intTotalCoins);

                        Reveal_One_Letter();
                        RevealsOneLetter++;
                    } else {
                        Toast.makeText(MainActivity.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(MainActivity.this, "No more than 3 letters can be revealed", Toast.LENGTH_SHORT).show();
                }

            }
        });
        showwhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Reveal_Whole_word_dialogue();

                mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("RewardedAdEvents", "UseHintToReveal1");
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", bundle);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }

            }
        });


    }

    /**
     * Offers one spin for a rewarded ad; showRewardedInterStitial_1 adds the spin in its reward
     * callback. The dialog closes after the ad call.
     */
    public void Free_Spin_Dialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.freespin_watchadd);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        ImageView cancel_button = dialog.findViewById(R.id.close);
        TextView watch_ad = dialog.findViewById(R.id.show);

        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);

        watch_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRewardedInterStitial_1();

                mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("RewardedAdEvents", "GetFreeSpins2");
                    mFirebaseAnalytics.logEvent("RewardedAdEvents", bundle);
                } catch (Exception e) {
                    Log.d("eventss", e.getMessage());
                }

                dialog.dismiss();


            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        dialog.setCancelable(true);

    }


    public void PlayLevelFinishMusic() {
        // The previous call's player, and the finish player that a success sound always replaces,
        // are released.
        if (finishPlayer != null) {
            finishPlayer.release();
        }
        finishPlayer = MediaPlayer.create(MainActivity.this, R.raw.finish);
        Random r = new Random();
        // nextInt(3) gives 0, 1 or 2, choosing one of three success sounds with equal chance.
        int i1 = r.nextInt(3 - 0) + 0;
        if (finishPlayer != null) {
            finishPlayer.release();
        }

        if (i1 == 0) {
            finishPlayer = MediaPlayer.create(MainActivity.this, R.raw.success1);

        }
        if (i1 == 1) {
            finishPlayer = MediaPlayer.create(this, R.raw.success2);

        }
        if (i1 == 2) {
            finishPlayer = MediaPlayer.create(this, R.raw.success3);

        }


        // The sound plays only when the "sounds" preference is on, which is the default.
        Boolean SoundSettings = preferences.getBoolean("sounds", true);

        Log.i("ddddd", "sounds=  " + SoundSettings);


        if (SoundSettings) {
            if (finishPlayer != null && finishPlayer.isPlaying()) {
                finishPlayer.stop();
            }


            finishPlayer.start();

        }

    }

    /**
     * Shows the question completed panel after a solve. It logs the end, pays 10 coins, animates
     * the solved answer, and after 2500 ms shows the continue and double-up buttons.
     */
    public void Correct_Dialog2() {

        int QuestionsGetID = preferences.getInt("MyQuestions", 1);
        String questionNo = String.valueOf(QuestionsGetID);
        Log.i("fffff", "Question Ended=" + questionNo);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainActivity.this);
        try {
            Bundle bundle = new Bundle();
            bundle.putString("EndedQuestionNo", questionNo);
            mFirebaseAnalytics.logEvent("Bundles", bundle);
        } catch (Exception e) {
            Log.d("eventss", e.getMessage());
        }

        // MyQuestions counts questions solved across all levels. It is read before the log and
        // incremented after it, so the start and end events of one question carry the same number.
        editor.putInt("MyQuestions", QuestionsGetID + 1);
        editor.apply();


        // Buttons behind the panel stay blocked until NextQuestion or the continue button resets
        // this flag.
        AllowButtonsClick = 1;


        QuestionCompleted = findViewById(R.id.questioncompletedlayout);

        QuestionCompleted.setVisibility(View.VISIBLE);
        MainLayout.setVisibility(View.VISIBLE);
        ImageView back_button = findViewById(R.id.backlvlvom);
        Coinslvlcompleted = findViewById(R.id.coinsLvlcom);
        LinearLayout Doubleup = findViewById(R.id.doubleup);
        TextView Answer = findViewById(R.id.answer);
        continue_button = findViewById(R.id.continue_button);
        Doubleup.setBackground(getResources().getDrawable(R.drawable.lightbluebg));
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        Doubleup.setAnimation(blinkAnimation);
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


        // Double-up pays 10 more coins through a rewarded ad. With no ad loaded, NoAdDialogue
        // shows instead.
        Doubleup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedInterStitialDoubleUP();


            }
        });
        // The back arrow does what continue does, but without the press animation or the 500 ms
        // delay.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextQuestion();

                correctPlayer = MediaPlayer.create(MainActivity.this, R.raw.finish);

                if (correctPlayer != null && correctPlayer.isPlaying()) {
                    correctPlayer.stop();
                }

                QuestionCompleted.setVisibility(View.GONE);
                MainLayout.setVisibility(View.VISIBLE);
            }
        });

        // Each solve pays 10 coins, so 200 becomes 210. The labels set above showed the count
        // before this payment and are overwritten here.
        TotalCoins = preferences.getString("TotalCoins", null);

        Log.i("55555", "TotalCoins=" + TotalCoins);
        intTotalCoins = Integer.parseInt(TotalCoins);


        if (intTotalCoins >= 0) {
            intTotalCoins = intTotalCoins + 10;
            editor.putString("TotalCoins", "" + intTotalCoins);
            editor.apply();

        }
        TotalcoinsText.setText("" + intTotalCoins);
        Coinslvlcompleted.setText("" + intTotalCoins);

        // The answer letters are written into user_submit_answer starting at the cursor, and
        // answerGridview switches to RecyclerAnswersAdapter2, whose tap handler has no
        // AllowButtonsClick check.
        for (int i = 0; i < answer.length; i++) {
            char text_char = String.valueOf(answer[i]).charAt(0);
            user_submit_answer[currentLetter] = text_char;
            if (currentLetter + 1 < answer.length) {
                currentLetter = currentLetter + 1;
            }
            recyclerAnswersAdapter2 = new RecyclerAnswersAdapter2(user_submit_answer, this);
            answerGridview.setAdapter(recyclerAnswersAdapter2);
            recyclerAnswersAdapter2.notifyDataSetChanged();
        }

        // correct_answer2 is a fresh copy of the answer, shown in the separate solved grid.
        // GloabalAnimAnswer is 1 while it binds, so each slot slides in once for this adapter
        // instance.
        char[] correct_answer2 = new char[answer.length];
        for (int i = 0; i < answer.length; i++) {
            char text_char = String.valueOf(answer[i]).charAt(0);
            correct_answer2[i] = text_char;
            user_submit_answer[currentLetter] = text_char;
            if (currentLetter + 1 < answer.length) {
                currentLetter = currentLetter + 1;
            }

            Log.i("44444", "******user_submit_answer" + user_submit_answer);
            Log.i("44444", "******answer" + answer);


            GloabalAnimAnswer = 1;
            recyclerAnswersAdapter2 = new RecyclerAnswersAdapter2(correct_answer2, this);
            Correct_Answer_RecyclerView.setAdapter(recyclerAnswersAdapter2);
            recyclerAnswersAdapter2.notifyDataSetChanged();

        }


        // After 2500 ms the slide-in and celebration animations stop, and the continue and
        // double-up buttons become visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GloabalAnimAnswer = 0;
                lottieAnimationView1.setVisibility(View.GONE);
                lottieAnimationView2.setVisibility(View.GONE);
                continue_button.setVisibility(View.VISIBLE);
                Doubleup_layout.setVisibility(View.VISIBLE);
            }
        }, 2500);


        // Continue clears the button block at once, plays the press animation, and 500 ms later
        // loads the next question and hides the panel.
        continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllowButtonsClick = 0;

                ButtonPressedAnimation(continue_button);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NextQuestion();

                        correctPlayer = MediaPlayer.create(MainActivity.this, R.raw.finish);

                        if (correctPlayer != null && correctPlayer.isPlaying()) {
                            correctPlayer.stop();
                        }

                        QuestionCompleted.setVisibility(View.GONE);
                        MainLayout.setVisibility(View.VISIBLE);
                    }
                }, 500);


            }
        });

    }

    /**
     * rate5 is 5 only while the fifth star is selected; the send button opens the store page only
     * in that case.
     */
    int rate5 = 0;

    /**
     * Plays a star animation for 3000 ms, then shows five stars. A choice of 1 to 4 shows Send,
     * which only closes the dialog. A choice of 5 shows a store button that opens the app's page
     * and records isRated.
     */
    public void ShowRateUsDialogue2() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);


        dialog.setContentView(R.layout.rateus_dialogue);
        Drawable dw = this.getDrawable(R.drawable.ratues_bg);
        dialog.getWindow().setBackgroundDrawable(dw);


        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;

        dialog.show();

        LinearLayout AnimLayout = dialog.findViewById(R.id.anim_layout);
        LinearLayout StarLayout = dialog.findViewById(R.id.star_layout);

        AnimLayout.setVisibility(View.VISIBLE);
        StarLayout.setVisibility(View.GONE);
        LottieAnimationView StarAnim = dialog.findViewById(R.id.starAnim);
        StarAnim.playAnimation();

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
            public void onClick(View v) {
                if (rate5 == 5) {
                    dialog.dismiss();
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    // The store page opens through a view intent built from the package name.
                    // Setting isRated to "yes" stops NextQuestion from showing this dialog again.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                    String IsRated = preferences.getString("isRated", "no");
                    if (IsRated.equals("no")) {
                        editor.putString("isRated", "yes");
                        editor.apply();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        LinearLayout sendButtonLayout = dialog.findViewById(R.id.sendButtonLayout);
        // The send row stays hidden until a star is tapped.
        sendButtonLayout.setVisibility(View.GONE);

        ImageView FaceImg = dialog.findViewById(R.id.faceimg);
        TextView MainText = dialog.findViewById(R.id.maintext);
        MainText.setText(getResources().getString(R.string.Rt0));


        ImageView St1 = dialog.findViewById(R.id.st1);
        ImageView St2 = dialog.findViewById(R.id.st2);
        ImageView St3 = dialog.findViewById(R.id.st3);
        ImageView St4 = dialog.findViewById(R.id.st4);
        ImageView St5 = dialog.findViewById(R.id.st5);


        // Each star tap lights that many stars, greys the rest, and sets the matching text and
        // face. The first four stars also set rate5 to 0, so picking a lower star after the fifth
        // turns the button back into Send.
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
                sendButtonLayout.setVisibility(View.VISIBLE);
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
                sendButtonLayout.setVisibility(View.VISIBLE);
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
                sendButtonLayout.setVisibility(View.VISIBLE);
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
                sendButtonLayout.setVisibility(View.VISIBLE);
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
                sendButtonLayout.setVisibility(View.VISIBLE);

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

    /**
     * Vibrates for 500 ms, using VibrationEffect on API 26 and above and the older duration
     * overload below that.
     */
    public void Vibrate() {
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }
    }

    /**
     * Marks the answer wrong for 1500 ms: slots bound during that time draw red, a sound plays if
     * sounds are on, and the device vibrates. Then NextQuestion reloads the same question, since
     * the index hasn't changed.
     */
    public void Wrong_Dialog() {

        AnswerIsWrong = 1;
        wrongPlayer = MediaPlayer.create(MainActivity.this, R.raw.wrong);

        if (preferences.getBoolean("sounds", true)) {
            wrongPlayer.start();
        }


        Vibrate();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnswerIsWrong = 0;
                NextQuestion();
                if (wrongPlayer != null && wrongPlayer.isPlaying()) {
                    wrongPlayer.stop();
                }

            }
        }, 1500);


    }


    /**
     * Draws one button per answer slot from the given char array. As an inner class it reads and
     * changes the activity's slot state directly, and a tap on a filled slot gives its letter back
     * to the tile it came from.
     */
    public class RecyclerAnswersAdapter extends RecyclerView.Adapter<AnswersAdapterHolder> {
        private char[] answerCharacter;
        private Context context;
        private LayoutInflater mInflater;
        /**
         * lastPosition makes the slide-in play once per position for this adapter instance; a new
         * adapter plays them all again.
         */
        private int lastPosition = -1;
        private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
        private static final int MENU_ITEM_VIEW_TYPE = 0;

        public RecyclerAnswersAdapter(char[] answerCharacter, Context context) {
            this.answerCharacter = answerCharacter;
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public AnswersAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View mItemView = mInflater.inflate(R.layout.choice_answer_item, parent, false);
            Log.i("rrrr", "ViewType1");
            return new AnswersAdapterHolder(mItemView);
        }

        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in);

                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }


        @Override
        public void onBindViewHolder(AnswersAdapterHolder holder, int position) {

            if (GloabalAnimAnswer == 1) {
                setAnimation(holder.itemView, position);
            }
            // During the wrong-answer window both the button and its backing layout turn red;
            // otherwise only the button is set to purple.
            if (AnswerIsWrong == 1) {
                holder.button.setBackground(getResources().getDrawable(R.drawable.button_red));
                holder.linearlayoutBack.setBackground(getResources().getDrawable(R.drawable.button_red));
            } else {
                holder.button.setBackground(getResources().getDrawable(R.drawable.button_purple));
            }
            boolean isSpace = false;
            for (int i = 0; i < spacePosition.size(); i++) {
                if (spacePosition.get(i) == position) {
                    Log.d("fffffffff", "" + String.valueOf(spacePosition.get(i)));
                    isSpace = true;
                } else {
                    isSpace = false;
                }
            }

            holder.button.setPadding(0, 0, 0, 0);
            holder.button.setText(String.valueOf(answerCharacter[position]));

            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap first moves the cursor to this slot, so the next tile tap fills it.
                    if (AllowButtonsClick == 0) {
                        currentLetter = position;
                        // The slot must have a record whose tile index lies inside the tile list.
                        // A revealed letter records the list size and fails this test, so it stays
                        // in place. A slot with no record only logs.
                        if ((user_selected_choices_positions.size() > position) && (choicesLetters.size() > user_selected_choices_positions.get(position))) {
                            // Returning a letter needs showAnswer false and a non-blank letter on
                            // the button. The tile at the recorded index gets the letter back, the
                            // slot becomes a space, and the grid is rebuilt: for slot 1 filled
                            // from tile 4, tile 4 shows the letter again and slot 1 is blank. The
                            // record keeps its entry, and the next fill of this slot overwrites it
                            // by index.
                            if (!showAnswer && holder.button.getText().toString().trim().length() > 0 && (!(String.valueOf(answerCharacter[position])).equals(" ")) && (!(String.valueOf(answerCharacter[position])).equals(null))) {
                                choicesLetters.set(user_selected_choices_positions.get(position), String.valueOf(answerCharacter[position]));
                                choicesGridview.setAdapter(recyclerChoicesAdapter);
                                recyclerChoicesAdapter.notifyDataSetChanged();
                                holder.button.setText("");
                                currentLetter = position;
                                user_submit_answer[currentLetter] = " ".charAt(0);
                                recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                answerGridview.setAdapter(recyclerAnswersAdapter);
                                recyclerAnswersAdapter.notifyDataSetChanged();

                                // The previous click player is released before a new one is
                                // created, so players don't pile up.
                                if (clickPlayer != null) {
                                    clickPlayer.release();
                                }
                                clickPlayer = MediaPlayer.create(MainActivity.this, R.raw.click_6);
                                if (clickPlayer != null && clickPlayer.isPlaying()) {
                                    clickPlayer.stop();
                                }

                                if (preferences.getBoolean("sounds", true)) {
                                    clickPlayer.start();
                                }


                            }
                        } else {
                            Log.d("Error", "Error****");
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

    /**
     * Holds the slot button, its border, and the backing layout that is recoloured during the
     * wrong-answer window.
     */
    public class AnswersAdapterHolder extends RecyclerView.ViewHolder {
        Button button;
        LinearLayout border;

        LinearLayout linearlayoutBack;

        public AnswersAdapterHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.choiceItem);
            border = itemView.findViewById(R.id.border);
            linearlayoutBack = itemView.findViewById(R.id.linearlayoutback);

        }
    }

    public class AnswersAdapterHolder2 extends RecyclerView.ViewHolder {
        Button button;
        LinearLayout border;

        public AnswersAdapterHolder2(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.choiceItem);
            border = itemView.findViewById(R.id.border);
        }
    }

    // Adapter for the solved-answer grids shown on the question completed screen
    public class RecyclerAnswersAdapter2 extends RecyclerView.Adapter<AnswersAdapterHolder2> {
        private char[] answerCharacter;
        private Context context;
        private LayoutInflater mInflater;
        private int lastPosition = -1;

        public RecyclerAnswersAdapter2(char[] answerCharacter, Context context) {
            this.answerCharacter = answerCharacter;
            this.context = context;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public AnswersAdapterHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
            View mItemView = mInflater.inflate(R.layout.choice_answer_item, parent, false);
            return new AnswersAdapterHolder2(mItemView);
        }

        private void setAnimation(View viewToAnimate, int position) {
            // If the bound view wasn't previously displayed on screen, it's animated
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_in);

                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }
        }

        @Override
        public void onBindViewHolder(AnswersAdapterHolder2 holder, int position) {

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

            // Same give-back rule as RecyclerAnswersAdapter, but without the AllowButtonsClick
            // check; any tap here also turns the border black.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentLetter = position;
                    if ((user_selected_choices_positions.size() > position) && (choicesLetters.size() > user_selected_choices_positions.get(position))) {
                        if (!showAnswer && holder.button.getText().toString().trim().length() > 0 && (!(String.valueOf(answerCharacter[position])).equals(" ")) && (!(String.valueOf(answerCharacter[position])).equals(null))) {
                            choicesLetters.set(user_selected_choices_positions.get(position), String.valueOf(answerCharacter[position]));
                            choicesGridview.setAdapter(recyclerChoicesAdapter);
                            recyclerChoicesAdapter.notifyDataSetChanged();
                            holder.button.setText("");
                            currentLetter = position;
                            user_submit_answer[currentLetter] = " ".charAt(0);
                            recyclerAnswersAdapter2 = new RecyclerAnswersAdapter2(user_submit_answer, context);
                            answerGridview.setAdapter(recyclerAnswersAdapter2);
                            recyclerAnswersAdapter2.notifyDataSetChanged();

                            if (clickPlayer != null) {
                                clickPlayer.release();
                            }
                            clickPlayer = MediaPlayer.create(MainActivity.this, R.raw.click_6);
                            if (clickPlayer != null && clickPlayer.isPlaying()) {
                                clickPlayer.stop();
                            }

                            if (preferences.getBoolean("sounds", true)) {
                                clickPlayer.start();
                            }
                        }
                    } else {
                        Log.d("Error", "Error****");
                    }
                    holder.border.setBackgroundColor(getResources().getColor(R.color.App_Black));
                }
            });
        }

        @Override
        public int getItemCount() {
            return answerCharacter.length;
        }
    }

    /**
     * Draws the tile grid from the list it is given, which is the choicesLetters object itself, so
     * writing "null" into that list hides a tile once the adapter is rebuilt. A tap puts the
     * tile's letter into the slot under the cursor and checks the answer.
     */
    public class RecyclerChoicesAdapter extends RecyclerView.Adapter<ChoicesAdapterHolder> {

        private List<String> suggestSource;
        private LayoutInflater mInflater;
        private Context context;
        private MainActivity mainActivity;

        public RecyclerChoicesAdapter(List<String> getList, Context context, MainActivity mainActivity) {
            suggestSource = getList;
            this.context = context;
            this.mainActivity = mainActivity;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public ChoicesAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mItemView = mInflater.inflate(R.layout.choices_items, parent, false);
            return new ChoicesAdapterHolder(mItemView);
        }

        @Override
        public void onBindViewHolder(ChoicesAdapterHolder holder, int position) {
            // A tile holding "null" or a space is drawn blank and gets no click listener.
            if (!(suggestSource.get(position)).equals("null") && !(suggestSource.get(position)).equals(" ")) {
                holder.button.setPadding(0, 0, 0, 0);
                holder.button.setTextColor(getResources().getColor(R.color.App_Black));
                holder.button.setText(suggestSource.get(position));
                Log.i("88888", "currentLetter=" + currentLetter);

                holder.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AllowButtonsClick == 0) {
                            if (FillingDirection == 0) {


                                // A tile fills only an empty slot under the cursor, and only when
                                // the cursor is at most equal to the number of records. So slots
                                // fill in order, or a slot that was given back is refilled.
                                if ((String.valueOf(user_submit_answer[currentLetter])).trim().length() == 0 && currentLetter < user_selected_choices_positions.size() + 1) {
                                    try {
                                        if (clickPlayer != null) {
                                            clickPlayer.release();
                                        }
                                        clickPlayer = MediaPlayer.create(MainActivity.this, R.raw.click_5);
                                    } catch (Exception e) {
                                        Log.i("MEdiaPlayer", "***********No Media found");
                                    }

                                    if (clickPlayer != null && clickPlayer.isPlaying()) {
                                        clickPlayer.stop();
                                    }

                                    if (preferences.getBoolean("sounds", true)) {
                                        clickPlayer.start();
                                    }

                                    String character = suggestSource.get(position);
                                    char compare = character.charAt(0);
                                    Log.i("88888", "compare=" + compare);

                                    // Set-or-append keeps the record index equal to the slot
                                    // index: refilling slot 1 replaces entry 1, while filling slot
                                    // 3 when three records exist appends entry 3.
                                    if (currentLetter < user_selected_choices_positions.size()) {

                                        user_selected_choices_positions.set(currentLetter, position);
                                    } else {
                                        user_selected_choices_positions.add(position);

                                    }
                                    Log.i("88888", "-------currentLetter=" + currentLetter);


                                    // The tile's first char goes into the slot, and the cursor
                                    // moves on but stops at the last slot.
                                    user_submit_answer[currentLetter] = compare;
                                    if (currentLetter + 1 < answer.length) {
                                        currentLetter = currentLetter + 1;
                                    }

                                    Log.i("88888", "-------user_selected_choices_positions=" + user_selected_choices_positions);

                                    recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                    answerGridview.setAdapter(recyclerAnswersAdapter);
                                    recyclerAnswersAdapter.notifyDataSetChanged();
                                    holder.button.setBackgroundColor(Color.TRANSPARENT);
                                    // The used tile becomes "null" and the grid is rebuilt, so the
                                    // tile stays blank until a slot tap puts its letter back.
                                    choicesLetters.set(position, "null");
                                    recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, context, mainActivity);
                                    choicesGridview.setAdapter(recyclerChoicesAdapter);
                                    recyclerChoicesAdapter.notifyDataSetChanged();
                                    int chances = preferences.getInt("total" + code, 0);

                                    // The slots are joined and compared ignoring case. Empty slots
                                    // add the zero char, so the strings can only match once every
                                    // slot holds a letter.
                                    String result = "";
                                    for (int j = 0; j < user_submit_answer.length; j++) {
                                        result += String.valueOf(user_submit_answer[j]);
                                    }

                                    Log.i("44444", "user_submit_answer111=" + user_selected_choices_positions.size());
                                    Log.i("44444", "user_submit_answer=" + user_submit_answer + "      user_submit_answer.length=" + user_submit_answer.length);

                                    // A match plays the success sound and, after 500 ms, saves
                                    // index +1 and score +1 in one apply before Correct_Dialog2
                                    // runs.
                                    if (result.equalsIgnoreCase(correct_answer)) {
                                        PlayLevelFinishMusic();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                user_submit_answer = new char[correct_answer.length()];
                                                CurrentQuestion = CurrentQuestion + 1;
                                                editor.putInt("CurrentQuestion" + code, CurrentQuestion);
                                                editor.putInt("total" + code, preferences.getInt("total" + code, 0) + 1);
                                                editor.apply();
                                                Correct_Dialog2();
                                                user_selected_choices_positions = new ArrayList<Integer>();
                                            }
                                        }, 500);

                                    } else {
                                        Log.i("44444", "result.length()=" + result.length() + "      correct_answer.length()=" + correct_answer.length());
                                        // The answer counts as wrong only once every slot has a
                                        // record. A partial fill that doesn't match costs one
                                        // point while the score is above 0: starting from 5,
                                        // typing C, A, T gives 4, then 3, then 4 after the match.
                                        if (user_selected_choices_positions.size() == correct_answer.length()) {

                                            Wrong_Dialog();
                                            user_selected_choices_positions = new ArrayList<Integer>();
                                        } else {
                                            if (chances > 0) {
                                                editor.putInt("total" + code, preferences.getInt("total" + code, 0) - 1);//decrement chances by 1
                                                editor.apply();
                                                scoreTV.setText("" + preferences.getInt("total" + code, 0));
                                            }

                                        }
                                    }

                                } else {


                                    // The slot under the cursor is already filled. A complete set
                                    // of records counts as wrong; otherwise a toast explains. The
                                    // cursor then jumps to the record count, which is the first
                                    // slot without a record: 2 when slots 0 and 1 are filled.
                                    if (user_selected_choices_positions.size() == correct_answer.length()) {
                                        Wrong_Dialog();
                                        user_selected_choices_positions = new ArrayList<Integer>();

                                    } else if (currentLetter < user_selected_choices_positions.size() + 1) {
                                        Toast.makeText(context, "" + getString(R.string.select_any_letter), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "" + getString(R.string.empty_fields), Toast.LENGTH_SHORT).show();
                                    }
                                    currentLetter = user_selected_choices_positions.size();
                                    recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                    answerGridview.setAdapter(recyclerAnswersAdapter);
                                    recyclerAnswersAdapter.notifyDataSetChanged();


                                }
                            }


                        }


                    }
                });
            } else {
                holder.button.setPadding(0, 0, 0, 0);
                Log.d("dddddddd", String.valueOf(dm.widthPixels) + ">>" + dm.heightPixels);
                // After a removal purchase, the first blank tile bound shakes and the flag moves
                // to 5, so no other tile shakes. After 500 ms that tile turns transparent like the
                // rest.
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

            }

        }

        @Override
        public int getItemCount() {

            return suggestSource.size();
        }
    }

    /**
     * Plays the scale-down animator and then the scale-up one on the same view, giving a press
     * effect.
     */
    public void ButtonPressedAnimation(View buttonView) {
        Animator animatorButton = AnimatorInflater.loadAnimator(this, R.anim.scale_down2);
        animatorButton.setTarget(buttonView);
        Animator animatorButton2 = AnimatorInflater.loadAnimator(this, R.anim.scale_up2);
        animatorButton2.setTarget(buttonView);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(animatorButton, animatorButton2);
        set.start();
    }

    /**
     * Starts the animation_test view animation on the given view; the adapter uses it for the
     * shaking removed tile.
     */
    public void JerkAnimation(View buttonView) {
        buttonView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_test));

    }

    public class ChoicesAdapterHolder extends RecyclerView.ViewHolder {
        Button button;

        public ChoicesAdapterHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.choiceItem);
        }
    }

    /**
     * readyForReview is set every time this activity stops. It is public static, so it can be read
     * without an instance.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MainActivity.readyForReview = true;
    }

    private int getRandomIndex() {
        // nextInt(data.size()) yields 0 to size-1: any of the eight slices built in
        // LoadSpinLayoutFunction. data must hold at least one slice, or nextInt throws
        // IllegalArgumentException.
        int rand = new Random().nextInt(data.size()) + 0;
        return rand;
    }

    /**
     * Returns 15 to 24, since nextInt(10) gives 0 to 9 and 15 is added.
     */
    private int getRandomRound() {
        int rand = new Random().nextInt(10) + 15;
        return rand;
    }

    /**
     * Shows what was won: the counter as coins, except 1, which reads as one spin. No wheel slice
     * pays 1 and the ad payouts are 50 and 10, so coin rewards always show as coins.
     */
    public void ReceivedReward(int counter) {

        Log.i("66666", "666666666");
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.first_reward);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        dialog.show();

        LinearLayout Nextbutton = dialog.findViewById(R.id.back_button);


        TextView RewardText = dialog.findViewById(R.id.rewardtext);
        ImageView Imageview = dialog.findViewById(R.id.rewardimage);
        RewardText.setText("You got " + counter + " Coins ");
        Imageview.setImageResource(R.drawable.coin_thousand2);
        if (counter == 1) {
            RewardText.setText("You got 1 Spin ");
            Imageview.setImageResource(R.drawable.spin_wheel);
        }


        Nextbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Opened by each rewarded show method when no ad is loaded; the close image dismisses it.
     */
    public void NoAdDialogue() {
        Log.i("88888", "NoAdDialogue");
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.adnotready);
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        dialog.show();

        ImageView Cancel = dialog.findViewById(R.id.imageView);
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }




    /**
     * Loads a rewarded interstitial only when none is held. On success it becomes the shared ad;
     * on failure the field stays null, and the next show attempt gets NoAdDialogue.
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
     * Shows the shared rewarded ad for one spin. The callbacks drop the ad after it is dismissed
     * or fails to show and then load another, since a shown ad object can't be shown again.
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


                // The paid listener is attached once the ad is on screen, and each paid event is
                // logged as paid_ad_impressions_rewarded with the currency, the precision and the
                // value in micros.
                rewardedInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                    @Override
                    public void onPaidEvent(AdValue adValue) {
                        Bundle bundle = new Bundle();
                        bundle.putString("currency", adValue.getCurrencyCode());
                        bundle.putString("precision", String.valueOf(adValue.getPrecisionType()));
                        bundle.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                        try {
                            FirebaseAnalytics.getInstance(MainActivity.this).logEvent("paid_ad_impressions_rewarded", bundle);
                        } catch (Exception e) {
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

                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                rewardedInterstitialAd = null;

                Log.d("ContentValues", "onAdDismissedFullScreenContent");

                loadRewardedInterstitialAd();
            }
        });

        Activity activityContext = MainActivity.this;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        Log.d("ContentValues", "The user earned the reward.");
                        loadRewardedInterstitialAd();
                        Log.d("TAG", "The user earned the reward.");

                        TotalSpins = preferences.getString("TotalSpins", null);

                        Log.i("55555", "TotalSpins=" + TotalSpins);


                        // Adds one spin to the stored count, so "0" becomes "1"; the play label
                        // and the reward dialog then show it.
                        intTotalSpins = Integer.parseInt(TotalSpins);

                        if (intTotalSpins >= 0) {
                            intTotalSpins = intTotalSpins + 1;
                            editor.putString("TotalSpins", "" + intTotalSpins);
                            editor.apply();

                        }
                        play.setText("Spins \n" + intTotalSpins);

                        ReceivedReward(1);
                    }
                });


    }


    /**
     * Same ad flow as showRewardedInterStitial_1, paying 50 coins: 210 becomes 260. The reward
     * dialog opens before the coins are written, and all three coin labels are then updated.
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
                        Bundle bundle = new Bundle();
                        bundle.putString("currency", adValue.getCurrencyCode());
                        bundle.putString("precision", String.valueOf(adValue.getPrecisionType()));
                        bundle.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                        try {
                            FirebaseAnalytics.getInstance(MainActivity.this).logEvent("paid_ad_impressions_rewarded", bundle);
                        } catch (Exception e) {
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

                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                rewardedInterstitialAd = null;

                Log.d("ContentValues", "onAdDismissedFullScreenContent");
                loadRewardedInterstitialAd();

            }
        });
        Activity activityContext = MainActivity.this;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        loadRewardedInterstitialAd();
                        // Handle the reward.
                        Log.d("TAG", "The user earned the reward.");
                        ReceivedReward(50);

                        Log.i("66666", "666666666");


                        if (TotalCoins == null) {
                            editor.putString("TotalCoins", "200");
                            editor.apply();
                        }
                        TotalCoins = preferences.getString("TotalCoins", null);

                        intTotalCoins = Integer.parseInt(TotalCoins);
                        intTotalCoins = intTotalCoins + 50;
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
     * Same ad flow, solving the question. The success sound plays and every slot gets its letter;
     * after 2000 ms the fill is compared and recorded as a solve, like the paid full reveal.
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
                        Bundle bundle = new Bundle();
                        bundle.putString("currency", adValue.getCurrencyCode());
                        bundle.putString("precision", String.valueOf(adValue.getPrecisionType()));
                        bundle.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                        try {
                            FirebaseAnalytics.getInstance(MainActivity.this).logEvent("paid_ad_impressions_rewarded", bundle);
                        } catch (Exception e) {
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

                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                rewardedInterstitialAd = null;

                Log.d("ContentValues", "onAdDismissedFullScreenContent");
                loadRewardedInterstitialAd();

            }
        });
        Activity activityContext = MainActivity.this;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        PlayLevelFinishMusic();
                        loadRewardedInterstitialAd();
                        // Handle the reward.
                        Log.d("TAG", "The user earned the reward.");

                        user_submit_answer = new char[answer.length];
                        for (int k = 0; k < answer.length; k++) {
                            char text_char = String.valueOf(answer[k]).charAt(0);
                            user_submit_answer[k] = text_char;
                            if (currentLetter + 1 < answer.length) {
                                currentLetter = currentLetter + 1;
                            }
                            recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, MainActivity.this);
                            answerGridview.setAdapter(recyclerAnswersAdapter);
                            recyclerAnswersAdapter.notifyDataSetChanged();
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                String result = "";
                                for (int j = 0; j < user_submit_answer.length; j++) {
                                    result += String.valueOf(user_submit_answer[j]);
                                }

                                if (result.equalsIgnoreCase(correct_answer)) {
                                    user_submit_answer = new char[correct_answer.length()];
                                    CurrentQuestion = CurrentQuestion + 1;
                                    editor.putInt("CurrentQuestion" + code, CurrentQuestion);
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
     * Same ad flow after a solve, paying 10 more coins: 210 becomes 220, shown on all three coin
     * labels and in the reward dialog.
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
                        Bundle bundle = new Bundle();
                        bundle.putString("currency", adValue.getCurrencyCode());
                        bundle.putString("precision", String.valueOf(adValue.getPrecisionType()));
                        bundle.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                        try {
                            FirebaseAnalytics.getInstance(MainActivity.this).logEvent("paid_ad_impressions_rewarded", bundle);
                        } catch (Exception e) {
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

                // Don't forget to set the ad reference to null so you
                // don't show the ad a second time.
                rewardedInterstitialAd = null;

                Log.d("ContentValues", "onAdDismissedFullScreenContent");
                loadRewardedInterstitialAd();

            }
        });
        Activity activityContext = MainActivity.this;
        rewardedInterstitialAd.show(
                activityContext,
                new OnUserEarnedRewardListener() {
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
                        intTotalCoins = intTotalCoins + 10;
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
     * load again after a dismissal or a failed show, and another load also starts as soon as the
     * ad shows. A failed load leaves the field null until the next call.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id_1), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                                requestNewInterstitial();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Same as requestNewInterstitial, for the second ad unit and mInterstitialAd2.
     */
    private void requestNewInterstitial2() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id_2), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd2 = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd2 = null;
                                Log.d("TAG", "The ad was dismissed.");
                                requestNewInterstitial2();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd2 = null;
                                Log.d("TAG", "The ad failed to show.");
                                requestNewInterstitial2();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                                requestNewInterstitial2();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("ContentValues", loadAdError.getMessage());

                        mInterstitialAd2 = null;

                    }
                });
    }


    /**
     * Shows the first interstitial when one is loaded and does nothing otherwise. The paid
     * listener is attached right after show and logs paid_ad_impressions_interstitial.
     */
    public void showInterstitial() {
        Log.d("testets", "--");

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);

            mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currency", adValue.getCurrencyCode());
                    bundle.putString("precision", String.valueOf(adValue.getPrecisionType()));
                    bundle.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                    try {
                        FirebaseAnalytics.getInstance(MainActivity.this).logEvent("paid_ad_impressions_interstitial", bundle);
                    } catch (Exception e) {
                        Log.d("events", e.getMessage());
                    }

                }
            });

        }
    }

    /**
     * Same as showInterstitial, for the second unit.
     */
    public void showInterstitial2() {
        Log.d("testets", "--");

        if (mInterstitialAd2 != null) {
            mInterstitialAd2.show(this);

            mInterstitialAd2.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(AdValue adValue) {
                    Bundle bundle = new Bundle();
                    bundle.putString("currency", adValue.getCurrencyCode());
                    bundle.putString("precision", String.valueOf(adValue.getPrecisionType()));
                    bundle.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                    try {
                        FirebaseAnalytics.getInstance(MainActivity.this).logEvent("paid_ad_impressions_interstitial", bundle);
                    } catch (Exception e) {
                        Log.d("events", e.getMessage());
                    }

                }
            });
        }
    }


    /**
     * True when an active network exists and is connected or connecting, checked through the older
     * NetworkInfo API.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }


}
