/*
 * Exception type that carries its message through to Exception unchanged.
 */
package com.dalneria.selectcage.domain.exception

class PortalIsNotAvailableException(override val message: String): Exception(message)
