package com.dalneria.testing

import android.content.Context
import android.os.Looper
import com.dalneria.analytics.AnalyticsBackend
import com.dalneria.analytics.AnalyticsController
import com.dalneria.analytics.SingleAppAnalytics
import com.dalneria.casino.FirebaseConfigurationImpl
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.configuration.FirebaseConfigurationDataSource
import com.dalneria.configuration.LocalConfigurationDataSource
import com.dalneria.data.storage.SharedPrefsStorage
import com.dalneria.di.FirebaseModule
import com.google.firebase.database.FirebaseDatabase
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.Shadows.shadowOf

val moshi: Moshi = Moshi.Builder().build()

/** A tiny HTTP server: each route (a path) answers status and body; other paths answer 404. */
class TestServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val routes = ConcurrentHashMap<String, (HttpExchange) -> Pair<Int, String>>()
    val requests = ConcurrentHashMap<String, MutableList<HttpExchange>>()
    val url get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests.getOrPut(path) { java.util.Collections.synchronizedList(mutableListOf()) }.add(exchange)
            val (status, body) = routes[path]?.invoke(exchange) ?: (404 to "")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
    }

    fun route(path: String, answer: (HttpExchange) -> Pair<Int, String>) = routes.put(path, answer)

    fun hits(path: String) = requests[path]?.size ?: 0

    override fun close() = server.stop(0)
}

/** An address where nothing answers: the database is down. */
fun deadUrl(): String = TestServer().run { close(); "$url/db" }

/** The app's Realtime Database as its component builds it, at [databaseUrl]. */
fun firebaseDatabase(context: Context, databaseUrl: String): FirebaseDatabase {
    System.setProperty(FirebaseConfigurationImpl.DATABASE_URL_PROPERTY, databaseUrl)
    val options = FirebaseModule.provideFirebaseOptions(FirebaseConfigurationImpl())
    return FirebaseModule.provideFirebaseDatabase(FirebaseModule.provideFirebaseApp(context, options))
}

/** The configuration repository as the app's component builds it, its Realtime Database at [databaseUrl], NJ_SH chosen. */
fun configurationRepository(context: Context, databaseUrl: String): ConfigurationRepository =
    ConfigurationRepository(
        FirebaseConfigurationDataSource(firebaseDatabase(context, databaseUrl))
            .also { SharedPrefsStorage(context).write("pref_key_cage", "NJ_SH") },
        LocalConfigurationDataSource(context, moshi),
        SharedPrefsStorage(context),
        SingleAppAnalytics(AnalyticsController(AnalyticsBackend())),
        moshi,
    )

/** Runs the main looper (where Firebase delivers its results) until [value] gives non-null. */
fun <T> awaitOnMainLooper(value: () -> T?): T {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    error("timed out")
}

/** Advances the main looper's clock half a second at a time until [condition] holds; [what] names it when it never does. */
fun await(what: String, condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("$what did not happen")
}

/** The stand-in server (stubs/server) where the app's asset config points (port 8765), started once per test run. */
@Synchronized
fun standIn(): String {
    if (System.getProperty("standin.started") == null) {
        StandInServer.start(8765)
        System.setProperty("standin.started", "true")
    }
    return "http://127.0.0.1:8765"
}
