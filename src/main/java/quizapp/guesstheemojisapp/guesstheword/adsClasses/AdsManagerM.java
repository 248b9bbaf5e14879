package quizapp.guesstheemojisapp.guesstheword.adsClasses;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import quizapp.guesstheemojisapp.guesstheword.R;

/**
 * Banner ads. The callers load them only while ads are not removed and a network is available.
 */
public class AdsManagerM {

    private static AdsManagerM instance;

    public static AdsManagerM getInstance() {
        if (instance == null) {
            instance = new AdsManagerM();
        }
        return instance;
    }

    /** Large banner (320x100) into adLayout; both surrounding layouts are shown. */
    public void loadadmobbannerAdLarge(Activity activity, FrameLayout adLayout, RelativeLayout bgLayout, RelativeLayout topLayout) {
        topLayout.setVisibility(View.VISIBLE);
        loadBanner(activity, adLayout, bgLayout, AdSize.LARGE_BANNER);
    }

    /** Standard banner (320x50) into adLayout; both surrounding layouts are shown. */
    public void loadadmobbannerAdSimple(Activity activity, FrameLayout adLayout, RelativeLayout bgLayout, RelativeLayout topLayout) {
        topLayout.setVisibility(View.VISIBLE);
        loadBanner(activity, adLayout, bgLayout, AdSize.BANNER);
    }

    /** Medium rectangle (300x250) into adLayout. */
    public static void loadadmobbannerAdBIG(Activity activity, FrameLayout adLayout, RelativeLayout bgLayout) {
        loadBanner(activity, adLayout, bgLayout, AdSize.MEDIUM_RECTANGLE);
    }

    private static void loadBanner(Activity activity, FrameLayout adLayout, RelativeLayout bgLayout, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_unit_id));
        adLayout.removeAllViews();
        adLayout.addView(adView);
        bgLayout.setVisibility(View.VISIBLE);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
