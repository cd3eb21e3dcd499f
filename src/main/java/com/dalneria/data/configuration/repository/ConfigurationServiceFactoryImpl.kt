/*
 * Builds and caches Retrofit clients for the configuration endpoint and exposes its calls as Rx
 * streams or a coroutine flow. The base URL comes from the configuration repository. The Rx calls
 * follow every config the repository emits, while the coroutine call reads the current config once
 * each time the flow is collected. Both cached clients share one stored URL field, and both
 * getters are synchronized on this instance, so rebuilding and reading the cache do not
 * interleave.
 */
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
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class ConfigurationServiceFactoryImpl @Inject constructor(
  private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
  private val configurationRepository: ConfigurationRepository
) : ConfigurationServiceFactory {
  /**
   * Both getters set this field. The Rx getter stores the bare base URL and the coroutine getter
   * stores the full configuration URL, so a call to one getter can make the other rebuild on its
   * next call.
   */
  private var configService: ConfigurationService? = null
  private var configServiceUrl: String? = null
  private var configServiceWithCoroutine: ConfigurationServiceWithCoroutine? = null

  /**
   * For a base of "base", this yields "base/conf/".
   */
  private fun getConfBaseUrl(baseUrl: String): String {
    return "$baseUrl/$ENDPOINT_CONFIGURATION"
  }

  @Synchronized
  private fun getConfigurationService(baseUrl: String): ConfigurationService =
    getConfBaseUrl(baseUrl).let {
      // Rebuilds only when nothing is cached yet or the base URL differs from the stored one, so
      // repeated configs with the same base reuse the client.
      if (configService == null || configServiceUrl != baseUrl) {
        configServiceUrl = baseUrl
        configService = retrofitHelperFactory.create(it)
          .buildRxRetrofit()
          .create<ConfigurationService>(ConfigurationService::class.java)
      }
      configService!!
    }

  @Synchronized
  private fun getConfigurationServiceWithCoroutine(): ConfigurationServiceWithCoroutine =
    getConfBaseUrl(configurationRepository.getConfiguration().BASE_URL).let {
      // Also rebuilds while the Rx client has never been built, because configService is checked
      // here too.
      if (configService == null || configServiceUrl != it || configServiceWithCoroutine == null) {
        configServiceUrl = it
        configServiceWithCoroutine = retrofitHelperFactory.create(it)
          .buildCoroutineRetrofit()
          .create(ConfigurationServiceWithCoroutine::class.java)
      }
      configServiceWithCoroutine!!
    }

  // Maps every emitted config to a service for its base URL.
  private fun observeConfigurationService(): Observable<ConfigurationService> {
    return configurationRepository.config.map { config: Config ->
      getConfigurationService(config.BASE_URL)
    }
  }

  override fun getSystemUpdate(): Flow<SystemUpdateDomainModel> {
    // Because of flowOn(Dispatchers.IO) below, this block, including the network call and the
    // mapping, runs on the IO dispatcher when the flow is collected, not when getSystemUpdate is
    // called.
    return flow {
      val systemUpdateResponse = getConfigurationServiceWithCoroutine().getSystemUpdate()
      // A mapping error is replaced by a CasinoApiException that carries no cause.
      val domainModel = try {
        systemUpdateResponse.mapToDomainModel()
      } catch (e: Exception) {
        // Any mapping failure is reported as a generic API error.
        throw CasinoApiException()
      }
      emit(domainModel)
    }.handleApiErrors().flowOn(Dispatchers.IO)
  }

  override fun getGeoLocationConfig(): Observable<GeoLocationConfigurationResponse> {
    // flatMap keeps earlier requests alive, so a config change while a request is in flight can
    // yield responses from both the old client and the new one.
    return observeConfigurationService().flatMap {
      it.getGeoLocationConfig().toObservable()
    }
  }

  override fun getNavLoyaltyLevelColorsConfig(): Observable<List<NavLoyaltyLevelColorsResponse>> {
    return observeConfigurationService().flatMap {
      it.getNavLoyaltyLevelColorsConfig().toObservable()
    }
  }

  override fun getTranslations(language: String): Observable<Map<String, String>> {
    // Language "en" requests the file "translations-en.json" under the configuration URL.
    return observeConfigurationService().flatMap { configService ->
      configService.getTranslations("translations-$language.json").toObservable()
    }
  }

  companion object {
    private const val ENDPOINT_CONFIGURATION = "conf/"
  }
}
