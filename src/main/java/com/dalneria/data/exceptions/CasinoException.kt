/*
 * Common unchecked base for the casino exceptions, passing an optional message to
 * RuntimeException.
 */
package com.dalneria.data.exceptions

import androidx.annotation.Keep

@Keep
abstract class CasinoException(
	message: String? = null,
) : RuntimeException(message)
