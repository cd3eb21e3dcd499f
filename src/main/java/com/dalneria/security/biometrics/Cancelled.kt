package com.dalneria.security.biometrics

/**
 * The user closed the prompt (its negative button or a cancel).
 */
object Cancelled : BiometricResult()
