/*
 * Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): a node of the tree as
 * it was when read.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement node;

    DataSnapshot(JsonElement node) {
        this.node = node;
    }

    public boolean exists() {
        return node != null && !node.isJsonNull();
    }

    public DataSnapshot child(String key) {
        return new DataSnapshot(hasChild(key) ? node.getAsJsonObject().get(key) : null);
    }

    public boolean hasChild(String key) {
        return exists() && node.isJsonObject() && node.getAsJsonObject().has(key);
    }

    public Object getValue() {
        return getValue(Object.class);
    }

    /**
     * Gson fills fields directly; Firebase calls setters.
     */
    public <T> T getValue(Class<T> valueType) {
        return exists() ? FirebaseDatabase.GSON.fromJson(node, valueType) : null;
    }
}
