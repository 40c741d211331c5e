// Stand-in for Firebase Realtime Database (not served): one in-memory JSON tree for the whole
// process.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Map<String, Object> root = new TreeMap<>();
    private final List<Object[]> listeners = new ArrayList<>();
    private long lastPushTime;
    private int pushCounter;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    /** Replaces the whole tree with a JSON document: what the server holds when the app starts. */
    public static void loadJson(String json) {
        try {
            Object tree = fromJson(new JSONObject(json));
            synchronized (INSTANCE) {
                INSTANCE.root.clear();
                INSTANCE.listeners.clear();
                INSTANCE.root.putAll((Map<String, Object>) tree);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) out.append(out.length() == 0 ? "" : "/").append(part);
        }
        return out.toString();
    }

    static String child(String path, String child) {
        return normalize(path + "/" + child);
    }

    synchronized Object read(String path) {
        Object node = root;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                if (!(node instanceof Map)) return null;
                node = ((Map<?, ?>) node).get(part);
            }
        }
        return copy(node);
    }

    void write(String path, Object value) {
        synchronized (this) {
            // Keys are not checked here, whereas Firebase rejects keys containing . # $ [ or ].
            put(path, CustomClassMapper.convertToPlainJavaTypes(value));
        }
        changed(path);
    }

    void update(String path, Map<String, Object> children) {
        synchronized (this) {
            for (Map.Entry<String, Object> e : children.entrySet()) {
                put(child(path, e.getKey()), CustomClassMapper.convertToPlainJavaTypes(e.getValue()));
            }
        }
        changed(path);
    }

    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
        lastPushTime = now;
        // A key is a dash, 13 digits of millis and a 4-digit counter within the same millisecond,
        // so the third key at millis 5 is "-00000000000050002", whereas Firebase keys are 20
        // characters ending in random ones.
        return String.format("-%013d%04d", now, pushCounter);
    }

    void addListener(String path, ValueEventListener listener) {
        synchronized (this) {
            listeners.add(new Object[]{path, listener});
        }
        deliver(path, listener);
    }

    void deliver(String path, ValueEventListener listener) {
        mainThread.post(() -> listener.onDataChange(new DataSnapshot(this, path, read(path))));
    }

    private void changed(String path) {
        List<Object[]> toCall = new ArrayList<>();
        synchronized (this) {
            for (Object[] l : listeners) {
                String p = (String) l[0];
                if (p.isEmpty() || path.isEmpty() || path.equals(p) || path.startsWith(p + "/") || p.startsWith(path + "/")) toCall.add(l);
            }
        }
        for (Object[] l : toCall) deliver((String) l[0], (ValueEventListener) l[1]);
    }

    private void put(String path, Object value) {
        String[] parts = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = node.get(parts[i]);
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new TreeMap<String, Object>();
                node.put(parts[i], next);
            }
            node = (Map<String, Object>) next;
        }
        // A parent left empty stays in the tree, so reading it gives an empty map that exists()
        // counts as present, whereas Firebase drops childless nodes.
        if (value == null || (value instanceof Map && ((Map<?, ?>) value).isEmpty())) node.remove(parts[parts.length - 1]);
        else node.put(parts[parts.length - 1], value);
    }

    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new TreeMap<>();
            JSONObject o = (JSONObject) json;
            for (java.util.Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(o.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            Map<String, Object> map = new TreeMap<>();
            JSONArray a = (JSONArray) json;
            // Arrays are kept as maps keyed "0", "1" and so on and are read back as maps, whereas
            // Firebase's getValue() gives a List.
            for (int i = 0; i < a.length(); i++) map.put(String.valueOf(i), fromJson(a.get(i)));
            return map;
        }
        return json == JSONObject.NULL ? null : CustomClassMapper.convertToPlainJavaTypes(json);
    }
}
