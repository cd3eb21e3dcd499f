package com.google.firebase.database;

import com.squareup.moshi.Moshi;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN for Firebase's DataSnapshot (firebase-database is not served): the value read at a path,
 * held as parsed JSON (maps, lists, numbers, strings, booleans; null where nothing is stored).
 * getValue(GenericTypeIndicator) maps it to the named type through the type's Moshi adapter.
 */
public class DataSnapshot {
    private static final Moshi MOSHI = new Moshi.Builder().build();
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }

    /** Null when nothing is stored at the path, as in Firebase. */
    public <T> T getValue(GenericTypeIndicator<T> indicator) {
        if (value == null) return null;
        return MOSHI.<T>adapter(indicator.type()).fromJsonValue(value);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(String.valueOf(e.getKey()), e.getValue()));
            }
        }
        return children;
    }
}
