// Stand-in for Firebase's DatabaseReference: a path in the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import c.c.a.b.k.g_2;

import java.util.Map;

public class DatabaseReference {
    final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(database, FirebaseDatabase.child(path, child));
    }

    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public g_2<Void> setValue(Object value) {
        database.write(path, value);
        return g_2.completed(database.mainThread, null, null);
    }

    public g_2<Void> updateChildren(Map<String, Object> children) {
        database.update(path, children);
        return g_2.completed(database.mainThread, null, null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.deliver(path, listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }
}
