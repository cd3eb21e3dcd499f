/*
 * Fetches the navigation configuration through a coroutine Retrofit service aimed at the
 * configured base URL plus conf/. Every fetchConfiguration call rereads the configuration and
 * reuses the cached service unless the derived URL has changed. The cache fields are touched only
 * under the object's lock.
 */
package com.dalneria.navigation.service

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.data.configuration.ConfigurationServiceWithCoroutine
import com.dalneria.data.configuration.entities.NavigationBaseResponse
import com.dalneria.network.retrofit.RetrofitHelper

class ConfigurationServiceFactoryCoroutineImpl(
    private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
    private val configurationRepository: ConfigurationRepository
) : ConfigurationServiceFactoryCoroutine {
    private var configServiceWithCoroutine: ConfigurationServiceWithCoroutine? = null
    /**
     * Holds the full derived URL with conf/ included, not the raw BASE_URL, so the check below
     * compares derived URLs.
     */
    private var baseUrl: String? = null

    // Rebuilds the service whenever the configured base URL changes
    @Synchronized
    private fun getConfigurationServiceWithCoroutine(): ConfigurationServiceWithCoroutine {
        val configUrl = getConfBaseUrl(configurationRepository.getConfiguration().BASE_URL)

        if (this.baseUrl != configUrl || configServiceWithCoroutine == null) {
            this.baseUrl = configUrl
            configServiceWithCoroutine = retrofitHelperFactory.create(configUrl)
                .buildCoroutineRetrofit()
                .create(ConfigurationServiceWithCoroutine::class.java)
        }
        return configServiceWithCoroutine!!
    }

    override suspend fun fetchConfiguration(): NavigationBaseResponse {
        return getConfigurationServiceWithCoroutine().getNavigation()
    }

    /**
     * Joins the two parts with a slash and does no trimming: BASE_URL "api" gives "api/conf/".
     */
    private fun getConfBaseUrl(baseURL: String) = "$baseURL/$ENDPOINT_CONFIGURATION"

    companion object {
        private const val ENDPOINT_CONFIGURATION = "conf/"
    }
}
