// Stand-in: MainActivity's name for FirebaseApp, thin over com.google.firebase.FirebaseApp.
package c.c.c;

public class FirebaseApp extends com.google.firebase.FirebaseApp {
}
