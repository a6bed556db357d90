// Stand-in for DataFixerUpper's JsonOps: DynamicOps over Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement createNumeric(Number n) { return new JsonPrimitive(n); }
    public JsonElement createString(String s) { return new JsonPrimitive(s); }
    public JsonElement createBoolean(boolean b) { return new JsonPrimitive(b); }

    public JsonElement createMap(Map<String, JsonElement> map) {
        JsonObject o = new JsonObject();
        map.forEach(o::add);
        return o;
    }

    public JsonElement createList(List<JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    public DataResult<Number> getNumberValue(JsonElement in) {
        // A boolean fails here, whereas DataFixerUpper's JsonOps reads it as 1 or 0.
        return in instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error(() -> "Not a number: " + in);
    }

    public DataResult<String> getStringValue(JsonElement in) {
        return in instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + in);
    }

    public DataResult<Boolean> getBooleanValue(JsonElement in) {
        // A number fails here, whereas DataFixerUpper's JsonOps reads a number as a boolean.
        return in instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : DataResult.error(() -> "Not a boolean: " + in);
    }

    public DataResult<Map<String, JsonElement>> getMapValues(JsonElement in) {
        if (!(in instanceof JsonObject o)) return DataResult.error(() -> "Not a JSON object: " + in);
        Map<String, JsonElement> map = new LinkedHashMap<>();
        o.entrySet().forEach(e -> map.put(e.getKey(), e.getValue()));
        return DataResult.success(map);
    }

    public DataResult<List<JsonElement>> getList(JsonElement in) {
        if (!(in instanceof JsonArray a)) return DataResult.error(() -> "Not a JSON array: " + in);
        List<JsonElement> list = new ArrayList<>();
        a.forEach(list::add);
        return DataResult.success(list);
    }
}
