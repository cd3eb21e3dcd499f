/*
 * Builds an OkHttpClient with the Cloudflare and unauthorised interceptors and the basic
 * authenticator. All of them read one configuration repository and one session cache. The client
 * calls a route that answers 401 unless the expected basic credentials are sent. login() rewrites
 * the configuration's credentials and service token before a call, so the stack picks them up per
 * request. The tests count hits on the route to see how often the authenticator retried, and read
 * the session id afterwards.
 */
package com.dalneria.network

import com.dalneria.data.session.UserSessionDataCacheImpl
import com.dalneria.error.UnauthorisedInterceptor
import com.dalneria.firebase.database.model.CloudflareServiceToken
import com.dalneria.network.retrofit.BasicAuthenticator
import com.dalneria.network.retrofit.CloudflareInterceptor
import com.dalneria.testing.TestServer
import com.dalneria.testing.configurationRepository
import com.dalneria.testing.deadUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's OkHttp interceptors and authenticator in the order NetworkModule adds them. */
@RunWith(RobolectricTestRunner::class)
class HttpStackTest {
    private val server = TestServer().apply {
        // A portal page behind basic auth, as user "user" with password "pass".
        route("/site/") { if (it.requestHeaders.getFirst("Authorization") == "Basic dXNlcjpwYXNz") 200 to "portal" else 401 to "" }
    }
    private val configuration = configurationRepository(RuntimeEnvironment.getApplication(), deadUrl())
    /**
     * The session starts with an id, so the tests can tell whether a 401 clears it.
     */
    private val session = UserSessionDataCacheImpl().apply { setSessionId("session-1") }
    private val client = OkHttpClient.Builder()
        .addInterceptor(CloudflareInterceptor(configuration))
        .addInterceptor(UnauthorisedInterceptor(session))
        .authenticator(BasicAuthenticator(configuration))
        .build()

    @After
    fun stop() = server.close()

    private fun login(user: String, password: String, token: CloudflareServiceToken = CloudflareServiceToken()) {
        configuration.modifyConfig(
            configuration.getConfiguration().copy(BASE_USER = user, BASE_PASS = password, CLOUDFLARE_SERVICE_TOKEN = token)
        )
    }

    /**
     * use closes the response and keeps only its status code.
     */
    private fun getPortalPage() = client.newCall(Request.Builder().url("${server.url}/site/").build()).execute().use { it.code }

    @Test
    fun `a 401 is answered with the config's basic auth, and the Cloudflare headers go along`() {
        login("user", "pass", CloudflareServiceToken("client-id", "client-secret"))

        assertEquals(200, getPortalPage())
        // There are two hits: the first request is refused, and the authenticator's retry carries
        // the credentials.
        assertEquals(2, server.hits("/site/"))
        // Index 1 is the retried request, and the service token headers are on it as well.
        val retried = server.requests.getValue("/site/")[1].requestHeaders
        assertEquals("client-id", retried.getFirst("CF-Access-Client-Id"))
        assertEquals("client-secret", retried.getFirst("CF-Access-Client-Secret"))
    }

    @Test
    fun `the authenticator gives up on refused credentials and on none`() {
        login("user", "wrong")
        assertEquals(401, getPortalPage())
        // There are still only two hits, because after a refused retry the authenticator gives up
        // instead of trying again.
        assertEquals(2, server.hits("/site/"))

        login("", "")
        assertEquals(401, getPortalPage())
        // There is only one more hit: with empty credentials, no retry is made at all.
        assertEquals(3, server.hits("/site/"))
    }

    @Test
    fun `a 401 clears the session, a 200 keeps it`() {
        login("user", "pass")
        getPortalPage()
        assertEquals("session-1", session.getSessionId())

        login("user", "wrong")
        getPortalPage()
        assertTrue(session.getSessionId().isNullOrEmpty())
    }
}
