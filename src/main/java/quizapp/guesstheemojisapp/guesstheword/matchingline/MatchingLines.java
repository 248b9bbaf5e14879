/*
 * Lets the user draw one of four lines from a fixed start point to the finger. Touching text view
 * T1 to T4 sets the shared CurrentX, CurrentY and COUNT fields to that view's hard-coded start
 * point and number. Later touch events on the activity read those fields and redraw only the
 * matching LineView. Back navigation opens StartActivity.
 */
package quizapp.guesstheemojisapp.guesstheword.matchingline;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import quizapp.guesstheemojisapp.guesstheword.R;
import quizapp.guesstheemojisapp.guesstheword.activities.StartActivity;

public class MatchingLines extends AppCompatActivity {
    /**
     * One line view per text view, picked by COUNT from 1 to 4.
     */
    private LineView mLineView1,mLineView2,mLineView3,mLineView4;
    TextView T1,T2,T3,T4;
    /**
     * Only x1..x4 and y1..y4 are assigned here, in onCreate, as the start points for T1..T4 in
     * pairs.
     */
    int x1,x2,x3,x4,y1,y2,y3,y4,x5,x6,x7,x8,y5,y6,y7,y8;
    int Touchx,Touchy;
    int CurrentY,CurrentX;
    PointF pointA = new PointF(0, 0);
    PointF pointB = new PointF(0, 0);
   /**
    * Starts at 1 so it agrees with CurrentX and CurrentY, which are first set to T1's point,
    * before any text view is touched.
    */
   int COUNT=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_lines);
        T1=findViewById(R.id.T1);
        T2=findViewById(R.id.T2);
        T3=findViewById(R.id.T3);
        T4=findViewById(R.id.T4);
        // These are fixed pixel coordinates and are not taken from the text views' measured layout
        // positions.
        x1=500;
        y1=480;
        x2=340;
        y2=400;
        x3=600;
        y3=650;
        x4=380;
        y4=850;
        CurrentX=x1;
        CurrentY=y1;
        mLineView1 = findViewById(R.id.lineView1);
        mLineView2 = findViewById(R.id.lineView2);
        mLineView3 = findViewById(R.id.lineView3);
        mLineView4 = findViewById(R.id.lineView4);
        // All four views start with the same zero-valued PointF pair. onTouchEvent later gives the
        // active view new objects, so the lines stop sharing points once drawn.
        mLineView1.setPointA(pointA);
        mLineView1.setPointB(pointB);
        mLineView2.setPointA(pointA);
        mLineView2.setPointB(pointB);
        mLineView3.setPointA(pointA);
        mLineView3.setPointB(pointB);
        mLineView4.setPointA(pointA);
        mLineView4.setPointB(pointB);
        T1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("ppppp", "********Touch");
                // Records T1's start point for the next activity touch events. Returning false
                // leaves the event unconsumed by this listener, so the view's own touch handling
                // still runs.
                CurrentX = x1;
                CurrentY = y1;
                COUNT=1;
                return false;
            }
        });
        T2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("ppppp", "********Touch");
                CurrentX = x2;
                CurrentY = y2;
                COUNT=2;
                return false;
            }
        });
        T3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("ppppp", "********Touch");
                CurrentX = x3;
                CurrentY = y3;
                COUNT=3;
                return false;
            }
        });
        T4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                Log.i("ppppp", "********Touch");
                CurrentX = x4;
                CurrentY = y4;
                COUNT=4;
                return false;
            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Touchx = (int) event.getX();
        Touchy = (int) event.getY();
        // Moves the line's end 100 px above the finger. A touch at (300, 700) gives pointB (300,
        // 600).
        Touchy=Touchy-100;

        int action = event.getAction();

        // Down, up and move all fall through to redraw the active line
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // Only the line chosen by COUNT is redrawn. The other three keep the endpoints
                // from their last drag, so earlier lines stay on screen.
                if (COUNT==1) {
                    // A new PointF is made on each event rather than changing the one the views
                    // were first given.
                    pointA = new PointF(CurrentX, CurrentY);
                    pointB = new PointF(Touchx, Touchy);
                    mLineView1.setPointA(pointA);
                    mLineView1.setPointB(pointB);
                    mLineView1.draw();
                    Log.i("ppppp", "Postion X1=" + x1 + "  Y1=" + y1);
                    Log.i("ppppp", "Postion X=" + Touchx + "  Y=" + Touchy);
                }
                if (COUNT==2) {
                    pointA = new PointF(CurrentX, CurrentY);
                    pointB = new PointF(Touchx, Touchy);
                    mLineView2.setPointA(pointA);
                    mLineView2.setPointB(pointB);
                    mLineView2.draw();
                    Log.i("ppppp", "Postion X1=" + x1 + "  Y1=" + y1);
                    Log.i("ppppp", "Postion X=" + Touchx + "  Y=" + Touchy);
                }
                if (COUNT==3) {
                    pointA = new PointF(CurrentX, CurrentY);
                    pointB = new PointF(Touchx, Touchy);
                    mLineView3.setPointA(pointA);
                    mLineView3.setPointB(pointB);
                    mLineView3.draw();
                    Log.i("ppppp", "Postion X1=" + x1 + "  Y1=" + y1);
                    Log.i("ppppp", "Postion X=" + Touchx + "  Y=" + Touchy);
                }
                if (COUNT==4) {
                    pointA = new PointF(CurrentX, CurrentY);
                    pointB = new PointF(Touchx, Touchy);
                    mLineView4.setPointA(pointA);
                    mLineView4.setPointB(pointB);
                    mLineView4.draw();
                    Log.i("ppppp", "Postion X1=" + x1 + "  Y1=" + y1);
                    Log.i("ppppp", "Postion X=" + Touchx + "  Y=" + Touchy);
                }

                break;
        }
        // Reports the event as not consumed on every action, including the ones handled above.
        return false;
    }

    @Override
    public void onBackPressed() {
        // Opens StartActivity without calling super, so back does not finish this activity by
        // itself.
        Intent intent = new Intent(MatchingLines.this, StartActivity.class);
        startActivity(intent);
    }
}
