/*
 * Sealed root of the results passed to the authenticator callbacks.
 */
package com.dalneria.security.authentication

sealed class AuthenticatorResult
