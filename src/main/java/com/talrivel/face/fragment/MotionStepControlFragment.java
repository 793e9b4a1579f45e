/*
 * Shows a row of one to four motion steps. Each step has a label and a ripple indicator, and from
 * the second step on, a connector line leading into it. The caller must pass the steps through
 * addMotionStepBeans before the view is created, because the step count picks the layout and the
 * labels come from each StepBean's name. After that, updateMotionStep and resetMotionStep restyle
 * single steps by index, marking each as waiting, current or completed.
 */
package com.talrivel.face.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talrivel.face.R;
import com.talrivel.face.type.StepBean;
import com.talrivel.face.util.DensityUtil;
import com.talrivel.face.view.WaterRippleView;

import java.util.ArrayList;
import java.util.List;

public class MotionStepControlFragment extends Fragment {

    /**
     * Steps in display order; position i in this list is the index passed to updateMotionStep. It
     * is filled only by addMotionStepBeans.
     */
    private List<StepBean> mMotionStepBeans = new ArrayList<>();
    private View mLayoutView = null;

    public static MotionStepControlFragment newInstance() {
        return new MotionStepControlFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no steps there is no layout to inflate, so the fragment shows no view.
        if (mMotionStepBeans.isEmpty()) {
            return null;
        }

        mLayoutView = inflater.inflate(getLayoutResource(), container, false);
        initView();
        return mLayoutView;
    }

    private void initView() {
        // Each case fills the labels for as many steps as the chosen layout holds; each init
        // method also checks the count and the inflated view itself.
        switch (mMotionStepBeans.size()) {
            case 1:
                initFirstStep();
                break;
            case 2:
                initFirstStep();
                initSecondStep();
                break;
            case 3:
                initFirstStep();
                initSecondStep();
                initThirdStep();
                break;
            case 4:
                initFirstStep();
                initSecondStep();
                initThirdStep();
                initForthStep();
        }
    }

    private void initFirstStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 1) {
            return;
        }
        TextView stepText = mLayoutView.findViewById(R.id.txt_step_one);
        stepText.setText(mMotionStepBeans.get(0).getName());
    }

    private void initSecondStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 2) {
            return;
        }
        TextView secondStepText = mLayoutView.findViewById(R.id.txt_step_two);
        secondStepText.setText(mMotionStepBeans.get(1).getName());
    }

    private void initThirdStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 3) {
            return;
        }
        TextView thirdStepText = mLayoutView.findViewById(R.id.txt_step_three);
        thirdStepText.setText(mMotionStepBeans.get(2).getName());
    }

    private void initForthStep() {
        if (mLayoutView == null || mMotionStepBeans.size() < 4) {
            return;
        }
        TextView forthStepText = mLayoutView.findViewById(R.id.txt_step_four);
        forthStepText.setText(mMotionStepBeans.get(3).getName());
    }

    /**
     * The layout depends on the number of steps. For example, three steps give the three-step
     * layout, whose views include txt_step_three and ripple_step_third. A value of -1 marks a
     * count with no layout.
     */
    private int getLayoutResource() {
        if (mMotionStepBeans.isEmpty()) {
            return -1;
        }

        switch (mMotionStepBeans.size()) {
            case 1:
                return R.layout.layout_one_motion_step;
            case 2:
                return R.layout.layout_two_motion_steps;
            case 3:
                return R.layout.layout_three_motion_steps;
            case 4:
                return R.layout.layout_four_motion_steps;
            default:
                return -1;
        }
    }

    /**
     * Puts every step back to waiting, which also turns every connector line light gray.
     */
    public void resetMotionStep() {
        if (mMotionStepBeans != null && !mMotionStepBeans.isEmpty()) {
            for (int i = 0; i < mMotionStepBeans.size(); i++) {
                updateMotionStep(i, StepBean.StepState.STEP_UNDO);
            }
        }
    }

    public void updateMotionStep(int index, StepBean.StepState state) {
        // Indexes outside 0 to size minus 1 are ignored; for example, index 4 with four steps does
        // nothing.
        if (mMotionStepBeans.isEmpty() || index < 0 || index > mMotionStepBeans.size() - 1) {
            return;
        }

        // Step 0 has only its ripple; each later step also recolors the line that leads into it
        // from the previous step.
        switch (index) {
            case 0:
                updateStepState(mLayoutView.findViewById(R.id.ripple_step_first), state);
                break;
            case 1:
                updateStepState(mLayoutView.findViewById(R.id.ripple_step_second), state);
                // The line is highlighted only while this step is current; both the waiting and
                // completed states leave it light gray.
                mLayoutView.findViewById(R.id.line_first_to_second).setBackgroundColor(state == StepBean.StepState.STEP_CURRENT ? getResources().getColor(R.color.common_interaction_ginger_yellow) : getResources().getColor(R.color.common_interaction_light_gray));
                break;
            case 2:
                updateStepState(mLayoutView.findViewById(R.id.ripple_step_third), state);
                mLayoutView.findViewById(R.id.line_second_to_third).setBackgroundColor(state == StepBean.StepState.STEP_CURRENT ? getResources().getColor(R.color.common_interaction_ginger_yellow) : getResources().getColor(R.color.common_interaction_light_gray));
                break;
            case 3:
                updateStepState(mLayoutView.findViewById(R.id.ripple_step_fourth), state);
                mLayoutView.findViewById(R.id.line_third_to_fourth).setBackgroundColor(state == StepBean.StepState.STEP_CURRENT ? getResources().getColor(R.color.common_interaction_ginger_yellow) : getResources().getColor(R.color.common_interaction_light_gray));
                break;
            default:
                break;
        }
    }

    private void updateStepState(WaterRippleView rippleView, StepBean.StepState stepState) {
        switch (stepState) {
            // Waiting shows the static wait icon with no ripple.
            case STEP_UNDO:
                rippleView.setCenterIconResource(R.drawable.common_ic_motion_step_wait);
                rippleView.stop();
                break;
            // Completed stops the ripple first and then sets the done icon.
            case STEP_COMPLETED:
                rippleView.stop();
                rippleView.setCenterIconResource(R.drawable.common_ic_motion_step_done);
                break;
            // Current configures the ripple's image ratio, speed and stroke before starting it.
            // The stroke width is 8 dp converted to pixels for the screen density, using the
            // application context of the attached activity.
            case STEP_CURRENT:
                rippleView.setCenterImageRatio(0.93333334f);
                rippleView.setRippleSpeed(17);
                rippleView.setRippleStrokeWidth(DensityUtil.dip2px(getActivity().getApplicationContext(), 8.0f));
                rippleView.setCenterIconResource(R.drawable.common_ic_motion_step_ing);
                rippleView.start();
                break;
            default:
                break;
        }
    }

    public void addMotionStepBeans(List<StepBean> stepBeans) {
        // Clears first, so the new steps replace the old ones, and a null or empty argument leaves
        // no steps. The elements are copied into this fragment's own list, so later changes to the
        // caller's list do not affect it. Call this before the view is created, since the layout
        // is chosen only in onCreateView.
        mMotionStepBeans.clear();
        if (stepBeans == null || stepBeans.isEmpty()) {
            return;
        }
        mMotionStepBeans.addAll(stepBeans);
    }
}
