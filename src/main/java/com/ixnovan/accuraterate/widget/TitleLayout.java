/*
 * Builds a horizontal title bar in code from three TextViews added in order: back, a weighted
 * title, and the right action. The constructor reads the two texts from the layout's attributes,
 * then hides back and the action. setOnBackListener and setOnRightListener each attach a click
 * listener and make their view visible. setTitle can change the title at any time.
 */
package com.ixnovan.accuraterate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lejiefu.creditcard.R;

/**
 * A title bar: back on the left, the title in the middle, an action on the right. Back and the
 * action show once a listener is set; the title and the action's text come from the layout
 * (app:tl_title, app:tl_right) or setTitle.
 */
public class TitleLayout extends LinearLayout {

    private final TextView back, title, right;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widgets_title_bg));
        // Children are added in this order, so back sits at the left end and right at the right
        // end.
        back = addText(context.getString(R.string.widgets_back), 0);
        // Weight 1 gives the title all the width the two wrap-content sides leave, so a long
        // action text narrows the title.
        title = addText(null, 1);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        right = addText(null, 0);
        // The attributes are read only after the views exist, since their text goes straight into
        // them; recycle releases the TypedArray.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleLayout);
        title.setText(a.getString(R.styleable.TitleLayout_tl_title));
        right.setText(a.getString(R.styleable.TitleLayout_tl_right));
        a.recycle();
        // INVISIBLE rather than GONE keeps both sides taking their width, so the title stays
        // centred while they are hidden.
        back.setVisibility(INVISIBLE);
        right.setVisibility(INVISIBLE);
    }

    private TextView addText(CharSequence text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.widgets_title_text));
        view.setTextSize(15);
        // 12 dp in pixels; at density 3.0 this is 36 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        // A weighted view gets width 0 so the weight alone sizes it, while weight 0 keeps
        // wrap-content.
        addView(view, new LayoutParams(weight == 0 ? LayoutParams.WRAP_CONTENT : 0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setOnBackListener(View.OnClickListener listener) {
        back.setOnClickListener(listener);
        back.setVisibility(VISIBLE);
    }

    public void setOnRightListener(View.OnClickListener listener) {
        right.setOnClickListener(listener);
        right.setVisibility(VISIBLE);
    }
}
