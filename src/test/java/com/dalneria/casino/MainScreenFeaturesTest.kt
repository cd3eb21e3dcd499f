/*
 * Drives MainActivity through the same JavaScript bridge the portal uses: each test posts a JSON
 * message to the web view's appHandler interface, advances the main looper, then checks views,
 * dialogs, the navigation destination, the last evaluated JavaScript or the requests a server
 * recorded. setUp has to run in its order: StandIn is chosen and its server's replies reset, the
 * service is bound, the cage preference is stored, the activity is built, and then the network
 * callbacks fire so the portal loads. Every test begins only once the portal web view has loaded a
 * URL. The maintenance tests change the server's systemUpdate reply mid-test and wait for the next
 * poll to act on it.
 */
package com.dalneria.casino

import android.app.Dialog
import com.dalneria.testing.bindGeoComplyService
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.dalneria.presentation.common.WebViewBottomSheet
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import com.dalneria.testing.StandIn
import com.dalneria.testing.await
import com.dalneria.testing.TestServer
import com.dalneria.testing.settle
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The main screen's features, played through the portal's `appHandler` on the real MainActivity. */
@RunWith(RobolectricTestRunner::class)
class MainScreenFeaturesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val promo = "${StandIn.base}/site/promo"
    /**
     * Assigned in setUp; main and webView are getters through it, so after recreate() they return
     * the new activity and its views.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    private val webView get() = main.findViewById<WebView>(R.id.main_webview)!!

    @Before
    fun setUp() {
        StandIn.use()
        StandInServer.reset()
        bindGeoComplyService()
        // commit() writes synchronously, so the cage is already stored when the activity is built
        // on the next line.
        app.getSharedPreferences("app_preferences", 0).edit().putString("pref_key_cage", "NJ_SH").commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The emulated device's network comes up, as a device's would.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks
            .forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // Every post below goes through this web view, so nothing is sent before it has loaded its
        // first URL.
        await("the portal is loaded") { shadowOf(webView).lastLoadedUrl != null }
    }

    @Test
    fun toastNotificationShowsAndTheNextFollowsItsDismiss() {
        val toasts = main.findViewById<ViewGroup>(R.id.toastNotificationLayout)!!
        // dismissTime 3 keeps this toast up for about 3 s, longer than the 500 ms that post idles
        // after the second message.
        post(notification("toast", "first", """"title":"Hello","message":"First toast","dismissTime":3,"priority":"high""""))
        assertTrue(texts(toasts).contains("First toast"))
        post(notification("toast", "second", """"title":"Again","message":"Second toast","dismissTime":0,"priority":"high""""))
        // The second toast is queued behind the first rather than replacing it.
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
        // The forward action's actionIdentifier reaches the portal inside evaluated JavaScript,
        // and the next check shows that script names notificationAction.
        await("the forward event") { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("claim-7") }
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("notificationAction"))
    }

    @Test
    fun webModalOpensWithItsUrlAndClosesOnCommand() {
        val url = "${StandIn.base}/site/promo"
        post("""{"type":"RSIEventBus/OPEN_PROMO_LOBBY","payload":{"url":"$url"}}""")
        await("the modal") { modal() != null }
        val sheetWeb = modal()!!.requireView().findViewById<WebView>(R.id.web_view)
        // The sheet has its own web view (R.id.web_view), which loads the payload URL unchanged.
        assertEquals(url, shadowOf(sheetWeb).lastLoadedUrl)
        post("""{"type":"RSIEventBus/CLOSE_BOTTOM_SHEET_MODAL"}""")
        await("the modal closed") { modal() == null }
    }

    @Test
    fun maintenanceShowsTheErrorScreenWithItsWindowUntilItIsOver() {
        // Maintenance on, polled every 1000 ms, with one notice lasting 90 minutes.
        StandInServer.reply("/conf/systemUpdate.json", """{"enabled":true,"checkInterval":1000,
            "updateNotices":[{"updateStartTime":"2026-12-16T10:00:00Z","updateDurationMin":90}]}""")
        post("""{"type":"systemUpdate"}""")
        await("the maintenance screen") { destination() == R.id.errorFragment }
        val time = SimpleDateFormat("HH:mm", Locale.getDefault())
        // The two epoch values are 5,400,000 ms apart, the notice's 90 minutes; both are formatted
        // as HH:mm in the default time zone and locale, as the screen would show them, so the
        // match holds wherever the test runs.
        val (start, end) = time.format(Date(1797415200000)) to time.format(Date(1797420600000))
        // The error screen is read from the latest dialog's window, and the check waits until one
        // visible text holds both times.
        val screen = ShadowDialog.getLatestDialog().window!!.decorView
        await("the window on the screen") { texts(screen).any { start in it && end in it } }
        // With maintenance off, the next poll, within the 1000 ms interval, navigates away from
        // the error screen.
        StandInServer.reply("/conf/systemUpdate.json", """{"enabled":false,"checkInterval":1000}""")
        await("the maintenance screen closed") { destination() != R.id.errorFragment }
    }

    @Test
    fun betslipIsSharedThroughTheFileProvider() {
        post("""{"type":"RSIEventBus/SPORTSBOOK_BETSLIP_SHARE_REQUESTED",
            "payload":{"url":"${StandIn.base}/cms/navigationAssets/logo.png","text":"My bets","subject":"Bets"}}""")
        var chooser: Intent? = null
        // nextStartedActivity removes each intent it returns, so every poll consumes one started
        // activity and keeps only the first chooser.
        await("the share chooser") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.also { chooser = it } != null }
        // The class-less getParcelableExtra overload is deprecated from API 33.
        @Suppress("DEPRECATION")
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("My bets", share.getStringExtra(Intent.EXTRA_TEXT))
        @Suppress("DEPRECATION")
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared image is offered as a content URI under the app's FileProvider authority, not
        // as a file path.
        assertEquals("com.dalneria.casino.provider", stream.authority)
        // The image behind the shared link was saved in the app's storage.
        assertTrue(java.io.File(app.getExternalFilesDir(null), "betslips/${stream.lastPathSegment}").length() > 0)
    }

    @Test
    fun showAnimationLoadsTheOverlayAndRemovesItAfterItsDuration() {
        val url = "${StandIn.base}/site/celebrate"
        // duration 5000 ms, no fade-out, and touches pass through to the portal.
        post("""{"type":"showAnimation","value":{"url":"$url","duration":5000,"fadeout":0,"clickThrough":true}}""")
        idle()
        val overlay = main.findViewById<WebView>(R.id.activity_event_webview)!!
        assertEquals(url, shadowOf(overlay).lastLoadedUrl)
        assertEquals(View.VISIBLE, overlay.visibility)
        // After the 5000 ms the overlay is blanked to about:blank and hidden instead of being left
        // loaded.
        await("the overlay removed") { shadowOf(overlay).lastLoadedUrl == "about:blank" && !overlay.isShown }
    }

    @Test
    fun appReviewWithoutPlayStoreMovesOn() {
        post("""{"type":"requestAppReview"}""")
        // getBuildVersion's reply carries appDeviceID; if the review request held up the handler,
        // that reply would never be evaluated.
        post("""{"type":"getBuildVersion"}""")
        await("the next message handled") { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("appDeviceID") }
    }

    @Test
    fun playerDataAndEventsGoToThePushServer() {
        post("""{"type":"basicPlayerData","value":{"PLAYERID":"42","FIRSTNAME":"Ada","LASTNAME":"L","NICKNAME":"ada","GENDER":"F"}}""")
        // Each call re-reads every body posted to a path ending in /tags, flattens their tags
        // arrays and maps tag to value; with associate, a later duplicate tag replaces an earlier
        // one.
        val tags = { pushed("tags").flatMap { body -> body.getJSONArray("tags").let { a -> List(a.length()) { a.getJSONObject(it) } } }
            .associate { it.getString("tag") to it.getString("value") } }
        // Five fields were sent, so five distinct tags mean every attribute arrived.
        await("the user attributes") { tags().size == 5 }
        assertEquals("42", tags()["user.external_id"])
        assertEquals("ada", tags()["user.nickname"])
        post("""{"type":"hitEvent","value":{"key":"deposit","evt":"first"}}""")
        await("the custom event") { pushed("event").any { it.getString("event") == "deposit" && it.getString("value") == "first" } }
    }

    // The rules under the jobs: how long a toast stays, the alerts' buttons, rotation.

    @Test
    fun toastDismissesItselfAfterItsDismissTimeOrStaysWhenItIsZero() {
        // Holding the frames makes settle's clock the only thing that advances the toast's timer.
        ShadowChoreographer.setPaused(true) // frames follow the clock instead of pushing it on
        val toasts = main.findViewById<ViewGroup>(R.id.toastNotificationLayout)!!
        // idleMs = 0 so the clock starts at the post: 1800 ms is inside the 2 s, and 1800 + 700 =
        // 2500 ms is past 2000 plus the fade.
        post(notification("toast", "t", """"message":"Two seconds","dismissTime":2,"priority":"high""""), idleMs = 0)
        settle(1800)
        assertTrue("Two seconds" in texts(toasts))
        settle(700) // past the 2 s and its 200 ms fade
        assertFalse("Two seconds" in texts(toasts))
        post(notification("toast", "z", """"message":"Stays","dismissTime":0,"priority":"high""""))
        // A full minute with dismissTime 0 shows that zero means no auto-dismiss.
        idle(60_000)
        assertTrue("Stays" in texts(toasts))
    }

    @Test
    fun alertPutAsideByAnUrgentOneComesBackAfterItsCloseButtonAndItsGameButtonDoesNothing() {
        // An openGame action whose gameName and gameMobileRatio are null.
        post(notification("alert", "g", """"title":"Game","priority":"high","primaryAction":{"type":"openGame","title":"Play",
            "action":{"gameCode":"c","gameProvider":"p","integrationProvider":"i","rgsProvider":"r","gameMode":"real","gameName":null,
            "gameMobileRatio":null}}"""))
        val game = ShadowDialog.getLatestDialog()
        // An urgent alert displaces the high one that is showing; its secondary button is a close
        // action titled Later.
        post(notification("alert", "u", """"title":"Urgent","priority":"urgent","secondaryAction":{"type":"close","title":"Later"}"""))
        val urgent = ShadowDialog.getLatestDialog()
        assertEquals("Urgent", urgent.title())
        assertFalse(game.isShowing)
        urgent.findViewById<View>(R.id.btn_secondary)!!.performClick()
        idle()
        // Put aside is not closed: it is still queued and shows again.
        val again = ShadowDialog.getLatestDialog()
        assertEquals("Game", again.title())
        // Snapshot of the last script, so the click below can be shown to send nothing to the
        // portal.
        val script = shadowOf(webView).lastEvaluatedJavascript
        again.findViewById<TextView>(R.id.btn_primary)!!.apply { assertEquals("Play", text.toString()) }.performClick()
        idle()
        // The game button leaves the dialog open as well as sending nothing.
        assertTrue(again.isShowing)
        assertEquals(script, shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun shownToastIsShownAgainAfterRotation() {
        post(notification("toast", "r", """"message":"Still here","dismissTime":0,"priority":"high""""))
        // Landscape qualifiers plus recreate() rebuild the activity as a rotation would; main then
        // reads the new instance.
        RuntimeEnvironment.setQualifiers("+land")
        controller.recreate()
        await("the toast on the new screen") { "Still here" in texts(main.findViewById(R.id.toastNotificationLayout)!!) }
    }

    // The web modal's rules: its session storage, what it proxies, whose messages it takes, back.

    @Test
    fun webModalWritesTheSessionStorageEntriesReadFromThePortal() {
        post("""{"type":"RSIEventBus/OPEN_PROMO_LOBBY","payload":{"url":"$promo","sessionStorageKeys":["betslip"]}}""")
        // The modal first asks the portal for each listed sessionStorage key by evaluating
        // getItem.
        await("the portal asked") { shadowOf(webView).lastEvaluatedJavascript.orEmpty().contains("getItem('betslip')") }
        // The portal's answer arrives through the evaluate callback as a JSON-encoded string.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue("\"slip-7\"")
        await("the modal") { modal() != null }
        // Starting the page in the sheet is what triggers the write of the saved entries into its
        // sessionStorage.
        shadowOf(sheetWeb()).webViewClient.onPageStarted(sheetWeb(), promo, null)
        assertEquals("javascript:window.sessionStorage.setItem('betslip', \"slip-7\")", shadowOf(sheetWeb()).lastEvaluatedJavascript)
    }

    @Test
    fun webModalProxiesReadsOfItsBaseUrlAndOfItsPagesCallsWithItsOwnReferer() = TestServer().use { server ->
        server.route("/api/data") { 200 to "proxied" }
        server.route("/api/moved") { it.responseHeaders.add("Location", "/api/data"); 302 to "" }
        server.route("/cdn/font") { 200 to "font" }
        // Only URLs under baseURL (server/api) count as the modal's own API reads.
        openModal(""","config":{"baseURL":"${server.url}/api"}""")
        // Builds a sub-frame request for a path on the server and returns the proxied body, or
        // null when the client lets the web view load it itself.
        fun load(path: String, method: String = "GET", headers: Map<String, String> = emptyMap()) =
            shadowOf(sheetWeb()).webViewClient.shouldInterceptRequest(sheetWeb(), object : WebResourceRequest {
                override fun getUrl() = Uri.parse(server.url + path)
                override fun isForMainFrame() = false
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = method
                override fun getRequestHeaders() = headers
            })?.data?.reader()?.readText()
        assertEquals("proxied", load("/api/data"))
        assertEquals("http://127.0.0.1/", server.requests["/api/data"]!![0].requestHeaders.getFirst("Referer"))
        assertNull(load("/api/data", "POST"))
        assertNull(load("/api/moved")) // a redirect is left to the web view
        assertNull(load("/cdn/font"))
        // The same font URL is proxied once the request carries another site's Referer and Origin,
        // i.e. when a page calls it.
        assertEquals("font", load("/cdn/font", headers = mapOf("Referer" to "https://promo.example/a", "Origin" to "https://promo.example")))
        // One hit: the POST never reached the server and the redirect to /api/data was not
        // followed by the proxy.
        assertEquals(1, server.hits("/api/data"))
    }

    @Test
    fun webModalTakesPortalMessagesOnlyWhileOnItsOwnOrigin() {
        openModal()
        val sheet = modal() as WebViewBottomSheet
        val web = sheetWeb()
        // Optionally starts a page in the sheet, then sends the close message through the sheet's
        // own postMessage.
        fun closeFrom(page: String?) {
            page?.let { shadowOf(web).webViewClient.onPageStarted(web, it, null) }
            sheet.postMessage("""{"type":"RSIEventBus/CLOSE_BOTTOM_SHEET_MODAL"}""")
            idle()
        }
        closeFrom(null) // no page yet
        // Each page differs from StandIn.base in host, port or scheme, so none of them may close
        // the modal.
        for (page in listOf("https://promo.example/site/promo", "http://127.0.0.1:9/site/promo", "https://127.0.0.1:8765/site/promo"))
            closeFrom(page)
        assertNotNull(modal())
        // Only a page on the modal's own origin, under any path, gets its close message acted on.
        closeFrom("${StandIn.base}/site/other")
        assertNull(modal())
    }

    @Test
    fun webModalBackGoesBackInItsPageThenClosesIt() {
        openModal()
        val dialog = modal()!!.requireDialog()
        fun back() {
            // Back is sent as a down and an up event straight to the sheet's dialog.
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) dialog.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            idle()
        }
        shadowOf(sheetWeb()).setCanGoBack(true)
        back()
        // While the page can go back, back navigates inside the web view and the modal stays.
        assertEquals(1, shadowOf(sheetWeb()).goBackInvocations)
        assertNotNull(modal())
        shadowOf(sheetWeb()).setCanGoBack(false)
        back()
        assertNull(modal())
    }

    @Test
    fun maintenanceOffLeavesTheToolbarUsableAndAFailedPollClosesTheScreen() {
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        // The drawer's lock mode stands for whether the toolbar buttons are usable.
        val unlocked = { drawer.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED }
        // A zero interval counts as no maintenance: the buttons come back and a later check runs.
        StandInServer.reply("/conf/systemUpdate.json", """{"enabled":true,"checkInterval":0}""")
        post("""{"type":"systemUpdate"}""")
        await("the buttons enabled") { unlocked() }
        StandInServer.reply("/conf/systemUpdate.json", """{"enabled":true,"checkInterval":1000}""")
        post("""{"type":"systemUpdate"}""")
        await("the maintenance screen") { destination() == R.id.errorFragment }
        // The maintenance screen locks the drawer.
        assertFalse(unlocked())
        StandInServer.reply("/conf/systemUpdate.json", null) // the poll fails (404): treated as disabled
        await("the maintenance screen closed") { destination() != R.id.errorFragment }
        assertTrue(unlocked())
        // A reply that isn't JSON fails the check as well, and the buttons come back.
        StandInServer.reply("/conf/systemUpdate.json", "maintenance")
        post("""{"type":"systemUpdate"}""")
        await("the buttons enabled after a failed check") { unlocked() }
    }

    /**
     * fields are spliced after the identifier member, so they must be comma-separated JSON members
     * without a leading comma.
     */
    private fun notification(type: String, id: String, fields: String) =
        """{"type":"RSIEventBus/DISPLAY_NOTIFICATION","payload":{"type":"$type","data":{"identifier":"$id",$fields}}}"""

    /**
     * Looks up postMessage(String) by reflection on whatever object is registered as appHandler,
     * calls it with the JSON, then idles idleMs of looper time.
     */
    private fun post(json: String, idleMs: Long = 500) {
        shadowOf(webView).getJavascriptInterface("appHandler").javaClass
            .getMethod("postMessage", String::class.java)
            .invoke(shadowOf(webView).getJavascriptInterface("appHandler"), json)
        idle(idleMs)
    }

    /**
     * payload is spliced right after the url member, so any extra members must start with a comma.
     */
    private fun openModal(payload: String = "") {
        post("""{"type":"RSIEventBus/OPEN_BOTTOM_SHEET_MODAL","payload":{"identifier":"m","url":"$promo"$payload}}""")
        await("the modal") { modal() != null }
    }

    private fun Dialog.title() = findViewById<TextView>(R.id.tv_title)!!.text.toString()

    private fun sheetWeb() = modal()!!.requireView().findViewById<WebView>(R.id.web_view)!!

    /**
     * The first HomeFragment among the nav host's children; first throws if there is none.
     */
    private fun home() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first { it is HomeFragment }

    private fun destination() = NavHostFragment.findNavController(home()).currentDestination?.id

    /**
     * Only a WebViewBottomSheet whose dialog is showing counts, so a sheet that is dismissed but
     * still attached reads as closed.
     */
    private fun modal() = home().parentFragmentManager.fragments
        .firstOrNull { it is WebViewBottomSheet && it.dialog?.isShowing == true } as DialogFragment?

    /** The bodies posted to the push stand-in whose path ends with name. */
    private fun pushed(name: String) = JSONArray(URL("${StandIn.base}/_posted?path=/push/").readText()).let { all ->
        List(all.length()) { all.getJSONObject(it) }.filter { it.getString("path").endsWith("/$name") }
            .map { JSONObject(it.getString("body")) }
    }

    /**
     * Depth-first over the tree; a view that is not shown yields nothing, so hidden toasts and
     * screens never match.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }


    /**
     * Advances the paused main looper's clock by ms, running every task that falls due.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
