/*
 * Creates a separately named Firebase app from values read through FirebaseConfiguration and
 * exposes its Realtime Database. The options are built first and passed to the app factory, and
 * the app is handed to the database provider, which is the only singleton of the three.
 */
package com.dalneria.di

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.FirebaseDatabase
import com.dalneria.configuration.FirebaseConfiguration
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
object FirebaseModule {

    /**
     * Name of the secondary FirebaseApp; initializeApp throws IllegalStateException if an app with
     * this name is already initialised in the process.
     */
    private const val FIREBASE_APP_NAME = "remote-config"

    /**
     * Factory for generating [FirebaseOptions] to initialise Firebase.
     */
    @Provides
    fun provideFirebaseOptions(
        firebaseConfiguration: FirebaseConfiguration
    ): FirebaseOptions {
        return FirebaseOptions.Builder()
            .setProjectId(firebaseConfiguration.getProjectId())
            .setApplicationId(firebaseConfiguration.getApplicationId())
            .setApiKey(firebaseConfiguration.getApiKey())
            .setDatabaseUrl(firebaseConfiguration.getDatabaseUrl())
            .build()
    }

    /**
     * Factory for generating a [FirebaseApp] dependency.
     */
    @Provides
    fun provideFirebaseApp(
        @ApplicationContext context: Context,
        firebaseOptions: FirebaseOptions
    ): FirebaseApp {
        return FirebaseApp.initializeApp(context, firebaseOptions, FIREBASE_APP_NAME)
    }

    /**
     * Factory for generating a [FirebaseDatabase] dependency.
     */
    @Provides
    @Singleton
    fun provideFirebaseDatabase(firebaseApp: FirebaseApp): FirebaseDatabase {
        // Returns the database that belongs to the named app, not to the default Firebase app.
        return FirebaseDatabase.getInstance(firebaseApp)
    }
}
