package com.dalneria.security.biometrics

/**
 * The prompt ended with an error (lockout, no biometrics, hardware, ...); errorCode is one of
 * BiometricPrompt's ERROR_* codes.
 */
data class Failure(val errorCode: Int, val errorMessage: String) : BiometricResult()
