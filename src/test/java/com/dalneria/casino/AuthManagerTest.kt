/*
 * Drives AuthManager and BiometricManager through Robolectric's biometric prompt and dialog
 * shadows, and reads what reaches the portal as scripts. Each helper builds fresh managers from
 * the application's singletons and its preference storages, so credentials saved or dialog answers
 * given through one manager are seen by managers built later in the same test. Every
 * SendAppEventUseCase shares one command repository, so events builds up over a whole test and
 * each assertion checks everything sent so far. After each call or click the main looper must run,
 * because coroutines, dialogs and prompt callbacks all wait on it.
 */
package com.dalneria.casino

import android.app.AlertDialog
import android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.dalneria.analytics.AnalyticsBackend
import com.dalneria.analytics.AnalyticsController
import com.dalneria.analytics.BiometricAnalytics
import com.dalneria.data.repository.UiCommandsRepositoryImpl
import com.dalneria.data.storage.EncryptedPrefsStorage
import com.dalneria.di.NetworkModule
import com.dalneria.domain.model.UICommand
import com.dalneria.domain.rsieventbus.collected
import com.dalneria.domain.usecases.GetUiCommandUseCase
import com.dalneria.data.storage.SharedPrefsStorage
import com.dalneria.domain.usecases.SendAppEventUseCase
import com.dalneria.persistent.BiometricDataStorage
import com.dalneria.security.authentication.Authenticator
import com.dalneria.security.authentication.PlayerCredentials
import com.dalneria.security.biometrics.BiometricProvider
import com.dalneria.security.cryptography.CryptographyManagerImpl
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/**
 * The rules of login with saved credentials (the jobs are in LoginJobsTest): AuthManager over the
 * real BiometricManager, Authenticator, CryptographyManagerImpl and androidx.biometric on Robolectric's
 * biometric shadows, joined as the app's component joins them in authManager().
 */
@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {

    /**
     * Its configurationRepository, logger and stringResourceRepository are reused by every manager
     * built here; theSuggestionStopsAfterTwoLatersOrOneNo relies on this when it changes the cage.
     */
    private val app = RuntimeEnvironment.getApplication() as RushApplication
    private val moshi = NetworkModule.provideMoshi()
    /**
     * One repository behind every SendAppEventUseCase of the test, so the events of all managers
     * land in the same place.
     */
    private val commands = UiCommandsRepositoryImpl()
    /**
     * Collects each command GetUiCommandUseCase emits from the repository, from the moment the
     * test instance is created.
     */
    private val sent = collected(GetUiCommandUseCase(commands)())
    /** The events sent to the portal, as the scripts SendAppEventUseCase queues for the page. */
    private val events get() = sent.flatMap { it.list }.map { (it as UICommand.EvaluateScript).script }
    /**
     * Rebuilt for each test in setUp; it hosts the prompts and dialogs and supplies the
     * lifecycleScope that run launches on.
     */
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // setup() takes the activity to resumed, so its lifecycleScope runs launched blocks and
        // the prompt's fragment can attach.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Every test starts with strong biometrics usable; only
        // theSuggestionStopsAfterTwoLatersOrOneNo turns them off, at its end.
        biometrics(enrolled = true)
    }

    @Test
    fun aFailedPromptOpensTheLoginPageOnlyWhenThePlayerAskedForIt() {
        // Credentials are saved first so authenticate has something to unlock and reaches the
        // biometric prompt that the lockout error below ends.
        saveCredentials(authManager(), "player1", "s3cret")

        run { authManager().authenticate(AuthSource.PageLoaded, activity, "web-client-id") }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        idle()
        // A lockout after a page load sends nothing, so the portal's login page stays closed.
        assertEquals(emptyList<String>(), events)

        run { authManager().authenticate(AuthSource.LoginBtnTap, activity, "web-client-id") }
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        idle()
        // Because events is cumulative, exactly one LOGIN here means the tapped login button
        // caused it and the page load before it caused none.
        assertEquals(listOf(LOGIN), events)
    }

    @Test
    fun withoutSavedCredentialsGoogleIsTriedWhereAllowedThenThePortalLoginUnlessOnPageLoad() {
        // No credentials were saved in this test, and with a page load as the source no event goes
        // out.
        run { authManager().authenticate(AuthSource.PageLoaded, activity, "web-client-id") }
        assertEquals(emptyList<String>(), events)

        // Google sign-in on a device with no Google account fails, so the portal's login opens.
        run { authManager(googleSignIn = true).authenticate(AuthSource.PortalEvent, activity, "web-client-id") }
        // The list holds a single entry, so only the PortalEvent call sent LOGIN.
        assertEquals(listOf(LOGIN), events)
    }

    @Test
    fun theSuggestionStopsAfterTwoLatersOrOneNo() {
        // Built while the cage is NJ_SH, set in chosenCage.
        val manager = biometricManager()
        val credentials = PlayerCredentials("player1", "s3cret")
        repeat(2) {
            // Each round shows the suggestion dialog and answers it with the neutral button.
            assertEquals(BiometricManager.CredentialsSavingState.DIALOG_PROMPTED, manager.saveUserCredential(credentials))
            click(R.id.neutral_btn)
        }
        // After two neutral answers the third call no longer shows the dialog.
        assertEquals(BiometricManager.CredentialsSavingState.SHOULD_NOT_PROMPT_DIALOG, manager.saveUserCredential(credentials))

        // Changing the cage before building the next manager gives it a cage with no stored
        // answers, as the answers are kept per cage, so the dialog shows again.
        app.configurationRepository.updateCageCode("PA_SH")
        val otherCage = biometricManager()
        assertEquals(BiometricManager.CredentialsSavingState.DIALOG_PROMPTED, otherCage.saveUserCredential(credentials))
        // One negative answer is enough to stop the suggestion for this cage.
        click(R.id.negative_btn)
        assertEquals(BiometricManager.CredentialsSavingState.SHOULD_NOT_PROMPT_DIALOG, otherCage.saveUserCredential(credentials))

        biometrics(enrolled = false)
        // The stored refusal alone would give SHOULD_NOT_PROMPT_DIALOG, so CANNOT_PROMPT_DIALOG
        // here shows that whether biometrics are usable is checked before the stored answers.
        assertEquals(BiometricManager.CredentialsSavingState.CANNOT_PROMPT_DIALOG, otherCage.saveUserCredential(credentials))
    }

    /** Saving after a login: the suggestion dialog's Yes, then the registration prompt passed. */
    private fun saveCredentials(authManager: AuthManager, username: String, password: String) {
        run { authManager.saveCredentials(activity, username, password) }
        // The positive button accepts the suggestion; the registration prompt then opens and is
        // passed, and idle lets its success callback, delivered through the main thread executor,
        // finish the saving.
        click(R.id.positive_btn)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
    }

    /** As the app's component builds it for the main screen (its singletons taken from the app). */
    private fun authManager(googleSignIn: Boolean = false): AuthManager {
        val configuration = app.configurationRepository
        // Changes the app's shared configuration, so the flag stays on for managers built later in
        // the same test.
        if (googleSignIn) configuration.modifyConfig(configuration.getConfiguration().copy(SUPPORTS_GOOGLE_SIGN_IN = true))
        // A new SendAppEventUseCase each time, but over the shared commands, so events sees what
        // every manager sent.
        return AuthManager(biometricManager(), SendAppEventUseCase(commands, moshi, app.logger), configuration, app.logger)
    }

    private fun biometricManager(): BiometricManager {
        val analytics = BiometricAnalytics(AnalyticsController(AnalyticsBackend()))
        // Both storages are built over the application rather than per manager, so what one
        // manager saves is read by the next one built.
        val authenticator = Authenticator(moshi, BiometricProvider(activity, analytics), CryptographyManagerImpl(app.logger), EncryptedPrefsStorage(app))
        val dataStorage = BiometricDataStorage(SharedPrefsStorage(app), moshi)
        // Authenticator and BiometricManager each get their own BiometricProvider, over the same
        // activity and analytics.
        return BiometricManager(activity, authenticator, BiometricProvider(activity, analytics), dataStorage,
            app.stringResourceRepository, analytics, app.configurationRepository)
    }

    /** Runs a suspending call as the app does (lifecycleScope of the screen) and lets the main looper run. */
    private fun run(block: suspend () -> Unit) {
        // launch returns at once; the idle below runs the block until it finishes or suspends
        // waiting on a dialog or prompt.
        activity.lifecycleScope.launch { block() }
        idle()
    }

    private fun click(buttonId: Int) {
        // The dialog shown last, which is the one the code under test just opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The ids are those of the app's dialog layout; a button that is not there fails the test
        // with a NullPointerException.
        dialog.findViewById<TextView>(buttonId)!!.performClick()
        idle()
    }

    private fun biometrics(enrolled: Boolean) {
        val manager = activity.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        // The androidx biometric checks read this platform service, so enrolled = false makes
        // BiometricProvider.canAuthenticate return false.
        Shadow.extract<ShadowBiometricManager>(manager).setCanAuthenticate(enrolled)
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    companion object {
        // Set once before any test of the class, so each test's application starts in the NJ_SH
        // cage.
        @BeforeClass @JvmStatic fun chosenCage() { System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
        // The exact script SendAppEventUseCase queues for a login event, compared character for
        // character.
        private const val LOGIN = "AppEvent({type:'login'});"
    }
}
