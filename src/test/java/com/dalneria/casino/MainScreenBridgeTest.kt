package com.dalneria.casino

import com.dalneria.testing.bindGeoComplyService
import android.content.pm.ActivityInfo
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dalneria.component.BadgeView
import com.dalneria.handler.WebViewHandler
import com.dalneria.testing.StandIn
import com.dalneria.testing.await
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
import org.robolectric.shadows.util.DataSource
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
        bindGeoComplyService()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        webView = main.findViewById(R.id.main_webview)!!
        await("the portal is loaded") { shadowOf(webView).lastLoadedUrl != null && view<View>(R.id.nav_chat_btn).isShown }
        bridge = shadowOf(webView).getJavascriptInterface("appHandler") as WebViewHandler
        Firebase.analytics.events.clear()
    }

    @Test
    fun toolbarAndSideMenuShowThePortalsValues() {
        post(LOGIN)
        val badge = view<ImageView>(R.id.bonus_badge_iv)
        val bonusBar = view<ProgressBar>(R.id.bonus_pb)
        assertTrue(view<View>(R.id.bonus_btn).isShown)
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
        val chatBadge = badgeOf(view(R.id.nav_chat_btn))!!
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

    @Test
    fun modalOverABingoInviteAnswersWithTheTappedButton() {
        post("""{"type":"modal","value":{"title":"Bingo","content":"Join the game?","positiveButton":"Join","negativeButton":"Later",
            "namespace":"PROMO_GAME_INVITATION_BINGO"}}""")
        val dialog = modal()!!
        assertEquals("Join the game?", dialog.findViewById<TextView>(R.id.alertMessage)!!.text.toString())
        assertEquals("Join", dialog.findViewById<TextView>(R.id.positiveButton)!!.text.toString())
        dialog.findViewById<View>(R.id.negativeButton)!!.performClick()
        idle()
        assertNull(modal())
        assertEquals("""try{AppEvent({type:'modalResponse', value:'{\"namespace\":\"PROMO_GAME_INVITATION_BINGO\",\"button\":\"NEGATIVE\"}'});} catch (err) {}""", js())
    }

    @Test
    fun modalWithoutAGameIsAnsweredNAAndOneOverAGameExpires() {
        val na = "try{AppEvent({type:'modalResponse', value:'NA'});} catch (err) {}"
        post("""{"type":"modal","value":{"content":"Hi","positiveButton":"OK","namespace":"PROMO"}}""")
        assertNull(modal())
        assertEquals(na, js())
        post("""{"type":"heartbeat"}""") // answered at once
        assertEquals("try{AppEvent({type:'heartbeat'});} catch (err) {}", js())
        post("""{"type":"openExternalGame","value":"$GAME"}""")
        post("""{"type":"modal","value":{"content":"Hi","positiveButton":"OK","namespace":"PROMO","expires":2}}""")
        assertTrue(modal()!!.isShowing)
        idle(2100)
        assertNull(modal())
        assertEquals(na, js())
    }

    @Test
    fun screenFollowsThePortal() {
        post("""{"type":"lockOrientation","value":"LANDSCAPE"}""")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, main.requestedOrientation)
        post("""{"type":"lockOrientation","value":"UNLOCK"}""")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, main.requestedOrientation)
        // The page type picks the toolbar's second logo: none for an unknown one, the sportsbook's on the sportsbook.
        val dualLogo = view<View>(R.id.nav_logo_btn).findViewById<View>(R.id.dual_logo_iv)!!
        assertFalse(dualLogo.isShown)
        post("""{"type":"viewType","value":"mobile","pageType":"SPORTSBOOK"}""")
        assertTrue(dualLogo.isShown)
        // A game opened in the portal closes the external one; the casino button then opens the game menu.
        post(LOGIN)
        post("""{"type":"openExternalGame","value":"$GAME"}""")
        post("""{"type":"openGame","value":"starburst"}""")
        assertEquals("about:blank", shadowOf(view<WebView>(R.id.game_webview)).lastLoadedUrl)
        assertTrue(webView.isShown)
        view<View>(R.id.nav_casino_btn).performClick()
        idle()
        assertEquals("try{AppEvent({type:'gameMenu'});} catch (err) {}", js())
        // The portal ends its celebration: the overlay goes.
        post("""{"type":"showAnimation","value":{"url":"${StandIn.base}/site/celebrate","duration":60000}}""")
        val overlay = view<WebView>(R.id.activity_event_webview)
        assertTrue(overlay.isShown)
        post("""{"type":"animationComplete"}""")
        assertFalse(overlay.isShown)
        assertEquals("about:blank", shadowOf(overlay).lastLoadedUrl)
        assertEquals("try{AppEvent({type:'animationComplete'});} catch (err) {}", js())
    }

    @Test
    fun analyticsRecordLoginConversionsAndNavigation() {
        post(LOGIN)
        post("""{"type":"login"}""")
        assertEquals("77", Firebase.analytics.userId)
        post("""{"type":"conversionEvent","value":{"eventType":"first_deposit","parameters":{"amount":25.5,"playerId":"77"}}}""")
        post("""{"type":"mobileNavigationState","value":"/casino?categoryType=slots"}""")
        post("""{"type":"mobileNavigationState","value":"/?page=promotions&x=1"}""")
        val events = Firebase.analytics.events.map { (name, params) -> name to params?.let { b -> b.keySet().associateWith { b.get(it) } } }
        val expected = listOf("login" to emptyMap<String, Any?>(), "first_deposit" to mapOf("value" to 25.5, "player_id" to "77"),
            "category_viewed" to mapOf("category" to "slots"), "screen_view" to mapOf("screen_name" to "promotions"))
        assertEquals(expected, events.filter { event -> expected.any { it.first == event.first } })
    }

    @Test
    fun notificationSoundPlaysTheDevicesSound() {
        val sounds = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds += shadow }
        post("""{"type":"playNotificationSound"}""")
        assertTrue("no notification sound on the device", sounds.isEmpty())
        val sound = Uri.parse("content://media/internal/audio/media/7")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI), ShadowMediaPlayer.MediaInfo(5000, 0))
        RingtoneManager.setActualDefaultRingtoneUri(app, RingtoneManager.TYPE_NOTIFICATION, sound)
        app.getSystemService(AudioManager::class.java)!!.setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        post("""{"type":"playNotificationSound"}""")
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.single().state)
    }

    private fun modal() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.alertMessage) != null }

    private fun prizesBadge(): String? {
        val menu = home().drawerMenuAdapter
        return (0 until menu.itemCount).firstNotNullOfOrNull {
            val holder = menu.createViewHolder(view(R.id.rv_drawer_menu), menu.getItemViewType(it))
            menu.bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.tv_my_prizes_badge)!!.takeIf { b -> b.visibility == View.VISIBLE }?.text?.toString()
        }
    }

    private fun badgeOf(view: View): BadgeView? = view as? BadgeView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { badgeOf(group.getChildAt(it)) } }

    private fun home() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    private fun js() = shadowOf(webView).lastEvaluatedJavascript.orEmpty()

    private fun post(json: String) {
        bridge.postMessage(json)
        idle()
    }

    private fun <T : View> view(id: Int): T = main.findViewById(id)!!


    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
