// Stand-in: MainActivity's name for FirebaseDatabase, thin over i_2.
package c.c.c.r;

public class FirebaseDatabase extends i_2 {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase b() {
        return INSTANCE;
    }

    @Override
    public DatabaseReference a(String path) {
        return new DatabaseReference(super.a(path));
    }
}
