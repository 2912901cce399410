package com.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 与实体互转（Gson，字段名即 JSON 键名）
 */
public class JsonUtil {

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * 对象转 JSON 字符串；org.json 对象直接取其文本
     */
    public static String objectToJson(Object object) {
        // Gson would serialize the internal fields of the org.json classes. Their toString() gives
        // the JSON text.
        if (object instanceof JSONObject || object instanceof JSONArray) {
            return object.toString();
        }
        return gson.toJson(object);
    }

    /**
     * JSON 对象字符串转实体
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * JSON 数组字符串转实体列表
     */
    public static <T> ArrayList<T> getListBean(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<T>();
        // Null or empty input gives an empty list. JSON that is not an array makes getAsJsonArray
        // throw.
        if (StringUtils.isEmpty(json)) {
            return list;
        }
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    /**
     * 取 JSON 对象中某个键的值（字符串形式）
     */
    public static Object getJsonValue(String json, String key) {
        // json must be an object; getAsJsonObject throws otherwise. A missing key and an explicit
        // JSON null both return null.
        JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        // Primitives come back as text (1 -> "1", true -> "true"). Objects and arrays come back as
        // their JSON text.
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
