package com.dalneria.network.api

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.domain.base.ServiceFactory
import com.dalneria.firebase.database.model.Config
import com.dalneria.network.model.CheckScanRequest
import com.dalneria.network.model.PhotoFillRequest
import com.dalneria.network.retrofit.RetrofitHelper
import com.dalneria.network.service.MitekService
import dc.j_2
import oc.n

class MitekServiceFactory(
    private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
    private val configurationRepository: ConfigurationRepository
) : ServiceFactory {

    private var mitekService: MitekService? = null
    /**
     * Written only together with mitekService inside the synchronized getter, so the pair stays
     * consistent.
     */
    private var mitekServiceUrl: String? = null

    // Rebuilds the service whenever the portal base URL changes
    @Synchronized
    private fun getMitekService(portalBaseUrl: String): MitekService {
        // Reuses the cached service while the portal URL is unchanged, and rebuilds it otherwise.
        if (mitekService == null || mitekServiceUrl != portalBaseUrl) {
            mitekService = retrofitHelperFactory.create(portalBaseUrl)
                .buildRxRetrofit().b(MitekService::class.java)
            mitekServiceUrl = portalBaseUrl
        }
        // Cannot be null here: the branch above assigns it whenever it was null.
        return mitekService!!
    }

    private fun observeMitekService(): j_2<MitekService> =
        n(configurationRepository.config) { config: Config ->
            getMitekService(config.API.PORTAL_BASE_URL)
        }

    fun checkScan(
        authToken: String,
        cageId: String,
        requestBody: CheckScanRequest
    ): j_2<String> =
        observeMitekService().d { it.checkScan(authToken, cageId, requestBody).e() }

    /**
     * Unlike checkScan, no auth token is passed here.
     */
    fun photoFill(cageId: String, requestBody: PhotoFillRequest): j_2<String> =
        observeMitekService().d { it.photoFill(cageId, requestBody).e() }
}
