/*
 * Drives MainActivity under Robolectric with the NJ_SH cage chosen before any test, and checks how
 * the home screen answers its portal web view. Each test builds a fresh activity in setUp and
 * waits for the portal's first load. It then reaches the HomeFragment through the navigation host,
 * and the WebViewHandler the web view exposes as appHandler. Portal messages go in as JSON through
 * post, which calls the bridge and then idles the main looper, so each assertion sees the screen
 * after the message's posted work has run. Link, auth and error cases call the installed web view
 * client directly.
 */
package com.dalneria.casino

import com.dalneria.testing.bindGeoComplyService
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.dalneria.firebase.database.model.CloudflareServiceToken
import com.dalneria.firebase.database.model.Config
import com.dalneria.handler.TimeHandler
import com.dalneria.handler.WebViewHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import com.dalneria.testing.StandIn
import com.dalneria.testing.network
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen as the portal drives it: web view, JS bridge, toolbar and side menu. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    companion object {
        /**
         * Set once for the class, before any activity is built, so every test's app reads the same
         * cage.
         */
        @BeforeClass @JvmStatic fun chosenCage() { System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
    }

    /**
     * The application Robolectric built for the running test, read afresh on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    private lateinit var webView: WebView
    private lateinit var bridge: WebViewHandler
    /**
     * Read from the web view's shadow on each use, so calls reach the client the activity
     * installed and its own link, auth and error handling.
     */
    private val client: WebViewClient get() = shadowOf(webView).webViewClient

    @Before
    fun setUp() {
        // Both run before the activity is built, so its setup already sees what they prepare.
        StandIn.use()
        bindGeoComplyService()
        // setup() takes the activity through create, start and resume, so its views and fragments
        // exist when they are looked up below.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        webView = main.findViewById(R.id.main_webview)!!
        // Idles the main looper in 300 rounds, sleeping 20 ms after a round only while the web
        // view has loaded no URL yet.
        repeat(300) {
            idle()
            if (shadowOf(webView).lastLoadedUrl != null) return@repeat
            Thread.sleep(20)
        }
        // The home screen is the nav host's primary fragment; the cast fails if another
        // destination is current.
        home = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        // The object the activity registered for the page's script under appHandler; calling
        // postMessage on it takes the same path the portal's messages take.
        bridge = shadowOf(webView).getJavascriptInterface("appHandler") as WebViewHandler
    }

    @Test
    fun portalLoadsWithCloudflareHeadersAndBasicAuth() {
        // The first load goes to the cage base followed by /site/.
        assertEquals("${StandIn.base}/site/", shadowOf(webView).lastLoadedUrl)
        // The cage's configuration with a Cloudflare token, saved as the dev tools' override; a portal link reloads.
        val config = home.configurationRepository.getConfiguration()
            .copy(CLOUDFLARE_SERVICE_TOKEN = CloudflareServiceToken("standin-client-id", "standin-client-secret"))
        // commit returns only after the write, so the override is in place when the intent below
        // is handled.
        app.getSharedPreferences("app_preferences", 0).edit().putString("pref_key_modified_configuration",
            home.moshi.adapter(Config::class.java).toJson(config)).commit()
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("${StandIn.base}/site/")))
        idle()
        // The token's id and secret go out as the CF-Access-Client-Id and CF-Access-Client-Secret
        // headers of the reload.
        assertEquals("standin-client-id", shadowOf(webView).lastAdditionalHttpHeaders["CF-Access-Client-Id"])
        assertEquals("standin-client-secret", shadowOf(webView).lastAdditionalHttpHeaders["CF-Access-Client-Secret"])
        // Basic auth is answered for the cage's base host only.
        val answers = mutableListOf<Pair<String, String>?>()
        // Records each answer in call order: a user and password pair on proceed, null on cancel.
        val handler = object : HttpAuthHandler() {
            override fun proceed(username: String, password: String) { answers += username to password }
            override fun cancel() { answers += null }
        }
        client.onReceivedHttpAuthRequest(webView, handler, "127.0.0.1", "portal")
        client.onReceivedHttpAuthRequest(webView, handler, "other.example.org", "portal")
        assertEquals(listOf("standin" to config.BASE_PASS, null), answers)
    }

    @Test
    fun linksAreRoutedByKind() {
        // Drops activities started during setup, so nextStartedActivity below returns only those
        // the links start.
        shadowOf(main).clearNextStartedActivities()
        val mail = Uri.parse("mailto:help@example.com")
        // Registers an app for SENDTO on the mailto link; true from shouldOverrideUrlLoading means
        // the web view does not load the link itself.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SENDTO, mail),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        assertTrue(client.shouldOverrideUrlLoading(webView, mail.toString()))
        assertEquals(Intent.ACTION_SENDTO, shadowOf(main).nextStartedActivity.action)
        // The payment host opens as a plain VIEW intent with no Custom Tabs session extra, unlike
        // the news link below.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://secure.paywithmybank.com/pay"))
        val browser = shadowOf(main).nextStartedActivity
        assertEquals("https://secure.paywithmybank.com/pay", browser.dataString)
        assertFalse(browser.hasExtra("android.support.customtabs.extra.SESSION"))
        // A link one of our other apps opens goes to it in a new task; any other opens in a Custom Tab.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://sports.example.org/bet")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.rush.sports"; name = "Sports" } })
        // The resolving package name is what marks the link as one of our other apps; the flags
        // equal NEW_TASK exactly, with no other flag set.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://sports.example.org/bet"))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shadowOf(main).nextStartedActivity.flags)
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://news.example.org/story"))
        assertTrue(shadowOf(main).nextStartedActivity.hasExtra("android.support.customtabs.extra.SESSION"))
        // A link under the portal's own base returns false, so the web view loads it and no
        // activity starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, "${StandIn.base}/site/promo"))
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun jurisdictionSelectionKeepsThePortalsParamsForTheNextPortalLoad() {
        post("""{"type":"RSIEventBus/OPEN_JURISDICTION_SELECTION","payload":{"promo":"WELCOME"}}""")
        assertEquals("com.dalneria.selectcage.presentation.SelectCageActivity",
            shadowOf(main).nextStartedActivity.component!!.className)
        // A second MainActivity makes the next portal load; its first URL carries promo=WELCOME as
        // a query parameter.
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val portal = next.findViewById<WebView>(R.id.main_webview)!!
        // Idles and sleeps 20 ms per round, for up to 300 rounds, while the new web view has
        // loaded no URL.
        repeat(300) { if (shadowOf(portal).lastLoadedUrl == null) { idle(); Thread.sleep(20) } }
        assertEquals("${StandIn.base}/site/?promo=WELCOME", shadowOf(portal).lastLoadedUrl)
    }

    @Test
    fun pageErrorOpensTheErrorScreen() {
        // Marked as the main frame, so the failure is for the page itself rather than one of its
        // resources.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("${StandIn.base}/site/")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A 500 answer to that request, with no body; once the looper runs, home's navigation
        // controller is on the error fragment.
        client.onReceivedHttpError(webView, request,
            WebResourceResponse("text/html", "utf-8", 500, "Server Error", emptyMap(), null))
        idle()
        assertEquals(R.id.errorFragment, NavHostFragment.findNavController(home).currentDestination?.id)
    }

    @Test
    fun connectionLostShowsTheErrorScreenAndItsReturnSetsTheCageClock() {
        // The screen reacts to the lost connection on the main looper, hence the idle before the
        // check.
        network(false)
        idle()
        val nav = NavHostFragment.findNavController(home)
        assertEquals(R.id.errorFragment, nav.currentDestination?.id)
        // The server's clock is half an hour behind the device's: the cage clock is set back by it.
        StandInServer.reply("/portal/service/account/time/4", """{"serverTime":"{{NOW-1800}}","cageTimeOffsetInMs":0,"cageTimeZone":"UTC","cageTimeZoneShortName":"UTC"}""")
        network(true)
        // Polls up to 100 rounds of 20 ms until the screen is back home and the cage offset has
        // moved off 0.0.
        repeat(100) { if (nav.currentDestination?.id != R.id.homeFragment || TimeHandler.cageOffset == 0.0) { idle(); Thread.sleep(20) } }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // Being 1800 s behind reads as -0.5, so the offset is in hours; the 0.01 tolerance covers
        // the seconds the test takes.
        assertEquals(-0.5, TimeHandler.cageOffset, 0.01)
    }

    @Test
    fun statusLogsInAndLogoutClearsTheSession() {
        // Logged out at start: the login button is shown and the cashier button is gone.
        val login = view<View>(R.id.btn_login)
        val cashier = view<View>(R.id.nav_cashier_btn)
        assertEquals(View.VISIBLE, login.visibility)
        assertEquals(View.GONE, cashier.visibility)
        val sideItems = home.drawerMenuAdapter.itemCount
        // player is a JSON string nested inside the status value, so its quotes are escaped.
        post("""{"type":"status","value":{"sessionId":"s-1","player":"{\"NICKNAME\":\"Ann\",\"CAGE_PLAYER_ID\":\"77\"}"}}""")
        assertEquals("s-1", home.userInfo.sessionKey)
        assertTrue(home.userInfo.isLoggedIn)
        assertEquals(View.GONE, login.visibility)
        assertEquals(View.VISIBLE, cashier.visibility)
        assertEquals(sideItems + 2, home.drawerMenuAdapter.itemCount) // My Prizes and Log out
        post("""{"type":"balance","value":"$12.50"}""")
        val balance = view<TextView>(R.id.balance_tv)
        // The balance text may change later than the post's own idle, so this polls up to 50
        // times, 50 ms apart.
        repeat(50) { if (!balance.text.endsWith("12.50")) { Thread.sleep(50); idle() } }
        assertTrue(balance.text.toString(), balance.text.endsWith("$12.50"))
        post("""{"type":"balance","value":"$1234567890"}""") // ten digits, no decimals, on a narrow screen
        repeat(50) { if (!balance.text.endsWith("7890")) { Thread.sleep(50); idle() } }
        assertTrue(balance.text.toString(), balance.text.endsWith("$1234567890"))
        // logout carries no value and still resets the session and brings the login button back.
        post("""{"type":"logout"}""")
        assertFalse(home.userInfo.isLoggedIn)
        assertEquals(View.VISIBLE, login.visibility)
    }

    @Test
    fun blockingModalDisablesTheToolbarUntilClosed() {
        val login = view<View>(R.id.btn_login)
        // A blocking modal disables the toolbar's login button, and a blocking close enables it
        // again.
        post("""{"type":"modalOpen","value":{"blocking":true}}""")
        assertFalse(login.isEnabled)
        post("""{"type":"modalClose","value":{"blocking":true}}""")
        assertTrue(login.isEnabled)
    }

    @Test
    fun buildVersionIsAnsweredInThePortal() {
        // The bridge answers by evaluating script in the page, and lastEvaluatedJavascript keeps
        // only the latest of those answers.
        post("""{"type":"getBuildVersion"}""")
        // The build version goes first, then the device id.
        assertEquals("try{AppEvent({type:'appDeviceID', value:'0123456789abcdef'});} catch (err) {}",
            shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun activePageHighlightsTheSideMenuItem() {
        post("""{"type":"activePage","value":"promotions"}""")
        val menu = home.drawerMenuAdapter
        // Binds every item into a fresh holder under the drawer's RecyclerView and keeps the
        // indexes whose view comes out selected.
        val selected = (0 until menu.itemCount).filter {
            val holder = menu.createViewHolder(view(R.id.rv_drawer_menu), menu.getItemViewType(it))
            menu.bindViewHolder(holder, it)
            holder.itemView.isSelected
        }
        // For the promotions page, only the item at index 1 is selected.
        assertEquals(listOf(1), selected)
    }

    @Test
    fun ignoredTypesChangeNothing() {
        // Taken before the posts, so any script evaluated in answer to them would change it.
        val before = shadowOf(webView).lastEvaluatedJavascript
        post("""{"type":"nrOfDeposits","value":3}""")
        post("""{"type":"mobileNavigationStatusChange","value":"open"}""")
        assertEquals(before, shadowOf(webView).lastEvaluatedJavascript)
        assertFalse(home.userInfo.isLoggedIn)
    }

    @Test
    fun toolbarTapSendsItsAppEvent() {
        // Logs in first, since the cashier button is gone while logged out.
        post("""{"type":"status","value":{"sessionId":"s-1","player":"{\"NICKNAME\":\"Ann\",\"CAGE_PLAYER_ID\":\"77\"}"}}""")
        view<View>(R.id.nav_cashier_btn).performClick()
        idle()
        assertEquals("try{AppEvent({type:'cashierMenu'});} catch (err) {}", shadowOf(webView).lastEvaluatedJavascript)
    }

    /**
     * Calls the bridge on the test thread, then idles so the work it posted to the main looper has
     * run.
     */
    private fun post(json: String) {
        bridge.postMessage(json)
        idle()
    }

    /**
     * Fails the test at once when the view is missing; T comes from the caller's declared type.
     */
    private fun <T : View> view(id: Int): T = main.findViewById(id)!!

    /**
     * Runs the main-looper tasks that fall due within the next 500 ms of Robolectric's clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
