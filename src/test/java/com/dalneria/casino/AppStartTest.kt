/*
 * Drives the app under Robolectric from process start. Each test first calls StandIn.use() and
 * binds GeoComplyService. The tests then check what process start set up, where the splash routes
 * with or without a stored cage, and how MainActivity loads the portal, handles view and script
 * intents and confirms before exit. Waiting is done by idling the main looper in 500 ms steps,
 * with short real sleeps, up to a fixed number of tries.
 */
package com.dalneria.casino

import com.dalneria.testing.bindGeoComplyService
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.work.WorkManager
import com.datadog.android.Datadog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.dalneria.portallogs.worker.LogsWorker
import com.dalneria.selectcage.presentation.SelectCageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import com.dalneria.testing.StandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app from its start: process start, splash routing and the main screen's host. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandIn.use()
        bindGeoComplyService()
    }

    @Test
    fun processStartConfiguresMonitoringAndSchedulesLogUpload() {
        assertTrue(Datadog.isInitialized())
        // The log upload is looked up as unique work named after LogsWorker's class, and exactly
        // one entry is expected.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(LogsWorker::class.java.name).get()
        assertEquals(1, work.size)
    }

    @Test
    fun firstRunOpensCageSelection() {
        // With no stored cage, the splash opens cage selection.
        assertEquals(SelectCageActivity::class.java.name, routeFromSplash())
    }

    @Test
    fun storedCageOpensTheMainScreenWithThePortal() {
        storeCage("NJ_SH")
        assertEquals(MainActivity::class.java.name, routeFromSplash())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val url = awaitUrl(main.findViewById<WebView>(R.id.main_webview)!!)
        // The URL doubles as the assertion message, so a failure shows what was loaded.
        assertTrue(url, url.startsWith("${StandIn.base}/site/"))
    }

    @Test
    fun linkAndScriptIntentsReachThePortal() {
        storeCage("NJ_SH")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val webView = controller.get().findViewById<WebView>(R.id.main_webview)!!
        awaitUrl(webView)
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${StandIn.base}/site/promo")))
        idle()
        assertEquals("${StandIn.base}/site/promo", shadowOf(webView).lastLoadedUrl)
        webView.loadUrl("${StandIn.base}/site/slots") // the player moves on; coming back keeps that page
        // Pausing and resuming must not load the intent's promo URL again over the page the player
        // moved to.
        controller.pause().resume()
        idle()
        assertEquals("${StandIn.base}/site/slots", shadowOf(webView).lastLoadedUrl)
        controller.newIntent(Intent("Action.EvaluateScript").putExtra("KeyScript", "window.ping()"))
        idle()
        // The KeyScript extra is evaluated wrapped in try/catch, so "window.ping()" becomes the
        // exact string asserted here.
        assertEquals("try{window.ping()} catch (err) {}", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun backTwiceLeavesTheApp() {
        storeCage("NJ_SH")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        awaitUrl(main.findViewById<WebView>(R.id.main_webview)!!)
        main.closeConfirmation()
        // The first call only shows a toast; the second records an exit_app event.
        assertTrue(ShadowToast.showedToast(ShadowToast.getTextOfLatestToast()))
        main.closeConfirmation()
        assertTrue(Firebase.analytics.events.any { it.first == "exit_app" })
    }

    private fun storeCage(cage: String) =
        app.getSharedPreferences("app_preferences", 0).edit().putString("pref_key_cage", cage).commit()

    /** Runs the splash until it starts the next screen; returns that screen's class name. */
    private fun routeFromSplash(): String {
        val splash = Robolectric.buildActivity(RouteActivity::class.java).setup().get()
        // A frame of the splash animation, as the device's display would draw it.
        splash.binding.lottieImg.frame = 1
        // 100 tries of 500 ms looper time each allow about 50 s of simulated time before failing.
        repeat(100) {
            idle()
            shadowOf(splash).nextStartedActivity?.let { return it.component!!.className }
            Thread.sleep(20)
        }
        error("the splash started nothing")
    }

    private fun awaitUrl(webView: WebView): String {
        // 300 tries allow about 150 s of looper time for the portal's first load.
        repeat(300) {
            idle()
            shadowOf(webView).lastLoadedUrl?.let { return it }
            Thread.sleep(20)
        }
        error("the portal was not loaded")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
