/*
 * Hosts the step fragment in a fresh FragmentActivity with up to four named steps. It checks
 * through view IDs which layout each count inflates and how each step state shows on its ripple
 * view and on the line leading into it. The ID tables are indexed by step position, and LINES[0]
 * is 0 since the first step has no incoming line.
 */
package com.talrivel.face.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talrivel.face.R;
import com.talrivel.face.fragment.MotionStepControlFragment;
import com.talrivel.face.type.StepBean;
import com.talrivel.face.type.StepBean.StepState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MotionStepControlFragmentTest {
    private static final String[] NAMES = {"Blink", "Mouth", "Shake", "Nod"};
    private static final int[] TEXTS = {R.id.txt_step_one, R.id.txt_step_two, R.id.txt_step_three, R.id.txt_step_four};
    private static final int[] RIPPLES = {R.id.ripple_step_first, R.id.ripple_step_second, R.id.ripple_step_third, R.id.ripple_step_fourth};
    private static final int[] LINES = {0, R.id.line_first_to_second, R.id.line_second_to_third, R.id.line_third_to_fourth};

    /**
     * Each call builds a new activity, so every count gets its own view tree; the steps are handed
     * to the fragment before commitNow attaches it.
     */
    private MotionStepControlFragment host(int count) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<StepBean> steps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            steps.add(new StepBean(NAMES[i]));
        }
        MotionStepControlFragment fragment = MotionStepControlFragment.newInstance();
        fragment.addMotionStepBeans(steps);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void eachCountGetsItsLayoutWithTheStepNames() {
        for (int count = 1; count <= 4; count++) {
            View view = host(count).getView();
            for (int i = 0; i < 4; i++) {
                TextView text = view.findViewById(TEXTS[i]);
                // Steps beyond the count have no text view, so a missing view compares as null;
                // present ones show their name.
                assertEquals(i < count ? NAMES[i] : null, text == null ? null : text.getText().toString());
                // A ripple view exists exactly for the steps within the count.
                assertEquals(i < count, view.findViewById(RIPPLES[i]) != null);
            }
        }
        // With no steps the fragment has no view, and updating a step must still return without
        // throwing.
        MotionStepControlFragment empty = host(0);
        assertNull(empty.getView());
        empty.updateMotionStep(0, StepState.STEP_CURRENT);
    }

    @Test
    public void stepStatesSetRippleIconAndIncomingLine() {
        MotionStepControlFragment fragment = host(3);
        View view = fragment.getView();

        // STEP_CURRENT runs the ripple with the in-progress icon and a yellow incoming line;
        // STEP_COMPLETED stops it with the done icon and a gray line.
        fragment.updateMotionStep(1, StepState.STEP_CURRENT);
        assertStep(view, 1, true, R.drawable.common_ic_motion_step_ing, R.color.common_interaction_ginger_yellow);
        fragment.updateMotionStep(1, StepState.STEP_COMPLETED);
        assertStep(view, 1, false, R.drawable.common_ic_motion_step_done, R.color.common_interaction_light_gray);

        fragment.updateMotionStep(0, StepState.STEP_COMPLETED);
        fragment.updateMotionStep(2, StepState.STEP_CURRENT);
        // Index 3 is updated though only three steps exist, and the test expects no exception from
        // it.
        fragment.updateMotionStep(3, StepState.STEP_CURRENT);
        // Reset returns every step to the waiting icon, a stopped ripple and a gray line.
        fragment.resetMotionStep();
        for (int i = 0; i < 3; i++) {
            assertStep(view, i, false, R.drawable.common_ic_motion_step_wait, R.color.common_interaction_light_gray);
        }
    }

    /**
     * Icons are compared by constant state, because each getDrawable call returns a new Drawable
     * that shares it. The line check is skipped for index 0, which has no incoming line.
     */
    private static void assertStep(View view, int index, boolean running, int icon, int lineColor) {
        WaterRippleView ripple = view.findViewById(RIPPLES[index]);
        assertEquals(running, ripple.mRunning);
        assertSame(view.getContext().getDrawable(icon).getConstantState(), ripple.mCenterIcon.getConstantState());
        if (index > 0) {
            ColorDrawable line = (ColorDrawable) view.findViewById(LINES[index]).getBackground();
            assertEquals(view.getContext().getColor(lineColor), line.getColor());
        }
    }
}
