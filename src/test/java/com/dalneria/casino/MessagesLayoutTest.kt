/*
 * Lays out the app's message screens on a 360 by 640 dp xhdpi screen with native graphics, and
 * checks through layoutFaults that their views sit apart. The error screens are opened over the
 * jurisdiction screen through its navigation graph. The toast, alert and custom modals are brought
 * up on a MainActivity by posting portal JSON to its appHandler bridge, and the biometric
 * suggestion by calling the home fragment directly. Each check expects an empty fault list, except
 * where the toast names the overlaps it allows. The last test also follows a tap on the suggestion
 * through to the encrypted preferences.
 */
package com.dalneria.casino

import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalneria.data.storage.EncryptedPrefsStorage
import com.dalneria.error.presentation.ErrorScreenArgs
import com.dalneria.handler.WebViewHandler
import com.dalneria.selectcage.presentation.SelectCageActivity
import com.dalneria.selectcage.presentation.SelectCageFragmentDirections
import com.dalneria.testing.StandIn
import com.dalneria.testing.await
import com.dalneria.testing.awaitOnMainLooper
import com.dalneria.testing.bindGeoComplyService
import com.dalneria.testing.layoutFaults
import com.dalneria.testing.network
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

/** The error screens, the portal's toast and alert, and the app's dialogs each place their views apart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MessagesLayoutTest {
    companion object {
        /**
         * Runs once for the class, so every test shares the same StandIn setup and NJ_SH cage.
         */
        @BeforeClass @JvmStatic fun chosenCage() { StandIn.use(); System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
    }

    @Test
    fun errorScreens() {
        // SelectCageActivity hosts the error screens as a dialog destination of its navigation
        // graph.
        val activity = Robolectric.buildActivity(SelectCageActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        network(up = true) // offline, the jurisdiction screen would open its own error screen after each close
        listOf(ErrorScreenArgs.NetworkError("https://fallback.example/"), ErrorScreenArgs.Maintenance("https://fallback.example/", Date(0), null),
            ErrorScreenArgs.UnavailableContent, ErrorScreenArgs.LoadingError, ErrorScreenArgs.UnavailableJurisdiction("PA_SH", "Pennsylvania"),
        ).forEach { args ->
            nav.navigate(SelectCageFragmentDirections.actionSelectCageFragmentToSelectCageErrorFragment(args))
            // Waits until exactly one dialog fragment is attached and its title no longer starts
            // with MISSING, then returns that dialog's view.
            val screen = awaitOnMainLooper {
                host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view
                    ?.takeUnless { it.requireViewById<TextView>(R.id.tv_title).text.startsWith("MISSING") }
            }
            idle()
            // The args' text is the failure message, so a failure names the screen it came from.
            assertEquals("$args", emptyList<String>(), layoutFaults(screen))
            // Closing each screen returns to the jurisdiction screen, so the next navigate starts
            // from the same place.
            nav.popBackStack()
            idle()
        }
    }

    @Test
    fun toastAndAlert() {
        val main = mainScreen()
        post(main, notification("toast", "t1", """"title":"Hello","message":"Your bonus is ready","dismissTime":0,"priority":"high",
            "primaryAction":{"type":"close","title":"OK"}"""))
        // Toasts are added as children of this layout, so any child means one has arrived.
        val toasts = main.findViewById<ViewGroup>(R.id.toastNotificationLayout)!!
        await("the toast") { toasts.childCount > 0 }
        idle() // the card's slide in
        val card = toasts.getChildAt(0)
        // The background image lies behind the card's content by design.
        assertEquals(emptyList<String>(), layoutFaults(card, setOf("iv_bg_image over toast_title", "iv_bg_image over toast_description",
            "iv_bg_image over primary_button")))
        card.findViewById<View>(R.id.primary_button)!!.performClick() // closed, so the alert is shown next
        post(main, notification("alert", "a1", """"title":"Bonus","message":"Claim your free spins before midnight","priority":"high",
            "showClose":true,"primaryAction":{"type":"close","title":"Claim"},"secondaryAction":{"type":"close","title":"Later"},
            "additionalAction":{"type":"close","title":"Never"}"""))
        // Waits until the latest dialog is showing, which is the alert built from the posted
        // fields.
        await("the alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(emptyList<String>(), layoutFaults(shownDialog().window!!.decorView))
    }

    @Test
    fun customAlerts() {
        val main = mainScreen()
        post(main, """{"type":"modal","value":{"title":"Bingo","content":"Join the next bingo game?","positiveButton":"Join",
            "negativeButton":"Not now","namespace":"PROMO_GAME_INVITATION_BINGO"}}""")
        val modal = shownDialog() // title, message, both buttons
        assertEquals(emptyList<String>(), layoutFaults(modal.window!!.decorView))
        // Dismissed before the next message, so only the new dialog is showing when it is checked.
        modal.dismiss()
        post(main, """{"type":"startMitek"}""") // no title, OK and Cancel
        assertEquals(emptyList<String>(), layoutFaults(shownDialog().window!!.decorView))
    }

    @Test
    fun aTapOnYesOfTheBiometricSuggestionSavesTheLogin() {
        val main = mainScreen()
        val biometrics = main.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        // With authentication reported as available, passing credentials makes the home fragment
        // offer to save them.
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(true)
        home(main).onPlayerCredentials("player1", "s3cret")
        idle()
        val prompt = shownDialog()
        assertEquals(emptyList<String>(), layoutFaults(prompt.window!!.decorView))
        // A touch through the dialog's window rather than performClick, so the click passes
        // through the window's event dispatch.
        tap(prompt, prompt.findViewById(R.id.positive_btn)!!)
        // Yes: the registration prompt, whose unlocked cipher encrypts the login and stores it.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        // The saved login sits under a key ending in the lowercased cage name; a non-null value
        // shows the success path stored it.
        assertNotNull(EncryptedPrefsStorage(RuntimeEnvironment.getApplication()).getSharedPrefs()
            .getString("pref_key_player_credentials_nj_sh", null))
    }

    /** A finger down and up at the centre of [view] on screen, dispatched to [dialog]'s window. */
    private fun tap(dialog: Dialog, view: View) {
        // Screen positions of the view and of the dialog's decor view; their difference places the
        // view inside the window.
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val window = IntArray(2).also { dialog.window!!.decorView.getLocationOnScreen(it) }
        // For a view at (100, 400) on screen, 80 by 40, in a window at (0, 200): x = 100 - 0 + 40
        // = 140 and y = 400 - 200 + 20 = 220.
        val x = (at[0] - window[0] + view.width / 2).toFloat()
        val y = (at[1] - window[1] + view.height / 2).toFloat()
        // Down and up share one time, so the pair reads as an instant tap.
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            dialog.window!!.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0))
        }
        idle()
    }

    private fun mainScreen(): MainActivity {
        bindGeoComplyService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reported after setup, then the screen idles up to 300 rounds of 20 ms until the web view
        // has loaded a URL.
        network(up = true)
        val webView = main.findViewById<WebView>(R.id.main_webview)!!
        repeat(300) { if (shadowOf(webView).lastLoadedUrl == null) { idle(); Thread.sleep(20) } }
        return main
    }

    /**
     * The home fragment is the primary fragment under the activity's nav host.
     */
    private fun home(main: MainActivity) = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment as HomeFragment

    private fun post(main: MainActivity, json: String) {
        (shadowOf(main.findViewById<WebView>(R.id.main_webview)).getJavascriptInterface("appHandler") as WebViewHandler)
            .postMessage(json)
        // Two idle rounds of 500 ms each, for work the message posts in turn.
        repeat(2) { idle() }
    }

    /**
     * Fails at once if the latest dialog is not showing.
     */
    private fun shownDialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /**
     * fields is spliced in raw after identifier, so it must be comma-separated JSON members with
     * no outer braces.
     */
    private fun notification(type: String, id: String, fields: String) =
        """{"type":"RSIEventBus/DISPLAY_NOTIFICATION","payload":{"type":"$type","data":{"identifier":"$id",$fields}}}"""

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
