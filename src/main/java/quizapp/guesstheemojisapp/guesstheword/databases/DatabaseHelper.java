package quizapp.guesstheemojisapp.guesstheword.databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled data.sqlite that the activities copy to DBLOCATION + "data.sqlite".
 * Table questions(level, question, answer, image): one row per question, in rowid order.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * The app's databases folder, ending in "/". Set by the constructor; DatabaseHelper2, 3 and 4
     * share it, since all four databases lie in that folder.
     */
    public static String DBLOCATION;

    public DatabaseHelper(Context context) {
        this(context, "data.sqlite");
    }

    /** The other bundled databases: the same table, read the same way. */
    protected DatabaseHelper(Context context, String name) {
        // Version 1 matches the asset's user_version, so onCreate and onUpgrade never run on it.
        super(context, name, null, 1);
        DBLOCATION = context.getDatabasePath(name).getParent() + "/";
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

    /**
     * Returns one column of the rows of this level. The database is closed again afterwards, since
     * the activities copy the asset over the file on every onCreate.
     */
    protected List<String> getColumn(String column, int level) {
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
