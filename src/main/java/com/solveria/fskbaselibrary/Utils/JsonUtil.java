/*
 * A single shared Gson instance serves all three methods; obj2Json and parseBeanToJson produce
 * identical output.
 */
package com.solveria.fskbaselibrary.Utils;

import com.google.gson.Gson;

/**
 * Gson conversions between beans and JSON text.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T json2Obj(String json, Class<T> cls) {
        // Gson returns null for null or empty input.
        return gson.fromJson(json, cls);
    }

    public static String obj2Json(Object obj) {
        return gson.toJson(obj);
    }

    public static String parseBeanToJson(Object bean) {
        return gson.toJson(bean);
    }
}
