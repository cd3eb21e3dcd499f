package com.google.firebase;

import android.content.Context;

/**
 * STAND-IN for Firebase's FirebaseApp (firebase-common is not served): a named app holding its
 * options. Unlike the real one, a second initializeApp under the same name does not throw (each
 * Robolectric test builds the app's object graph anew in one process).
 */
public class FirebaseApp {
    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        return new FirebaseApp(name, options);
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
