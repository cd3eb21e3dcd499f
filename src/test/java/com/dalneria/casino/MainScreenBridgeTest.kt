package com.dalneria.casino

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dalneria.component.BadgeView
import com.dalneria.handler.WebViewHandler
import com.dalneria.service.GeoComplyService
import com.dalneria.testing.StandIn
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The portal's messages to `appHandler` that set the toolbar and side menu, the native modal, the screen, analytics and sound. */
@RunWith(RobolectricTestRunner::class)
class MainScreenBridgeTest {
    companion object {
        @BeforeClass @JvmStatic fun chosenCage() { System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
        private const val LOGIN = """{"type":"status","value":{"sessionId":"s-1","player":"{\"NICKNAME\":\"Ann\",\"CAGE_PLAYER_ID\":\"77\"}"}}"""
        private const val GAME = "http://games.example/launch?gameId=starburst"
        private fun item(type: String) = """{"type":"$type","appLabel":"$type","link":"/x","platforms":{"androidApp":true},
            "conditional":{"loggedIn":true,"loggedOut":true,"playModeOnly":false,"showLandscape":true,"showPortrait":true}}"""
        // The toolbar with each button the portal's values reach, and casino and sportsbook logos of their own.
        private val NAVIGATION = """{"config":{"logoFiles":{"dual":{"CASINO":"logo.png","DEFAULT":"logo.png","SPORTSBOOK":"icon.png"}}},
            "topNavigation":{"enabled":true,"items":[${listOf("LOGO", "CASINO", "BONUS", "MY_ACCOUNT", "CHAT").joinToString(",") { item(it) }}]},
            "sideNavigation":{"enabled":true,"items":[{"type":"MY_PRIZES","appLabel":"My Prizes","link":"/my-prizes","platforms":{"androidApp":true},
            "conditional":{"loggedIn":true,"loggedOut":false,"playModeOnly":false,"showLandscape":true,"showPortrait":true}}]}}"""
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var webView: WebView
    private lateinit var bridge: WebViewHandler

    @Before
    fun setUp() {
        StandIn.use()
        StandInServer.reply("/conf/navigation.json", NAVIGATION)
        val service = Robolectric.buildService(GeoComplyService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, GeoComplyService::class.java), service.onBind(Intent()))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        webView = main.findViewById(R.id.main_webview)!!
        await("the portal is loaded") { shadowOf(webView).lastLoadedUrl != null && view<View>(R.id.nav_chat_btn).isShown }
        bridge = shadowOf(webView).getJavascriptInterface("appHandler") as WebViewHandler
        Firebase.analytics.events.clear()
    }

    @Test
    fun toolbarAndSideMenuShowThePortalsValues() {
        post(LOGIN)
        val bonus = view<View>(R.id.bonus_btn)
        val badge = view<ImageView>(R.id.bonus_badge_iv)
        val bonusBar = view<ProgressBar>(R.id.bonus_pb)
        assertTrue(bonus.isShown)
        post("""{"type":"bonusBankBalance","value":"$1,234.50"}""")
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(R.drawable.nav_bonus_badge_inactive, shadowOf(badge.drawable).createdFromResId)
        post("""{"type":"bonusBar","value":40}""")
        assertEquals(40, bonusBar.progress)
        assertEquals(R.drawable.nav_bonus_badge_active, shadowOf(badge.drawable).createdFromResId)
        post("""{"type":"noWageringBonus"}""")
        assertEquals(0, bonusBar.progress)
        assertEquals(R.drawable.nav_bonus_badge_inactive, shadowOf(badge.drawable).createdFromResId)
        // The loyalty level is the number shown, its bar the progress towards the next level.
        post("""{"type":"loyaltyLevel","value":{"level":7,"bar":30}}""")
        assertEquals("7", view<TextView>(R.id.loyalty_level_tv).text.toString())
        assertEquals(30, view<ProgressBar>(R.id.loyalty_pb).progress)
        val chatBadge = badgeOf(view(R.id.nav_chat_btn))
        post("""{"type":"chatMsgs","value":"3"}""")
        assertEquals("3", chatBadge.text.toString())
        assertTrue(chatBadge.isShown)
        post("""{"type":"chatMsgs","value":"0"}""")
        assertFalse(chatBadge.isShown)
        // My Prizes counts both kinds of tokens.
        post("""{"type":"customTokenCount","value":2}""")
        post("""{"type":"loyaltyTokenCount","value":3}""")
        assertEquals("5", prizesBadge())
    }

    private fun prizesBadge(): String? {
        val menu = home().drawerMenuAdapter
        return (0 until menu.itemCount).firstNotNullOfOrNull {
            val holder = menu.createViewHolder(view(R.id.rv_drawer_menu), menu.getItemViewType(it))
            menu.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.tv_my_prizes_badge)!!.takeIf { b -> b.visibility == View.VISIBLE }?.text?.toString()
        }
    }

    private fun badgeOf(group: ViewGroup): TextView {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is BadgeView) return child
            if (child is ViewGroup) runCatching { return badgeOf(child) }
        }
        throw NoSuchElementException()
    }

    private fun home() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    private fun js() = shadowOf(webView).lastEvaluatedJavascript.orEmpty()

    private fun post(json: String) {
        bridge.postMessage(json)
        idle()
    }

    private fun <T : View> view(id: Int): T = main.findViewById(id)!!

    private fun await(what: String, condition: () -> Boolean) {
        repeat(150) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen")
    }

    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
