/*
 * Sends one JSON POST with the caller's opts, infos and lang, plus this app's package name and
 * version name, and returns the reply body as text. The call runs on the calling thread and blocks
 * until the reply is read.
 */
package com.net;

import android.content.Context;

import com.lejiefu.creditcard.R;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the start gate's request to the config server (setting `config_url`) and returns its reply text.
 */
public class PostUtils {

    public String gettask(Context context, String opts, JSONObject infos, String lang) throws Exception {
        JSONObject body = new JSONObject();
        body.put("opts", opts);
        body.put("infos", infos);
        body.put("lang", lang);
        body.put("package", context.getPackageName());
        // Looks up the app's own package, so the throws clause passes on any
        // NameNotFoundException.
        body.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        Request request = new Request.Builder()
                .url(context.getString(R.string.config_url))
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        // try-with-resources closes the response after reading; the status isn't checked, so an
        // error reply's body is returned like any other.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
