package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

/**
 * STAND-IN for Firebase's FirebaseDatabase (firebase-database is not served): references into the
 * database at the app's FirebaseOptions database URL.
 */
public class FirebaseDatabase {
    private final String databaseUrl;

    private FirebaseDatabase(String databaseUrl) {
        this.databaseUrl = databaseUrl.endsWith("/") ? databaseUrl.substring(0, databaseUrl.length() - 1) : databaseUrl;
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return new FirebaseDatabase(app.getOptions().getDatabaseUrl());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(databaseUrl, path);
    }
}
