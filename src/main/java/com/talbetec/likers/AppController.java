/*
 * Application subclass that installs MultiDex, starts Firebase, keeps a static instance with
 * shared userId and sessionKey fields, and logs a hash of each signing certificate at startup.
 */
package com.talbetec.likers;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.firebase.FirebaseApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppController extends Application {
    /**
     * Null until onCreate runs; other classes, such as the messaging service, read userId through
     * getInstance.
     */
    public static AppController instance;
    public String userId;
    public String sessionKey;
    @Override
    public void attachBaseContext(Context base){
        super.attachBaseContext(base);
        // Done in attachBaseContext so secondary dex files are loaded before onCreate or other app
        // code runs.
        MultiDex.install(this);

    }
    public static synchronized AppController getInstance(){return instance;}
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        instance = this;
        printKeyHash();
    }

    public void printKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.talbetec.likers",
                    PackageManager.GET_SIGNATURES);
            // Each signature is hashed with SHA (SHA-1), Base64-encoded and logged under the
            // KeyHash: tag; a lookup or digest failure is only logged.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("KeyHash:", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.d("KeyHash:", e.toString());
        }
    }
}
