/*
 * Reads the bundled "remote-config" asset, parses it with Moshi into a RemoteConfiguration and
 * serves entries of its configs map, keyed by cage code. The two fetch methods wrap this in a
 * Single, so the read and the parse run in map steps at subscription time, while getConfiguration
 * does the same work synchronously. Each call rereads and reparses the asset, with no caching.
 */
package com.dalneria.configuration

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dalneria.firebase.database.model.Config
import com.dalneria.firebase.database.model.RemoteConfiguration
import com.dalneria.utils.ui.loadStringFromAssets
import io.reactivex.rxjava3.core.Single

class LocalConfigurationDataSource(
    private val context: Context,
    moshi: Moshi
) : ConfigurationDataSource {

    private val remoteConfigurationAdapter: JsonAdapter<RemoteConfiguration> = moshi.adapter(
        RemoteConfiguration::class.java
    )

    /**
     * A missing cage code or a failed parse throws inside map, so it reaches the subscriber as
     * onError.
     */
    override fun fetchConfiguration(cageCode: String): Single<Config> {
        return Single.just(FILE_NAME_REMOTE_CONFIG)
            .map { fileName: String ->
                context.loadStringFromAssets(fileName).orEmpty()
            }
            .map { content: String ->
            convertJsonToConfiguration(content)
                .configs[cageCode]
                ?: error("Error parsing fallback config")
        }
    }

    override fun fetchConfigurations(): Single<Map<String, Config>> {
        return Single.just(FILE_NAME_REMOTE_CONFIG)
            .map { fileName: String ->
                context.loadStringFromAssets(fileName).orEmpty()
            }
            .map { content: String ->
            convertJsonToConfiguration(content).configs
        }
    }

    /**
     * Here the same failures throw IllegalStateException straight to the caller.
     */
    override fun getConfiguration(cageCode: String): Config {
        val fileName = FILE_NAME_REMOTE_CONFIG
        return convertJsonToConfiguration(
            context.loadStringFromAssets(fileName).orEmpty()
        ).configs[cageCode] ?: error("Error parsing fallback config")
    }

    /**
     * A null asset string was already turned into empty text; a null parse result becomes an
     * error.
     */
    private fun convertJsonToConfiguration(content: String): RemoteConfiguration =
        remoteConfigurationAdapter.fromJson(content) ?: error("Error parsing fallback config")

    companion object {
        const val FILE_NAME_REMOTE_CONFIG = "remote-config"
    }
}
