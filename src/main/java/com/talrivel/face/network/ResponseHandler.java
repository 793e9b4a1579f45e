/*
 * Callback for a SyncHttpClient request, which calls one of the two methods per request.
 */
package com.talrivel.face.network;

/**
 * 请求结果回调，在请求线程中调用
 */
public abstract class ResponseHandler {

    public abstract void onSuccess(byte[] responseBody);

    public abstract void onFailure(Throwable error);
}
