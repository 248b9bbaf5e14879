/*
 * Settings screen that reads the "sounds" flag from default shared preferences to choose the
 * speaker icon. It also loads a large banner ad, but only when the remove-ads flag is false and a
 * network is present. Clicks arrive in onClick, which dispatches by view id to return to the start
 * screen, open the privacy page, open the purchases screen, share the store link, flip the sound
 * flag or show the rating dialog. The rating dialog stores its chosen star count in rate5, and its
 * send button reads that field to decide between opening the store page and closing.
 */
package quizapp.guesstheemojisapp.guesstheword.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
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

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsManagerM;
import quizapp.guesstheemojisapp.guesstheword.adsClasses.AdsUtils;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.AppPreference;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.InAppPurchasesActivity;
import quizapp.guesstheemojisapp.guesstheword.inAppPurchases.PrefKey;

public class SettingActivity extends AppCompatActivity {
    /**
     * Set in onCreate and then used by onClick's sound toggle, which reads and writes the same
     * "sounds" key through them.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    ImageView soundImage;
    Dialog dialog;
    /**
     * Holds 5 only after the fifth star was tapped in the rating dialog, and 0 after any other
     * star. As a field rather than a dialog local, its value carries over from one dialog opening
     * to the next until a star is tapped again.
     */
    int rate5 = 0;

    //ads
    RelativeLayout AdsRelativelayout;
    FrameLayout adLayoutview;
    RelativeLayout bgadlayout;
    LinearLayout layout;
    ShimmerFrameLayout mShimmerViewContainer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        soundImage = findViewById(R.id.soundimg);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();

        Log.i("77777", "" + preferences.getBoolean("sounds", true));

        // The flag defaults to true when never written, so a first launch shows the sound-on icon;
        // onClick uses the same default, which keeps the icon and the toggle in step.
        if (preferences.getBoolean("sounds", true)) {

            soundImage.setImageResource(R.drawable.sound_on);
        } else {

            soundImage.setImageResource(R.drawable.sound_off);

        }

        getSupportActionBar().hide();
        AdsRelativelayout = findViewById(R.id.top_relative);
        bgadlayout = findViewById(R.id.ads_relative);
        adLayoutview = findViewById(R.id.banner_adsview);


        // Defaults to false, so an ad is requested unless the remove-ads flag was stored as true;
        // when offline the banner is not requested at all.
        Boolean removeAdsPurchased = AppPreference.getInstance(SettingActivity.this).getBoolean(PrefKey.RemoveAdsPrefs, false);

        Log.i("88888", "Show Ad=" + removeAdsPurchased);
        if (!removeAdsPurchased) {
            if (AdsUtils.isNetworkAvailabel(SettingActivity.this)) {
                // Receives the banner container and its two surrounding layouts found above;
                // nothing else in this class touches them after this call.
                AdsManagerM.getInstance().loadadmobbannerAdLarge(SettingActivity.this, adLayoutview, bgadlayout, AdsRelativelayout);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Starts the start screen fresh, and finishAffinity then closes every activity in this
        // task, so pressing back never reveals an earlier screen beneath this one.
        Intent intent = new Intent(this, StartActivity.class);
        startActivity(intent);
        Animatoo.animateFade(this);
        finish();
        finishAffinity();

    }

    /**
     * Dispatches on the clicked view's id; ids not listed reach default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bckprass:


                // Unlike onBackPressed, this path does not finish this activity, so it stays on
                // the back stack beneath the new start screen.
                Intent intent = new Intent(this, StartActivity.class);
                startActivity(intent);
                Animatoo.animateFade(this);

                break;

            case R.id.privacypolicy:


                Uri url = Uri.parse("https://privacy.example/guess-the-emoji-privacy-policy");
                Intent uriintent = new Intent(Intent.ACTION_VIEW, url);
                // resolveActivity returns null when no installed app handles ACTION_VIEW for this
                // URI, so the toast is shown instead of startActivity throwing
                // ActivityNotFoundException.
                if (uriintent.resolveActivity(getPackageManager()) != null) {
                    startActivity(uriintent);
                } else {
                    Toast.makeText(this, " Please install a web-browser", Toast.LENGTH_LONG).show();

                }

                break;

            case R.id.inapp_purchases:

                // Opens on top of this screen; on return, the ad decision made in onCreate is not
                // rerun until the activity is recreated.
                startActivity(new Intent(SettingActivity.this, InAppPurchasesActivity.class));

                break;

            case R.id.share:
                try {
                    Intent i = new Intent();

                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT,
                            "Hey check out my app at: https://play.google.com/store/apps/details?id=" + getPackageName());
                    i.setType("text/plain");
                    // With no share target, the intent is silently dropped; the toast in the catch
                    // appears only if startActivity itself throws.
                    if (i.resolveActivity(getPackageManager()) != null)
                        startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " Please install a web-browser", Toast.LENGTH_LONG).show();
                    e.printStackTrace();


                }
                break;

            case R.id.sound:
                // Reads the current value (default true), stores its negation with apply and swaps
                // the icon. apply updates the in-memory value at once, so the next tap already
                // sees the change. Example: a first tap with no stored key reads true, stores
                // false and shows the sound-off icon.
                if (preferences.getBoolean("sounds", true)) {
                    editor.putBoolean("sounds", false);
                    editor.apply();

                    soundImage.setImageResource(R.drawable.sound_off);

                } else {
                    editor.putBoolean("sounds", true);
                    editor.apply();
                    soundImage.setImageResource(R.drawable.sound_on);

                }
                break;

            case R.id.ratings:
                // A new dialog is built on every tap of the rating view.
                ShowRateUsDialogue2();
                default: break;
        }      }


    /**
     * The rating dialog shows a Lottie animation for 3 seconds, after which the star row replaces
     * it. Tapping star n lights stars 1 to n, greys the rest, sets the text and face for that
     * count, shows the send area and sets rate5 (5 for the fifth star, else 0).
     */
    public void ShowRateUsDialogue2() {


        // This local shadows the field of the same name; every listener below acts on this local
        // instance.
        final Dialog dialog = new Dialog(SettingActivity.this, android.R.style.Theme_DeviceDefault_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rateus_dialogue);

        dialog.getWindow().setBackgroundDrawable(SettingActivity.this.getDrawable(R.drawable.ratues_bg));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Toast;


        // Called before the view lookups below; the content view is already set, so those lookups
        // find their views.
        dialog.show();
        final LinearLayout AnimLayout = dialog.findViewById(R.id.anim_layout);
        final LinearLayout StarLayout = dialog.findViewById(R.id.star_layout);
        AnimLayout.setVisibility(View.VISIBLE);
        StarLayout.setVisibility(View.GONE);
        LottieAnimationView animationView = dialog.findViewById(R.id.starAnim);
        animationView.playAnimation();

        // Created during a click on the main thread, so the runnable also runs there. It is not
        // cancelled when the dialog closes early, in which case it only toggles views of the
        // dismissed dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimLayout.setVisibility(View.GONE);
                StarLayout.setVisibility(View.VISIBLE);
            }
        }, 3000);

        final Button SendButton = dialog.findViewById(R.id.sendButton);
        SendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 5 stars the store page opens and the dialog stays up; with any other count
                // Send only dismisses. Example: tapping star 3 sets rate5 to 0, so Send closes the
                // dialog.
                if (rate5 == 5) {


                    final String packageName = getPackageName();
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName);
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            uri));
                } else {
                    dialog.dismiss();

                }


            }
        });
        final LinearLayout sendButtonLayout = dialog.findViewById(R.id.sendButtonLayout);
        // Hidden until a star is tapped, so a rate5 value left over from an earlier dialog cannot
        // be acted on before a new choice is made.
        sendButtonLayout.setVisibility(View.GONE);
        final ImageView FaceImg = dialog.findViewById(R.id.faceimg);
        final TextView MainText = dialog.findViewById(R.id.maintext);
        MainText.setText(getResources().getString(R.string.Rt0));
        final ImageView St1 = dialog.findViewById(R.id.st1);
        final ImageView St2 = dialog.findViewById(R.id.st2);
        final ImageView St3 = dialog.findViewById(R.id.st3);
        final ImageView St4 = dialog.findViewById(R.id.st4);
        final ImageView St5 = dialog.findViewById(R.id.st5);

        // Each star listener repaints all five stars, not just the changed ones, so moving from 5
        // stars to 2 correctly greys stars 3 to 5.
        St1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        St3.setOnClickListener(new View.OnClickListener() {
            @Override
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
        St4.setOnClickListener(new View.OnClickListener() {
            @Override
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
        St5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                St1.setImageResource(R.drawable.rating);
                St2.setImageResource(R.drawable.rating);
                St3.setImageResource(R.drawable.rating);
                St4.setImageResource(R.drawable.rating);
                St5.setImageResource(R.drawable.rating);
                MainText.setText(getResources().getString(R.string.Rt5));
                FaceImg.setImageResource(R.drawable.ri5);
                // Only the fifth star relabels the button for store rating; stars 1 to 4 label it
                // Send.
                SendButton.setText("Rate us on Google Play");
                sendButtonLayout.setVisibility(View.VISIBLE);
                rate5 = 5;
            }
        });
        // Closing through this icon, or by back or an outside touch (the dialog is cancelable),
        // leaves rate5 at its last value.
        ImageView imageView = dialog.findViewById(R.id.closedialog);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}
