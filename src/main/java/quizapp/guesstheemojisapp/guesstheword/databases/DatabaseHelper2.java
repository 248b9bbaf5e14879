package quizapp.guesstheemojisapp.guesstheword.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled emojitoword.sqlite that the activities copy to DBLOCATION + "emojitoword.sqlite".
 * Table questions(level, question, answer, image, images): one row per level (the word, its parts,
 * the comma-separated tile names, the slot count), in rowid order.
 */
public class DatabaseHelper2 extends SQLiteOpenHelper {

    public static final String DBNAME = "emojitoword.sqlite";
    /** The app's databases folder, ending in "/". Set by the constructor. */
    public static String DBLOCATION;

    public DatabaseHelper2(Context context) {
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

    public List<String> getQuestions(int level) {
        return getColumn("question", level);
    }

    public List<String> getAnswers(int level) {
        return getColumn("answer", level);
    }

    public List<String> getImages(int level) {
        return getColumn("image", level);
    }

    /** Slot count of the level (1..8), as digits. */
    public List<String> getNoofImages(int level) {
        return getColumn("images", level);
    }

    /**
     * Returns one column of the rows of this level. The database is closed again afterwards, since
     * the activities copy the asset over the file on every onCreate.
     */
    private List<String> getColumn(String column, int level) {
        List<String> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + column + " FROM questions WHERE level = ? ORDER BY rowid",
                new String[]{String.valueOf(level)});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        close();
        return list;
    }
}
