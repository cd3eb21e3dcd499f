package com.dalneria.casino

/**
 * Thrown when a geolocation is requested while no user id is known, i.e. no login session is active.
 */
class EmptyUserIdException(message: String) : Exception(message)
