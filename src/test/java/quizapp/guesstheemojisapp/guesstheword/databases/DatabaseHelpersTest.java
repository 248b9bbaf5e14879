/*
 * Checks four SQLite helpers against database files bundled as app assets. Each test first runs
 * install, which opens and closes a helper so its database file exists, then overwrites that file
 * with the asset's bytes, so later queries read the bundled rows. The word-level and daily-quiz
 * helpers are checked level by level, up to a count held in string resources, for aligned
 * question, answer and image lists, and for an empty list just outside that range. The
 * emoji-to-word and notification helpers are checked against fixed rows.
 */
package quizapp.guesstheemojisapp.guesstheword.databases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import quizapp.guesstheemojisapp.guesstheword.R;

/** The four helpers on the shipped asset databases, opened and copied as the activities do. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelpersTest {

    /**
     * Robolectric's application context supplies the assets, the string resources and each
     * helper's database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void wordLevelsAndDailyDaysComeIndexAligned() throws Exception {
        // Index i of each list is the same row: the image list holds "" where a row has no
        // picture, so SUNFLOWER, second of the answers, pairs with pic_sun.
        DatabaseHelper levels = install(new DatabaseHelper(context), DatabaseHelper.DBLOCATION, "data.sqlite");
        assertEquals(Arrays.asList("🔥🚒", "☀️🌻", "⭐🐟"), levels.getQuestions(1));
        assertEquals(Arrays.asList("FIRETRUCK", "SUNFLOWER", "STARFISH"), levels.getAnswers(1));
        assertEquals(Arrays.asList("", "pic_sun", ""), levels.getImages(1));
        // The loop bound follows the resource, so adding a level to the database and the resource
        // keeps this check in step; a non-numeric value throws NumberFormatException.
        int levelCount = Integer.parseInt(context.getString(R.string.levels_numbers));
        for (int level = 1; level <= levelCount; level++) {
            assertAligned(levels.getQuestions(level), levels.getAnswers(level), levels.getImages(level));
        }
        // One past the last level gives an empty list, not an exception.
        assertEquals(Collections.emptyList(), levels.getQuestions(levelCount + 1));

        DatabaseHelper3 days = install(new DatabaseHelper3(context), DatabaseHelper3.DBLOCATION, "dailyquizdb.sqlite");
        assertEquals(Arrays.asList("🎄", "🎅"), days.getQuestions(2));
        assertEquals(Arrays.asList("CHRISTMAS", "SANTA"), days.getAnswers(2));
        int dayCount = Integer.parseInt(context.getString(R.string.daily_levels_numbers));
        for (int day = 1; day <= dayCount; day++) {
            assertAligned(days.getQuestions(day), days.getAnswers(day), days.getImages(day));
        }
        // Day 0 is below the first day and gives an empty list, so days are counted from 1.
        assertEquals(Collections.emptyList(), days.getAnswers(0));
    }

    @Test
    public void emojiToWordAndNotificationRows() throws Exception {
        DatabaseHelper2 words = install(new DatabaseHelper2(context), DatabaseHelper2.DBLOCATION, "emojitoword.sqlite");
        // The answer joins with commas the words that the question separates with spaces; this row
        // is not passed to assertAligned, whose pattern rejects commas.
        assertEquals(Collections.singletonList("STAR FISH TANK"), words.getQuestions(4));
        assertEquals(Collections.singletonList("STAR,FISH,TANK"), words.getAnswers(4));
        assertEquals(Collections.singletonList("sq_1,sq_2,sq_3,sq_4,dot_4"), words.getImages(4));
        assertEquals(Collections.singletonList("3"), words.getNoofImages(4));
        // A level with no row gives an empty list.
        assertEquals(Collections.emptyList(), words.getNoofImages(999));

        DatabaseHelper4 notifications = install(new DatabaseHelper4(context), DatabaseHelper4.DBLOCATION, "notificationdata.sqlite");
        // Numbers 1 to 8 each hold exactly one row, and number 9 holds none.
        for (int number = 1; number <= 8; number++) {
            assertEquals(1, notifications.getQuestions(number).size());
            assertAligned(notifications.getQuestions(number), notifications.getAnswers(number), notifications.getImages(number));
        }
        assertEquals(Collections.singletonList("BUTTERFLY"), notifications.getAnswers(3));
        assertEquals(Collections.emptyList(), notifications.getImages(9));
    }

    /** As the activities' onCreate: open and close the helper, then copy the asset over its file. */
    private <T extends SQLiteOpenHelper> T install(T helper, String location, String name) throws Exception {
        // Opening creates the database file at the helper's path; closing means the next query
        // reopens it and reads the copied bytes.
        helper.getReadableDatabase();
        helper.close();
        // FileOutputStream truncates the existing file, and the path is plain concatenation, so
        // location must end in a separator.
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(location + name)) {
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return helper;
    }

    private static void assertAligned(List<String> questions, List<String> answers, List<String> images) {
        // The pattern needs the whole answer to be capitals and spaces, so an empty answer, a
        // digit or a comma fails, and the failing answer is the message.
        assertFalse(questions.isEmpty());
        assertEquals(questions.size(), answers.size());
        assertEquals(questions.size(), images.size());
        for (String answer : answers) assertTrue(answer, answer.matches("[A-Z ]+"));
    }
}
