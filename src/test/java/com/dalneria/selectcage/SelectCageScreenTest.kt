/*
 * Opens SelectCageActivity under Robolectric against StandInServer, with NJ_SH set as the starting
 * cage through a system property. The first test serves a jurisdictions list and checks the order,
 * the marked current cage and the brand labels. It also checks both tap paths: another brand's
 * cage opens in the browser, while this brand's cage is switched, its config cached, translations
 * fetched and MainActivity started. The second test checks that a switch logs out a player
 * reported through the portal's JavaScript bridge. The third points the new cage's portal at a
 * missing path and expects a rollback with an error dialog.
 */
package com.dalneria.selectcage

import com.dalneria.casino.TestRushApplication
import com.dalneria.testing.bindGeoComplyService
import android.content.Intent
import android.webkit.WebView
import com.dalneria.handler.WebViewHandler
import java.net.URL
import org.json.JSONArray
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalneria.casino.MainActivity
import com.dalneria.casino.R
import com.dalneria.casino.RushApplication
import com.dalneria.selectcage.presentation.SelectCageActivity
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.testing.StandIn
import com.dalneria.testing.awaitOnMainLooper
import com.dalneria.testing.network
import com.dalneria.testing.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jurisdiction list from the stand-in database, and a tap that changes the cage (or is rolled back). */
@RunWith(RobolectricTestRunner::class)
class SelectCageScreenTest {
    companion object {
        /**
         * Set once for the class, before any test's application is created, so every test starts
         * with NJ_SH as the current cage.
         */
        @BeforeClass @JvmStatic fun server() { StandIn.use(); System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
    }

    /**
     * Replies set by one test would otherwise still be served in the next.
     */
    @After fun forgetReplies() = StandInServer.reset()

    private fun start(): Pair<SelectCageActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(SelectCageActivity::class.java).setup().get()
        network(true)
        val list = activity.requireViewById<RecyclerView>(R.id.rvList)
        // Waits until the list has more than two children, which is the leading item plus at least
        // two jurisdiction rows.
        awaitOnMainLooper { list.takeIf { it.childCount > 2 } }
        return activity to list
    }

    private fun RecyclerView.row(title: String) =
        (0 until childCount).map { getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_jurisdiction_title)?.text == title }

    private fun cage(activity: SelectCageActivity) = (activity.application as RushApplication).configurationRepository.getCageCode()

    @Test
    fun listSortedByOrderWithTheCurrentCageMarkedAndATapChangesTheCage() {
        StandInServer.reply("/db/jurisdictionsBR.json", """{
            "PA_SH": {"title": "Pennsylvania", "order": 2, "link": "{{BASE}}/site/", "brand": "BetRivers"},
            "MI_RB": {"title": "Michigan", "order": 3, "link": "https://rushbet.example/mi", "brand": "RushBet"},
            "NJ_SH": {"title": "New Jersey", "order": 1, "link": "{{BASE}}/site/", "brand": "BetRivers"}}""")
        val (activity, list) = start()

        // Child 0 is not a jurisdiction row, so the rows are taken from index 1.
        val rows = (1 until list.childCount).map { list.getChildAt(it) }
        // The rows follow the order field 1, 2, 3, not the keys or their order in the file.
        assertEquals(listOf("New Jersey", "Pennsylvania", "Michigan"),
            rows.map { it.requireViewById<TextView>(R.id.tv_jurisdiction_title).text.toString() })
        // Only the current cage, NJ_SH, is marked selected.
        assertEquals(listOf(true, false, false), rows.map { it.isSelected })
        // Only the row whose brand differs from the other two shows its brand name.
        assertEquals(listOf(false, false, true), rows.map { it.requireViewById<View>(R.id.tv_jurisdiction_brand_name).visibility == View.VISIBLE })
        assertEquals(activity.getColor(R.color.garsavexBetriversTheme), activity.window.statusBarColor) // the brand's headerColor

        // Another brand's cage opens its link in the browser.
        list.row("Michigan").performClick()
        settle()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://rushbet.example/mi", browser.action to browser.dataString)

        // One of this brand: the portal answers behind basic auth, the translations are fetched again, MainActivity restarts.
        StandInServer.reply("/conf/translations-ENG.json", """{"ANDROID_CHOOSE_LOCATION": "Pick a state"}""")
        list.row("Pennsylvania").performClick()
        // The switch completes asynchronously, so the test waits for the started intent instead of
        // settling once.
        val main = awaitOnMainLooper { shadowOf(activity).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("PA_SH", cage(activity))
        // The new cage's fetched config is cached for the next start.
        val cached = activity.getSharedPreferences("app_preferences", 0).getString("pref_key_configuration", null)!!
        // The cached JSON is matched as text, and its CAGE_ABBREVIATION must come from the PA_SH
        // config fetched during the switch.
        assertTrue(cached, cached.contains("\"CAGE_ABBREVIATION\":\"PA\""))
        assertEquals("Pick a state", activity.stringResourceRepository.get(StringResourceKey.ANDROID_CHOOSE_LOCATION))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLoggedInPlayerIsLoggedOutOfTheOldCageWhenTheCageChanges() {
        bindGeoComplyService()
        val portal = Robolectric.buildActivity(MainActivity::class.java).setup().get().requireViewById<WebView>(R.id.main_webview)
        awaitOnMainLooper { shadowOf(portal).lastLoadedUrl }
        val bridge = shadowOf(portal).getJavascriptInterface("appHandler") as WebViewHandler
        // The status message gives the bridge a session id and a player JSON string, so a player
        // is logged in before the cage list opens.
        bridge.postMessage("""{"type":"status","value":{"sessionId":"s-1","player":"{\"NICKNAME\":\"Ann\",\"CAGE_PLAYER_ID\":\"77\"}"}}""")
        val (_, list) = start()

        list.row("Pennsylvania").performClick()
        // Polls what StandInServer recorded as posted to the logout path until a first entry
        // exists.
        val logout = awaitOnMainLooper { JSONArray(URL("${StandIn.base}/_posted?path=/api/service/sessions/portal/logout").readText()).optJSONObject(0) }
        // The logout carries the old cage's session id as x-auth-token.
        assertEquals("s-1", logout.getJSONObject("headers").getString("x-auth-token"))
    }

    @Test
    fun aCageWhosePortalIsNotThereIsRolledBackWithTheUnavailableJurisdictionScreen() {
        // The PA_SH config is read from the stub data relative to the working directory, and its
        // portal link is moved to a path with no page.
        val config = java.io.File("stubs/server/data/db/configs/PA_SH.json").readText()
        StandInServer.reply("/db/configs/PA_SH.json", config.replace("{{BASE}}/site/\"", "{{BASE}}/gone/\""))
        val (activity, list) = start()

        list.row("Pennsylvania").performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The error dialog is looked for in the navigation host's child fragment manager, not in
        // the activity's.
        val error = awaitOnMainLooper { host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().singleOrNull() }
        settle()

        assertEquals("Pennsylvania", error.requireView().requireViewById<TextView>(R.id.tv_title).text)
        // The cage is still NJ_SH and nothing was started, so nothing of the failed switch
        // remains.
        assertEquals("NJ_SH", cage(activity))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
