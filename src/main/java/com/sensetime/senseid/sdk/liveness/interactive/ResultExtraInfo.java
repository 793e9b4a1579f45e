package com.sensetime.senseid.sdk.liveness.interactive;

import java.util.List;

/**
 * 额外信息
 * List<byte[]> mSignInfo 签名信息
 * List<byte[]> mListSignInfos 签名信息集合
 */
public final class ResultExtraInfo {

    /**
     * The constructor leaves both lists null. Only code in this package can assign them.
     */
    List<byte[]> mSignInfo;
    List<byte[]> mListSignInfos;

    ResultExtraInfo() {

    }

    /**
     * @return mSignInfo
     */
    public final List<byte[]> getSignInfo() {
        return mSignInfo;
    }

    /**
     * @return mListSignInfos
     */
    public final List<byte[]> getListSignInfos() {
        return mListSignInfos;
    }
}
