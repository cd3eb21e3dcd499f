/*
 * Sends geolocation requests through an Rx Retrofit GeolocationService aimed at the
 * configuration's PORTAL_BASE_URL. Each public method maps the configuration stream to a service,
 * reusing one cached instance until that URL changes. It then flat-maps the emitted service into
 * the actual request. sendTechnicalError and submitGeoPackage take only the first configuration
 * emission, so each makes one request. getLicense keeps listening, so every later configuration
 * emission issues another license request.
 */
package com.dalneria.network.api

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.domain.base.ServiceFactory
import com.dalneria.firebase.database.model.Config
import com.dalneria.network.model.GeoPackageRequest
import com.dalneria.network.model.GeoPackageResponse
import com.dalneria.network.model.LicenseResponse
import com.dalneria.network.model.TechnicalErrorRequest
import com.dalneria.network.retrofit.RetrofitHelper
import com.dalneria.network.service.GeolocationService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class GeolocationServiceFactory(
    private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
    private val configurationRepository: ConfigurationRepository
) : ServiceFactory {

    /**
     * Holds the cached service and the URL it was built for. Both are replaced together under the
     * lock, so the pair always matches.
     */
    private var geolocationService: GeolocationService? = null
    private var geolocationServiceUrl: String? = null

    // Rebuilds the service whenever the portal base URL changes
    @Synchronized
    private fun getGeolocationService(portalBaseUrl: String): GeolocationService {
        if (geolocationService == null || geolocationServiceUrl != portalBaseUrl) {
            geolocationService = retrofitHelperFactory.create(portalBaseUrl)
                .buildRxRetrofit().create(GeolocationService::class.java)
            geolocationServiceUrl = portalBaseUrl
        }
        return geolocationService!!
    }

    private fun observeGeolocationService(): Observable<GeolocationService> =
        configurationRepository.config.map { config: Config ->
            getGeolocationService(config.API.PORTAL_BASE_URL)
        }

    /**
     * Completes when the first request completes, and later configuration emissions are ignored.
     */
    fun sendTechnicalError(authToken: String, technicalErrorRequest: TechnicalErrorRequest): Completable =
        observeGeolocationService().take(1).flatMapCompletable { service: GeolocationService ->
            service.technicalError(authToken, technicalErrorRequest)
        }

    /**
     * Because flatMap is used, earlier license requests keep running when a new configuration
     * arrives, so responses from different URLs can interleave.
     */
    fun getLicense(
        authToken: String,
        primary: Boolean,
        forceUpdate: Boolean = false
    ): Observable<LicenseResponse> =
        observeGeolocationService().flatMap { it.license(authToken, primary, forceUpdate).toObservable() }

    fun submitGeoPackage(authToken: String, geoPackageRequest: GeoPackageRequest): Observable<GeoPackageResponse> =
        observeGeolocationService().take(1).flatMap { it.submitGeoPackage(authToken, geoPackageRequest).toObservable() }
}
