// Stand-in for the garsavex verification SDK (not served): the entry points the app calls. The launch intent
// opens GarsavexFlowActivity for a session; the flow's result intent is read back with GarsavexResult.
package com.garsavex.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.util.Locale

object GarsavexSdk {
    const val EXTRA_SESSION_URL = "com.garsavex.sdk.SESSION_URL"
    const val EXTRA_THEME_COLOR = "com.garsavex.sdk.THEME_COLOR"
    const val EXTRA_LOGO = "com.garsavex.sdk.LOGO"
    const val EXTRA_LOCALE = "com.garsavex.sdk.LOCALE"

    fun createLaunchIntent(context: Context, sessionUrl: String, branding: Branding, locale: Locale): Intent =
        Intent(context, GarsavexFlowActivity::class.java)
            .putExtra(EXTRA_SESSION_URL, sessionUrl)
            .putExtra(EXTRA_THEME_COLOR, branding.themeColor)
            .putExtra(EXTRA_LOGO, branding.logo)
            .putExtra(EXTRA_LOCALE, locale.toLanguageTag())
}

/** The outcome of a verification flow, as the flow's result intent carries it. */
class GarsavexResult(val status: Status, val sessionUrl: String?) {
    enum class Status { DONE, CANCELED, ERROR }

    companion object {
        const val EXTRA_STATUS = "com.garsavex.sdk.STATUS"

        /** Null when the intent carries no flow result (e.g. the flow was killed). */
        fun fromResultIntent(data: Intent?): GarsavexResult? {
            val status = data?.getStringExtra(EXTRA_STATUS) ?: return null
            return GarsavexResult(Status.valueOf(status), data.getStringExtra(GarsavexSdk.EXTRA_SESSION_URL))
        }
    }
}

/** No camera and no server: the flow ends at once, DONE for a session URL, ERROR without one. */
class GarsavexFlowActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sessionUrl = intent.getStringExtra(GarsavexSdk.EXTRA_SESSION_URL)
        val status = if (sessionUrl.isNullOrBlank()) GarsavexResult.Status.ERROR else GarsavexResult.Status.DONE
        setResult(RESULT_OK, Intent().putExtra(GarsavexResult.EXTRA_STATUS, status.name)
            .putExtra(GarsavexSdk.EXTRA_SESSION_URL, sessionUrl))
        finish()
    }
}
