package com.dalneria.database

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.dalneria.database.di.DbModule
import com.dalneria.database.entity.GeoComplyTechnicalError
import com.dalneria.database.entity.PortalLog
import com.dalneria.database.entity.StringResource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app's database as DbModule builds it, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // without the app's start, which opens and fills the same database
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val database by lazy { DbModule.provideAppDatabase(context) }

    @After
    fun close() = database.close()

    /** Blocking DAO calls are refused on the main thread, so they run on Rx's io thread. */
    private fun background(action: () -> Unit) =
        Completable.fromAction(action).subscribeOn(Schedulers.io()).blockingAwait()

    private fun log(message: String, cage: String?) =
        PortalLog(1_700_000_000_000, message, "E", "device-1", cage, "lobby", null, "NJ-7", "s-1")

    @Test
    fun portalLogsAreKeptUntilSentAndLogsWithoutCageWaitForOne() = runBlocking {
        val dao = DbModule.providePortalLogsDao(database)
        dao.insertAll(log("with cage", "NJ_SH"))
        dao.insertAll(log("before cage", null))

        assertEquals(listOf("with cage"), dao.getAllLogsForSending().map { it.message })
        val waiting = dao.getLogsWithEmptyCage()
        assertEquals(listOf("before cage"), waiting.map { it.message })

        // UpdateDBLogsCage stores the same rows again with the cage: they replace, not duplicate.
        dao.insertAll(waiting.map { it.copy(cageCodeKey = "NJ_SH") })
        val toSend = dao.getAllLogsForSending()
        assertEquals(listOf("with cage", "before cage"), toSend.map { it.message })
        assertEquals(log("with cage", "NJ_SH").copy(id = toSend[0].id), toSend[0])

        dao.delete(toSend)
        assertEquals(emptyList<PortalLog>(), dao.getAllLogsForSending() + dao.getLogsWithEmptyCage())
    }

    @Test
    fun translationsAreReadByKeyAndAKeyStoredAgainReplacesItsText() {
        val dao = DbModule.provideStringResourceDao(database)
        background { dao.insertAll(StringResource("LOGIN", "Log in"), StringResource("LOGOUT", "Log out")) }
        background { dao.insertAll(StringResource("LOGIN", "Sign in")) }

        assertEquals(listOf("Sign in"), dao.getFor("LOGIN").blockingFirst().map { it.value })
        assertEquals(
            mapOf("LOGIN" to "Sign in", "LOGOUT" to "Log out"),
            dao.getAll().blockingFirst().associate { it.key to it.value },
        )
    }

    @Test
    fun technicalErrorsAreKeptPerPlayerUntilDeleted() {
        val dao = DbModule.provideGeoComplyTechnicalErrorDao(database)
        background {
            dao.insertAll(GeoComplyTechnicalError(1L, "9002", "license", "player-1"))
            dao.insertAll(GeoComplyTechnicalError(2L, "9003", "geopackage", "player-2"))
        }
        val kept = dao.getAllFor("player-1").blockingFirst()
        assertEquals(listOf("9002"), kept.map { it.errorCode })

        background { dao.delete(kept.single()) }
        assertEquals(emptyList<GeoComplyTechnicalError>(), dao.getAllFor("player-1").blockingFirst())
        assertEquals(listOf("9003"), dao.getAllFor("player-2").blockingFirst().map { it.errorCode })
    }

    @Test
    fun aVersionOneDatabaseMigratesToTheCurrentSchemaKeepingItsErrors() {
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(DbModule.DATABASE_NAME), null).use {
            it.execSQL("CREATE TABLE GeoComplyTechnicalError (timestamp INTEGER NOT NULL, error_code TEXT NOT NULL, error_description TEXT NOT NULL, user_id TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            it.execSQL("INSERT INTO GeoComplyTechnicalError VALUES (5, '9001', 'denied', 'player-1', 3)")
            it.version = 1
        }

        val kept = DbModule.provideGeoComplyTechnicalErrorDao(database).getAllFor("player-1").blockingFirst()

        assertEquals(listOf(GeoComplyTechnicalError(5L, "9001", "denied", "player-1", 3L)), kept)
    }
}
