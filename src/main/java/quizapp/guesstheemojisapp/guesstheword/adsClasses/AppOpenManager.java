/*
 * Counts started activities through the application's lifecycle callbacks, so a count rising from
 * zero to one marks a return to the foreground. At that moment the cached AppOpenAd is taken and
 * shown, and its dismissal starts the next load; with nothing cached, a load begins instead. The
 * fields appOpenAd and isLoadingAd are shared by fetchAd and its load callbacks, so at most one
 * request is in flight and at most one ad is held.
 */
package quizapp.guesstheemojisapp.guesstheword.adsClasses;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import quizapp.guesstheemojisapp.guesstheword.MyApp;
import quizapp.guesstheemojisapp.guesstheword.R;

/**
 * Shows an app-open ad each time the app comes to the foreground (its first activity starts
 * while none was started), unless MyApp.checkSUBSCRIBED() says ads are removed. With no ad
 * loaded yet, that moment loads one for the next time.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    private final Application myApplication;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd;
    private int startedActivities;

    public AppOpenManager(Application application) {
        myApplication = application;
        // Registering here means constructing one instance is enough to see every activity start
        // and stop in the process.
        application.registerActivityLifecycleCallbacks(this);
    }

    private void fetchAd() {
        if (isLoadingAd || appOpenAd != null) {
            return;
        }
        // Set before the asynchronous load, so a foreground event during the request returns early
        // instead of starting a second one.
        isLoadingAd = true;
        AppOpenAd.load(myApplication, myApplication.getString(R.string.admob_app_open_unit_id), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only the flag is cleared, so the next foreground event tries to load
                        // again.
                        isLoadingAd = false;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        // Moving between screens keeps the count above one: A starts (1, show), B starts (2,
        // skip), A stops (1), so only a real return to the app shows an ad.
        if (startedActivities != 1 || MyApp.checkSUBSCRIBED()) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        AppOpenAd ad = appOpenAd;
        // The field is cleared before showing, so this ad is shown once and fetchAd is free to
        // load a fresh one after dismissal.
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                fetchAd();
            }
        });
        ad.show(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
