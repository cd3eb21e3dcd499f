/*
 * Signs in the player by trying biometric-stored credentials first and, if those yield nothing and
 * configuration allows it, Google One Tap. Every outcome reaches the app as an AppEvent sent
 * through sendAppEventUseCase, either a login with credentials or a request to open the login
 * page. The Google flows only launch intents with request codes, so the hosting activity must
 * route their results back to handleGoogleSignInResult or handleGoogleSaveCredentialsResult. The
 * manualAuthenticate flag set by authenticate decides whether saveCredentials may later offer to
 * save the password in Google.
 */
package com.dalneria.casino

import android.app.Activity
import android.content.Intent
import android.content.IntentSender

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.auth.api.identity.SignInPassword
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.domain.appevent.AppEvent
import com.dalneria.domain.usecases.SendAppEventUseCase
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag.AUTHENTICATION
import com.dalneria.security.authentication.PlayerCredentials

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AuthManager(
    private val biometricManager: BiometricManager,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val configurationRepository: ConfigurationRepository,
    private val logger: Logger
) {
    companion object {
        /**
         * Request codes the hosting activity matches in its result callback to decide which
         * handler below receives the result.
         */
        const val GOOGLE_SIGN_IN_REQUEST = 1089
        const val GOOGLE_SAVE_CREDS_REQUEST = 1090
    }

    /**
     * Assigned only inside handleSignInByGoogle, and read by handleGoogleSignInResult, so that
     * handler relies on a Google sign-in having been started first.
     */
    private lateinit var oneTapClient: SignInClient
    private var signInRequest: BeginSignInRequest? = null

    /**
     * Read once at construction; when false, neither Google sign-in nor Google password saving is
     * attempted.
     */
    private val googleSignInSupported = configurationRepository.supportsGoogleSignIn()
    /**
     * Starts true and is overwritten by each authenticate call: true means neither biometric nor
     * Google handled sign-in, and saveInGoogle proceeds only while it is true.
     */
    private var manualAuthenticate = true

    /**
     * Suspends until the biometric manager calls exactly one listener method; true means no
     * further sign-in method should be tried, false means the caller may fall back to Google.
     */
    private suspend fun handleSignInByBiometric(authSource: AuthSource): Boolean = suspendCoroutine {
        biometricManager.fetchUserCredentials(object : BiometricManager.FetchUserCredentialsListener {

            override fun onNoSavedCredentials() {
                logger.log(LogLevel.Debug, AUTHENTICATION, "biometric doesn't have saved credentials")
                it.resume(false)
            }

            override fun onBiometricDisabled() {
                logger.log(LogLevel.Debug, AUTHENTICATION, "biometric is disabled")
                it.resume(false)
            }

            // A cancelled prompt counts as handled: the login page is requested and true stops the
            // Google fallback.
            override fun onBiometricCancelled() {
                logger.log(LogLevel.Debug, AUTHENTICATION, "biometric cancelled")
                sendAppEventUseCase(AppEvent.Login)
                it.resume(true)
            }

            override fun onCredentialsFetch(playerCredentials: PlayerCredentials) {
                logger.log(LogLevel.Debug, AUTHENTICATION, "biometric credentials are fetched")
                sendAppEventUseCase(AppEvent.LoginWithCredentials(playerCredentials.username, playerCredentials.password))
                it.resume(true)
            }

            override fun onCredentialsFailed() {
                logger.log(LogLevel.Debug, AUTHENTICATION, "biometric credentials fetching is failed")
                // On a page load a failure stays silent, while other sources open the login page;
                // either way true suppresses the fallback.
                if (authSource != AuthSource.PageLoaded) {
                    sendAppEventUseCase(AppEvent.Login)
                }
                it.resume(true)
            }
        })
    }

    /**
     * Resumes true once the One Tap UI has been launched, not once the user is signed in; the
     * chosen credential arrives later through handleGoogleSignInResult.
     */
    private suspend fun handleSignInByGoogle(activity: Activity, webClientId: String): Boolean = suspendCoroutine {
        logger.log(LogLevel.Debug, AUTHENTICATION, "starting google sign in")
        oneTapClient = Identity.getSignInClient(activity)

        // Offers both saved passwords and Google ID tokens, with ID-token suggestions filtered to
        // accounts already authorized for this web client ID.
        signInRequest = BeginSignInRequest.builder()
            .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder().setSupported(true).build())
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(webClientId)
                    .setFilterByAuthorizedAccounts(true)
                    .build()
            )
            .build()

        oneTapClient.beginSignIn(signInRequest!!)
            .addOnSuccessListener(activity) { result ->
                try {
                    logger.log(LogLevel.Debug, AUTHENTICATION, "started Google sign in successfully")
                    activity.startIntentSenderForResult(
                        result.pendingIntent.intentSender, GOOGLE_SIGN_IN_REQUEST,
                        null, 0, 0, 0, null
                    )
                    // Launching counts as success here, so authenticate will not also open the
                    // login page.
                    it.resume(true)
                } catch (e: IntentSender.SendIntentException) {
                    it.resume(false)
                    logger.log(LogLevel.Debug, AUTHENTICATION, "couldn't start Google One Tap UI", e)
                }
            }
            .addOnFailureListener(activity) { e ->
                logger.log(LogLevel.Debug, AUTHENTICATION, "failed to sign in into google", e)
                it.resume(false)
            }
    }

    /**
     * Returns false without prompting when the last authenticate call succeeded through biometric
     * or Google, so saving is offered only after a manual login or before any authentication.
     */
    private suspend fun saveInGoogle(activity: Activity, username: String, password: String): Boolean = suspendCoroutine {
        if (!manualAuthenticate) {
            it.resume(false)
            return@suspendCoroutine
        }

        val signInPassword = SignInPassword(username, password)
        val request = SavePasswordRequest.builder().setSignInPassword(signInPassword).build()

        Identity.getCredentialSavingClient(activity).savePassword(request)
            .addOnSuccessListener { result ->
                try {
                    activity.startIntentSenderForResult(
                        result.pendingIntent.intentSender, GOOGLE_SAVE_CREDS_REQUEST,
                        null, 0, 0, 0, null
                    )
                    // True only means the save dialog was launched; whether the user accepted is
                    // reported to handleGoogleSaveCredentialsResult.
                    it.resume(true)
                    logger.log(LogLevel.Debug, AUTHENTICATION, "Saving credentials in Google...")
                } catch (e: IntentSender.SendIntentException) {
                    it.resume(false)
                    logger.log(LogLevel.Debug, AUTHENTICATION, "Saving credentials in Google failed", e)
                }
            }
            .addOnFailureListener { ex ->
                it.resume(false)
                logger.log(LogLevel.Debug, AUTHENTICATION, "Saving credentials in Google failed", ex)
            }
    }

    /**
     * Example: with no biometric credentials, the biometric step returns false; if Google is
     * supported and One Tap launches, the result is true, manualAuthenticate becomes false, and no
     * Login event is sent. If Google is unsupported and the source is LoginBtnTap,
     * manualAuthenticate becomes true and the login page is requested.
     */
    suspend fun authenticate(authSource: AuthSource, activity: Activity, webClientId: String) {
        logger.log(LogLevel.Debug, AUTHENTICATION, "started authentication, source = $authSource")

        var authenticate = handleSignInByBiometric(authSource)
        if (!authenticate && googleSignInSupported) {
            authenticate = handleSignInByGoogle(activity, webClientId)
        }
        // Kept as state so a later saveCredentials call knows whether the user had to log in by
        // hand.
        manualAuthenticate = !authenticate

        // if the user has to authenticate manually, open the login page unless triggered by a page load
        if (manualAuthenticate && authSource != AuthSource.PageLoaded) {
            sendAppEventUseCase(AppEvent.Login)
        }
    }

    /**
     * Only logs the outcome; no event is sent either way.
     */
    fun handleGoogleSaveCredentialsResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            logger.log(LogLevel.Debug, AUTHENTICATION, "Saved credentials in Google successfully")
        } else {
            logger.log(LogLevel.Debug, AUTHENTICATION, "Credentials are not saved in Google")
        }
    }

    /**
     * Any exception while reading the credential, including a cancelled dialog or a missing
     * intent, falls back to opening the login page.
     */
    fun handleGoogleSignInResult(intent: Intent?) {
        try {
            val credential = oneTapClient.getSignInCredentialFromIntent(intent)
            val username = credential.id
            val password = credential.password
            // A Google ID-token credential has no password. In that case the login page is
            // opened instead.
            if (password != null) {
                sendAppEventUseCase(AppEvent.LoginWithCredentials(username, password))
            } else {
                sendAppEventUseCase(AppEvent.Login)
            }
        } catch (e: Exception) {
            logger.log(LogLevel.Debug, AUTHENTICATION, "Error when handling sign in result", e)
            sendAppEventUseCase(AppEvent.Login)
        }
    }

    /**
     * Biometric storage is tried first; Google saving is a fallback only when the biometric
     * manager reports it cannot show its dialog, and the Boolean result of saveInGoogle is
     * ignored.
     */
    suspend fun saveCredentials(activity: Activity, username: String, password: String) {
        val credentials = PlayerCredentials(username, password)
        val result = biometricManager.saveUserCredential(credentials)
        if (result == BiometricManager.CredentialsSavingState.CANNOT_PROMPT_DIALOG && googleSignInSupported) {
            saveInGoogle(activity, username, password)
        }
    }
}
