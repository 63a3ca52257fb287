/*
 * Wraps one static Gson instance to convert between objects and JSON text. The parse methods
 * swallow every failure and return null, so callers must null-check and cannot tell malformed
 * input from a JSON null.
 */
package com.tortemex.izhiliao.json;

import com.google.gson.Gson;

import java.io.StringReader;
import java.lang.reflect.Type;

public class JsonUtils {
    private static Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }

    public static <T> String toJson(Class<T> clazz) {
        return gson.toJson(clazz);
    }

    public static String toJson(Object obj) {
        return gson.toJson(obj);
    }

    // Converts an object to another type by serializing it and parsing the result.
    public static <T> T fromJson(Object obj, Class<T> clazz) {
        // The cast to Type selects the overload that has the null check and reader-based parse. A
        // null obj serializes to the text null and parses back to null.
        return fromJson(toJson(obj), (Type) clazz);
    }

    /**
     * Takes a Type so that parameterized targets can be parsed. The unchecked result is only as
     * correct as the type the caller passes.
     */
    public static <T> T fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        StringReader reader = new StringReader(json);
        try {
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
