// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served by
// Maven Central): an in-memory realtime database for this process. It holds one tree of values
// (String, Boolean, Long, Double and child nodes; lists are stored as index-keyed nodes, and a
// null value or an empty node means nothing is stored). Every write is one change; afterwards
// each value listener whose location changed gets a new snapshot and each child listener gets its
// child added/changed/removed events. Events are delivered in order on the writing thread; a
// listener that writes while events are being delivered has its own events delivered after the
// current ones. Only the members this program calls are public.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private boolean used = false;
    private Object root = null;
    private final List<Registration> registrations = new ArrayList<>();
    private final Deque<Runnable> pendingEvents = new ArrayDeque<>();
    private boolean dispatching = false;

    private FirebaseDatabase() {
    }

    /** The database of the default app; the default app then exists (FirebaseApp.getApps). */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** Accepted only before the first reference is taken, like the real database. */
    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        // The flag is otherwise ignored: nothing is kept on disk, unlike Firebase with persistence
        // enabled.
        if (used) {
            throw new IllegalStateException("Calls to setPersistenceEnabled() must be made before any "
                    + "other usage of FirebaseDatabase instance.");
        }
    }

    /** The root location. */
    public synchronized DatabaseReference getReference() {
        used = true;
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    // ---------------- in-memory tree (package-private) ----------------

    private static final class Registration {
        final List<String> path;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;

        Registration(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    /** Splits a path on '/', skipping empty segments ("/a//b/" is a, b). */
    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    /** The stored node below node at path, or null. */
    static Object nodeAt(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof TreeMap)) {
                return null;
            }
            node = ((TreeMap<?, ?>) node).get(segment);
        }
        return node;
    }

    /** A private copy of a stored node (leaves are immutable). */
    static Object copy(Object node) {
        if (node instanceof TreeMap) {
            TreeMap<String, Object> copied = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((TreeMap<?, ?>) node).entrySet()) {
                copied.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return copied;
        }
        return node;
    }

    /** Converts a written value to its stored form; null for nothing. */
    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean
                || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        TreeMap<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toStored(entry.getValue());
                if (child != null) {
                    node.put((String) entry.getKey(), child);
                }
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                Object child = toStored(list.get(i));
                if (child != null) {
                    node.put(String.valueOf(i), child);
                }
            }
        } else {
            // Firebase also stores objects through their public getters or fields; this stub
            // throws for any such object.
            throw new IllegalArgumentException("The in-memory database stores strings, booleans, "
                    + "numbers, maps and lists, not " + value.getClass().getName());
        }
        return node.isEmpty() ? null : node;
    }

    private static Object setAt(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        if (value == null && !(node instanceof TreeMap)) {
            return node;
        }
        @SuppressWarnings("unchecked")
        TreeMap<String, Object> map = node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<>();
        String key = path.get(index);
        Object child = setAt(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    synchronized Object read(List<String> path) {
        return copy(nodeAt(root, path));
    }

    /** Applies all writes (path → value) as one change, then delivers the events. */
    synchronized void write(Map<List<String>, Object> writes) {
        used = true;
        Object oldRoot = copy(root);
        for (Map.Entry<List<String>, Object> entry : writes.entrySet()) {
            root = setAt(root, entry.getKey(), 0, toStored(entry.getValue()));
        }
        // Events are queued by registration order, so a value listener added before a child
        // listener is called first; Firebase raises value events after child events.
        for (Registration registration : new ArrayList<>(registrations)) {
            queueEvents(registration, nodeAt(oldRoot, registration.path), nodeAt(root, registration.path));
        }
        deliverEvents();
    }

    synchronized void addValueListener(List<String> path, ValueEventListener listener) {
        Registration registration = new Registration(path, listener, null);
        registrations.add(registration);
        final DataSnapshot snapshot = new DataSnapshot(new DatabaseReference(this, path), read(path));
        pendingEvents.add(() -> listener.onDataChange(snapshot));
        deliverEvents();
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        Registration registration = new Registration(path, null, listener);
        registrations.add(registration);
        queueEvents(registration, null, nodeAt(root, path));
        deliverEvents();
    }

    synchronized void removeListener(List<String> path, Object listener) {
        registrations.removeIf(registration -> registration.path.equals(path)
                && (registration.valueListener == listener || registration.childListener == listener));
    }

    private void queueEvents(Registration registration, Object before, Object after) {
        if (Objects.equals(before, after)) {
            return;
        }
        DatabaseReference ref = new DatabaseReference(this, registration.path);
        if (registration.valueListener != null) {
            final DataSnapshot snapshot = new DataSnapshot(ref, copy(after));
            final ValueEventListener listener = registration.valueListener;
            pendingEvents.add(() -> listener.onDataChange(snapshot));
            return;
        }
        final ChildEventListener listener = registration.childListener;
        TreeMap<?, ?> oldChildren = before instanceof TreeMap ? (TreeMap<?, ?>) before : new TreeMap<>();
        TreeMap<?, ?> newChildren = after instanceof TreeMap ? (TreeMap<?, ?>) after : new TreeMap<>();
        for (Map.Entry<?, ?> entry : oldChildren.entrySet()) {
            if (!newChildren.containsKey(entry.getKey())) {
                final DataSnapshot snapshot = new DataSnapshot(ref.child((String) entry.getKey()), copy(entry.getValue()));
                pendingEvents.add(() -> listener.onChildRemoved(snapshot));
            }
        }
        String previousKey = null;
        // TreeMap orders keys as strings ("10" before "2"), so previousChildName follows string
        // order; Firebase puts integer keys first, in numeric order.
        for (Map.Entry<?, ?> entry : newChildren.entrySet()) {
            String key = (String) entry.getKey();
            Object oldChild = oldChildren.get(key);
            if (!Objects.equals(oldChild, entry.getValue())) {
                final DataSnapshot snapshot = new DataSnapshot(ref.child(key), copy(entry.getValue()));
                final String previous = previousKey;
                if (oldChild == null) {
                    pendingEvents.add(() -> listener.onChildAdded(snapshot, previous));
                } else {
                    pendingEvents.add(() -> listener.onChildChanged(snapshot, previous));
                }
            }
            previousKey = key;
        }
    }

    private void deliverEvents() {
        if (dispatching) {
            return;
        }
        dispatching = true;
        try {
            Runnable event;
            while ((event = pendingEvents.poll()) != null) {
                event.run();
            }
        } finally {
            dispatching = false;
        }
    }
}
