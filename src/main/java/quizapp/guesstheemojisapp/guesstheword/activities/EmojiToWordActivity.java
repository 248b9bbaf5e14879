/*
 * Runs the emoji-to-word quiz screen. On creation it copies the question database out of the app
 * assets, preloads two interstitial ads and loads the level saved under "EmojiLevelNo".
 * NextQuestion fills the question text, shows as many answer slots as the database gives, and
 * builds a shuffled grid of choice images whose names end in a slot number. A pick whose number
 * fits a slot fills that slot and schedules CheckAnswer, which calls LevelCompleted once every
 * shown slot is filled; a pick outside the slots counts a mistake, and the third mistake opens
 * Wrong_Dialog. Coins are kept in default shared preferences as a string, and levels from 21 on
 * open the all-levels dialog instead of a question.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import quizapp.guesstheemojisapp.guesstheword.ImagesChoiceAdapter;
import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.TempStaticClass;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsManagerM;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsUtils;
import quizapp.guesstheemojisapp.guesstheword.databases.DatabaseHelper2;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;

/**
 * Per-question state lives in fields shared by NextQuestion, its click listener, CheckAnswer and
 * LevelCompleted, so a reload through NextQuestion must reset all of them together.
 */
public class EmojiToWordActivity extends AppCompatActivity {

    /**
     * Created in onCreate; NextQuestion reads each level's question, answers, image-name rows and
     * slot count through it, always taking the level number as the key.
     */
    DatabaseHelper2 mDBHelper2;
    /**
     * Assigned a new player on each WrongPickedSound call.
     */
    MediaPlayer wrongPlayer;
    /**
     * Plays the finish sound in LevelCompleted; the previous player is stopped and released before
     * a new one replaces it.
     */
    MediaPlayer correctPlayer;
    MediaPlayer finishPlayer;
    MediaPlayer clickPlayer;
    MediaPlayer adPlayer;

    /**
     * The banner view and the two relative layouts around it are handed to AdsManagerM together in
     * onCreate.
     */
    FrameLayout adLayoutview;
    RelativeLayout AdsRelativelayout,bgadlayout;


    //questions
    List<String> questionList;
    //Choices/Answers
    List<String> answersList;
    //Images
    List<String> imageList;
    List<String> ImageList;
    /**
     * Drawable ids for the choice grid, index-aligned with ParsedImagesNames; the adapter is given
     * this same list, and clicks overwrite entries with done or wrong marker drawables.
     */
    List<Integer> ChoiceImagesList = new ArrayList<>();
    /**
     * Resource names of the choices; the part after the first underscore is the slot number a
     * choice belongs to, so "sun_2" fills slot 2.
     */
    List<String> ParsedImagesNames = new ArrayList<>();
    //texviews
    TextView QuestionText,coinsLvlCompleted,Allcoins,earnedcoinsText;

    //Option Images
    ImageView QI1,QI2,QI3,QI4,QI5,QI6,QI7,QI8;
    //hearts
    ImageView Cross1,Cross2,Cross3;
    // below the levels completed thing
    LinearLayout LevelCompleted;

    //below Level failed thing
    LinearLayout LevelFailed;
    //retry button of the failed level layout
    Button TryAgain;

    //main layout of the game
    LinearLayout MainLayout;
    //Continure after completing level
    Button NextLevelButton;
    /**
     * Rebuilt by every NextQuestion call around that call's new ChoiceImagesList.
     */
    ImagesChoiceAdapter imagesChoiceAdapter;

    //Recyclerview for the images having answers/choices
    RecyclerView ImagesRecyclerView;

    //reset icon
    ImageView Reset,shareSS;
    //back button
    ImageView back;

    /**
     * Looked up by id only when a screenshot is shared, then painted with the app background
     * colour so the captured image is not transparent.
     */
    LinearLayout linearLayouts;


    //Sahrepreferences for coins
    SharedPreferences preferences;
    /**
     * Shared editor; LevelCompleted and AllLevelsPalyed fetch fresh preferences and a fresh editor
     * before writing coins or the level number.
     */
    SharedPreferences.Editor editor;
    /**
     * Integer.parseInt(null) throws NumberFormatException, so the "TotalCoins" preference must
     * already hold a number before this screen opens.
     */
    String TotalCoins;
    int intTotalCoins;

    //states for of images of question are filed or not, So we can check all
    String Filled1,Filled2,Filled3,Filled4,Filled5,Filled6,Filled7,Filled8;
    /**
     * Slot count for the current question, read from the database; only 1 to 8 are handled by the
     * visibility and completion checks, and any other value matches no branch.
     */
    int  NOofImagesForThisQuestion;

    /**
     * 1-based level number; set from "EmojiLevelNo" in onCreate and after each "next level" click,
     * and passed to NextQuestion on every reload.
     */
    int CurrentCode=1;

   /**
    * Mistakes on the current question; NextQuestion resets it to 0, LevelCompleted pays by it (0,
    * 1 or 2), and reaching 3 opens Wrong_Dialog.
    */
   int wrongCount=0;


    FirebaseAnalytics mFirebaseAnalytics;

    // rateus dialog
    int rate5 = 0;


    /**
     * Two separately loaded interstitials; NextQuestion alternates between them so one can show
     * while the other is reloading.
     */
    InterstitialAd mInterstitialAd;
    InterstitialAd mInterstitialAd2;


    /**
     * Starts StartActivity with a fade but does not call super.onBackPressed, so this method
     * itself does not finish the activity.
     */
    @Override
    public void onBackPressed() {

        startActivity(new Intent(EmojiToWordActivity.this, StartActivity.class));
        Animatoo.animateFade(EmojiToWordActivity.this);



    }

    /**
     * Order matters: views and coins are set up first, and level loading plus every button
     * listener run only if copying the asset database succeeds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji_to_word);
        getSupportActionBar().hide();

        AdsRelativelayout=findViewById(R.id.top_relative);
        bgadlayout=findViewById(R.id.ads_relative);
        adLayoutview=findViewById(R.id.banner_adsview);

        //Hide and Show ads
        Boolean RemoveAds =AppPreference.getInstance(EmojiToWordActivity.this).getBoolean(PrefKey.RemoveAdsPrefs,false);
        Log.i("88888","Show Ad="+RemoveAds);

        // The large banner is requested only when ads are not removed and a network is available;
        // otherwise the ad containers are left as laid out.
        if (!RemoveAds ) {
            if(AdsUtils.isNetworkAvailabel(this)) {
                AdsManagerM.getInstance().loadadmobbannerAdLarge(EmojiToWordActivity.this,adLayoutview,bgadlayout,AdsRelativelayout);
            }}

        QI1 = findViewById(R.id.qI1);
        QI2 = findViewById(R.id.qI2);
        QI3 = findViewById(R.id.qI3);
        QI4 = findViewById(R.id.qI4);
        QI5 = findViewById(R.id.qI5);
        QI6 = findViewById(R.id.qI6);
        QI7 = findViewById(R.id.qI7);
        QI8 = findViewById(R.id.qI8);
        QuestionText = findViewById(R.id.questionText);
        Cross1 = findViewById(R.id.cross1);
        Cross2 = findViewById(R.id.cross2);
        Cross3 = findViewById(R.id.cross3);
        TryAgain = findViewById(R.id.Try);
        earnedcoinsText = findViewById(R.id.earnedCoiintext);
        NextLevelButton = findViewById(R.id.continuebuttonn);
        coinsLvlCompleted = findViewById(R.id.emojicoinsLvlcom);
        Allcoins = findViewById(R.id.coins);
        back = findViewById(R.id.back);

        preferences = PreferenceManager.getDefaultSharedPreferences(EmojiToWordActivity.this);
        editor = preferences.edit();
        // The coin balance is stored as a string and parsed here; the same parse runs again in
        // LevelCompleted.
        TotalCoins = preferences.getString("TotalCoins", null);
        intTotalCoins = Integer.parseInt(TotalCoins);

        Allcoins.setText(intTotalCoins + "");

        Reset = findViewById(R.id.reset);
        shareSS = findViewById(R.id.ask);

        LevelFailed =findViewById(R.id.levelfailedlayout);
        LevelCompleted =findViewById(R.id.Emojicompletedlayout);

        MainLayout=findViewById(R.id.mainLayout);
        // The screen always starts on the question layout with the failed and completed panels
        // hidden.
        MainLayout.setVisibility(View.VISIBLE);
        LevelFailed.setVisibility(View.GONE);
        LevelCompleted.setVisibility(View.GONE);

        //copy and dump DB from our local asset/database into system device
        mDBHelper2 = new DatabaseHelper2(this);
        getApplicationContext().getDatabasePath("data.sqlite");
        mDBHelper2.getReadableDatabase();
        mDBHelper2.close();
        // Runs on every onCreate, so the asset database replaces the device copy each time the
        // screen opens; on failure no level is loaded and no click listener is attached.
        if (copyDatabase(EmojiToWordActivity.this))
        {
            Log.i("iiii","******** Emoji to word DB copied *****");


            // Both ads start loading now so that NextQuestion can show one; loading is
            // asynchronous, so if it has not finished by then showInterstitial finds null and
            // shows nothing.
            requestNewInterstitial();
            requestNewInterstitial2();
            //get current level number
            CurrentCode = preferences.getInt("EmojiLevelNo", 1);
            //load the current level
            NextQuestion(CurrentCode);

            // Hides the failed panel and reloads the same level, which clears the slots and
            // mistake count through NextQuestion.
            TryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    LevelFailed.setVisibility(View.GONE);
                    MainLayout.setVisibility(View.VISIBLE);

                    NextQuestion(CurrentCode);


                }
            });

            //back icon
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(EmojiToWordActivity.this, StartActivity.class);
                    startActivity(intent);
                    Animatoo.animateFade(EmojiToWordActivity.this);
                }
            });

            // Shares a JPEG snapshot of the R.id.ssss layout through share; the background colour
            // is set first so the captured bitmap has a solid fill.
            shareSS.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    linearLayouts = findViewById(R.id.ssss);
                    linearLayouts.setBackgroundColor(getResources().getColor(R.color.App_B1));

                    Toast.makeText(EmojiToWordActivity.this, "Sharing", Toast.LENGTH_SHORT).show();
                    share(linearLayouts, "result");



                }
            });

            // Restarts the current level: NextQuestion clears every slot, resets mistakes and
            // reshuffles the choices.
            Reset.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NextQuestion(CurrentCode);

                }
            });

        }else{Log.i("iiii","******** Emoji to word DB NOTTT copied *****");}


    }//create




    /* Loads a single question with its answer choices and images from DB,
     shows it on the quiz screen and checks each picked image,
     or shows the all levels played dialog after the last level
     */
    public void NextQuestion(int Number)
    {

        //<<<<<<<<<<<< Send Question Live event to firebase >>>>>>>>>>>>>>>
        String LevelNumber= String.valueOf(Number);
        // The "mode2levels" event carries the level number and is logged on every load, including
        // retries and resets, not only on first play.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(EmojiToWordActivity.this);
        try {
            Bundle params = new Bundle();
            params.putString("levelno", LevelNumber);
            mFirebaseAnalytics.logEvent("mode2levels", params);
        }catch (Exception e) {
            Log.d("eventss",e.getMessage());
        }


        //resetChoices
        Filled1="";Filled2="";Filled3="";Filled4="";Filled5="";Filled6="";Filled7="";Filled8="";
        // clear each list for new single question
        questionList = new ArrayList<>();
        // Fresh lists rather than clear(), so the previous adapter keeps its own list until it is
        // replaced further down.
        answersList = new ArrayList<>();
        imageList = new ArrayList<>();
        ChoiceImagesList = new ArrayList<>();
        ParsedImagesNames = new ArrayList<>();
        //reset options images
        QI1.setImageResource(0);
        QI2.setImageResource(0);
        QI3.setImageResource(0);
        QI4.setImageResource(0);
        QI5.setImageResource(0);
        QI6.setImageResource(0);
        QI7.setImageResource(0);
        QI8.setImageResource(0);
        //mistakes
         wrongCount=0;
        Cross1.setImageDrawable(getResources().getDrawable(R.drawable.cross_wrong));
        Cross2.setImageDrawable(getResources().getDrawable(R.drawable.cross_wrong));
        Cross3.setImageDrawable(getResources().getDrawable(R.drawable.cross_wrong));






        //load all questions/options/images from DB
         questionList=mDBHelper2.getQuestions(Number);
         answersList=mDBHelper2.getAnswers(Number);
         imageList=mDBHelper2.getImages(Number);
        //send user to Rate us
        if(Number==4)
        {
            ShowRateUsDialogue2();
        }
        else {
            //avoid play ads if Ad removed
            TempStaticClass tempStaticClass=new TempStaticClass();
            Boolean RemoveAds =AppPreference.getInstance(EmojiToWordActivity.this).getBoolean(PrefKey.RemoveAdsPrefs,false);
            Log.i("88888","Show Interstitial Ad="+RemoveAds);

            if (!RemoveAds ) {
                //play ads for this level
                if(tempStaticClass.getCheckInterstitial()==0){
                    // If this ad has not loaded, showInterstitial does nothing, but the flag still
                    // flips, so the next level tries the other ad.
                    showInterstitial();
                    tempStaticClass.setCheckInterstitial(1);

                }
                else {
                    showInterstitial2();
                    tempStaticClass.setCheckInterstitial(0);

                }



            }
        }

        // Levels 1 to 20 are playable; any higher number skips the question and opens
        // AllLevelsPalyed. questionList.get(0) throws if the database has no row for the level.
        if (Number< 21) {
            Log.i("eeee","!!!!!!!!!!!!!!!questionList.get(0)="+questionList.get(0));

               //set single Question to Text
                QuestionText.setText(questionList.get(0) + "");

            //get number Of Images for 1 Question
            NOofImagesForThisQuestion = Integer.parseInt(mDBHelper2.getNoofImages(Number).get(0));
                Log.i("eeee","NOofImagesForThisQuestion="+mDBHelper2.getNoofImages(Number).get(0));

            //////////////////////// SET OPTIONS IMAGES VISIBILITY // Options Images as Optins or Blank Cells
                //if(1)
                if(NOofImagesForThisQuestion==1)
                {
                    QI1.setVisibility(View.VISIBLE);
                    QI2.setVisibility(View.GONE);
                    QI3.setVisibility(View.GONE);
                    QI4.setVisibility(View.GONE);
                    QI5.setVisibility(View.GONE);
                    QI6.setVisibility(View.GONE);
                    QI7.setVisibility(View.GONE);
                    QI8.setVisibility(View.GONE);
                }
           //if(2)
                if(NOofImagesForThisQuestion==2)
                {
                    QI1.setVisibility(View.VISIBLE);
                    QI2.setVisibility(View.VISIBLE);
                    QI3.setVisibility(View.GONE);
                    QI4.setVisibility(View.GONE);
                    QI5.setVisibility(View.GONE);
                    QI6.setVisibility(View.GONE);
                    QI7.setVisibility(View.GONE);
                    QI8.setVisibility(View.GONE);
                }
            //if(3)
                if(NOofImagesForThisQuestion==3)
                {
                    QI1.setVisibility(View.VISIBLE);
                    QI2.setVisibility(View.VISIBLE);
                    QI3.setVisibility(View.VISIBLE);
                    QI4.setVisibility(View.GONE);
                    QI5.setVisibility(View.GONE);
                    QI6.setVisibility(View.GONE);
                    QI7.setVisibility(View.GONE);
                    QI8.setVisibility(View.GONE);
                }
            //if(4)
                if(NOofImagesForThisQuestion==4)
                {
                    QI1.setVisibility(View.VISIBLE);
                    QI2.setVisibility(View.VISIBLE);
                    QI3.setVisibility(View.VISIBLE);
                    QI4.setVisibility(View.VISIBLE);
                    QI5.setVisibility(View.GONE);
                    QI6.setVisibility(View.GONE);
                    QI7.setVisibility(View.GONE);
                    QI8.setVisibility(View.GONE);
                }
            //if(5)
                if(NOofImagesForThisQuestion==5)
                {
                    QI1.setVisibility(View.VISIBLE);
                    QI2.setVisibility(View.VISIBLE);
                    QI3.setVisibility(View.VISIBLE);
                    QI4.setVisibility(View.VISIBLE);
                    QI5.setVisibility(View.VISIBLE);
                    QI6.setVisibility(View.GONE);
                    QI7.setVisibility(View.GONE);
                    QI8.setVisibility(View.GONE);
                }
            //if(6)
                if(NOofImagesForThisQuestion==6)
                {
                    QI1.setVisibility(View.VISIBLE);
                    QI2.setVisibility(View.VISIBLE);
                    QI3.setVisibility(View.VISIBLE);
                    QI4.setVisibility(View.VISIBLE);
                    QI5.setVisibility(View.VISIBLE);
                    QI6.setVisibility(View.VISIBLE);
                    QI7.setVisibility(View.GONE);
                    QI8.setVisibility(View.GONE);
                }
            //if(7)
                if(NOofImagesForThisQuestion==7)
                {
                    QI1.setVisibility(View.VISIBLE);
                    QI2.setVisibility(View.VISIBLE);
                    QI3.setVisibility(View.VISIBLE);
                    QI4.setVisibility(View.VISIBLE);
                    QI5.setVisibility(View.VISIBLE);
                    QI6.setVisibility(View.VISIBLE);
                    QI7.setVisibility(View.VISIBLE);
                    QI8.setVisibility(View.GONE);
                }
            //if(8)
                if(NOofImagesForThisQuestion==8)
                {
                    QI1.setVisibility(View.VISIBLE);
                    QI2.setVisibility(View.VISIBLE);
                    QI3.setVisibility(View.VISIBLE);
                    QI4.setVisibility(View.VISIBLE);
                    QI5.setVisibility(View.VISIBLE);
                    QI6.setVisibility(View.VISIBLE);
                    QI7.setVisibility(View.VISIBLE);
                    QI8.setVisibility(View.VISIBLE);
                }
            //////////////////////// SET OPTIONS IMAGES VISIBILITY // Options Images as Optins or Blank Cells

            for(int ii=0;ii<questionList.size();ii++)
                Log.i("eeeee","*****Question "+(ii+1)+"="+questionList.get(ii));

            for(int ii=0;ii<answersList.size();ii++)
                Log.i("eeeee","-----Answers "+(ii+1)+"="+answersList.get(ii));

            for(int ii=0;ii<imageList.size();ii++)
                Log.i("eeeee","/////Images "+(ii+1)+"="+imageList.get(ii));





        // A wrapping, centred flexbox lets any number of choice tiles flow into rows of the width
        // available.
        ImagesRecyclerView=findViewById(R.id.ChoiceImagesRecycler);
            ImagesRecyclerView.setHasFixedSize(false);
            // use a flexbox layout manager
            FlexboxLayoutManager mFlexBxManager = new FlexboxLayoutManager(this);
            mFlexBxManager.setFlexWrap(FlexWrap.WRAP);
            mFlexBxManager.setAlignItems(AlignItems.CENTER);
            mFlexBxManager.setJustifyContent(JustifyContent.CENTER);
            ImagesRecyclerView.setLayoutManager(mFlexBxManager);

            //work on list(ParsedImagesNames) Of images(ImageList-comma separated) For Answers Images


            Log.i("eeeee","imageList.size()="+imageList.size());
            // ITERATE list of images from DB
            for (int i=0; i<imageList.size(); i++)
            {
                String imgName=imageList.get(i);
                String[] parts = imgName.split("[,]", 0);// limit 0: no limit, trailing empty parts dropped
                //Iterate Parsed imagesList(ParsedImagesNames)
                for (String img : parts)
                {
                    System.out.println(img);
                    ParsedImagesNames.add(img);
                    // getIdentifier returns 0 when no drawable has this name, so such a tile holds
                    // id 0 while its name stays in the list.
                    int ImageId = getResources().getIdentifier(img, "drawable", getPackageName());
                    ChoiceImagesList.add(ImageId);
                    Log.i("eeeee","img=imageList.get(i)="+img);

                }
            }

            // same seed keeps ids and names in the same order
            long seed = System.nanoTime();
            Collections.shuffle(ChoiceImagesList, new Random(seed));
            Collections.shuffle(ParsedImagesNames, new Random(seed));


            //Images options Adapter(arrays List of images)
            imagesChoiceAdapter = new ImagesChoiceAdapter(this,ChoiceImagesList);
            ImagesRecyclerView.setAdapter(imagesChoiceAdapter);

            //implement click at any image
            imagesChoiceAdapter.setClickListener(new ImagesChoiceAdapter.ClickListener() {
                @Override
                public void onItemClicked(int ImagePosition) {

                    imagesChoiceAdapter.setSelected(ImagePosition);
                    // The slot number is whatever follows the first underscore: "moon_3" gives 3.
                    // A name with no underscore throws ArrayIndexOutOfBoundsException, and a
                    // non-numeric part throws NumberFormatException.
                    String imgNamesSplit = ParsedImagesNames.get(ImagePosition);
                    String[] ImgParts = imgNamesSplit.split("_");
                    String First = ImgParts[0];
                    String Second = ImgParts[1];
                    int PapiImgNo = Integer.parseInt(Second);
                    Log.i("eeeee","img=First="+First+"  Second="+Second);

                    //PapiImgNo is the Image NO by its name(img_1,img_2 etc)
                    // Check q1,q2 etc of single question

                    if(PapiImgNo<=NOofImagesForThisQuestion)
                    {
                        // Each slot branch does the same steps: draw the picked image into that
                        // slot, mark it filled, play the click, swap the tile for the done marker,
                        // and check the board after 1000 ms so the filled slot is seen before any
                        // completion panel.
                        if(PapiImgNo==1) {
                            int ImageSourceId = getResources().getIdentifier(ParsedImagesNames.get(ImagePosition), "drawable", getPackageName());
                            QI1.setImageResource(ImageSourceId);
                            Filled1="yes";

                            PlayClickSound();
                            // Picking the same slot twice redraws it and leaves the flag "yes", so
                            // duplicates never complete a level early.
                            ChoiceImagesList.set(ImagePosition, R.drawable.doneright);
                            // The Handler is bound to the thread running the click, the main
                            // thread, so CheckAnswer later touches views on that thread; it reads
                            // the flags as they are when it runs, so a reload within that second
                            // makes it see an unfilled board.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CheckAnswer();
                                }

                            }, 1000);

                        }
                        // Same steps as slot 1, applied to QI2 and Filled2.
                        if(PapiImgNo==2) {
                            int ImageSourceId = getResources().getIdentifier(ParsedImagesNames.get(ImagePosition), "drawable", getPackageName());
                            QI2.setImageResource(ImageSourceId);
                            Filled2="yes";
                            PlayClickSound();
                            ChoiceImagesList.set(ImagePosition, R.drawable.doneright);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CheckAnswer();
                                }

                            }, 1000);

                        }
                        // Same steps as slot 1, applied to QI3 and Filled3.
                        if(PapiImgNo==3) {
                            int ImageSourceId = getResources().getIdentifier(ParsedImagesNames.get(ImagePosition), "drawable", getPackageName());
                            QI3.setImageResource(ImageSourceId);
                            Filled3="yes";
                            PlayClickSound();
                            ChoiceImagesList.set(ImagePosition, R.drawable.doneright);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CheckAnswer();
                                }

                            }, 1000);

                        }
                        // Same steps as slot 1, applied to QI4 and Filled4.
                        if(PapiImgNo==4) {
                            int ImageSourceId = getResources().getIdentifier(ParsedImagesNames.get(ImagePosition), "drawable", getPackageName());
                            QI4.setImageResource(ImageSourceId);
                            Filled4="yes";
                            PlayClickSound();
                            ChoiceImagesList.set(ImagePosition, R.drawable.doneright);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CheckAnswer();
                                }

                            }, 1000);

                        }
                        // Same steps as slot 1, applied to QI5 and Filled5.
                        if(PapiImgNo==5) {
                            int ImageSourceId = getResources().getIdentifier(ParsedImagesNames.get(ImagePosition), "drawable", getPackageName());
                            QI5.setImageResource(ImageSourceId);
                            Filled5="yes";
                            PlayClickSound();
                            ChoiceImagesList.set(ImagePosition, R.drawable.doneright);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CheckAnswer();
                                }

                            }, 1000);

                        }
                        // Same steps as slot 1, applied to QI6 and Filled6.
                        if(PapiImgNo==6) {
                            int ImageSourceId = getResources().getIdentifier(ParsedImagesNames.get(ImagePosition), "drawable", getPackageName());
                            QI6.setImageResource(ImageSourceId);
                            Filled6="yes";
                            PlayClickSound();
                            ChoiceImagesList.set(ImagePosition, R.drawable.doneright);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CheckAnswer();
                                }

                            }, 1000);

                        }
                        // Same steps as slot 1, applied to QI7 and Filled7.
                        if(PapiImgNo==7) {
                            int ImageSourceId = getResources().getIdentifier(ParsedImagesNames.get(ImagePosition), "drawable", getPackageName());
                            QI7.setImageResource(ImageSourceId);
                            Filled7="yes";
                            PlayClickSound();
                            ChoiceImagesList.set(ImagePosition, R.drawable.doneright);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CheckAnswer();
                                }

                            }, 1000);

                        }
                        // Same steps as slot 1, applied to QI8 and Filled8.
                        if(PapiImgNo==8) {
                            int ImageSourceId = getResources().getIdentifier(ParsedImagesNames.get(ImagePosition), "drawable", getPackageName());
                            QI8.setImageResource(ImageSourceId);
                            Filled8="yes";
                            PlayClickSound();
                            ChoiceImagesList.set(ImagePosition, R.drawable.doneright);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    CheckAnswer();
                                }

                            }, 1000);

                        }

                    }else {
                        // A wrong pick vibrates and turns one more cross red; after 2 mistakes
                        // Cross1 and Cross2 are red, and counts above 3 match no branch, so the
                        // crosses stay as they are.
                        Vibrate();
                        wrongCount++;
                        if(wrongCount==1) {
                            Cross1.setImageResource(R.drawable.wrong_cross_red);
                        }
                        if(wrongCount==2) {
                            Cross1.setImageResource(R.drawable.wrong_cross_red);
                            Cross2.setImageResource(R.drawable.wrong_cross_red);
                        }
                        if(wrongCount==3) {
                            Cross1.setImageResource(R.drawable.wrong_cross_red);
                            Cross2.setImageResource(R.drawable.wrong_cross_red);
                            Cross3.setImageResource(R.drawable.wrong_cross_red);
                            // The 200 ms delay lets the third red cross appear before Wrong_Dialog
                            // covers the screen; the dialog opens only when the count reaches
                            // exactly 3.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Wrong_Dialog();
                                }
                            }, 200);

                        }
                        // The tapped tile's id is replaced by the red cross drawable in the shared
                        // list.
                        ChoiceImagesList.set(ImagePosition, 0);
                        ChoiceImagesList.set(ImagePosition, R.drawable.wrong_cross_red);
                    }




                }

            });

        }

        else{AllLevelsPalyed();}

    }//nextQuestion



    //All levels played
    public  void AllLevelsPalyed(){
        // Not cancelable, so the dialog closes only through its reset, go-to or close views.
        Dialog dialog = new Dialog(EmojiToWordActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.played_all_levels_dialogue);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);


        ImageView closeImage = dialog.findViewById(R.id.imageViewclose);
        TextView ResetTextView = dialog.findViewById(R.id.reset);
        TextView GoTo_TextView = dialog.findViewById(R.id.back);


        // Saves level 1, sets CurrentCode to 1 and reloads level 1 before dismissing, so progress
        // restarts from the first question.
        ResetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(EmojiToWordActivity.this, "Reset Done", Toast.LENGTH_SHORT).show();
                preferences = PreferenceManager.getDefaultSharedPreferences(EmojiToWordActivity.this);
                editor = preferences.edit();
                editor.putInt("EmojiLevelNo",1);
                editor.apply();
                CurrentCode = 1;
                NextQuestion(1);
                dialog.dismiss();
            }
        });
        // After starting StartActivity, finish plus finishAffinity close this activity and the
        // ones below it in the same task affinity.
        GoTo_TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(EmojiToWordActivity.this, StartActivity.class);
                startActivity(intent);
                Animatoo.animateFade(EmojiToWordActivity.this);
                finish();
                finishAffinity();
            }
        });

        // Dismisses and opens StartActivity but does not finish this activity, unlike the go-to
        // view.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(EmojiToWordActivity.this, StartActivity.class);
                startActivity(intent);
            }
        });


        dialog.show();

    }

    // Show Wrong Dialogue
    public  void Wrong_Dialog(){
        // Cancelable, so the player may close it by tapping outside and keep picking on the same
        // board.
        Dialog dialog = new Dialog(EmojiToWordActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.wrong_dialog_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);


        ImageView closeImage = dialog.findViewById(R.id.imageView);
        TextView Try_Again_textView = dialog.findViewById(R.id.try_again_button);

        // setAnimation attaches the blink animation, which starts when the view is drawn.
        Try_Again_textView.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink));


        // Reloads the same level, which resets wrongCount, the crosses and the slots through
        // NextQuestion.
        Try_Again_textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    NextQuestion(CurrentCode);
                    dialog.dismiss();

            }
        });

        // Opens StartActivity without dismissing the dialog or finishing this activity.
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmojiToWordActivity.this, StartActivity.class);
                startActivity(intent);
            }
        });


        dialog.show();

    }



    //After Completing a level
    public void LevelCompleted(){
        // Each pick posts its own check, so two quick last picks both see a full board: pay once.
        if (LevelCompleted.getVisibility() == View.VISIBLE)
            return;
        //<< EDIT LAYOUT>>>
        LevelCompleted.setVisibility(View.VISIBLE);
        // The completed panel replaces the question layout; its visibility is also what the guard
        // above checks.
        MainLayout.setVisibility(View.GONE);

        //<<<<< Success Sound >>>>>>>>>>>>>

        if (correctPlayer!=null)
        {
            if (correctPlayer.isPlaying())
                correctPlayer.stop();
        }
        // The finish sound plays only when "sounds" is on, which defaults to true; when it is off,
        // the stopped old player is kept.
        if (preferences.getBoolean("sounds", true))
        {
            // The player it replaces is released.
            if (correctPlayer!=null)
                correctPlayer.release();
            correctPlayer = MediaPlayer.create(EmojiToWordActivity.this, R.raw.finish);
            correctPlayer.start();

        }

        //SHOW COINS EVENT
        preferences = PreferenceManager.getDefaultSharedPreferences(EmojiToWordActivity.this);
        editor = preferences.edit();
        // The balance is re-read from preferences rather than taken from intTotalCoins, so the
        // reward is added to the stored value.
        TotalCoins = preferences.getString("TotalCoins", null);
        intTotalCoins = Integer.parseInt(TotalCoins);

        //less mistake more coins
      if(  wrongCount==0)
      {
          earnedcoinsText.setText("+15");
          intTotalCoins = intTotalCoins + 15;
          editor.putString("TotalCoins", intTotalCoins + "");
          editor.apply();
      }
        if(  wrongCount==1)
        {
            earnedcoinsText.setText("+10");
            intTotalCoins = intTotalCoins + 10;
            editor.putString("TotalCoins", intTotalCoins + "");
            editor.apply();
        }
        if(  wrongCount==2)
        {
            earnedcoinsText.setText("+5");
            intTotalCoins = intTotalCoins + 5;
            editor.putString("TotalCoins", intTotalCoins + "");
            editor.apply();
        }


        // Both the completion panel and the top bar show the new balance.
        coinsLvlCompleted.setText(intTotalCoins + "");
        Allcoins.setText(intTotalCoins + "");



            //Continure to next Question
            NextLevelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The next level is the saved level plus one, not CurrentCode plus one; a
                    // saved 7 loads and stores 8.
                    CurrentCode = preferences.getInt("EmojiLevelNo", 1);
                    CurrentCode = CurrentCode + 1;
                    editor.putInt("EmojiLevelNo", CurrentCode);
                    editor.apply();


                    LevelCompleted.setVisibility(View.GONE);
                    MainLayout.setVisibility(View.VISIBLE);
                    // The next level is loaded, and its ad or rate dialog shown, before the clear
                    // event below is logged.
                    NextQuestion(CurrentCode);

                    //events
                    for (int ii=1; ii<=20; ii++){
                        if (CurrentCode==ii) {
                            if(CurrentCode==5|| CurrentCode==10 || CurrentCode==19)
                            {
                                // A per-level "Mode2LevelCleared" flag makes each of these events
                                // log once per install, even if the level is replayed after a
                                // reset.
                                int LevelCleared = preferences.getInt("Mode2LevelCleared" + CurrentCode, 0);
                                if (LevelCleared == 0) {
                                    editor.putInt("Mode2LevelCleared" + CurrentCode, 1);
                                    editor.apply();
                                    String eventString = "Mode2LevelCleared"+CurrentCode ;
                                    mFirebaseAnalytics = FirebaseAnalytics.getInstance(EmojiToWordActivity.this);
                                    try {
                                        mFirebaseAnalytics.logEvent(eventString, null);
                                    }catch (Exception e) {
                                        Log.d("eventss",e.getMessage());
                                    }

                                }


                            }
                        }

                    }//for

                }
            });


    }//level completed


    //check Result after each selection
    public void CheckAnswer()
    {
        // The level completes only when slots 1 to N are all "yes"; with N=3 and Filled2 still
        // empty nothing happens. It runs 1 s after each right pick, so several calls can see a
        // full board and LevelCompleted guards against paying twice.
        if(NOofImagesForThisQuestion==1)
        {
            if((Filled1.equals("yes")))
            {
                LevelCompleted();
            }
        }
        if(NOofImagesForThisQuestion==2)
        {
            if((Filled1.equals("yes"))&& (Filled2.equals("yes") ))
            {

                LevelCompleted();
            }
        }
                if(NOofImagesForThisQuestion==3)
                {
                if((Filled1.equals("yes"))&& (Filled2.equals("yes") ) && (Filled3.equals("yes") ))
                {
                    LevelCompleted();
                            }
                }
            if(NOofImagesForThisQuestion==4)
            {
                if((Filled1.equals("yes"))&& (Filled2.equals("yes") ) && (Filled3.equals("yes") ) && (Filled4.equals("yes")))
                {
                    LevelCompleted();

                }
            }
        if(NOofImagesForThisQuestion==5)
        {
            if((Filled1.equals("yes"))&& (Filled2.equals("yes") ) && (Filled3.equals("yes") ) && (Filled4.equals("yes")) && (Filled5.equals("yes")))
            {
                LevelCompleted();

            }
        }
        if(NOofImagesForThisQuestion==6)
        {
            if((Filled1.equals("yes"))&& (Filled2.equals("yes") ) && (Filled3.equals("yes") ) && (Filled4.equals("yes")) && (Filled5.equals("yes")) && (Filled6.equals("yes")))
            {
                LevelCompleted();

            }
        }
        if(NOofImagesForThisQuestion==7)
        {
            if((Filled1.equals("yes"))&& (Filled2.equals("yes") ) && (Filled3.equals("yes") ) && (Filled4.equals("yes")) && (Filled5.equals("yes")) && (Filled6.equals("yes")) && (Filled7.equals("yes")))
            {
                LevelCompleted();

            }
        }
        if(NOofImagesForThisQuestion==8)
        {
            if((Filled1.equals("yes"))&& (Filled2.equals("yes") ) && (Filled3.equals("yes") ) && (Filled4.equals("yes")) && (Filled5.equals("yes")) && (Filled6.equals("yes")) && (Filled7.equals("yes"))  && (Filled8.equals("yes")))
            {
                LevelCompleted();

            }
        }

    }

    //Vibration
    public void Vibrate(){
        // Vibrates for 500 ms; API 26 and above take a VibrationEffect, older versions the plain
        // duration overload.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            vibrator.vibrate(500);
        }

    }



    //click on single image(Wrong or right)
    public void PlayClickSound()
    {
        // A new player is created on every click, in place of the released one of the click
        // before; the sound only starts when the "sounds" setting is on, which defaults to true.
        if (clickPlayer!=null)
            clickPlayer.release();
        // MediaPlayer.create returns null when the sound cannot be prepared, which is why the null
        // check follows.
        clickPlayer = MediaPlayer.create(EmojiToWordActivity.this, R.raw.click);
        if (clickPlayer!=null)
        {
            if (clickPlayer.isPlaying())
                clickPlayer.stop();
        }

        if (preferences.getBoolean("sounds", true))
            clickPlayer.start();

    }


    //sound for a wrong pick
    public void WrongPickedSound()
    {
        // A new player is created on each call and plays wrong3 only when "sounds" is on, which
        // defaults to true.
        wrongPlayer = MediaPlayer.create(EmojiToWordActivity.this, R.raw.wrong3);
        if (wrongPlayer!=null)
        {
            if (wrongPlayer.isPlaying())
                wrongPlayer.stop();
        }

        if (preferences.getBoolean("sounds", true))
            wrongPlayer.start();

    }











     //copy db from assets
    private boolean copyDatabase(Context context) {
        // Path to the just created empty db
        String outFileName = DatabaseHelper2.DBLOCATION + "emojitoword.sqlite";
        //Open the empty db as the output stream; both streams are closed however the copy ends
        try (InputStream inputStream = context.getAssets().open("emojitoword.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            //transfer bytes from the inputfile to the outputfile
            byte[] buff = new byte[1024];
            // read returns -1 at the end of the asset, ending the loop; each pass copies at most
            // 1024 bytes.
            int length = 0;
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff, 0, length);
            }
            //Close the streams
            outputStream.flush();
            outputStream.close();
            // FileOutputStream truncates any existing file first, so a true result means the
            // device database now matches the asset byte for byte.
            return true;
        } catch (Exception e) {
            // Any failure, such as a missing asset or an unwritable path, is printed and reported
            // as false, which makes onCreate skip level loading.
            e.printStackTrace();
            return false;
        }
    }




        // Share Image To Any Social media
        public void ShareScreenshot(){
            // Null means getLocalBitmapUri failed to write the image, and then nothing is shared.
            Uri bmMapUri = getLocalBitmapUri();
            if (bmMapUri != null) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmMapUri);
                // The shared text is the app name plus the app's store address on the next line.
                String extraText =getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=quizapp.guesstheemojisapp.guesstheword"; //url to the app
                shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
                shareIntent.setType("image/*"); // image of any type

                // A default VmPolicy replaces the process-wide one, so the file: URI from
                // getLocalBitmapUri is passed to other apps without a StrictMode file-URI check.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                startActivity(Intent.createChooser(shareIntent, getString(R.string.askfriends)));
            }

        }


    /**
     * Captures the view's drawing cache into a bitmap copy, writes it to "Quote.png" in the
     * external cache (overwritten on each share), and sends it through the FileProvider, whose
     * authority must match the provider declared for this package.
     */
    private void share(View view, String name) {
        view.setDrawingCacheEnabled(true);
        // createBitmap copies the cached bitmap so it stays usable after the drawing cache is
        // turned off on the next line.
        Bitmap mBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        try {
            File mFile = new File(getExternalCacheDir(), "Quote.png");
            FileOutputStream fOut = new FileOutputStream(mFile);
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100 /*quality*/, fOut);
            fOut.flush();
            fOut.close();
            // Makes the file readable by every user id, in addition to the URI read grant.
            mFile.setReadable(true, false);

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "quizapp.guesstheemojisapp.guesstheword.provider", mFile));

            intent.setType("image/*");
            // setFlags replaces all earlier flags, so the intent carries only the read grant,
            // which lets the chosen app open the provider URI.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, "Share image via"));

        } catch (Exception e) {
            e.printStackTrace();

            // Any failure in writing or sharing is shown to the player as a toast with the
            // exception message.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


         // Extra Method For Sharing Image To Any Social media
         public Uri getLocalBitmapUri() {
            // Paints the background and builds the drawing cache so getDrawingCache returns a
            // bitmap of the screen area with a solid fill.
            this.linearLayouts = findViewById(R.id.ssss);
            this.linearLayouts.setBackgroundColor(getResources().getColor(R.color.App_B1));
            linearLayouts.buildDrawingCache();
            Uri localBitmapUri = null;
            Bitmap bitmap = this.linearLayouts.getDrawingCache();
            try {
                // The folder under the public Pictures directory is created on every version but
                // written into only on API 29 and above; below that the image goes to the app's
                // own external Pictures folder.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + getString(R.string.app_name) + "/");
                file.mkdirs();
                // The current time in milliseconds keeps each file name unique, so earlier images
                // are not overwritten.
                String str = "/" + System.currentTimeMillis() + "share_image2.png";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    file = new File(file, str);
                } else {
                    file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image2_" + System.currentTimeMillis() + ".png");
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality value 90 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                fileOutputStream.close();
                localBitmapUri = Uri.fromFile(file);
                return localBitmapUri;
            } catch (IOException e) {
                e.printStackTrace();
                // Returns null when writing failed, which ShareScreenshot treats as nothing to
                // share.
                return localBitmapUri;
            }

        }


         // Rate us Dialog
    public  void ShowRateUsDialogue2() {
        // Opened by NextQuestion on level 4; a Lottie star animation plays for 3 s, then the star
        // row replaces it.
        Dialog dialog = new Dialog(EmojiToWordActivity.this,android.R.style.Theme_DeviceDefault_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rateus_dialogue);
        dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.ratues_bg));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.show();

        final LinearLayout AnimLayout=dialog.findViewById(R.id.anim_layout);
        final LinearLayout StarLayout=dialog.findViewById(R.id.star_layout);

        AnimLayout.setVisibility(View.VISIBLE);
        StarLayout.setVisibility(View.GONE);

        LottieAnimationView imageView = dialog.findViewById(R.id.starAnim);
        imageView.playAnimation();

        // Swaps the animation for the stars after 3000 ms; the swap runs even if the dialog was
        // closed sooner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                AnimLayout.setVisibility(View.GONE);
                StarLayout.setVisibility(View.VISIBLE);

            }

        }, 3000);



        //btn
        Button SendButton = dialog.findViewById(R.id.sendButton);

        //sendButton layout linearlayout
        LinearLayout sendButtonLayout = dialog.findViewById(R.id.sendButtonLayout);
        // The send button stays hidden until a star is tapped, and each star tap sets rate5, so a
        // value left from an earlier dialog can never be sent.
        sendButtonLayout.setVisibility(View.GONE);

         ImageView FaceImg = dialog.findViewById(R.id.faceimg);

        TextView MainText = dialog.findViewById(R.id.maintext);
        MainText.setText(getResources().getString(R.string.Rt0));


        SendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // With five stars the store page for this package opens through ACTION_VIEW and
                // the dialog stays open; any other rating just dismisses the dialog.
                if (rate5 == 5) {

                    //RATE US ON GOOOGLE PLAY STORE
                    String pkg = getPackageName();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));


                }
                else
                    {

                        dialog.dismiss();

                }


            }
        });



        // Each star tap fills that star and the ones before it, greys the rest, shows matching
        // text and face, and reveals the send button.
        ImageView St1 = dialog.findViewById(R.id.st1);
        ImageView St2 = dialog.findViewById(R.id.st2);
        ImageView St3 = dialog.findViewById(R.id.st3);
        ImageView St4 = dialog.findViewById(R.id.st4);
        ImageView St5 = dialog.findViewById(R.id.st5);

        //1 star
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

                // Ratings 1 to 4 leave rate5 at 0, so sending them only dismisses the dialog.
                rate5 = 0;

            }
        });
        //2 stars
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
        //3 stars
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

        //4 stars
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

        //5 stars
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

                // Only this star sets 5, which switches the send button to opening the store.
                rate5 = 5;

            }
        });

        // Closes the dialog without recording or sending any rating.
        ImageView closeImage = dialog.findViewById(R.id.closedialog);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


    }





    //LOAD interstitial Ads
    private void requestNewInterstitial() {
        // Starts an asynchronous load of the first ad unit; mInterstitialAd stays null until
        // onAdLoaded runs.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        InterstitialAd.load(this,getString(R.string.admob_interstitial_unit_id_1), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                        // Each full-screen callback starts a new load; dismissal and a failure to
                        // show also clear the field so the used ad is not shown again.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                requestNewInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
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

                    // No retry is scheduled here; in the shown code this ad is requested again
                    // only from onCreate and the full-screen callbacks.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd = null;

                    }
                });



    }
    /**
     * Same load cycle as requestNewInterstitial, using the second ad unit and mInterstitialAd2.
     */
    private void requestNewInterstitial2() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        InterstitialAd.load(this,getString(R.string.admob_interstitial_unit_id_2), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd2 reference will be null until
                        // an ad is loaded.
                        mInterstitialAd2 = interstitialAd;
                        Log.i("ContentValues", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd2 = null;
                                Log.d("TAG", "The ad was dismissed.");
                                requestNewInterstitial2();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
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
                        // Handle the error
                        Log.i("ContentValues", loadAdError.getMessage());
                        mInterstitialAd2 = null;

                    }
                });



    }

    // Show ads
    public void showInterstitial() {
        // Does nothing when the ad has not loaded or was cleared after its last showing.
        Log.d("testets","--");
        if (mInterstitialAd != null) {
            mInterstitialAd.show(EmojiToWordActivity.this);
            // Each paid impression logs its currency, precision type and value in micros to
            // Firebase under "paid_ad_impressions_interstitial"; logging errors are only written
            // to the log.
            mInterstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    Bundle params = new Bundle();
                    params.putString("currency", adValue.getCurrencyCode());
                    params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                    params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EmojiToWordActivity.this);
                        firebaseAnalytics.logEvent("paid_ad_impressions_interstitial", params);
                    }catch (Exception e) {
                        Log.d("events",e.getMessage());
                    }
                }
            });

        }
    }

    /**
     * Same as showInterstitial for the second ad, logging under the same event name, so the two
     * ads are not told apart in analytics.
     */
    public void showInterstitial2() {
        Log.d("testets","--");
        if (mInterstitialAd2 != null) {
            mInterstitialAd2.show(EmojiToWordActivity.this);
            mInterstitialAd2.setOnPaidEventListener(new OnPaidEventListener() {
                @Override
                public void onPaidEvent(@NonNull AdValue adValue) {
                    Bundle params = new Bundle();
                    params.putString("currency", adValue.getCurrencyCode());
                    params.putString("precision", String.valueOf(adValue.getPrecisionType()));
                    params.putString("valueMicros", String.valueOf(adValue.getValueMicros()));
                    try {
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(EmojiToWordActivity.this);
                        firebaseAnalytics.logEvent("paid_ad_impressions_interstitial", params);
                    }catch (Exception e) {
                        Log.d("events",e.getMessage());
                    }
                }
            });

        }
    }








}//class
