/*
 * Logs a session out, building the Retrofit SessionService lazily and caching it per base URL, so
 * a call to a different server rebuilds it.
 */
package com.dalneria.data.session.repository

import com.dalneria.data.session.SessionService
import com.dalneria.domain.session.SessionServiceFactory
import com.dalneria.network.model.LogoutRequest
import com.dalneria.network.retrofit.RetrofitHelper

import io.reactivex.rxjava3.core.Completable

class SessionServiceFactoryImpl(
	private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
) : SessionServiceFactory {
	private var sessionService: SessionService? = null
	private var sessionServiceUrl: String? = null

	@Synchronized
	private fun getSessionService(url: String) = run {
		// For a url X the Retrofit base is X/api/, and the cache compares this value.
		val currentUrl = "$url/api/"
		if (sessionService == null || sessionServiceUrl != currentUrl) {
			sessionServiceUrl = currentUrl
			sessionService = retrofitHelperFactory.create(currentUrl).buildRxRetrofit().create(SessionService::class.java)
		}
		// The fields are mutable and cannot be smart-cast, so the elvis yields a non-null service.
		sessionService ?: throw Exception("Session service isn't initialized!")
	}

	override fun logout(url: String, sessionToken: String): Completable =
		getSessionService(url).logout(sessionToken, LogoutRequest(sessionToken))
}
