/*
 * Shows the daily quiz as a grid of day tiles, but only after the bundled daily quiz database has
 * been copied into the helper's database location. Each tile reads completion flags and progress
 * counts from the default SharedPreferences, and reads its day's question list from
 * DatabaseHelper3, to draw a locked or unlocked look with an "answered/total" count. Tapping a
 * tile plays a short animation, and 150 ms later OpenQuizLevel starts PlayDailyQuizActivity with a
 * 1-based day in the "code_daily" extra if that day is open. The screen also loads a banner unless
 * ads were removed, preloads an interstitial that reloads itself, may ask for an in-app review,
 * and runs the consent flow when no "purchased" value is stored. onResume redraws the grid so that
 * progress saved on the quiz screen appears when the user returns.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsManagerM;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsUtils;
import quizapp.guesstheemojisapp.guesstheword.databases.DatabaseHelper3;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;

public class DailyQuizLevelsActivity extends AppCompatActivity {
    /**
     * Holds the strings "1" to N, one per day; the adapter uses only its size, so its length sets
     * the number of tiles.
     */
    public List<String> Levels;
    LevelAdapter levelAdapter;
    LinearLayout layout;

    /**
     * Default shared preferences, assigned in onCreate before the grid gets its adapter; the
     * adapter reads this field on every bind, so it must be set before any tile is drawn.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Null until a load succeeds, and set back to null after a dismissal, a failed show or a
     * failed load; showInterstitial checks it before showing.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Helper over the copied database; getView calls getQuestions on it for the tile being drawn.
     */
    DatabaseHelper3 mDBHelper;

    TextView TotalcoinsText;
    String TotalCoins;
    RelativeLayout AdsRelativelayout;
    FrameLayout adLayoutview;
    RelativeLayout bgadlayout;
    ShimmerFrameLayout mShimmerViewContainer;
    Dialog dialog;
    int CurrentLevelofTotal;
    int TotalLevels;
    private ConsentInformation consentInformation;
    int intTotalCoins;
    /**
     * Scratch list that each bind overwrites; only its size is read.
     */
    List<String> questionList;
    List<String> imageList;
    List<String> answersList;
    private static final String TAG = "AdMob ads consent";
    private ConsentForm consentForm;
    ReviewInfo reviewInfo;


    @Override
    public void onBackPressed() {
        // Starts StartActivity with a fade, then finishAffinity closes this activity and the ones
        // beneath it in the task, so back never returns to this screen; the on-screen back button
        // runs the same sequence.
        Intent intent = new Intent(DailyQuizLevelsActivity.this, StartActivity.class);
        startActivity(intent);
        Animatoo.animateFade(DailyQuizLevelsActivity.this);
        finish();
        finishAffinity();
    }

    /**
     * Copies the asset dailyquizdb.sqlite byte for byte to DBLOCATION plus the same name, and
     * FileOutputStream replaces any file already there. Returns true only after the whole copy and
     * flush finish; any exception, such as a missing asset or a directory that can't be written,
     * is printed and gives false, and onCreate then builds none of the screen.
     */
    private boolean copyDatabase(Context context) {
        String outFileName = DatabaseHelper3.DBLOCATION + "dailyquizdb.sqlite";
        // Both streams are closed however the copy ends.
        try (InputStream inputStream = context.getAssets().open("dailyquizdb.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {
            // A 1 KB buffer is used. read returns the number of bytes read, or -1 at the end of
            // the stream, which stops the loop; only the first length bytes are written because
            // the last chunk is usually partial, e.g. a 2500-byte asset is written as 1024, 1024
            // and 452 bytes.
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
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_quiz_levels);
        getSupportActionBar().hide();


        mDBHelper = new DatabaseHelper3(DailyQuizLevelsActivity.this);

        getApplicationContext().getDatabasePath("dailyquizdb.sqlite");

        // The helper is opened and then closed before the copy, so no connection from this helper
        // is open while its file is overwritten.
        mDBHelper.getReadableDatabase();
        mDBHelper.close();
        // the bundled database is copied over on every launch
        if (copyDatabase(DailyQuizLevelsActivity.this)) {

            // Everything from here on runs only after a successful copy; if the copy fails, the
            // views get no listeners, no ads or consent are requested and the grid gets no
            // adapter.
            AdsRelativelayout = findViewById(R.id.top_relative);
            bgadlayout = findViewById(R.id.ads_relative);
            adLayoutview = findViewById(R.id.banner_adsview);
            // Defaults to false, so a banner is requested unless the remove-ads flag was saved and
            // the device reports a network; otherwise no banner request is made at all.
            Boolean RemoveAds = AppPreference.getInstance(DailyQuizLevelsActivity.this).getBoolean(PrefKey.RemoveAdsPrefs, false);
            Log.i("88888", "Show Ad=" + RemoveAds);

            if (!RemoveAds) {
                if (AdsUtils.isNetworkAvailabel(DailyQuizLevelsActivity.this)) {
                    AdsManagerM.getInstance().loadadmobbannerAdLarge(DailyQuizLevelsActivity.this, adLayoutview, bgadlayout, AdsRelativelayout);
                }
            }

            levelAdapter = new LevelAdapter();
            Levels = new ArrayList<>();

            // The resource must hold a decimal integer or parseInt throws and onCreate crashes;
            // "30" gives Levels "1" to "30" and 30 tiles, while 0 or a negative number leaves the
            // list empty.
            int LevelCoount = Integer.parseInt(getString(R.string.daily_levels_numbers));
            for (int i = 1; i <= LevelCoount; i++) {
                Levels.add(String.valueOf(i));
            }

            preferences = PreferenceManager.getDefaultSharedPreferences(DailyQuizLevelsActivity.this);
            // The consent flow runs only when the key is absent; any stored value, whatever it
            // holds, skips it.
            String isUser = preferences.getString("purchased", null);

            if (isUser == null) {
                checkForConsent();
            }

            // Same navigation as the hardware back button.
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DailyQuizLevelsActivity.this, StartActivity.class);
                    startActivity(intent);
                    Animatoo.animateFade(DailyQuizLevelsActivity.this);
                    finish();
                    finishAffinity();
                }
            });
            preferences = PreferenceManager.getDefaultSharedPreferences(DailyQuizLevelsActivity.this);
            editor = preferences.edit();

            TotalcoinsText = findViewById(R.id.coins);
            // Coins are stored as a string; the concatenation on the next line turns a missing
            // value into the text "null".
            TotalCoins = preferences.getString("TotalCoins", null);
            TotalcoinsText.setText("" + TotalCoins);


            // The completion callback is empty and the interstitial request below does not wait
            // for initialization to finish.
            MobileAds.initialize(DailyQuizLevelsActivity.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            requestNewInterstitial();

            // A review is requested only when the static MainActivity.readyForReview flag is set;
            // the flow is launched only if the request succeeds, and its outcome is ignored.
            if (MainActivity.readyForReview) {

                ReviewManager manager = ReviewManagerFactory.create(DailyQuizLevelsActivity.this);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        reviewInfo = task.getResult();
                        Task<Void> flow = manager.launchReviewFlow(DailyQuizLevelsActivity.this, reviewInfo);
                        flow.addOnCompleteListener(task1 -> {
                        });
                    }
                });


            }


            GridView gridView = findViewById(R.id.gridview);
            // The adapter is attached only when at least one day exists, so an empty day count
            // leaves the grid blank.
            if (levelAdapter.getCount() > 0) {
                gridView.setAdapter(levelAdapter);
            }


            // when an item of the gridview is clicked
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // position is 0-based, so the first tile passes 0.
                    OpenQuizLevel(position);

                }
            });


        }
    }

    /**
     * Level_num is the 0-based grid position. Position 0 always starts day 1. For any position p,
     * if "done_daily"+p is "yes", day p+1 starts; e.g. position 2 checks "done_daily2" and sends
     * code_daily 3. If neither case applies, nothing happens, and that is how locked tiles stay
     * closed.
     */
    public void OpenQuizLevel(int Level_num) {
        preferences = PreferenceManager.getDefaultSharedPreferences(DailyQuizLevelsActivity.this);
        editor = preferences.edit();
        Log.i("wwwwww", "1111111111111 else Level_num=" + Level_num);

        if (Level_num == 0) {

            int randomN = Level_num + 1;
            Intent intent = new Intent(DailyQuizLevelsActivity.this, PlayDailyQuizActivity.class);
            intent.putExtra("code_daily", randomN);
            startActivity(intent);
        }
        Log.i("wwwwww", "222222222 else Level_num=" + preferences.getString("done_daily" + Level_num, null));

        // The null check comes first so that equals is never called on a key that was never
        // written.
        if (preferences.getString("done_daily" + Level_num, null) != null) {
            if (preferences.getString("done_daily" + Level_num, null).equals("yes")) {

                Level_num = Level_num + 1;
                Log.i("wwwwww", "3333333 else Level_num=" + Level_num);

                Intent intent = new Intent(DailyQuizLevelsActivity.this, PlayDailyQuizActivity.class);
                intent.putExtra("code_daily", Level_num);
                startActivity(intent);
            }


        }
    }

    /**
     * Loads an interstitial for the unit id in the string resource; the callbacks arrive later. On
     * success the ad is stored and given a full-screen callback, so each show outcome starts the
     * next load.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(DailyQuizLevelsActivity.this, getString(R.string.admob_interstitial_unit_id_1), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {

                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The field is cleared before reloading so that showInterstitial
                                // can't show the ad that was already used; a later successful load
                                // fills it again.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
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
                                // A new load starts as soon as the ad appears; the field keeps the
                                // shown ad until that load replaces it or the dismissal callback
                                // clears it.
                                requestNewInterstitial();
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        // There is no retry here; the next attempt comes only from a later call of
                        // this method, such as the next onCreate.
                        mInterstitialAd = null;

                    }
                });
    }

    /**
     * Does nothing when no ad has loaded yet or the last one was cleared.
     */
    public void showInterstitial() {
        Log.d("testets", "--");
        // Show the ad if it's ready.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(DailyQuizLevelsActivity.this);
        }
    }

    /**
     * Caches a tile's child views; it is stored as the tile's tag so recycled tiles skip the
     * findViewById lookups.
     */
    class ViewHolder {
        TextView levelNumberTextView;
        TextView scoreTextView;
        ImageView lockImageView;
        ProgressBar progressBar;
        LinearLayout RootLayout;
        RelativeLayout LayoutBG;

    }

    /**
     * One tile per Levels entry, identified only by position; all the state it shows is read from
     * preferences and the database inside getView.
     */
    public class LevelAdapter extends BaseAdapter {

        /**
         * Rebuilt in getView; index q-1 holds the "Mode3CurrentQuestion" value of day q, or 0.
         */
        public List<Integer> mProgressIds;

        @Override
        public int getCount() {
            return Levels.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, boxed, since tiles carry no data object.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Initialized when the adapter is constructed, which happens in onCreate after
         * setContentView, using the activity's system service.
         */
        private LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public View getView(int position, View convertView, ViewGroup parent ) {
            final ViewHolder holder;

            mProgressIds = new ArrayList<>();
            Log.i("33333", "*******Levels.size()=" + Levels.size());
            // This rebuilds the whole list on every getView call, so drawing one tile reads the
            // "Mode3CurrentQuestion" key of every day. Index q-1 holds day q, so
            // mProgressIds.get(position) is the progress of this tile's day. A missing or
            // non-positive value is stored as 0.
            for (int q = 1; q <= Levels.size(); q++) {

                int progress = preferences.getInt("Mode3CurrentQuestion" + q, 0);

                if (progress > 0) {
                    mProgressIds.add(progress);
                    Log.i("33333", "--------------------progress=" + progress);
                    Log.i("33333", "--------------------progress xxxx=" + String.valueOf(mProgressIds.get(q - 1)));

                } else {
                    mProgressIds.add(0);
                }
            }

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.daily_level_item, null);
                holder.progressBar = convertView.findViewById(R.id.progress);
                holder.levelNumberTextView = convertView.findViewById(R.id.levelItem);
                holder.scoreTextView = convertView.findViewById(R.id.score);
                holder.lockImageView = convertView.findViewById(R.id.lock_imageView);
                holder.LayoutBG = convertView.findViewById(R.id.layoutBg);
                holder.RootLayout = convertView.findViewById(R.id.rootLayout);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // The listener is replaced on every bind, so a recycled tile opens the day of its
            // current position rather than the one it was first made for.
            holder.RootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int Level_num = position;
                    Animator scaleDown = AnimatorInflater.loadAnimator(DailyQuizLevelsActivity.this, R.anim.scale_down1);
                    scaleDown.setTarget(holder.RootLayout);
                    Animator scaleDown2 = AnimatorInflater.loadAnimator(DailyQuizLevelsActivity.this, R.anim.scale_up1);
                    scaleDown2.setTarget(holder.RootLayout);
                    AnimatorSet animSet = new AnimatorSet();
                    animSet.playSequentially(scaleDown, scaleDown2);
                    animSet.start();

                    // The 150 ms delay lets the press animation play before OpenQuizLevel may
                    // start the quiz screen; the no-argument Handler posts to the calling thread's
                    // looper, here the main thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            OpenQuizLevel(Level_num);

                        }
                    }, 150);


                }
            });

            // These defaults stay in place when no question total is stored for the day.
            Float Percentage = 0F;
            int CurrentQuestion_num = 0;
            int CurrentQuestionses_num = 0;
            // This is the 1-based day number that every "question_total", "total" and
            // "Mode3CurrentQuestion" key and getQuestions call uses. Position 0 is day 1.
            int position_int = Integer.parseInt(String.valueOf(position + 1));


            int question_total = preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position_int)), 0); // getLevel total question
            // The guard skips the division and the database query when no total is stored.
            // Dividing by a float gives a fractional result, e.g. total 6 and question_total 8
            // give 6 / 8.0 * 100 = 75.0.
            if (question_total > 0) {
                Percentage = (preferences.getInt("total" + Integer.parseInt(String.valueOf(position_int)), 0) / Float.parseFloat(String.valueOf(preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position_int)), 0)))) * Float.parseFloat(String.valueOf(100));
                Log.i("66666", "Percentage=" + Percentage);
                Log.i("66666", "a=" + Integer.parseInt(String.valueOf(position_int)));
                Log.i("66666", "b=" + Float.parseFloat(String.valueOf(preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position_int)), 0))));


                questionList = mDBHelper.getQuestions(position_int);

                CurrentQuestion_num = questionList.size();
            }

            // Every day after the first is drawn locked or unlocked by its flag below; day 1, in
            // the final else, is always drawn unlocked.
            if (position > 0) {
                if (Percentage == 0) {
                    holder.scoreTextView.setVisibility(View.VISIBLE);
                    holder.scoreTextView.setText(String.format(Locale.ENGLISH, "%d/" + CurrentQuestion_num, CurrentQuestionses_num));
                }

                // This uses the same key as OpenQuizLevel, so a tile looks unlocked exactly when
                // tapping it would open it; e.g. day 4, at position 3, depends on "done_daily3".
                if (preferences.getString("done_daily" + position, null) != null) {

                    if (preferences.getString("done_daily" + position, null).equals("yes")) {

                        holder.levelNumberTextView.setText("Day " + (position_int) + "\nQuiz");
                        holder.lockImageView.setVisibility(View.GONE);
                        holder.LayoutBG.setBackgroundColor(getResources().getColor(R.color.App_Purple));
                        int level_total = preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position_int)), 0); // getLevel total question

                        // When a total is stored, the bar's maximum is that total and the score
                        // reads progress over the size of the day's question list; e.g. a total of
                        // 10 and progress 4 fill the bar to 40%.
                        if (level_total > 0) {
                            holder.progressBar.setVisibility(View.VISIBLE);
                            holder.scoreTextView.setVisibility(View.VISIBLE);

                            holder.progressBar.setMax(preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position_int)), 0));
                            // Here the bar's maximum is the stored question total, and its
                            // progress is the day's "Mode3CurrentQuestion" value.
                            holder.progressBar.setProgress(Integer.parseInt(String.valueOf(mProgressIds.get(position))));

                            CurrentQuestionses_num = preferences.getInt("Mode3CurrentQuestion" + position_int, 0);


                            questionList = mDBHelper.getQuestions(position_int);

                            CurrentQuestion_num = questionList.size();

                            holder.scoreTextView.setText(CurrentQuestionses_num + "/" + CurrentQuestion_num);

                            Log.i("66666", "*****Percentage=" + Percentage);
                        } else {
                            holder.progressBar.setVisibility(View.VISIBLE);
                            holder.scoreTextView.setVisibility(View.VISIBLE);

                            CurrentQuestionses_num = preferences.getInt("Mode3CurrentQuestion" + position_int, 0);


                            questionList = mDBHelper.getQuestions(position_int);

                            CurrentQuestion_num = questionList.size();

                            holder.scoreTextView.setText(CurrentQuestionses_num + "/" + CurrentQuestion_num);
                            Log.i("66666", "++++++++   A =" + CurrentQuestionses_num + "      B=" + CurrentQuestion_num);

                        }


                    } else {
                        Log.i("66666", "-----Percentage=" + Percentage);


                        holder.levelNumberTextView.setText("Day " + (position_int) + "\nQuiz");
                        holder.progressBar.setVisibility(View.GONE);
                        holder.scoreTextView.setVisibility(View.VISIBLE);
                        holder.lockImageView.setVisibility(View.VISIBLE);
                        holder.LayoutBG.setBackgroundColor(getResources().getColor(R.color.App_B1));
                        holder.levelNumberTextView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                        CurrentQuestionses_num = preferences.getInt("Mode3CurrentQuestion" + position_int, 0);


                        questionList = mDBHelper.getQuestions(position_int);

                        CurrentQuestion_num = questionList.size();

                        holder.scoreTextView.setText(CurrentQuestionses_num + "/" + CurrentQuestion_num);
                        Log.i("66666", "   A =" + CurrentQuestionses_num + "      B=" + CurrentQuestion_num);


                    }
                } else {
                    Log.i("66666", "-----Percentage=" + Percentage);
                    holder.levelNumberTextView.setText("Day " + (position_int) + "\nQuiz");
                    holder.progressBar.setVisibility(View.GONE);
                    holder.scoreTextView.setVisibility(View.VISIBLE);
                    holder.lockImageView.setVisibility(View.VISIBLE);
                    holder.LayoutBG.setBackgroundColor(getResources().getColor(R.color.App_B1));
                    holder.levelNumberTextView.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                    CurrentQuestionses_num = preferences.getInt("Mode3CurrentQuestion" + position_int, 0);


                    questionList = mDBHelper.getQuestions(position_int);

                    CurrentQuestion_num = questionList.size();

                    holder.scoreTextView.setText(CurrentQuestionses_num + "/" + CurrentQuestion_num);
                    Log.i("66666", "   A =" + CurrentQuestionses_num + "      B=" + CurrentQuestion_num);

                }
            } else {
                // For day 1 the bar's maximum is the stored question total, which is 0 when none
                // is stored.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.scoreTextView.setVisibility(View.VISIBLE);

                holder.progressBar.setMax(preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position_int)), 0));
                holder.progressBar.setProgress(Integer.parseInt(String.valueOf(mProgressIds.get(position))));

                holder.levelNumberTextView.setText("Day " + (position_int) + "\nQuiz");

                CurrentQuestionses_num = preferences.getInt("Mode3CurrentQuestion" + position_int, 0);


                questionList = mDBHelper.getQuestions(position_int);

                CurrentQuestion_num = questionList.size();
                holder.scoreTextView.setText(String.format(Locale.ENGLISH, "%.2f", Percentage) + "%");
                holder.scoreTextView.setText(CurrentQuestionses_num + "/" + CurrentQuestion_num);
                holder.lockImageView.setVisibility(View.GONE);
                holder.LayoutBG.setBackgroundColor(getResources().getColor(R.color.App_Purple));

            }

            return convertView;
        }
    }

    /**
     * Requests a consent status update, with the user not tagged as under the age of consent; on
     * success the form is loaded only if one is available. A failure is ignored and leaves the
     * screen as it is.
     */
    private void checkForConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(DailyQuizLevelsActivity.this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The consent information state was updated.
                        // You are now ready to check if a form is available.
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });
    }

    /**
     * Loads the consent form and keeps it in the field, then shows it only while the status is
     * REQUIRED. Dismissing the form calls this method again, so the form keeps coming back until
     * the status stops being REQUIRED; a failure to load is ignored.
     */
    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                DailyQuizLevelsActivity.this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        DailyQuizLevelsActivity.this.consentForm = consentForm;
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    DailyQuizLevelsActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(@Nullable FormError formError) {
                                            loadForm();
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tiles reread preferences on every bind, so this picks up progress saved while the
        // quiz screen was open. A failed database copy leaves no adapter.
        if (levelAdapter != null) {
            levelAdapter.notifyDataSetChanged();
        }
    }
}
