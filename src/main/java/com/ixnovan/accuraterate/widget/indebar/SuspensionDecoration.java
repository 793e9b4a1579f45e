/*
 * Draws letter headers into a RecyclerView from the same rows the adapter shows. getItemOffsets
 * reserves a header's height above each row whose tag differs from the row before it, and onDraw
 * paints the header into that space as the row scrolls. onDrawOver paints the tag of the first
 * visible row again at the top, over the items, so one header always stays pinned. Positions index
 * mDatas directly, so the list must follow the adapter's order, and a new list must be handed in
 * through setmDatas.
 */
package com.ixnovan.accuraterate.widget.indebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Puts a letter header above the first row of each letter group and keeps the current group's
 * header at the top of the list while it scrolls.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<? extends BaseIndexBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTitleHeight;
    private final int mPadding;

    public SuspensionDecoration(Context context, List<? extends BaseIndexBean> datas) {
        mDatas = datas;
        // Header height of 28 dp; at density 2.0 this is 56 px, with 28 px of left indent for the
        // text.
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        mPadding = mTitleHeight / 2;
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public void setmDatas(List<? extends BaseIndexBean> mDatas) {
        this.mDatas = mDatas;
    }

    private boolean isGroupStart(int position) {
        // Out-of-range positions, including NO_POSITION (-1) for a view being removed, get no
        // header.
        if (mDatas == null || position < 0 || position >= mDatas.size()) return false;
        // Tags A, A, B at positions 0, 1, 2 give group starts at 0 and 2.
        return position == 0 || !mDatas.get(position).getBaseIndexTag().equals(mDatas.get(position - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the top is offset, which pushes the row down to leave room that onDraw fills.
        if (isGroupStart(parent.getChildAdapterPosition(view))) outRect.set(0, mTitleHeight, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // child.getTop() minus the header height is the top of the space getItemOffsets
            // reserved above this child.
            if (isGroupStart(position)) drawTitle(c, parent, child.getTop() - mTitleHeight, mDatas.get(position).getBaseIndexTag());
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // findFirstVisibleItemPosition needs a LinearLayoutManager; with any other manager no
        // header is pinned.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (mDatas == null || position < 0 || position >= mDatas.size()) return;
        // Drawn at the list's top padding after the items, so it covers the scrolling header of
        // the same group and shows whichever row is first visible.
        drawTitle(c, parent, parent.getPaddingTop(), mDatas.get(position).getBaseIndexTag());
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        // One paint serves both the background and the text, so its colour is set again before
        // each.
        mPaint.setColor(0xFFF0F0F0);
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(Color.DKGRAY);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        c.drawText(tag, parent.getPaddingLeft() + mPadding, top + mTitleHeight / 2f - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
