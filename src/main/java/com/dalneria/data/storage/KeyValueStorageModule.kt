/*
 * Hilt module in the singleton component providing the app's two KeyValueStorage stores: the
 * unqualified binding is the plain-preferences store and @Named("encrypted") selects the encrypted
 * one, each created once.
 */
package com.dalneria.data.storage

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

/** The app's two key-value stores: plain preferences and encrypted preferences. */
@Module
@InstallIn(SingletonComponent::class)
class KeyValueStorageModule {
    @Provides
    @Singleton
    fun provideSharedPrefs(@ApplicationContext context: Context): KeyValueStorage = SharedPrefsStorage(context)

    /**
     * An injection point without this qualifier gets the plain store, not this one.
     */
    @Provides
    @Singleton
    @Named("encrypted")
    fun provideEncryptedSharedPrefs(@ApplicationContext context: Context): KeyValueStorage = EncryptedPrefsStorage(context)
}
