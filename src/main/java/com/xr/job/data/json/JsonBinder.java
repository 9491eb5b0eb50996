/*
 * Flattens a parameter object into form fields for CallServer.post.
 */
package com.xr.job.data.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数转换类
 */

public class JsonBinder {

    //参数对象转换为请求参数: 键取字段名(有@SerializedName时取注解名), 值转为字符串, 为null的字段不带
    //返回原始类型Map, 调用处按Map<String, String>或Map<String, Object>使用
    @SuppressWarnings("rawtypes")
    public static Map toMap(Object param) {
        Map<String, String> map = new HashMap<String, String>();
        // The object must serialize to a JSON object, because getAsJsonObject fails for anything
        // else.
        JsonObject json = JsonVoParser.jsonBinder.toJsonTree(param).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            // A primitive gives its bare text, so 5 becomes "5"; nested values give their JSON
            // text.
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
