// Stand-in: the app's short name for DataSnapshot; a.k is the snapshot whose getValue() is raw.
package c.c.c.r;

import com.google.firebase.database.DataSnapshot;

public class b_2 {
    public final Node a;

    public b_2(DataSnapshot snapshot) {
        this.a = new Node(snapshot);
    }

    /** Whether a value exists at the path. */
    public boolean a() {
        return a.k.exists();
    }

    public static final class Node {
        public final DataSnapshot k;

        Node(DataSnapshot k) {
            this.k = k;
        }
    }
}
