package quizapp.guesstheemojisapp.guesstheword.inAppPurchases;

/**
 * AppPreference keys. Each equals its product id, because SplashActivity stores every owned
 * product under its id.
 */
public class PrefKey {
    public static final String RemoveAdsPrefs = "removeads";
    public static final String RemoveAdsAnd1000coinsPrefs = "bundleremoveadsplus1kcoins";
}
