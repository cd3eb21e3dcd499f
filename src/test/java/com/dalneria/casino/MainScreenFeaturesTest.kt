package com.dalneria.casino

import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.dalneria.presentation.common.WebViewBottomSheet
import com.dalneria.service.GeoComplyService
import org.json.JSONArray
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import java.net.URL
import java.time.Duration

/** The main screen's features, played through the portal's `appHandler` on the real MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainScreenFeaturesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var webView: WebView

    @Before
    fun setUp() {
        StandIn.use()
        StandInServer.reset()
        val service = Robolectric.buildService(GeoComplyService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, GeoComplyService::class.java), service.onBind(Intent()))
        app.getSharedPreferences("app_preferences", 0).edit().putString("pref_key_cage", "NJ_SH").commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        webView = main.findViewById(R.id.main_webview)!!
        // The emulated device's network comes up, as a device's would.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        await("the portal is loaded") { shadowOf(webView).lastLoadedUrl != null }
    }

    @Test
    fun toastNotificationShowsAndTheNextFollowsItsDismiss() {
        val toasts = main.findViewById<ViewGroup>(R.id.toastNotificationLayout)!!
        post(notification("toast", "first", """"title":"Hello","message":"First toast","dismissTime":3,"priority":"high""""))
        assertTrue(texts(toasts).contains("First toast"))
        post(notification("toast", "second", """"title":"Again","message":"Second toast","dismissTime":0,"priority":"high""""))
        assertTrue(texts(toasts).contains("First toast"))
        // Its auto-dismiss removes the shown one from the queue, so the second one follows.
        await("the second toast") { "Second toast" in texts(toasts) }
    }

    @Test
    fun alertForwardButtonSendsItsAppEvent() {
        post(notification("alert", "a1", """"title":"Bonus","message":"Claim it","priority":"high","primaryAction":
            {"type":"forward","title":"Claim","action":{"actionIdentifier":"claim-7"}}"""))
        await("the alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_primary)!!.performClick()
        await("the forward event") { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("claim-7") }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("notificationAction"))
    }

    @Test
    fun webModalOpensWithItsUrlAndClosesOnCommand() {
        val url = "${StandIn.base}/site/promo"
        post("""{"type":"RSIEventBus/OPEN_PROMO_LOBBY","payload":{"url":"$url"}}""")
        await("the modal") { modal() != null }
        val sheetWeb = modal()!!.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals(url, shadowOf(sheetWeb).lastLoadedUrl)
        post("""{"type":"RSIEventBus/CLOSE_BOTTOM_SHEET_MODAL"}""")
        await("the modal closed") { modal() == null }
    }

    @Test
    fun maintenanceShowsTheErrorScreenUntilItIsOver() {
        StandInServer.reply("/conf/systemUpdate.json", """{"enabled":true,"checkInterval":1000}""")
        post("""{"type":"systemUpdate"}""")
        await("the maintenance screen") { destination() == R.id.errorFragment }
        StandInServer.reply("/conf/systemUpdate.json", """{"enabled":false,"checkInterval":1000}""")
        await("the maintenance screen closed") { destination() != R.id.errorFragment }
    }

    @Test
    fun betslipIsSharedThroughTheFileProvider() {
        post("""{"type":"RSIEventBus/SPORTSBOOK_BETSLIP_SHARE_REQUESTED",
            "payload":{"url":"${StandIn.base}/cms/navigationAssets/logo.png","text":"My bets","subject":"Bets"}}""")
        var chooser: Intent? = null
        await("the share chooser") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        @Suppress("DEPRECATION")
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("My bets", share.getStringExtra(Intent.EXTRA_TEXT))
        @Suppress("DEPRECATION")
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.dalneria.casino.provider", stream.authority)
        // The image behind the shared link was saved in the app's storage.
        assertTrue(java.io.File(app.getExternalFilesDir(null), "betslips/${stream.lastPathSegment}").length() > 0)
    }

    @Test
    fun showAnimationLoadsTheOverlayAndRemovesItAfterItsDuration() {
        val url = "${StandIn.base}/site/celebrate"
        post("""{"type":"showAnimation","value":{"url":"$url","duration":5000,"fadeout":0,"clickThrough":true}}""")
        idle()
        val overlay = main.findViewById<WebView>(R.id.activity_event_webview)!!
        assertEquals(url, shadowOf(overlay).lastLoadedUrl)
        assertEquals(View.VISIBLE, overlay.visibility)
        await("the overlay removed") { shadowOf(overlay).lastLoadedUrl == "about:blank" && !overlay.isShown }
    }

    @Test
    fun appReviewWithoutPlayStoreMovesOn() {
        post("""{"type":"requestAppReview"}""")
        post("""{"type":"getBuildVersion"}""")
        await("the next message handled") { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("appDeviceID") }
    }

    @Test
    fun playerDataAndEventsGoToThePushServer() {
        post("""{"type":"basicPlayerData","value":{"PLAYERID":"42","FIRSTNAME":"Ada","LASTNAME":"L","NICKNAME":"ada","GENDER":"F"}}""")
        val tags = { pushed("tags").flatMap { body -> body.getJSONArray("tags").let { a -> List(a.length()) { a.getJSONObject(it) } } }
            .associate { it.getString("tag") to it.getString("value") } }
        await("the user attributes") { tags().size == 5 }
        assertEquals("42", tags()["user.external_id"])
        assertEquals("ada", tags()["user.nickname"])
        post("""{"type":"hitEvent","value":{"key":"deposit","evt":"first"}}""")
        await("the custom event") { pushed("event").any { it.getString("event") == "deposit" && it.getString("value") == "first" } }
    }

    private fun notification(type: String, id: String, fields: String) =
        """{"type":"RSIEventBus/DISPLAY_NOTIFICATION","payload":{"type":"$type","data":{"identifier":"$id",$fields}}}"""

    private fun post(json: String) {
        shadowOf(webView).getJavascriptInterface("appHandler").javaClass
            .getMethod("postMessage", String::class.java)
            .invoke(shadowOf(webView).getJavascriptInterface("appHandler"), json)
        idle()
    }

    private fun home() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first { it is HomeFragment }

    private fun destination() = NavHostFragment.findNavController(home()).currentDestination?.id

    private fun modal() = home().parentFragmentManager.fragments
        .firstOrNull { it is WebViewBottomSheet && it.dialog?.isShowing == true } as DialogFragment?

    /** The bodies posted to the push stand-in whose path ends with name. */
    private fun pushed(name: String) = JSONArray(URL("${StandIn.base}/_posted?path=/push/").readText()).let { all ->
        List(all.length()) { all.getJSONObject(it) }.filter { it.getString("path").endsWith("/$name") }
            .map { JSONObject(it.getString("body")) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun await(what: String, condition: () -> Boolean) {
        repeat(150) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
