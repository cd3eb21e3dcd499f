/*
 * Turns JSON messages posted by the portal page into native actions, and turns native taps and
 * dialog choices back into events for the page. postMessage receives each payload on the WebView's
 * JavaScript thread, hands it to handleRSIEventUseCase, then re-posts it to the UI thread, where
 * postMessageOnUi reads its "type" and dispatches. A message is acted on only while the main
 * WebView shows a page under the base URL. Game and animation WebViews are inflated lazily from
 * ViewStubs through double-checked getters, and visibility is swapped between them and the main
 * view. Session and page flags live in the shared userSessionInfo and webSessionStateDataCache.
 * The MenuListener overrides and the modal dialogs report back to the page through
 * sendAppEventUseCase.
 */
package com.dalneria.handler

import com.dalneria.analytics.AppEventsAnalytics
import com.dalneria.analytics.AppStartAnalytics
import com.dalneria.analytics.BiometricAnalytics
import com.dalneria.analytics.CategoryData
import com.dalneria.analytics.GameData
import com.dalneria.analytics.MainAnalytics
import com.dalneria.analytics.MainEvent as MainAnalyticsEvent
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.dalneria.casino.AuthSource
import com.dalneria.casino.BuildConfig
import com.dalneria.casino.DatadogConfigurator
import com.dalneria.casino.HomeFragment
import com.dalneria.casino.R
import com.dalneria.casino.SupportClass
import com.dalneria.casino.databinding.CustomAlertBinding
import com.dalneria.casino.databinding.EventWebViewStubBinding
import com.dalneria.casino.databinding.FragmentHomeBinding
import com.dalneria.casino.databinding.GameWebViewStubBinding
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.crash.MonitoringAttributeManager
import com.dalneria.domain.appdeviceprovider.AppDeviceProvider
import com.dalneria.domain.appevent.AppEvent
import com.dalneria.domain.rsieventbus.HandleRSIEventUseCase
import com.dalneria.domain.rsieventbus.PublishRSIEvent
import com.dalneria.domain.usecases.SendAppEventUseCase
import com.dalneria.handler.listeners.MenuListener
import com.dalneria.handler.listeners.WebViewListener
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.portallogs.domain.usecases.UpdateDBLogsCageUseCase
import com.dalneria.repository.GeoComplyLicenseRepository
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository
import com.dalneria.technicalerror.repository.TechnicalErrorRepository
import com.dalneria.utils.removeW3
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject
import com.dalneria.data.storage.KeyValueStorage
import com.dalneria.domain.session.UserInfo
import com.dalneria.domain.session.WebPageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Creates MenuHandler in init with this handler as its listener, so menu button taps arrive back
 * here through the MenuListener overrides below. Views come from the fragment's binding, and
 * session state is read and written through the injected UserInfo and WebPageState objects.
 */
class WebViewHandler(
    private val homeFragment: HomeFragment,
    private val viewBind: FragmentHomeBinding,
    private val listener: WebViewListener,
    private val logger: Logger,
    private val prefs: KeyValueStorage,
    private val geoComplyLicenseRepository: GeoComplyLicenseRepository,
    private val technicalErrorRepository: TechnicalErrorRepository,
    private val stringResourceRepository: StringResourceRepository,
    private val configurationRepository: ConfigurationRepository,
    private val appStartAnalytics: AppStartAnalytics,
    private val appEventsAnalytics: AppEventsAnalytics,
    private val mainAnalytics: MainAnalytics,
    private val biometricAnalytics: BiometricAnalytics,
    private val handleRSIEventUseCase: HandleRSIEventUseCase,
    private val updateDBLogsUseCase: UpdateDBLogsCageUseCase,
    private val sendAppEventUseCase: SendAppEventUseCase,
    private val monitoringAttributeManager: MonitoringAttributeManager,
    private val datadogConfigurator: DatadogConfigurator,
    private val userSessionInfo: UserInfo,
    private val webSessionStateDataCache: WebPageState,
    private val appDeviceProvider: AppDeviceProvider,
) : MenuListener {

    /**
     * The main WebView is part of the layout from the start, so unlike the game and animation
     * views it is never null and never created lazily.
     */
    private val webViewMain: WebView = viewBind.contentHome.mainWebview
    /**
     * Read once at construction. isBaseUrlPage compares every incoming event's page URL against
     * this value, so a configuration change made later is not seen by this instance.
     */
    private val baseUrl: String = configurationRepository.getConfiguration().BASE_URL
    /**
     * Stays true until the first "status" event has been handled. Together with the stored
     * PREF_KEY_FIRST_RUN flag, it limits the FirstRun app event to the first status of a fresh
     * install.
     */
    private var firstStatus = true
    /**
     * The pending hide task that celebrateEvent posts on the animation view. It is kept so that
     * stopCelebration can remove it before a newer celebration starts.
     */
    private var animationRunnable: Runnable? = null
    /**
     * Last value of a "viewType" event. It starts empty, so the first non-empty view type
     * refreshes the menus, and later events refresh them only when the value changes.
     */
    private var viewType: String = ""
    /**
     * Starts true and changes only through onResumeHome and onPauseHome. The bingo invite sound is
     * started only while this is false.
     */
    private var onBackground = true
    /**
     * Player for the bingo invite sound. Any previous player is released before a new one is
     * created, and onPauseHome releases it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * The one page-driven native modal built by showModal. Before a new one is shown,
     * closeAlertDialog dismisses the old one and reports it to the page.
     */
    private var modalAlert: AlertDialog? = null
    /**
     * Kept apart from modalAlert, so the driver's license prompt neither replaces a page modal nor
     * is replaced by one.
     */
    private var mitekModalAlert: AlertDialog? = null
    private val menuHandler: MenuHandler
    /**
     * Set by the stub's inflate listener in init. It stays null until initGameWebView inflates the
     * game stub.
     */
    private var gameWebViewStubBinding: GameWebViewStubBinding? = null
    /**
     * Set by the event stub's inflate listener. It stays null until initAnimationWebView inflates
     * the stub.
     */
    private var eventWebViewStubBinding: EventWebViewStubBinding? = null

    /**
     * Volatile because getWebViewGame reads it outside the lock as the fast path of its
     * double-checked creation.
     */
    @Volatile
    private var webViewGame: WebView? = null

    /**
     * Volatile for the same double-checked read in getAnimationWebView.
     */
    @Volatile
    private var webViewAnimation: WebView? = null

    /**
     * The inflate listeners must be in place before any stub is inflated. initGameWebView and
     * initAnimationWebView read these bindings right after calling inflate(), which runs the
     * listener before it returns.
     */
    init {
        viewBind.contentHome.vsGameWebView.setOnInflateListener { _, inflated ->
            inflated?.let { gameWebViewStubBinding = GameWebViewStubBinding.bind(it) }
        }
        viewBind.contentHome.vsEventWebView.setOnInflateListener { _, inflated ->
            inflated?.let { eventWebViewStubBinding = EventWebViewStubBinding.bind(it) }
        }
        // MenuHandler gets the menu buttons root, the shared session objects and this handler as
        // its MenuListener, so taps on its buttons come back to the overrides below.
        menuHandler = viewBind.contentHome.menuButtons.root.let {
            MenuHandler(
                homeFragment,
                viewBind,
                it,
                this,
                stringResourceRepository,
                userSessionInfo,
                webSessionStateDataCache,
            )
        }
    }

    /**
     * Called by page JavaScript on the WebView's own background thread. The raw payload goes first
     * to handleRSIEventUseCase on that thread, then to postMessageOnUi on the UI thread, because
     * the native handling touches views and dialogs.
     */
    @Suppress("CatchGeneralException")
    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(eventPayload: String?) {
        if (eventPayload != null) {
            logger.log(LogLevel.Local, LogTag.RECEIVED_EVENT, eventPayload)
        }
        handleRSIEventUseCase(eventPayload!!)
        // postMessageOnUi runs later on the main thread, so events are handled in the order they
        // were posted, but after this method has returned to the page.
        homeFragment.requireActivity().runOnUiThread { postMessageOnUi(eventPayload) }
    }

    /**
     * Handles one event, and only while the main WebView shows a base-URL page; otherwise the
     * event is dropped. A malformed payload or a missing "type" throws JSONException, which the
     * catch at the end logs. Missing required fields inside a branch end that branch the same way,
     * unless the branch catches its own errors.
     */
    private fun postMessageOnUi(eventPayload: String) {
        try {
            // The main WebView has no URL before its first load, so events that arrive before then
            // are dropped.
            val mainWebviewURL = webViewMain.url ?: return
            // The URL is tried as it is and again after removeW3; if either form passes
            // isBaseUrlPage, the event is handled.
            if (isBaseUrlPage(mainWebviewURL) || isBaseUrlPage(mainWebviewURL.removeW3())) {
                val event = JSONObject(eventPayload)
                Timber.d(event.toString())
                val eventType = event.getString("type")
                // Types listed with Unit, and any type not listed, are accepted and ignored.
                when (eventType) {
                    "systemUpdate" -> listener.onSystemUpdate()
                    "login" -> {
                        // Menus are rebuilt on login, so the menu buttons match the new session
                        // state before the login is tracked.
                        menuHandler.setMenus()
                        mainAnalytics.trackLogin(userSessionInfo.getUserId())
                    }

                    "logout" -> logout()
                    "pageLoad" -> listener.onPageLoad()
                    "modal" -> {
                        // getJSONObject throws if "value" is missing. The optString reads return
                        // "" for missing keys, and "expires" defaults to -1, which showModal
                        // treats as no automatic dismissal.
                        val valueJson = event.getJSONObject("value")
                        val title = valueJson.optString("title")
                        val content = valueJson.optString("content")
                        val positive = valueJson.optString("positiveButton")
                        val negative = valueJson.optString("negativeButton")
                        val namespace = valueJson.optString("namespace")
                        val modalExpiration = valueJson.optInt("expires", -1)
                        // Passed as non-blocking and without callbacks, so any button press is
                        // sent to the page as a ModalResponse holding the namespace and the button
                        // id.
                        showModal(
                            title,
                            content,
                            positive,
                            negative,
                            namespace,
                            modalExpiration,
                            blocking = false,
                            positiveCb = null,
                            negativeCb = null,
                        )
                    }

                    "showAnimation" -> {
                        // duration and fadeout are used as milliseconds by postDelayed and the
                        // fade animation, and both default to 0. For example, duration 3000 and
                        // fadeout 500 leave the animation on screen for 3 s, fade it out over 0.5
                        // s and then clear it.
                        val valueJson = event.getJSONObject("value")
                        val url = valueJson.optString("url")
                        val timeoutRemove = valueJson.optInt("duration")
                        val timeoutFadeout = valueJson.optInt("fadeout")
                        val clickThrough = valueJson.optBoolean("clickThrough")
                        celebrateEvent(
                            url,
                            timeoutRemove,
                            timeoutFadeout,
                            clickThrough,
                        )
                    }

                    "animationComplete" -> {
                        // The page has finished the animation itself, so the pending hide task and
                        // any fade are cancelled and the view is cleared right away.
                        sendAppEventUseCase(AppEvent.AnimationComplete)
                        stopCelebration()
                        finishCelebration()
                    }

                    "modalOpen" -> {
                        // A blocking modal in the page turns off native interaction until the
                        // matching "modalClose". Parse errors are caught here, so a bad value only
                        // logs and does not end the whole dispatch.
                        try {
                            if (event.getJSONObject("value").optBoolean("blocking")) {
                                homeFragment.onEnableInteraction(false)
                            }
                        } catch (e: Exception) {
                            Timber.e(e, "modal open")
                        }
                    }

                    "modalClose" -> {
                        // Turns interaction back on only when the closing modal says it was
                        // blocking, which mirrors "modalOpen".
                        try {
                            if (event.getJSONObject("value").optBoolean("blocking")) {
                                homeFragment.onEnableInteraction(true)
                            }
                        } catch (e: Exception) {
                            Timber.e(e, "modal close")
                        }
                    }

                    "hitEvent" -> {
                        // Both "key" and "evt" are required. If either is missing, the error is
                        // logged and nothing is pushed.
                        try {
                            val valueJson = event.getJSONObject("value")
                            val key = valueJson.getString("key")
                            val evt = valueJson.getString("evt")
                            homeFragment.xPushEvent(key, evt)
                        } catch (e: Exception) {
                            logger.log(LogLevel.Error, LogTag.PARSING, "failed to parse event", e)
                        }
                    }

                    "status" -> {
                        // "player" is a JSON object encoded as a string inside "value", so it is
                        // parsed a second time. getString throws if it is missing, which drops the
                        // whole status event.
                        val valueJson = event.getJSONObject("value")
                        val player = JSONObject(valueJson.getString("player"))
                        // The stored flag defaults to true when it has never been written. After
                        // it is cleared here, FirstRun is not sent again, even by a new handler
                        // instance.
                        if (firstStatus && prefs.getPreferences()
                                .getBoolean(PREF_KEY_FIRST_RUN, true)
                        ) {
                            prefs.put(PREF_KEY_FIRST_RUN, false)
                            sendAppEventUseCase(AppEvent.FirstRun)
                        }
                        // The session id is stored even when it is empty, which happens when
                        // "sessionId" is missing.
                        val id = valueJson.optString("sessionId")
                        userSessionInfo.setSessionId(id)
                        val keysIterator = player.keys()
                        // The user counts as logged in only when the session id is non-empty and
                        // the player object has at least one key. In that case NICKNAME and
                        // CAGE_PLAYER_ID must both be present, or getString throws and the rest of
                        // the event is skipped.
                        if (id.isNotEmpty() && keysIterator.hasNext()) {
                            val nick = player.getString("NICKNAME")
                            val playerId = player.getString("CAGE_PLAYER_ID")
                            updateDatadogUserId(playerId)
                            userSessionInfo.setPlayer(nick, playerId)
                            // The log update runs on the IO dispatcher, so the UI thread does not
                            // wait for storage.
                            CoroutineScope(Dispatchers.IO).launch {
                                updateDBLogsUseCase()
                            }
                            homeFragment.onLogin()
                        } else {
                            // Logged-out branch. Besides clearing the session, it resets the
                            // analytics user id, closes any modal without telling the page and
                            // closes any external game.
                            userSessionInfo.clear()
                            logout()
                            appStartAnalytics.tracker.firebase.analytics.setUserId(null)
                            closeAlertDialog(null)
                            setOutOfGame()
                        }
                        // Cleared after the first status of either kind, so later statuses never
                        // take the first-run path.
                        if (firstStatus) {
                            firstStatus = false
                        }
                        // Menus are rebuilt last, after the session and player state above have
                        // changed.
                        menuHandler.setMenus()
                    }

                    "basicPlayerData" -> {
                        // Each of the five keys is compared with its stored value, and only the
                        // changed keys are written. An absent stored key reads as "default", so on
                        // the first event every key counts as changed, even an empty one. For
                        // example, stored NICKNAME "a" and incoming "b" write only NICKNAME and
                        // register all five current values.
                        val value = event.getJSONObject("value")
                        val sharedPrefs = homeFragment.requireContext()
                            .getSharedPreferences("basicPlayerData", Context.MODE_PRIVATE)
                        val editor = sharedPrefs.edit()
                        var shouldPersist = false
                        arrayOf(
                            "PLAYERID",
                            "FIRSTNAME",
                            "LASTNAME",
                            "NICKNAME",
                            "GENDER",
                        ).forEach { prefKey ->
                            val defaultValue = "default"
                            val prefVal = sharedPrefs.getString(prefKey, defaultValue)
                            val newVal = value.optString(prefKey)
                            if (prefVal != newVal) {
                                shouldPersist = true
                                editor.putString(prefKey, newVal)
                            }
                        }
                        // Registration gets all five incoming values, not only the changed ones,
                        // and runs before the edits are applied.
                        if (shouldPersist) {
                            homeFragment.registerPlayerDataForXPush(
                                value.optString("PLAYERID"),
                                value.optString("FIRSTNAME"),
                                value.optString("LASTNAME"),
                                value.optString("NICKNAME"),
                                value.optString("GENDER"),
                            )

                            // apply() writes in the background; the new values are visible to
                            // later reads in this process at once.
                            editor.apply()
                        }
                    }

                    "permissions" -> Unit

                    "geoLocate" -> {
                        // Without the build flag, geoLocate events are ignored.
                        if (BuildConfig.HAS_GEOCOMPLY) {
                            logger.log(
                                LogLevel.Debug,
                                LogTag.LOCATION,
                                "received geoLocate event: $eventPayload",
                            )
                            if (homeFragment.isLocationEnabled()) {
                                logger.log(LogLevel.Debug, LogTag.LOCATION, "location is enabled")
                                // The event's "value" is read as a string and is "" when it is
                                // missing.
                                val locationPromotionId =
                                    event.optString("value")
                                // promoCampaignId is non-null only when the value is exactly
                                // "SUPPLEMENTARY". For example, "SUPPLEMENTARY" is tracked with
                                // that id and the trigger gets true; any other value is tracked
                                // with null and the trigger gets false.
                                val promoCampaignId = locationPromotionId
                                    .takeIf { it.isNotEmpty() }
                                    .takeIf { it?.contentEquals("SUPPLEMENTARY") ?: false }
                                promoCampaignId?.let { appEventsAnalytics.trackGeoLocate(locationPromotionId) }
                                    ?: appEventsAnalytics.trackGeoLocate(null)
                                logger.log(
                                    LogLevel.Debug,
                                    LogTag.LOCATION,
                                    "triggering geolocation with check",
                                )
                                homeFragment.triggerGeoLocationWithCheck(
                                    homeFragment.geolocationTriggerReason,
                                    promoCampaignId?.isNotEmpty() ?: false,
                                )
                            } else {
                                // Location is off: the error is reported as a technical error and
                                // as an app event, and the user is then asked for location
                                // permission with the localized prompt.
                                logger.log(LogLevel.Warning, LogTag.LOCATION, "location is disabled")
                                logger.log(
                                    LogLevel.Debug,
                                    LogTag.LOCATION,
                                    "sending geolocation technical error",
                                )
                                technicalErrorRepository.submitGeoLocationTechnicalError(
                                    "9001",
                                    "Location disabled",
                                )
                                logger.log(LogLevel.Warning, LogTag.LOCATION, "Location permissions issue #1")
                                sendAppEventUseCase(AppEvent.GeoLocateLocationError)
                                logger.log(LogLevel.Debug, LogTag.LOCATION, "asking location permissions")
                                homeFragment.askForLocationPermissions(
                                    stringResourceRepository.get(StringResourceKey.ANDROID_PROMPT_LOCATION_SERVICES),
                                )
                            }
                        }
                    }

                    "kambiResponse" -> Unit
                    "mobileNavigationState" -> {
                        // getString throws if "value" is missing, which drops the event.
                        handleMobileNavigationState(event.getString("value"))
                    }

                    "activePage" -> {
                        // The active page is written to the monitoring attributes and to the
                        // session cache before the menus are rebuilt, so the menus see the new
                        // page.
                        val activePage = event.getString("value")
                        monitoringAttributeManager.activePage = activePage
                        webSessionStateDataCache.setActivePage(activePage)
                        homeFragment.highlightHelperForWebViewHandler(activePage)
                        menuHandler.setMenus()
                        val pageType = event.optString("pageType")
                        // Dual branding is refreshed only when the page type changes. A missing
                        // "pageType" reads as "", which also counts as a change if the stored type
                        // differs.
                        if (pageType != webSessionStateDataCache.getPageType()) {
                            webSessionStateDataCache.setPageType(pageType)
                            menuHandler.updateDualBranding()
                        }
                        appEventsAnalytics.trackActivePage(activePage)
                    }

                    "openGame" -> {
                        // Any external game is closed first, so an embedded game and an external
                        // game are never both marked open.
                        val activePage = event.getString("value")
                        monitoringAttributeManager.activePage = activePage
                        mainAnalytics.tracker.track(MainAnalyticsEvent.GameOpened(GameData(activePage)))
                        closeExternalGame()
                        // A game session is started only once while logged in, until the cache
                        // reports it ended. The rush flag is true only when the event value is
                        // exactly "RUSH_DFG".
                        if (userSessionInfo.isLoggedIn() && !webSessionStateDataCache.isGameSessionStarted()) {
                            webSessionStateDataCache.startGameSession()
                            userSessionInfo.setRushDfg("RUSH_DFG" == event.optString("value"))
                        }
                    }

                    "pageUnload" -> Unit
                    "bingoInvite" -> {
                        // Only for a logged-in user who is not already in bingo. The value is in
                        // seconds, so 30 becomes a 30000 ms timer. Because the tick interval
                        // equals the whole duration, only onFinish does any work, and it sends
                        // LobbyTimer.
                        if (!userSessionInfo.isInBingo() && userSessionInfo.isLoggedIn()) {
                            val invitationTimeout = event.optLong("value") * 1000
                            object : CountDownTimer(invitationTimeout, invitationTimeout) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                    sendAppEventUseCase(AppEvent.LobbyTimer)
                                }
                            }.start()
                            try {
                                // The old player is released before a new one is made.
                                // MediaPlayer.create may return null, and the sound is started
                                // only while the home screen is in the foreground.
                                mediaPlayer?.release()
                                mediaPlayer = null
                                val player = MediaPlayer.create(homeFragment.requireContext(), R.raw.bingoinvite)
                                mediaPlayer = player
                                if (!onBackground && player != null) {
                                    player.start()
                                }
                            } catch (e: Exception) {
                                Timber.e(e, "Media player")
                            }
                            // The pending invite flag is set before the menus are rebuilt, so they
                            // can show it.
                            userSessionInfo.setBingoInvitePending(true)
                            menuHandler.setMenus()
                        }
                    }

                    "closeGame" -> {
                        // Closes any external game and refreshes the menus, then clears the rush
                        // flag if it was set.
                        setOutOfGame()
                        if (userSessionInfo.isRushDfg()) {
                            userSessionInfo.setRushDfg(false)
                        }
                    }

                    "bonusBankBalance" -> {
                        // Every character except digits and dots is removed before parsing. For
                        // example, "$1,234.50" becomes "1234.50", which is 1234.5. An empty or
                        // multi-dot result such as "1.2.3" throws NumberFormatException, which
                        // leaves bonus at 0.0, and 0.0 is still passed on.
                        var bonus = 0.0
                        try {
                            val strBonus = event.optString("value")
                            val numericKeepDot = Pattern.compile("[^\\d.]")
                            val matcher = numericKeepDot.matcher(strBonus)
                            val justNumbers = matcher.replaceAll("")
                            bonus = justNumbers.toDouble()
                        } catch (nfe: NumberFormatException) {
                            logger.log(
                                LogLevel.Error,
                                LogTag.PARSING,
                                "error while parsing bonus bank balance",
                            )
                        }
                        menuHandler.setBonusBalance(bonus)
                    }

                    "balance" -> {
                        // The raw string is passed on unparsed; an empty value is passed as "".
                        val balanceValueConfiguration = event.optString("value")
                        menuHandler.updateBalanceButton(balanceValueConfiguration)
                    }

                    "heartbeat" -> {
                        Timber.d("Answering heartbeat")
                        sendAppEventUseCase(AppEvent.Heartbeat)
                    }

                    "noWageringBonus" -> menuHandler.setActiveBonus(false)
                    "bonusBar" -> menuHandler.setBonusProgress(event.optInt("value"))
                    "loyaltyLevel" -> {
                        // Missing "level" or "bar" read as 0.
                        val valueJson = event.getJSONObject("value")
                        menuHandler.updateMyAccButton(valueJson.optInt("level"), valueJson.optInt("bar"))
                    }

                    "mobileNavigationStatusChange" -> Unit
                    "getBuildVersion" -> {
                        // Answers with a fixed build string and then the device id, as two
                        // separate events.
                        val version = "PROD-2022.25.1-78bd557f"
                        sendAppEventUseCase(AppEvent.BuildVersion(version))
                        sendAppEventUseCase(AppEvent.AppDeviceId(appDeviceProvider.deviceUuid))
                    }

                    "nrOfDeposits" -> Unit
                    "conversionEvent" -> {
                        // amount stays null only when "parameters" is missing. When the object
                        // exists but has no "amount", optDouble returns NaN, and playerId defaults
                        // to "".
                        val conversionValue = event.getJSONObject("value")
                        val conversionEventType = conversionValue.optString("eventType")
                        var amount: Double? = null
                        var playerId = ""
                        try {
                            val parameters = conversionValue.getJSONObject("parameters")
                            amount = parameters.optDouble("amount")
                            playerId = parameters.optString("playerId")
                        } catch (jex: JSONException) {
                            Timber.e(jex, "conversionEvent json")
                        }
                        appEventsAnalytics.trackConversion(conversionEventType, amount, playerId)
                    }

                    "startMitek" -> {
                        showMitekAlertDialog()
                    }

                    "chatNotification" -> {
                        // "emotes" is optional; each element is stored with toString, so
                        // non-string entries are passed in their JSON text form.
                        val valueObject = event.getJSONObject("value")
                        val message = valueObject.optString("message")
                        val image = valueObject.optString("image")
                        val interval = valueObject.optInt("duration")
                        val emotes = valueObject.optJSONArray("emotes")
                        val list = ArrayList<String>()
                        if (emotes != null) {
                            for (i in 0 until emotes.length()) {
                                list.add(emotes.get(i).toString())
                            }
                        }
                        homeFragment.chatNotification(message, interval, image, list)
                    }

                    "playNotificationSound" -> {
                        try {
                            // Plays the default notification sound only when the device has a
                            // default set for that sound type. Runtime failures during lookup or
                            // playback are ignored.
                            val notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                            val defaultRingtoneUri = RingtoneManager.getActualDefaultRingtoneUri(
                                homeFragment.requireContext(),
                                RingtoneManager.getDefaultType(notificationUri),
                            )
                            if (defaultRingtoneUri != null) {
                                RingtoneManager.getRingtone(homeFragment.requireContext(), notificationUri).play()
                            }
                        } catch (e: RuntimeException) {
                            // playback failures are ignored
                        }
                    }

                    "hideBBBalance" -> Unit
                    "lockOrientation" -> {
                        // An empty value leaves the orientation as it is; any value that is not
                        // known unlocks it (see setOrientation).
                        val type = event.optString("value")
                        if (type.isNotEmpty()) {
                            setOrientation(type)
                        }
                    }

                    "showBBBalance" -> Unit
                    "openExternalGame" -> {
                        // An empty URL does nothing. The game id is the text between "gameId=" and
                        // the next "&", so "play?gameId=42&lang=en" gives "42". When "gameId=" is
                        // missing, substringAfter returns the whole URL.
                        val url = event.optString("value")

                        if (url.isNotEmpty()) {
                            try {
                                val gameId = url.substringAfter("gameId=").substringBefore("&")
                                monitoringAttributeManager.activePage = gameId
                                mainAnalytics.tracker.track(MainAnalyticsEvent.GameOpened(GameData(gameId)))
                            } catch (e: Exception) {
                                Timber.e(e, "External game - Cant find gameId")
                            }

                            // Loading about:blank first clears the previous game's page, then the
                            // main view is hidden behind the game view, and the cache marks an
                            // external game as open.
                            webViewGame = getWebViewGame()
                            webViewGame?.loadUrl("about:blank")
                            webViewGame?.loadUrl(url)
                            webViewMain.visibility = View.GONE
                            webViewGame?.visibility = View.VISIBLE
                            webSessionStateDataCache.onExternalGameOpened()
                            // This compares the game URL with "RUSH_DFG", so the rush flag is set
                            // only for that exact value.
                            userSessionInfo.setRushDfg("RUSH_DFG" == event.optString("value"))
                        }
                    }

                    "requestAppReview" -> {
                        homeFragment.launchReviewFlow()
                    }

                    "viewType" -> {
                        val view = event.optString("value")
                        val pageType = event.optString("pageType")
                        // Menus are rebuilt only when the view type changes; page type changes
                        // refresh dual branding on their own.
                        if (view != viewType) {
                            viewType = view
                            menuHandler.setMenus()
                        }
                        if (pageType != webSessionStateDataCache.getPageType()) {
                            webSessionStateDataCache.setPageType(pageType)
                            menuHandler.updateDualBranding()
                        }
                    }

                    "chatMsgs" -> {
                        // optString returns "" rather than null for a missing value, so the chat
                        // button is always updated.
                        event.optString("value")?.let { menuHandler.updateChatButton(it) }
                    }

                    "sportNavigation" -> Unit
                    "loginCancelled" -> Unit
                    "closeBonusMenu" -> Unit
                    "initializeAuthentication" -> {
                        // The start of authentication is tracked before the listener takes over,
                        // with the page as the source.
                        biometricAnalytics.trackAuthenticationStart()
                        listener.onInitializeAuthentication(AuthSource.PortalEvent)
                    }

                    "showGameCamera", "showGamePreCamera" -> Unit
                    "hideExternal" -> {
                        // Only the visibility is swapped. The game keeps its loaded page, so
                        // "reopenExternal" can show it again unchanged.
                        if (webSessionStateDataCache.isExternalGameOpen()) {
                            getWebViewGame()?.visibility = View.GONE
                            webViewMain.visibility = View.VISIBLE
                        }
                    }

                    "reopenExternal" -> {
                        // Acts only while an external game is open and the main view is visible
                        // (see showGameWebView).
                        showGameWebView()
                    }

                    "customTokenCount" -> {
                        val count = event.optInt("value")
                        homeFragment.updateSideMenuCustomToken(count)
                    }

                    "loyaltyTokenCount" -> {
                        val count = event.optInt("value")
                        homeFragment.updateSideMenuLoyaltyToken(count)
                    }

                    "startCheckScan" -> homeFragment.triggerMiSnapWithCheck(
                        "CheckFront",
                    )

                    "startCCScan" -> homeFragment.triggerMiSnapWithCheck(
                        "CREDIT_CARD",
                    )

                    "kambiResponsePortal", "showingSupportChatWindow", "supportChatLoaded", "closeAccountMenu",
                    "kambiStartupComplete", "loginCompleted", "closeCashierMenu", "flags", "toolbar",
                    "loyaltyComplete", "betslipBets", "hidingSupportChatWindow", "hideGameCamera",
                    -> Unit

                    else -> Unit
                }
            }
        } catch (e: JSONException) {
            // Malformed JSON or a missing required field drops the event and is only logged.
            Timber.e(e, "postMessage json")
        }
    }

    /**
     * Prefix match with a boundary check. With a base of ".../casino", the URL ".../casino?x=1"
     * and ".../casino/a" are accepted, while ".../casinos" is rejected. If the base ends with "/",
     * any URL that starts with it is accepted, and an empty base rejects everything.
     */
    private fun isBaseUrlPage(url: String): Boolean {
        if (baseUrl.isEmpty() || !url.startsWith(baseUrl)) return false
        if (baseUrl.endsWith("/") || url.length == baseUrl.length) return true
        return url[baseUrl.length] in "/?#"
    }

    /**
     * Branches are tried in order: categoryType, then feed, then page. The category ends at the
     * first "#" or "&", so "categoryType=slots#top&a=1" gives "slots". The page branch cuts only
     * at "&", so "page=lobby#x" gives "lobby#x".
     */
    private fun handleMobileNavigationState(mobileState: String) {
        if (mobileState.contains("categoryType=")) {
            val category = mobileState.substringAfter("categoryType=").substringBefore("#").substringBefore("&")
            mainAnalytics.tracker.track(MainAnalyticsEvent.CategoryViewed(CategoryData(category)))
        } else if (mobileState.contains("feed=")) {
            val category = mobileState.substringAfter("feed=").substringBefore("#").substringBefore("&")

            mainAnalytics.tracker.track(MainAnalyticsEvent.CategoryViewed(CategoryData(category)))
        } else if (mobileState.contains("page=") && !mobileState.contains("feed=")) {
            val category = mobileState.substringAfter("page=").substringBefore("&")
            mainAnalytics.trackPage(category)
        }
    }

    /**
     * Does nothing unless a modal is showing. A non-null namespace is sent to the page as a
     * Wrapper event before the dismiss; null closes the modal without telling the page.
     */
    private fun closeAlertDialog(namespace: String?) {
        if (modalAlert != null && modalAlert!!.isShowing) {
            namespace?.let { sendAppEventUseCase(AppEvent.Wrapper(it)) }
            modalAlert?.dismiss()
        }
    }

    /**
     * Closes any external game and rebuilds the menus to match.
     */
    private fun setOutOfGame() {
        closeExternalGame()
        menuHandler.setMenus()
    }

    /**
     * Order matters: the session is cleared first, so the fragment and the menus rebuilt in
     * setOutOfGame see a logged-out user. Any open modal is then closed without an event, and the
     * monitoring user id is cleared last.
     */
    private fun logout() {
        userSessionInfo.clear()
        homeFragment.onLogOut()
        menuHandler.updateBalanceButton("")
        mainAnalytics.tracker.track(MainAnalyticsEvent.Logout())
        geoComplyLicenseRepository.clear()
        appStartAnalytics.tracker.firebase.analytics.setUserId(null)
        setOutOfGame()
        closeAlertDialog(null)
        updateDatadogUserId(null)
    }

    /**
     * Reached only through getAnimationWebView, which makes sure the stub is inflated once; a
     * ViewStub cannot be inflated a second time. The view registers this handler as "appHandler",
     * so an animation page can send events to postMessage.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initAnimationWebView(): WebView {
        viewBind.contentHome.vsEventWebView.inflate()
        webViewAnimation = eventWebViewStubBinding?.activityEventWebview
        val animationView = webViewAnimation
        if (animationView != null) {
            animationView.visibility = View.GONE
            // With click-through on, touches go to the external game view when one is open, or
            // else to the main view. With it off, the animation view handles them itself and
            // blocks the page beneath.
            animationView.setOnTouchListener { _, event ->
                // pass the event to the external or main webview
                return@setOnTouchListener if (webSessionStateDataCache.isClickThrough()) {
                    if (webSessionStateDataCache.isExternalGameOpen()) {
                        webViewGame = getWebViewGame()
                        webViewGame?.onTouchEvent(event) ?: false
                    } else {
                        webViewMain.onTouchEvent(event)
                    }
                } else {
                    animationView.onTouchEvent(event)
                }
            }
            // A plain WebViewClient keeps the animation's navigation inside this view instead of
            // opening another app.
            animationView.webViewClient = WebViewClient()
            val webSettings = setWebView(animationView)
            // Zoom is turned off here, after setWebView turned built-in zoom on, so the order of
            // these calls matters.
            webSettings.setSupportZoom(false)
            webSettings.builtInZoomControls = false
            animationView.addJavascriptInterface(this, "appHandler")
        }
        return webViewAnimation!!
    }

    /**
     * Inflates the game stub once, through getWebViewGame. Links the page tries to open are passed
     * to SupportClass.handleUrl, which decides whether they are handled natively. The
     * near-transparent background lets the views beneath show through until the game page paints.
     */
    private fun initGameWebView(): WebView {
        viewBind.contentHome.vsGameWebView.inflate()
        webViewGame = gameWebViewStubBinding?.gameWebview
        webViewGame?.let {
            if (!it.settings.javaScriptEnabled) {
                Timber.w(
                    "You are trying to enable the WebViewtracking but the java script " +
                        "capability was not enabled for the given WebView.",
                )
            }
            // The bridge lets the game page's monitoring events reach the native monitoring
            // library.
            it.addJavascriptInterface(com.datadog.android.webview.DatadogEventBridge(), "DatadogEventBridge")
            it.visibility = View.GONE
            it.setBackgroundColor(Color.argb(1, 0, 0, 0))
            it.webViewClient = object : WebViewClient() {
                // "closegame" asks the page to close the game and cancels the navigation. "mail"
                // opens a mail app if one can handle the URI, or else shows a toast, and is always
                // consumed. Any other action returns false, so the WebView loads the URL itself.
                fun handleUriGame(uri: Uri): Boolean {
                    val url = uri.toString()
                    val action = SupportClass.handleUrl(url, configurationRepository.getConfiguration())
                    return when (action) {
                        "closegame" -> {
                            sendAppEventUseCase(AppEvent.CloseGame)
                            true
                        }

                        "mail" -> {
                            logger.log(
                                LogLevel.Debug,
                                LogTag.NAVIGATION,
                                "starting SENDTO activity from WebViewGame for uri: $uri",
                            )
                            val mailIntent = Intent(Intent.ACTION_SENDTO, uri)

                            if (mailIntent.resolveActivity(homeFragment.requireContext().packageManager) != null) {
                                homeFragment.startActivity(mailIntent)
                            } else {
                                Toast.makeText(
                                    homeFragment.requireContext(),
                                    stringResourceRepository.get(StringResourceKey.ANDROID_MAIL_CLIENT_UNAVAILABLE),
                                    Toast.LENGTH_LONG,
                                ).show()
                            }
                            true
                        }

                        else -> false
                    }
                }

                // The string overload is used on older API levels; both overloads end in
                // handleUriGame, so the behaviour is the same.
                override fun shouldOverrideUrlLoading(view: WebView, inputUrl: String): Boolean {
                    return handleUriGame(Uri.parse(inputUrl))
                }

                @TargetApi(24)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest,
                ): Boolean {
                    return handleUriGame(request.url)
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError,
                ) {
                    // Only defers to the default handling; load errors in the game view get no
                    // native handling.
                    super.onReceivedError(view, request, error)
                }
            }
            it.webChromeClient = GameWebChromeClient()
            setWebView(it)
        }
        return webViewGame!!
    }

    /**
     * Turns on JavaScript, DOM storage, wide viewport and autoplay without a user gesture. It
     * appends a suffix built from the version and the single-app flag to the current user agent,
     * so each call on the same view would append it again; each init method calls it once.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView(webView: WebView): WebSettings {
        val userAgentSuffix = homeFragment.getString(
            R.string.user_agent_suffix,
            "2022.25.1-78bd557f",
            BuildConfig.IS_SINGLE_APP,
        )
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.userAgentString = webSettings.userAgentString + " " + userAgentSuffix
        webSettings.mediaPlaybackRequiresUserGesture = false
        // Third-party cookies are accepted only for the WebView passed in.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        return webSettings
    }

    fun onResumeHome() {
        onBackground = false
    }

    /**
     * The invite sound is released so it does not keep playing in the background; any later invite
     * creates a new player.
     */
    fun onPauseHome() {
        onBackground = true
        mediaPlayer?.release()
    }

    /**
     * Any running celebration is stopped first, so only one hide task is ever pending. The
     * click-through flag is stored before the view is shown, because the touch listener reads it
     * on every event.
     */
    private fun celebrateEvent(
        url: String,
        timeoutRemove: Int,
        timeoutFadeout: Int,
        clickThrough: Boolean,
    ) {
        stopCelebration()
        appEventsAnalytics.tracker.track(AppEventsAnalytics.Event.ShowAnimation())
        logger.log(
            LogLevel.Verbose,
            LogTag.ANIMATION,
            "Loading event celebration $url for $timeoutRemove " + if (clickThrough) "" else " (no clicks)",
        )
        webSessionStateDataCache.setClickThrough(clickThrough)
        webViewAnimation = getAnimationWebView()
        webViewAnimation?.let { webView ->
            webView.loadUrl(url)
            webView.setBackgroundColor(Color.TRANSPARENT)
            webView.visibility = View.VISIBLE
            // Runs after duration ms. If fadeout is above 0, the view's alpha fades to 0 over that
            // many ms and is then cleared; otherwise it is cleared at once.
            animationRunnable = Runnable {
                if (timeoutFadeout > 0) {
                    logger.log(
                        LogLevel.Verbose,
                        LogTag.ANIMATION,
                        "Hiding event celebration $url (fade $timeoutFadeout)",
                    )
                    webView.animate().setDuration(timeoutFadeout.toLong()).alpha(0f)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                finishCelebration()
                            }
                        })
                } else {
                    logger.log(
                        LogLevel.Verbose,
                        LogTag.ANIMATION,
                        "Hiding event celebration $url (no fadeout)",
                    )
                    finishCelebration()
                }
            }
            // This runnable will clear the webview once the animation is done
            animationRunnable?.let { webView.postDelayed(it, timeoutRemove.toLong()) }
        }
    }

    /**
     * Clears and hides the animation view, then resets alpha to 1, so the next celebration is
     * visible even after a fade to 0.
     */
    private fun finishCelebration() {
        webViewAnimation = getAnimationWebView()
        webViewAnimation?.setLayerType(View.LAYER_TYPE_NONE, null)
        clearHiderWebView(WebViewType.ANIMATION)
        webViewAnimation?.alpha = 1f
    }

    /**
     * Cancels the legacy animation, the property animator and the pending hide task, and resets
     * alpha. The view is created on first use here even when nothing is running.
     */
    private fun stopCelebration() {
        webViewAnimation = getAnimationWebView()

        webViewAnimation?.let { webView ->
            webView.clearAnimation()
            webView.animate().cancel()
            webView.removeCallbacks(animationRunnable)
            webView.alpha = 1f
        }
    }

    /**
     * MAIN and null both fall to the main view. The chosen view is blanked and then hidden through
     * hideWebView.
     */
    fun clearHiderWebView(webViewType: WebViewType?) {
        when (webViewType) {
            WebViewType.GAME -> {
                webViewGame = getWebViewGame()
                webViewGame?.loadUrl("about:blank")
            }

            WebViewType.ANIMATION -> {
                webViewAnimation = getAnimationWebView()
                webViewAnimation?.loadUrl("about:blank")
            }

            else -> webViewMain.loadUrl("about:blank")
        }
        hideWebView(webViewType)
    }

    /**
     * Hides the chosen view. Game and animation views are created first if needed, while MAIN or
     * null hides the main view.
     */
    fun hideWebView(webViewType: WebViewType?) {
        when (webViewType) {
            WebViewType.GAME -> {
                webViewGame = getWebViewGame()
                webViewGame?.visibility = View.GONE
            }

            WebViewType.ANIMATION -> {
                webViewAnimation = getAnimationWebView()
                webViewAnimation?.visibility = View.GONE
            }

            else -> viewBind.contentHome.mainWebview.visibility = View.GONE
        }
    }

    /**
     * Mirror of hideWebView that makes the chosen view visible.
     */
    fun showWebView(webViewType: WebViewType?) {
        when (webViewType) {
            WebViewType.GAME -> {
                webViewGame = getWebViewGame()
                webViewGame?.visibility = View.VISIBLE
            }

            WebViewType.ANIMATION -> {
                webViewAnimation = getAnimationWebView()
                webViewAnimation?.visibility = View.VISIBLE
            }

            else -> viewBind.contentHome.mainWebview.visibility = View.VISIBLE
        }
    }

    /**
     * The switch back to the main view waits WEBVIEW_SWITCH_DELAY ms, and only happens while an
     * external game is open and visible.
     */
    private fun showMainWebView() {
        webViewGame = getWebViewGame()
        if (webSessionStateDataCache.isExternalGameOpen() &&
            webViewGame?.visibility == View.VISIBLE
        ) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    webViewGame?.visibility = View.GONE
                    webViewMain.visibility = View.VISIBLE
                },
                WEBVIEW_SWITCH_DELAY.toLong(),
            )
        }
    }

    /**
     * The game view is blanked and hidden only if an external game is open, but the cache is
     * always marked closed.
     */
    private fun closeExternalGame() {
        if (webSessionStateDataCache.isExternalGameOpen()) {
            webViewGame = getWebViewGame()
            webViewGame?.visibility = View.GONE
            webViewGame?.loadUrl("about:blank")

            webViewMain.visibility = View.VISIBLE
        }

        webSessionStateDataCache.onExternalGameClosed()
    }

    /**
     * Posts with no delay, so the switch runs after the current UI work, and only while an
     * external game is open and the main view is showing.
     */
    private fun showGameWebView() {
        webViewGame = getWebViewGame()
        if (webSessionStateDataCache.isExternalGameOpen() &&
            webViewMain.visibility == View.VISIBLE
        ) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    webViewMain.visibility = View.GONE
                    webViewGame?.visibility = View.VISIBLE
                },
                0,
            )
        }
    }

    /**
     * The credentials are passed to the page as an app event and are not handled natively.
     */
    fun loginWithCredentials(username: String, password: String) {
        sendAppEventUseCase(AppEvent.LoginWithCredentials(username, password))
    }

    /**
     * To show a native modal.
     * @param title Title of the modal window
     * @param message Message in the modal
     * @param positiveTxt Positive button text
     * @param negativeTxt Negative button text
     * @param positiveCb Call after tap on positive button, replaces the handler that sends user event
     * @param negativeCb Call after tap on negative button, replaces the handler that sends user event
     */
    fun showModal(
        title: CharSequence?,
        message: String,
        positiveTxt: CharSequence?,
        negativeTxt: CharSequence,
        namespace: String,
        modalExpiration: Int,
        blocking: Boolean,
        positiveCb: Callable<Void>?,
        negativeCb: Callable<Void>?,
    ) {
        // A native dialog is shown only when an external game is open, the namespace is the bingo
        // invite or the caller marks it blocking. Otherwise the page gets ModalResponse "NA" at
        // once.
        if (webSessionStateDataCache.isExternalGameOpen() ||
            namespace == "PROMO_GAME_INVITATION_BINGO" ||
            blocking
        ) {
            // An empty message shows nothing; non-blocking callers then report "NA" so the page is
            // not left waiting.
            if (message.isNotEmpty()) {
                logger.log(LogLevel.Debug, LogTag.MODAL, "Showing native modal $namespace")
                // The game view is brought forward first, so the dialog appears over the game.
                showGameWebView()
                val dialogBuilder = AlertDialog.Builder(homeFragment.requireContext())
                val dialogLayout = CustomAlertBinding.inflate(
                    LayoutInflater.from(homeFragment.requireContext()),
                )

                // With both texts empty, there is a single localized Cancel button and the dialog
                // can be dismissed, which reports "CANCEL". With any text, the dialog cannot be
                // dismissed, and each button appears only when its text is present.
                if (TextUtils.isEmpty(positiveTxt) && TextUtils.isEmpty(negativeTxt)) {
                    dialogLayout.positiveButton.visibility = View.GONE
                    dialogLayout.negativeButton.text = stringResourceRepository.get(
                        StringResourceKey.ANDROID_WEB_VIEW_HANDLER_ALERT_CANCEL,
                    )
                    dialogBuilder.setCancelable(true)
                    dialogLayout.negativeButton.setOnClickListener {
                        onModalButton(blocking, negativeCb, namespace, "CANCEL")
                    }
                } else {
                    dialogBuilder.setCancelable(false)
                    if (positiveTxt.isNullOrBlank()) {
                        dialogLayout.positiveButton.visibility = View.GONE
                    } else {
                        dialogLayout.positiveButton.text = positiveTxt
                        dialogLayout.positiveButton.setOnClickListener {
                            onModalButton(blocking, positiveCb, namespace, "POSITIVE")
                        }
                    }
                    if (TextUtils.isEmpty(negativeTxt)) {
                        dialogLayout.negativeButton.visibility = View.GONE
                    } else {
                        // Negative labels longer than 11 characters are shrunk to 9 dip. "Maybe
                        // later!" has 12 characters, so it is shrunk.
                        if (negativeTxt.length > 11) {
                            dialogLayout.negativeButton.setTextSize(
                                TypedValue.COMPLEX_UNIT_DIP,
                                9f,
                            )
                        }
                        dialogLayout.negativeButton.text = negativeTxt
                        dialogLayout.negativeButton.setOnClickListener {
                            onModalButton(blocking, negativeCb, namespace, "NEGATIVE")
                        }
                    }
                }

                // A modal that is still showing is closed first, and the page is sent this literal
                // string as a Wrapper event.
                closeAlertDialog("{type:'modalResponse', value:'NA'}")
                if (title.isNullOrBlank()) {
                    dialogLayout.alertTitle.visibility = View.GONE
                } else {
                    dialogLayout.alertTitle.text = title
                }
                dialogLayout.alertMessage.text = message

                dialogBuilder.setView(dialogLayout.root)
                modalAlert = dialogBuilder.create()
                modalAlert?.show()
                // The expiry is in seconds, so 10 dismisses after 10000 ms. The dismiss listener
                // removes the pending task, so a modal closed by hand does not trigger a late
                // dismissal.
                if (modalExpiration > 0) {
                    val handler = Handler()
                    val runnable = Runnable { dismissModalAlert(blocking) }
                    modalAlert?.setOnDismissListener { handler.removeCallbacks(runnable) }
                    handler.postDelayed(runnable, (modalExpiration * 1000).toLong())
                }
            } else {
                logger.log(LogLevel.Warning, LogTag.MODAL, "Not showing modal - no content: $namespace")
                if (!blocking) {
                    sendAppEventUseCase(AppEvent.ModalResponse("NA"))
                }
            }
        } else {
            logger.log(LogLevel.Warning, LogTag.MODAL, "Not showing modal - no external game")
            sendAppEventUseCase(AppEvent.ModalResponse("NA"))
        }
    }

    /**
     * A non-blocking modal sends the page a ModalResponse JSON such as
     * {"namespace":"X","button":"POSITIVE"}. A blocking modal runs the caller's callback instead
     * and logs any exception it throws. The dialog is cancelled either way.
     */
    private fun onModalButton(
        blocking: Boolean,
        callback: Callable<Void>?,
        namespace: String,
        buttonId: String,
    ) {
        if (!blocking) {
            try {
                val modalResponse = JSONObject()
                modalResponse.put("namespace", namespace)
                modalResponse.put("button", buttonId)
                sendAppEventUseCase(AppEvent.ModalResponse(modalResponse.toString()))
            } catch (e: JSONException) {
                Timber.e(e, "json error")
            }
        } else {
            callback?.let {
                try {
                    it.call()
                } catch (e: Exception) {
                    Timber.e(e, "show modal")
                }
            }
        }

        modalAlert?.cancel()
    }

    /**
     * Called when a modal expires. Non-blocking modals report "NA", and nothing happens if the
     * dialog is already gone.
     */
    private fun dismissModalAlert(blocking: Boolean) {
        if (modalAlert != null && modalAlert!!.isShowing) {
            if (!blocking) {
                sendAppEventUseCase(AppEvent.ModalResponse("NA"))
            }
            modalAlert?.dismiss()
        }
    }

    /**
     * The script is wrapped in a JavaScript try/catch, so page-side errors are ignored. It runs on
     * the UI thread because WebView calls must happen there.
     */
    private fun evaluateScript(scriptToExecute: String) {
        homeFragment.requireActivity().runOnUiThread {
            try {
                webViewMain.evaluateJavascript("try{$scriptToExecute} catch (err) {}", null)
            } catch (e: RuntimeException) {
                Timber.e(e, "Failed to evaluateScript already on UI thread")
            }
        }
    }

    /**
     * Shows a native dialog asking to start the MiTek driver's license scan.
     */
    private fun showMitekAlertDialog() {
        // OK starts the scan for the "PDF417" document type; Cancel reports MitekCancelled to the
        // page. The dialog cannot be dismissed by tapping outside it, and a copy that is still
        // showing is dismissed before the new one appears.
        val dialogBuilder = AlertDialog.Builder(homeFragment.requireContext())
        val dialogLayout = CustomAlertBinding.inflate(LayoutInflater.from(homeFragment.requireContext()))

        dialogBuilder.setCancelable(false)
        dialogLayout.alertTitle.visibility = View.GONE
        dialogLayout.alertMessage.text = stringResourceRepository.get(StringResourceKey.ANDROID_ALERT_DRIVERS_LICENSE)
        dialogLayout.positiveButton.setText(android.R.string.ok)
        dialogLayout.positiveButton.setOnClickListener {
            homeFragment.triggerMiSnapWithCheck(
                "PDF417",
            )
            mitekModalAlert?.cancel()
        }
        dialogLayout.negativeButton.setText(android.R.string.cancel)
        dialogLayout.negativeButton.setOnClickListener {
            sendAppEventUseCase(AppEvent.MitekCancelled)
            logger.log(LogLevel.Debug, LogTag.MITEK, "startMitek cancelled")
            mitekModalAlert?.cancel()
        }

        if (mitekModalAlert != null && mitekModalAlert!!.isShowing) {
            mitekModalAlert!!.dismiss()
        }

        dialogBuilder.setView(dialogLayout.root)
        mitekModalAlert = dialogBuilder.create()
        mitekModalAlert!!.show()
    }

    /**
     * Double-checked creation: the volatile field is read without the lock, and creation runs
     * under the lock, so the stub is inflated only once. The method returns the newly created
     * view, or the one read before locking.
     */
    private fun getAnimationWebView(): WebView? {
        var animationView = webViewAnimation
        if (animationView == null) {
            synchronized(this) {
                if (webViewAnimation == null) {
                    animationView = initAnimationWebView()
                    webViewAnimation = animationView
                }
            }
        }
        return animationView
    }

    /**
     * Same double-checked pattern as getAnimationWebView, for the game stub.
     */
    private fun getWebViewGame(): WebView? {
        var gameView = webViewGame
        if (gameView == null) {
            synchronized(this) {
                if (webViewGame == null) {
                    gameView = initGameWebView()
                    webViewGame = gameView
                }
            }
        }
        return gameView
    }

    /**
     * Each menu tap sends its event to the page, then brings the main view forward after the
     * switch delay if an external game is showing.
     */
    override fun bonusTapped() {
        sendAppEventUseCase(AppEvent.BonusMenu)
        showMainWebView()
    }

    override fun bingoTapped() {
        sendAppEventUseCase(AppEvent.StartBingo)
        showMainWebView()
    }

    /**
     * In a game it opens the game menu; otherwise it navigates the page to all games.
     */
    override fun gamesTapped() {
        logger.log(LogLevel.Debug, LogTag.ACTION, "games tapped")
        if (webSessionStateDataCache.isInGame()) {
            sendAppEventUseCase(AppEvent.GameMenu)
        } else {
            sendAppEventUseCase(AppEvent.ActivePage(AppEvent.ActivePage.Page.ALL_GAMES))
        }
        showMainWebView()
    }

    /**
     * Only navigates the page; the current view is left as it is.
     */
    override fun sportsTapped() {
        logger.log(LogLevel.Debug, LogTag.ACTION, "sports tapped")
        sendAppEventUseCase(AppEvent.ActivePage(AppEvent.ActivePage.Page.SPORTSBOOK))
    }

    /**
     * Navigation is run directly as script in the main view rather than sent as an app event.
     */
    override fun tournamentTapped(archiveId: Int) {
        evaluateScript(PublishRSIEvent.NavigateToTournament(archiveId).script)
    }

    override fun myAccTapped() {
        sendAppEventUseCase(AppEvent.AccountMenu)
        showMainWebView()
    }

    /**
     * Authentication is started natively through the fragment, without telling the page.
     */
    override fun loginTapped() {
        logger.log(LogLevel.Debug, LogTag.ACTION, "login tapped")

        homeFragment.onInitializeAuthentication(AuthSource.LoginBtnTap)
    }

    override fun signupTapped() {
        logger.log(LogLevel.Debug, LogTag.ACTION, "signup tapped")
        sendAppEventUseCase(AppEvent.ActivePage(AppEvent.ActivePage.Page.SIGN_UP))
    }

    /**
     * Single-app builds open the native jurisdiction screen; other builds ask the page for its
     * site selector.
     */
    override fun logoTapped() {
        logger.log(LogLevel.Debug, LogTag.ACTION, "logo tapped")
        if (BuildConfig.IS_SINGLE_APP) {
            homeFragment.openJurisdictionScreen()
        } else {
            sendAppEventUseCase(AppEvent.SiteSelectMenu)
        }
    }

    override fun burgerTapped() {
        viewBind.drawerLayout.open()
    }

    /**
     * The main view is brought forward only while in a game.
     */
    override fun balanceTapped() {
        sendAppEventUseCase(AppEvent.CashierMenu)

        if (webSessionStateDataCache.isInGame()) {
            showMainWebView()
        }
    }

    override fun chatTapped() {
        logger.log(LogLevel.Debug, LogTag.ACTION, "chat tapped")
        sendAppEventUseCase(AppEvent.ChatMenu)
        showMainWebView()
        homeFragment.clearChatNotification()
    }

    /**
     * Any value other than PORTRAIT or LANDSCAPE, including UNLOCK, returns the orientation to the
     * user's setting.
     */
    private fun setOrientation(mobileRequestedOrientation: String) {
        homeFragment.requireActivity().requestedOrientation = when (mobileRequestedOrientation) {
            "PORTRAIT" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "LANDSCAPE" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            "UNLOCK" -> ActivityInfo.SCREEN_ORIENTATION_USER
            else -> ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    /**
     * Passing null clears the user id in monitoring, as logout does.
     */
    private fun updateDatadogUserId(playerId: String?) {
        datadogConfigurator.updateUserInfo(playerId)
    }

    fun getBaseUrl(): String = baseUrl

    fun getMenuHandler(): MenuHandler = menuHandler

    /**
     * Rebuilds the menus after a configuration change, such as rotation, so they match the new
     * layout.
     */
    fun onConfigurationChanged() {
        menuHandler.setMenus()
    }

    /**
     * MAIN and null take the same else branch in the show, hide and clear methods.
     */
    enum class WebViewType {
        MAIN,
        GAME,
        ANIMATION,
    }

    /**
     * Only defers to the default title handling.
     */
    inner class GameWebChromeClient : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }

    /**
     * Supplies the screen-specific arguments; the other dependencies are provided by whatever
     * implements it.
     */
    interface WebViewHandlerFactory {
        fun create(
            homeFragment: HomeFragment,
            viewBind: FragmentHomeBinding,
            listener: WebViewListener,
        ): WebViewHandler
    }

    companion object {
        /**
         * Stored key of the first-run flag, read and then cleared on the first "status" event.
         */
        const val PREF_KEY_FIRST_RUN = "firstrun"
        /**
         * Delay in ms before showMainWebView swaps the game view for the main view.
         */
        private const val WEBVIEW_SWITCH_DELAY = 300
    }
}
