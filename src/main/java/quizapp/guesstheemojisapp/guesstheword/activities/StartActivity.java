/*
 * Runs the app's home screen. It wires the menu buttons to the level, match, daily, settings and
 * store screens, shows a banner ad unless ads were removed, and displays the coin total kept as a
 * string under "TotalCoins" in the default shared preferences. A repeating countdown grants 30
 * coins through TimeReward when it runs out. onStop saves its running flag and end time to a
 * separate "prefs" file, onStart rebuilds it, and dismissing the reward dialog starts the next
 * full period. onCreate also arms a daily alarm to AlarmReceiverGamePlay, unlocks at most one
 * daily level per new day through CheckToUnlock, and offers a 200-coin gift box while
 * "gotFirstReward" is "no".
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsManagerM;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsUtils;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;
import quizapp.guesstheemojisapp.guesstheword.localNotification.AlarmReceiverGamePlay;

public class StartActivity extends AppCompatActivity {
    /**
     * Banner ad containers handed to AdsManagerM in onCreate. That call is skipped when ads were
     * removed or no network is found.
     */
    RelativeLayout AdsRelativelayout, GiftLayout, bgadlayout;
    FrameLayout adLayoutview;
    ShimmerFrameLayout mShimmerViewContainer;
    int intTotalCoins;
    /**
     * Last value read from "TotalCoins". Coins are stored as a decimal string, so every grant
     * parses it, adds to it and writes the sum back as a string.
     */
    String TotalCoins;
    TextView TotalcoinsText;

    /**
     * Default shared preferences hold coins, reward flags and unlock flags. The countdown uses its
     * own "prefs" file instead, written in onStop and read in onStart.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    ImageView StartGame, emojiimg,daily,Gift, Match, TapToOpen;
    TextView PP, SpinWheel, TimeText;
    LinearLayout layout, ToolTip;
    Dialog dialog;

    private CountDownTimer mCountDownTimer;
    /**
     * Wall-clock time in epoch milliseconds at which the current countdown reaches zero.
     * startTimer sets it and onStop saves it.
     */
    private long mEndTime;
    /**
     * Remaining milliseconds, refreshed on each one-second tick. It holds START_TIME_IN_MILLIS
     * only after a reset or a fresh start, which is how updateButtons tells a finished countdown
     * from a refilled one.
     */
    private long mTimeLeftInMillis;
    private boolean mTimerRunning;
    private TextView mTextViewCountDown;
    /**
     * One period: 1800000 ms is 1800 s, which updateCountDownText shows as "30:00".
     */
    private static final long START_TIME_IN_MILLIS = 1800000L;
    /**
     * Broadcast to AlarmReceiverGamePlay. onCreate builds it before calling
     * scheduleGamePlayNotification, which hands it to AlarmManager; an earlier call would pass
     * null.
     */
    private PendingIntent pendingIntent;
    int emojicount=0;

    /**
     * Rating chosen in the rate dialog: 5 after the fifth star, 0 after any other star. The send
     * button opens the store listing only when it is 5.
     */
    int rate5 = 0;


    @Override
    public void onBackPressed() {
        // Back never leaves directly. It opens the exit dialog, and only that dialog's Exit option
        // finishes the task.
        RateOrExit();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored total on every return to this screen, so the label shows any value
        // written under the same key while the screen was hidden.
        TotalCoins = preferences.getString("TotalCoins", null);
        TotalcoinsText.setText("" + TotalCoins);
    }


    private void startTimer() {
        // onStart and the reward dialog's dismissal both start it: one countdown at a time.
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        // The end time is fixed when the countdown starts, so onStop can save it and onStart can
        // work out what is left after any time away.
        mEndTime = System.currentTimeMillis() + mTimeLeftInMillis;
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeps the remaining time current for the displayed text and for the check in
                // updateButtons.
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                // The remaining time is not zeroed here. It keeps the last tick's value, which
                // lies below START_TIME_IN_MILLIS, so updateButtons goes on to TimeReward.
                mTimerRunning = false;
                updateButtons();
            }
        }.start();

        mTimerRunning = true;
    }

    private void pauseTimer() {
        mCountDownTimer.cancel();
        mTimerRunning = false;
        updateButtons();
    }

    private void resetTimer() {
        // Refilling to the full period before calling updateButtons makes its check fail, so a
        // reset never grants a reward. TimeReward's dismiss listener depends on this before it
        // calls startTimer.
        mTimeLeftInMillis = START_TIME_IN_MILLIS;
        updateCountDownText();
        updateButtons();
    }

    private void updateCountDownText() {
        // Whole seconds are split into minutes and seconds. For example, 125000 ms is 125 s,
        // giving 2 and 5, shown as "02:05"; the padding turns 9 s into "00:09".
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted =String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);

        mTextViewCountDown.setText(""+timeLeftFormatted);
    }

    /**
     * Only decides the reward. A stopped countdown with less than a full period left means one ran
     * to the end, either through onFinish or because onStart found its end time already past.
     */
    private void updateButtons() {
        if (!mTimerRunning) {
            // Timer finished before the full period: grant the time reward
            if (mTimeLeftInMillis < START_TIME_IN_MILLIS) {
                // TimeReward adds the coins and shows a dialog whose dismissal refills and
                // restarts the countdown, which closes the loop.
                TimeReward();
            }
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Countdown state goes to its own "prefs" file, kept apart from the default preferences
        // that hold coins.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putLong("millisLeft", mTimeLeftInMillis);
        editor.putBoolean("timerRunning", mTimerRunning);
        editor.putLong("endTime", mEndTime);

        editor.apply();

        // Cancelling stops ticks and onFinish while the screen is hidden, so the reward dialog is
        // never raised from a stopped activity. onStart settles any time that passed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reads back what onStop saved: a running countdown goes on from its end time, and one
        // that ran out meanwhile gives its reward; otherwise a full period starts.
        mTextViewCountDown = findViewById(R.id.text_view_countdown);
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        mTimerRunning = prefs.getBoolean("timerRunning", false);
        // A running countdown gets its remaining time from the saved end time. For example,
        // stopped with 10 minutes left and back 4 minutes later gives 360000 ms, shown as "06:00".
        // A stopped one gets a full period.
        mTimeLeftInMillis = mTimerRunning ? prefs.getLong("endTime", 0) - System.currentTimeMillis() : START_TIME_IN_MILLIS;
        // A past end time gives zero or less: the period ran out while the screen was away, so the
        // reward is granted now instead of a restart. A running flag with no saved end time also
        // lands here, because the default 0 minus now is negative.
        if (mTimeLeftInMillis <= 0) {
            mTimeLeftInMillis = 0;
            mTimerRunning = false;
            updateCountDownText();
            updateButtons();
        } else {
            updateCountDownText();
            startTimer();
        }
    }


    public void scheduleGamePlayNotification() {
        Log.i("nnnn","schedule Notification Gameplay Called for Level="+preferences.getInt("NotificationCurrentQuestion",1));
        Calendar calendar = Calendar.getInstance();
        Calendar currentTime = Calendar.getInstance();

        // Starts from the current moment and replaces hour, minute and second, which keeps today's
        // date.
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        calendar.set(Calendar.MINUTE, 56);
        calendar.set(Calendar.SECOND, 0);
        // schedule task


        long calTime = calendar.getTimeInMillis();
        long now = currentTime.getTimeInMillis();

        // setRepeating with the same PendingIntent replaces any alarm already set for it. Each
        // onCreate therefore re-arms the one daily alarm rather than adding another.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

        // If today's 16:56 is still ahead, the first alarm is today. Otherwise it moves to
        // tomorrow. Either way it then repeats every INTERVAL_DAY.
        if(calTime >=now)
        {

            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);

        }
        else{
            // For example, opened at 18:00, today's 16:56 has already passed, so the first alarm
            // is 16:56 the next day.
            calendar.add(Calendar.DATE,1);
            alarmManager.setRepeating(AlarmManager.RTC,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Loaded first: scheduleGamePlayNotification reads these preferences for its log, and
        // several listeners below use the editor.
        preferences = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
        editor = preferences.edit();

        Intent intent = new Intent(this, AlarmReceiverGamePlay.class);

        // Android 12 (S) and later require every PendingIntent to state its mutability, so
        // FLAG_IMMUTABLE is passed there. Older releases take FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        scheduleGamePlayNotification();

        GiftLayout = findViewById(R.id.giftLayout);
        Gift = findViewById(R.id.gift);
        TapToOpen = findViewById(R.id.Taptoopen);
        ToolTip = findViewById(R.id.Tooltip);
        // The gift starts closed with its tap hint showing. The layout stays hidden until the
        // delayed check further down decides whether to offer it.
        TapToOpen.setVisibility(View.VISIBLE);
        ToolTip.setVisibility(View.GONE);

        GiftLayout.setVisibility(View.GONE);

        GiftLayout.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
                // Tapping the backdrop hides the gift without granting coins. "gotFirstReward"
                // stays "no", so the gift is offered again the next time onCreate runs.
                GiftLayout.setVisibility(View.GONE);
            }
        });
        Animation blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        Gift.setAnimation(blinkAnimation);

        Gift.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
                Gift.setOnClickListener(null); // one tap opens it: a second tap would add 200 more
                Gift.clearAnimation();
                Gift.setImageResource(R.drawable.box_open);
                TapToOpen.setVisibility(View.GONE);
                ToolTip.setVisibility(View.VISIBLE);
                ToolTip.setAnimation(blinkAnimation);


                // Coins are granted 1800 ms after the tap, leaving the open box and tooltip on
                // screen for that long before the layout is hidden.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                GiftLayout.setVisibility(View.GONE);

                                TotalCoins = preferences.getString("TotalCoins", null);
                                // The stored string is parsed, 200 is added and the sum is written
                                // back, so "150" becomes "350". Setting "gotFirstReward" to "yes"
                                // stops the gift from being offered on later launches.
                                int totalintcoins = Integer.parseInt(TotalCoins);
                                int coins = totalintcoins + 200;
                                editor.putString("TotalCoins", coins + "");
                                editor.putString("gotFirstReward", "yes");
                                editor.apply();

                                TotalCoins = preferences.getString("TotalCoins", null);
                                TotalcoinsText.setText("" + TotalCoins);
                                TotalcoinsText.setText("" + TotalCoins);
                            }
                        },
                        1800);


            }
        });

        getSupportActionBar().hide(); // hide the title bar


        AdsRelativelayout = findViewById(R.id.top_relative);
        bgadlayout = findViewById(R.id.ads_relative);
        adLayoutview = findViewById(R.id.banner_adsview);

        // The purchase flag decides ads: once "RemoveAdsPrefs" is true, no banner is requested at
        // all.
        Boolean adsRemoved = AppPreference.getInstance(this).getBoolean(PrefKey.RemoveAdsPrefs, false);
        Log.i("88888", "Show Ad=" + adsRemoved);

        if (!adsRemoved) {
            if (AdsUtils.isNetworkAvailabel(this)) {
                AdsManagerM.getInstance().loadadmobbannerAdLarge(this, adLayoutview, bgadlayout, AdsRelativelayout);
            }
        }

        // Runs before onCreate stores the first-run date. On the very first launch CheckToUnlock
        // finds no saved date, compares today with today and unlocks nothing.
        CheckToUnlock();

        StartGame = findViewById(R.id.startgame);
        StartGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Press feedback: the button scales down and back up. The next screen opens 150 ms
                // later, so the animation has already begun.
                Animator animatorDown = AnimatorInflater.loadAnimator(StartActivity.this, R.anim.scale_down1);
                animatorDown.setTarget(findViewById(R.id.startgame));
                Animator animatorUp = AnimatorInflater.loadAnimator(StartActivity.this, R.anim.scale_up1);
                animatorUp.setTarget(findViewById(R.id.startgame));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(animatorDown, animatorUp);
                animatorSet.start();


                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        preferences = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
                        editor = preferences.edit();

                        String ShownTutorial = preferences.getString("ShownTutorial", null);

                        Intent intent = new Intent(StartActivity.this, LevelsActivity.class);
                        startActivity(intent);

                    }
                }, 150);


            }
        });

        PP = findViewById(R.id.pp);
        PP.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
                Uri uri = Uri.parse("https://policy.example/guess-the-emoji-privacy-policy");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(StartActivity.this, " Please install a web-browser", Toast.LENGTH_LONG).show();
                }

            }
        });

        Match = findViewById(R.id.Match);
        Match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animator animatorDown = AnimatorInflater.loadAnimator(StartActivity.this, R.anim.scale_down1);
                animatorDown.setTarget(findViewById(R.id.Match));
                Animator animatorUp = AnimatorInflater.loadAnimator(StartActivity.this, R.anim.scale_up1);
                animatorUp.setTarget(findViewById(R.id.Match));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(animatorDown, animatorUp);
                animatorSet.start();


                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        preferences = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
                        editor = preferences.edit();

                        // Entry depends on this flag. "no" (also the default) shows a hint, "yes"
                        // opens EmojiToWordActivity, and any other stored value does nothing.
                        String LevelOneOfModeOnePlayed = preferences.getString("LevelOneOfModeOnePlayed", "no");

                        if(LevelOneOfModeOnePlayed.equals("no")){
                            Toast.makeText(StartActivity.this, "First Complete Level1 of Word Mode", Toast.LENGTH_SHORT).show();
                        }

                        if (LevelOneOfModeOnePlayed.equals("yes")) {

                            Intent intent = new Intent(StartActivity.this, EmojiToWordActivity.class);
                            startActivity(intent);
                            Animatoo.animateFade(StartActivity.this);
                        }

                    }
                }, 150);


            }
        });

        daily = findViewById(R.id.daily);
        daily.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {

                Animator animatorDown = AnimatorInflater.loadAnimator(StartActivity.this, R.anim.scale_down1);
                animatorDown.setTarget(findViewById(R.id.daily));
                Animator animatorUp = AnimatorInflater.loadAnimator(StartActivity.this, R.anim.scale_up1);
                animatorUp.setTarget(findViewById(R.id.daily));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playSequentially(animatorDown, animatorUp);
                animatorSet.start();


                // Daily levels open with no flag check, after the same 150 ms press delay.
                new Handler().postDelayed(new Runnable() {
                    public void run() {


                        Intent intent=new Intent(StartActivity.this, DailyQuizLevelsActivity.class);
                        startActivity(intent);
                        Animatoo.animateFade(StartActivity.this);


                    }
                }, 150);


            }
        });

        preferences = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
        editor = preferences.edit();

        TotalcoinsText = findViewById(R.id.coins);
        TotalCoins = preferences.getString("TotalCoins", null);
        // A first launch has no coin total. Writing "0" gives the later Integer.parseInt calls in
        // the gift and time rewards a number to read.
        if (TotalCoins == null) {
            editor.putString("TotalCoins", "0");
            editor.apply();
            TotalcoinsText.setText("" + TotalCoins);
        }

        String gotFirstReward = preferences.getString("gotFirstReward", "no");

        // Whether to offer the gift is decided 100 ms after creation, from the flag read once
        // here.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (gotFirstReward.equals("no")) {
                    GiftLayout.setVisibility(View.VISIBLE);
                } else {
                    GiftLayout.setVisibility(View.GONE);
                }
            }
        }, 100);

        TotalCoins = preferences.getString("TotalCoins", null);
        TotalcoinsText.setText("" + TotalCoins);

        Calendar calendar = Calendar.getInstance();

        // Dates are kept as "dd-MM-yyyy" strings. CheckToUnlock parses them back with the same
        // pattern, so the two patterns must match.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String TodaysDate = sdf.format(calendar.getTime());

        String LastDateWhen_LevelUnlocked = preferences.getString("LastDateWhen_LevelUnlocked", null);

        // The first-run date is stored only when none exists. CheckToUnlock counts elapsed days
        // from it and overwrites it on each new day.
        if (LastDateWhen_LevelUnlocked == null) {
            editor.putString("LastDateWhen_LevelUnlocked", TodaysDate);
            editor.apply();
        }
        View setting= findViewById(R.id.setting);
        setting.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent=new Intent(StartActivity.this, SettingActivity.class);
                startActivity(intent);
                Animatoo.animateZoom(StartActivity.this);
            }
        });
        View stor= findViewById(R.id.store);
        // Both store buttons open the same purchase screen with the same zoom transition.
        stor.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent=new Intent(StartActivity.this, InAppPurchasesActivity.class);
                startActivity(intent);
                Animatoo.animateZoom(StartActivity.this);

            }
        });

        View store2= findViewById(R.id.store2);
        store2.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent=new Intent(StartActivity.this, InAppPurchasesActivity.class);
                startActivity(intent);
                Animatoo.animateZoom(StartActivity.this);

            }
        });



        emojiimg= findViewById(R.id.emojiimg);
        emojiimg.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
                emojicount++;
                if(emojicount==20){
                    editor.putString("TotalCoins", "9999");
                    editor.apply();
                    editor.putString("TotalSpins", "999");
                    editor.apply();
                    TotalCoins = preferences.getString("TotalCoins", null);
                    TotalcoinsText.setText("" + TotalCoins);
                    editor.putString("done1", "yes");
                    editor.putString("done2", "yes");
                    editor.putString("done3", "yes");
                    editor.putString("done4", "yes");
                    editor.putString("done5", "yes");
                    editor.putString("done6", "yes");
                    editor.putString("done7", "yes");
                    editor.putString("done8", "yes");
                    editor.putString("done9", "yes");
                    editor.putString("done10", "yes");
                    editor.putString("done11", "yes");
                    editor.putString("done12", "yes");
                    editor.putString("done13", "yes");
                    editor.putString("done14", "yes");
                    editor.putString("done15", "yes");
                    editor.putString("done16", "yes");
                    editor.putString("done17", "yes");
                    editor.apply();
                    editor.putString("done_daily1", "yes");
                    editor.putString("done_daily2", "yes");
                    editor.putString("done_daily3", "yes");
                    editor.putString("done_daily4", "yes");
                    editor.putString("done_daily5", "yes");
                    editor.putString("done_daily6", "yes");
                    editor.putString("done_daily7", "yes");
                    editor.putString("done_daily8", "yes");
                    editor.putString("done_daily9", "yes");
                    editor.putString("done_daily10", "yes");
                    editor.putString("done_daily11", "yes");
                    editor.putString("done_daily12", "yes");
                    editor.putString("done_daily13", "yes");
                    editor.putString("done_daily14", "yes");
                    editor.apply();
                    editor.putString("LevelOneOfModeOnePlayed", "yes");

                    editor.apply();



                }


            }
        });



    }

    /**
     * Counts whole days since the stored unlock date. On a new day it marks the first of
     * "done_daily1" to "done_daily12" still holding "No" as "yes", then stops. At most one level
     * unlocks per call however long the gap: five days away still unlocks one. Keys 13 and 14 are
     * never set here.
     */
    public void CheckToUnlock() {
        preferences = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
        editor = preferences.edit();
        Calendar calendar = Calendar.getInstance();


        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        String valueoftoday = sdf.format(calendar.getTime());


        // A missing date falls back to today, giving a gap of zero and no unlock.
        String LastDateWhen_LevelUnlocked = preferences.getString("LastDateWhen_LevelUnlocked", null);
        String currentDateString = "";
        long diff = 0;

        if (LastDateWhen_LevelUnlocked == null) {
            currentDateString = valueoftoday;
        } else {
            currentDateString = LastDateWhen_LevelUnlocked;
        }


        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date DateFirstOpened = null;
        Date DateToShow = null;
        try {
            DateFirstOpened = myFormat.parse(currentDateString);
            DateToShow = myFormat.parse(valueoftoday);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both dates are parsed from "dd-MM-yyyy" strings, so both sit at local midnight and the
        // division gives whole days. For example, a stored 01-03-2024 and a today of 04-03-2024
        // give diff 3. Rounding keeps a day that a clock change made 23 or 25 hours long.
        diff = Math.round((DateToShow.getTime() - DateFirstOpened.getTime()) / (24.0 * 60 * 60 * 1000));

        Log.i("qqqqqqq", "111111 elapsedDays " + diff);

        String DoneLevel_1_Daily = preferences.getString("done_daily1", "No");

        Log.i("qqqqqqq", "111111 done_daily_1 " + DoneLevel_1_Daily);

        // Unlock the next daily level once per elapsed day
        if (diff >= 1) {

            // The stored date moves to today before any unlock, so a second call on the same day
            // sees diff 0. Once all twelve keys are "yes", only this date is updated.
            editor.putString("LastDateWhen_LevelUnlocked", valueoftoday);
            editor.apply();


            String done_daily1 = preferences.getString("done_daily1", "No");

            // Only the exact value "No", which is also the default, counts as locked. Any other
            // stored string, such as "yes", passes on to the next key.
            if (done_daily1.equals("No")) {
                editor.putString("done_daily1", "yes");
                editor.apply();
                Log.i("wwwwww", "11111111weqweeqwew111111111         " + preferences.getString("done_daily1", "No"));
                return;
            }

            String done_daily2 = preferences.getString("done_daily2", "No");
            if (done_daily2.equals("No")) {
                editor.putString("done_daily2", "yes");
                editor.apply();
                Log.i("wwwwww", "22222222222222222");
                return;
            }

            String done_daily3 = preferences.getString("done_daily3", "No");
            if (done_daily3.equals("No")) {
                editor.putString("done_daily3", "yes");
                editor.apply();
                return;
            }
            String done_daily4 = preferences.getString("done_daily4", "No");
            if (done_daily4.equals("No")) {
                editor.putString("done_daily4", "yes");
                editor.apply();
                return;
            }
            String done_daily5 = preferences.getString("done_daily5", "No");
            if (done_daily5.equals("No")) {
                editor.putString("done_daily5", "yes");
                editor.apply();
                return;
            }
            String done_daily6 = preferences.getString("done_daily6", "No");
            if (done_daily6.equals("No")) {
                editor.putString("done_daily6", "yes");
                editor.apply();
                return;
            }
            String done_daily7 = preferences.getString("done_daily7", "No");
            if (done_daily7.equals("No")) {
                editor.putString("done_daily7", "yes");
                editor.apply();
                return;
            }
            String done_daily8 = preferences.getString("done_daily8", "No");
            if (done_daily8.equals("No")) {
                editor.putString("done_daily8", "yes");
                editor.apply();
                return;
            }
            String done_daily9 = preferences.getString("done_daily9", "No");
            if (done_daily9.equals("No")) {
                editor.putString("done_daily9", "yes");
                editor.apply();
                return;
            }
            String done_daily10 = preferences.getString("done_daily10", "No");
            if (done_daily10.equals("No")) {
                editor.putString("done_daily10", "yes");
                editor.apply();
                return;
            }
            String done_daily11 = preferences.getString("done_daily11", "No");
            if (done_daily11.equals("No")) {
                editor.putString("done_daily11", "yes");
                editor.apply();
                return;
            }
            String done_daily12 = preferences.getString("done_daily12", "No");
            if (done_daily12.equals("No")) {
                editor.putString("done_daily12", "yes");
                editor.apply();
                return;
            }

        }
    }

    /**
     * Grants 30 coins as soon as the dialog opens, not when it closes. It also sets
     * "gotFirstReward" to "yes", as the gift does, so the gift box is not offered on later
     * launches.
     */
    public void TimeReward() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.first_reward);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Cancelable, so back dismisses it too. Every way of closing ends in the dismiss listener
        // and restarts the countdown.
        dialog.setCancelable(true);


        LinearLayout backButton = dialog.findViewById(R.id.back_button);
        TextView rewardText = dialog.findViewById(R.id.rewardtext);
        ImageView imageView = dialog.findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.reward_iconss);
        rewardText.setText("You got 30 Coins");



        TotalCoins = preferences.getString("TotalCoins", null);
        // Same parse-add-store step as the gift: "120" becomes "150".
        int totalintcoins = Integer.parseInt(TotalCoins);
        int coins = totalintcoins + 30;
        editor.putString("TotalCoins", coins + "");
        editor.putString("gotFirstReward", "yes");
        editor.apply();

        TotalCoins = preferences.getString("TotalCoins", null);
        TotalcoinsText.setText("" + TotalCoins);
        TotalcoinsText.setText("" + TotalCoins);


        dialog.show();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                // Reset, then start. resetTimer refills the full period without granting another
                // reward, and startTimer sets a new end time from now.
                resetTimer();
                startTimer();


            }
        });


    }



    /**
     * A Lottie star animation plays for 3000 ms, then the five-star picker replaces it. The send
     * row stays hidden until a star is tapped.
     */
    public void ShowRateUsDialogue2(){
        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rateus_dialogue);
        dialog.getWindow().setBackgroundDrawable(getDrawable(R.drawable.ratues_bg));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;
        dialog.show();

        LinearLayout AnimLayout=dialog.findViewById(R.id.anim_layout);
        LinearLayout StarLayout=dialog.findViewById(R.id.star_layout);
        AnimLayout.setVisibility(View.VISIBLE);

        StarLayout.setVisibility(View.GONE);


        LottieAnimationView StarAnim=dialog.findViewById(R.id.starAnim) ;
        StarAnim.playAnimation();

        new Handler().postDelayed(new Runnable() {
            public void run() {
                AnimLayout.setVisibility(View.GONE);
                StarLayout.setVisibility(View.VISIBLE);
            }
        }, 3000);


        Button SendButton = dialog.findViewById(R.id.sendButton);
        SendButton.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
                // Only a five-star choice leads to the store listing, and the dialog stays open in
                // that case. Lower ratings just close it.
                if (rate5 == 5) {
                    String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                } else {
                    dialog.dismiss();
                }
            }
        });

        LinearLayout sendButtonLayout = dialog.findViewById(R.id.sendButtonLayout);
        sendButtonLayout.setVisibility(View.GONE);

        ImageView FaceImg = dialog.findViewById(R.id.faceimg);
        TextView MainText = dialog.findViewById(R.id.maintext);
        MainText.setText(getResources().

                getString(R.string.Rt0));

        ImageView St1, St2, St3, St4, St5;
        St1 = dialog.findViewById(R.id.st1);
        St2 = dialog.findViewById(R.id.st2);
        St3 = dialog.findViewById(R.id.st3);
        St4 = dialog.findViewById(R.id.st4);
        St5 = dialog.findViewById(R.id.st5);

        St1.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {

                // Each star fills itself and those before it, greys the rest, swaps the face image
                // and text, and reveals the send row.
                St1.setImageResource(R.drawable.rating);
                St2.setImageResource(R.drawable.rating_grey);
                St3.setImageResource(R.drawable.rating_grey);
                St4.setImageResource(R.drawable.rating_grey);
                St5.setImageResource(R.drawable.rating_grey);

                MainText.setText(getResources().getString(R.string.Rt1));
                FaceImg.setImageResource(R.drawable.ri1);
                SendButton.setText("Send");
                sendButtonLayout.setVisibility(View.VISIBLE);
                // rate5 is a field, so it carries over between dialogs. Each star tap sets it
                // afresh, and the send row stays hidden until one is tapped.
                rate5 = 0;
            }
        });

        St2.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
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

        St3.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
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

        St4.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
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

        St5.setOnClickListener  (new View.OnClickListener() {
            public void onClick(View v) {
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

        ImageView imageViewcloseButtom = dialog.findViewById(R.id.closedialog);
        imageViewcloseButtom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    // Exit dialog
    public void RateOrExit() {
        // Exit finishes this activity and, through finishAffinity, the activities below it in the
        // same task that share its affinity. The close icon only dismisses the dialog.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.exit_dialogue);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.setCancelable(true);
        ImageView dismiss = dialog.findViewById(R.id.imageViewclose);
        TextView exitText = dialog.findViewById(R.id.Exit);
        TextView rateText = dialog.findViewById(R.id.Rate);

        exitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
                finishAffinity();

            }
        });
        rateText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }


}
