package com.dalneria.data.configuration.repository

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.data.configuration.ConfigurationService
import com.dalneria.data.configuration.ConfigurationServiceWithCoroutine
import com.dalneria.data.configuration.entities.GeoLocationConfigurationResponse
import com.dalneria.data.configuration.entities.NavLoyaltyLevelColorsResponse
import com.dalneria.data.exceptions.CasinoApiException
import com.dalneria.data.exceptions.handleApiErrors
import com.dalneria.domain.configuration.ConfigurationServiceFactory
import com.dalneria.domain.configuration.models.SystemUpdateDomainModel
import com.dalneria.firebase.database.model.Config
import com.dalneria.network.retrofit.RetrofitHelper
import dc.j_2
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import oc.n_2

@Singleton
class ConfigurationServiceFactoryImpl @Inject constructor(
  private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
  private val configurationRepository: ConfigurationRepository
) : ConfigurationServiceFactory {
  private var configService: ConfigurationService? = null
  private var configServiceUrl: String? = null
  private var configServiceWithCoroutine: ConfigurationServiceWithCoroutine? = null

  /**
   * A base URL "X" becomes "X/conf/".
   */
  private fun getConfBaseUrl(baseUrl: String): String {
    return "$baseUrl/$ENDPOINT_CONFIGURATION"
  }

  /**
   * Both getters share this instance lock and configServiceUrl, so the check-and-rebuild of the
   * cached services is atomic.
   */
  @Synchronized
  private fun getConfigurationService(baseUrl: String): ConfigurationService =
    getConfBaseUrl(baseUrl).let {
      // Rebuilds only when nothing is cached or the raw base URL has changed.
      if (configService == null || configServiceUrl != baseUrl) {
        configServiceUrl = baseUrl
        configService = retrofitHelperFactory.create(it)
          .buildRxRetrofit()
          .b<ConfigurationService>(ConfigurationService::class.java)
      }
      configService!!
    }

  @Synchronized
  private fun getConfigurationServiceWithCoroutine(): ConfigurationServiceWithCoroutine =
    getConfBaseUrl(configurationRepository.getConfiguration().BASE_URL).let {
      // This stores the full endpoint URL in configServiceUrl, which getConfigurationService
      // compares against the raw base URL.
      if (configService == null || configServiceUrl != it || configServiceWithCoroutine == null) {
        configServiceUrl = it
        configServiceWithCoroutine = retrofitHelperFactory.create(it)
          .buildCoroutineRetrofit()
          .b(ConfigurationServiceWithCoroutine::class.java)
      }
      configServiceWithCoroutine!!
    }

  // Maps every emitted config to a service for its base URL.
  private fun observeConfigurationService(): j_2<ConfigurationService> {
    return n_2<Config, ConfigurationService>(configurationRepository.getConfig()) { config: Config ->
      getConfigurationService(config.BASE_URL)
    }
  }

  override fun getSystemUpdate(): Flow<SystemUpdateDomainModel> {
    return flow {
      // A failing request is thrown outside this try, so it reaches the operators below unchanged.
      val systemUpdateResponse = getConfigurationServiceWithCoroutine().getSystemUpdate()
      try {
        emit(systemUpdateResponse.mapToDomainModel())
      } catch (e: Exception) {
        // Any mapping or emission failure is reported as a generic API error.
        throw CasinoApiException()
      }
    }.handleApiErrors().flowOn(Dispatchers.b)
  }

  override fun getGeoLocationConfig(): j_2<GeoLocationConfigurationResponse> {
    return observeConfigurationService().d {
      it.getGeoLocationConfig().e()
    }
  }

  override fun getNavLoyaltyLevelColorsConfig(): j_2<List<NavLoyaltyLevelColorsResponse>> {
    return observeConfigurationService().d {
      it.getNavLoyaltyLevelColorsConfig().e()
    }
  }

  override fun getTranslations(language: String): j_2<Map<String, String>> {
    return observeConfigurationService().d { configService ->
      configService.getTranslations("translations-$language.json").e()
    }
  }

  companion object {
    /**
     * The trailing slash keeps the endpoint a directory, which Retrofit requires of a base URL.
     */
    private const val ENDPOINT_CONFIGURATION = "conf/"
  }
}
