/*
 * Parcelable arguments that pick which error screen variant is shown; each subtype carries only
 * the data its screen needs, and ErrorScreenDecorator switches on the subtype to build its
 * content.
 */
package com.dalneria.error.presentation

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

sealed class ErrorScreenArgs : Parcelable {
    @Parcelize
    data class UnavailableJurisdiction(val cageCode: String, val cageName: String) : ErrorScreenArgs()

    @Parcelize
    data class NetworkError(val fallbackUrl: String) : ErrorScreenArgs()

    @Parcelize
    object LoadingError : ErrorScreenArgs()

    @Parcelize
    object UnavailableContent : ErrorScreenArgs()

    @Parcelize
    data class Maintenance(val fallbackUrl: String, val startDate: Date?, val endDate: Date?) : ErrorScreenArgs()
}
