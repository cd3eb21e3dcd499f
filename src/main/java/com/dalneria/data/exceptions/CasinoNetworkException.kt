/*
 * Message-less error that handleApiErrors raises in place of a ConnectException.
 */
package com.dalneria.data.exceptions

import androidx.annotation.Keep

@Keep
class CasinoNetworkException : CasinoException()
