/*
 * A numeric keypad view that inflates its button layout into itself and turns each button tap into
 * a call on one optional listener. Digit and point keys pass their character as a string, while
 * delete, confirm, collapse and reset keys each have their own callback. Taps do nothing until a
 * listener is set with setOnNumBerClick.
 */
package com.ixnovan.accuraterate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lejiefu.creditcard.R;

public class InputNumLayout extends LinearLayout {

    /**
     * Receives every key event. While it is null, each tap is dropped without error.
     */
    private OnNumBerClick numBerClick;

    /**
     * Replaces any earlier listener, and passing null silences the keypad. This can be called
     * before or after the view is inflated.
     */
    public void setOnNumBerClick(OnNumBerClick numBerClick) {
        this.numBerClick = numBerClick;
    }

    public InputNumLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public InputNumLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public InputNumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // With this view as the root, the buttons become its children and inflate returns this
        // view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_input_num, this);
        // Binding must follow inflation so the @OnClick ids below resolve to the buttons that now
        // exist.
        ButterKnife.bind(view);

    }

    /**
     * All fifteen bound ids are routed here and told apart by view id.
     */
    @OnClick({R.id.number0, R.id.number1, R.id.number2, R.id.number3, R.id.number4, R.id.number5, R.id.number6,
            R.id.number7, R.id.number8, R.id.number9, R.id.spot, R.id.delete, R.id.sure, R.id.shrink, R.id.reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.number0:
                if (numBerClick != null) numBerClick.onNum("0");
                break;
            case R.id.number1:
                if (numBerClick != null) numBerClick.onNum("1");
                break;
            case R.id.number2:
                if (numBerClick != null) numBerClick.onNum("2");
                break;
            case R.id.number3:
                if (numBerClick != null) numBerClick.onNum("3");
                break;
            case R.id.number4:
                if (numBerClick != null) numBerClick.onNum("4");
                break;
            case R.id.number5:
                if (numBerClick != null) numBerClick.onNum("5");
                break;
            case R.id.number6:
                if (numBerClick != null) numBerClick.onNum("6");
                break;
            case R.id.number7:
                if (numBerClick != null) numBerClick.onNum("7");
                break;
            case R.id.number8:
                if (numBerClick != null) numBerClick.onNum("8");
                break;
            case R.id.number9:
                if (numBerClick != null) numBerClick.onNum("9");
                break;
            // The point key goes through onNum like the digits, so the listener receives "." as
            // one more character.
            case R.id.spot:
                if (numBerClick != null) numBerClick.onNum(".");
                break;
            case R.id.delete:
                if (numBerClick != null) numBerClick.onDelete();
                break;
            // Confirm and collapse share one callback. The flag is true only for the confirm key.
            case R.id.sure:
                if (numBerClick != null) numBerClick.onShrink(true);
                break;
            case R.id.shrink:
                if (numBerClick != null) numBerClick.onShrink(false);
                break;
            case R.id.reset:
                if (numBerClick != null) numBerClick.onReset();
                break;
        }
    }

    /**
     * Callbacks that the parent implements to build and control its own input value.
     */
    public interface OnNumBerClick {
        void onNum(String str);

        void onDelete();

        void onShrink(boolean isSure);

        void onReset();
    }
}
