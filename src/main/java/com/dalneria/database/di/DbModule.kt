/*
 * Hilt bindings for the Room database: one AppDatabase for the app, opened by name through Room,
 * with the three DAOs taken from it on each injection, so every DAO instance shares that single
 * database.
 */
package com.dalneria.database.di

import android.content.Context
import androidx.room.Room
import com.dalneria.database.AppDatabase
import com.dalneria.database.dao.GeoComplyTechnicalErrorDao
import com.dalneria.database.dao.PortalLogsDao
import com.dalneria.database.dao.StringResourceDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DbModule {
    /**
     * This is the database file name; changing it opens a new, empty database and leaves the old
     * file behind.
     */
    const val DATABASE_NAME = "app_database"

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME).build()

    @Provides
    fun provideGeoComplyTechnicalErrorDao(database: AppDatabase): GeoComplyTechnicalErrorDao =
        database.geoComplyTechnicalErrorDao()

    @Provides
    fun providePortalLogsDao(database: AppDatabase): PortalLogsDao = database.getPortalLogsDao()

    @Provides
    fun provideStringResourceDao(database: AppDatabase): StringResourceDao = database.getStringResourceDao()
}
