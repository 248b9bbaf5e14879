/*
 * Shows the level-select grid of a quiz game. It first copies the bundled data.sqlite asset into
 * the database folder, and builds the rest of the screen only when that copy succeeds. The rest of
 * the screen covers the banner ad, the consent check, the coin count, a preloaded interstitial, an
 * optional in-app review and the grid adapter. Each tile reads the player's state from default
 * SharedPreferences keys ("IamOnLevel", "CurrentQuestion"+n, "question_total"+n, "total"+n,
 * "done"+n) and question counts from DatabaseHelper. Tapping a tile compares its level number with
 * "IamOnLevel" to open MainActivity with a "code" extra, open the finish dialog or do nothing.
 * onResume redraws the grid so saved progress shows on return.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.google.android.play.core.tasks.OnCompleteListener;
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
import quizapp.guesstheemojisapp.guesstheword.databases.DatabaseHelper;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;

public class LevelsActivity extends AppCompatActivity {

    /**
     * Created in onCreate only after a successful database copy; it stays null otherwise, which
     * onResume checks for.
     */
    LevelsActivity.LevelAdapter levelAdapter;
    /**
     * Holds the strings "1" to N, where N comes from R.string.levels_numbers; the adapter's item
     * count is its size.
     */
    public List<String> Levels;
    ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Default SharedPreferences, shared by the adapter, the dialog and onCreate; it must be
     * assigned before the grid asks for any tile.
     */
    SharedPreferences preferences;

    TextView TotalcoinsText;
    /**
     * Editor of the same preferences, used by the dialog's Replay button to reset a level's
     * counters.
     */
    SharedPreferences.Editor editor;
    String TotalCoins;
    int intTotalCoins;
    int TotalLevels;
    DatabaseHelper mDBHelper;
    List<String> questionList;
    List<String> answersList;
    List<String> imageList;
    int CurrentLevelofTotal;
    //------------ads-----------
    FrameLayout adLayoutview;
    RelativeLayout bgadlayout;
    RelativeLayout AdsRelativelayout;
    /**
     * Null until a load succeeds, and set back to null after the ad is dismissed, fails to show or
     * fails to load.
     */
    InterstitialAd mInterstitialAd;
    Dialog dialog;
    ReviewInfo reviewInfo;

    /**
     * Goes back to StartActivity with a fade; finishAffinity also closes the activities beneath
     * this one in the task that share its affinity.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(LevelsActivity.this, StartActivity.class));
        Animatoo.animateFade(this);
        finish();
        finishAffinity();
    }

    /**
     * Streams assets/data.sqlite into DatabaseHelper.DBLOCATION + "data.sqlite" and returns true
     * on success. FileOutputStream truncates an existing file, so each call replaces the stored
     * database with the bundled copy.
     */
    private boolean copyDatabase(Context context) {
        // DBLOCATION is joined with no separator added, so it has to end with one for the path to
        // land inside that folder.
        String outFileName = DatabaseHelper.DBLOCATION + "data.sqlite";
        // Both streams are closed however the copy ends.
        try (InputStream inputStream = context.getAssets().open("data.sqlite");
             OutputStream outputStream = new FileOutputStream(outFileName)) {

            byte[] buff = new byte[1024];
            int length = 0;
            // read returns -1 at end of stream, which ends the loop; each write uses only the
            // filled length, so a last partial chunk of, say, 300 bytes is written as 300, not
            // 1024.
            while ((length = inputStream.read(buff)) > 0) {
                outputStream.write(buff,0,length);
            }
            outputStream.flush();
            // The try-with-resources close that follows is then a no-op, since closing an already
            // closed Closeable has no effect.
            outputStream.close();
            Log.w("QuizDetails", "DB copied");

        } catch (Exception m) {
            m.printStackTrace();
            return false;

        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_levels);

        // Opening a readable database through the helper makes it create its database if needed;
        // closing it straight away releases the handle before copyDatabase writes the asset.
        mDBHelper = new DatabaseHelper(this);
        getApplicationContext().getDatabasePath("data.sqlite");
        mDBHelper.getReadableDatabase();
        mDBHelper.close();

        // Everything below runs only after a successful copy; otherwise the layout shows with no
        // listeners, adapter or coin text.
        if (copyDatabase(this)) {


            AdsRelativelayout = findViewById(R.id.top_relative);
            bgadlayout = findViewById(R.id.ads_relative);
            adLayoutview = findViewById(R.id.banner_adsview);

            // Ads are shown unless the remove-ads flag is stored as true; a missing value counts
            // as false.
            Boolean adsRemoved = AppPreference.getInstance(this).getBoolean(PrefKey.RemoveAdsPrefs, false);

            Log.i("88888", "Show Ad="+adsRemoved);


            if(!adsRemoved){
                // The large banner is requested only when the network check passes, so offline
                // users get no banner request.
                if (AdsUtils.isNetworkAvailabel(this))
                {
                    AdsManagerM.getInstance().loadadmobbannerAdLarge(this, adLayoutview, bgadlayout, AdsRelativelayout);

                }

            }


            levelAdapter = new LevelsActivity.LevelAdapter();
            Levels = new ArrayList<>();

            // With levels_numbers set to "30", the loop adds "1" through "30"; a resource that is
            // not a plain integer throws NumberFormatException here.
            for (int j = 1; j <= Integer.parseInt(getString(R.string.levels_numbers)); j++) {

                Levels.add(String.valueOf(j));

            }

            preferences = PreferenceManager.getDefaultSharedPreferences(this);

            // The consent flow starts only when no "purchased" value is stored.
            String purchase = preferences.getString("purchased", null);
            if (purchase == null) {
                checkForConsent();
            }

            // Behaves like onBackPressed: back to StartActivity with a fade, then close this
            // screen and the activities beneath it.
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(LevelsActivity.this, StartActivity.class);
                    startActivity(i);
                    Animatoo.animateFade(LevelsActivity.this);

                    finish();
                    finishAffinity();

                }
            });

            // Fetches the same default preferences again and opens the editor the dialog's Replay
            // button writes through.
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            editor = preferences.edit();

            TotalcoinsText = findViewById(R.id.coins);

            TotalCoins = preferences.getString("TotalCoins", null);

            // When "TotalCoins" has never been saved, string concatenation turns the null into the
            // text "null".
            TotalcoinsText.setText(TotalCoins + "");

            //---------------------------Ads---------------------------------------------------------------------------
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            requestNewInterstitial();
            // The static flag on MainActivity decides whether the Play in-app review is requested
            // on this visit.
            if (MainActivity.readyForReview){


                ReviewManager manager = ReviewManagerFactory.create(LevelsActivity.this);
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                    @Override
                    public void onComplete(@NonNull Task<ReviewInfo> task) {
                        // The review dialog is launched only when the request succeeded; a failed
                        // request shows nothing, and the launch result is ignored.
                        if (task.isSuccessful()){
                            reviewInfo = task.getResult();
                            Task<Void> flow = manager.launchReviewFlow(LevelsActivity.this,reviewInfo);
                            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                }
                            });

                        }

                    }
                });

            }


            GridView gridView = findViewById(R.id.gridview);

            // getCount is Levels.size(), so with zero levels the grid gets no adapter and stays
            // empty.
            if (levelAdapter.getCount() > 0) {
                gridView.setAdapter(levelAdapter);
            }
        }
    }

    /**
     * Dialog for a level the player has already passed. Replay zeroes that level's counters and
     * reopens it, Next reopens it unchanged, and the back icon only closes the dialog. Both Replay
     * and Next use the level stored under "IamOnLevel", not the tile that was tapped.
     */
    public void Finish_Level_Dialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.finish_level_dialog_layout);
        // Uses the platform Toast animation for showing and hiding, and a transparent window
        // background so only the layout's own shapes are visible.
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);
        LinearLayout Replay_button = dialog.findViewById(R.id.replay_button);
        ImageView back = dialog.findViewById(R.id.back_button);
        LinearLayout next = dialog.findViewById(R.id.next);
        dialog.show();
        Typeface.createFromAsset(getAssets(), "fonts/NeoSans.ttf");

        Replay_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Defaults to level 1 when no current level has been saved yet.
                int level = preferences.getInt("IamOnLevel", 1);

                Log.i("nnnnn", "code="+level);

                Intent intent = new Intent(LevelsActivity.this, MainActivity.class);
                intent.putExtra("code", level);
                startActivity(intent);
                // apply updates the in-memory preferences at once, and MainActivity is only
                // created after this click handler returns, so it reads the zeroed
                // "CurrentQuestion" and "total" counters.
                editor.putInt("CurrentQuestion" + (level), 0);
                editor.putInt("total" + (level), 0);
                editor.apply();

                dialog.dismiss();
                // Replay closes the grid, whereas Next leaves it on the back stack.
                finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                int level = preferences.getInt("IamOnLevel", 1);

                Log.i("nnnnn", "code="+level);

                Intent intent = new Intent(LevelsActivity.this, MainActivity.class);
                intent.putExtra("code", level);
                startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Loads one interstitial and keeps it in mInterstitialAd. The full-screen callbacks start a
     * fresh load after the ad is shown, dismissed or fails to show, so a new ad is usually loading
     * or ready for the next showInterstitial call.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.admob_interstitial_unit_id_1), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // TAG is the class constant declared above the consent methods, shared by
                        // these ad logs.
                        Log.i(TAG, "onAdLoaded");

                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                // The reference is cleared before the reload, so showInterstitial
                                // cannot show the same ad twice while the next one loads.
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
                                // A new load begins while the current ad is still on screen, so
                                // the next ad can be ready sooner.
                                requestNewInterstitial();

                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;

                    }
                });
    }





    /**
     * Shows the interstitial only if one has finished loading; otherwise the call does nothing.
     */
    public void showInterstitial() {
        // Show the ad if it's ready.
        Log.d("testets", "--");

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        }
    }

    /**
     * Caches the views of one inflated tile in its tag, so a recycled tile skips the findViewById
     * lookups.
     */
    class ViewHolder {
        ProgressBar progressBar;
        TextView levelNumberTextView, scoreTextView;
        ImageView lockImageView;
        RelativeLayout LayoutBG;
        LinearLayout RootLayout;
    }

    /**
     * Supplies one tile per entry of Levels; items and ids are simply the positions. Each bind
     * reads the level's saved counters and its question count from the database, then sets the
     * lock state, colours, progress bar, score text and click behaviour.
     */
    public class LevelAdapter extends BaseAdapter {

        /**
         * Rebuilt on every getView call, with one entry per level: index i-1 holds
         * "CurrentQuestion"+i, or 0.
         */
        public List<Integer> mProgressIds;
        private LayoutInflater mInflater;

        public LevelAdapter() {
            mInflater = (LayoutInflater) LevelsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return Levels.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            // With three levels and only "CurrentQuestion2" = 4 saved, the list becomes [0, 4, 0];
            // every bind re-reads all N keys.
            mProgressIds = new ArrayList<>();
            Log.i("33333", "*******Levels.size()=" + Levels.size());
            for (int i = 1; i <= Levels.size(); i++) {
                int progress = preferences.getInt("CurrentQuestion" + (i), 0);
                // Zero and negative saved values are both stored as 0.
                if (progress > 0) {
                    mProgressIds.add(progress);
                    Log.i("33333", "--------------------progress=" + (progress));

                    // Index i-1 is the entry added just above, so this logs the same progress
                    // value.
                    Log.i("33333", "--------------------progress xxxx=" + String.valueOf(mProgressIds.get(i - 1)));
                } else {
                    mProgressIds.add(0);

                }
            }

            final ViewHolder holder;

            // A fresh tile is inflated and its views cached; a recycled tile gets its holder back
            // from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.level_item, null);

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

            // The listener is set again on every bind because a recycled tile may now stand for a
            // different position.
            holder.RootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The first tile has its own rule: it opens the finish dialog once the player
                    // is past level 1, and otherwise starts level 1.
                    if (position == 0) {
                        final int level = preferences.getInt("IamOnLevel", 1);

                        Log.i("wwwww", "****************=" + level + "    " + (position + 1));

                        // For example, with "IamOnLevel" = 3, tapping the first tile gives 3 > 1
                        // and opens the dialog.
                        if (level > position + 1) {
                            // Press feedback: a scale-down then a scale-up run one after the
                            // other; the 150 ms delay lets the animation start before the dialog
                            // or next screen appears.
                            Animator a = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_down1);
                            a.setTarget(holder.RootLayout);

                            Animator b = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_up1);
                            b.setTarget(holder.RootLayout);

                            AnimatorSet s = new AnimatorSet();
                            s.playSequentially(a, b);
                            s.start();


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Finish_Level_Dialog();

                                }
                            }, 150);
                        } else {

                            Animator a = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_down1);
                            a.setTarget(holder.RootLayout);

                            Animator b = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_up1);
                            b.setTarget(holder.RootLayout);

                            AnimatorSet s = new AnimatorSet();
                            s.playSequentially(a, b);
                            s.start();


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Intent intent = new Intent(LevelsActivity.this, MainActivity.class);
                                    // On this branch the level passed is the tile's own number,
                                    // which is 1.
                                    intent.putExtra("code", position + 1);
                                    startActivity(intent);
                                    Log.i("wwwww", "****LoadedLevel=" + preferences.getString("done" + position, null));

                                }
                            }, 150);
                        }
                    } else {
                        // For the other tiles exactly one of the three checks below holds. Equal
                        // to the current level starts it, higher is locked and lower opens the
                        // finish dialog.
                        final int code = preferences.getInt("IamOnLevel", 1);
                        Log.i("wwwww", "****************=" + code + "    " + (position + 1));
                        // For example, with "IamOnLevel" = 3, the tile at position 2 (Level 3)
                        // opens MainActivity with code 3.
                        if (code == position + 1) {
                            Animator a = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_down1);
                            a.setTarget(holder.RootLayout);

                            Animator b = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_up1);
                            b.setTarget(holder.RootLayout);

                            AnimatorSet s = new AnimatorSet();
                            s.playSequentially(a, b);
                            s.start();


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    Intent intent = new Intent(LevelsActivity.this, MainActivity.class);
                                    intent.putExtra("code", code);
                                    startActivity(intent);

                                }
                            }, 150);


                        }
                        // Locked tile: only the press animation plays, and the delayed runnable is
                        // empty, so nothing opens.
                        if (code < position + 1) {
                            Animator a = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_down1);
                            a.setTarget(holder.RootLayout);

                            Animator b = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_up1);
                            b.setTarget(holder.RootLayout);

                            AnimatorSet s = new AnimatorSet();
                            s.playSequentially(a, b);
                            s.start();


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                }
                            }, 150);


                        }
                        // Already passed: with "IamOnLevel" = 3, the tile at position 1 (Level 2)
                        // gets 3 > 2 and shows the finish dialog.
                        if (code > position + 1) {
                            Animator a = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_down1);
                            a.setTarget(holder.RootLayout);

                            Animator b = AnimatorInflater.loadAnimator(LevelsActivity.this, R.anim.scale_up1);
                            b.setTarget(holder.RootLayout);

                            AnimatorSet s = new AnimatorSet();
                            s.playSequentially(a, b);
                            s.start();


                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    Finish_Level_Dialog();

                                }
                            }, 150);


                        }


                    }
                }
            });
            // Percentage is the share of points stored under "total" out of "question_total" for
            // this level. For example, 6 of 8 gives 75.0; the float cast keeps the division from
            // truncating to 0.
            float Percentage = 0;
            // Holds the level's question count from the database; it stays 0 when no
            // "question_total" is saved, which yields "0/0".
            int b = 0; //Total
            // Integer.parseInt(String.valueOf(position + 1)) is just the level number, position +
            // 1; the guard also keeps the division from running with a zero divisor.
            if (preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position + 1)), 0) > 0) {

                Percentage = ((float) preferences.getInt("total" + Integer.parseInt(String.valueOf(position + 1)), 0)
                        / preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position + 1)), 0)) * 100;
                Log.i("66666", "Percentage=" + Percentage);
                Log.i("66666", "a=" + Integer.parseInt(String.valueOf(position + 1)));
                Log.i("66666", "b=" + (float) preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position + 1)), 0));

                questionList = mDBHelper.getQuestions(position + 1);
                b = questionList.size();

            }
            // Tiles after the first unlock when "done" + position is "yes". position is the
            // previous level's number, so Level 3 (position 2) unlocks on "done2".
            if (position > 0) {
                // Sets a default "0/count" text; the branches below replace it with the saved
                // current question.
                if (Percentage == 0) {
                    holder.scoreTextView.setVisibility(View.VISIBLE);

                    holder.scoreTextView.setText("0" + "/" + b);
                }
                // The null check comes first so equals is never called on a missing value.
                if (preferences.getString("done" + (position), null) != null
                        && preferences.getString("done" + (position), null).equals("yes")) {
                    holder.levelNumberTextView.setText("Level " + (position + 1));

                    holder.lockImageView.setVisibility(View.GONE);

                    holder.LayoutBG.setBackgroundColor(getResources().getColor(R.color.App_Purple));


                    // Example: "question_total" = 8 and "CurrentQuestion" = 4 give a bar max of 8,
                    // a progress of 4 and the text "4/<questions in database>".
                    if (preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position + 1)), 0) > 0) {


                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.scoreTextView.setVisibility(View.VISIBLE);

                        holder.progressBar.setMax(preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position + 1)), 0));
                        holder.progressBar.setProgress(Integer.parseInt(String.valueOf(mProgressIds.get(position))));


                        int currentQuestion = preferences.getInt("CurrentQuestion" + String.valueOf(position + 1), 0);
                        questionList = mDBHelper.getQuestions(position + 1);
                        int first = questionList.size();
                        holder.scoreTextView.setText(currentQuestion + "" + "/" + first);
                        Log.i("66666", "*****Percentage=" + Percentage);


                    } else {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.scoreTextView.setVisibility(View.VISIBLE);


                        int currentQuestion = preferences.getInt("CurrentQuestion" + String.valueOf(position + 1), 0);
                        questionList = mDBHelper.getQuestions(position + 1);
                        int first = questionList.size();
                        holder.scoreTextView.setText(currentQuestion + "" + "/" + first);
                        Log.i("66666", "++++++++   A =" + currentQuestion + "      B=" + first);

                    }
                } else {
                    Log.i("66666", "-----Percentage=" + Percentage);
                    holder.levelNumberTextView.setText("Level " + (position + 1));

                    holder.progressBar.setVisibility(View.GONE);
                    holder.scoreTextView.setVisibility(View.VISIBLE);
                    holder.lockImageView.setVisibility(View.VISIBLE);
                    holder.LayoutBG.setBackgroundColor(getResources().getColor(R.color.App_B1));

                    holder.levelNumberTextView.setBackgroundColor(getResources().getColor(android.R.color.transparent));


                    int currentQuestion = preferences.getInt("CurrentQuestion" + String.valueOf(position + 1), 0);
                    questionList = mDBHelper.getQuestions(position + 1);
                    int first = questionList.size();
                    holder.scoreTextView.setText(currentQuestion + "" + "/" + first);


                    Log.i("66666", "   A =" + currentQuestion + "      B=" + first);
                }
            } else {

                // The first level is always shown unlocked, with the App_Purple background and
                // progress taken from its saved counters.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.scoreTextView.setVisibility(View.VISIBLE);

                // If no "question_total" is saved for level 1, the max is 0 and the bar shows no
                // progress.
                holder.progressBar.setMax(preferences.getInt("question_total" + Integer.parseInt(String.valueOf(position + 1)), 0));
                holder.progressBar.setProgress(Integer.parseInt(String.valueOf(mProgressIds.get(position))));


                holder.levelNumberTextView.setText("Level " + (position + 1));

                int currentQuestion = preferences.getInt("CurrentQuestion" + String.valueOf(position + 1), 0);
                questionList = mDBHelper.getQuestions(position + 1);
                int first = questionList.size();

                holder.scoreTextView.setText(String.format(Locale.ENGLISH, "%.2f", Percentage) + "%");
                holder.scoreTextView.setText(currentQuestion + "" + "/" + first);

                holder.lockImageView.setVisibility(View.GONE);

                holder.LayoutBG.setBackgroundColor(getResources().getColor(R.color.App_Purple));
            }
            return convertView;
        }
    }

    /**
     * Also used as the log tag by the interstitial callbacks above.
     */
    private static final String TAG = "AdMob ads consent";
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;
    LinearLayout layout;

    /**
     * Asks the User Messaging Platform for this device's consent status, marking the user as not
     * under the age of consent. On success it loads the form only when one is available; a failed
     * update is ignored and the screen works as before.
     */
    private void checkForConsent() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();


        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {

                        if (consentInformation.isConsentFormAvailable())
                            loadForm();
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {

                    }
                });
    }

    /**
     * Loads the consent form and shows it only while consent is still REQUIRED. After each
     * dismissal it loads again, so the form keeps returning until the status changes, and a load
     * failure stops the cycle silently.
     */
    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm form) {
                        consentForm = form;
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            form.show(
                                    LevelsActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Reloading rechecks the status, so once the user has
                                            // answered, the form is not shown again.
                                            loadForm();
                                        }
                                    }
                            );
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

    /**
     * Refreshes every tile so progress saved in MainActivity shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();


        // Redraws every tile so progress saved in MainActivity appears when the user comes back
        // here. A failed database copy leaves no adapter.
        if (levelAdapter != null) {
            levelAdapter.notifyDataSetChanged();
        }


    }


}
