/*
 * Supplies one app-wide AppBrand under the Brand qualifier; valueOf looks the constant up by its
 * exact name and throws IllegalArgumentException if no constant has that name.
 */
package com.dalneria.di

import com.dalneria.core.model.AppBrand
import com.dalneria.di.qualifiers.Brand
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Brand
    @Provides
    @Singleton
    fun provideAppBrand(): AppBrand {
        return AppBrand.valueOf("BetRivers")
    }
}
