// Stand-in: the app's short name for FirebaseDatabase, thin over com.google.firebase.database.
package c.c.c.r;

import com.google.firebase.database.FirebaseDatabase;

public class i_2 {
    private static final i_2 INSTANCE = new i_2();

    public static i_2 b() {
        return INSTANCE;
    }

    public g_2 a(String path) {
        return new g_2(FirebaseDatabase.getInstance().getReference(path));
    }
}
