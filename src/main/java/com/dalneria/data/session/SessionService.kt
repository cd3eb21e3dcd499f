/*
 * Retrofit definition of the logout call, returning an RxJava Completable.
 */
package com.dalneria.data.session

import com.dalneria.network.model.LogoutRequest

import io.reactivex.rxjava3.core.Completable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * REST API for Session API
 */
interface SessionService {
	/**
	 * The path is relative to the base URL, which SessionServiceFactoryImpl ends with api/.
	 */
	@POST("service/sessions/portal/logout")
	fun logout(
		@Header("X-Auth-Token") authToken: String,
		@Body requestBody: LogoutRequest,
	): Completable
}
