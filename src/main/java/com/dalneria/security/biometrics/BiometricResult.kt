package com.dalneria.security.biometrics

/**
 * What one biometric prompt ended with; sealed so Authenticator's `when` over it is exhaustive.
 */
sealed class BiometricResult
