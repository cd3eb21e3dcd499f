/*
 * Checks under Robolectric that the analytics classes, built on AnalyticsController and
 * AnalyticsBackend, reach Firebase Analytics. The test reads back its recorded events, user id,
 * user properties and collection flag. Events are cleared before each test, so lastEvent sees only
 * that test's events.
 */
package com.dalneria.analytics

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsTest {
    private val firebase = Firebase.analytics
    // As the Dagger component builds them.
    private fun controller() = AnalyticsController(AnalyticsBackend())

    @Before
    fun clear() = firebase.events.clear()

    /**
     * Converts the last event into its name and a map of its params with keys sorted, so
     * assertions can compare against plain mapOf values.
     */
    private fun lastEvent() = firebase.events.last().let { (name, params) ->
        name to params!!.keySet().sorted().associateWith { params.get(it) }
    }

    @Test
    fun eventsReachFirebaseAnalyticsWithTheirParams() {
        MainAnalytics(controller()).tracker.track(MainEvent.GameOpened(GameData("g1")))
        assertEquals("game_opened" to mapOf("game_id" to "g1"), lastEvent())
        ErrorAnalytics(controller()).logger.log(ErrorAnalytics.Event.Shown(ErrorAnalytics.Param.Reason(ErrorAnalytics.Reason.NO_NETWORK.value)))
        assertEquals("error_screen_shown" to mapOf("reason" to "no_network"), lastEvent())
        AppEventsAnalytics(controller()).trackConversion("deposit", 12.5, "p1")
        assertEquals("deposit" to mapOf("player_id" to "p1", "value" to 12.5), lastEvent())
        AppEventsAnalytics(controller()).trackGeoLocate(null)
        // With a null argument the event carries an empty param map.
        assertEquals("geo_locate" to mapOf<String, Any>(), lastEvent())
    }

    @Test
    fun userIdentityAndCollection() {
        MainAnalytics(controller()).trackLogin("u1")
        assertEquals("u1" to "login", firebase.userId to firebase.events.last().first)
        AppStartAnalytics(controller()).tracker.firebase.analytics.setUserId(null)
        assertEquals(null, firebase.userId)

        // Null turns collection off; a cage code turns it on and stores the code as the cage_code
        // user property.
        SingleAppAnalytics(controller()).enableAnalytics(null)
        assertEquals(false, firebase.isCollectionEnabled)
        SingleAppAnalytics(controller()).enableAnalytics("NJ_SH")
        assertEquals(true to "NJ_SH", firebase.isCollectionEnabled to firebase.userProperties["cage_code"])
    }
}
