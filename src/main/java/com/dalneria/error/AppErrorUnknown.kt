/*
 * Throwable with a fixed message code, carrying no cause or extra details.
 */
package com.dalneria.error

internal class AppErrorUnknown :
    Throwable("APP_ERROR_UNKNOWN")
