package com.dalneria.casino

/** The stand-in server (stubs/server) on the address the app's settings point at, started once per test run. */
object StandIn {
    const val base = "http://127.0.0.1:8765"

    @Synchronized
    fun ensureStarted() {
        if (System.getProperty("standin.started") == null) {
            StandInServer.start(8765)
            System.setProperty("standin.started", "true")
        }
    }
}
