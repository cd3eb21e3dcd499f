package com.dalneria.intent

import android.content.Intent
import com.dalneria.buildconfig.BuildConfigProvider

/**
 * Returns the script string carried by an evaluate-script intent, but only when the build provider
 * reports debugging enabled.
 */
class IntentHandlerImpl(
    private val buildConfigProvider: BuildConfigProvider
) : IntentHandler {
    override fun handleScriptIntent(intent: Intent?): String? {
        // A null intent or any other action yields null.
        return when (intent?.action) {
            IntentHandler.INTENT_ACTION_EVALUATE_SCRIPT -> {
                if (buildConfigProvider.isDebuggingEnabled()) {
                    intent?.getStringExtra(IntentHandler.INTENT_ACTION_EVALUATE_SCRIPT_KEY)
                } else {
                    // Outside debugging, an evaluate-script intent raises IllegalAccessException
                    // instead of returning null.
                    throw IllegalAccessException("Not in production")
                }
            }
            else -> { null }
        }
    }
}
