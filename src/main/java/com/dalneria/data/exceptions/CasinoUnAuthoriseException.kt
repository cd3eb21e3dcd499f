/*
 * Message-less error that mapErrorBody raises when an HTTP response has code 401 or 403.
 */
package com.dalneria.data.exceptions

import androidx.annotation.Keep

@Keep
class CasinoUnAuthoriseException : CasinoException()
