/*
 * Checks three small state holders without starting the app: SharedPrefsStorage read back through
 * a second instance, the login state of UserSessionDataCacheImpl, and the game flags of
 * WebSessionStateDataCacheImpl.
 */
package com.dalneria.data

import com.dalneria.data.session.UserSessionDataCacheImpl
import com.dalneria.data.session.WebSessionStateDataCacheImpl
import com.dalneria.data.storage.SharedPrefsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionAndStorageTest {

    @Test
    fun valuesWrittenUnderOneStorageCallAreReadUnderTheOthers() {
        val storage = SharedPrefsStorage(RuntimeEnvironment.getApplication())
        storage.write("pref_key_configuration", "{}")
        storage.putLong("pref_key_last_fetch_time", 7L)
        storage.put("firstrun", false)

        // A second instance over the same application must see the values, so they live in shared
        // preferences rather than in the instance. Its preferences and sharedPrefs views are
        // expected to show keys written through write, putLong and put.
        val reopened = SharedPrefsStorage(RuntimeEnvironment.getApplication())
        assertEquals("{}", reopened.getString("pref_key_configuration"))
        assertEquals(7L, reopened.preferences.getLong("pref_key_last_fetch_time", 0))
        assertFalse(reopened.sharedPrefs.getBoolean("firstrun", true))
        reopened.remove("pref_key_configuration")
        // A removal through one instance is seen through the other, and a removed key reads as
        // null.
        assertEquals(null, storage.read("pref_key_configuration"))
    }

    @Test
    fun aPlayerIsLoggedInWithSessionAndPlayerUntilCleared() {
        val user = UserSessionDataCacheImpl()
        user.sessionId = "s-1"
        // A session id alone is not a login; setPlayer completes it.
        assertFalse(user.isLoggedIn)
        user.setPlayer("nick", "77")
        assertTrue(user.isLoggedIn)
        // sessionKey is expected to return the session id set above.
        assertEquals("s-1", user.sessionKey)

        user.clear()
        assertFalse(user.isLoggedIn)
        // clear resets the player id to an empty string, not to null.
        assertEquals("", user.cagePlayerId)
    }

    @Test
    fun aGameLastsFromItsStartUntilTheGameIsClosed() {
        val page = WebSessionStateDataCacheImpl()
        page.startGameSession()
        page.onExternalGameOpened()
        // With a session started and an external game opened, both in-game flags are expected to
        // be true.
        assertTrue(page.isInGame && page.isGameOpen)

        page.closeGame()
        // closeGame is expected to clear every one of these game flags in one call.
        assertFalse(page.isInGame || page.isExternalGameOpen || page.isGameSessionStarted)
    }
}
