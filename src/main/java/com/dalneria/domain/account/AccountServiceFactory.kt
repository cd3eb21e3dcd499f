/*
 * Declares a contract whose getTime returns an RxJava 3 Observable emitting TimeResponse values.
 */
package com.dalneria.domain.account

import com.dalneria.data.account.entities.TimeResponse

import io.reactivex.rxjava3.core.Observable

interface AccountServiceFactory {
    fun getTime(): Observable<TimeResponse>
}
