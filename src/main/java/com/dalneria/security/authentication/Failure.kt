/*
 * Failed result; code and message are both null by default.
 */
package com.dalneria.security.authentication

data class Failure(
    val errorCode: Int? = null,
    val errorMessage: String? = null
) : AuthenticatorResult()
