/*
 * Reports whether the device has a connected network, asking the system ConnectivityManager; with
 * no active network at all it answers false without reading a null NetworkInfo.
 */
package quizapp.guesstheemojisapp.guesstheword.adsClasses;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AdsUtils {

    /** True while a network is connected. */
    public static boolean isNetworkAvailabel(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
