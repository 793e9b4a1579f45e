/*
 * Parses the decoded response text into a JSONObject before handing it on; text that is not valid
 * JSON goes to onFailure instead of onSuccess.
 */
package com.talrivel.face.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求返回的是JSONObject，会自动转换字符串为JSONObject对象
 */
public abstract class JsonObjectResponseHandler extends TextResponseHandler {

    @Override
    public void onSuccess(String content) {
        try {
            onSuccess(new JSONObject(content));
        } catch (JSONException e) {
            onFailure(e);
        }
    }

    public abstract void onSuccess(JSONObject content);
}
