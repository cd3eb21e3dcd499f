/*
 * Tests FetchCagesUseCase wired with the same data sources, mappers and cache that the app's
 * component builds. The database URL points either at a local TestServer serving the jurisdictions
 * path or at a URL nothing answers. One test shows that cages read from the server are kept in the
 * in-memory cache and served after the server is closed. The other shows that with the database
 * unreachable, the list comes from the bundled asset through the persistent data source.
 */
package com.dalneria.cages

import app.config.ConfigurationRepositoryImpl
import com.dalneria.buildconfig.BuildConfigProvider
import com.dalneria.cages.cache.InMemoryDataCacheImpl
import com.dalneria.cages.cache.TimeProviderImpl
import com.dalneria.cages.data.AssetReader
import com.dalneria.cages.data.ConfigParser
import com.dalneria.cages.data.ConfigurationPersistentDataSource
import com.dalneria.cages.data.ConfigurationRemoteDataSource
import com.dalneria.cages.data.PersistentConfigMapper
import com.dalneria.cages.data.RemoteConfigMapper
import com.dalneria.cages.data.RepositoryConfigMapper
import com.dalneria.cages.data.ValueConverter
import com.dalneria.cages.domain.CageDetails
import com.dalneria.cages.domain.CageKey
import com.dalneria.cages.domain.FetchCagesUseCase
import com.dalneria.testing.TestServer
import com.dalneria.testing.deadUrl
import com.dalneria.testing.firebaseDatabase
import com.dalneria.testing.moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FetchCagesTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The use case as the app's component builds it, its Realtime Database at [databaseUrl]. */
    private fun fetchCagesUseCase(databaseUrl: String): FetchCagesUseCase {
        val remote = ConfigurationRemoteDataSource(
            firebaseDatabase(context, databaseUrl), RemoteConfigMapper(ValueConverter()), ValueConverter(), BuildConfigProvider()
        )
        val persistent = ConfigurationPersistentDataSource(AssetReader(context), PersistentConfigMapper(ValueConverter()), ConfigParser(), moshi)
        return FetchCagesUseCase(
            ConfigurationRepositoryImpl(remote, persistent, RepositoryConfigMapper(ConfigParser()), ValueConverter(), InMemoryDataCacheImpl(TimeProviderImpl()))
        )
    }

    /**
     * Takes the first emission of fetchCages and throws on a failed Result, so an error fails the
     * test instead of being compared.
     */
    private fun FetchCagesUseCase.cages() = runBlocking { repository.fetchCages().first().getOrThrow() }

    @Test
    fun `the cages come from the build's database path and are cached`() {
        // use closes the server when the block ends, so the later cages() call reaches no server
        // and can only be served from the cache.
        val useCase = TestServer().use { server ->
            server.route("/db/jurisdictionsBR.json") {
                200 to """{"NJ_BR": {"title": "New Jersey", "order": 2, "link": "https://nj", "brand": "BetRivers"},
                           "MI_RB": {"title": "Michigan", "order": 1, "link": "https://mi", "brand": "RushBet"}}"""
            }
            // The first cages() call runs while the server is still up, which fills the cache.
            fetchCagesUseCase("${server.url}/db").also { it.cages() }
        }

        // The database is gone now; the list read from it a moment ago is served from the cache.
        assertEquals(
            mapOf(
                CageKey("NJ_BR") to CageDetails("New Jersey", 2, "https://nj", "BetRivers"),
                CageKey("MI_RB") to CageDetails("Michigan", 1, "https://mi", "RushBet"),
            ),
            useCase.cages(),
        )
    }

    @Test
    fun `with the database down the cages are the bundled list`() {
        val cages = fetchCagesUseCase(deadUrl()).cages()

        // Only the keys are compared as a set, so the order of the bundled list does not matter.
        assertEquals(setOf("NJ_SH", "PA_SH"), cages.keys.map { it.code }.toSet())
        assertEquals(CageDetails("New Jersey", 1, "http://127.0.0.1:8765/site/", "BetRivers"), cages[CageKey("NJ_SH")])
    }
}
