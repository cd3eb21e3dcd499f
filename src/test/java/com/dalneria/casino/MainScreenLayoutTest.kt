/*
 * Checks where MainActivity's layouts place their views on a fixed 360x640 dp xhdpi screen, with
 * native graphics so views get real measured sizes. The cage is set as a system property once,
 * before any activity exists. setUp builds the activity, brings the network up, waits for the
 * portal's first load, then plays the portal page's start and finish through the web view client
 * by hand. Each test hands a root view, and for the whole screen the BY_DESIGN exemptions, to
 * layoutFaults and expects an empty list; messages reach the screen through the WebViewHandler
 * registered as appHandler.
 */
package com.dalneria.casino

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.dalneria.handler.WebViewHandler
import com.dalneria.testing.StandIn
import com.dalneria.testing.bindGeoComplyService
import com.dalneria.testing.layoutFaults
import com.dalneria.testing.network
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The main screen's layouts place its views apart once the portal's page has finished: toolbar row, portal, side menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainScreenLayoutTest {
    companion object {
        /**
         * Runs once for the class, before any test builds an activity.
         */
        @BeforeClass @JvmStatic fun chosenCage() { System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
        // A toolbar button's ground (v_base_button_bg) lies under its icon, and the chat count on the chat icon's corner.
        private val BY_DESIGN = setOf("v_base_button_bg over iv_base_button", "BadgeView over iv_base_button",
            "v_base_button_bg over BadgeView")
    }

    private lateinit var main: MainActivity
    private lateinit var webView: WebView
    private val root get() = main.window.decorView

    @Before
    fun setUp() {
        StandIn.use()
        bindGeoComplyService()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        network(true)
        webView = main.findViewById(R.id.main_webview)!!
        // Up to 300 tries, each idling 500 ms of looper time and sleeping 20 ms of real time, so
        // about 6 s of wall time at most.
        repeat(300) { if (shadowOf(webView).lastLoadedUrl == null) { idle(); Thread.sleep(20) } }
        val client = shadowOf(webView).webViewClient
        // Starting and finishing the page by hand puts the screen in its loaded state before
        // anything is measured.
        client.onPageStarted(webView, "${StandIn.base}/site/", null)
        client.onPageFinished(webView, "${StandIn.base}/site/")
        idle()
    }

    @Test
    fun loggedOutTheToolbarIsOneRowOverThePortal() {
        assertEquals(emptyList<String>(), layoutFaults(root, BY_DESIGN))
        val toolbar = main.findViewById<View>(R.id.menu_buttons)!!
        val portalTop = (webView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        // The portal starts where the toolbar ends and fills the rest: with a 100 px toolbar over
        // a 1280 px root it would need a 100 px top margin and a 1180 px height.
        assertEquals(listOf(toolbar.height, root.height - toolbar.height), listOf(portalTop, webView.measuredHeight))
    }

    @Test
    fun loggedInTheToolbarShowsBalanceLevelAndChatCountApart() {
        logIn()
        // A logged-in toolbar with all three values set at once is the crowded case.
        post("""{"type":"balance","value":"$1,204.50"}""")
        post("""{"type":"loyaltyLevel","value":{"level":7,"bar":30}}""")
        post("""{"type":"chatMsgs","value":"3"}""")
        val balance = main.findViewById<TextView>(R.id.balance_tv)!!
        // Polls up to 50 times for the balance text, sleeping 50 ms and idling between tries.
        repeat(50) { if (!balance.text.endsWith("1,204.50")) { Thread.sleep(50); idle() } }
        assertEquals(emptyList<String>(), layoutFaults(root, BY_DESIGN))
    }

    @Test
    fun theOpenSideMenuListsItsRowsUnderItsHeader() {
        logIn()
        // Without animation the drawer is fully open after one idle.
        main.findViewById<DrawerLayout>(R.id.drawer_layout)!!.openDrawer(GravityCompat.START, false)
        idle()
        // The side menu lies over the screen by design: its own views are checked.
        assertEquals(emptyList<String>(), layoutFaults(main.findViewById(R.id.sideMenu)!!))
    }

    private fun logIn() =
        post("""{"type":"status","value":{"sessionId":"s-1","player":"{\"NICKNAME\":\"Ann\",\"CAGE_PLAYER_ID\":\"77\"}"}}""")

    private fun post(json: String) {
        (shadowOf(webView).getJavascriptInterface("appHandler") as WebViewHandler).postMessage(json)
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
