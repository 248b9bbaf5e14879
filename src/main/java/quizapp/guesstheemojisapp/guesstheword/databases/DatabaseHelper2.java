package quizapp.guesstheemojisapp.guesstheword.databases;

import android.content.Context;

import java.util.List;

/**
 * Reads the bundled emojitoword.sqlite that the activities copy to DBLOCATION + "emojitoword.sqlite".
 * Table questions(level, question, answer, image, images): one row per level (the word, its parts,
 * the comma-separated tile names, the slot count), in rowid order.
 */
public class DatabaseHelper2 extends DatabaseHelper {

    public DatabaseHelper2(Context context) {
        super(context, "emojitoword.sqlite");
    }

    /** Slot count of the level (1..8), as digits. */
    public List<String> getNoofImages(int level) {
        return getColumn("images", level);
    }
}
