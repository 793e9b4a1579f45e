/*
 * Holds liveness settings: the ordered list of action codes, whether voice prompts play, and the
 * license file name. Actions are stored as Action integer constants; callers supply
 * LivenessTypeEnum values through setActionList, which maps them with getIntByEnum. A new instance
 * starts with all four actions, sound on and no license name.
 */
package com.talrivel.face.util;

import com.talrivel.face.constant.Action;
import com.talrivel.face.constant.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸识别参数
 */

public class FaceConfig {

    private List<Integer> actionList;

    private boolean sound = true;

    /**
     * Default order is blink, mouth, head yaw, head nod.
     */
    public FaceConfig() {
        this.actionList = new ArrayList<>();
        actionList.add(Action.BLINK);
        actionList.add(Action.MOUTH);
        actionList.add(Action.HEADYAW);
        actionList.add(Action.HEADNOD);
    }

    /**
     * 设置动作设置，注意：这么方法已经被内部处理，即调用该方法后,无需考虑额外转换
     */
    public void setActionList(List<LivenessTypeEnum> list) {
        actionList = getIntByEnum(list);
    }

    /**
     * Keeps input order and duplicates; enum values outside the four handled cases are dropped, so
     * the result can be shorter than the input or even empty.
     */
    public List<Integer> getIntByEnum(List<LivenessTypeEnum> list) {
        if (list == null || list.isEmpty()) {
            // Null or empty input throws before anything is assigned, so setActionList leaves the
            // current list unchanged.
            throw new NullPointerException("动作序列List为空，请添加。");
        }
        List<Integer> tempList = new ArrayList<>();
        for (LivenessTypeEnum type : list) {
            switch (type) {
                case BLINK:
                    tempList.add(Action.BLINK);
                    break;
                case MOUTH:
                    tempList.add(Action.MOUTH);
                    break;
                case HEADYAW:
                    tempList.add(Action.HEADYAW);
                    break;
                case HEADNOD:
                    tempList.add(Action.HEADNOD);
                    break;
                default:
                    break;
            }
        }
        return tempList;
    }

    /**
     * 设置是否要语音，true代表要语音提示
     *
     * @param isSound
     */
    public void setSound(boolean isSound) {
        this.sound = isSound;
    }

    /**
     * 是否要语音
     */
    public boolean isSound() {
        return sound;
    }

    /**
     * 获取动作数字化列表
     *
     * @return 动作对应的数字列表
     */
    public List<Integer> getActionList() {
        // Returns the stored list itself, so changes made by the caller alter this config.
        return actionList;
    }


    public String licenseFileName = "";

    /**
     * 获取license文件名称
     *
     * @return 文件名
     */
    public String getLicenseFileName() {
        return licenseFileName;
    }

    /**
     * 设置license文件名称
     *
     * @param licenseFileName 文件名
     */
    public void setLicenseFileName(String licenseFileName) {

        // Null and empty names are rejected, so the empty default only remains while no name has
        // been set.
        if (licenseFileName == null || "".equals(licenseFileName)) {
            throw new NullPointerException("licenseFileName 文件名称不能为空，且需要放到assets目录下。");
        }
        this.licenseFileName = licenseFileName;
    }

}
