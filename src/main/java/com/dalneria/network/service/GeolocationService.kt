package com.dalneria.network.service

import com.dalneria.network.model.GeoPackageRequest
import com.dalneria.network.model.GeoPackageResponse
import com.dalneria.network.model.LicenseResponse
import com.dalneria.network.model.TechnicalErrorRequest
import dc.n
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative and resolved against the Retrofit base URL. Every call here sends its token
 * in the X-Auth-Token header.
 */
interface GeolocationService {
    /**
     * primary and forceUpdate are sent as "true" or "false" query values.
     */
    @GET("service/geolocation/license")
    fun license(
        @Header("X-Auth-Token")
        authToken: String,
        @Query("primary")
        primary: Boolean,
        @Query("forceUpdate")
        forceUpdate: Boolean
    ): n<LicenseResponse>

    /**
     * Completable reports only success or failure; any response body is discarded.
     */
    @POST("service/geolocations/technicalerror")
    fun technicalError(
        @Header("X-Auth-Token")
        authToken: String,
        @Body
        requestBody: TechnicalErrorRequest
    ): Completable

    @POST("service/geolocation/geopackage")
    fun submitGeoPackage(
        @Header("X-Auth-Token")
        authToken: String,
        @Body
        requestBody: GeoPackageRequest
    ): n<GeoPackageResponse>
}
