/*
 * Converts between JSON text and beans through one shared Gson instance, which is thread-safe and
 * can serve every caller.
 */
package com.quarevio.lbjhinvestment.utils;

import com.google.gson.Gson;

/**
 * JSON to and from beans with Gson.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String bean2Json(Object bean) {
        return gson.toJson(bean);
    }

    public static <T> T json2Bean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }
}
