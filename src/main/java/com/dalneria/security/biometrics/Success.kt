package com.dalneria.security.biometrics

import androidx.biometric.BiometricPrompt

/**
 * The prompt was passed; cryptoObject holds the cipher the user's authentication unlocked.
 */
data class Success(val cryptoObject: BiometricPrompt.CryptoObject) : BiometricResult()
