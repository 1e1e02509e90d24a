package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Stand-in for the Realtime Database client's snapshot: one node of the JSON file, mapped onto
 * Java types by Gson.
 */
public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(GenericTypeIndicator<T> typeIndicator) {
        return new Gson().fromJson(value, typeIndicator.getType());
    }
}
