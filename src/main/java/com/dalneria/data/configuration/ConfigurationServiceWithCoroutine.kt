/*
 * Suspending Retrofit interface that fetches the navigation and system-update JSON files from
 * fixed paths and returns the parsed body directly.
 */
package com.dalneria.data.configuration

import com.dalneria.data.configuration.entities.NavigationBaseResponse
import com.dalneria.data.configuration.entities.SystemUpdateResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationServiceWithCoroutine {
    @GET("navigation.json")
    suspend fun getNavigation(
    ): NavigationBaseResponse

    /**
     * The default timestamp query makes the URL differ on each call.
     */
    @GET("systemUpdate.json")
    suspend fun getSystemUpdate(
        @Query("_v") currentTimeMillis: Long = System.currentTimeMillis(),
    ): SystemUpdateResponse

}
