package com.dalneria.intent

import android.content.Intent

/**
 * Pulls a script from an intent; the constants name its action and extra key.
 */
interface IntentHandler {
    fun handleScriptIntent(intent: Intent?): String?
    companion object {
        const val INTENT_ACTION_EVALUATE_SCRIPT = "Action.EvaluateScript"
        const val INTENT_ACTION_EVALUATE_SCRIPT_KEY = "KeyScript"
    }
}
