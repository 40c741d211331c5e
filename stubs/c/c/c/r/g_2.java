// Stand-in: the app's short name for DatabaseReference, thin over com.google.firebase.database.
package c.c.c.r;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

public class g_2 {
    final DatabaseReference ref;

    g_2(DatabaseReference ref) {
        this.ref = ref;
    }

    /** The child at a relative path. */
    public g_2 a(String child) {
        return new g_2(ref.child(child));
    }

    /** A new child with a unique, time-ordered key. */
    public g_2 c() {
        return new g_2(ref.push());
    }

    /** Reads the value once. */
    public void a(q listener) {
        ref.addListenerForSingleValueEvent(adapt(listener));
    }

    /** Keeps calling the listener with the value and on every change below this path. */
    public q b(q listener) {
        ref.addValueEventListener(adapt(listener));
        return listener;
    }

    public c.c.a.b.k.g_2<Void> a(Map<String, Object> children) {
        return ref.updateChildren(children);
    }

    public c.c.a.b.k.g_2<Void> a(Object value) {
        return ref.setValue(value);
    }

    private static ValueEventListener adapt(q listener) {
        return new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                listener.a(new b_2(snapshot));
            }

            @Override
            public void onCancelled(DatabaseError error) {
                listener.a(new c_2(error));
            }
        };
    }
}
