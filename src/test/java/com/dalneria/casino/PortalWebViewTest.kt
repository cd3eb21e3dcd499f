/*
 * Checks the portal web view's clients on a MainActivity that is built fresh for each test with
 * the NJ_SH cage and destroyed after it. The page-finish, file-chooser and JS dialog cases call
 * the web view and chrome clients the activity installed, read from the web view's shadow. The
 * countdown and logout cases post JSON to the appHandler bridge and advance the main looper by set
 * times. The nested shadow parses a chooser result, so the page gets the URI the activity result
 * carries.
 */
package com.dalneria.casino

import android.app.AlertDialog
import com.dalneria.testing.bindGeoComplyService
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.TextView
import com.dalneria.dev_settings.DevSettingsActivity
import com.dalneria.testing.StandIn
import com.dalneria.testing.network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.Instant

/** The portal web view's page finish, file chooser and JS dialogs, the toolbar's tournament countdown and the drawer's debug entry. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PortalWebViewTest.WebViewProviderFileChooser::class])
class PortalWebViewTest {
    companion object {
        @BeforeClass @JvmStatic fun chosenCage() { System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    /**
     * Read from the controller on each use, so it is the activity built in this test's setUp.
     */
    private val main get() = controller.get()
    private lateinit var webView: WebView
    private val chrome: WebChromeClient get() = shadowOf(webView).webChromeClient

    @Before
    fun setUp() {
        StandIn.use()
        bindGeoComplyService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Reported after setup, while the activity is already up.
        network(true)
        webView = main.findViewById(R.id.main_webview)!!
        repeat(300) { if (shadowOf(webView).lastLoadedUrl == null) { idle(); Thread.sleep(20) } }
    }

    /** The screen goes, so what the app's background work posts late touches no window of the next test. */
    @After fun close() { controller.pause().stop().destroy() }

    @Test
    fun pageFinishedEndsTheLoadingStateButARedirectsFirstFinishDoesNot() {
        // The loading view inside the home content, shown from the start until a page finishes.
        val loading = main.findViewById<View>(R.id.content_home)!!.findViewById<View>(R.id.content_loading)!!
        val client = shadowOf(webView).webViewClient
        val url = "${StandIn.base}/site/"
        assertEquals(View.VISIBLE, loading.visibility)
        // The page redirects while loading: its first finish is the redirect's.
        client.onPageStarted(webView, url, null)
        // An override while the page is loading marks this load as a redirect, so the finish for
        // the first URL is not taken as its end.
        client.shouldOverrideUrlLoading(webView, "${url}home")
        client.onPageFinished(webView, url)
        idle()
        assertEquals(View.VISIBLE, loading.visibility)
        // Only the finish for the redirect's target hides the loading view.
        client.onPageFinished(webView, "${url}home")
        idle()
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun fileChooserDeliversThePickedFileOrNothingToThePage() {
        val delivered = mutableListOf<List<Uri>?>()
        // Records each delivery: the picked URIs as a list, or null when nothing was picked.
        val page = ValueCallback<Array<Uri>> { delivered += it?.toList() }
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        val picked = Uri.parse("content://media/external/images/7")
        chrome.onShowFileChooser(webView, page, params)
        // The chooser is started for a result; its intent carries GET_CONTENT, the action the
        // params build.
        val chooser = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.action)
        // RESULT_OK with the picked URI, which parseResult below turns into a one-element array.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picked))
        chrome.onShowFileChooser(webView, page, params)
        // A cancel with no data gives null, so delivered ends as [[picked], null].
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(listOf(picked), null), delivered)
        // With no app to pick a file, the toast tells so.
        shadowOf(app).checkActivities(true)
        chrome.onShowFileChooser(webView, page, params)
        idle()
        assertEquals("The file could not be chosen.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun jsDialogsShowTheMessageAndAnswerThePage() {
        val confirmed = mutableListOf<String>()
        // The receiver only records that the page was answered; the alert's OK button confirms it.
        chrome.onJsAlert(webView, "${StandIn.base}/site/", "Saved", JsResult { confirmed += "alert" })
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Saved", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val leave = JsResult { confirmed += "leave" }
        chrome.onJsConfirm(webView, "${StandIn.base}/site/", "Leave?", leave)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("alert"), confirmed)
        // The confirm's negative button cancels the page's result.
        assertTrue(shadowOf(leave).wasCancelled())
    }

    @Test
    fun tournamentCountdownShowsOnTheToolbarUntilItEnds() {
        val bridge = shadowOf(webView).getJavascriptInterface("appHandler") as com.dalneria.handler.WebViewHandler
        // Logs in first, so the countdown is shown to a logged-in session.
        bridge.postMessage("""{"type":"status","value":{"sessionId":"s-1","player":"{\"NICKNAME\":\"Ann\",\"CAGE_PLAYER_ID\":\"77\"}"}}""")
        idle()
        val button = main.findViewById<View>(R.id.tournament_button)!!
        assertEquals(View.GONE, button.visibility)
        // Truncated to milliseconds, so its ISO text in the payload has no finer digits.
        val end = Instant.now().plusSeconds(90).truncatedTo(java.time.temporal.ChronoUnit.MILLIS)
        bridge.postMessage("""{"type":"RSIEventBus/NOTIFY_SLOT_TOURNAMENT_COUNTDOWN",""" +
            """"payload":{"secondsBeforeStart":120,"eventId":7,"unregistrationEndTime":"$end"}}""")
        // One second on, about 89 s remain before the unregistration end, so the label reads 01:2
        // and one more digit.
        idle(1000)
        assertEquals(View.VISIBLE, button.visibility)
        assertTrue(button.findViewById<TextView>(R.id.tv_label)!!.text.matches(Regex("01:2\\d")))
        // 90 more seconds pass the end, so the button is hidden again.
        idle(90_000)
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun logoutHidesARunningTournamentCountdown() {
        val bridge = shadowOf(webView).getJavascriptInterface("appHandler") as com.dalneria.handler.WebViewHandler
        bridge.postMessage("""{"type":"status","value":{"sessionId":"s-1","player":"{\"NICKNAME\":\"Ann\",\"CAGE_PLAYER_ID\":\"77\"}"}}""")
        idle()
        val end = Instant.now().plusSeconds(90).truncatedTo(java.time.temporal.ChronoUnit.MILLIS)
        bridge.postMessage("""{"type":"RSIEventBus/NOTIFY_SLOT_TOURNAMENT_COUNTDOWN","payload":{"secondsBeforeStart":120,"eventId":7,""" +
            """"unregistrationEndTime":"$end"}}""")
        idle(1000)
        val button = main.findViewById<View>(R.id.tournament_button)!!
        assertEquals(View.VISIBLE, button.visibility)
        // A logout while the countdown runs hides the button at once, without waiting for the end.
        bridge.postMessage("""{"type":"logout"}""")
        idle()
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun drawersDebugEntryOpensTheDevTools() {
        // The debug entry in the drawer starts the dev tools activity.
        main.findViewById<View>(R.id.btn_show_settings)!!.performClick()
        idle()
        assertEquals(DevSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The device's WebView provider reads the picked file from the chooser's result (Robolectric has no provider). */
    @Implements(WebChromeClient.FileChooserParams::class)
    class WebViewProviderFileChooser {
        companion object {
            /**
             * RESULT_OK with a data URI gives an array of that one URI; any other code, or a
             * missing intent or URI, gives null.
             */
            @JvmStatic @Implementation
            fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? =
                data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) }
        }
    }

    /**
     * Advances the main looper by ms of Robolectric's clock, 500 by default, running the tasks
     * that fall due.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
