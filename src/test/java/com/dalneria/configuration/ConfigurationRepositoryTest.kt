/*
 * Exercises ConfigurationRepository as the configurationRepository helper builds it from a
 * database URL. The cases are a config fetched from a local test server, the bundled asset when
 * the URL is dead, a dev override, and a change of cage. firstConfig subscribes to the
 * repository's config stream and waits on the main looper for a value, so each test sees what the
 * repository emits first.
 */
package com.dalneria.configuration

import com.dalneria.firebase.database.model.Config
import com.dalneria.testing.TestServer
import com.dalneria.testing.awaitOnMainLooper
import com.dalneria.testing.configurationRepository
import com.dalneria.testing.deadUrl
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfigurationRepositoryTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun ConfigurationRepository.firstConfig(): Config {
        val seen = AtomicReference<Config>()
        // The callback may run on another thread, and AtomicReference makes the value it sets
        // visible to the waiting test.
        config.subscribe { seen.set(it) }
        return awaitOnMainLooper { seen.get() }
    }

    @Test
    fun `the cage's config comes from the database and is cached for the next start`() {
        TestServer().use { server ->
            server.route("/db/configs/NJ_SH.json") { 200 to """{"BASE_URL": "http://from-db", "CAGE_CODE": 4}""" }

            // The database URL ends in /db, so the repository's request for its cage's config must
            // land on the routed /db/configs/NJ_SH.json.
            val config = configurationRepository(context, "${server.url}/db").firstConfig()

            assertEquals("http://from-db", config.BASE_URL)
            assertEquals(4, config.CAGE_CODE)
            // Next start, before its own fetch lands (the database is down now): the cached config.
            assertEquals("http://from-db", configurationRepository(context, deadUrl()).getConfiguration().BASE_URL)
        }
    }

    @Test
    fun `with the database down the config is the asset's`() {
        val config = configurationRepository(context, deadUrl()).firstConfig()

        assertEquals("NJ", config.CAGE_ABBREVIATION)
        assertEquals("http://127.0.0.1:8765", config.BASE_URL)
    }

    @Test
    fun `a dev override wins until reset, and a new cage is served at once`() {
        val repository = configurationRepository(context, deadUrl())

        // copy keeps every other field of the current config, so the override differs only in
        // BASE_URL.
        repository.modifyConfig(repository.getConfiguration().copy(BASE_URL = "http://override"))
        assertEquals("http://override", repository.getConfiguration().BASE_URL)
        // After the reset the asset config serves again, because the database is still
        // unreachable.
        repository.resetModifiedConfig()
        assertEquals("http://127.0.0.1:8765", repository.getConfiguration().BASE_URL)

        // PA_SH was never fetched: its asset config serves until the fetch lands.
        repository.updateCageCode("PA_SH")
        assertEquals("PA_SH", repository.getCageCode())
        assertEquals("PA", repository.getConfiguration().CAGE_ABBREVIATION)
    }
}
