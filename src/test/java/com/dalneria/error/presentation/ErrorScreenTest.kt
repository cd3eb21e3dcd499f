package com.dalneria.error.presentation

import com.dalneria.casino.TestRushApplication
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.dalneria.casino.MainActivity
import com.dalneria.casino.R
import com.dalneria.dev_settings.DevSettingsActivity
import com.dalneria.selectcage.presentation.SelectCageActivity
import com.dalneria.selectcage.presentation.SelectCageFragmentDirections
import com.dalneria.testing.StandIn
import com.dalneria.testing.awaitOnMainLooper
import com.dalneria.testing.network
import com.dalneria.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The error screens as the jurisdiction screen's navigation host shows them. */
@RunWith(RobolectricTestRunner::class)
class ErrorScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StandIn.use(); System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
    }

    /**
     * Built at construction, so each test gets its own activity, since JUnit makes a new instance
     * per test.
     */
    private val activity = Robolectric.buildActivity(SelectCageActivity::class.java).setup().get()
    private val nav = activity.findNavController(R.id.nav_host_fragment)

    private fun open(args: ErrorScreenArgs): View {
        nav.navigate(SelectCageFragmentDirections.actionSelectCageFragmentToSelectCageErrorFragment(args))
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // Polls until exactly one dialog fragment has a view whose title does not start with
        // MISSING. Until then the lambda yields null and the wait goes on.
        return awaitOnMainLooper {
            host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull()?.view
                ?.takeUnless { text(it, R.id.tv_title).startsWith("MISSING") }
        }
    }

    private fun text(view: View, id: Int) = view.requireViewById<TextView>(id).text.toString()
    private fun shown(view: View, id: Int) = view.requireViewById<View>(id).visibility == View.VISIBLE
    /**
     * Every click is followed by settle(300), so its effects, such as a started activity or a
     * closed dialog, are in place before the next assertion.
     */
    private fun click(view: View, id: Int) = view.requireViewById<View>(id).performClick().also { settle(300) }
    /**
     * The dialog counts as closed once the current destination is the select-cage screen again.
     */
    private fun closed() = nav.currentDestination!!.id == R.id.selectCageFragment
    /**
     * Each call takes the next unread intent, so two calls read two different starts.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun noConnectionScreenShowsItsTranslationsOpensSupportAndClosesWhenTheConnectionReturns() {
        val screen = open(ErrorScreenArgs.NetworkError("https://fallback.example/"))
        // The icon is checked by the drawable resource it was created from.
        assertEquals(R.drawable.ic_no_internet, shadowOf(screen.requireViewById<ImageView>(R.id.iv_error).drawable).createdFromResId)
        assertEquals(listOf("No connection", "Check your internet connection and try again.", "Try again", "Submit a request"),
            listOf(R.id.tv_title, R.id.tv_description, R.id.btn_primary, R.id.btn_secondary).map { text(screen, it) })

        click(screen, R.id.btn_secondary) // the support URL of the cage's config
        assertEquals("${StandIn.base}/site/support", started().dataString)
        click(screen, R.id.btn_show_settings)
        assertEquals(DevSettingsActivity::class.java.name, started().component!!.className)
        click(screen, R.id.btn_primary) // still offline: loading for a while, the screen stays
        // While retrying offline, the loading view shows and the primary button is hidden.
        assertEquals(true to false, shown(screen, R.id.content_loading) to shown(screen, R.id.btn_primary))

        // Once the network returns, the screen closes with no further click.
        network(true)
        settle(300)
        assertTrue(closed())
    }

    @Test
    fun eachVariantShowsItsButtonsAndTheirActions() {
        // The network is up from the start, so every retry succeeds and closes its screen.
        network(true)
        // variant to (primary text, secondary shown: only "no connection" outside the single-cage app)
        val variants = listOf(
            ErrorScreenArgs.NetworkError("https://fallback.example/") to ("Try again" to true),
            ErrorScreenArgs.UnavailableContent to ("Try again" to false),
            ErrorScreenArgs.LoadingError to ("Tap to refresh" to false),
            ErrorScreenArgs.Maintenance("https://fallback.example/", Date(0), null) to ("Submit a request" to false),
            ErrorScreenArgs.UnavailableJurisdiction("PA_SH", "Pennsylvania") to ("Try again" to false),
        )
        for ((args, buttons) in variants) {
            val screen = open(args)
            // The pair is the primary text and whether the secondary button shows. The args'
            // string names the failing variant.
            assertEquals("$args", buttons, text(screen, R.id.btn_primary) to shown(screen, R.id.btn_secondary))
            assertTrue(shown(screen, R.id.btn_primary))
            when (args) {
                // the icon of a loading error refreshes and closes; maintenance's primary opens support
                ErrorScreenArgs.LoadingError -> click(screen, R.id.iv_error)
                is ErrorScreenArgs.Maintenance -> {
                    click(screen, R.id.btn_primary)
                    // Here the fallback URL from the args is opened with a view intent.
                    assertEquals(Intent.ACTION_VIEW to "https://fallback.example/", started().let { it.action to it.dataString })
                }
                // the unavailable cage is tried again: the select-cage screen switches to it
                is ErrorScreenArgs.UnavailableJurisdiction -> {
                    click(screen, R.id.btn_primary)
                    // Awaited because the main activity starts only after further work on the main
                    // looper.
                    assertEquals(MainActivity::class.java.name, awaitOnMainLooper { started() }.component!!.className)
                }
                else -> click(screen, R.id.btn_primary) // reload and close
            }
            // Each variant must leave the dialog closed before the next one is opened.
            assertTrue("$args closes", closed())
        }
    }
}
