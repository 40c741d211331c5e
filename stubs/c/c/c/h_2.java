// Stand-in: the app's short name for FirebaseApp (f() is the default app).
package c.c.c;

public class h_2 {
    public static com.google.firebase.FirebaseApp f() {
        return com.google.firebase.FirebaseApp.getInstance();
    }
}
