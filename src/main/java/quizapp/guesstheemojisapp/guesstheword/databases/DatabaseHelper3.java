package quizapp.guesstheemojisapp.guesstheword.databases;

import android.content.Context;

/**
 * Reads the bundled dailyquizdb.sqlite that the activities copy to DBLOCATION + "dailyquizdb.sqlite".
 * Table questions(level, question, answer, image), level = day: one row per question, in rowid order.
 */
public class DatabaseHelper3 extends DatabaseHelper {

    public DatabaseHelper3(Context context) {
        super(context, "dailyquizdb.sqlite");
    }
}
