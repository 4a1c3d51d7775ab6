// Stand-in for the push service's client library (Firebase): gives this device's push token, a
// random one made at the first call and kept in the app's preferences, so one per install.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance = null;

    private final String token;

    private FirebaseInstanceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("firebase-instance-id", Context.MODE_PRIVATE);
        if (!preferences.contains("token")) {
            preferences.edit().putString("token", UUID.randomUUID().toString()).commit();
        }
        token = preferences.getString("token", null);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId(ActivityThread.currentApplication());
        }
        return instance;
    }

    public String getToken() {
        return token;
    }
}
