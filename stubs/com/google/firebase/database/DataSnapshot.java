// Stand-in for Firebase's DataSnapshot: the raw value at a path when it was read.
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

public class DataSnapshot {
    final FirebaseDatabase database;
    final String path;
    final Object value;

    DataSnapshot(FirebaseDatabase database, String path, Object value) {
        this.database = database;
        this.path = path;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The raw value: a Map of children, a String, Long, Double or Boolean, or null. */
    public Object getValue() {
        // Arrays stay Maps; Firebase may return Lists.
        return value;
    }

    public <T> T getValue(Class<T> type) {
        return CustomClassMapper.convertToCustomClass(value, type);
    }
}
