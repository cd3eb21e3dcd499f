/*
 * Single shared result reported when the biometric prompt is cancelled.
 */
package com.dalneria.security.authentication

object Cancelled : AuthenticatorResult()
