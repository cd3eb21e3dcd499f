/*
 * child() joins segments with slashes; get() fetches the joined path on a shared daemon pool,
 * keying the snapshot by its last segment.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN for Firebase's DatabaseReference (firebase-database is not served). get() reads the
 * path's JSON once through the Realtime Database REST form, GET {databaseUrl}/{path}.json, on a
 * background thread; the Task fails when the server cannot be reached or answers other than 200.
 */
public class DatabaseReference {
    private static final int TIMEOUT_MS = 10_000;
    private static final ExecutorService READS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "firebase-database-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final Moshi MOSHI = new Moshi.Builder().build();

    private final String databaseUrl;
    private final String path;

    DatabaseReference(String databaseUrl, String path) {
        this.databaseUrl = databaseUrl;
        this.path = path;
    }

    /**
     * Unlike Firebase, whose child() throws a DatabaseException for '.', '#', '$', '[' or ']',
     * this stub checks no characters.
     */
    public DatabaseReference child(String pathString) {
        return new DatabaseReference(databaseUrl, path + "/" + pathString);
    }

    public Task<DataSnapshot> get() {
        return Tasks.call(READS, () -> new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), read()));
    }

    private Object read() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(databaseUrl + "/" + path + ".json").openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Firebase Database read of " + path + ": HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return MOSHI.adapter(Object.class).fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } finally {
            connection.disconnect();
        }
    }
}
