/*
 * Binds IntentHandler to IntentHandlerImpl as a singleton, so all injection points in the
 * application component share one handler.
 */
package com.dalneria.di

import com.dalneria.intent.IntentHandler
import com.dalneria.intent.IntentHandlerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class IntentHandlerModule {

    @Binds
    @Singleton
    abstract fun bindIntentHandler(
        intentHandler: IntentHandlerImpl
    ): IntentHandler
}
