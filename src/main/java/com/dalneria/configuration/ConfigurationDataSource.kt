package com.dalneria.configuration

import com.dalneria.firebase.database.model.Config
import io.reactivex.rxjava3.core.Single

/**
 * A source of the per-cage app configs: the Realtime Database one fetches, the local (asset) one
 * also answers synchronously.
 */
interface ConfigurationDataSource {
    fun fetchConfiguration(cageCode: String): Single<Config>
    fun fetchConfigurations(): Single<Map<String, Config>>
    fun getConfiguration(cageCode: String): Config
}
