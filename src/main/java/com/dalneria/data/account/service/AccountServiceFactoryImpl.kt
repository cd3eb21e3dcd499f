/*
 * Supplies the server time by reading the current configuration, getting a Retrofit AccountService
 * for its portal base URL and requesting the time for its cage code.
 */
package com.dalneria.data.account.service

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.data.account.AccountService
import com.dalneria.data.account.entities.TimeResponse
import com.dalneria.domain.account.AccountServiceFactory
import com.dalneria.network.retrofit.RetrofitHelper

import io.reactivex.rxjava3.core.Observable

class AccountServiceFactoryImpl(
    private val retrofitHelperFactory: RetrofitHelper.RetrofitHelperFactory,
    private val configurationRepository: ConfigurationRepository
) : AccountServiceFactory {

    private var accountServiceUrl: String? = null
    private var accountService: AccountService? = null

    /**
     * Synchronized so that concurrent config emissions share one cached service; the service is
     * rebuilt only when the URL differs from the cached one.
     */
    @Synchronized
    private fun getAccountService(url: String): AccountService {
        if (accountService == null || url != accountServiceUrl) {
            accountService = retrofitHelperFactory.create(url).buildRxRetrofit().create(AccountService::class.java)
            accountServiceUrl = url
        }

        return accountService!!
    }

    override fun getTime(): Observable<TimeResponse> {
        return configurationRepository.config.map { config ->
                Pair(getAccountService(config.API.PORTAL_BASE_URL), config.CAGE_CODE)
            }
            .flatMap { pair ->
                pair.first.getTime(pair.second).toObservable()
            }
    }
}
