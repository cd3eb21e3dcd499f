/*
 * Calls the MitekService over Rx Retrofit at the configuration's PORTAL_BASE_URL. Both public
 * calls map the configuration stream to a service, reusing one cached instance until that URL
 * changes. Each service is then flat-mapped into a request. As a result, every configuration
 * emission sends a further request, and the results merge into one stream of strings.
 */
package com.dalneria.network.api

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.domain.base.ServiceFactory
import com.dalneria.firebase.database.model.Config
import com.dalneria.network.model.CheckScanRequest
import com.dalneria.network.model.PhotoFillRequest
import com.dalneria.network.retrofit.RetrofitHelper
import com.dalneria.network.service.MitekService
import io.reactivex.rxjava3.core.Observable

class MitekServiceFactory(
    private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
    private val configurationRepository: ConfigurationRepository
) : ServiceFactory {

    /**
     * Holds the cached service and its URL, which are replaced together under the lock.
     */
    private var mitekService: MitekService? = null
    private var mitekServiceUrl: String? = null

    // Rebuilds the service whenever the portal base URL changes
    @Synchronized
    private fun getMitekService(portalBaseUrl: String): MitekService {
        if (mitekService == null || mitekServiceUrl != portalBaseUrl) {
            mitekService = retrofitHelperFactory.create(portalBaseUrl)
                .buildRxRetrofit().create(MitekService::class.java)
            mitekServiceUrl = portalBaseUrl
        }
        return mitekService!!
    }

    private fun observeMitekService(): Observable<MitekService> =
        configurationRepository.config.map { config: Config ->
            getMitekService(config.API.PORTAL_BASE_URL)
        }

    fun checkScan(
        authToken: String,
        cageId: String,
        requestBody: CheckScanRequest
    ): Observable<String> =
        observeMitekService().flatMap { it.checkScan(authToken, cageId, requestBody).toObservable() }

    /**
     * Unlike checkScan, this request carries no auth token; the cageId and body pass through
     * unchanged.
     */
    fun photoFill(cageId: String, requestBody: PhotoFillRequest): Observable<String> =
        observeMitekService().flatMap { it.photoFill(cageId, requestBody).toObservable() }
}
