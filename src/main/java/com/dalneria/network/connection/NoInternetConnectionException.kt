/*
 * IOException thrown before a call when no usable network transport exists.
 */
package com.dalneria.network.connection

import java.io.IOException

class NoInternetConnectionException : IOException()
