/*
 * Draws a vertical strip of index letters and turns touches on it into list scrolls.
 * initIndexDatas reruns whenever the rows or needRealIndex change, and builds either the fixed A-Z
 * plus # list or each distinct row tag in first-seen order. onDraw splits the height into equal
 * cells, one letter per cell. onTouchEvent maps the touch y to the same cell, shows that letter in
 * the optional hint view, and scrolls the LinearLayoutManager to the first row with that tag. The
 * setters return this so they can be chained.
 */
package com.ixnovan.accuraterate.widget.indebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A column of letters beside a list. Touching a letter shows it in the hint view and scrolls the
 * list to the first row filed under it.
 */
public class IndexBar extends View {

    private static final List<String> ALL_LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    /**
     * Starts as the full alphabet so the bar draws before any rows are given.
     */
    private List<String> mIndexDatas = ALL_LETTERS;
    /**
     * Must hold the adapter's rows in the adapter's order, since getPosByTag's index is used as an
     * adapter position.
     */
    private List<? extends BaseIndexBean> mSourceDatas;
    // True: only the letters the list holds, in list order; false: A-Z and #.
    private boolean needRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setmSourceDatas(List<? extends BaseIndexBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        initIndexDatas();
        return this;
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        initIndexDatas();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    private void initIndexDatas() {
        // Without rows there are no real tags, so the full alphabet is kept even when
        // needRealIndex is true.
        if (!needRealIndex || mSourceDatas == null) {
            mIndexDatas = ALL_LETTERS;
            return;
        }
        mIndexDatas = new ArrayList<>();
        for (BaseIndexBean bean : mSourceDatas) {
            // contains keeps each tag once, and tags are only A-Z or #, so the list never exceeds
            // 27 entries.
            if (!mIndexDatas.contains(bean.getBaseIndexTag())) mIndexDatas.add(bean.getBaseIndexTag());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mIndexDatas.isEmpty()) return;
        float cell = (float) getHeight() / mIndexDatas.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mIndexDatas.size(); i++) {
            // Centres each letter in its cell: ascent is negative, so subtracting half of
            // ascent+descent moves the baseline below the cell's middle. With height 540 and 27
            // letters, each cell is 20 px.
            float baseline = cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mIndexDatas.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIndexDatas.isEmpty()) return true;
                // The touch y as a fraction of the height, times the letter count, gives the cell:
                // y 105 of 540 with 27 letters gives 5, which is "F".
                int index = (int) (event.getY() / getHeight() * mIndexDatas.size());
                // Clamped because a drag can leave the view and give a y below 0 or above the
                // height.
                String letter = mIndexDatas.get(Math.max(0, Math.min(index, mIndexDatas.size() - 1)));
                setBackgroundColor(0x33000000);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setText(letter);
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                }
                // A letter with no row, possible with the full alphabet, gives -1 and leaves the
                // list where it is.
                int position = getPosByTag(letter);
                // Offset 0 puts that row at the list's top edge.
                if (mLayoutManager != null && position != -1) mLayoutManager.scrollToPositionWithOffset(position, 0);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so the dimmed background and hint don't stay on when a
            // parent takes the gesture.
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) mPressedShowTextView.setVisibility(View.GONE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private int getPosByTag(String tag) {
        if (mSourceDatas == null) return -1;
        for (int i = 0; i < mSourceDatas.size(); i++) {
            // Returns the first match, which is where the letter's group starts when rows are
            // sorted by tag.
            if (tag.equals(mSourceDatas.get(i).getBaseIndexTag())) return i;
        }
        return -1;
    }
}
