package com.dalneria.casino

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.dalneria.analytics.BiometricAnalytics
import com.dalneria.casino.databinding.DialogBiometricPromptBinding
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.persistent.BiometricDataStorage
import com.dalneria.security.authentication.Authenticator
import com.dalneria.security.authentication.Cancelled
import com.dalneria.security.authentication.Failure
import com.dalneria.security.authentication.PlayerCredentials
import com.dalneria.security.authentication.Success
import com.dalneria.security.biometrics.BiometricProvider
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository

/**
 * The player's login for the current cage, kept encrypted behind a biometric prompt: offered for
 * saving after a login (suggestion dialog, then the prompt) and unlocked for the next login.
 */
class BiometricManager(
    private val activity: Activity,
    private val authenticator: Authenticator,
    private val biometricProvider: BiometricProvider,
    private val biometricDataStorage: BiometricDataStorage,
    private val stringResourceRepository: StringResourceRepository,
    private val biometricAnalytics: BiometricAnalytics,
    private val configurationRepository: ConfigurationRepository
) {

    interface FetchUserCredentialsListener {
        fun onNoSavedCredentials()
        fun onBiometricDisabled()
        fun onBiometricCancelled()
        fun onCredentialsFetch(playerCredentials: PlayerCredentials)
        fun onCredentialsFailed()
    }

    enum class CredentialsSavingState {
        /** The suggestion dialog is shown; the rest happens on its buttons. */
        DIALOG_PROMPTED,
        /** The device has no usable strong biometrics. */
        CANNOT_PROMPT_DIALOG,
        /** The player said no to biometrics for this cage, or declined it twice. */
        SHOULD_NOT_PROMPT_DIALOG,
        /** A login is already stored for this cage. */
        ALREADY_SAVED
    }

    /**
     * Exactly one listener method is called, the prompt's outcomes on the main thread.
     */
    fun fetchUserCredentials(listener: FetchUserCredentialsListener) {
        val cageCode = configurationRepository.getCageCode()
        if (!authenticator.hasUserCredentials(cageCode)) {
            listener.onNoSavedCredentials()
            return
        }
        if (!biometricProvider.canAuthenticate()) {
            listener.onBiometricDisabled()
            return
        }
        authenticator.authenticateToDecrypt(
            activity as FragmentActivity,
            cageCode,
            text(StringResourceKey.ANDROID_BIOMETRIC_DIALOG_LOGIN_TITLE),
            text(StringResourceKey.ANDROID_BIOMETRIC_DIALOG_LOGIN_SUBTITLE),
            text(StringResourceKey.ANDROID_BIOMETRIC_DIALOG_LOGIN_BUTTON_NEGATIVE)
        ) { result ->
            when (result) {
                is Success -> result.playerCredentials?.let { listener.onCredentialsFetch(it) }
                    ?: listener.onCredentialsFailed()
                Cancelled -> listener.onBiometricCancelled()
                is Failure -> listener.onCredentialsFailed()
            }
        }
    }

    /**
     * Offers to keep the login behind biometrics. Only CANNOT_PROMPT_DIALOG leaves the saving to
     * someone else.
     */
    fun saveUserCredential(playerCredentials: PlayerCredentials): CredentialsSavingState {
        val cageCode = configurationRepository.getCageCode()
        return when {
            !biometricProvider.canAuthenticate() -> CredentialsSavingState.CANNOT_PROMPT_DIALOG
            authenticator.hasUserCredentials(cageCode) -> CredentialsSavingState.ALREADY_SAVED
            !biometricDataStorage.shouldShowSuggestionDialog(cageCode.orEmpty()) ->
                CredentialsSavingState.SHOULD_NOT_PROMPT_DIALOG
            else -> {
                showSuggestionDialog(playerCredentials, cageCode)
                CredentialsSavingState.DIALOG_PROMPTED
            }
        }
    }

    private fun showSuggestionDialog(playerCredentials: PlayerCredentials, cageCode: String?) {
        val binding = DialogBiometricPromptBinding.inflate(LayoutInflater.from(activity))
        binding.titleTv.text = text(StringResourceKey.ANDROID_BIOMETRIC_SUGGESTION_DIALOG_TITLE)
        binding.messageTv.text = text(StringResourceKey.ANDROID_BIOMETRIC_SUGGESTION_DIALOG_MESSAGE)
        binding.positiveBtn.text = text(StringResourceKey.ANDROID_BIOMETRIC_SUGGESTION_DIALOG_BUTTON_POSITIVE)
        binding.negativeBtn.text = text(StringResourceKey.ANDROID_BIOMETRIC_SUGGESTION_DIALOG_BUTTON_NEGATIVE)
        binding.neutralBtn.text = text(StringResourceKey.ANDROID_BIOMETRIC_SUGGESTION_DIALOG_BUTTON_NEUTRAL)
        val dialog = AlertDialog.Builder(activity).setView(binding.root).setCancelable(false).create()

        // Yes: the registration prompt, whose unlocked cipher encrypts the login.
        binding.positiveBtn.setOnClickListener {
            dialog.dismiss()
            biometricAnalytics.trackSuggestionAccepted()
            authenticator.authenticateToEncrypt(
                activity as FragmentActivity,
                text(StringResourceKey.ANDROID_BIOMETRIC_DIALOG_REGISTRATION_TITLE),
                text(StringResourceKey.ANDROID_BIOMETRIC_DIALOG_REGISTRATION_SUBTITLE),
                text(StringResourceKey.ANDROID_BIOMETRIC_DIALOG_REGISTRATION_BUTTON_NEGATIVE),
                playerCredentials,
                cageCode
            ) { result ->
                when (result) {
                    is Success -> biometricDataStorage.reset(cageCode.orEmpty())
                    Cancelled -> biometricDataStorage.increaseBiometricDeclineCount(cageCode.orEmpty())
                    is Failure -> Unit
                }
            }
        }
        // No: never suggested again for this cage.
        binding.negativeBtn.setOnClickListener {
            dialog.dismiss()
            biometricAnalytics.trackSuggestionRejected()
            biometricDataStorage.setUserRejectBiometrics(cageCode.orEmpty())
        }
        // Later: counted; the suggestion stops after the second time.
        binding.neutralBtn.setOnClickListener {
            dialog.dismiss()
            biometricAnalytics.trackSuggestionDeclined()
            biometricDataStorage.increaseBiometricDeclineCount(cageCode.orEmpty())
        }
        dialog.show()
    }

    private fun text(key: StringResourceKey): String = stringResourceRepository.get(key)
}
