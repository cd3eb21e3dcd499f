/*
 * Checks the scripts sent to the portal. Each AppEvent given to the send use case becomes one
 * EvaluateScript command, read back through a collector on the same repository, and the same text
 * is logged. PublishRSIEvent scripts are compared directly, and the image saver is judged by the
 * folder and file name it picks.
 */
package com.dalneria.domain.usecases

import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import com.dalneria.data.repository.UiCommandsRepositoryImpl
import com.dalneria.domain.appevent.AppEvent
import com.dalneria.domain.model.UICommand
import com.dalneria.domain.rsieventbus.PublishRSIEvent
import com.dalneria.domain.rsieventbus.collected
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SendAppEventUseCaseTest {
    /**
     * Keeps only each log call's message, so the logs can be compared with the expected scripts in
     * order.
     */
    private val logged = mutableListOf<String>()
    private val logger = object : Logger {
        override fun log(level: LogLevel, tag: LogTag, message: String, throwable: Throwable?, extra: String?) {
            logged += message
        }
        override fun logCrash(throwable: Throwable) = Unit
        override suspend fun retrieveLogsFromFile() = Unit
        override suspend fun saveLogsToFile() = Unit
    }

    @Test
    fun appEventsBecomeScriptsForThePortal() {
        val repository = UiCommandsRepositoryImpl()
        val commands = collected(GetUiCommandUseCase(repository)())
        val send = SendAppEventUseCase(repository, Moshi.Builder().build(), logger)
        val cases = listOf(
            AppEvent.LobbyTimer to "{type:'lobbyTimer'}",
            AppEvent.OnGarsavexFinished("s1") to "{type:'onGarsavexFinished', value:'s1'}",
            AppEvent.MitekResponse("a'b</") to "{type:'mitekResponse', value:'a\\'b\\u003c/'}",
            AppEvent.ActivePage(AppEvent.ActivePage.Page.SIGN_UP) to "{type:'activePage', value:'signup'}",
            AppEvent.GeoLocate("200", true, null) to
                """{"type":"geoLocate","value":{"responseCode":"200","supplementary":true,"metaData":""}}""",
        )
        // Each send emits a single command that wraps the case's text as AppEvent(...);, so
        // LobbyTimer gives AppEvent({type:'lobbyTimer'});.
        for ((event, script) in cases) {
            send(event)
            assertEquals(UICommand.EvaluateScript("AppEvent($script);"), commands.last().list.single())
        }
        // The logger received exactly each case's unwrapped script, one per send, in order.
        assertEquals(cases.map { it.second }, logged)
    }

    @Test
    fun rsiEventsPublishedToThePortal() {
        // Every publish script ends with ",);", even without a payload, as the betslip case shows.
        assertEquals("RSIEventBus.publish(RSIEventBus.eventTypes.TOURNAMENTS_NAVIGATION_EVENT, { id: 5 },);",
            PublishRSIEvent.NavigateToTournament(5).script)
        assertEquals("RSIEventBus.publish(RSIEventBus.eventTypes.SPORTSBOOK_BETSLIP_SHARE_DOWNLOAD_COMPLETE,);",
            PublishRSIEvent.BetslipDownloadFinished.script)
        assertEquals("RSIEventBus.publish(RSIEventBus.eventTypes.VERIFICATION_NATIVE_UPDATE, { message: 'done'," +
            "sessionUrl: 'https://v/s',sessionId: 's-1',priority: 'high',portalConfiguration: {'a':'b'} },);",
            PublishRSIEvent.GarsavexStatus("done", "https://v/s", "s-1", "high", mapOf("a" to "b")).script)
    }

    @Test
    fun betslipImageIsSavedForSharingByItsUrlsFormat() {
        val save = SaveImageIntoDirUseCase(RuntimeEnvironment.getApplication())
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // A URL ending in .png is saved as png. The same URL with ?v=1 no longer ends that way and
        // is saved as jpg. Both land in a betslips folder.
        val png = save("https://x/slip.png", bitmap)
        val jpg = save("https://x/slip.png?v=1", bitmap)
        assertEquals(listOf("betslips/betslip.png", "betslips/betslip.jpg"),
            listOf(png, jpg).map { "${it.parentFile!!.name}/${it.name}" })
        // Both files must hold written image data.
        assertTrue(png.length() > 0 && jpg.length() > 0)
    }
}
