/*
 * Runs a scripted two-stage tutorial for the emoji word quiz on top of the normal question screen.
 * onCreate copies the bundled database and loads the level's lists. It then wires the board and
 * starts a tap-target sequence that spells a fixed answer one letter at a time. Finishing that
 * sequence opens the completion panel from Correct_Dialog2, whose continue button sets
 * CurrentTutorial to 1, swaps in the second layout and starts a second sequence that walks through
 * removing letters and buying hints. Coins, scores and progress live in the default
 * SharedPreferences as strings and ints keyed by level code, and every step reads, changes and
 * applies them in place. NextQuestion picks the answer from CurrentTutorial, so it must run after
 * that field is set.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.review.ReviewManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsManagerM;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsUtils;
import quizapp.guesstheemojisapp.guesstheword.databases.DatabaseHelper;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;
import quizapp.guesstheemojisapp.guesstheword.localNotification.AlarmReceiverGamePlay;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

/**
 * Holds all game state in fields shared by the activity, its inner adapters and its dialog
 * callbacks. All of these run on the main thread, through view listeners, tap-target callbacks and
 * Handler posts made from the main looper, so the fields need no locking.
 */
public class TutorialActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Replaced with fresh objects by NextQuestion and by the full-answer reveal callback. A put on
     * the editor is written only when apply() runs on that same editor object.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private PendingIntent pendingIntent;
    DisplayMetrics dm;
    DatabaseHelper mDBHelper;
    RecyclerChoicesAdapter recyclerChoicesAdapter;
    RecyclerAnswersAdapter recyclerAnswersAdapter;
    RecyclerView Correct_Answer_RecyclerView;
    LottieAnimationView lottieAnimationView1,lottieAnimationView2;
    List<String> questionList, answersList;
    List<String> imageList;
    /**
     * Letters offered as choice buttons. A slot whose letter has been placed in the answer holds
     * the string "null", which RecyclerChoicesAdapter draws as an empty transparent button, so
     * indexes never shift while letters move back and forth.
     */
    public List<String> choicesLetters = new ArrayList<>();
    String[] alphabet_character;
    /**
     * Letters of the current answer with spaces removed. Its length fixes the size of
     * user_submit_answer, the answer fields and the upper bound for currentLetter.
     */
    public char[] answer;
    /**
     * Level number from the launching intent's "code" extra, or 0 when there are no extras. It is
     * appended to the preference keys CurrentQuestion, total and question_total, so each level
     * keeps its own progress.
     */
    int code;
    /**
     * Index of the answer slot the next chosen letter goes into. It is static, so every instance
     * of the activity shares it. NextQuestion resets it to 0, and the fill loops never move it
     * past answer.length - 1.
     */
    static int currentLetter;
    static int showed_ad_question;
    ImageView questionImage,Hand1,Hint;
    Button item1, item2, item3, item4, item5, item6, item7, item8, item9, item10, item11, item12, item13, item14, item15, item16,
            item17, item18, item19, item20, item21, item22, item23, item24,Ans1,Ans2,Ans3,Ans4,Ans5,Ans6,Ans7,Ans8,Ans9,Ans10,Ans11,Ans12;
    TextView questionNumberTV, scoreTV, questionTV, LevelNumberTV;
    ImageView revealButton, askButton, resetButton;
    ImageButton skipButton;
    Button doneButton;
    /**
     * Set to true in onStop. Being static, it can be read from elsewhere without an instance of
     * this activity.
     */
    public static boolean readyForReview;
    Button play;
    TextView Coinslvlcompleted,TotalcoinsText,TotalcoinsText2;
    TextView TextTotalSpins;
    MediaPlayer correctPlayer, wrongPlayer, clickPlayer, finishPlayer,adPlayer;
    List<LuckyItem> data = new ArrayList<>();
    Boolean isWheelSpinning = false;
    /**
     * Set to 1 while Correct_Dialog2 builds the completed answer, which makes
     * RecyclerAnswersAdapter slide each item in, and set back to 0 by the 3000 ms callback there.
     */
    int GloabalAnimAnswer = 0;
    LuckyWheelView luckyWheelView;
    LinearLayout BacktoMain,MainLayout,QuestionCompleted,Tutorial1,Tutorial2;
    private ReviewManager reviewManager;
    private RewardedAd rewardedAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    InterstitialAd mInterstitialAd;
    AdView mAdView;
    boolean isLoading;
    Dialog dialog;
    float screenHeight, screenWidth;
    /**
     * Becomes true once the reveal dialog's show button is tapped. While it is true, tapping a
     * filled answer slot no longer returns its letter to the choices. NextQuestion sets it back to
     * false.
     */
    Boolean showAnswer;
    Boolean skipPressed;
    String TotalSpins, TotalCoins,OriginalAnswer;
    Animation blinkAnimation;
    int CurrentQuestion, intTotalSpins, intTotalCoins,CurrentQuestionImage;
    ImageView spinButton;
    boolean isLoadingAds;

    String correct_answer, AnswerText;
    /**
     * For each filled answer slot, the index in choicesLetters that its letter came from, so
     * tapping the slot can put the letter back in the same place. It is replaced by an empty list
     * after a wrong full answer.
     */
    public List<Integer> user_selected_choices_positions = new ArrayList<>();
    /**
     * Indexes in the space-stripped answer after which a space stood in the original answer.
     * NextQuestion fills it in.
     */
    public List<Integer> spacePosition = new ArrayList<>();
    CardView CardImage,CardImage2;
    public static char[] user_submit_answer;
    /**
     * RevealingOne counts the hint steps paid for: 0 offers one letter, 1 offers the whole answer,
     * and 2 or more offers neither.
     */
    int RevealingOne=0,CurrentTutorial=0;
    RelativeLayout Top_relative1,bgadlayout1;
    FrameLayout adLayoutview1;
    ImageView RemoveUnnecassary;
    LinearLayout ToolTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup runs in a fixed order: layout and tutorial panels, database copy, level data,
        // preferences, ads, board views, the first NextQuestion and finally the tap-target
        // sequence. Each later step relies on views or fields set by an earlier one.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Only the first tutorial panel starts visible. The continue handler in Correct_Dialog2
        // hides Tutorial1 and shows Tutorial2 when the tutorial moves on.
        Tutorial1 = findViewById(R.id.Tutorial1);
        Tutorial2 = findViewById(R.id.Tutorial2);
        Tutorial1.setVisibility(View.VISIBLE);
        Tutorial2.setVisibility(View.GONE);
        CurrentTutorial =0;
        RemoveUnnecassary = findViewById(R.id.removeUN);
        Hint = findViewById(R.id.hint);
        ToolTip = findViewById(R.id.Tooltip);
        getSupportActionBar().hide();
        Intent intent = new Intent(this, AlarmReceiverGamePlay.class);
        // From API 31 (VERSION_CODES.S) a PendingIntent must declare its mutability, so
        // FLAG_IMMUTABLE is used there, and older versions get FLAG_UPDATE_CURRENT.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        else{
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // Created once here and reused by Wrong_Dialog for every wrong answer. NextQuestion and
        // the wrong-dialog buttons stop it, but nothing here releases it.
        wrongPlayer = MediaPlayer.create(this, R.raw.wrong);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Screen size in density-independent pixels, for example 1080 px wide at density 3.0 gives
        // 360.
        dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels / dm.density;
        screenHeight = dm.heightPixels / dm.density;
        mDBHelper = new DatabaseHelper(this);
        getApplicationContext().getDatabasePath("data.sqlite");
        mDBHelper.getReadableDatabase();
        mDBHelper.close();
        // Every launch overwrites the file at DatabaseHelper.DBLOCATION with the bundled asset.
        // When the copy fails, none of the steps inside this block run, so no views are wired and
        // no tutorial starts.
        if (copyDatabase(this)) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Without extras, code keeps its default of 0, and all the level-keyed preferences
                // below use the suffix 0.
                code = extras.getInt("code");
                Log.i("55555", "code=" + code);
            }
            // The helper returns the level's three lists. questionList's size is needed for
            // question_total, for the listener check below and for the counter in NextQuestion.
            questionList = mDBHelper.getQuestions(code);
            answersList = mDBHelper.getAnswers(code);
            imageList = mDBHelper.getImages(code);
            Log.i("77777", "CODE=" + code);
            alphabet_character = getResources().getStringArray(R.array.alphabet);
            CardImage = findViewById(R.id.cardimg);
            CardImage2 = findViewById(R.id.cardimg2);

            MainLayout = findViewById(R.id.mainLayout);
            BacktoMain = findViewById(R.id.backtomain);
            spinButton = findViewById(R.id.spinButton);

            QuestionCompleted = findViewById(R.id.questioncompletedlayout);
            MainLayout.setVisibility(View.VISIBLE);
            QuestionCompleted.setVisibility(View.GONE);
            lottieAnimationView1 = findViewById(R.id.lottie1);
            lottieAnimationView2 = findViewById(R.id.lottie2);
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            editor = preferences.edit();
            // Saved position in this level, 0 when the level has never been played. The
            // correct-answer and skip paths advance it and store it back under the same key.
            CurrentQuestion = preferences.getInt("CurrentQuestion"+code,0);
            // Records the number of questions of this level under a level-specific key, refreshed
            // on every launch.
            editor.putInt("question_total"+code, questionList.size());
            editor.apply();
            TotalcoinsText = findViewById(R.id.coins);
            // Coins are stored as a decimal string, not an int. When none is stored, the getter
            // returns null and the label below shows the text null.
            TotalCoins = preferences.getString("TotalCoins",null);
            Log.i("55555", "TotalCoins=" +TotalCoins);
            TotalCoins = preferences.getString("TotalCoins",null);
            Log.i("55555", "TotalCoins=" +TotalCoins);
            Log.i("55555", "CurrentQuestionKey="+"CurrentQuestion"+code);
            Log.i("55555", "CurrentQuestion="+CurrentQuestion);
            TotalcoinsText.setText(""+TotalCoins);
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // Defaults to false, so ads load unless the remove-ads flag has been saved. The banner
            // is requested only when a network is available, and when ads are removed the whole
            // top container is hidden.
            Boolean adsRemoved = AppPreference.getInstance(this).getBoolean(PrefKey.RemoveAdsPrefs, false);
            Top_relative1 = findViewById(R.id.top_relative1);
            bgadlayout1 = findViewById(R.id.ads_relative1);
            adLayoutview1 = findViewById(R.id.banner_adsview1);
            if (!adsRemoved) {
                if (AdsUtils.isNetworkAvailabel(getApplicationContext())) {
                    AdsManagerM.loadadmobbannerAdBIG(this, adLayoutview1, bgadlayout1);
                }
            } else {
                Top_relative1.setVisibility(View.GONE);
            }
            questionNumberTV = findViewById(R.id.questionNumber);
            scoreTV = findViewById(R.id.score);
            questionTV = findViewById(R.id.questionText);
            LevelNumberTV = findViewById(R.id.level_number);
            revealButton = findViewById(R.id.reveal);
            askButton = findViewById(R.id.ask);
            resetButton = findViewById(R.id.reset);
            skipButton = findViewById(R.id.skip);
            doneButton = findViewById(R.id.done);
            questionImage = findViewById(R.id.questionImage);
            Correct_Answer_RecyclerView = findViewById(R.id.correctrecycler);
            // Flexbox with wrapping and centred items lets the answer letters flow onto several
            // centred rows when they do not fit on one.
            Correct_Answer_RecyclerView.setHasFixedSize(false);
            FlexboxLayoutManager layManager2 = new FlexboxLayoutManager(this);
            layManager2.setFlexWrap(FlexWrap.WRAP);
            layManager2.setAlignItems(AlignItems.CENTER);
            layManager2.setJustifyContent(JustifyContent.CENTER);
            Correct_Answer_RecyclerView.setLayoutManager(layManager2);
            // The five action buttons get this activity as click handler only when the level has
            // at least one question. With an empty list they stay inert.
            if (questionList.size() > 0) {
                revealButton.setOnClickListener(this);
                askButton.setOnClickListener(this);
                resetButton.setOnClickListener(this);
                skipButton.setOnClickListener(this);
                doneButton.setOnClickListener(this);
            }
            // One typeface loaded from assets is shared by the score, the level label and the done
            // button.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");
            scoreTV.setTypeface(tf);
            LevelNumberTV.setTypeface(tf);
            doneButton.setTypeface(tf);
            questionTV.setMovementMethod(new ScrollingMovementMethod());
            // The label is the level string resource, a space and the level number, for example
            // the resource text followed by " 3" for code 3.
            LevelNumberTV.setText(getString(R.string.level) + " " + code);
            // NextQuestion uses doneButton, scoreTV, questionNumberTV and questionList, which are
            // all looked up above. It does not touch the fixed choice or answer buttons looked up
            // below.
            NextQuestion();
            // Put on the editor that NextQuestion has just created. It reaches the stored
            // preferences only at the next apply() on that same editor, so sound checks made
            // before then still read the stored value.
            editor.putBoolean("sounds", false);

            // The 24 choice buttons and 12 answer buttons are fixed layout views. setLetters,
            // RemoveUnnecassary and the hint reveals change them directly instead of going through
            // the adapters.
            item1 = findViewById(R.id.choiceItem1);
            item2 = findViewById(R.id.choiceItem2);
            item3 = findViewById(R.id.choiceItem3);
            item4 = findViewById(R.id.choiceItem4);
            item5 = findViewById(R.id.choiceItem5);
            item6 = findViewById(R.id.choiceItem6);
            item7 = findViewById(R.id.choiceItem7);
            item8 = findViewById(R.id.choiceItem8);
            item9 = findViewById(R.id.choiceItem9);
            item10 = findViewById(R.id.choiceItem10);
            item11 = findViewById(R.id.choiceItem11);
            item12 = findViewById(R.id.choiceItem12);
            item13 = findViewById(R.id.choiceItem13);
            item14 = findViewById(R.id.choiceItem14);
            item15 = findViewById(R.id.choiceItem15);
            item16 = findViewById(R.id.choiceItem16);
            item17 = findViewById(R.id.choiceItem17);
            item18 = findViewById(R.id.choiceItem18);
            item19 = findViewById(R.id.choiceItem19);
            item20 = findViewById(R.id.choiceItem20);
            item21 = findViewById(R.id.choiceItem21);
            item22 = findViewById(R.id.choiceItem22);
            item23 = findViewById(R.id.choiceItem23);
            item24 = findViewById(R.id.choiceItem24);

            Ans1= findViewById(R.id.Ans1);
            Ans2= findViewById(R.id.Ans2);
            Ans3= findViewById(R.id.Ans3);
            Ans4= findViewById(R.id.Ans4);
            Ans5= findViewById(R.id.Ans5);
            Ans6= findViewById(R.id.Ans6);
            Ans7= findViewById(R.id.Ans7);
            Ans8= findViewById(R.id.Ans8);
            Ans9= findViewById(R.id.Ans9);
            Ans10= findViewById(R.id.Ans10);
            Ans11= findViewById(R.id.Ans11);
            Ans12= findViewById(R.id.Ans12);
            // Must come last, because the sequence targets item1 to item6, which are only looked
            // up just above.
            ShowTutorial();
        }
    }


    /**
     * Scripted fill for the first tutorial word. Ids 1 to 6 write I, P, H, O, N, E into Ans1 to
     * Ans6 and hide the matching choice button, keeping its space in the layout. Any other id
     * changes nothing.
     */
    void setLetters(int itemid){
        if(itemid==1){
            Ans1.setText("I");
            item1.setVisibility(View.INVISIBLE);
        }
        if(itemid==2){
            Ans2.setText("P");
            item2.setVisibility(View.INVISIBLE);
        }
        if(itemid==3){
            Ans3.setText("H");
            item3.setVisibility(View.INVISIBLE);
        }
        if(itemid==4){
            Ans4.setText("O");
            item4.setVisibility(View.INVISIBLE);
        }
        if(itemid==5){
            Ans5.setText("N");
            item5.setVisibility(View.INVISIBLE);
        }
        if(itemid==6){
            Ans6.setText("E");
            item6.setVisibility(View.INVISIBLE);
        }

    }



    public void ShowTutorial(){
        // Six targets, item1 to item6 in order, each with an empty title and description and a
        // fully transparent outer circle, so only the highlight over the button shows. The ids 1
        // to 6 tell the step callback which answer slot to fill.
        TapTargetSequence sequence  = new TapTargetSequence(this).targets(
                TapTarget.forView(item1, "", "")
                        .outerCircleColor(R.color.App_B1)      // Specify a color for the outer circle
                        .outerCircleAlpha(0)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(25)                 // Specify the target radius (in dp)
                        .id(1),
                TapTarget.forView(item2, "", "" )
                        .outerCircleColor(R.color.App_B1)      // Specify a color for the outer circle
                        .outerCircleAlpha(0)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(25)                 // Specify the target radius (in dp)
                        .cancelable(false)
                        .id(2),
                TapTarget.forView(item3, "", "")
                        .outerCircleColor(R.color.App_B1)      // Specify a color for the outer circle
                        .outerCircleAlpha(0)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(25)                 // Specify the target radius (in dp)
                        .cancelable(false)
                        .id(3),
                TapTarget.forView(item4, "", "")
                        .outerCircleColor(R.color.App_B1)      // Specify a color for the outer circle
                        .outerCircleAlpha(0)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(25)                 // Specify the target radius (in dp)
                        .cancelable(false)
                        .id(4),
                TapTarget.forView(item5, "", "")
                        .outerCircleColor(R.color.App_B1)      // Specify a color for the outer circle
                        .outerCircleAlpha(0)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(25)                 // Specify the target radius (in dp)
                        .cancelable(false)
                        .id(5),
                TapTarget.forView(item6, "", "")
                        .outerCircleColor(R.color.App_B1)      // Specify a color for the outer circle
                        .outerCircleAlpha(0)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(25)                 // Specify the target radius (in dp)
                        .cancelable(false)
                        .id(6));
        // The sequence reports each tapped target through onSequenceStep, then onSequenceFinish
        // after the last one, or onSequenceCanceled if it is abandoned.
        sequence.listener(new TapTargetSequence.Listener() {
            // This listener will tell us when interesting(tm) events happen in regards
            // to the sequence
            @Override
            public void onSequenceFinish() {
                // After the sixth step, Ans1 to Ans6 read IPHONE. The tooltip is hidden, the
                // success sound starts, and the completion panel opens 1000 ms later.
                ToolTip.setVisibility(View.GONE);
                PlayLevelFinishMusic();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Correct_Dialog2();
                    }
                }, 1000);
            }

            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                Log.i("tttt", "lastTarget="+lastTarget+ "    TargetClicked="+targetClicked+"  id="+lastTarget.id());
                // Each step fills the answer slot with the same number as the target's id, so the
                // word appears one letter per tap.
                if(lastTarget.id()==1){setLetters(1);}
                if(lastTarget.id()==2){setLetters(2);}
                if(lastTarget.id()==3){setLetters(3);}
                if(lastTarget.id()==4){setLetters(4);}
                if(lastTarget.id()==5){setLetters(5);}
                if(lastTarget.id()==6){setLetters(6);}

            }

            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {
                // Cancelling opens LevelsActivity without finishing this activity.
                Intent intent = new Intent(TutorialActivity.this, LevelsActivity.class);
                startActivity(intent);
            }
        });
        sequence.start();
    }

    /**
     * Second tutorial stage, started from the continue button once CurrentTutorial is 1. It has
     * two titled targets: the remove-letters control, then the hint control.
     */
    public void ShowTutorial2(){
        TapTargetSequence sequence  = new TapTargetSequence(this).targets(
                TapTarget.forView(RemoveUnnecassary, "Tap", "Tap to Remove Unnecassary Letters")
                        .outerCircleColor(R.color.App_B1)      // Specify a color for the outer circle
                        .outerCircleAlpha(.4f)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(25)                 // Specify the target radius (in dp)
                        .id(1),
                TapTarget.forView(Hint, "Tap", "Tap to get Hints" )
                        .outerCircleColor(R.color.App_B1)      // Specify a color for the outer circle
                        .outerCircleAlpha(.4f)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(15)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // If set, will dim behind the view with 30% opacity of the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(true)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(25)                 // Specify the target radius (in dp)
                        .cancelable(false)
                        .id(2));
        // Finishing this sequence does nothing. All of its effects happen in the step callback.
        sequence.listener(new TapTargetSequence.Listener() {
            // This listener will tell us when interesting(tm) events happen in regards
            // to the sequence
            @Override
            public void onSequenceFinish() {

            }

            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                Log.i("tttt", "lastTarget="+lastTarget+ "    TargetClicked="+targetClicked+"  id="+lastTarget.id());
                // Step 1 charges for and hides the extra letters. Step 2 opens the hint dialog,
                // which then drives the rest of the stage.
                if(lastTarget.id()==1){RemoveUnnecassary();}
                if(lastTarget.id()==2){Hint_dialogue();}

            }

            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {
                Intent intent = new Intent(TutorialActivity.this, LevelsActivity.class);
                startActivity(intent);
            }
        });
        sequence.start();
    }

    /**
     * Loads a fresh view animation on each call. A view animation moves only how the view is
     * drawn, not its layout position.
     */
    public void JerkAnimation(View startView) {

        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.animation_test);
        startView.startAnimation(myAnim);
    }

    /**
     * Plays the scale-down animator and then the scale-up animator on the same view, giving a
     * press-and-release pulse.
     */
    public void ButtonPressedAnimation(View startView) {
        Animator firstEmptyNumAnim = AnimatorInflater.loadAnimator(this, R.anim.scale_down2);
        firstEmptyNumAnim.setTarget(startView);

        Animator firstEmptyNumAnim2 = AnimatorInflater.loadAnimator(this, R.anim.scale_up2);
        firstEmptyNumAnim2.setTarget(startView);

        AnimatorSet s = new AnimatorSet();
        s.playSequentially(firstEmptyNumAnim, firstEmptyNumAnim2);
        s.start();
    }

    // Remove UnNeccassary  Letters
    void RemoveUnnecassary() {
        // Costs 150 coins. With 200 stored, the balance becomes 50 and twelve choice buttons
        // (item10 to item15 and item19 to item24) shake and are hidden, leaving item1 to item9 and
        // item16 to item18. With 140 nothing is charged or hidden, and only the label is
        // refreshed. The balance must be a numeric string, or parseInt throws
        // NumberFormatException.
        TotalCoins = preferences.getString("TotalCoins", null);
        intTotalCoins = Integer.parseInt(TotalCoins);
        if (intTotalCoins >= 150) {
            intTotalCoins = intTotalCoins - 150;
            editor.putString("TotalCoins", "" + intTotalCoins);
            editor.apply();
            JerkAnimation(item10);
            JerkAnimation(item11);
            JerkAnimation(item12);
            JerkAnimation(item13);
            JerkAnimation(item14);
            JerkAnimation(item15);
            JerkAnimation(item19);
            JerkAnimation(item20);
            JerkAnimation(item21);
            JerkAnimation(item22);
            JerkAnimation(item23);
            JerkAnimation(item24);
            item10.setVisibility(View.INVISIBLE);
            item11.setVisibility(View.INVISIBLE);
            item12.setVisibility(View.INVISIBLE);
            item13.setVisibility(View.INVISIBLE);
            item14.setVisibility(View.INVISIBLE);
            item15.setVisibility(View.INVISIBLE);
            item19.setVisibility(View.INVISIBLE);
            item20.setVisibility(View.INVISIBLE);
            item21.setVisibility(View.INVISIBLE);
            item22.setVisibility(View.INVISIBLE);
            item23.setVisibility(View.INVISIBLE);
            item24.setVisibility(View.INVISIBLE);
            Toast.makeText(this,"Unnecassary Letters have been Removed",Toast.LENGTH_SHORT).show();
        }
        // Runs in both cases, so after a refused purchase the label shows the current balance just
        // parsed.
        Log.i("55555", "TotalCoins=" +intTotalCoins);
        TotalcoinsText.setText(""+intTotalCoins);
    }

    /**
     * Dispatches the board's action buttons by view id. The purchased flag and the level score are
     * read once up front and shared by the cases below.
     */
    @Override
    public void onClick(View view) {
        // A null purchased string means no purchase is recorded. The reveal and skip cases branch
        // on it.
        String buy = preferences.getString("purchased", null);
        int total = preferences.getInt("total" + code,0);
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.done:
                String submitted = "";
                for (int i = 0; i < user_submit_answer.length; i++) {
                    submitted = submitted + String.valueOf(user_submit_answer[i]);
                }
                // Compared without regard to case, so "iphone" matches "Iphone". On a match the
                // level's position and score each go up by one before the completion panel opens.
                if(submitted.equalsIgnoreCase(correct_answer)) {
                    user_submit_answer = new char[correct_answer.length()];
                    ++CurrentQuestion;
                    editor.putInt("CurrentQuestion"+code, CurrentQuestion);
                    editor.putInt("total"+code, preferences.getInt("total"+code,0)+1);
                    editor.apply();
                    Correct_Dialog2();
                    // Correct_Dialog2 has already added 10 coins and applied them, and this read
                    // sees that change, so a correct submit yields 40 in all. For example, 100
                    // becomes 110 and then 140. A negative stored balance gets neither bonus.
                    TotalCoins = preferences.getString("TotalCoins", null);

                    Log.i("55555", "TotalCoins=" + TotalCoins);
                    intTotalCoins = Integer.parseInt(TotalCoins);

                    if (intTotalCoins >= 0) {
                        intTotalCoins = intTotalCoins + 30;
                        editor.putString("TotalCoins", "" + intTotalCoins);
                        editor.apply();
                    }
                    TotalcoinsText.setText(""+intTotalCoins);
                    showInterstitial();
                }
                else if (submitted.length() == correct_answer.length()) {
                    if (total > 0) {
                        editor.putInt("total" + code, preferences.getInt("total" + code, 0) - 1);
                        editor.apply();
                        scoreTV.setText(preferences.getInt("total" + code, 0) + "");
                    }
                    Wrong_Dialog();
                }
                break;
            case R.id.reveal:
                // Without a purchase only the reveal dialog opens. With one, every answer letter
                // is copied into the slots starting at currentLetter, and currentLetter stops at
                // the last index. Starting from 0 with a six-letter answer, the letters land in
                // slots 0 to 5.
                if(buy==null) {
                    Reveal_First_Letter_Dialog();
                }
             else {
                    for (int i = 0; i < answer.length; i++) {
                        char text_char = String.valueOf(answer[i]).charAt(0);
                        user_submit_answer[currentLetter] = text_char;
                        if ((currentLetter + 1) < answer.length) {
                            currentLetter = currentLetter + 1;
                        }
                        // A new adapter over the same array is created on each pass of the loop.
                        recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, this);
                        recyclerAnswersAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.reset:
                // Reset rebuilds the current tutorial word from scratch through NextQuestion,
                // clearing every entered letter.
                NextQuestion();
                break;
            case R.id.skip:
                // Skipping requires a level score of at least the skip_score resource parsed as an
                // int. A purchased user skips at once, and the score drops by that amount. Anyone
                // else goes to the skip dialog.
                if (total >= Integer.parseInt(getString(R.string.skip_score))) {
                    if (buy == null) {
                        Skip_Dialog();
                    } else {
                        ++CurrentQuestion;
                        editor.putInt("CurrentQuestion"+code, CurrentQuestion);
                        editor.putInt("total"+code, preferences.getInt("total"+code,0)-Integer.parseInt(getString(R.string.skip_score)));
                        editor.apply();
                        NextQuestion();
                        scoreTV.setText(preferences.getInt("total"+code,0)+"");

                    }
                } else {
                    Toast.makeText(this, getString(R.string.skip_score_warning) + " " + getString(R.string.skip_score) + " " + getString(R.string.score), Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.ask:
                // Shares a screenshot of the board so friends can help.
                ShareScreenshot();
                break;
            case R.id.hint:
                Hint_dialogue();
                break;
        }
    }


    /**
     * Prepares the board for the current tutorial word. It stops any sound, clears the reveal and
     * skip flags, records the last level and question, and rebuilds the answer, the slot array and
     * the choice list. Fields set here (answer, correct_answer, OriginalAnswer,
     * user_submit_answer, spacePosition) are read by every later handler.
     */
    private void NextQuestion() {
        if (correctPlayer != null) {
            if (correctPlayer.isPlaying()) {
                correctPlayer.stop();
            }
        }
        if (wrongPlayer != null) {
            if (wrongPlayer.isPlaying()) {
                wrongPlayer.stop();
            }
        }
        if (clickPlayer != null) {
            if (clickPlayer.isPlaying()) {
                clickPlayer.stop();
            }
        }
        if (finishPlayer != null) {
            if (finishPlayer.isPlaying()) {
                finishPlayer.stop();
            }
        }
        doneButton.setPressed(false);
        showAnswer = false;
        skipPressed = false;
        int question_numberm;
        // Question number shown to the player is one past the stored position, so position 0 is
        // question 1.
        question_numberm = Integer.parseInt(String.valueOf(preferences.getInt("CurrentQuestion"+code,0) + 1));
        Log.i("zzzzz", "Current Level="+code+"  CurrentQuestion="+question_numberm);
        // Both objects are replaced here. Any put still pending on the old editor without an
        // apply() is not written by later apply() calls.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        editor.putInt("LastLevel", code);
        editor.putInt("LastQuestion", question_numberm);
        editor.apply();

        scoreTV.setText(preferences.getInt("total"+code,0)+"");
        questionNumberTV.setText(Integer.parseInt(String.valueOf(preferences.getInt("CurrentQuestion"+code,0) + 1)) + "/" + Integer.parseInt(String.valueOf(questionList.size())));
        // Entry always starts at the first slot.
        currentLetter = 0;
        CurrentQuestion =preferences.getInt("CurrentQuestion"+code,0);
        questionTV.setText("Object");
        // CurrentTutorial picks the fixed word: 0 gives "Iphone", 1 gives "Cowboy". OriginalAnswer
        // keeps the spaced form for the completion panel.
        if(CurrentTutorial==0) {
            correct_answer = OriginalAnswer = AnswerText =  "Iphone";
        }
        if(CurrentTutorial==1) {
            correct_answer = OriginalAnswer = AnswerText =   "Cowboy";
        }
            spacePosition = new ArrayList<>();

        // Each space is recorded as the index of the letter before it, counted after earlier
        // spaces are removed. For "A B C" the space at 1 gives 0 and the space at 3 gives 3 - 1 -
        // 1 = 1, the positions of A and B in "ABC". The tutorial words have no spaces, so the list
        // stays empty.
        for (int i = 0; i < AnswerText.length(); i++) {
            if (String.valueOf(AnswerText.charAt(i)).equals(" ")) {
                int j = i - spacePosition.size() - 1;
                spacePosition.add(j);
            }
        }
        AnswerText = AnswerText.replace(" ", "");
        Log.i("ttttt", "AnswerText="+AnswerText);
        correct_answer = AnswerText;

        // Keeps only the text after the last slash. Without a slash, lastIndexOf returns -1 and
        // the whole string is kept.
        correct_answer = correct_answer.substring(correct_answer.lastIndexOf("/") + 1);
        answer = correct_answer.toCharArray();
        // One empty slot per answer letter, six for both tutorial words.
        user_submit_answer = new char[answer.length];

        choicesLetters.clear();
        for (char character : answer) {
        }
        new Random();
        for (int i = answer.length; i <= answer.length + 2; i++) {
        }
        // the tutorial uses a fixed set of choice letters
        choicesLetters.add("I");
        choicesLetters.add("P");
        choicesLetters.add("H");
        choicesLetters.add("O");
        choicesLetters.add("N");
        choicesLetters.add("E");
        choicesLetters.add("A");
        choicesLetters.add("S");
        choicesLetters.add("T");
        recyclerAnswersAdapter = new RecyclerAnswersAdapter(answerFields(), this);
        recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, this, this);
        recyclerAnswersAdapter.notifyDataSetChanged();
        recyclerChoicesAdapter.notifyDataSetChanged();
    }

    //method to initialize all fields with empty spaces
    private char[] answerFields() {
        char[] emptyAnswerFields = new char[answer.length];
        for (int i = 0; i < answer.length; i++)
            emptyAnswerFields[i] = ' ';

        return emptyAnswerFields;
    }

    //method to copy database from source folder asset to new created directory
    private boolean copyDatabase(Context context) {
        // Streams the asset into the target file in 1024-byte chunks until read() reports the end.
        // Any exception is printed and turned into false, which onCreate treats as "skip setup".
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

    //method to get the RecyclerView and pass the answers to adapter to populate on screen
    public class AnswersAdapterHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the single button of an answer-slot item so bind does not look it up again.
         */
        Button button;

        public AnswersAdapterHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.choiceItem);
        }
    }

    /**
     * Shows one button per character of the array it is given, and lets a filled slot hand its
     * letter back to the choice list.
     */
    public class RecyclerAnswersAdapter extends RecyclerView.Adapter<AnswersAdapterHolder> {

        private LayoutInflater mInflater;
        private char[] answerCharacter;
        private Context context;
        /**
         * Highest position animated so far. -1 lets position 0 animate the first time.
         */
        private int lastPosition = -1;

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
         * Slides a view in only when its position is beyond every position animated before by this
         * adapter. Binding 0, 1 and 2 animates all three, but binding 1 again later does not.
         */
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
              for (int i = 0; i < spacePosition.size(); i++) {
                if (spacePosition.get(i) == position ) {
                    Log.d("fffffffff", spacePosition.get(i)+"");
                }
            }
            holder.button.setPadding(0, 0, 0, 0);

            holder.button.setText(String.valueOf(answerCharacter[position]));
            // tapping a filled answer field returns its letter to the choices
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The tapped slot becomes the insertion point even when no letter is returned
                    // below.
                    currentLetter = position;
                    // The slot must have a recorded source choice, and that choice index must
                    // still be inside choicesLetters. Otherwise only an error is logged.
                    if (user_selected_choices_positions.size() > position && choicesLetters.size() > user_selected_choices_positions.get(position)) {
                        if (!showAnswer) {
                            if (holder.button.getText().toString().trim().length() > 0 && !String.valueOf(answerCharacter[position]).equals(" ") && !String.valueOf(answerCharacter[position]).equals(null)) {
                                // Puts the letter back at the choice index it came from,
                                // overwriting the "null" marker so the choice button reappears on
                                // the next refresh.
                                choicesLetters.set(user_selected_choices_positions.get(position), String.valueOf(answerCharacter[position]));
                                recyclerChoicesAdapter.notifyDataSetChanged();
                                holder.button.setText("");
                                currentLetter = position;
                                // Clears the slot in the entry array. The next chosen letter fills
                                // this slot because currentLetter now points here.
                                user_submit_answer[currentLetter] = ' ';
                                //update recyclerview here
                                recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                recyclerAnswersAdapter.notifyDataSetChanged();
                                holder.button.setBackgroundColor(context.getResources().getColor(R.color.App_B1));
                            }
                        }
                    } else {
                        Log.d("Error", "Error****");

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One item per character, including slots still blank.
            return answerCharacter.length;
        }
    }

    /**
     * Holds the single button of a choice item.
     */
    public class ChoicesAdapterHolder extends RecyclerView.ViewHolder {
        Button button;

        public ChoicesAdapterHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.choiceItem);

        }
    }

    //method to get the RecyclerView and pass the choices to adapter to populate on screen
    public class RecyclerChoicesAdapter extends RecyclerView.Adapter<ChoicesAdapterHolder> {

        /**
         * Renders choicesLetters as tappable buttons. Tapping one writes its letter into the
         * current answer slot and checks the word.
         */
        private LayoutInflater mInflater;
        private List<String> suggestSource;
        private Context context;
        private TutorialActivity tutorialActivity;

        public RecyclerChoicesAdapter(List<String> ItemList, Context context, TutorialActivity tutorialActivity) {
            this.suggestSource = ItemList;
            this.context = context;
            this.tutorialActivity=tutorialActivity;
            mInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ChoicesAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View   v = mInflater.inflate(R.layout.choices_items, parent, false);

            return new ChoicesAdapterHolder(v);
        }

        @Override
        public void onBindViewHolder(ChoicesAdapterHolder holder, int position) {

            // A "null" or space entry is a used or empty choice: it renders as a bare transparent
            // button with no click listener set here.
            if (suggestSource.get(position).equals("null") || suggestSource.get(position).equals(" ")) {
                holder.button.setPadding(0, 0, 0, 0);
                holder.button.setBackgroundColor(Color.TRANSPARENT);
                Log.d("dddddddd", String.valueOf(dm.widthPixels) + ">>" + dm.heightPixels);

            } else {

                holder.button.setPadding(0, 0, 0, 0);
                holder.button.setTextColor(context.getResources().getColor(R.color.white));
                holder.button.setText(suggestSource.get(position));

                holder.button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if ((String.valueOf(user_submit_answer[currentLetter])).trim().length() == 0) {
                            // The slot may be at most one past the number of recorded picks, so
                            // letters fill in order or replace an earlier one, never skip ahead.
                            if (currentLetter < user_selected_choices_positions.size() + 1) {

                                clickPlayer = MediaPlayer.create(tutorialActivity, R.raw.click);
                                if (clickPlayer!=null){
                                    if (clickPlayer.isPlaying()){clickPlayer.stop();;}}

                                // The click sound plays unless sounds has been stored as false. A
                                // missing value counts as on.
                                if (preferences.getBoolean("sounds", true)) {clickPlayer.start();}
                                char compare = suggestSource.get(position).charAt(0);
                                // Reuses the record for an existing slot, or appends one when the
                                // slot is new. This keeps the list index equal to the slot index.
                                if(currentLetter < user_selected_choices_positions.size()) {
                                    user_selected_choices_positions.set(currentLetter, position);
                                } else{
                                    user_selected_choices_positions.add(position);
                                }
                                // currentLetter advances to the next slot, but stays on the last
                                // slot once there.
                                user_submit_answer[currentLetter] = compare;
                                if ((currentLetter + 1) < answer.length) {
                                    currentLetter = currentLetter + 1;
                                }
                                recyclerAnswersAdapter = new RecyclerAnswersAdapter(user_submit_answer, context);
                                recyclerAnswersAdapter.notifyDataSetChanged();
                                // Marks the used choice so it renders blank and cannot be picked
                                // twice.
                                choicesLetters.set(position, "null");
                                recyclerChoicesAdapter = new RecyclerChoicesAdapter(choicesLetters, context,tutorialActivity);
                                recyclerChoicesAdapter.notifyDataSetChanged();
                                int total = preferences.getInt("total"+code, 0);
                               String result = "";
                                // Builds the candidate word from every slot, as the done button
                                // does.
                                for (int i = 0; i < user_submit_answer.length; i++) {
                                    result = result + String.valueOf(user_submit_answer[i]);
                                }
                                Log.i("44444", "user_submit_answer111="+user_selected_choices_positions.size());
                                Log.i("44444", "user_submit_answer="+user_submit_answer + "      user_submit_answer.length="+user_submit_answer.length);
                                // A match completes the word at once. The position counter rises
                                // here, but only in the field, and the completion panel handles
                                // coins.
                                if (result.equalsIgnoreCase(correct_answer)) {
                                    user_submit_answer = new char[correct_answer.length()];
                                    ++CurrentQuestion;
                                    Correct_Dialog2();
                                } else{
                                    Log.i("44444", "result.length()="+result.length() + "      correct_answer.length()="+correct_answer.length());
                                    // Once as many letters have been picked as the answer has, a
                                    // mismatch shows the wrong dialog and forgets every pick.
                                    if (user_selected_choices_positions.size() == correct_answer.length()) {
                                        Wrong_Dialog();
                                        user_selected_choices_positions = new ArrayList<>();
                                    }
                                    else {
                                        // Each accepted letter that does not complete the word
                                        // costs one point of level score while the score is above
                                        // zero.
                                        if (total > 0) {
                                            editor.putInt("total" + code, preferences.getInt("total"+code, 0) - 1);
                                            editor.apply();
                                            scoreTV.setText(preferences.getInt("total"+code, 0) + "");
                                        }
                                    }
                                }

                            } else{
                                // The slot is empty but further ahead than the letters placed so
                                // far.
                                Toast.makeText(context, "" + getString(R.string.empty_fields), Toast.LENGTH_SHORT).show();
                            }
                        } else if (currentLetter >= user_selected_choices_positions.size() + 1) {
                            Toast.makeText(context, "" + getString(R.string.empty_fields), Toast.LENGTH_SHORT).show();

                        } else {
                            // The current slot already holds a letter. The player must tap an
                            // empty slot first.
                            Toast.makeText(context, "" + getString(R.string.select_any_letter), Toast.LENGTH_SHORT).show();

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


    public void Reveal_First_Letter_Dialog() {
        // The dialog is non-cancelable only while show() runs and cancelable afterwards, so back
        // and outside taps dismiss it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reveal_letter_dialog_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setCancelable(true);
        ImageView cancel =dialog.findViewById(R.id.close);
        TextView show =  dialog.findViewById(R.id.show);
        ProgressBar loadingadprogress = dialog.findViewById(R.id.loading_ad_progress);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.setEnabled(false);
                // The first tap resets the board through NextQuestion before showAnswer locks it,
                // and the button is disabled so it cannot run twice.
                if(!showAnswer) {
                    NextQuestion();
                }
                showAnswer = true;
                skipPressed = false;

                // Offline, or online without a rewarded ad object held, the dialog closes and the
                // no-ad dialog appears instead. The 6000 ms post runs an empty task.
                if (isOnline()) {
                    if (rewardedAd != null) {
                        loadingadprogress.setVisibility(View.GONE);
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        NoAdDialogue();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 6000);
                    }
                } else {
                    dialog.dismiss();
                    NoAdDialogue();
                }
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    public void Reveal_First_Letter_Dialog2() {
        // Both the watch-ad panel and the close icon just dismiss this dialog.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.revealans_ad);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setCancelable(true);
        ImageView cancel = dialog.findViewById(R.id.close);
        LinearLayout watchAdbtn = dialog.findViewById(R.id.watchad);
        watchAdbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    public void Hint_dialogue() {
        // The dialog cannot be cancelled with back or an outside tap. It closes only through one
        // of the handlers below.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hint_dialogue);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
        LinearLayout reveal300 = dialog.findViewById(R.id.reveal300);
        LinearLayout watchtoreal = dialog.findViewById(R.id.watchtoreal);
        LinearLayout revealone = dialog.findViewById(R.id.revealone);
        // RevealingOne chooses which option is lit: 0 lights the one-letter option blue and makes
        // it blink, 1 moves the highlight to the full-answer option, and 2 or more leaves the
        // layout's own backgrounds.
        if(RevealingOne==0) {
            blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            revealone.setAnimation(blinkAnimation);
            reveal300.setBackground(getResources().getDrawable(R.drawable.graybg));
            watchtoreal.setBackground(getResources().getDrawable(R.drawable.graybg));
            revealone.setBackground(getResources().getDrawable(R.drawable.bluebg));

        }
        if(RevealingOne==1) {
            blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
            reveal300.setAnimation(blinkAnimation);
            reveal300.setBackground(getResources().getDrawable(R.drawable.bluebg));
            watchtoreal.setBackground(getResources().getDrawable(R.drawable.graybg));
            revealone.setBackground(getResources().getDrawable(R.drawable.graybg));

        }
        revealone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the coin check, so a refused purchase also closes
                // it.
                if(RevealingOne==0) {
                    dialog.dismiss();
                    TotalCoins = preferences.getString("TotalCoins", null);
                    intTotalCoins = Integer.parseInt(TotalCoins);
                    // One letter costs 30 coins. For example, 250 becomes 220, and the letter
                    // appears after 500 ms. Only a paid step advances: with 20 coins only a "Not
                    // enough Coins" toast appears, and the hint button offers this step again.
                    if (intTotalCoins >= 30) {
                        RevealingOne=RevealingOne+1;
                        intTotalCoins = intTotalCoins - 30;
                        editor.putString("TotalCoins", "" + intTotalCoins);
                        editor.apply();
                        TotalcoinsText.setText("" + intTotalCoins);
                        Log.i("55555", "TotalCoins=" + intTotalCoins);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Reveal_One_Letter();

                            }
                        }, 500);
                    } else {
                        Toast.makeText(TutorialActivity.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        reveal300.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts after the one-letter step has been bought. Taps at any other stage are
                // ignored.
                if (RevealingOne == 1) {
                    dialog.dismiss();
                    TotalCoins = preferences.getString("TotalCoins", null);
                    intTotalCoins = Integer.parseInt(TotalCoins);
                    // The whole answer costs 200 coins. Timeline: the sound plays at once, the
                    // letters C-O-W-B-O-Y appear in Ans7..Ans12 after 800 ms, and the completion
                    // screen appears after 2200 ms. As above, only a paid step advances.
                    if (intTotalCoins >= 200) {
                        RevealingOne=RevealingOne+1;
                        intTotalCoins = intTotalCoins - 200;
                        editor.putString("TotalCoins", "" + intTotalCoins);
                        editor.apply();

                        // Writes the second tutorial word into the last six answer buttons and
                        // pulses each one.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Ans7.setText("C");
                                Ans8.setText("O");
                                Ans9.setText("W");
                                Ans10.setText("B");
                                Ans11.setText("O");
                                Ans12.setText("Y");
                                ButtonPressedAnimation(Ans7) ;
                                ButtonPressedAnimation(Ans8) ;
                                ButtonPressedAnimation(Ans9) ;
                                ButtonPressedAnimation(Ans10) ;
                                ButtonPressedAnimation(Ans11) ;
                                ButtonPressedAnimation(Ans12) ;
                            }
                        }, 800);
                        TotalcoinsText.setText("" + intTotalCoins);
                        Toast.makeText(TutorialActivity.this, "Answer Revealed", Toast.LENGTH_SHORT).show();
                        PlayLevelFinishMusic();
                        // Deferred so the letters and sound play first. The flag ShownTutorial is
                        // written only if it is not already stored, so repeats of the tutorial
                        // leave it as "Shown".
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Correct_Dialog2();
                                // A new preferences handle and editor replace the fields, which
                                // NextQuestion does too.
                                preferences = PreferenceManager.getDefaultSharedPreferences(TutorialActivity.this);
                                editor = preferences.edit();
                                if(preferences.getString("ShownTutorial",null)==null) {
                                    editor.putString("ShownTutorial", "Shown");
                                    editor.apply();
                                }

                            }
                        }, 2200);
                    } else {
                        Toast.makeText(TutorialActivity.this, "Not enough Coins", Toast.LENGTH_SHORT).show();
                    }

                    // Runs after both outcomes, so a refused purchase still shows the balance just
                    // parsed.
                    Log.i("55555", "TotalCoins=" + intTotalCoins);
                    TotalcoinsText.setText("" + intTotalCoins);

                }
            }
        });

        watchtoreal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Shows C in the first slot of the second word, pulses it and reopens the hint dialog 2000 ms
     * later, where RevealingOne is now 1 and the full-answer option is lit.
     */
    public void Reveal_One_Letter() {
        Ans7.setText("C");
        ButtonPressedAnimation(Ans7) ;
        Toast.makeText(TutorialActivity.this, "One Letter Revealed", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Hint_dialogue();
            }
        }, 2000);
    }

    //method to display skip_dialog_layout on skip button press
    public void Skip_Dialog() {
        // Builds a non-cancelable dialog, so it closes only through its buttons. It is shown after
        // all listeners are set.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.skip_dialog_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        ImageView spin = dialog.findViewById(R.id.imageView);
        Button show = dialog.findViewById(R.id.show);
        Button back = dialog.findViewById(R.id.back);
        TextView text = dialog.findViewById(R.id.text);
        ProgressBar loadingadprogress = dialog.findViewById(R.id.loading_ad_progress);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        spin.setAnimation(blinkAnimation);
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");
        text.setTypeface(tf);
        show.setTypeface(tf);
        back.setTypeface(tf);
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.setEnabled(false);
                // Marks the pending action as a skip, not a reveal, and disables the button so it
                // cannot fire twice.
                showAnswer = false;
                skipPressed = true;
                // Online with a rewarded ad object held, the dialog closes. Online without one,
                // only a progress bar is shown, and the 6000 ms post runs an empty task. Offline,
                // a short snackbar (length -1 is LENGTH_SHORT) asks for a connection.
                if (isOnline()) {
                    if (rewardedAd != null) {
                        loadingadprogress.setVisibility(View.GONE);
                        dialog.dismiss();
                    } else {
                        loadingadprogress.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                            }
                        }, 6000);
                    }
                } else {
                    Snackbar.make(show, getString(R.string.checkInternet), -1).show();
                }

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Picks one of three success sounds at random: nextInt(3) gives 0, 1 or 2. It plays the sound
     * only when sounds is not stored as false.
     */
    public void PlayLevelFinishMusic() {
        // The previous player, and the finish player that a success sound always replaces, are
        // released.
        if (correctPlayer != null) {
            correctPlayer.release();
        }
        correctPlayer = MediaPlayer.create(this, R.raw.finish);
        Random rand = new Random();

        int value = rand.nextInt(3);
        if (correctPlayer != null) {
            correctPlayer.release();
        }

        if (value == 0) {
            correctPlayer = MediaPlayer.create(this, R.raw.success1);
        }
        if (value == 1) {
            correctPlayer = MediaPlayer.create(this, R.raw.success2);
        }
        if (value == 2) {
            correctPlayer = MediaPlayer.create(this, R.raw.success3);
        }
        if (preferences.getBoolean("sounds", true)) {
            correctPlayer.start();
        }
    }
    public void Correct_Dialog2() {
        // Replaces the board with the completion panel, shows the answer in its original spacing
        // and runs the celebration animations. It then adds 10 coins, rebuilds the answer in the
        // correct-answer list and reveals the continue button after 3000 ms.
        QuestionCompleted = findViewById(R.id.questioncompletedlayout);
        QuestionCompleted.setVisibility(View.VISIBLE);
        MainLayout.setVisibility(View.GONE);
        ImageView backlvlcom = findViewById(R.id.backlvlvom);
        Coinslvlcompleted = findViewById(R.id.coinsLvlcom);
        LinearLayout doubleup = findViewById(R.id.doubleup);
        TextView answerText = findViewById(R.id.answer);
        TextView continue_button = findViewById(R.id.continue_button);
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        doubleup.setAnimation(blinkAnimation);
        // Continue stays hidden until the 3000 ms callback, so the answer animation can finish
        // first.
        continue_button.setVisibility(View.GONE);
            answerText.setText(OriginalAnswer);
        AnimationUtils.loadAnimation(getApplicationContext(), R.anim.abc_grow_fade_in_from_bottom);

        lottieAnimationView1.setVisibility(View.VISIBLE);
        lottieAnimationView2.setVisibility(View.VISIBLE);
        // Both labels show the balance before the bonus. The main label is updated again below, so
        // with 180 stored the panel shows 180 while the top label ends at 190.
        TotalCoins = preferences.getString("TotalCoins", null);
        intTotalCoins = Integer.parseInt(TotalCoins);
        Log.i("55555", "TotalCoins=" +intTotalCoins);
        TotalcoinsText.setText(""+intTotalCoins);
        Coinslvlcompleted.setText(""+intTotalCoins);

        // double up Coins
        doubleup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardedInterStitialDoubleUP();
            }
        });
        continue_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // At stage 0, the panel and first tutorial are hidden and the second layout is
                // shown. CurrentTutorial is set to 1 before NextQuestion, so NextQuestion loads
                // "Cowboy" while ShowTutorial2 highlights the new controls.
                if(CurrentTutorial ==0)

                {
                    QuestionCompleted.setVisibility(View.GONE);
                    MainLayout.setVisibility(View.VISIBLE);
                    Tutorial1.setVisibility(View.GONE);
                    Tutorial2.setVisibility(View.VISIBLE);
                    Animation animation = AnimationUtils.loadAnimation(TutorialActivity.this, R.anim.pop_up);
                    CardImage2.setAnimation(animation);
                    CurrentTutorial = 1;
                    ShowTutorial2();
                    NextQuestion();

                } else{
                    // At stage 1 the tutorial is over, and the main game opens at level 1 without
                    // finishing this activity.
                    Intent intent = new Intent(TutorialActivity.this, MainActivity.class);
                    intent.putExtra("code",1);
                    startActivity(intent);
                }
            }
        });
        backlvlcom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon leaves for StartActivity at any stage.
                Intent intent = new Intent(TutorialActivity.this, StartActivity.class);
                startActivity(intent);
            }
        });
        TotalCoins = preferences.getString("TotalCoins", null);
        Log.i("55555", "TotalCoins=" + TotalCoins);
        intTotalCoins = Integer.parseInt(TotalCoins);

        // 10 coins per completed word, added only when the stored balance is not negative, for
        // example 0 becomes 10.
        if (intTotalCoins >= 0) {
            intTotalCoins = intTotalCoins + 10;
            editor.putString("TotalCoins", "" + intTotalCoins);
            editor.apply();
        }
        TotalcoinsText.setText(""+intTotalCoins);
        char[] result = new char[answer.length];
        ///Add all Answer
        for (int i = 0; i < answer.length; i++) {
            char text_char = String.valueOf(answer[i]).charAt(0);
            result[i] = text_char;
            user_submit_answer[currentLetter] = text_char;
            if ((currentLetter + 1) < answer.length) {
                currentLetter = currentLetter + 1;
            }
            Log.i("44444", "******user_submit_answer"+user_submit_answer);
            Log.i("44444", "******answer"+answer);
            GloabalAnimAnswer = 1;
            //update recyclerview here
            recyclerAnswersAdapter = new RecyclerAnswersAdapter(result, this);
            Correct_Answer_RecyclerView.setAdapter(recyclerAnswersAdapter);
            recyclerAnswersAdapter.notifyDataSetChanged();
        }

        // After 3000 ms, continue appears, an interstitial shows if one is loaded, and the
        // slide-in flag and animations are turned off.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                continue_button.setVisibility(View.VISIBLE);
                    showInterstitial();

                GloabalAnimAnswer = 0;
                lottieAnimationView1.setVisibility(View.GONE);
                lottieAnimationView2.setVisibility(View.GONE);
            }
        }, 3000);

    }
    /**
     * Plays the wrong sound unless sounds is stored as false. Either the try-again text or the
     * image resets the board through NextQuestion, stops the sound and closes this cancelable
     * dialog.
     */
    public void Wrong_Dialog() {


        if (preferences.getBoolean("sounds", true)) {
            wrongPlayer.start();
        }
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wrong_dialog_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();
        ImageView imageView = dialog.findViewById(R.id.imageView);
        TextView next_question = dialog.findViewById(R.id.try_again_button);
        Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");
        blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        next_question.setAnimation(blinkAnimation);
        next_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextQuestion();
                if (wrongPlayer != null) {
                    if (wrongPlayer.isPlaying()) {
                        wrongPlayer.stop();
                    }
                }
                dialog.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NextQuestion();
                if (wrongPlayer != null) {
                    if (wrongPlayer.isPlaying()) {
                        wrongPlayer.stop();
                    }
                }
                dialog.dismiss();
            }
        });
    }

    //method to share an image on social media
    public void ShareScreenshot() {
        // Shares only when the screenshot was saved. A null URI from a failed save means nothing
        // happens.
        getPackageName();
        Uri imageUri = getLocalBitmapUri();
        if (imageUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            String shareBody = getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=quizapp.guesstheemojisapp.guesstheword";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.askfriends)));
        }
    }

    //method to get the path of the image to be shared on external storage directory
    public Uri getLocalBitmapUri() {

        // Renders the ss layout through its drawing cache with the app background colour applied,
        // so the image has a solid background.
        LinearLayout ss = findViewById(R.id.ss);
        ss.setBackgroundColor(getResources().getColor(R.color.App_B1));
        ss.buildDrawingCache();
        Bitmap bitmap = ss.getDrawingCache();
        Uri bmpUri = null;
        try {
            // On API 29 (Q) and newer the PNG goes into a folder named after the app under the
            // public Pictures directory, with the current millisecond time in its name. Older
            // versions write into the app's own external Pictures directory.
            File externalDirectory = new File((Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()) + "/" + getString(R.string.app_name) + "/");
            externalDirectory.mkdirs();

            final String AppendImage = "/" + System.currentTimeMillis() + "share_image.png";
            File file;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                file = new File(externalDirectory, AppendImage);
            } else {
                file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            }
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            // An IOException during the save leaves bmpUri null, which ShareScreenshot reads as
            // "nothing to share".
            bmpUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ss.setBackgroundColor(getResources().getColor(R.color.App_B1));
        return bmpUri;
    }


    /**
     * True when an active network exists and is connected or connecting. No active network gives
     * false without calling isConnectedOrConnecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    @Override
    protected void onStop() {
        super.onStop();
        readyForReview = true;
    }

    /**
     * Starts a load only when no ad is held. isLoadingAds is true from the request until either
     * callback, and a failed load leaves the field null so a later call can retry.
     */
    private void loadRewardedInterstitialAd() {
        if (rewardedInterstitialAd == null ) {
            isLoadingAds = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(this, getString(R.string.rewardedInterstitial), adRequest, new RewardedInterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedInterstitialAd ad) {
                    Log.d("ContentValues", "onAdLoaded");
                    rewardedInterstitialAd = ad;
                    isLoadingAds = false;
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.d("ContentValues", "onAdFailedToLoad: " + loadAdError.getMessage());
                    rewardedInterstitialAd = null;
                    isLoadingAds = false;
                }
            });
        }
    }

    /**
     * Without a loaded ad, the no-ad dialog shows and nothing else happens. A shown ad cannot be
     * reused, so failure and dismissal clear the field and request a new one.
     */
    private void showRewardedInterStitial() {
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
        rewardedInterstitialAd.show(
                this,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        Log.d("ContentValues", "The user earned the reward.");
                        loadRewardedInterstitialAd();
                        Log.d("TAG", "The user earned the reward.");

                        // The reward adds one spin to the spins string in preferences, skipped if
                        // it is negative, and then shows the one-spin reward dialog. The stored
                        // value must be numeric, or parseInt throws.
                        TotalSpins = preferences.getString("TotalSpins", null);
                        Log.i("55555", "TotalSpins=" + TotalSpins);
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
    //DoubleUp
    private void showRewardedInterStitialDoubleUP() {
        // Same single-use ad handling as showRewardedInterStitial, but the reward doubles up coins
        // from the completion panel.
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
        rewardedInterstitialAd.show(
                this,
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        Log.d("ContentValues", "The user earned the reward.");
                        loadRewardedInterstitialAd();
                        // Checks the TotalCoins field, not the stored value. When the field is
                        // null, 200 is written to preferences before the read below.
                        if (TotalCoins==null) {
                            editor.putString("TotalCoins","200");
                            editor.apply();
                        }
                        TotalCoins = preferences.getString("TotalCoins", null);
                        intTotalCoins = Integer.parseInt(TotalCoins);
                        // Adds 10 before the non-negative check, so 150 becomes 160 and is saved,
                        // while -20 becomes -10 and is not saved.
                        intTotalCoins = intTotalCoins + 10;
                        if (intTotalCoins >= 0) {
                            editor.putString("TotalCoins", ""+intTotalCoins);
                            editor.apply();
                        }
                        Log.i("55555", "TotalCoins=" + intTotalCoins);
                        TotalcoinsText.setText(""+intTotalCoins);
                        TotalcoinsText2.setText(""+intTotalCoins);
                        Coinslvlcompleted.setText(""+intTotalCoins);
                        ReceivedReward(10);
                    }
                });
    }
    /**
     * Shows the interstitial only if one is held. Otherwise the call does nothing.
     */
    public void showInterstitial() {
        // Show the ad if it's ready.
        Log.d("testets", "--");
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }
    /**
     * Shows a cancelable reward dialog. Any value but 1 reads as coins, so 10 gives "You got 10
     * Coins ", and 1 switches the text and image to a single spin.
     */
    public void ReceivedReward(int value) {
        Log.i("66666", "666666666");
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.first_reward);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();
        TextView textView = dialog.findViewById(R.id.rewardtext);
        ImageView imageView = dialog.findViewById(R.id.rewardimage);
        textView.setText("You got " + value + " Coins ");
        imageView.setImageResource(R.drawable.coin_eighty2);
        if(value==1){
            textView.setText("You got " + 1 + " Spin ");
            imageView.setImageResource(R.drawable.spin_wheel);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }
    /**
     * Tells the player no ad is available. The dialog closes on its image or by back or an outside
     * tap.
     */
    public void NoAdDialogue() {
        Log.i("88888", "NoAdDialogue");
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.adnotready);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        dialog.show();
        ImageView imageView = dialog.findViewById(R.id.imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
