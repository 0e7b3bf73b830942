// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served by Maven
// Central): an unchanging copy of one location of the in-memory database, taken when an event was
// raised.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.nodeAt(value, FirebaseDatabase.split(path)));
    }

    public boolean hasChild(String path) {
        return FirebaseDatabase.nodeAt(value, FirebaseDatabase.split(path)) != null;
    }

    public long getChildrenCount() {
        return value instanceof TreeMap ? ((TreeMap<?, ?>) value).size() : 0;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        // Children come in TreeMap string order, so key "10" precedes "2"; the library puts
        // integer-like keys first, in numeric order.
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof TreeMap) {
            for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    /** The value as the given type (numbers are converted; a node is a Map); null if none. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        Object plain = toPlain(value);
        if (plain == null || valueType.isInstance(plain)) {
            return (T) plain;
        }
        if (plain instanceof Number) {
            Number number = (Number) plain;
            if (valueType == Integer.class || valueType == int.class) {
                return (T) Integer.valueOf(number.intValue());
            } else if (valueType == Long.class || valueType == long.class) {
                return (T) Long.valueOf(number.longValue());
            } else if (valueType == Double.class || valueType == double.class) {
                return (T) Double.valueOf(number.doubleValue());
            } else if (valueType == Float.class || valueType == float.class) {
                return (T) Float.valueOf(number.floatValue());
            }
        }
        // The library maps a node onto a class's fields and throws DatabaseException on failure;
        // this stub converts only numbers.
        throw new ClassCastException("Failed to convert value of type " + plain.getClass().getName()
                + " to " + valueType.getName());
    }

    private static Object toPlain(Object node) {
        if (node instanceof TreeMap) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), toPlain(entry.getValue()));
            }
            return map;
        }
        return node;
    }
}
