/*
 * Contract for registering listeners told when connectivity is lost or restored, plus a
 * current-state query.
 */
package com.dalneria.network.listeners

interface ConnectionStateTracker {

    fun registerCallback(callback: Callback)
    fun unregisterCallback(callback: Callback)
    fun isConnectionEstablished(): Boolean

    interface Callback {
        fun onConnectionRestored()
        fun onConnectionLost()
    }
}
