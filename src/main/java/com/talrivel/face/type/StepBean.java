/*
 * Holds a step's fixed name; the nested StepState enum names three states but isn't stored on the
 * bean.
 */
package com.talrivel.face.type;

/**
 * 动作步骤
 */
public class StepBean {

    private final String name;

    public StepBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * 步骤状态：未开始、进行中、已完成
     */
    public enum StepState {
        STEP_UNDO, STEP_CURRENT, STEP_COMPLETED
    }
}
