/*
 * One shared Gson that turns objects into JSON and JSON back into beans or lists.
 */
package com.frame.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static String getString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T getBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * The TypeToken carries the element type that erasure removes from List<T>.
     */
    public static <T> List<T> getBeanList(String json, TypeToken<List<T>> token) {
        return GSON.fromJson(json, token.getType());
    }
}
