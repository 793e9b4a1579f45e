package com.sensetime.senseid.sdk.liveness.interactive;

/**
 * 需接入方实现此接口，用以监听获取高级活体检测的结果
 */
public interface OnAdvancedLivenessListener extends OnLivenessListener {

    /**
     * 高级版使用时, 活体检测成功时的回调
     * @param livenessResult 检测结果
     * @param cloudInfo 云端交互信息
     */
    void onSuccess(LivenessResult livenessResult, CloudInfo cloudInfo);

    /**
     * 高级版使用时, 活体检测失败时的回调
     * @param livenessResult 检测结果
     * @param cloudInfo 云端交互信息
     */
    void onFailure(LivenessResult livenessResult, CloudInfo cloudInfo);
}
