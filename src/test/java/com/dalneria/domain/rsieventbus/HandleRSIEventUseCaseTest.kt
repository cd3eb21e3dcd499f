/*
 * Builds the event handler from real in-memory repositories, a Moshi with the app's polymorphic
 * adapters and a proxy UserInfo, then feeds it raw JSON as the portal would send it. The type
 * field of each message picks the RSIEvent subtype through the adapter factory. The handler's
 * results are read back from the repositories: UI commands through a collector started at
 * construction, notifications through the notification use case, and prefill params through the
 * inject use case. The tournament test drives Robolectric's main looper clock, so its timed
 * commands appear only after idling.
 */
package com.dalneria.domain.rsieventbus

import android.os.Looper
import com.dalneria.data.repository.NotificationsRepositoryImpl
import com.dalneria.data.repository.PrefillParamsRepositoryImpl
import com.dalneria.data.repository.UiCommandsRepositoryImpl
import com.dalneria.domain.model.UICommand
import com.dalneria.domain.prefill.ClearPrefillParamsUseCase
import com.dalneria.domain.prefill.InjectPrefillParamsUseCase
import com.dalneria.domain.session.UserInfo
import com.dalneria.domain.usecases.GetNotificationToDisplayUseCase
import com.dalneria.domain.usecases.GetUiCommandUseCase
import com.dalneria.notification.model.Action
import com.dalneria.notification.model.Priority
import com.dalneria.notification.model.ToastNotification
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The RSIEvent part of the app's Moshi, registered as di/NetworkModule.provideMoshi does. */
fun rsiMoshi(): Moshi = Moshi.Builder()
    .add(Date::class.java, Rfc3339DateJsonAdapter())
    .add(PolymorphicJsonAdapterFactory.of(Action::class.java, "type")
        .withSubtype(Action.Forward::class.java, "forward")
        .withSubtype(Action.Game::class.java, "openGame")
        .withSubtype(Action.Close::class.java, "close"))
    .add(PolymorphicJsonAdapterFactory.of(RSIEvent::class.java, "type")
        .withSubtype(RSIEvent.TournamentInvite::class.java, RSIEvent.TournamentInvite.LABEL)
        .withSubtype(RSIEvent.OpenJurisdictionSelection::class.java, RSIEvent.OpenJurisdictionSelection.LABEL)
        .withSubtype(RSIEvent.ShareBetslip::class.java, RSIEvent.ShareBetslip.LABEL)
        .withSubtype(RSIEvent.OpenPromoModal::class.java, RSIEvent.OpenPromoModal.LABEL)
        .withSubtype(RSIEvent.OpenBottomSheetModal::class.java, RSIEvent.OpenBottomSheetModal.LABEL)
        .withSubtype(RSIEvent.CloseBottomSheetModal::class.java, RSIEvent.CloseBottomSheetModal.LABEL)
        .withSubtype(RSIEvent.OpenGarsavex::class.java, RSIEvent.OpenGarsavex.LABEL)
        .withSubtype(RSIEvent.DisplayNotification::class.java, RSIEvent.DisplayNotification.LABEL))
    .add(PolymorphicJsonAdapterFactory.of(RSIEvent.DisplayNotification.Payload::class.java, "type")
        .withSubtype(RSIEvent.DisplayNotification.AlertPayload::class.java, "alert")
        .withSubtype(RSIEvent.DisplayNotification.ToastPayload::class.java, "toast"))
    .build()

/** Starts collecting now, so a flow without replay loses nothing emitted afterwards. */
fun <T> collected(flow: kotlinx.coroutines.flow.Flow<T>): List<T> =
    mutableListOf<T>().also { out -> CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { out += it } } }

/**
 * Each test gets a new instance, and with it its own repositories, collector and tournament flags.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HandleRSIEventUseCaseTest {
    /**
     * Backs the proxy, so tests can preset "allowed" and later read the "active" flag the handler
     * wrote.
     */
    private val tournament = mutableMapOf("active" to false, "allowed" to true)
    /**
     * The proxy answers only the three tournament methods and returns null for any other call.
     * setTournamentActive stores the flag and returns Unit through the empty let.
     */
    private val userInfo = Proxy.newProxyInstance(UserInfo::class.java.classLoader, arrayOf(UserInfo::class.java)) { _, m, args ->
        when (m.name) {
            "isTournamentActive" -> tournament["active"]
            "isTournamentAllowed" -> tournament["allowed"]
            "setTournamentActive" -> tournament.put("active", args[0] as Boolean).let { }
            else -> null
        }
    } as UserInfo
    private val commandsRepository = UiCommandsRepositoryImpl()
    private val notificationsRepository = NotificationsRepositoryImpl()
    private val prefillRepository = PrefillParamsRepositoryImpl()
    /**
     * Built with the same repository instances the assertions read, so whatever the handler stores
     * is what the tests see.
     */
    private val handle = HandleRSIEventUseCase(rsiMoshi(), commandsRepository, notificationsRepository, prefillRepository, userInfo)
    /**
     * Collection starts here, before any handle call, because the flow keeps no replay and would
     * drop earlier commands.
     */
    private val commands = collected(GetUiCommandUseCase(commandsRepository)())

    /**
     * Each emission carries a list of commands, and flattening yields every command in emission
     * order.
     */
    private fun sent() = commands.flatMap { it.list }

    @Test
    fun portalEventsBecomeTheirUiCommands() {
        // The bottom-sheet case expects its config entries appended to the URL's query, ?a=1 plus
        // theme=dark giving ?a=1&theme=dark, with no session storage keys.
        val cases = listOf(
            """{"type":"RSIEventBus/SPORTSBOOK_BETSLIP_SHARE_REQUESTED","payload":{"url":"https://x/b.png","text":"t","subject":"s"}}"""
                to UICommand.ShareBetslip("https://x/b.png", "t", "s"),
            """{"type":"RSIEventBus/OPEN_PROMO_LOBBY","payload":{"url":"https://x/promo","sessionStorageKeys":["k"]}}"""
                to UICommand.OpenWebViewInModal(listOf("k"), "https://x/promo"),
            """{"type":"RSIEventBus/OPEN_BOTTOM_SHEET_MODAL","payload":{"identifier":"i","url":"https://x/sheet?a=1","config":{"theme":"dark"}}}"""
                to UICommand.OpenWebViewInModal(listOf(), "https://x/sheet?a=1&theme=dark"),
            """{"type":"RSIEventBus/CLOSE_BOTTOM_SHEET_MODAL"}""" to UICommand.CloseWebViewInModal,
        )
        // Each case is checked against the last command so far, so a case that emitted nothing
        // would meet the previous case's command and fail.
        for ((json, command) in cases) {
            handle(json)
            assertEquals(json, command, sent().last())
        }
        handle("""{"type":"RSIEventBus/VERIFICATION_NATIVE_INIT","payload":{"sessionUrl":"https://v/s","sessionId":"s1","priority":"high","portalConfiguration":{"a":"b"},"languageCode":"EN","countryCode":"us"}}""")
        // The cast fails the test if the last command is not a Garsavex one.
        val garsavex = sent().last() as UICommand.Garsavex
        // The codes "EN" and "us" come out as the locale en_US, and the session id passes through
        // unchanged.
        assertEquals("s1" to "en_US", garsavex.payload.sessionId to garsavex.payload.locale.toString())
    }

    @Test
    fun jurisdictionSelectionOpensAndItsParamsPrefillTheNextPortalUrlOnce() {
        // One command, OpenJurisdictionSelection, is emitted, and the payload's params are kept
        // for prefill.
        handle("""{"type":"RSIEventBus/OPEN_JURISDICTION_SELECTION","payload":{"promo":"spring 24"}}""")
        assertEquals(listOf(UICommand.OpenJurisdictionSelection), sent())
        val inject = InjectPrefillParamsUseCase(prefillRepository)
        // The promo is appended as a query parameter with its space encoded ("spring 24" becomes
        // spring%2024). The second call returns the URL untouched, so the params apply once.
        assertEquals("https://portal.example/home?promo=spring%2024", inject("https://portal.example/home"))
        assertEquals("https://portal.example/home", inject("https://portal.example/home"))

        // Params saved and then cleared are never injected, and a string that is not a URL comes
        // back as given.
        prefillRepository.saveParams(mapOf("a" to "b"))
        ClearPrefillParamsUseCase(prefillRepository)()
        assertEquals("not a url", InjectPrefillParamsUseCase(prefillRepository)("not a url"))
        assertEquals("https://p/", inject("https://p/"))
    }

    @Test
    fun displayNotificationIsQueuedForDisplay() {
        handle("""{"type":"RSIEventBus/DISPLAY_NOTIFICATION","payload":{"type":"toast","data":{"identifier":"n1","title":"Hi","priority":"high","dismissTime":3}}}""")
        // first() suspends until the queued notification is available. runBlocking bridges it into
        // the plain test method.
        val shown = runBlocking { GetNotificationToDisplayUseCase(notificationsRepository).execute().first() } as ToastNotification
        assertEquals(listOf("n1", "Hi", Priority.HIGH, 3), listOf(shown.identifier, shown.title, shown.priority, shown.dismissTime))
    }

    @Test
    fun tournamentCountdownActivatesTheTournamentButtonThenEndsIt() {
        // The unregistration end lies 90.9 seconds ahead.
        val end = Date(System.currentTimeMillis() + 90_900)
        handle("""{"type":"RSIEventBus/NOTIFY_SLOT_TOURNAMENT_COUNTDOWN","payload":{"secondsBeforeStart":120,"eventId":7,"unregistrationEndTime":"${end.toInstant()}"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        // Event 7's button gets 1 and 30, the whole minutes and seconds of the 90.9 seconds left,
        // after the menus are set.
        assertEquals(listOf(UICommand.SetMenus, UICommand.UpdateTournamentButton(7, 1, 30)), sent())
        assertTrue(userInfo.isTournamentActive)

        // Idling 91 seconds moves the looper clock past the end, which sets the menus again and
        // clears the active flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
        assertEquals(UICommand.SetMenus, sent().last())
        assertEquals(false, userInfo.isTournamentActive)
    }

    @Test
    fun ignoredMessages() {
        // With tournaments not allowed, the countdown emits nothing. The other three messages (an
        // unprefixed type, an unknown type and a bottom sheet whose URL is not a URL) emit nothing
        // either.
        tournament["allowed"] = false
        handle("""{"type":"RSIEventBus/NOTIFY_SLOT_TOURNAMENT_COUNTDOWN","payload":{"secondsBeforeStart":120,"eventId":7,"unregistrationEndTime":"2030-01-01T00:00:00Z"}}""")
        handle("""{"type":"closeGame"}""")
        handle("""{"type":"RSIEventBus/UNKNOWN_EVENT"}""")
        handle("""{"type":"RSIEventBus/OPEN_BOTTOM_SHEET_MODAL","payload":{"identifier":"i","url":"not a url"}}""")
        // Idling runs any posted work, so a delayed command would show up before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<UICommand>(), sent())
    }
}
