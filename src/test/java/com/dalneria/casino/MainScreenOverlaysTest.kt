/*
 * Covers the views MainActivity lays over the portal, each driven by posting messages to the
 * WebViewHandler registered as appHandler and idling 500 ms after each one. setUp records every
 * MediaPlayer the activity creates and registers the bingo invite sound with the media player
 * shadow before building the activity, then brings the network up and waits for the portal's first
 * load. The game tests follow the external game web view through open, hide, reopen and close,
 * checking which of game and portal is shown; the chat bubble tests show it appears only while a
 * game is in front; the bingo tests use the recorded players and the portal's last evaluated
 * script to follow the invite's sound and timer.
 */
package com.dalneria.casino

import com.dalneria.testing.bindGeoComplyService
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.dalneria.testing.StandIn
import com.dalneria.testing.await
import com.dalneria.testing.network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/** The overlays over the portal: the external game web view, the chat bubble over a game, the bingo invite timer. */
@RunWith(RobolectricTestRunner::class)
class MainScreenOverlaysTest {
    companion object {
        /**
         * Sets the cage property once, before any activity is built.
         */
        @BeforeClass @JvmStatic fun chosenCage() { System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
        private const val GAME = "http://games.example/launch?gameId=starburst&lang=en"
        /**
         * player is a JSON object encoded as a string, as the portal sends it.
         */
        private const val LOGIN = """{"type":"status","value":{"sessionId":"s-1","player":"{\"NICKNAME\":\"Ann\",\"CAGE_PLAYER_ID\":\"77\"}"}}"""
        // A 1x1 PNG as the portal sends images: a data URI.
        private const val PNG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var portal: WebView
    /**
     * Filled by the create listener in setUp, in creation order, so its size counts the players
     * the screen made.
     */
    private val sounds = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        StandIn.use()
        bindGeoComplyService()
        ShadowMediaPlayer.setCreateListener { _, shadow -> sounds += shadow }
        // Gives the invite sound a 1000 ms duration and no preparation delay in the media player
        // shadow.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${app.packageName}/${R.raw.bingoinvite}"),
            ShadowMediaPlayer.MediaInfo(1000, 0))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        portal = view(R.id.main_webview)
        network(up = true)
        await("the portal is loaded") { shadowOf(portal).lastLoadedUrl != null }
    }

    @Test
    fun externalGameOpensOverThePortalAndClosesBackToIt() {
        post("""{"type":"openExternalGame","value":"$GAME"}""")
        val game = view<WebView>(R.id.game_webview)
        assertEquals(GAME, shadowOf(game).lastLoadedUrl)
        assertTrue(game.isShown)
        // While the game is open the portal is GONE, not merely covered.
        assertEquals(View.GONE, portal.visibility)
        post("""{"type":"closeGame"}""")
        // Closing blanks the game view to about:blank rather than keeping the game page loaded.
        assertEquals("about:blank", shadowOf(game).lastLoadedUrl)
        assertFalse(game.isShown)
        assertTrue(portal.isShown)
    }

    @Test
    fun hiddenGameReopensButAClosedOneDoesNotAndItsLoaderLinkClosesIt() {
        post("""{"type":"openExternalGame","value":"$GAME"}""")
        val game = view<WebView>(R.id.game_webview)
        post("""{"type":"hideExternal"}""")
        assertTrue(portal.isShown)
        assertFalse(game.isShown)
        post("""{"type":"reopenExternal"}""")
        assertTrue(game.isShown)
        // Reopening shows the same game without loading a new URL.
        assertEquals(GAME, shadowOf(game).lastLoadedUrl)
        // The game's own loader page asks the portal to close the game.
        assertTrue(shadowOf(game).webViewClient.shouldOverrideUrlLoading(game, "${StandIn.base}/ext-game-loader.html?loader=x"))
        idle()
        assertTrue(shadowOf(portal).lastEvaluatedJavascript.contains("'closeGame'"))
        post("""{"type":"closeGame"}""")
        post("""{"type":"reopenExternal"}""")
        // After closeGame there is nothing left to reopen.
        assertFalse(game.isShown)
    }

    @Test
    fun chatBubbleOverAGameShowsTheMessageAndItsTapOpensTheChat() {
        post("""{"type":"openExternalGame","value":"$GAME"}""")
        chat(duration = 10_000)
        val bubble = view<View>(R.id.chatNotification)
        assertTrue(bubble.isShown)
        val message = bubble.findViewById<TextView>(R.id.message_tv)!!
        assertEquals("Hi {0}!", message.text.toString())
        // The single emote is set as one ImageSpan over the message text, whose characters stay
        // unchanged.
        assertEquals(1, (message.text as Spanned).getSpans(0, message.length(), ImageSpan::class.java).size)
        assertNotNull(bubble.findViewById<ImageView>(R.id.avatar_iv)!!.drawable)
        bubble.performClick()
        idle()
        // Tapping the bubble asks the portal to open its chat menu, hides the bubble and brings
        // the portal to the front.
        assertTrue(shadowOf(portal).lastEvaluatedJavascript.contains("'chatMenu'"))
        assertFalse(bubble.isShown)
        assertTrue(portal.isShown)
    }

    @Test
    fun chatBubbleFadesAfterItsDurationAndStaysAwayWhileThePortalIsInFront() {
        val bubble = view<View>(R.id.chatNotification)
        chat(duration = 2000)
        assertFalse("no game open", bubble.isShown)
        post("""{"type":"openExternalGame","value":"$GAME"}""")
        post("""{"type":"hideExternal"}""")
        chat(duration = 2000)
        assertFalse("the portal in front", bubble.isShown)
        post("""{"type":"reopenExternal"}""")
        chat(duration = 2000)
        assertTrue(bubble.isShown)
        // 2600 ms is past the bubble's 2000 ms duration and its fade.
        idle(2600)
        assertFalse(bubble.isShown)
    }

    @Test
    fun bingoInviteRingsShowsTheBingoButtonAndSendsLobbyTimerAtItsEnd() {
        post(LOGIN)
        post("""{"type":"bingoInvite","value":3}""")
        // The invite sound starts with the invite, through the one player created.
        assertEquals(ShadowMediaPlayer.State.STARTED, sounds.single().state)
        assertTrue(view<View>(R.id.bingo_btn).isShown)
        // With post's 500 ms this makes 2.5 s, short of the 3 s invite, so lobbyTimer must not
        // have been sent yet.
        idle(2000)
        assertFalse(shadowOf(portal).lastEvaluatedJavascript.orEmpty().contains("lobbyTimer"))
        idle(1500)
        // At 4 s the 3 s timer has run out and lobbyTimer has reached the portal.
        assertTrue(shadowOf(portal).lastEvaluatedJavascript.contains("{type:'lobbyTimer'}"))
    }

    @Test
    fun bingoInviteNeedsALoginAndNoPendingInviteAndItsSoundStopsInTheBackground() {
        // Logged out, the invite is ignored: no sound is created and no timer runs.
        post("""{"type":"bingoInvite","value":1}""")
        idle(1500)
        assertTrue(sounds.isEmpty())
        assertFalse(shadowOf(portal).lastEvaluatedJavascript.orEmpty().contains("lobbyTimer"))
        post(LOGIN)
        post("""{"type":"bingoInvite","value":60}""")
        // A second invite while one is pending creates no second player.
        post("""{"type":"bingoInvite","value":60}""")
        assertEquals(1, sounds.size)
        controller.pause()
        // Pausing the activity moves the player to END, not just to paused.
        assertEquals(ShadowMediaPlayer.State.END, sounds.single().state)
        controller.resume()
        post("""{"type":"logout"}""")
        // Logging out hides the bingo button again.
        assertFalse(view<View>(R.id.bingo_btn).isShown)
    }

    /**
     * The same data URI serves as both the avatar and the single emote.
     */
    private fun chat(duration: Int) =
        post("""{"type":"chatNotification","value":{"message":"Hi {0}!","image":"$PNG","duration":$duration,"emotes":["$PNG"]}}""")

    private fun post(json: String) {
        (shadowOf(portal).getJavascriptInterface("appHandler") as com.dalneria.handler.WebViewHandler).postMessage(json)
        idle()
    }

    /**
     * Non-null lookup on the current activity; the !! throws if the view is absent.
     */
    private fun <T : View> view(id: Int): T = controller.get().findViewById(id)!!


    /**
     * Advances the main looper's clock by ms, running every task that falls due.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
