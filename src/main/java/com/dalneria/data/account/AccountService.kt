/*
 * Retrofit interface that fetches the server time and time zone data for a cage id as a single
 * RxJava result.
 */
package com.dalneria.data.account


import com.dalneria.data.account.entities.TimeResponse

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface AccountService {
    @GET("service/account/time/{cageId}")
    fun getTime(@Path("cageId") cageId: Int): Single<TimeResponse>
}
