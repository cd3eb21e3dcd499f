package com.dalneria.domain.session

import com.dalneria.domain.base.ServiceFactory

import io.reactivex.rxjava3.core.Completable

interface SessionServiceFactory : ServiceFactory {
    /**
     * Builds the Completable for logging out at url with the given session token.
     */
    fun logout(url: String, sessionToken: String): Completable
}
