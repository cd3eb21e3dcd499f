/*
 * Runs the main screen against a local server at StandIn.base and posts the page's messages
 * straight into the WebViewHandler registered as appHandler. It then checks both what the server
 * received and the scripts evaluated in the web view. Setup logs in session s-1 for player 77,
 * values that reappear in the headers and packets checked later. Results come back through
 * activities started for result, which finish() runs and feeds back to the main screen. The web
 * view shadow keeps only its last script, so idle() and record() run task by task to build the
 * full list, and await() repeats them while background calls finish.
 */
package com.dalneria.casino

import android.Manifest
import com.dalneria.testing.bindGeoComplyService
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalneria.handler.WebViewHandler
import com.dalneria.testing.StandIn
import com.dalneria.testing.network
import com.garsavex.sdk.GarsavexSdk
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/** GeoComply geolocation, Mitek scans and identity verification, from the portal's `appHandler` through the real HomeFragment. */
@RunWith(RobolectricTestRunner::class)
class DeviceFeaturesJobsTest {
    companion object {
        /**
         * The cage is set before any application of the class is created; the NJ of NJ_SH is the
         * cage segment of the scan paths checked below.
         */
        @BeforeClass @JvmStatic fun chosenCage() { StandIn.use(); System.setProperty(TestRushApplication.CHOSEN_CAGE, "NJ_SH") }
    }

    /**
     * A getter, so every use returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var webView: WebView
    private lateinit var bridge: WebViewHandler
    /**
     * Every distinct script evaluated in the web view, in order; only record() adds to it.
     */
    private val scripts = mutableListOf<String>()

    @Before
    fun setUp() {
        StandIn.use()
        bindGeoComplyService()
        // Granted up front so geolocation and scans start without a permission request; the
        // permission test denies two of them again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        webView = main.findViewById(R.id.main_webview)!!
        // await retries until the web view has loaded a URL, and only then is the appHandler
        // bridge looked up.
        network(up = true)
        await("the portal") { shadowOf(webView).lastLoadedUrl != null }
        bridge = shadowOf(webView).getJavascriptInterface("appHandler") as WebViewHandler
        // A status message logs the player in: s-1 comes back later as the x-auth-token header and
        // 77 as the packet's userId.
        post("""{"type":"status","value":{"sessionId":"s-1","player":"{\"NICKNAME\":\"Ann\",\"CAGE_PLAYER_ID\":\"77\"}"}}""")
    }

    @Test
    fun geoLocateSubmitsTheDevicesGeopacketAndTellsThePortal() {
        // A fix the geolocation client can use;
        // aClientErrorIsReportedAndRetriedThriceBeforeThePortalIsTold gives none and the client
        // fails.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.22; longitude = -74.76; accuracy = 20f; time = 1 })
        post("""{"type":"geoLocate","value":""}""")
        // The first script mentioning geoLocate is the answer to this request.
        val told = await("the portal told") { scripts.firstOrNull { it.contains("geoLocate") } }
        assertTrue(told, told.contains(""""responseCode":"OK","supplementary":false"""))
        // single() demands exactly one submission before the recheck.
        val submitted = posted("/portal/service/geolocation/geopackage").single()
        assertEquals("s-1", submitted.getJSONObject("headers").getString("x-auth-token"))
        val body = JSONObject(submitted.getString("body"))
        assertTrue(body.getBoolean("primary"))
        // The client stand-in's packet: the stand-in server's licence and the device's location.
        val packet = packet(submitted)
        assertEquals("stand-in-geocomply-license", packet.getString("license"))
        assertEquals(listOf("77", "login"), listOf(packet.getString("userId"), packet.getString("reason")))
        assertEquals(40.22, packet.getDouble("lat"), 1e-9)
        // At the result's nextBy (300 s on) the bound service has the screen geolocate again, as a recheck.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301))
        // Index 1 is the second submission; the first was the login one checked above.
        val recheck = await("the recheck") { posted("/portal/service/geolocation/geopackage").getOrNull(1) }
        assertEquals("recheck", packet(recheck).getString("reason"))
    }

    @Test
    fun licenceScanIsPostedToPhotofillAndTheResultSentToThePortal() {
        post("""{"type":"startMitek"}""")
        // The dialog shown before a licence scan; its positive button goes on to the scanner.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positiveButton)!!.performClick()
        // The server's reply becomes the value of a mitekResponse event, wrapped in try/catch like
        // every script the portal gets here.
        assertEquals("""try{AppEvent({type:'mitekResponse', value:'{\"code\": 200, \"message\": \"Photo fill received (stand-in).\"}\n'});} catch (err) {}""",
            scan("PDF417"))
        // The NJ segment comes from the NJ_SH cage; the back of the licence travels in a pdf417
        // field.
        val backImage = JSONObject(posted("/portal/cage/NJ/mitek/photofill").single().getString("body")).getJSONObject("backImage")
        // The field is Base64 without line wrapping, so it is decoded the same way before its text
        // is checked.
        assertTrue(String(Base64.decode(backImage.getString("pdf417"), Base64.NO_WRAP)).contains("ANSI 636000090002DL"))
    }

    @Test
    fun checkScanIsPostedToCheckscanAndACardScanGoesStraightToThePortal() {
        post("""{"type":"startCheckScan"}""")
        assertTrue(scan("CheckFront").contains("CheckScanResponse"))
        val check = posted("/portal/cage/NJ/mitek/checkscan").single()
        // The check scan carries the session token from setUp, and its image goes in the
        // base64Image field.
        assertEquals("s-1", check.getJSONObject("headers").getString("x-auth-token"))
        assertEquals("/9j/2Q==", JSONObject(check.getString("body")).getString("base64Image"))
        // No post is checked for the card scan; its result goes to the portal as a CCScanResponse
        // event.
        post("""{"type":"startCCScan"}""")
        assertEquals("""try{AppEvent({type:'CCScanResponse', value:'{\"ccNum\":\"4111111111111111\",\"expMonth\":12,\"expYear\":2030}'});} catch (err) {}""",
            scan("CREDIT_CARD"))
    }

    @Test
    fun verificationStartsTheBrandedFlowAndReportsItsFinish() {
        // The payload holds every value VerificationWrapper keeps: sessionUrl, sessionId, priority
        // and portalConfiguration, plus language and country codes.
        post("""{"type":"RSIEventBus/VERIFICATION_NATIVE_INIT","payload":{"sessionUrl":"https://verify.example/v/s-9",
            "sessionId":"s-9","priority":"HIGH","portalConfiguration":{"flow":"kyc"},"languageCode":"en","countryCode":"US"}}""")
        val started = shadowOf(main).nextStartedActivityForResult
        // The launch intent names the SDK's flow activity, which finish() later builds by that
        // class name.
        assertEquals("com.garsavex.sdk.GarsavexFlowActivity", started.intent.component?.className)
        // In the brand's (BetRivers') colour and logo.
        assertEquals(ContextCompat.getColor(app, R.color.garsavexBetriversTheme) to R.drawable.ic_garsavex_betrivers,
            started.intent.getIntExtra(GarsavexSdk.EXTRA_THEME_COLOR, 0) to started.intent.getIntExtra(GarsavexSdk.EXTRA_LOGO, 0))
        finish(started)
        await("the finish") { scripts.firstOrNull { it.contains("onGarsavexFinished") } }
        // handleResult reports the flow's status by name first; only DONE then calls onFinished,
        // which leads to onGarsavexFinished with the session id s-9.
        assertTrue(scripts.toString(), scripts.any { it.contains("VERIFICATION_NATIVE_UPDATE") && it.contains("'DONE'") })
        assertTrue(scripts.contains("try{AppEvent({type:'onGarsavexFinished', value:'s-9'});} catch (err) {}"))
    }

    // The rules these jobs rest on.

    @Test
    fun locationServicesOffTellThePortalReportATechnicalErrorAndPromptForTheSettings() {
        // With location services off, geoLocate answers APP_ERR_LOCATION at once, so
        // scripts.last() needs no await.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        post("""{"type":"geoLocate","value":""}""")
        assertEquals("try{AppEvent({type:'geoLocate', value:'APP_ERR_LOCATION'});} catch (err) {}", scripts.last())
        // The technical error is posted off the main thread, so the test waits for it.
        await("the technical error") { technicalErrors().firstOrNull { it.getString("errorMessage") == "Location disabled" } }
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals("Please turn on location services to play.", prompt.findViewById<TextView>(R.id.alertMessage)!!.text.toString())
        prompt.findViewById<View>(R.id.positiveButton)!!.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).nextStartedActivity.action)
        // No geopacket is submitted while location is off.
        assertTrue(posted("/portal/service/geolocation/geopackage").isEmpty())
        // Turned on again (high accuracy): the portal hears that geolocation is authorized.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // The broadcast a provider change sends; idle lets the app's receiver handle it.
        app.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))
        idle()
        assertEquals("try{AppEvent({type:'geoLocate', value:'AUTHORIZED'});} catch (err) {}", scripts.last())
    }

    @Test
    fun aLicenceNotServedIsATechnicalErrorAndAnUnknownErrorForThePortal() {
        // The licence path gets no reply until StandInServer.reset() below.
        StandInServer.reply("/portal/service/geolocation/license", null)
        post("""{"type":"geoLocate","value":""}""")
        val told = await("the portal told") { scripts.firstOrNull { it.contains("geoLocate") } }
        assertTrue(told, told.contains(""""responseCode":"APP_ERR_UNKNOWN","supplementary":false"""))
        // The same failure reaches the server as a technical error with this code.
        assertEquals("9002", await("the technical error") { technicalErrors().firstOrNull() }.getString("errorCode"))
        assertTrue(posted("/portal/service/geolocation/geopackage").isEmpty())
        // Served again: the next geoLocate goes through.
        StandInServer.reset()
        // A fix is given so the next geoLocate has a location to submit.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER))
        post("""{"type":"geoLocate","value":""}""")
        await("the geopacket") { posted("/portal/service/geolocation/geopackage").firstOrNull() }
    }

    @Test
    fun aClientErrorIsReportedAndRetriedThriceBeforeThePortalIsTold() {
        // No location known to the device: the client fails with a retryable error.
        post("""{"type":"geoLocate","value":""}""")
        val told = await("the portal told") { scripts.firstOrNull { it.contains("geoLocate") } }
        assertTrue(told, told.contains(""""responseCode":"APP_ERR_UNKNOWN","supplementary":false"""))
        // Four reports of the same code, the first attempt and three retries; takeIf keeps await
        // waiting until at least four have arrived.
        assertEquals(List(4) { "631" }, await("the errors") { technicalErrors().map { it.getString("errorCode") }.takeIf { it.size >= 4 } })
    }

    @Test
    fun cameraAndLocationAreAskedForFirstAGrantStartsTheScanARefusalTellsThePortal() {
        // Denied again so both features must ask first.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        post("""{"type":"startCheckScan"}""")
        // The granted camera lets the scan start straight after the answer.
        answerPermissionRequest(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED)
        assertTrue(scan("CheckFront").contains("CheckScanResponse"))
        post("""{"type":"geoLocate","value":""}""")
        // A refused location answers APP_ERR_LOCATION and posts a technical error instead of a
        // geopacket.
        answerPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_DENIED)
        assertTrue(scripts.last(), scripts.last().contains(""""responseCode":"APP_ERR_LOCATION""""))
        val error = await("the technical error") { technicalErrors().firstOrNull() }
        assertEquals("9001: Location permission denied, never ask again", "${error.getString("errorCode")}: ${error.getString("errorMessage")}")
    }

    @Test
    fun aDeclinedOrCancelledScanTellsThePortalItWasCancelled() {
        val cancelled = "try{AppEvent({type:'mitekCancelled'});} catch (err) {}"
        post("""{"type":"startMitek"}""")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.negativeButton)!!.performClick()
        // A click bypasses post(), so the script is recorded here.
        record()
        assertEquals(cancelled, scripts.last())
        assertNull(shadowOf(main).nextStartedActivityForResult)
        scripts.clear()
        post("""{"type":"startCheckScan"}""")
        // RESULT_CANCELED with no data, as when the user backs out of the scanner.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        record()
        // Exactly one cancelled script after the clear, and the scan sent nothing to the server.
        assertEquals(listOf(cancelled), scripts)
        assertTrue(posted("/portal/cage/NJ/mitek/").isEmpty())
    }

    @Test
    fun aVerificationFlowThatFailsIsReportedButNotFinished() {
        // With an empty sessionUrl the flow ends in ERROR, which handleResult passes on without
        // calling onFinished.
        post("""{"type":"RSIEventBus/VERIFICATION_NATIVE_INIT","payload":{"sessionUrl":"","sessionId":"s-9","priority":"LOW",
            "portalConfiguration":{},"languageCode":"en","countryCode":"US"}}""")
        finish(shadowOf(main).nextStartedActivityForResult)
        assertTrue(scripts.toString(), scripts.last().contains("message: 'ERROR'"))
        assertTrue(scripts.none { it.contains("onGarsavexFinished") })
    }

    /** The scan stand-in started for [type] runs; its result comes back to the app; the script the portal then gets. */
    private fun scan(type: String): String {
        // The next activity started for result must be the scanner, configured for type in its
        // JobSettings JSON.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(type, JSONObject(started.intent.getStringExtra("misnap.miteksystems.com.JobSettings")!!).getString("MiSnapDocumentType"))
        // Only scripts evaluated after the scan count, and geoLocate ones are passed over.
        val before = scripts.size
        finish(started)
        return await("the portal told") { scripts.drop(before).firstOrNull { !it.contains("geoLocate") } }
    }

    /** The device asks the user for [permission] (the permission controller started); the user's [answer] comes back. */
    private fun answerPermissionRequest(permission: String, answer: Int) {
        // The permission request the screen launched; it must name only the asked permission.
        val ask = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(listOf(permission), ask.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        // Granted in the shadow before the result arrives, so a permission check made on the
        // result already sees it.
        if (answer == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(permission)
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(permission))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(answer)))
        record()
        idle()
    }

    /** Runs the started SDK activity (a stand-in) and hands its result back to the main screen. */
    private fun finish(started: org.robolectric.shadows.ShadowActivity.IntentForResult) {
        // Builds the activity named by the intent, with that intent, and runs it through setup;
        // its result code and intent are then read from its shadow.
        val sdk = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        shadowOf(main).receiveResult(started.intent, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        record()
        idle()
    }

    private fun post(json: String) {
        // The entry point the page's script calls, invoked directly.
        bridge.postMessage(json)
        record()
        idle()
    }

    /** What the stand-in server kept of the posts to [path]. */
    private fun posted(path: String) = JSONArray(URL("${StandIn.base}/_posted?path=$path").readText())
        .let { a -> List(a.length()) { a.getJSONObject(it) } }

    /**
     * The geoPackage field of the post body is Base64 (no wrap) JSON, decoded into the packet.
     */
    private fun packet(submitted: JSONObject) =
        JSONObject(String(Base64.decode(JSONObject(submitted.getString("body")).getString("geoPackage"), Base64.NO_WRAP)))

    /**
     * The JSON body of each technical error posted so far.
     */
    private fun technicalErrors() = posted("/portal/service/geolocations/technicalerror").map { JSONObject(it.getString("body")) }

    /**
     * Up to 150 rounds, each running 500 ms of looper clock and then sleeping 20 ms of real time
     * so calls on other threads can finish; at worst 75 s of looper time and 3 s of sleep before
     * the AssertionError lists the scripts.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        repeat(150) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("$what did not happen; the portal got $scripts")
    }

    /** Runs the main looper task by task for 500 ms of its clock, keeping each script the portal is sent. */
    private fun idle() {
        // Task by task because the shadow keeps only the last evaluated script; running all tasks
        // at once would lose the scripts evaluated in between.
        val looper = shadowOf(Looper.getMainLooper())
        val end = android.os.SystemClock.uptimeMillis() + 500
        while (android.os.SystemClock.uptimeMillis() < end) {
            // When nothing is due, 10 ms of clock are skipped so delayed tasks come due and the
            // loop reaches its end.
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(10)) else looper.runOneTask()
            record()
        }
    }

    private fun record() {
        // A script equal to the last kept one counts as already recorded, so identical scripts in
        // a row are listed once.
        shadowOf(webView).lastEvaluatedJavascript?.takeIf { it != scripts.lastOrNull() }?.let { scripts += it }
    }
}
