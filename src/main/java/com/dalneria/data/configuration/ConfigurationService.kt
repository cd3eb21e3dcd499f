/*
 * Retrofit interface returning RxJava Singles: a translation map from any caller-given URL, and
 * two configuration files fetched from fixed paths relative to the base URL.
 */
package com.dalneria.data.configuration

import com.dalneria.data.configuration.entities.GeoLocationConfigurationResponse
import com.dalneria.data.configuration.entities.NavLoyaltyLevelColorsResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ConfigurationService {
    /**
     * The whole address comes from url, and the default _v timestamp gives each call a different
     * query string.
     */
    @GET
    fun getTranslations(
        @Url url: String,
        @Query("_v") currentTimeMillis: Long = System.currentTimeMillis()
    ): Single<Map<String, String>>

    @GET("geoLocation.json")
    fun getGeoLocationConfig(): Single<GeoLocationConfigurationResponse>

    @GET("navLoyaltyLevelColors.json")
    fun getNavLoyaltyLevelColorsConfig(): Single<List<NavLoyaltyLevelColorsResponse>>
}
