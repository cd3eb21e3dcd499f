/*
 * Remote data source that hands configuration fetching to ConfigurationServiceFactoryCoroutine and
 * offers no persistence of its own.
 */
package com.dalneria.navigation.datasource.remote

import com.dalneria.data.configuration.entities.NavigationBaseResponse
import com.dalneria.navigation.datasource.NavigationItemsDataSource
import com.dalneria.navigation.service.ConfigurationServiceFactoryCoroutine

class NavigationItemRemoteDataSource(
    private val configurationServiceFactoryImpl: ConfigurationServiceFactoryCoroutine
) : NavigationItemsDataSource {

    override suspend fun fetchConfiguration(): NavigationBaseResponse {
        return configurationServiceFactoryImpl.fetchConfiguration()
    }

    /**
     * Writes are unsupported here: both this and clearCache throw IllegalStateException via
     * error(), so callers must send them to the local source.
     */
    override fun saveConfiguration(navigationItemResponse: NavigationBaseResponse) {
        error("Can't be saved in remote")
    }

    override fun clearCache() {
        error("Can't be saved in remote")
    }

}
