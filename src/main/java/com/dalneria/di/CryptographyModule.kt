/*
 * Binds CryptographyManager to CryptographyManagerImpl as a singleton, so every injection point in
 * the application component shares one instance.
 */
package com.dalneria.di

import com.dalneria.security.cryptography.CryptographyManager
import com.dalneria.security.cryptography.CryptographyManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class CryptographyModule {

    @Binds
    @Singleton
    abstract fun bindCryptographyManager(
        cryptographyManagerImpl: CryptographyManagerImpl,
    ): CryptographyManager
}
