package quizapp.guesstheemojisapp.guesstheword.databases;

import android.content.Context;

/**
 * Reads the bundled notificationdata.sqlite that the activities copy to DBLOCATION + "notificationdata.sqlite".
 * Table questions(level, question, answer, image), level = question number (1..8): its rows, in rowid order.
 */
public class DatabaseHelper4 extends DatabaseHelper {

    public DatabaseHelper4(Context context) {
        super(context, "notificationdata.sqlite");
    }
}
