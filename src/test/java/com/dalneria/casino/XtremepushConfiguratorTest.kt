/*
 * Starts the app under Robolectric with a local HTTP server that records every POST under /push/
 * and answers it. The tests then check what the push library's start does: the settings it writes
 * to gcmlib_pref, device registration and its retry, in-app pages with their redeem bridge, and
 * opened push links. The server and its queue of posts live in the companion and are shared by all
 * tests, so setUp empties the queue and resets the library's static singletons first. Tests wait
 * with nextPost, which drains the queue until a path matches, and with idleUntil, which runs the
 * main looper until a condition holds.
 */
package com.dalneria.casino

import android.app.Activity
import com.dalneria.testing.bindGeoComplyService
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dalneria.testing.StandIn
import com.sun.net.httpserver.HttpServer
import gcm.EventDispatcher
import ie.imobile.extremepush.api.model.Message
import ob.PushConnector
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Push from the app's start (its own XtremepushConfigurator) against a small push server in the test. */
@RunWith(RobolectricTestRunner::class)
class XtremepushConfiguratorTest {
    companion object {
        /**
         * Port 0 lets the system pick a free port. The port actually used is read back from
         * server.address wherever the URL is needed.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        /**
         * Each entry pairs the request path with its parsed JSON body. The server's own thread
         * fills the queue and the test thread drains it, so a blocking queue is used.
         */
        private val posts = LinkedBlockingQueue<Pair<String, JSONObject>>()
        /** The status the next post to a path gets (once); 200 otherwise. */
        private val codes = ConcurrentHashMap<String, Int>()

        /**
         * Both system properties are set here once, before the first test starts an app that reads
         * them.
         */
        @BeforeClass @JvmStatic fun servers() {
            StandIn.use()
            System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH")
            server.createContext("/push/") { exchange ->
                val path = exchange.requestURI.path
                posts.add(path to JSONObject(exchange.requestBody.readBytes().decodeToString()))
                // Only a device update answers with an id. The first test expects that id, xp-7,
                // to end up in SHARED_DEVICE_ID.
                val answer = (if (path == "/push/device/update") """{"id":"xp-7"}""" else "{}").toByteArray()
                // remove takes the queued status out, so it applies to one post only. For example,
                // 500 answers the first update and 200 answers its retry.
                exchange.sendResponseHeaders(codes.remove(path) ?: 200, answer.size.toLong())
                exchange.responseBody.use { it.write(answer) }
            }
            server.start()
            System.setProperty("stub.server.url", "http://127.0.0.1:${server.address.port}")
        }
    }

    /**
     * A bare activity owned by the test. The third test expects no push start and no posts when
     * only this activity is launched.
     */
    class RouteActivity : Activity()

    @Before
    fun setUp() {
        // The library's state is static and outlives each test's application: a new start of the app.
        wb.EventBus.getInstance().unregister(PushConnector.instance)
        PushConnector.instance = null
        PushConnector.initialized = false
        EventDispatcher.reset()
        wb.ActivityTracker.getInstance().run { createdActivities.clear(); startedActivities.clear() }
        /**
         * Posts left over from an earlier test would otherwise satisfy nextPost here.
         */
        posts.clear()
    }

    private fun start(activity: Class<out Activity> = Activity::class.java): Activity =
        Robolectric.buildActivity(activity).setup().get()

    /**
     * Posts to other paths are dropped along the way. The helper fails after five seconds pass
     * with no post at all.
     */
    private fun nextPost(path: String): JSONObject {
        while (true) {
            val post = posts.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no post to $path")
            if (post.first == path) return post.second
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Up to 500 rounds with a 10 ms sleep each, so roughly five seconds before it fails.
        // Idling the main looper each round delivers work posted from the server's replies.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    @Test
    fun `start writes the push settings and registers the device`() {
        val prefs = start().getSharedPreferences("gcmlib_pref", 0)

        val update = nextPost("/push/device/update")
        // The id is stored only after the reply is handled, so it is polled rather than read at
        // once.
        idleUntil { prefs.getString("SHARED_DEVICE_ID", null) == "xp-7" }
        assertTrue(prefs.getBoolean("geo_enabled", false))
        assertEquals("ic_notify_inverse", prefs.getString("SHARED_ICON", null))
        assertEquals("http://127.0.0.1:${server.address.port}", prefs.getString("server_url", null))
        // The device OS saved locally must equal the one the update actually sent.
        assertEquals(update.getString("device_os"), prefs.getString("SHARED_SAVED_DEVICE_OS", null))
    }

    @Test
    fun `a refused device update is sent again after the back-off delay`() {
        codes["/push/device/update"] = 500
        val prefs = start().getSharedPreferences("gcmlib_pref", 0)
        nextPost("/push/device/update")
        // Waiting until the dispatcher is no longer busy ensures the refusal was handled before
        // the clock is moved.
        idleUntil { !EventDispatcher.getInstance().busy }

        // Advancing the looper clock ten seconds runs the delayed retry without real waiting. The
        // test expects the back-off delay to fit in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        nextPost("/push/device/update")
        idleUntil { prefs.getString("SHARED_DEVICE_ID", null) == "xp-7" }
    }

    @Test
    fun `the start screens are left to the app`() {
        start(RouteActivity::class.java)

        shadowOf(Looper.getMainLooper()).idle()
        assertNull(PushConnector.instance)
        assertNull(posts.poll(200, TimeUnit.MILLISECONDS))
    }

    /**
     * Unlike start, which builds a plain Activity, the push tests below need the real main screen.
     */
    private fun main(): MainActivity {
        bindGeoComplyService()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** A push message as the library's messaging service broadcasts it to the app in the foreground. */
    private fun push(main: Activity, message: Message) {
        // LocalBroadcastManager delivers on the main looper, so the idle call below runs the
        // receiver before push returns.
        LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("ie.imobile.extremepush.action_message")
            .putExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message", message))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The in-app page a message shows over the main screen. */
    private fun inAppPage(id: String, html: String): WebView {
        push(main(), Message().apply { this.id = id; inapp = html })
        // The page is shown in a dialog, and the first child of its content view is taken as the
        // WebView holding the message HTML.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
    }

    /** The in-app page's offer button, as its script calls the page's bridge. */
    private fun redeem(page: WebView, actionId: String) = shadowOf(page).getJavascriptInterface("XPushBridge").let { bridge ->
        bridge.javaClass.getMethod("redeem", String::class.java).apply { isAccessible = true }.invoke(bridge, actionId)
    }

    @Test
    fun `an in-app message is shown on the main screen and its redeem answer goes back into it`() {
        val page = inAppPage("m1", "<button>Claim</button>")

        // The HTML must be loaded unchanged as data. The delivered report then carries the message
        // id.
        assertEquals("<button>Claim</button>", shadowOf(page).lastLoadDataWithBaseURL.data)
        assertEquals("m1", nextPost("/push/inapp/delivered").getString("message_id"))
        redeem(page, "offer-1")
        // The redeem result goes back into the page as a javascript: URL, and a 200 reply leads to
        // redeemSuccess.
        assertEquals("offer-1", nextPost("/push/redeem").getString("action_id"))
        idleUntil { shadowOf(page).lastLoadedUrl == "javascript:InAppMessage.redeemSuccess();" }
    }

    @Test
    fun `a refused redeem reports its status to the in-app page`() {
        val page = inAppPage("m2", "<button>Claim</button>")
        // Set only after the page is shown, so just the redeem post gets 404 and that status is
        // passed to redeemFailure.
        codes["/push/redeem"] = 404

        redeem(page, "offer-2")
        idleUntil { shadowOf(page).lastLoadedUrl == "javascript:InAppMessage.redeemFailure(404);" }
    }

    @Test
    fun `a push message without in-app content opens its link and reports the open once`() {
        val main = main()
        // The same message id is pushed twice. The open flag is checked on the first action post.
        repeat(2) { push(main, Message().apply { id = "p1"; text = "New offer"; url = "https://offers.example/1" }) }

        assertEquals(1, nextPost("/push/action").getInt("open"))
        // generateSequence stops at the first null, so this drains every activity the main screen
        // started and keeps only ACTION_VIEW ones. A single entry shows the link was opened once.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }
        assertEquals(listOf("https://offers.example/1"), opened.map { it.dataString }.toList())
    }
}
