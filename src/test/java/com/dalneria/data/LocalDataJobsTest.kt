package com.dalneria.data

import com.dalneria.casino.TestRushApplication
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dalneria.casino.RushApplication
import com.dalneria.data.configuration.repository.ConfigurationServiceFactoryImpl
import com.dalneria.data.session.UserSessionDataCacheImpl
import com.dalneria.data.storage.SharedPrefsStorage
import com.dalneria.database.AppDatabase
import com.dalneria.database.di.DbModule
import com.dalneria.di.NetworkModule
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.network.retrofit.RetrofitHelper
import com.dalneria.portallogs.worker.LogsWorker
import com.dalneria.service.GeoComplyService
import com.dalneria.stringresource.StringResourceKey.JURISDICTION
import com.dalneria.stringresource.repository.StringResourceRepository
import com.dalneria.testing.awaitOnMainLooper
import com.dalneria.testing.standIn
import java.net.URL
import java.time.Instant
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logs, translations and technical errors through the app's component, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LocalDataJobsTest {
    companion object {
        /**
         * Set once here, so every application started for this class is created with the chosen
         * cage.
         */
        @BeforeClass @JvmStatic fun server() { standIn(); System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
    }

    private val app = RuntimeEnvironment.getApplication() as RushApplication
    /**
     * A second handle on the app's database, through which the test reads what the app's
     * components stored.
     */
    private val database by lazy { DbModule.provideAppDatabase(app) }
    /** The service as the app's component injects it: its TechnicalErrorRepository and the shared session. */
    private val service by lazy { Robolectric.buildService(GeoComplyService::class.java).create().get() }
    /**
     * A getter rather than a stored value, so every use reads the cache the service was created
     * with.
     */
    private val session get() = service.userSessionDataSource as UserSessionDataCacheImpl

    private fun posted(path: String) = JSONArray(URL("${standIn()}/_posted?path=$path").readText())
        .let { all -> List(all.length()) { all.getJSONObject(it).getString("body") } }

    @Before @After
    fun forgetPostsAndReplies() = StandInServer.reset()

    @Test
    fun storedLogsAreSentInBatchesOfAtMostAThousandAndCleared() {
        session.setSessionId("session-1")
        session.setPlayer("nick", "player-7")
        repeat(1001) { app.logger.log(LogLevel.Error, LogTag.ACTION, "line $it") }
        val dao = DbModule.providePortalLogsDao(database)
        // Waits until all 1001 test lines are stored. Other logs may be stored as well, which is
        // why later counts use stored.size.
        val stored = awaitOnMainLooper { runBlocking { dao.getAllLogsForSending() }.takeIf { l -> l.count { it.message!!.startsWith("line ") } == 1001 } }

        // WorkManager keeps its instance in a static field: here that of the first test's app.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, app.workManagerConfiguration,
            WorkManagerTaskExecutor(app.workManagerConfiguration.taskExecutor), true))
        // A one-time request runs the worker once instead of waiting for a schedule.
        val work = OneTimeWorkRequest.from(LogsWorker::class.java)
        WorkManager.getInstance(app).enqueue(work)
        awaitOnMainLooper { WorkManager.getInstance(app).getWorkInfoById(work.id).get().state.takeIf { it == WorkInfo.State.SUCCEEDED } }
        // Waits until the posted batches together hold every stored line, then expects a first
        // batch of exactly 1000 and a second with the rest. For example, 1003 stored rows give
        // batches of 1000 and 3.
        val batches = awaitOnMainLooper { posted("/logs/logbatch").map(::JSONArray).takeIf { b -> b.sumOf { it.length() } >= stored.size } }

        assertEquals(listOf(1000, stored.size - 1000), batches.map { it.length() })
        val line = batches[0].getJSONObject(0)
        // playerId is the cage code and the player id joined by a hyphen, and an Error line has
        // type E.
        assertEquals(listOf("NJ_SH", "NJ_SH-player-7", "session-1", "E"), listOf("cageCode", "playerId", "sessionId", "type").map(line::getString))
        assertTrue(Instant.parse(line.getString("serverDate")).isAfter(Instant.now().minusSeconds(60)))
        // Sent rows are deleted afterwards. The wait ends only when none of the test lines remain
        // in the table.
        awaitOnMainLooper { runBlocking { dao.getAllLogsForSending() }.none { it.message!!.startsWith("line ") }.takeIf { it } }
    }

    @Test
    fun translationsAreFetchedStoredAndReadByKey() {
        StandInServer.reply("/conf/translations-ENG.json", """{"JURISDICTION": "Jurisdiction (fetched)"}""")
        app.stringResourceRepository.refreshStringResources()

        awaitOnMainLooper { app.stringResourceRepository.get(JURISDICTION).takeIf { it == "Jurisdiction (fetched)" } }
        // The fetched text is stored under the key's string, so the DAO read must return exactly
        // that one value.
        val stored = DbModule.provideStringResourceDao(database).getFor(JURISDICTION.key).blockingFirst()
        assertEquals(listOf("Jurisdiction (fetched)"), stored.map { it.value })
    }

    @Test
    fun onTheFirstRunTheBundledTranslationsServeWhenTheServerHasNone() {
        StandInServer.reply("/conf/translations-ENG.json", null)
        SharedPrefsStorage(app).preferences.edit().remove("pref_key_last_fetch_time").commit()
        val config = app.configurationRepository
        // Builds a RetrofitHelper from NetworkModule's providers with a plain OkHttpClient. The
        // new repository thereby uses the same converters and call adapters as the app.
        val retrofit = object : RetrofitHelper.RetrofitHelperFactory {
            override fun create(baseUrl: String) = RetrofitHelper(OkHttpClient(), NetworkModule.provideScalarsConverterFactory(),
                NetworkModule.provideMoshiConverterFactory(NetworkModule.provideMoshi()), NetworkModule.provideRxJava3CallAdapterFactory(),
                NetworkModule.provideCoroutineCallAdapterFactory(), baseUrl)
        }
        // A first run: never fetched, an empty database.
        val freshDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()
        // A repository of its own over the in-memory database, so translations already stored by
        // the app cannot answer the read.
        val repository = StringResourceRepository(config, app, NetworkModule.provideMoshi(), freshDatabase.getStringResourceDao(),
            ConfigurationServiceFactoryImpl(retrofit, config), app.logger, SharedPrefsStorage(app))

        // Values starting with MISSING count as not yet available. The wait goes on until the
        // bundled text, Jurisdiction, is served.
        assertEquals("Jurisdiction", awaitOnMainLooper { repository.get(JURISDICTION).takeUnless { it.startsWith("MISSING") } })
    }

    @Test
    fun aTechnicalErrorThatCouldNotBeSentIsKeptAndResentInBulk() {
        session.setSessionId("session-1")
        session.setPlayer("nick", "player-7")
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = shadowOf(connectivity)
        // The online network info is kept so it can be restored after the offline step.
        val online = connectivity.activeNetworkInfo
        val errors = DbModule.provideGeoComplyTechnicalErrorDao(database)

        // With no active network the error cannot be sent, so it is expected in the table under
        // the player's id.
        network.setActiveNetworkInfo(null)
        service.technicalErrorRepository.submitGeoLocationTechnicalError("9002", "licence request failed")
        // singleOrNull keeps the wait going while the table is empty, and also while it holds more
        // than one row.
        val kept = awaitOnMainLooper { errors.getAllFor("player-7").blockingFirst().singleOrNull() }
        assertEquals("9002", kept.errorCode)

        network.setActiveNetworkInfo(online)
        // Back online, the kept errors are sent. The post is expected as one JSON object whose
        // details field reads as the text true.
        service.technicalErrorRepository.handleNotSyncedTechnicalErrors()
        val sent = awaitOnMainLooper { posted("/portal/service/geolocations/technicalerror").singleOrNull()?.let(::JSONObject) }
        assertEquals(listOf("9002", "licence request failed", "true"), listOf("errorCode", "errorMessage", "details").map(sent::getString))
        // The kept row is expected to be removed once it has been sent.
        awaitOnMainLooper { errors.getAllFor("player-7").blockingFirst().takeIf { it.isEmpty() } }
    }
}
