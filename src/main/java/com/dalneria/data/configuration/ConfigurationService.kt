package com.dalneria.data.configuration

import ai.GET
import ai.Query
import ai.Url
import com.dalneria.data.configuration.entities.GeoLocationConfigurationResponse
import com.dalneria.data.configuration.entities.NavLoyaltyLevelColorsResponse
import dc.n

interface ConfigurationService {
    /**
     * The _v value defaults to the call time, so each call requests a distinct URL and a cached
     * copy is not reused.
     */
    @GET
    fun getTranslations(
        @Url url: String,
        @Query("_v") currentTimeMillis: Long = System.currentTimeMillis()
    ): n<Map<String, String>>

    @GET("geoLocation.json")
    fun getGeoLocationConfig(): n<GeoLocationConfigurationResponse>

    @GET("navLoyaltyLevelColors.json")
    fun getNavLoyaltyLevelColorsConfig(): n<List<NavLoyaltyLevelColorsResponse>>
}
