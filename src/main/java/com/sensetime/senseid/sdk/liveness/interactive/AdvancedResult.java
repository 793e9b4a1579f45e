/*
 * Holds a result code with lists of cropped face images and their signatures, and prints them
 * readably in toString.
 */
package com.sensetime.senseid.sdk.liveness.interactive;

import java.util.Arrays;
import java.util.List;

/**
 * 高级返回结果
 * List<byte[]> croppedImage 裁剪所得头像图片byte[]集合
 * List<String> croppedImageSign 裁剪所得头像图片byte[]数据签名集合
 */
final class AdvancedResult {

    /**
     * Unlike the two lists, this field is not final, so it can be reassigned after construction.
     */
    int resultCode;                     // 检测结果码
    final List<byte[]> croppedImage;    // 裁剪所得头像图片byte[]集合
    final List<String> croppedImageSign;// 裁剪所得头像图片byte[]数据签名集合

    AdvancedResult(int resultCode, List<byte[]> croppedImage, List<String> croppedImageSign) {
        this.resultCode = resultCode;
        this.croppedImage = croppedImage;
        this.croppedImageSign = croppedImageSign;
    }

    @Override
    public final String toString() {
        return "AdvancedResult{resultCode=" + resultCode
                + ", croppedImage=" + getByteArrayData(croppedImage)
                + ", croppedImageSign=" + croppedImageSign + "}";
    }

    /**
     * Needed because a list's own toString prints arrays as type and hash rather than their
     * contents; each array goes through Arrays.toString, comma-separated in brackets, so arrays
     * {1,2} and {3} give "[[1, 2], [3]]", an empty list gives "[]" and a null list "null".
     */
    private String getByteArrayData(List<byte[]> list) {
        if (list == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            sb.append(i == 0 ? "" : ", ").append(Arrays.toString(list.get(i)));
        }
        return sb.append("]").toString();
    }
}
