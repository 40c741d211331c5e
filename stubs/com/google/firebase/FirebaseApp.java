// Stand-in for FirebaseApp: the default app, which the other Firebase stand-ins don't need.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        // Creates it, where Firebase throws.
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }
}
