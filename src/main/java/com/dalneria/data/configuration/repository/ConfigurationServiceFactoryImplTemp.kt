package com.dalneria.data.configuration.repository

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.data.configuration.ConfigurationService
import com.dalneria.data.configuration.entities.GeoLocationConfigurationResponse
import com.dalneria.network.retrofit.RetrofitHelper
import io.reactivex.rxjava3.core.Observable

/**
 * TEMP: stand-in for the configuration area's ConfigurationServiceFactoryImpl (issue 4), only
 * getGeoLocationConfig as that area writes it; dropped at merge.
 */
class ConfigurationServiceFactoryImpl(
    private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
    private val configurationRepository: ConfigurationRepository
) {
    fun getGeoLocationConfig(): Observable<GeoLocationConfigurationResponse> =
        configurationRepository.config.map {
            retrofitHelperFactory.create("${it.BASE_URL}/conf/").buildRxRetrofit().create(ConfigurationService::class.java)
        }.flatMap { it.getGeoLocationConfig().toObservable() }
}
