/*
 * Performs one blocking HTTP request per call and reports the outcome through a ResponseHandler.
 * get and post both go through request. request writes a UTF-8 body only for a POST with data,
 * treats any status outside 200-299 as an IOException, and reads the whole reply into memory. The
 * connection is always disconnected, and onSuccess runs after that, outside the try, so an
 * exception thrown by onSuccess doesn't become onFailure.
 */
package com.talrivel.face.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在当前线程发送http/https请求
 */
public class SyncHttpClient {

    public void get(String url, ResponseHandler handler) {
        request(url, Method.GET, null, handler);
    }

    public void post(String url, String data, ResponseHandler handler) {
        request(url, Method.POST, data, handler);
    }

    /**
     * 2xx的响应体交给onSuccess，其余状态码和异常交给onFailure
     */
    public void request(String url, Method method, String data, ResponseHandler handler) {
        byte[] body;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            // A GET, or a POST with null data, sends no body.
            if (method == Method.POST && data != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(data.getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                // Thrown so that error statuses take the same onFailure path as network errors; a
                // 404 arrives as "HTTP 404".
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            in.close();
            body = bytes.toByteArray();
        } catch (Exception e) {
            handler.onFailure(e);
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        handler.onSuccess(body);
    }
}
