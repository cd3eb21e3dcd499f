/*
 * Switches the app to a new cage code. It first logs out a logged-in session, ignoring logout
 * errors, then writes the new code and waits for the matching configuration. Next it checks that
 * the portal answers with HTTP 200 and refreshes string resources until they are saved. Any error
 * along the way restores the old cage code and is passed to the subscriber. The portal probe is a
 * blocking HTTP call, so the chain subscribes on the IO scheduler.
 */
package com.dalneria.selectcage.domain

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.domain.session.SessionServiceFactory
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.selectcage.domain.exception.PortalIsNotAvailableException
import com.dalneria.stringresource.repository.StringResourceRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.StandardCharsets

import okio.ByteString.Companion.encode

import com.dalneria.domain.session.UserInfo

class UpdateCageCodeUseCase constructor(
    private val configurationRepository: ConfigurationRepository,
    private val stringResourceRepository: StringResourceRepository,
    private val sessionServiceFactory: SessionServiceFactory,
    private val logger: Logger,
    private val userSessionDataSource: UserInfo
) {
    /**
     * The login check runs when this method is called, not on subscription, because Single.just
     * takes an already computed value; a failing logout is turned into completion.
     */
    private fun logoutIfNeed(): Completable =
        Single.just(userSessionDataSource.isLoggedIn())
            .flatMapCompletable { isLoggedIn ->
                when {
                    isLoggedIn -> Single.just(configurationRepository.getConfiguration())
                        .map { it.BASE_URL }
                        .flatMapCompletable { baseUrl ->
                            sessionServiceFactory.logout(baseUrl, userSessionDataSource.getSession())
                        }
                    else -> Completable.complete()
                }
            }
            .onErrorComplete()

    operator fun invoke(oldCageCode: String?, newCageCode: String): Completable {
        val logoutIfNeeded = logoutIfNeed()

        val configResult = configurationRepository.updateCageCode(newCageCode)
            .filter { config ->
                logger.log(LogLevel.Verbose, LogTag.CONFIG, "Updated cage code in repository, new cage code: $newCageCode")
                newCageCode == configurationRepository.getCageCode(config)
            }
            .firstElement() // the subject replays the old cage's config first: wait for the new one
            .doOnSuccess { config ->
                if (!checkIfPortalIsReachable(config.PORTAL_URL, config.BASE_USER, config.BASE_PASS)) {
                    // Thrown inside doOnSuccess, this becomes an error of the chain and reaches
                    // the rollback in doOnError.
                    throw PortalIsNotAvailableException("Tried to reach: ${config.PORTAL_URL}")
                }
            }
            .flatMapObservable { stringResourceRepository.refreshStringResources() }
            .doOnNext { state ->
                if (state == StringResourceRepository.StringsState.Failed) {
                    // A Failed state ends the chain with an error; other non-Saved states are
                    // skipped until the first Saved completes it.
                    throw PortalIsNotAvailableException("received failed state for strings")
                }
            }
            .filter { it == StringResourceRepository.StringsState.Saved }
            .firstOrError()
            .ignoreElement()
            .doOnError {
                // Runs for any error after logout, including both portal checks; oldCageCode may
                // be null and is passed as is.
                configurationRepository.rollbackNewCageCode(oldCageCode)
                logger.log(LogLevel.Verbose, LogTag.CONFIG, "Cleared cage code in repository")
            }

        // Logout completes before the update chain is subscribed; subscribeOn moves both onto the
        // IO scheduler.
        return logoutIfNeeded
            .andThen(configResult)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Returns true only when the URL answers with HTTP 200; a malformed URL, a connection error or
     * any other status gives false.
     */
    private fun checkIfPortalIsReachable(url: String, basicAuthUserName: String, basicAuthPassword: String): Boolean {
        try {
            val urlToCheck = URL(url)
            val urlConnect = urlToCheck.openConnection() as HttpURLConnection

            if (basicAuthUserName.isNotBlank() && basicAuthPassword.isNotBlank()) {
                // Builds the Basic auth value from user:pass encoded as ISO-8859-1 then Base64,
                // e.g. user a and password b give a:b, sent as Basic YTpi; the header is skipped
                // if either is blank.
                val authToken = "$basicAuthUserName:$basicAuthPassword".encode(StandardCharsets.ISO_8859_1)
                urlConnect.setRequestProperty(HEADER_KEY_AUTHORIZATION, "Basic ${authToken.base64()}")
            }

            try {
                // Reading responseCode sends the request; disconnect in finally releases the
                // connection whether or not reading succeeded.
                return urlConnect.responseCode == HttpURLConnection.HTTP_OK
            } finally {
                urlConnect.disconnect()
            }
        } catch (e: Exception) {
            // Any failure means the portal is treated as unreachable
        }

        return false
    }

    companion object {
        private const val HEADER_KEY_AUTHORIZATION = "Authorization"
    }
}
