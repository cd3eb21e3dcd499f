/*
 * Binds ConnectionStateTracker to SingleCallbackConnectionStateTracker; the binding is unscoped,
 * so sharing an instance depends on the implementation's own scope.
 */
package com.dalneria.di

import com.dalneria.network.listeners.ConnectionStateTracker
import com.dalneria.network.state.SingleCallbackConnectionStateTracker
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkConnectivityModule {

    @Binds
    abstract fun bindConnectionStateTracker(
        impl: SingleCallbackConnectionStateTracker,
    ): ConnectionStateTracker
}
