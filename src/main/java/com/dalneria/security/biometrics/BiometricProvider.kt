package com.dalneria.security.biometrics

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.dalneria.analytics.BiometricAnalytics

/**
 * Shows the system biometric prompt bound to a CryptoObject (so only strong biometrics qualify)
 * and reports how it ended.
 */
class BiometricProvider(
    private val context: Context,
    private val biometricAnalytics: BiometricAnalytics
) {

    /**
     * True when the device has strong biometrics enrolled and usable now.
     */
    fun canAuthenticate(): Boolean =
        BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * onResult is called once, on the main thread. A single unrecognised finger or face leaves
     * the prompt open and reports nothing.
     */
    fun authenticate(
        activity: FragmentActivity,
        title: String,
        subtitle: String,
        negativeButtonText: String,
        cryptoObject: BiometricPrompt.CryptoObject,
        onResult: (BiometricResult) -> Unit
    ) {
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                biometricAnalytics.trackAuthenticationSuccess()
                // The system hands back the CryptoObject it was given, now unlocked.
                onResult(Success(result.cryptoObject ?: cryptoObject))
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON || errorCode == BiometricPrompt.ERROR_USER_CANCELED) {
                    biometricAnalytics.trackAuthenticationCancel()
                    onResult(Cancelled)
                } else {
                    biometricAnalytics.trackAuthenticationError(errorCode)
                    onResult(Failure(errorCode, errString.toString()))
                }
            }
        }
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(negativeButtonText)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()
        BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
            .authenticate(promptInfo, cryptoObject)
    }
}
