/*
 * Holds process-wide values in static fields and exposes them through getters and setters. Two
 * ints and removeAds are flags, and countColor selects one of five color resource ids.
 */
package quizapp.guesstheemojisapp.guesstheword;

public class TempStaticClass {

    static int CurrentColor ;

    static int countColor ;



    public static int IsFromNotification = 0;
    public static int getIsFromNotification() {
        return IsFromNotification;
    }
    public static void setIsFromNotification(int isFromNotification) {
        IsFromNotification = isFromNotification;
    }
    static int CheckInterstitial;
    int C1 = R.color.BlueViolet;
    int C2 =  R.color.Gold;
    int C3 =  R.color.Fuchsia;
    int C4 =  R.color.Azure;
    int C5 =  R.color.colorPink;


    public int getCheckInterstitial() {
        return CheckInterstitial;
    }
    public void setCheckInterstitial(int checkInterstitial) {
        CheckInterstitial = checkInterstitial;
    }

    public int getCurrentColor() {

        // countColor is static, while C1 to C5 are per instance. A value of 3 returns Fuchsia, and
        // any value outside 1 to 5, including the default 0, returns BlueViolet.
        if(countColor == 1){
            return C1;
        }if (countColor ==2){
            return C2;
        }if (countColor == 3){
            return C3;
        }if (countColor == 4){
            return C4;
        }if (countColor == 5){
            return C5;
        }
        return C1;

    }
    public void setCurrentColor(int currentColor) {
        CurrentColor = currentColor;
    }
    public static int getCountColor() {
        return countColor;
    }
    public static void setCountColor(int countColor) {
        TempStaticClass.countColor = countColor;
    }

    public static boolean removeAds = true;

}
