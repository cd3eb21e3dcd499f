package com.dalneria.testing

import android.net.ConnectivityManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/** The stand-in server (stubs/server) once per test JVM, on the address the app's settings give; the app's Realtime Database and push point at it. */
object StandIn {
    val base: String get() = standIn()

    /** Call before the app starts (a test class's @BeforeClass): other tests may have pointed the settings elsewhere. */
    fun use(): String {
        System.setProperty("firebase.database.url", "$base/db")
        System.setProperty("stub.server.url", base)
        StandInServer.reset()
        return base
    }
}

/** Runs the main looper for [ms] of its clock, in small steps, letting background threads (HTTP, Rx io) answer. */
fun settle(ms: Long = 600) = repeat((ms / 50).toInt()) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(5)
}

/** The emulated device's network comes ([up]) or goes for every callback the app registered. */
fun network(up: Boolean) {
    val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val network = ShadowNetwork.newInstance(1)
    shadowOf(manager).networkCallbacks.forEach { if (up) it.onAvailable(network) else it.onLost(network) }
}
