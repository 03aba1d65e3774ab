package com.quaterio.ynyn.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

/**
 * JSON helpers over one shared Gson with default settings: compact output, null fields left out.
 * The sign rules rely on that compact form: a list's signed value is its listToJson string.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    public static String listToJson(List<?> list) {
        return GSON.toJson(list);
    }

    public static String mapToJson(Map<?, ?> map) {
        return GSON.toJson(map);
    }

    /**
     * @return the parsed object, or null for null or empty text; malformed text throws
     * JsonSyntaxException
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** Same as {@link #fromJson(String, Class)}. */
    public static <T> T praseJsonToModel(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * Parses a JSON array into a mutable list of clazz.
     *
     * @return the list, or null for null or empty text; malformed text throws JsonSyntaxException
     */
    public static <T> List<T> praseJsonToList(String json, Class<T> clazz) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
