/*
 * Draws a light grey full ring, with a coloured arc over it that starts at the top. The arc's
 * sweep is 360 × progress / max. setProgressNum runs a ValueAnimator from 0 to 1 and scales each
 * fraction to the target. On every frame it stores the progress and lets the listener set the
 * attached TextView's text and adjust the arc paint, then invalidates so onDraw repaints. Text and
 * colour change only while a listener is set. setTextView and setMaxNum are read on every frame,
 * so calling them before animating makes them take effect from the first step.
 */
package com.sq.calendar.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A ring whose arc covers progress/max of the circle. setProgressNum animates the arc from 0, and
 * on each step the listener gives the text of the attached TextView and may change the arc's paint.
 */
public class CircleBarView extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * This is the sweep's denominator: with the default 100, a progress of 25 sweeps 90 degrees.
     */
    private float mMaxNum = 100;
    private float mProgressNum;
    private TextView mTextView;
    private OnAnimationListener mOnAnimationListener;

    public interface OnAnimationListener {
        String howToChangeText(float interpolatedTime, float updateTime, float maxTime);

        void howToChangeProgressColor(Paint paint, float interpolatedTime, float updateTime, float maxTime);
    }

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This converts 6 dp to pixels, for example 18 px at density 3.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.LTGRAY);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setColor(Color.rgb(0xFF, 0xA0, 0x00));
    }

    public void setTextView(TextView textView) {
        mTextView = textView;
    }

    public void setMaxNum(float maxNum) {
        mMaxNum = maxNum;
    }

    public void setOnAnimationListener(OnAnimationListener listener) {
        mOnAnimationListener = listener;
    }

    /**
     * Animates the arc from 0 to progressNum over time milliseconds.
     */
    public void setProgressNum(final float progressNum, int time) {
        // The animator runs from 0 to 1 so the listener also gets the plain fraction. For example,
        // a target of 80 at fraction 0.5 stores 40, which is a 144° sweep when max is 100.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float interpolatedTime = animation.getAnimatedFraction();
                mProgressNum = interpolatedTime * progressNum;
                if (mOnAnimationListener != null) {
                    if (mTextView != null) {
                        mTextView.setText(mOnAnimationListener.howToChangeText(interpolatedTime, mProgressNum, mMaxNum));
                    }
                    mOnAnimationListener.howToChangeProgressColor(mProgressPaint, interpolatedTime, mProgressNum, mMaxNum);
                }
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Strokes are centred on the oval edge, so insetting by half the stroke width keeps the
        // ring inside the view bounds.
        float inset = mBgPaint.getStrokeWidth() / 2;
        mOval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        // Android measures angles clockwise from 3 o'clock, so -90 starts the arc at 12 o'clock.
        canvas.drawArc(mOval, -90, 360 * mProgressNum / mMaxNum, false, mProgressPaint);
    }
}
