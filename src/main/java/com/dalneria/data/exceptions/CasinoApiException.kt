/*
 * Exception for API failures, carrying a message and an optional numeric error code.
 */
package com.dalneria.data.exceptions

import androidx.annotation.Keep

@Keep
class CasinoApiException(
	message: String? = null,
	val errorCode: Int? = null,
) : CasinoException(message = message)
