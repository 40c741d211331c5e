// Stand-in for the signed-in user: the phone user that the sign-in stand-in creates.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    public FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getDisplayName() {
        return null;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return false;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
