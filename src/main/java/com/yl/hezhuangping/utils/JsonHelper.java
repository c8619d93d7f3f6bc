/*
 * Serializes objects with Gson and parses JSON text back into an object or a typed list, checking
 * each text first with isValidJsonStr, so valid text is parsed twice. A fresh Gson is built per
 * call.
 */
package com.yl.hezhuangping.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonHelper {


    /**
     * 创建JsonString
     *
     * @param obj 要序列化的对象
     * @return Json字符串
     */
    public static String createJsonString(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * 获取默认对象
     * @param jsonStr   要解析的Json字符串
     * @param clazz     目标对象类型
     * @return          默认对象
     */
    public static <T> T getObject(String jsonStr, Class<T> clazz) {
        T t = null;
        try {
            // Empty, null or unparseable text, or a Gson failure, returns null; a failure prints
            // its stack trace.
            if (!isValidJsonStr(jsonStr))
                return t;
            Gson gson = new Gson();
            t = gson.fromJson(jsonStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 获取List结果
     * 返回类型参数
     * @param jsonStr   要解析的Json字符串
     * @param type      目标类型，必须为List<T>结构
     * @return          List<T>集合
     */
    public static <T> List<T> getList(String jsonStr, TypeToken<List<T>> type) {
        List<T> dataList = new ArrayList<>();
        try {
            if (!isValidJsonStr(jsonStr))
                return dataList;
            Gson gson = new Gson();
            // Needs a TypeToken subclass such as new TypeToken<List<Foo>>(){} so the element type
            // survives erasure; errors are swallowed and the empty list is kept.
            dataList = gson.fromJson(jsonStr, type.getType());
        } catch (Exception e) {
        }
        return dataList;
    }


    /**
     * 判断是否为有效的json字符串
     *
     * @param jsonStr 被校验对象
     * @return false 非法, true 有效
     */
    public static boolean isValidJsonStr(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return false;
        try {
            JsonParser jp = new JsonParser();
            // Only syntax is checked; the parsed tree is discarded and no target type is involved.
            jp.parse(jsonStr);
        } catch (JsonParseException jpe) {
            return false;
        }
        return true;
    }

}
