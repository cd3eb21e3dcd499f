/*
 * Builds the garsavex launch intent through the wrapper factory and feeds flow results back to the
 * wrapper. The first test checks that the intent carries the session URL, the BetRivers colour and
 * logo, and the locale tag, and that a DONE result from the flow is reported as finished. The
 * second test checks that a CANCELED result is reported but does not count as finished, and that a
 * missing result reports nothing.
 */
package com.dalneria.verification

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import com.dalneria.casino.R
import com.dalneria.core.model.AppBrand
import com.garsavex.sdk.GarsavexFlowActivity
import com.garsavex.sdk.GarsavexResult
import com.garsavex.sdk.GarsavexSdk
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A VERIFICATION_NATIVE_INIT session: the garsavex flow started in the brand's colours, its result read. */
@RunWith(RobolectricTestRunner::class)
class VerificationWrapperTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The factory chain is built directly, not through the app's component, and the branding's
     * provider returns the Robolectric application.
     */
    private val factory: VerificationWrapper.VerificationWrapperFactory =
        VerificationWrapper_VerificationWrapperFactory_Impl(VerificationWrapper_Factory(GarsavexBranding_Factory { app }))

    /**
     * The default session URL is non-blank, so the flow activity ends DONE; Locale("en", "US") is
     * expected back as the tag "en-US".
     */
    private fun wrapper(sessionUrl: String = "https://verify.example/v/s-1") = factory.create(
        sessionUrl, "s-1", "HIGH", Locale("en", "US"), AppBrand.BetRivers.color, AppBrand.BetRivers.icon, mapOf("flow" to "kyc"))

    /**
     * Gathers each status the wrapper passes to its first callback and notes whether the finish
     * callback ran, so a test can compare both at once as one pair.
     */
    private fun handle(wrapper: VerificationWrapper, data: Intent?): Pair<List<String>, Boolean> {
        val statuses = mutableListOf<String>()
        var finished = false
        wrapper.handleResult(data, { statuses += it }) { finished = true }
        return statuses to finished
    }

    @Test
    fun verificationStartsTheBrandedFlowAndReportsItsFinish() {
        val wrapper = wrapper()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = wrapper.getVerificationIntent(activity)

        assertEquals(GarsavexFlowActivity::class.java.name, intent.component?.className)
        assertEquals("https://verify.example/v/s-1", intent.getStringExtra(GarsavexSdk.EXTRA_SESSION_URL))
        // The theme colour is checked as the resolved colour int, while the logo is checked as the
        // drawable resource id itself.
        assertEquals(ContextCompat.getColor(app, R.color.garsavexBetriversTheme), intent.getIntExtra(GarsavexSdk.EXTRA_THEME_COLOR, 0))
        assertEquals(R.drawable.ic_garsavex_betrivers, intent.getIntExtra(GarsavexSdk.EXTRA_LOGO, 0))
        assertEquals("en-US", intent.getStringExtra(GarsavexSdk.EXTRA_LOCALE))

        // The flow activity sets its result and finishes during setup, so its result intent can be
        // handed back to the wrapper as the activity result.
        val flow = Robolectric.buildActivity(GarsavexFlowActivity::class.java, intent).setup().get()
        assertEquals(listOf("DONE") to true, handle(wrapper, shadowOf(flow).resultIntent))
    }

    @Test
    fun onlyAFinishedFlowCountsAsFinished() {
        val wrapper = wrapper()
        // This intent carries only a status extra, yet the wrapper still reports CANCELED.
        val canceled = Intent().putExtra(GarsavexResult.EXTRA_STATUS, "CANCELED")
        assertEquals(listOf("CANCELED") to false, handle(wrapper, canceled))
        // No flow result at all (the flow was killed, or the back stack returned nothing): nothing is reported.
        val (statuses, finished) = handle(wrapper, null)
        assertTrue(statuses.isEmpty())
        assertFalse(finished)
    }
}
