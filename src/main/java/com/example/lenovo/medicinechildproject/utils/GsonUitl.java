/*
 * Static helpers around one shared Gson that turn objects into JSON and JSON into beans, lists and
 * maps. The shared instance is built once with default settings in the static block, so the null
 * checks always pass. jsonToList alone makes its own Gson and parser.
 */
package com.example.lenovo.medicinechildproject.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类似JS中的JSON.stringify JSON.parse
 * JSON与字符串之间的转换
 */
public class GsonUitl {
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * 对象转换成string类型
     *
     * @param object
     * @return
     */
    public static String GsonToString(Object object) {
        String gsonString = null;
        if (gson != null) {
            // Called on a Gson, serializeNulls() only reports the setting and changes nothing.
            // With this default instance, null fields are left out of the output, and a null
            // object becomes the string "null".
            gson.serializeNulls();
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }


    /**
     * 将gsonString转成泛型bean
     *
     * @param gsonString
     * @param type
     * @return
     */
    public static <T> T GsonToTBean(String gsonString, Type type) throws JsonSyntaxException {
        // Taking a Type lets callers pass generic targets built with TypeToken, such as a list of
        // beans. Malformed JSON throws JsonSyntaxException.
        T t = null;
        if (gson != null) {
            gson.serializeNulls();
            t = gson.fromJson(gsonString, type);
        }
        return t;
    }

    /**
     * 转成bean
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            gson.serializeNulls();
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }


    /**
     * 转成list
     * 每个元素都会被解析成cls类型
     *
     * @param gsonString
     * @param cls
     * @return
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        // Parsing each element separately keeps cls for every item, whereas a TypeToken of List<T>
        // would lose T to erasure. Null or empty input leaves the array null, so the method
        // returns null.
        List<T> list = null;
        if (gson != null) {
            // Each element of the array is parsed into cls on its own.
            JsonArray array = gson.fromJson(gsonString, JsonArray.class);
            if (array != null) {
                list = new ArrayList<>();
                for (JsonElement elem : array) {
                    list.add(gson.fromJson(elem, cls));
                }
            }
        }
        return list;
    }

    /**
     * 将json数组逐个解析成clazz类型的对象列表
     */
    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        // Unlike GsonToList, this never returns null: "[]" gives an empty list, and input that is
        // not a JSON array makes getAsJsonArray throw.
        Gson gson1 = new Gson();
        JsonParser parser = new JsonParser();
        //将json转换成一个JsonArray对象

        List<T> beans = new ArrayList<>();
        JsonArray array = parser.parse(json).getAsJsonArray();
        for (JsonElement elem : array) {
            beans.add(gson1.fromJson(elem, clazz));
        }
        return beans;
    }

    /**
     * Gson解析复杂的Json数据
     * 主要用于生成List<Map<String,String>>
     *
     * @param gsonString
     * @param <T>
     * @return
     */
    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased at runtime, here and in GsonToMaps, so values are read as plain objects:
            // numbers come back as Double and nested objects as maps. For example, {"a":1} maps a
            // to 1.0.
            list = gson.fromJson(gsonString,
                    new TypeToken<List<Map<String, T>>>() {
                    }.getType());
        }
        return list;
    }

    /**
     * 主要用于生成Map<String,String>
     *
     * @param gsonString
     * @return
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
            }.getType());
        }
        return map;
    }


    /**
     * Gson将map转换成json
     *
     * @param map
     * @return
     */
    public static <T> String mapToJson(Map<String, T> map) {
        return gson.toJson(map);
    }

}
