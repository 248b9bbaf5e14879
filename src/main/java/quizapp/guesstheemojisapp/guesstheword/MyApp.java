/*
 * On startup, stores the application context and the instance in static fields for static getters.
 * It then starts the Google Mobile Ads SDK and creates an AppOpenManager. Exceptions from that ads
 * setup are caught and dropped, so startup carries on without ads. checkSUBSCRIBED reports
 * TempStaticClass.removeAds, and checkIfHasNetwork asks the connectivity service for a connected
 * active network.
 */
package quizapp.guesstheemojisapp.guesstheword;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import quizapp.guesstheemojisapp.guesstheword.adsClasses.AppOpenManager;

public class MyApp extends Application {

    private static Application instance;

    public static boolean checkSUBSCRIBED() {
        Log.d("check7247dfgh", "" + TempStaticClass.removeAds);
        if (TempStaticClass.removeAds)
            return true;
        else return false;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Both static getters return null until this runs.
        instancecontext= getApplicationContext();

        instance = this;




       try {
           // The completion callback is empty, so nothing waits for initialization to finish.
           MobileAds.initialize(this, new OnInitializationCompleteListener() {
               @Override
               public void onInitializationComplete(InitializationStatus initializationStatus) {
               }
           });

           // Kept in a static field for the life of the process. If MobileAds.initialize throws,
           // it is never created.
           appOpenManager = new AppOpenManager(this);
       }
       catch (Exception e)
       {

       }

    }

    private static AppOpenManager appOpenManager;

    private static Context instancecontext;

    public  static Context getControlcontext() {
        return instancecontext;
    }


    public static Application getInstance() { return instance; }

    public boolean checkIfHasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no default network, which counts as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    @Override
    public void onTerminate() {

        super.onTerminate();
    }




}
