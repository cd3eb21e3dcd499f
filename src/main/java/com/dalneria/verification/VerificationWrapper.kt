package com.dalneria.verification

import android.app.Activity
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.garsavex.sdk.GarsavexResult
import com.garsavex.sdk.GarsavexSdk
import java.util.Locale

/**
 * One identity verification session the portal asked for (VERIFICATION_NATIVE_INIT): starts the
 * garsavex flow for the session URL in the brand's colour and logo, and reads the flow's result.
 * Session id, priority and portal configuration are kept to be handed back to the portal.
 */
class VerificationWrapper(
    private val garsavexBranding: GarsavexBranding,
    val sessionUrl: String,
    val sessionId: String,
    val priority: String,
    private val locale: Locale,
    @ColorRes private val brandColor: Int,
    @DrawableRes private val brandIcon: Int,
    val portalConfiguration: Any
) {
    fun getVerificationIntent(activity: Activity): Intent =
        GarsavexSdk.createLaunchIntent(activity, sessionUrl, garsavexBranding.create(brandColor, brandIcon), locale)

    /**
     * A result intent without a flow result is ignored. Otherwise the flow's status goes to
     * onStatus, and a finished flow (DONE) then calls onFinished.
     */
    fun handleResult(data: Intent?, onStatus: (String) -> Unit = {}, onFinished: () -> Unit) {
        val result = GarsavexResult.fromResultIntent(data) ?: return
        onStatus(result.status.name)
        if (result.status == GarsavexResult.Status.DONE) {
            onFinished()
        }
    }

    interface VerificationWrapperFactory {
        fun create(
            sessionUrl: String,
            sessionId: String,
            priority: String,
            locale: Locale,
            @ColorRes brandColor: Int,
            @DrawableRes brandIcon: Int,
            portalConfiguration: Any
        ): VerificationWrapper
    }
}
