/*
 * Drives GeoComplyService against StandInServer, injecting its dependencies by hand through the
 * generated members injector. It records what the service reports to the portal listener, the
 * permission prompt and the next-geolocation trigger. The first test gets a licence, runs a real
 * GeoComplyClient on a simulated GPS fix, submits the packet, and checks the portal event and the
 * posted body. The second test checks that the follow-up geolocation is timed by nextBy, and that
 * location services being off yields technical error 9001. The third makes the submit fail and
 * expects 9003.
 */
package com.dalneria.service

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.dalneria.casino.RushApplication
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.data.session.UserSessionDataCacheImpl
import com.dalneria.database.di.DbModule
import com.dalneria.firebase.database.model.Config
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.network.api.GeolocationServiceFactory
import com.dalneria.network.listeners.ConnectionStateTracker
import com.dalneria.network.model.GeoPackageResponse
import com.dalneria.network.retrofit.RetrofitHelper
import com.dalneria.repository.GeoComplyLicenseRepository
import com.dalneria.technicalerror.repository.TechnicalErrorRepository
import com.dalneria.testing.configurationRepository
import com.dalneria.testing.standIn
import com.geocomply.client.Error
import com.geocomply.client.GeoComplyClient
import com.geocomply.client.GeoComplyClientListener
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.time.Duration
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** GeoComplyService against the stand-in server, HomeFragment's part (licence, client, listeners) played here. */
@RunWith(RobolectricTestRunner::class)
class GeoComplyServiceTest {
    companion object {
        private lateinit var base: String

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server starts once for the class, and base is its root URL, used for config
            // loads and for looking up posted requests.
            base = standIn()
        }
    }

    private val app = RuntimeEnvironment.getApplication() as RushApplication
    private val http = OkHttpClient()
    private val moshi = Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
    /**
     * Every RetrofitHelper shares one OkHttpClient and a Moshi that parses Date fields, such as
     * nextBy, from RFC 3339 strings.
     */
    private val retrofitHelperFactory = object : RetrofitHelper.RetrofitHelperFactory {
        override fun create(baseUrl: String) = RetrofitHelper(http, ScalarsConverterFactory.create(),
            MoshiConverterFactory.create(moshi), RxJava3CallAdapterFactory.create(), RxJava3CallAdapterFactory.create(), baseUrl)
    }
    /**
     * One session is shared by the service and by the licence and error repositories, and its id
     * is expected as x-auth-token on posts.
     */
    private val userInfo = UserSessionDataCacheImpl().apply { setSessionId("session-1"); setPlayer("nick", "player-7") }
    /**
     * These lists record listener calls in order, so the tests can assert on them after the main
     * looper has run.
     */
    private val events = mutableListOf<Triple<String, Boolean, GeoPackageResponse?>>()
    private val prompts = mutableListOf<String>()
    private val triggers = mutableListOf<Boolean>()

    /**
     * Keyed by portal path, so each configuration is loaded from the server once per test instance
     * and then reused.
     */
    private val configurations = mutableMapOf<String, ConfigurationRepository>()

    /** The app's configuration read from the stand-in's database, its portal at [portalPath] (another path: served once). */
    private fun geolocationServiceFactory(portalPath: String) = GeolocationServiceFactory(retrofitHelperFactory,
        configurations.getOrPut(portalPath) {
            // For any other path, the NJ_SH config's portal base is replaced with one under that
            // path before the load.
            if (portalPath != "portal") StandInServer.reply("/db/configs/NJ_SH.json", """{"API": {"PORTAL_BASE_URL": "$base/$portalPath/"}}""")
            configurationRepository(app, "$base/db").also { r ->
                val first = AtomicReference<Config>().also { r.config.take(1).subscribe(it::set) }
                await("the config") { first.get() }
                // Clearing replies here keeps an overridden config from being served to a later
                // configuration load.
                StandInServer.reset()
            }
        })

    /**
     * Technical errors are stored in the app's database, obtained through the DbModule providers.
     */
    private val storedErrors = DbModule.provideGeoComplyTechnicalErrorDao(DbModule.provideAppDatabase(app))

    private fun service(portalPath: String = "portal") = Robolectric.buildService(GeoComplyService::class.java).get().apply {
        GeoComplyService_MembersInjector.injectGeolocationServiceFactory(this, geolocationServiceFactory(portalPath))
        // The error repository is always given the regular portal, even when the service's own
        // factory points elsewhere, so error reports reach a route that records them.
        GeoComplyService_MembersInjector.injectTechnicalErrorRepository(this,
            TechnicalErrorRepository(geolocationServiceFactory("portal"), storedErrors, userInfo))
        GeoComplyService_MembersInjector.injectStringResourceRepository(this, app.stringResourceRepository)
        // The tracker always reports a connection and ignores callback registration.
        GeoComplyService_MembersInjector.injectConnectionStateTracker(this, object : ConnectionStateTracker {
            override fun registerCallback(callback: ConnectionStateTracker.Callback) = Unit
            override fun unregisterCallback(callback: ConnectionStateTracker.Callback) = Unit
            override fun isConnectionEstablished() = true
        })
        GeoComplyService_MembersInjector.injectUserSessionDataSource(this, userInfo)
        setOnGeoComplyServiceListener(object : OnGeoComplyServiceListener {
            override fun onEventForPortal(event: String, success: Boolean, result: GeoPackageResponse?) { events += Triple(event, success, result) }
            override fun onLog(level: LogLevel, message: String) = Unit
        })
        setOnGeoComplyLocationListener(object : OnGeoComplyLocationListener {
            override fun onAskForLocationPermissions(message: String) { prompts += message }
            override fun onTriggerGeoLocationWithCheck(successfulEnforce: Boolean) { triggers += successfulEnforce }
        })
    }

    /**
     * Tries up to 200 times, idling the main looper and then sleeping 25 ms between tries, so it
     * fails after roughly 5 s plus idle time.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun posted(path: String): JSONArray =
        http.newCall(Request.Builder().url("$base/_posted?path=$path").build()).execute().use { JSONArray(it.body!!.string()) }

    /**
     * Each recorded entry holds the request body as a string, and this parses each body into a
     * JSONObject.
     */
    private fun postedBodies(path: String) = posted(path).let { a -> List(a.length()) { JSONObject(a.getJSONObject(it).getString("body")) } }

    @Test
    fun aGeolocationRequestYieldsAGeopacketThatIsSubmittedAndTheResultGoesToThePortal() {
        StandInServer.reset()
        val service = service()
        // The permission and a simulated GPS fix are in place before the client runs, so it has a
        // location to package.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.22; longitude = -74.76; accuracy = 20f; time = 1 })
        // blockingFirst waits for the licence from the portal before the client is configured with
        // it.
        val license = GeoComplyLicenseRepository(geolocationServiceFactory("portal"), userInfo).getGeoComplyLicense(false).blockingFirst()

        var geopacket: String? = null
        GeoComplyClient(app).apply {
            setDeviceConfigEventListener { false }
            setUserSessionID(userInfo.sessionKey)
            setUserId(userInfo.userId)
            setGeolocationReason("login")
            setEventListener(object : GeoComplyClientListener {
                override fun onGeolocationAvailable(packet: String) { geopacket = packet }
                override fun onGeolocationFailed(error: Error, message: String) = fail("geolocation failed: $error $message")
            })
            setLicense(license)
            requestGeolocation()
        }
        service.requestedGeolocation()
        // requestedGeolocation is called first, then the packet delivered to the client's callback
        // is awaited and submitted.
        service.sendGeoPackage(await("the geopacket") { geopacket }, false)

        val (code, supplementary, response) = await("the portal event") { events.firstOrNull() }
        assertEquals("OK" to false, code to supplementary)
        assertEquals(40.2206, response!!.details!!.lat, 1e-9)
        val post = posted("/portal/service/geolocation/geopackage").getJSONObject(0)
        // The geopackage post carries the session id as x-auth-token and the packet unchanged in
        // its body.
        assertEquals("session-1", post.getJSONObject("headers").getString("x-auth-token"))
        assertEquals(geopacket, JSONObject(post.getString("body")).getString("geoPackage"))
        assertEquals(true, JSONObject(post.getString("body")).getBoolean("primary"))
    }

    @Test
    fun theNextGeolocationIsAskedForAtNextByOrTheLocationPromptIfLocationServicesAreOff() {
        StandInServer.reset()
        val service = service()
        service.sendGeoPackage("packet", true)
        // nextBy is the time the portal gives for the next geolocation.
        val nextBy = await("the portal event") { events.firstOrNull() }.third!!.nextBy!!
        // Advances looper time to 5 s before nextBy, so no trigger yet; 10 s more passes it. For
        // example, with nextBy 60 s away, idling 55 s then to 65 s yields exactly one true
        // trigger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(nextBy.time - System.currentTimeMillis() - 5_000))
        assertEquals(emptyList<Boolean>(), triggers)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(listOf(true), triggers)

        // Location services off when the next one falls due: technical error 9001, the portal told, the prompt.
        events.clear()
        // Location services are turned off before the next packet is sent, so they are off when
        // the next geolocation falls due.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        service.sendGeoPackage("packet", false)
        await("the portal event") { events.firstOrNull() }
        // 301 s of main looper time lets the next check fall due, and no new trigger follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        assertEquals(listOf(true), triggers)
        // drop(1) skips the event from the submit itself, leaving only the location error.
        assertEquals(listOf("APP_ERR_LOCATION" to false), events.drop(1).map { it.first to it.second })
        assertEquals(listOf("Please turn on location services to play."), prompts)
        // Polled, because the technical error post may arrive after the looper has run.
        assertEquals("9001", await("the technical error") {
            postedBodies("/portal/service/geolocations/technicalerror").firstOrNull() }.getString("errorCode"))
    }

    @Test
    fun aFailedGeopackageSubmitIsReportedAsATechnicalErrorAndToThePortal() {
        StandInServer.reset()
        // With the portal base under no-portal the submit fails, while the error repository still
        // uses the regular portal, where the 9003 report is recorded.
        val service = service(portalPath = "no-portal")
        service.sendGeoPackage("packet", false)
        assertEquals("APP_ERR_UNKNOWN" to false, await("the portal event") { events.firstOrNull() }.let { it.first to it.second })
        val error = await("the technical error") { postedBodies("/portal/service/geolocations/technicalerror").firstOrNull() }
        assertEquals("9003", error.getString("errorCode"))
        assertNotNull(error.getString("errorMessage"))
    }
}
