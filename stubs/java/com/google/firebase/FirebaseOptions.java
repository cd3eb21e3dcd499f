package com.google.firebase;

/**
 * STAND-IN for Firebase's FirebaseOptions (firebase-common is not served): the values the app sets
 * through its Builder. Only the members the project calls.
 */
public final class FirebaseOptions {
    private final String databaseUrl;

    private FirebaseOptions(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    /** Where the Realtime Database stand-in reads from. */
    public String getDatabaseUrl() {
        return databaseUrl;
    }

    public static final class Builder {
        private String databaseUrl;

        public Builder setProjectId(String projectId) {
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setApiKey(String apiKey) {
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        public FirebaseOptions build() {
            return new FirebaseOptions(databaseUrl);
        }
    }
}
