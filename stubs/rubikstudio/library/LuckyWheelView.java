/*
 * Stand-in for the LuckyWheel library's wheel view, which is not served here: a small wheel
 * written for this app. It draws one slice per LuckyItem (its colour, topText and icon) inside a
 * border, with a pointer at the top, and startLuckyWheelWithTargetIndex turns it setRound times
 * and stops with that slice under the pointer, then reports the index to the listener.
 */
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final RectF iconRect = new RectF();
    private final Path pointer = new Path();
    private final List<LuckyItem> items = new ArrayList<>();
    private final List<Bitmap> icons = new ArrayList<>();
    private int round;
    private float angle;
    private LuckyRoundItemSelectedListener listener;

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copies the slices, so items the caller adds later are not drawn, and decodes their icons
     * once.
     */
    public void setData(List<LuckyItem> data) {
        items.clear();
        items.addAll(data);
        icons.clear();
        for (LuckyItem item : data) {
            // null when the id is 0 or not a bitmap.
            icons.add(BitmapFactory.decodeResource(getResources(), item.icon));
        }
        invalidate();
    }

    /**
     * Full turns made before the wheel stops on its target.
     */
    public void setRound(int round) {
        this.round = round;
    }

    /**
     * Colour of the border and the pointer.
     */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * The stand-in cannot be spun by touch, so there is nothing to switch: the app turns touch
     * off anyway.
     */
    public void setTouchEnabled(boolean touchEnabled) {
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Turns clockwise through the set rounds, slowing down, and stops with slice index (0-based,
     * as in the list given to setData) under the pointer. The spin lasts one second per round
     * plus one, so 7 s for the app's setRound(6), after its 6 s coin preview ends. The listener
     * then gets the same index.
     */
    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        ValueAnimator animator = ValueAnimator.ofFloat(angle % 360f,
                round * 360f + (360f - index * sweep) % 360f);
        animator.setDuration((round + 1) * 1000L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float outer = Math.min(cx, cy);
        float border = outer / 20f;
        float r = outer - border;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        textPaint.setTextSize(r / 8f);
        float sweep = 360f / items.size();

        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < items.size(); i++) {
            LuckyItem item = items.get(i);
            // Slice 0 is centred on the top; the others follow clockwise.
            float centre = -90f + i * sweep;
            fillPaint.setColor(item.color);
            canvas.drawArc(oval, centre - sweep / 2f, sweep, true, fillPaint);

            // Text and icon are drawn upright along the slice's middle line.
            canvas.save();
            canvas.rotate(centre + 90f, cx, cy);
            canvas.drawText(item.topText, cx, cy - r * 0.75f, textPaint);
            Bitmap icon = icons.get(i);
            if (icon != null) {
                float half = r / 8f;
                float iconY = cy - r * 0.5f;
                iconRect.set(cx - half, iconY - half, cx + half, iconY + half);
                canvas.drawBitmap(icon, null, iconRect, null);
            }
            canvas.restore();
        }
        canvas.restore();

        borderPaint.setStrokeWidth(border);
        canvas.drawCircle(cx, cy, outer - border / 2f, borderPaint);

        // The pointer stays still at the top, pointing into the wheel.
        pointer.reset();
        pointer.moveTo(cx - border * 1.5f, cy - outer);
        pointer.lineTo(cx + border * 1.5f, cy - outer);
        pointer.lineTo(cx, cy - outer + border * 3f);
        pointer.close();
        fillPaint.setColor(borderPaint.getColor());
        canvas.drawPath(pointer, fillPaint);
    }

    public interface LuckyRoundItemSelectedListener {

        void LuckyRoundItemSelected(int index);
    }
}
