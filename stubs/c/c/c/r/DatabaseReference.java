// Stand-in: MainActivity's name for DatabaseReference, thin over g_2.
package c.c.c.r;

public class DatabaseReference extends g_2 {
    DatabaseReference(g_2 ref) {
        super(ref.ref);
    }

    @Override
    public DatabaseReference a(String child) {
        return new DatabaseReference(super.a(child));
    }

    /** Reads the value once. */
    public void a(ValueEventListener listener) {
        a(new q() {
            @Override
            public void a(b_2 snapshot) {
                listener.onDataChange(new DataSnapshot(snapshot));
            }

            @Override
            public void a(c_2 error) {
                listener.onCancelled(new DatabaseError(error));
            }
        });
    }
}
