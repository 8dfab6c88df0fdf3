// Stand-in for Firebase Messaging's FirebaseMessaging: the one instance and its auto-init flag.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private boolean autoInitEnabled;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enabled) {
        // Only stored here; Firebase also persists the flag and may fetch a token.
        autoInitEnabled = enabled;
    }
}
