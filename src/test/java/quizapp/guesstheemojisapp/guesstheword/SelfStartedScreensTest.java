/*
 * Robolectric tests for the spin wheel and the matching-lines screen. The wheel test taps play,
 * runs the looper until the spin ends, reads the toast to learn the won slice, and checks the
 * button text, the coin label and the TotalSpins and TotalCoins preferences against a running
 * total. The matching test sends touch events through the activity and reads back, from a shadow
 * canvas, the line each LineView draws.
 */
package quizapp.guesstheemojisapp.guesstheword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import quizapp.guesstheemojisapp.guesstheword.activities.StartActivity;
import quizapp.guesstheemojisapp.guesstheword.matchingline.MatchingLines;

/** The two screens nothing in the app opens, started directly: the spin wheel and matching lines. */
@RunWith(RobolectricTestRunner.class)
public class SelfStartedScreensTest {

    /**
     * The eight coin amounts a slice can award; spinOut rejects any other amount.
     */
    private static final List<Integer> SLICE_COINS = Arrays.asList(20, 80, 500, 10, 40, 200, 5, 50);

    /** Waits for the wheel to stop and returns the coins its toast reports. */
    private static int spinOut() {
        // Four simulated seconds are taken to outlast the spin and its closing toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Earned Coins ="));
        // The amount is the text after the prefix: "Earned Coins =80" gives 80.
        int won = Integer.parseInt(toast.substring("Earned Coins =".length()));
        assertTrue(SLICE_COINS.contains(won));
        return won;
    }

    @Test
    public void spinWheelSpendsSpinsAddsTheSliceCoinsAndAnAdGivesASpin() {
        SpinWheelActivity wheel = Robolectric.buildActivity(SpinWheelActivity.class).setup().get();
        Button play = wheel.findViewById(R.id.play);
        TextView coins = wheel.findViewById(R.id.tcoins);
        // A fresh install starts with two spins and 200 coins.
        assertEquals("Spins \n2", play.getText().toString());
        assertEquals("200", coins.getText().toString());

        play.performClick();
        assertEquals("Spins \n1", play.getText().toString());
        // A tap during a spin only toasts, and TotalSpins stays at 1, so it spends nothing.
        play.performClick();
        assertEquals("Wait Wheel is Spinning", ShadowToast.getTextOfLatestToast());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(wheel).getString("TotalSpins", null));
        // The coin label adds the slice to the 200 start: a 500 slice shows 700.
        int total = 200 + spinOut();
        assertEquals("" + total, coins.getText().toString());

        play.performClick();
        assertEquals("Spins \n0", play.getText().toString());
        total += spinOut();
        assertEquals("" + total, coins.getText().toString());
        assertEquals("" + total, PreferenceManager.getDefaultSharedPreferences(wheel).getString("TotalCoins", null));

        // With no spins left the count stays at 0 and the user is pointed to the ad.
        play.performClick();
        assertEquals("Watch ad to get free Spin", ShadowToast.getTextOfLatestToast());
        assertEquals("Spins \n0", play.getText().toString());

        // The watch-ad button grants one spin, seen both on the button and in TotalSpins.
        wheel.findViewById(R.id.watchad).performClick();
        assertEquals("Spins \n1", play.getText().toString());
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(wheel).getString("TotalSpins", null));
    }

    private static void touch(MatchingLines screen, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event at (x, y) with no meta state; the activity routes it as a real
        // touch.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        screen.dispatchTouchEvent(event);
        // obtain takes an event from a pool, so it is returned after dispatch.
        event.recycle();
    }

    /** Touches the word, then drags from it to (x, y). */
    private static void dragFromWord(MatchingLines screen, int word, float x, float y) {
        View view = screen.findViewById(word);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The down lands on the word's centre, in window coordinates.
        touch(screen, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        touch(screen, MotionEvent.ACTION_MOVE, x, y);
    }

    /** The line the view draws now: {startX, startY, stopX, stopY}. */
    private static float[] line(MatchingLines screen, int lineView) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888));
        screen.findViewById(lineView).draw(canvas);
        ShadowCanvas.LinePaintHistoryEvent drawn = shadowOf(canvas).getDrawnLine(0);
        return new float[] {drawn.startX, drawn.startY, drawn.stopX, drawn.stopY};
    }

    @Test
    public void matchingLinesDrawsThePickedWordsLineToAboveTheFingerAndBackGoesHome() {
        MatchingLines screen = Robolectric.buildActivity(MatchingLines.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        dragFromWord(screen, R.id.T1, 200, 300);
        // The finger is at (200, 300) but the line ends at (200, 200), 100 above it.
        assertEquals(Arrays.toString(new float[] {500, 480, 200, 200}), Arrays.toString(line(screen, R.id.lineView1)));

        dragFromWord(screen, R.id.T3, 120, 450);
        // The same rule: the finger at (120, 450) ends the line at (120, 350).
        assertEquals(Arrays.toString(new float[] {600, 650, 120, 350}), Arrays.toString(line(screen, R.id.lineView3)));
        // The first word's line keeps its end.
        assertEquals(Arrays.toString(new float[] {500, 480, 200, 200}), Arrays.toString(line(screen, R.id.lineView1)));

        // Back starts StartActivity instead of just closing the screen.
        screen.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
