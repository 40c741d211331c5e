// Stand-in for Firebase's phone sign-in service (a sign-in service: not rebuilt). The code is
// "sent" by logging it under the tag FirebaseAuth; the uid is the same for one phone number.
package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;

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
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * The app is ignored, so every app shares one instance, whereas Firebase keeps one instance
     * per app.
     */
    public static FirebaseAuth getInstance(com.google.firebase.FirebaseApp app) {
        return INSTANCE;
    }

    /** The signed-in user, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent = pending.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.code)) {
            return Task.completed(null, null, new FirebaseAuthInvalidCredentialsException("The verification code is invalid."));
        }
        pending.remove(credential.verificationId);
        String uid = UUID.nameUUIDFromBytes(sent[0].getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 28);
        currentUser = new FirebaseUser(uid, sent[0]);
        FirebaseUser user = currentUser;
        return Task.completed(null, () -> user, null);
    }

    /** Starts phone verification: sends a code for the number and reports to the callbacks. */
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks, Activity activity, Executor executor, boolean forceResend) {
        // Timeout, unit, activity and forceResend are ignored, and onVerificationCompleted is
        // never called, unlike Firebase, which can verify a number instantly or by reading the SMS
        // itself.
        if (!phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            executor.execute(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (this) {
            pending.put(verificationId, new String[]{phoneNumber, code});
        }
        Log.i("FirebaseAuth", "SMS to " + phoneNumber + ": your verification code is " + code);
        executor.execute(() -> callbacks.onCodeSent(verificationId, new PhoneAuthProvider.ForceResendingToken()));
    }
}
