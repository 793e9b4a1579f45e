package com.sensetime.senseid.sdk.liveness.interactive;

/**
 * 高级版云端交互返回信息
 *
 * mRequestId 请求id
 * mStatusCode 请求状态码
 * mCloudCode 活体服务端返回结果码
 */
public final class CloudInfo {

    private final String mRequestId;
    private final int mStatusCode;
    private final int mCloudCode;

    /**
     * The constructor is package-private, so only this package creates instances. The values are
     * final and read back through the getters.
     */
    CloudInfo(String requestId, int statusCode, int cloudCode) {
        mRequestId = requestId;
        mStatusCode = statusCode;
        mCloudCode = cloudCode;
    }

    /**获取请求Id*/
    public final String getRequestId() {
        return mRequestId;
    }

    /**获取请求状态码*/
    public final int getStatusCode() {
        return mStatusCode;
    }

    /**获取活体服务端返回结果码*/
    public final int getCloudCode() {
        return mCloudCode;
    }
}
