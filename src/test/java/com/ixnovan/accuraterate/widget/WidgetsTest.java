/*
 * Exercises three custom widgets under Robolectric. The calculator's expression evaluator is read
 * through the first string it returns. The index bar turns a touch height into a letter group and
 * scrolls the list to that group. The number pad's key views forward clicks to a listener. Each
 * test builds its own widget on the application context, and the evaluator is reached only through
 * static calls.
 */
package com.ixnovan.accuraterate.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixnovan.accuraterate.bean.IndexBarBean;
import com.ixnovan.accuraterate.widget.indebar.IndexBar;
import com.ixnovan.accuraterate.widget.jisuan.ExpressionHandler;
import com.lejiefu.creditcard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Only the first element of the array from calculation is checked; it holds either the
     * formatted result or the text Error.
     */
    private static String calc(String expression) {
        return ExpressionHandler.calculation(expression)[0];
    }

    @Test
    public void expressionOperatorsBracketsAndDoubleText() {
        // The operator • binds tighter than +, so 1+2•3 is 1+6 = 7, and a whole result prints with
        // no decimal point.
        assertEquals("7", calc("1+2•3"));
        assertEquals("9", calc("(1+2)•3"));
        assertEquals("-3", calc("2-5"));
        // One third comes back with 15 decimal places; whole results such as 30 below have their
        // fraction trimmed.
        assertEquals("0.333333333333333", calc("1/3"));
        // (0.01/0.001)•3 = 10•3 = 30, so double inputs written with .0 still give a whole-number
        // text.
        assertEquals("30", calc("((1/100.0)/(1/1000.0))•3.0"));
        // Double.toString forms and a minus after an operator, as the temperature chain builds them.
        assertEquals("0.000002", calc("1.0E-6•2.0"));
        // 3.6E9•2 = 7.2E9 comes back as plain digits, not in exponent notation.
        assertEquals("7200000000", calc("3.6E9•2"));
        // 1.8•-40 = -72 and -72+32 = -40, so a minus right after • is read as a sign.
        assertEquals("-40", calc("(1.8•-40)+32"));
        // Division by zero and an unclosed bracket both give the text Error instead of throwing.
        assertEquals("Error", calc("1/0.0"));
        assertEquals("Error", calc("(1+2"));
        // After stop the evaluator still answers, as the next assertion requires.
        ExpressionHandler.stop();
        assertEquals("2", calc("1+1"));
    }

    /**
     * The bar groups by FirstLetter in this test, so the field is set explicitly; a null letter is
     * passed through as it is.
     */
    private static IndexBarBean bean(String letter) {
        IndexBarBean bean = new IndexBarBean(letter);
        bean.FirstLetter = letter;
        return bean;
    }

    @Test
    public void indexBarTouchShowsLetterAndScrollsToItsGroup() {
        List<Integer> scrolled = new ArrayList<>();
        // Records each position the bar asks for instead of scrolling, so the test can check which
        // group heads were chosen.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public void scrollToPositionWithOffset(int position, int offset) {
                scrolled.add(position);
            }
        };
        TextView hint = new TextView(context);
        hint.setVisibility(View.GONE);
        // The asserted letters fit three equal bands on the 300 px bar, one each for A, C and #:
        // y=150 falls in the second band (C) and y=290 in the third (#).
        IndexBar bar = new IndexBar(context, Robolectric.buildAttributeSet().build());
        bar.setmPressedShowTextView(hint).setNeedRealIndex(true).setmLayoutManager(manager);
        // Letters in list order: a, c (lower case files under C), and # for no letter.
        bar.setmSourceDatas(Arrays.asList(bean("AUD"), bean("cad"), bean("CNY"), bean(null)));
        bar.layout(0, 0, 30, 300);

        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 150, 0));
        assertEquals("C", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, 290, 0));
        assertEquals("#", hint.getText().toString());
        // The positions are the first list index of each touched group: cad at 1 for C, and the
        // null-letter bean at 3 for #.
        assertEquals(Arrays.asList(1, 3), scrolled);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 290, 0));
        // Lifting the finger hides the hint view again.
        assertEquals(View.GONE, hint.getVisibility());
    }

    @Test
    public void padKeysReachTheListenerThroughTheBinding() {
        InputNumLayout pad = new InputNumLayout(context);
        StringBuilder got = new StringBuilder();
        pad.setOnNumBerClick(new InputNumLayout.OnNumBerClick() {
            public void onNum(String str) { got.append(str); }
            public void onDelete() { got.append("<del>"); }
            public void onShrink(boolean isSure) { got.append(isSure ? "<sure>" : "<shrink>"); }
            public void onReset() { got.append("<reset>"); }
        });
        // The main looper is idled after each click so that work posted by the click runs before
        // the next key is pressed.
        for (int id : new int[]{R.id.number7, R.id.spot, R.id.number0, R.id.delete, R.id.reset, R.id.sure, R.id.shrink}) {
            pad.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The spot key yields a dot, so 7, dot and 0 join into 7.0; sure and shrink both reach
        // onShrink, with true and false.
        assertEquals("7.0<del><reset><sure><shrink>", got.toString());
    }
}
