package com.dalneria.casino

import com.dalneria.configuration.FirebaseConfiguration

/**
 * The Firebase project the app reads its configs from. The Realtime Database is the stand-in
 * server on this machine: the system property [DATABASE_URL_PROPERTY], else [DEFAULT_DATABASE_URL].
 */
class FirebaseConfigurationImpl : FirebaseConfiguration() {
    override fun getApiKey(): String = "local-api-key"
    override fun getProjectId(): String = "dalneria-casino"
    override fun getApplicationId(): String = "1:000000000000:android:0000000000000000"
    override fun getDatabaseUrl(): String = System.getProperty(DATABASE_URL_PROPERTY) ?: DEFAULT_DATABASE_URL

    companion object {
        const val DATABASE_URL_PROPERTY = "firebase.database.url"
        const val DEFAULT_DATABASE_URL = "http://127.0.0.1:8765/db"
    }
}
