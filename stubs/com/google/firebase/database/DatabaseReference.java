// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served by
// Maven Central): a location in the in-memory database of FirebaseDatabase. Paths are split on
// '/', empty segments skipped. Writes complete at once; their Task is already successful.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DatabaseReference {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random random = new SecureRandom();
    private static long lastPushTime = 0;
    private static final int[] lastRandomChars = new int[12];

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(new ArrayList<>(path));
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Firebase rejects path segments containing '.', '#', '$', '[' or ']'; this stub accepts
        // any text.
        childPath.addAll(FirebaseDatabase.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** A child under a new, unique, time-ordered key; nothing is written. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    /** The last segment of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the value here; null deletes it. */
    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        writes.put(path, value);
        database.write(writes);
        return Tasks.forResult(null);
    }

    /** Writes each value at its path below this location (null deletes), as one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            writes.put(child(entry.getKey()).path, entry.getValue());
        }
        database.write(writes);
        return Tasks.forResult(null);
    }

    /** Called now with the current value and again after every change here or below. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        // Firebase delivers the first snapshot later, on the main thread; here onDataChange runs
        // before this method returns.
        database.addValueListener(path, listener);
        return listener;
    }

    /** Called now with onChildAdded for each existing child, then for each child change. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        // Likewise, the onChildAdded calls for existing children run before this method returns.
        database.addChildListener(path, listener);
        return listener;
    }

    /** Stops calling a listener that was added at this location. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    /** Stops calling a listener that was added at this location. */
    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(path, listener);
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;

        char[] timeChars = new char[8];
        for (int i = 7; i >= 0; i--) {
            timeChars[i] = PUSH_CHARS.charAt((int) (now % 64));
            now = now / 64;
        }
        StringBuilder key = new StringBuilder(new String(timeChars));
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandomChars[i] = random.nextInt(64);
            }
        } else {
            // Same millisecond: increment the random part so keys stay unique and ordered.
            int i = 11;
            while (i > 0 && lastRandomChars[i] == 63) {
                lastRandomChars[i] = 0;
                i--;
            }
            lastRandomChars[i]++;
        }
        for (int i = 0; i < 12; i++) {
            key.append(PUSH_CHARS.charAt(lastRandomChars[i]));
        }
        return key.toString();
    }
}
