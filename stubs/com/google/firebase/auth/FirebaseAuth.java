// Stand-in for Firebase's phone sign-in service (a sign-in service: not rebuilt). The code is
// "sent" by logging it under the tag FirebaseAuth; the uid is the same for one phone number.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import c.c.a.b.k.g_2;
import c.c.c.p.FirebaseUser;
import c.c.c.p.a0.b0;
import c.c.c.p.c_2;
import c.c.c.p.u;
import c.c.c.p.v;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String[]> pending = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private b0 currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(com.google.firebase.FirebaseApp app) {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public synchronized FirebaseUser a() {
        return currentUser;
    }

    /** Signs in with a phone credential. */
    public synchronized g_2<c_2> a(u credential) {
        String[] sent = pending.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.code)) {
            return g_2.completed(null, null, new c.c.c.p.i_2("The verification code is invalid."));
        }
        pending.remove(credential.verificationId);
        String uid = UUID.nameUUIDFromBytes(sent[0].getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 28);
        currentUser = new b0(uid, sent[0]);
        return g_2.completed(null, new c.c.c.p.a0.v(currentUser), null);
    }

    /** Starts phone verification: sends a code for the number and reports to the callbacks. */
    public void a(String phoneNumber, long timeout, TimeUnit unit, v.b_2 callbacks, Activity activity, Executor executor, boolean forceResend) {
        if (!phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            executor.execute(() -> callbacks.a(new c.c.c.p.i_2("The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (this) {
            pending.put(verificationId, new String[]{phoneNumber, code});
        }
        Log.i("FirebaseAuth", "SMS to " + phoneNumber + ": your verification code is " + code);
        executor.execute(() -> callbacks.a(verificationId, new v.a_2()));
    }
}
