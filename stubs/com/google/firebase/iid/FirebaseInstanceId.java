package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's instance ID, which the game supplies at run time. Firebase's server
 * issues one token per app instance; none is reachable here, so the instance makes its own once.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    /**
     * Never null, unlike Firebase's getToken before its token arrives.
     */
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
