package com.dalneria.dev_settings

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.R
import com.dalneria.casino.RushApplication
import com.dalneria.casino.TestRushApplication
import com.dalneria.dev_settings.config.ConfigDetailsActivity
import com.dalneria.dev_settings.notification.SendNotificationActivity
import com.dalneria.dev_settings.script.EvaluateScriptActivity
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.logging.presentation.LogActivity
import com.dalneria.selectcage.presentation.SelectCageActivity
import com.dalneria.testing.StandIn
import com.dalneria.testing.awaitOnMainLooper
import com.dalneria.testing.layoutFaults
import com.dalneria.testing.network
import com.dalneria.testing.settle
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The dev tools, the log viewer and the cage selection on a phone screen: each view apart from the others, on screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DevToolsLayoutTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StandIn.use(); System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
    }

    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { settle() }

    private fun assertPlaced(screen: View, allowed: Set<String> = emptySet()) = assertEquals(listOf<String>(), layoutFaults(screen, allowed))

    @Test
    fun devToolsScreens() {
        assertPlaced(open(DevSettingsActivity::class.java).window.decorView)

        val config = open(ConfigDetailsActivity::class.java)
        config.requireViewById<RecyclerView>(R.id.rv_config_details).getChildAt(0).requireViewById<EditText>(R.id.et_param).append("x")
        settle() // an edited field shows the save button
        assertPlaced(config.window.decorView)

        val notification = open(SendNotificationActivity::class.java)
        notification.requireViewById<View>(R.id.rb_toast).performClick()
        settle() // the toast's fields and the send button
        // The list's last row, scrolled partly in, is cut off by the list's bottom edge above the button (layoutFaults counts its whole height).
        assertPlaced(notification.window.decorView, setOf("et_param over btn_send"))

        assertPlaced(open(EvaluateScriptActivity::class.java).window.decorView)
    }

    @Test
    fun logListAndItsFilter() {
        settle() // the app's own start-up logs first
        val logger = (RuntimeEnvironment.getApplication() as RushApplication).logger
        logger.log(LogLevel.Error, LogTag.AUTHENTICATION, "login refused")
        logger.log(LogLevel.Warning, LogTag.AUTHENTICATION, "token expires soon")
        val logs = open(LogActivity::class.java)
        shadowOf(logs).clickMenuItem(R.id.action_filter)
        settle()
        val filter = logs.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireView()
        assertPlaced(filter.rootView)

        // Only the AUTHENTICATION rows, which fit the screen (the start-up logs run past its bottom).
        filter.requireViewById<View>(R.id.tv_select_all).performClick()
        settle()
        val boxes = filter.requireViewById<RecyclerView>(R.id.rv_filters).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        boxes.map { it.requireViewById<CheckBox>(R.id.cb_filter) }.single { it.text == "AUTHENTICATION" }.performClick()
        filter.requireViewById<View>(R.id.btn_apply).performClick()
        settle()
        assertPlaced(logs.window.decorView)
    }

    @Test
    fun cageSelection() {
        StandInServer.reply("/db/jurisdictionsBR.json", """{
            "NJ_SH": {"title": "New Jersey", "order": 1, "link": "{{BASE}}/site/", "brand": "BetRivers"},
            "MI_RB": {"title": "Michigan", "order": 2, "link": "https://rushbet.example/mi", "brand": "RushBet"}}""")
        val activity = Robolectric.buildActivity(SelectCageActivity::class.java).setup().get()
        network(true)
        awaitOnMainLooper { activity.requireViewById<RecyclerView>(R.id.rvList).takeIf { it.childCount > 2 } }
        settle() // the list's title, a cage of this app and one of another (with its brand line)
        assertPlaced(activity.window.decorView)
    }
}
