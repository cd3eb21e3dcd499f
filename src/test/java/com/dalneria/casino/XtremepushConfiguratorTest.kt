package com.dalneria.casino

import android.app.Activity
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import gcm.EventDispatcher
import ob.PushConnector
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** Push start-up and user attributes against a small push server in the test. */
@RunWith(RobolectricTestRunner::class)
class XtremepushConfiguratorTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val posts = LinkedBlockingQueue<Pair<String, JSONObject>>()
    private val codes = LinkedBlockingQueue<Int>()

    class RouteActivity : Activity()

    @Before
    fun setUp() {
        server.createContext("/push/") { exchange ->
            val path = exchange.requestURI.path
            posts.add(path to JSONObject(exchange.requestBody.readBytes().decodeToString()))
            val answer = (if (path == "/push/device/update") """{"id":"xp-7"}""" else "{}").toByteArray()
            exchange.sendResponseHeaders(codes.poll() ?: 200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty("stub.server.url", "http://127.0.0.1:${server.address.port}")
        PushConnector.instance = null
        PushConnector.initialized = false
        PushConnector.excludedActivities = null
        EventDispatcher.reset()
    }

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("stub.server.url")
    }

    private fun start(activity: Class<out Activity> = Activity::class.java): Activity {
        XtremepushConfigurator().create(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(activity).setup().get()
    }

    private fun nextPost(path: String): JSONObject {
        while (true) {
            val post = posts.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no post to $path")
            if (post.first == path) return post.second
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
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
        idleUntil { prefs.getString("SHARED_DEVICE_ID", null) == "xp-7" }
        assertTrue(prefs.getBoolean("geo_enabled", false))
        assertEquals("ic_notify_inverse", prefs.getString("SHARED_ICON", null))
        assertEquals("http://127.0.0.1:${server.address.port}", prefs.getString("server_url", null))
        assertEquals(update.getString("device_os"), prefs.getString("SHARED_SAVED_DEVICE_OS", null))
    }

    @Test
    fun `player data from the portal goes to the push server as user attributes`() {
        val prefs = start().getSharedPreferences("gcmlib_pref", 0)
        nextPost("/push/device/update")
        idleUntil { prefs.getString("SHARED_DEVICE_ID", null) != null }

        // as HomeFragment.registerPlayerDataForXPush does for a basicPlayerData message
        if (PushConnector.instance != null) {
            EventDispatcher.getInstance().tagListener.onItem("user.external_id", "42")
            EventDispatcher.getInstance().tagListener.onItem("user.nickname", "ada")
        }

        val sent = List(2) { nextPost("/push/tags") }
        assertTrue(sent.all { it.getString("id") == "xp-7" })
        val tags = sent.map { it.getJSONArray("tags").getJSONObject(0) }.associate { it.getString("tag") to it.getString("value") }
        assertEquals(mapOf("user.external_id" to "42", "user.nickname" to "ada"), tags)
    }

    @Test
    fun `a refused device update is sent again after the back-off delay`() {
        codes.add(500)
        val prefs = start().getSharedPreferences("gcmlib_pref", 0)
        nextPost("/push/device/update")
        idleUntil { !EventDispatcher.getInstance().busy }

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
}
