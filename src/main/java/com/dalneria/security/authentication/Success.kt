/*
 * Successful result; the credentials are null when decryption yields nothing parseable.
 */
package com.dalneria.security.authentication

data class Success(
    val playerCredentials: PlayerCredentials?
) : AuthenticatorResult()
