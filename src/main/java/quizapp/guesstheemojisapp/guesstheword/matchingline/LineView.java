package quizapp.guesstheemojisapp.guesstheword.matchingline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one straight line from point A to point B. MatchingLines sets the points and calls draw().
 */
public class LineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointF pointA;
    private PointF pointB;

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pointA != null && pointB != null) {
            canvas.drawLine(pointA.x, pointA.y, pointB.x, pointB.y, paint);
        }
    }

    public void setPointA(PointF point) {
        pointA = point;
    }

    public void setPointB(PointF point) {
        pointB = point;
    }

    /** Redraws the line with the current points. */
    public void draw() {
        invalidate();
    }
}
