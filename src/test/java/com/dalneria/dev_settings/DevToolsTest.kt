package com.dalneria.dev_settings

import com.dalneria.casino.TestRushApplication
import com.dalneria.testing.bindGeoComplyService
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.MainActivity
import com.dalneria.casino.R
import com.dalneria.casino.RushApplication
import com.dalneria.dev_settings.config.ConfigDetailsActivity
import com.dalneria.dev_settings.notification.SendNotificationActivity
import com.dalneria.dev_settings.script.EvaluateScriptActivity
import com.dalneria.logging.presentation.LogActivity
import com.dalneria.testing.StandIn
import com.dalneria.testing.awaitOnMainLooper
import com.dalneria.testing.network
import com.dalneria.testing.settle
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 1-4: the dev tools menu, the config override, the test notification and the script sent to the portal. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp") // a phone's height: the config list's rows down to PORTAL_URL are laid out
class DevToolsTest {
    companion object {
        @BeforeClass @JvmStatic fun server() { StandIn.use(); System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
    }

    private val app = RuntimeEnvironment.getApplication() as RushApplication

    /**
     * Returns only the children the RecyclerView has laid out, which is why the class fixes a
     * 640dp height: rows below the bottom edge would be absent, and field() would fail its
     * single() lookup.
     */
    private fun RecyclerView.rows() = (0 until childCount).map { getChildAt(it) }

    /** The field of an outlined-input row list, by its hint. */
    private fun RecyclerView.field(name: String) =
        rows().single { it.requireViewById<TextInputLayout>(R.id.til_param).hint == name }.requireViewById<EditText>(R.id.et_param)

    /** The main screen with its portal WebView (the geolocation service bound as on a device). */
    private fun mainScreen(): Pair<org.robolectric.android.controller.ActivityController<MainActivity>, WebView> {
        // The service is bound before the activity is built, so it is in place when setup() runs
        // the activity's creation.
        bindGeoComplyService()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The network comes up only after setup, and settle lets the portal load. The controller
        // is returned with the WebView so a test can deliver intents to this same running
        // activity.
        network(true)
        settle()
        return main to main.get().requireViewById(R.id.main_webview)
    }

    @Test
    fun devSettingsListsTheToolsAndOpensEach() {
        val activity = Robolectric.buildActivity(DevSettingsActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.rv_dev_items)
        assertEquals(listOf("Config details", "Logs", "Send a notification", "Evaluate Script"),
            list.rows().map { it.requireViewById<TextView>(R.id.title).text.toString() })
        // Each click starts one activity, and nextStartedActivity takes the oldest unread intent,
        // so the class names come out in row order.
        val opened = list.rows().map { it.performClick(); shadowOf(activity).nextStartedActivity.component!!.className }
        assertEquals(listOf(ConfigDetailsActivity::class, LogActivity::class, SendNotificationActivity::class, EvaluateScriptActivity::class)
            .map { it.java.name }, opened)
    }

    @Test
    fun theConfigOverrideIsSavedAndResetAndTheAppRestarts() {
        // the cage's config as fetched from the stand-in database at the app's start
        val original = awaitOnMainLooper { app.configurationRepository.getConfiguration().PORTAL_URL.takeIf { it.startsWith(StandIn.base) } }
        val edit = Robolectric.buildActivity(ConfigDetailsActivity::class.java).setup().get()
        settle()
        val list = edit.requireViewById<RecyclerView>(R.id.rv_config_details)
        assertEquals(original, list.field("PORTAL_URL").text.toString())
        val save = edit.requireViewById<View>(R.id.btn_save)
        // The save button stays hidden until a field is edited.
        assertEquals(View.GONE, save.visibility)

        val cage = app.configurationRepository.getConfiguration().CAGE_CODE
        list.field("PORTAL_URL").setText("https://edited.example/")
        list.field("CAGE_CODE").setText("") // a cleared number field is left as it was
        save.performClick()
        settle()
        // After saving, the repository returns the edited URL, while CAGE_CODE keeps the value
        // read before editing.
        assertEquals("https://edited.example/", app.configurationRepository.getConfiguration().PORTAL_URL)
        assertEquals(cage, app.configurationRepository.getConfiguration().CAGE_CODE)
        val restart = shadowOf(edit).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The flags must equal exactly NEW_TASK together with CLEAR_TASK, so the app restarts in a
        // fresh task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        // The override is what the screen shows next time; reset drops it.
        val reset = Robolectric.buildActivity(ConfigDetailsActivity::class.java).setup().get()
        settle()
        // A second screen shows the saved override, so it outlived the activity that saved it.
        assertEquals("https://edited.example/", reset.requireViewById<RecyclerView>(R.id.rv_config_details).field("PORTAL_URL").text.toString())
        shadowOf(reset).clickMenuItem(R.id.action_reset)
        settle()
        // Resetting brings back the fetched PORTAL_URL and confirms this with a toast.
        assertEquals(original, app.configurationRepository.getConfiguration().PORTAL_URL)
        assertEquals("Config modifications have been removed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theTestNotificationIsPublishedInThePortalFiveSecondsLater() {
        val (_, portal) = mainScreen()
        val screen = Robolectric.buildActivity(SendNotificationActivity::class.java).setup().get()
        // Choosing the toast type shows the title and message fields that field() finds by hint.
        screen.requireViewById<View>(R.id.rb_toast).performClick()
        settle()
        val list = screen.requireViewById<RecyclerView>(R.id.rv_notification_params)
        list.field("title").setText("Bonus")
        list.field("message").setText("Ten free spins, don't wait")
        screen.requireViewById<View>(R.id.btn_send).performClick()
        settle()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // Waits until the portal has evaluated a script that mentions RSIEventBus, because the
        // publish does not happen at the click itself.
        val script = awaitOnMainLooper { shadowOf(portal).lastEvaluatedJavascript?.takeIf { "RSIEventBus" in it } }
        assertTrue(script, script.contains("RSIEventBus.publish(RSIEventBus.eventTypes.DISPLAY_NOTIFICATION, { data: {"))
        // The apostrophe reaches the single-quoted script string escaped, so "don't" becomes
        // don\'t.
        assertTrue(script, script.contains("title:'Bonus',") && script.contains("message:'Ten free spins, don\\'t wait',") && script.contains("type: 'toast' })"))
    }

    @Test
    fun aScriptIsSentToTheRunningMainScreenAndEvaluatedInThePortal() {
        val (main, portal) = mainScreen()
        val screen = Robolectric.buildActivity(EvaluateScriptActivity::class.java).setup().get()
        screen.requireViewById<EditText>(R.id.et_script).setText("window.answer = 42")
        screen.requireViewById<View>(R.id.btn_evaluate).performClick()

        val sent = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, sent.component!!.className)
        // The intent carries only CLEAR_TOP. With the main screen singleTop, newIntent hands it to
        // the running instance.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, sent.flags)
        main.newIntent(sent) // singleTop: the running main screen receives it
        settle()
        // The entered text is wrapped in try with an empty catch before evaluation, so an error
        // thrown by the script goes no further.
        assertEquals("try{window.answer = 42} catch (err) {}", shadowOf(portal).lastEvaluatedJavascript)
    }
}
