/*
 * Reads cage configs from the Firebase Realtime Database node "configs", wrapping each one-shot
 * get() in an RxJava Single that fails after a timeout. One method reads a single cage's child and
 * the other reads every child into a map keyed by cage code. The synchronous lookup is not
 * supported.
 */
package com.dalneria.configuration

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.dalneria.firebase.database.model.Config
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class FirebaseConfigurationDataSource(
    private val firebaseDatabase: FirebaseDatabase
) : ConfigurationDataSource {
    companion object {
        const val FIREBASE_DATABASE_PATH_CONFIG = "configs"
        /**
         * Ten seconds, applied on the computation scheduler; when it expires, each Single fails
         * with a TimeoutException.
         */
        const val TIMEOUT_MS = 10000L
    }

    override fun fetchConfiguration(cageCode: String): Single<Config> {
        val configReference = firebaseDatabase.getReference(FIREBASE_DATABASE_PATH_CONFIG)
        // The reference is built on each call, but get() only runs when the Single is subscribed.
        return Single.create<Config> { emitter ->
            configReference
                .child(cageCode)
                .get()
                .addOnSuccessListener { dataSnapshot ->
                    dataSnapshot.getValue(object : GenericTypeIndicator<Config>() {})?.let {
                        // A missing node gives null, which becomes an error here, so the
                        // repository falls back to its local source.
                        emitter.onSuccess(it)
                    } ?: emitter.onError(IllegalStateException("No config"))
                }
                .addOnFailureListener { throwable ->
                    Timber.d(throwable)
                    emitter.onError(throwable)
                }
        }
            .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
    }

    override fun fetchConfigurations(): Single<Map<String, Config>> {
        val configReference = firebaseDatabase.getReference(FIREBASE_DATABASE_PATH_CONFIG)
        return Single.create<Map<String, Config>> { emitter ->
            configReference
                .get()
                .addOnSuccessListener { dataSnapshot ->
                    val configs = LinkedHashMap<String, Config>()
                    // Children with no readable value or no key are skipped; an empty result still
                    // succeeds.
                    for (child in dataSnapshot.children) {
                        val value =
                            child.getValue(object : GenericTypeIndicator<Config>() {}) ?: continue
                        val key = child.key ?: continue
                        configs[key] = value
                    }
                    // Returns a read-only copy that keeps the database's child order.
                    emitter.onSuccess(configs.toMap())
                }
                .addOnFailureListener { throwable ->
                    Timber.d(throwable)
                    emitter.onError(throwable)
                }
        }
            .timeout(TIMEOUT_MS, TimeUnit.MILLISECONDS, Schedulers.computation())
    }

    /**
     * Always throws; synchronous lookups are served by the local source.
     */
    override fun getConfiguration(cageCode: String): Config =
        throw RuntimeException("No async operation for firebase configuration")
}
