/*
 * Carries the outcome of one liveness check: result code, signed protobuf data, verified frames,
 * cropped face images paired with their signatures, crop rectangles and extra info. The
 * constructor pairs the raw cropped bytes with their signatures into SignedObject entries; every
 * other value is stored as passed and handed back unchanged by the getters.
 */
package com.sensetime.senseid.sdk.liveness.interactive;

import android.graphics.Rect;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import java.util.ArrayList;
import java.util.List;

/**
 * 活体检测结果实体类
 */
public final class LivenessResult {

    private final ResultCode mResultCode;
    private final SignedObject mProtobufData;
    private final List<VerifiedFrame> mFrameList;
    private final List<SignedObject> mCroppedImages;
    private final List<Rect> mCroppedRects;
    private final ResultExtraInfo mExtraInfo;

    LivenessResult(ResultCode resultCode, SignedObject protobufData, List<VerifiedFrame> frameList,
                   List<byte[]> croppedImages, List<String> croppedImageSigns, List<Rect> croppedRects, ResultExtraInfo extraInfo) {
        mResultCode = resultCode;
        mProtobufData = protobufData;
        mFrameList = frameList;
        // Always a new list, so getCroppedImages returns an empty list rather than null when no
        // crops were passed.
        mCroppedImages = new ArrayList<>();
        if (croppedImages != null && !croppedImages.isEmpty()) {
            for (int i = 0 ; i < croppedImages.size() ; i ++) {
                // Pairs images and signatures by index, so croppedImageSigns needs at least as
                // many entries as croppedImages; with 3 images and 2 signatures, get fails at i =
                // 2, and a null signature list throws NullPointerException.
                mCroppedImages.add(new SignedObject(croppedImages.get(i), croppedImageSigns.get(i)));
            }
        }
        mCroppedRects = croppedRects;
        mExtraInfo = extraInfo;
    }

    /***
     * 获取检测结果码
     *
     * @return {@link ResultCode}
     */
    public final ResultCode getResultCode() {
        return mResultCode;
    }

    /***
     * 获取protobuf格式结果数据
     *
     * @return SignedObject
     */
    public final SignedObject getProtobufData() {
        return mProtobufData;
    }

    /***
     * 获取活体图像信息集合
     *
     * @return List<VerifiedFrame>
     */
    public final List<VerifiedFrame> getFrameList() {
        return mFrameList;
    }

    /***
     * 获取人脸抠图像及其签名信息集合
     *
     * @return List<SignedObject>
     */
    public final List<SignedObject> getCroppedImages() {
        return mCroppedImages;
    }

    /**
     * 获取人脸抠图区域坐标集合
     * @return List<Rect>
     */
    public final List<Rect> getCroppedRect() {
        return mCroppedRects;
    }

    /**
     * 获取额外返回的信息
     * @return ResultExtraInfo
     */
    public final ResultExtraInfo getExtraInfo() {
        return mExtraInfo;
    }
}
