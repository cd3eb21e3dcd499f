/*
 * Declares two RxJava 3 POST endpoints scoped to a cage id in the URL path. Each returns the raw
 * response body as a String, which the scalars converter can supply.
 */
package com.dalneria.network.service

import com.dalneria.network.model.CheckScanRequest
import com.dalneria.network.model.PhotoFillRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface MitekService {
    /**
     * Retrofit URL-encodes cageId when it fills {cageId}, so a slash in it does not add a path
     * segment.
     */
    @POST("cage/{cageId}/mitek/checkscan")
    fun checkScan(
        @Header("X-Auth-Token")
        authToken: String,
        @Path("cageId")
        cageId: String,
        @Body
        requestBody: CheckScanRequest
    ): Single<String>

    /**
     * Unlike checkScan, this call sends no X-Auth-Token header.
     */
    @POST("cage/{cageId}/mitek/photofill")
    fun photoFill(
        @Path("cageId")
        cageId: String,
        @Body
        requestBody: PhotoFillRequest
    ): Single<String>
}
