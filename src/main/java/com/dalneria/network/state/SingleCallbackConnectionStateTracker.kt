/*
 * Tracks whether a Wi-Fi or cellular network is available by keeping one bit per transport.
 * ConnectivityManager callbacks set a transport's bit when its network appears and clear it when
 * that network is lost. Changes between no network and some network are posted to the main thread
 * and forwarded to registered callbacks. A loss is reported only if no network is back after a
 * two-second delay. While no callback is registered, the latest change is stored and replayed to
 * the next callback that registers.
 */
package com.dalneria.network.state

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.dalneria.network.listeners.ConnectionStateTracker
import com.dalneria.network.listeners.ConnectionStateTracker.Callback
import java.util.concurrent.atomic.AtomicReference

/**
 * Registers one network callback per suitable transport type
 * and notifies the registered observers about connection changes.
 */
class SingleCallbackConnectionStateTracker(
    private val appContext: Context
) : ConnectionStateTracker {

    /**
     * Wrappers compare by identity, so registering the same callback twice keeps two entries and
     * notifies it twice. Unregistering removes both.
     */
    private val callbacks: MutableSet<AtomicReference<Callback>> = mutableSetOf()

    private val suitableNetworkTransportTypes =
        listOf(
            NetworkCapabilities.TRANSPORT_WIFI,
            NetworkCapabilities.TRANSPORT_CELLULAR
        )

    private val mainThreadHandler: Handler = Handler(Looper.getMainLooper())

    // Bit mask of the transport types that currently have an available network
    private var availability = 0
    /**
     * Holds the last change that arrived while no callback was registered. It is null once
     * delivered.
     */
    private val pendingAvailabilityNotification = AtomicReference<PendingAvailability>()

    init {
        startTracking()
    }

    private fun startTracking() {
        val connectivityManager = ContextCompat.getSystemService(appContext, ConnectivityManager::class.java)

        suitableNetworkTransportTypes.forEach { transportType ->
            connectivityManager?.observeNetwork(transportType)
        }

        // Runs after the network callbacks are registered. If no onAvailable has set a bit by the
        // time the main loop runs this, the tracker starts by reporting a loss, still subject to
        // the delay.
        mainThreadHandler.post {
            if (availability == 0) {
                onConnectionLost()
            }
        }
    }

    override fun registerCallback(callback: Callback) {
        callbacks.add(AtomicReference(callback))
        // Only this new callback receives the pending state, and it is then consumed, so later
        // registrants do not see it.
        notifyPendingAvailabilityIfNeeded(callback)
    }

    override fun unregisterCallback(callback: Callback) {
        callbacks.removeAll { it.get() == callback }
    }

    override fun isConnectionEstablished(): Boolean {
        return availability != 0
    }

    private fun ConnectivityManager.observeNetwork(transportType: Int) {
        registerNetworkCallback(
            NetworkRequest.Builder()
                .addTransportType(transportType)
                .build(),
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)

                    // The check runs before the bit is set, so only the move from no network to
                    // some network notifies. A second transport coming up stays silent.
                    if (availability == 0) {
                        mainThreadHandler.post { onConnectionRestored() }
                    }

                    // TRANSPORT_WIFI is 1 and TRANSPORT_CELLULAR is 0, so Wi-Fi sets value 2 and
                    // cellular sets value 1.
                    availability = availability or (1 shl transportType)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    // XOR with 0x7fffffff keeps all low 31 bits except this transport's, so the
                    // AND clears only that bit. For example, availability 3 with Wi-Fi lost
                    // becomes 1.
                    availability = availability and ((1 shl transportType) xor 0x7fffffff)

                    if (availability == 0) {
                        mainThreadHandler.post { onConnectionLost() }
                    }
                }
            }
        )
    }

    private fun onConnectionRestored() {
        if (callbacks.isEmpty()) {
            // With no observers, the restore is stored instead of dropped, overwriting any pending
            // loss.
            pendingAvailabilityNotification.set(PendingAvailability.AVAILABLE)
        } else {
            callbacks.forEach { callback -> callback.get().onConnectionRestored() }
        }
    }

    private fun onConnectionLost() {
        // Availability is rechecked after DELAYED_TIME. If a network returns within two seconds,
        // observers get the restore but never the loss.
        mainThreadHandler.postDelayed({
            if (!isConnectionEstablished()) {
                sendOnConnectionLost()
            }
        }, DELAYED_TIME)
    }

    private fun sendOnConnectionLost() {
        if (callbacks.isEmpty()) {
            pendingAvailabilityNotification.set(PendingAvailability.UNAVAILABLE)
        } else {
            callbacks.forEach { callback -> callback.get().onConnectionLost() }
        }
    }

    private fun notifyPendingAvailabilityIfNeeded(callback: Callback) {
        mainThreadHandler.post {
            val value = pendingAvailabilityNotification.get() ?: return@post
            when (value) {
                PendingAvailability.AVAILABLE -> callback.onConnectionRestored()
                PendingAvailability.UNAVAILABLE -> callback.onConnectionLost()
            }
            // Cleared only after delivery. When nothing was pending, the early return skips this
            // line.
            pendingAvailabilityNotification.set(null)
        }
    }

    enum class PendingAvailability {
        AVAILABLE,
        UNAVAILABLE
    }

    companion object {
        private const val DELAYED_TIME: Long = 2000
    }
}
