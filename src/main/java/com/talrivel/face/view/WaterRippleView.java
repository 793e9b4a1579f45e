/*
 * Draws an icon in the centre and, while running, rings that grow outward from its edge and fade.
 * start posts mRippleTick, which grows mRippleOffset by one pixel, redraws, and posts itself again
 * every mRippleSpeed milliseconds. stop removes the tick and resets the offset. onDraw spreads
 * RIPPLE_COUNT rings evenly over the gap between the icon and the view's edge.
 */
package com.talrivel.face.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talrivel.face.R;

/**
 * 中心图标加水波纹：start后波纹从图标边缘向外扩散，stop后只画图标
 */
public class WaterRippleView extends View {

    private static final int RIPPLE_COUNT = 2;

    private final Paint mRipplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Drawable mCenterIcon;
    // 图标直径占控件边长的比例
    private float mCenterImageRatio = 1f;
    // 波纹每扩大1px的间隔（毫秒）
    private int mRippleSpeed = 17;
    private int mRippleOffset;
    boolean mRunning;

    private final Runnable mRippleTick = new Runnable() {
        @Override
        public void run() {
            mRippleOffset++;
            invalidate();
            postDelayed(this, mRippleSpeed);
        }
    };

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRipplePaint.setStyle(Paint.Style.STROKE);
        mRipplePaint.setColor(ContextCompat.getColor(context, R.color.common_interaction_ginger_yellow));
    }

    public void setCenterIconResource(int resId) {
        mCenterIcon = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setCenterImageRatio(float ratio) {
        mCenterImageRatio = ratio;
        invalidate();
    }

    public void setRippleSpeed(int speed) {
        mRippleSpeed = speed;
    }

    public void setRippleStrokeWidth(int width) {
        mRipplePaint.setStrokeWidth(width);
        invalidate();
    }

    public void start() {
        // Keeps a second start from posting a second tick loop, which would double the speed.
        if (mRunning) {
            return;
        }
        mRunning = true;
        post(mRippleTick);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mRippleTick);
        mRippleOffset = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the loop when the view leaves the window; mRunning stays true, so start does
        // nothing until stop has been called.
        removeCallbacks(mRippleTick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float iconRadius = maxRadius * mCenterImageRatio;
        // The gap the rings travel; the check below skips rings when it is 0, which also keeps the
        // modulo from dividing by zero.
        int span = (int) (maxRadius - iconRadius);
        if (mRunning && span > 0) {
            for (int i = 0; i < RIPPLE_COUNT; i++) {
                // Rings are span / RIPPLE_COUNT apart and wrap back to the icon edge: with span 60
                // and offset 70 they sit 10 and 40 px out.
                int grown = (mRippleOffset + i * span / RIPPLE_COUNT) % span;
                // Alpha falls from 255 at the icon edge toward 0 at the view's edge: 40 of 60
                // gives 85.
                mRipplePaint.setAlpha(255 - 255 * grown / span);
                canvas.drawCircle(cx, cy, iconRadius + grown, mRipplePaint);
            }
        }
        if (mCenterIcon != null) {
            // Bounds are set on every draw, so the icon follows changes of size and ratio.
            mCenterIcon.setBounds((int) (cx - iconRadius), (int) (cy - iconRadius),
                    (int) (cx + iconRadius), (int) (cy + iconRadius));
            mCenterIcon.draw(canvas);
        }
    }
}
