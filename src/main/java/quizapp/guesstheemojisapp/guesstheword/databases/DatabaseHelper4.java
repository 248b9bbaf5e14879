package quizapp.guesstheemojisapp.guesstheword.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled notificationdata.sqlite that the activities copy to DBLOCATION + "notificationdata.sqlite".
 * Table questions(level, question, answer, image), level = question number (1..8): its rows, in rowid order.
 */
public class DatabaseHelper4 extends SQLiteOpenHelper {

    public static final String DBNAME = "notificationdata.sqlite";
    /** The app's databases folder, ending in "/". Set by the constructor. */
    public static String DBLOCATION;

    public DatabaseHelper4(Context context) {
        // Version 1 matches the asset's user_version, so onCreate and onUpgrade never run on it.
        super(context, DBNAME, null, 1);
        DBLOCATION = context.getDatabasePath(DBNAME).getParent() + "/";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema and rows come from the asset copied over this file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<String> getQuestions(int number) {
        return getColumn("question", number);
    }

    public List<String> getAnswers(int number) {
        return getColumn("answer", number);
    }

    public List<String> getImages(int number) {
        return getColumn("image", number);
    }

    /**
     * Returns one column of the rows of this number. The database is closed again afterwards, since
     * the activities copy the asset over the file on every onCreate.
     */
    private List<String> getColumn(String column, int number) {
        List<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + column + " FROM questions WHERE level = ? ORDER BY rowid",
                new String[]{String.valueOf(number)});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        close();
        return list;
    }
}
