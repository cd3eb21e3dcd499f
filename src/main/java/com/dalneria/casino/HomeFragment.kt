/*
 * Hosts the portal web page in a WebView and connects it to native features: geolocation through
 * the GeoComply client and a bound GeoComplyService, MiSnap document and card capture, file
 * choosing, betslip sharing, in-app review, push events and a side drawer menu. HomeViewModel
 * drives most screen changes through LiveData that observeLiveData routes to on* handlers. The
 * fragment reports outcomes back by sending AppEvent values to the view model. Geolocation
 * requests pass through two semaphores, a queue of ten permits and one in-flight permit, which the
 * listener callbacks or the error paths give back. Receivers and callbacks registered in onResume
 * are removed in onPause, while the service binding, the forever observer and the Rx subscriptions
 * are torn down in onDestroy.
 */
package com.dalneria.casino

import com.dalneria.analytics.AppEventsAnalytics
import com.dalneria.analytics.EventParam
import com.dalneria.analytics.MainAnalytics
import com.dalneria.analytics.MainEvent
import com.dalneria.analytics.SideMenuAnalytics
import com.dalneria.analytics.UrlParam

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.media.AudioManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.BundleCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import com.geocomply.client.ClientDeviceConfigListenerNotFoundException
import com.geocomply.client.DependenciesNotFoundException
import com.geocomply.client.GeoComplyClient
import com.geocomply.client.GeoComplyClientDeviceConfigListener
import com.geocomply.client.GeoComplyClientListener
import com.geocomply.client.GeolocationInProgressException
import com.geocomply.client.IGeoComplyClient
import com.geocomply.client.InvalidLicenseFormatException
import com.geocomply.client.IsUpdatingLocationException
import com.geocomply.client.NetworkConnectionException
import com.geocomply.client.PermissionNotGrantedException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.miteksystems.misnap.misnapworkflow_UX2.MiSnapWorkflowActivity_UX2
import com.dalneria.casino.databinding.FragmentHomeBinding
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.core.model.AppBrand
import com.dalneria.data.sharing.BetslipShareData
import com.dalneria.dev_settings.DevSettingsActivity
import com.dalneria.di.qualifiers.Brand
import com.dalneria.domain.appevent.AppEvent
import com.dalneria.domain.configuration.models.ConfigurationDomain
import com.dalneria.domain.configuration.models.NavigationModel
import com.dalneria.domain.model.UICommand
import com.dalneria.error.presentation.ErrorScreenArgs
import com.dalneria.extensions.Do
import com.dalneria.extensions.cloudflareAwareLoad
import com.dalneria.extensions.safelyNavigate
import com.dalneria.firebase.database.model.Config
import com.dalneria.handler.TimeHandler
import com.dalneria.handler.WebViewHandler
import com.dalneria.handler.listeners.WebViewListener
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.network.api.MitekServiceFactory
import com.dalneria.network.listeners.ConnectionStateTracker
import com.dalneria.network.model.BackImage
import com.dalneria.network.model.CheckScanRequest
import com.dalneria.network.model.GeoPackageResponse
import com.dalneria.network.model.PhotoFillRequest
import com.dalneria.notification.model.AlertNotification
import com.dalneria.notification.model.Notification
import com.dalneria.notification.model.ToastNotification
import com.dalneria.presentation.common.AlertNotificationDialog
import com.dalneria.presentation.drawermenu.DrawerMenuRecyclerViewAdapter
import com.dalneria.presentation.extensions.observe
import com.dalneria.repository.GeoComplyLicenseRepository
import com.dalneria.selectcage.presentation.SelectCageActivity
import com.dalneria.service.GeoComplyService
import com.dalneria.service.OnGeoComplyLocationListener
import com.dalneria.service.OnGeoComplyServiceListener
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository
import com.dalneria.technicalerror.repository.TechnicalErrorRepository
import com.dalneria.utils.MapUtils
import com.dalneria.utils.removeW3
import com.dalneria.utils.stackTraceToPortalLogs
import com.dalneria.utils.toImage
import com.dalneria.utils.ui.isPortraitMode
import com.dalneria.verification.VerificationWrapper

import dagger.hilt.android.AndroidEntryPoint

import com.squareup.moshi.Moshi

import ie.imobile.extremepush.api.model.events.WebViewActionButtonClickEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.Semaphore

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import permissions.dispatcher.PermissionRequest

import retrofit2.HttpException

import timber.log.Timber

import com.dalneria.domain.session.UserInfo
import com.dalneria.domain.session.WebPageState

import com.dalneria.analytics.AnalyticsParam

/**
 * Fragment behind the main screen. The Hilt base class injects the lateinit fields before they are
 * used. The implemented listener interfaces are served by override methods below, such as
 * backClicked for back presses and onConnectionLost and onConnectionRestored for the tracker
 * registered in onResume.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), GeoComplyClientDeviceConfigListener,
    MiSnapBackData.BackDataChangeListener,
    WebViewListener, ConnectionStateTracker.Callback, IBackClickListener {

    /**
     * Holds the view binding from onCreateView. The binding getter dereferences it with !!, so any
     * access before onCreateView throws a NullPointerException; a late Rx callback or the chat
     * runnable would hit this too.
     */
    private var _binding: FragmentHomeBinding? = null
    internal val binding get() = _binding!!

    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var connectionStateTracker: ConnectionStateTracker
    @Inject
    lateinit var webViewHandlerFactory: WebViewHandler.WebViewHandlerFactory
    @Inject
    lateinit var technicalErrorRepository: TechnicalErrorRepository
    @Inject
    lateinit var stringResourceRepository: StringResourceRepository
    @Inject
    lateinit var geoComplyLicenseRepository: GeoComplyLicenseRepository
    @Inject
    lateinit var mitekServiceFactory: MitekServiceFactory
    @Inject
    lateinit var configurationRepository: ConfigurationRepository
    @Inject
    lateinit var drawerMenuAdapter: DrawerMenuRecyclerViewAdapter
    @Inject
    lateinit var verificationWrapperFactory: VerificationWrapper.VerificationWrapperFactory
    @Inject
    lateinit var logger: Logger
    @Inject
    lateinit var webPageState: WebPageState
    @Inject
    lateinit var sideMenuAnalytics: SideMenuAnalytics
    @Inject
    lateinit var appEventsAnalytics: AppEventsAnalytics
    @Inject
    lateinit var mainAnalytics: MainAnalytics

    @Inject
    lateinit var userInfo: UserInfo
    @Inject
    lateinit var moshi: Moshi

    @Inject
    @Brand
    lateinit var appBrand: AppBrand

    /**
     * Scoped to this fragment by viewModels(), so it lives as long as the fragment and is shared
     * by every observer and event call in this class.
     */
    private val viewModel: HomeViewModel by viewModels()

    /**
     * volumeStreamVolume keeps the music stream volume. It is read in onCreateView and onPause and
     * written back through audioManager in onResume and onDestroy. It stays 0 when no AudioManager
     * is available.
     */
    private var audioManager: AudioManager? = null
    private var volumeStreamVolume: Int = 0

    @Volatile
    private var geoComplyClient: GeoComplyClient? = null
    private var geoComplyService: GeoComplyService? = null
    /**
     * Package prefixes checked by canBeHandledByOtherRushApp. Any resolving package name that
     * starts with one of them counts as a match.
     */
    private val rsiPackageNamePrefixes = arrayOf("com.rush.", "com.dalneria.")

    private var webViewHandler: WebViewHandler? = null
    private var alertNotificationDialog: AlertNotificationDialog? = null
    private var verificationWrapper: VerificationWrapper? = null
    private var backData: MiSnapBackData? = null
    /**
     * True between onServiceConnected and onServiceDisconnected or unbinding. It guards
     * unbindService, stopInterval and sendGeoPackage so none of them runs against a service that
     * is not bound.
     */
    private var isGeoComplyServiceBound = false
    /**
     * In-progress flags, one per request kind. setGeolocating raises them, and
     * sendPortalGeoResponse and GeoComplyListener.onGeolocationFailed lower them.
     * triggerGeoLocationWithCheck reads them to drop a second trigger of the same kind.
     */
    private var isGeolocating = false
    private var isGeolocatingSupplementary = false

    /**
     * Reason used when the service asks for a new geolocation. It is "login" at start and after
     * onLogOut, "recheck" after a success, and "onGeolocationFailed" after a failure. The value
     * "login" also bypasses the in-progress check in triggerGeoLocationWithCheck.
     */
    var geolocationTriggerReason = "login"
    /**
     * Main portal URL, set by the first onPortalUrl value or by a LoadUrlInWebView command.
     * onConnectionRestored reloads it when the page never finished loading, and
     * onReceivedHttpError compares failing request URLs with it. Empty means no URL has arrived
     * yet.
     */
    private var loadWebviewUrl = ""
    /**
     * Retry count for retryable GeoComply failures. onGeolocationFailed allows three retries, and
     * onGeolocationAvailable resets the count to 0.
     */
    private var onGeolocationFailedCounter = 0
    /**
     * Time in milliseconds from TimeHandler.getCageDate when a request starts. It stays 0 until
     * the first request, and the timing logs are skipped while it is 0.
     */
    private var geolocationStartTime = 0L

    /**
     * Single permit that GeoComplyRequest blocks on in the background, so only one GeoComply
     * request is prepared or run at a time. The permit is given back when the request ends in
     * success, failure or one of the error paths.
     */
    private val geoComplyInflight = Semaphore(1)
    /**
     * Ten permits bound how many requests may wait or run at once. triggerGeolocation takes one
     * with tryAcquire and drops the trigger when none is left, for example the eleventh trigger
     * while ten are outstanding. Every release of the in-flight permit in this class is paired
     * with a release of this one.
     */
    private val geoComplyQueue = Semaphore(10)

    /**
     * Filled by requestReviewInfo ahead of time. launchReviewFlow does nothing until a successful
     * request has stored a ReviewInfo.
     */
    private var reviewManager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    /**
     * Forever observer created in observeFinishCommand. It is kept in a field so it can be
     * removed, either by itself when the finish command arrives or in onDestroy.
     */
    private var uiCommandObserver: Observer<List<UICommand>>? = null
    /**
     * Pending WebView file chooser callback. onShowFileChooser sets it, and onActivityResult
     * answers and clears it for REQUEST_SELECT_FILE; at most one is held at a time.
     */
    private var uploadMessage: ValueCallback<Array<Uri>>? = null

    /**
     * Collects the Rx observers started by this fragment. Clearing it in onDestroy disposes them,
     * so no pending result reaches the view afterwards.
     */
    private val compositeDisposable = CompositeDisposable()

    val REQUEST_CODE_GIS_SAVE_PASSWORD = 101

    val CREDS_TAG = "SAVING_CREDS"

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started. The result goes to
     * verificationWrapper.handleResult with two callbacks. The first forwards the reported status
     * to the view model with the wrapper's session URL, id, priority and portal configuration, and
     * the second reports that the flow finished. Nothing happens while no Garsavex command has
     * created a wrapper.
     */
    private val garsavexResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            verificationWrapper?.let { wrapper ->
                wrapper.handleResult(result.data, { viewModel.onGarsavexStatus(it, wrapper.sessionUrl, wrapper.sessionId, wrapper.priority, wrapper.portalConfiguration) }) {
                    // The finished event is sent only when the wrapper carries a session id.
                    wrapper.sessionId?.let { id ->
                        viewModel.sendAppEvent(AppEvent.OnGarsavexFinished(id))
                    }
                }
            }
        }

    /**
     * Receives the broadcast that the share chooser sends after the user picks a target app,
     * through the PendingIntent built in onShareFile.
     */
    private val appToShareBetslipReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Unregisters itself on the first delivery, so each registration made in onShareFile
            // handles at most one broadcast.
            context.unregisterReceiver(this)
            // The chooser fills in EXTRA_CHOSEN_COMPONENT. flattenToString turns it into a
            // "package/class" string for the view model, and a missing component sends nothing.
            intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)
                ?.flattenToString()
                ?.let { appPackageActivity ->
                    viewModel.shareBetslipComponentClicked(appPackageActivity)
                }
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     * chatNotificationRunnable therefore runs on that thread when chatNotification posts it.
     */
    private val mHandler: Handler = Handler()
    /**
     * Hides the chat notification with a fade-out once its display time ends. chatNotification
     * removes any pending post before showing a new message, so the latest message gets its full
     * duration.
     */
    private val chatNotificationRunnable = Runnable {
        val fadeoutAnim: Animation =
            AnimationUtils.loadAnimation(context, R.anim.chat_notification_fadeout)
        fadeoutAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.chatNotification.getRoot().setVisibility(View.GONE)
                // Alpha goes back to 1 after the fade, so the next chatNotification shows the view
                // fully opaque.
                binding.chatNotification.getRoot().setAlpha(1f)
            }
        })
        binding.chatNotification.getRoot().startAnimation(fadeoutAnim)
    }

    /**
     * Builds the screen in a fixed order: inflate, bind the geolocation service, ask for missing
     * permissions, then set up strings, view, WebView and observers. setWebView must run before
     * observeLiveData, because the LiveData handlers reach the menu through webViewHandler, which
     * setWebView creates.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating through a ContextThemeWrapper with appBrand.style applies the brand theme to
        // this layout. The null parent leaves the root unattached, and the returned root is
        // attached by the fragment machinery.
        _binding = FragmentHomeBinding.bind(
            View.inflate(ContextThemeWrapper(requireContext(), appBrand.style), R.layout.fragment_home, null))
        // Tells the view model the starting orientation; onConfigurationChanged reports later
        // changes.
        viewModel.onOrientation(requireContext().isPortraitMode)

        // The service is bound to the activity with BIND_AUTO_CREATE, so it is created if needed.
        // geoComplyServiceConnection records the binding and installs the listeners once it
        // connects. Builds without GeoComply never bind, and isGeoComplyServiceBound stays false.
        if (BuildConfig.HAS_GEOCOMPLY) {
            val geoComplyIntent =
                Intent(requireContext(), GeoComplyService::class.java)
            requireActivity().bindService(geoComplyIntent, geoComplyServiceConnection,
                Context.BIND_AUTO_CREATE)
        }
        requestPermissions()

        setStrings()
        setupView()
        setWebView()

        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        volumeStreamVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        // Lets the portal page set and read third-party cookies in this WebView.
        CookieManager.getInstance()
            .setAcceptThirdPartyCookies(binding.contentHome.mainWebview, true)
        // Fetches ReviewInfo early so launchReviewFlow can show the review prompt without waiting.
        requestReviewInfo()
        // Uses observeForever, so the finish command is acted on whatever the fragment's lifecycle
        // state is.
        observeFinishCommand()
        observeLiveData()
        val localWebView: WebView = binding.contentHome.mainWebview
        if (!localWebView.getSettings().getJavaScriptEnabled()) {
            Timber.w(
                "You are trying to enable the WebView" + "tracking but the java script capability was not enabled for the given WebView.")
        }
        // Exposes a Datadog bridge object to page scripts under the name "DatadogEventBridge". It
        // is added after setWebView has enabled JavaScript, which page scripts need in order to
        // call it.
        localWebView.addJavascriptInterface(com.datadog.android.webview.DatadogEventBridge(), "DatadogEventBridge")

        return binding.root
    }

    /**
     * When a command list containing FinishMainActivity arrives, the observer removes itself
     * before finishing the activity. Later emissions during teardown therefore do not call
     * requireActivity again.
     */
    private fun observeFinishCommand() {
        uiCommandObserver = Observer<List<UICommand>> { commands ->
            if (commands.contains(UICommand.FinishMainActivity)) {
                uiCommandObserver?.let(viewModel.uiCommandLiveData::removeObserver)
                requireActivity().finish()
            }
        }.also {
            viewModel.uiCommandLiveData.observeForever(it)
        }
    }

    @SuppressLint("TimberArgCount")
    override fun onResume() {
        super.onResume()

        webViewHandler?.onResumeHome()
        connectionStateTracker.registerCallback(this)

        // The filter carries only the location providers-changed action, so broadcastReceiver
        // hears location setting changes while the fragment is resumed.
        val filter = IntentFilter()
        filter.addAction("android.location.PROVIDERS_CHANGED")

        // Restores the music volume saved in onPause or onCreateView.
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volumeStreamVolume, 0)
        requireContext().registerReceiver(
            broadcastReceiver, filter
        )
        // Lets the handler re-apply its layout on return, since the configuration may have changed
        // while the fragment was paused.
        webViewHandler?.onConfigurationChanged()
    }

    /**
     * Also captures the current music stream volume, so onResume and onDestroy can restore it.
     */
    override fun onPause() {
        webViewHandler?.onPauseHome()
        connectionStateTracker.unregisterCallback(this)
        requireContext().unregisterReceiver(broadcastReceiver)
        volumeStreamVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0
        audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volumeStreamVolume, 0)
        Timber.d("onPause()")
        super.onPause()
    }

    /**
     * Unbinds only when bound, because unbindService throws IllegalArgumentException for a
     * connection that is not bound. The cleanup calls sit in a try block, so a RuntimeException
     * there is logged and super.onDestroy and the remaining teardown still run.
     */
    override fun onDestroy() {
        if (isGeoComplyServiceBound) {
            requireContext().unbindService(geoComplyServiceConnection)
            isGeoComplyServiceBound = false
        }

        try {
            viewModel.clearData()
            geoComplyLicenseRepository.clear()
            Timber.d("onDestroy()")
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, volumeStreamVolume, 0)
        } catch (exception: RuntimeException) {
            Timber.e("MainActivity probably killed because of old shortcut")
        }
        super.onDestroy()
        technicalErrorRepository.clear()
        // Disposes pending license, scan and configuration subscriptions so their callbacks no
        // longer reach the destroyed view.
        compositeDisposable.clear()

        // Removes the forever observer; otherwise the view model's LiveData would keep holding the
        // fragment.
        uiCommandObserver?.let(viewModel.uiCommandLiveData::removeObserver)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
        Timber.d("onStart()")
    }

    override fun onStop() {
        Timber.d("onStop()")
        super.onStop()
    }

    /**
     * Passes the raw result both to the framework and to the two-argument
     * onRequestPermissionsResult, which receives only the request code and the grant results.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Reports the capture as cancelled through MitekCancelled, then explains in a long toast why
     * the camera is needed.
     */
    fun showDeniedForCamera() {
        viewModel.sendAppEvent(AppEvent.MitekCancelled)
        Toast.makeText(requireContext(),
                       stringResourceRepository.get(StringResourceKey.ANDROID_PERMISSION_CAMERA),
                       Toast.LENGTH_LONG).show()
    }

    /**
     * Continues the permission request straight away without showing a rationale first;
     * showRationaleForLocation does the same.
     */
    fun showRationaleForCamera(request: PermissionRequest) {
        request.proceed()
    }

    fun showNeverAskForCamera() {
        viewModel.sendAppEvent(AppEvent.MitekCancelled)
        Toast.makeText(requireContext(),
                       stringResourceRepository.get(StringResourceKey.ANDROID_PERMISSION_CAMERA_NEVER_ASK),
                       Toast.LENGTH_LONG).show()
    }

    /**
     * Reports APP_ERR_LOCATION for both the primary and the supplementary kind, which clears both
     * in-progress flags. It then offers the location settings modal.
     */
    fun showDeniedForLocation() {
        technicalErrorRepository.submitGeoLocationTechnicalError("9001", "Location permission denied")
        logger.log(LogLevel.Warning, LogTag.LOCATION, "Location permissions issue #8")
        sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_LOCATION, false)
        sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_LOCATION, true)
        askForLocationPermissions(stringResourceRepository.get(StringResourceKey.ANDROID_LOCATION_PERMISSION_DENIED))
    }

    fun showRationaleForLocation(request: PermissionRequest) {
        request.proceed()
    }

    /**
     * Reports the same way as showDeniedForLocation, with the never-ask message in the modal.
     */
    fun showNeverAskForLocation() {
        technicalErrorRepository.submitGeoLocationTechnicalError("9001", "Location permission denied, never ask again")
        logger.log(LogLevel.Warning, LogTag.LOCATION, "Location permissions issue #9")
        sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_LOCATION, false)
        sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_LOCATION, true)
        askForLocationPermissions(stringResourceRepository.get(StringResourceKey.ANDROID_LOCATION_PERMISSION_NEVER_ASK))
    }

    /**
     * Handling back button presses
     *
     * @return true if back press has been handled successfully
     */
    override fun backClicked(): Boolean {
        // Order matters: an open drawer is closed first, then web history is walked back. Only
        // when neither applies is false returned, so the caller handles the press.
        if (binding.drawerLayout.isOpen()) {
            //Close menu drawer
            logger.log(LogLevel.Debug, LogTag.ACTION, "Back button - close drawer")
            binding.drawerLayout.close()
            return true
        } else if (binding.contentHome.mainWebview.canGoBack()) {
            // go back in Webview at first
            logger.log(LogLevel.Debug, LogTag.ACTION, "Back button - goBack")
            // Back navigation is sent as the GoBack event rather than calling WebView.goBack here.
            viewModel.sendAppEvent(AppEvent.GoBack)
            return true
        } else {
            return false
        }
    }


    /**
     * Results are only logged, one line per permission. For a refused BLUETOOTH_SCAN the line
     * reads "Permission: android.permission.BLUETOOTH_SCAN  not granted". Refusals surface later
     * through the permission helpers and onGeolocationFailed.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            for (permission in isGranted) {
                logger.log(LogLevel.Debug,
                    LogTag.PERMISSION, "Permission: ${permission.key} ${if (permission.value) "" else " not"} granted")
            }
        }

    /**
     * Collects only permissions that are still denied: fine location in GeoComply builds, plus
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT on API 31 (S) and later. When the list is empty nothing
     * is launched, so a device that already granted everything sees no dialog.
     */
    private fun requestPermissions() {
        val permissionsList: ArrayList<String> = ArrayList()

        if (BuildConfig.HAS_GEOCOMPLY) {
            if (ContextCompat.checkSelfPermission(requireContext(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED
            ) {
                permissionsList.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        // Bluetooth permissions for Android S+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && BuildConfig.HAS_GEOCOMPLY) {
            if (ContextCompat.checkSelfPermission(requireContext(),
                    android.Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_DENIED
            ) {
                permissionsList.add(android.Manifest.permission.BLUETOOTH_SCAN)
            }
            if (ContextCompat.checkSelfPermission(requireContext(),
                    android.Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_DENIED
            ) {
                permissionsList.add(android.Manifest.permission.BLUETOOTH_CONNECT)
            }
        }

        if (permissionsList.isNotEmpty()) {
            requestPermissionLauncher.launch(permissionsList.toTypedArray())
        }
    }

    /**
     * Creating the client first surfaces permission, dependency and license problems early. Each
     * caught exception answers through sendPortalGeoResponse, with APP_ERR_LOCATION for a missing
     * permission and APP_ERR_UNKNOWN otherwise. The request itself is then queued as a
     * GeoComplyRequest if a queue permit is free.
     */
    fun triggerGeolocation(geolocationReason: String, isSupplementary: Boolean) {
        logger.log(LogLevel.Debug, LogTag.LOCATION, "triggerGeolocation")
        try {
            val geoClient = getGeoClient()
            // getRequestUUID is called on the concrete GeoComplyClient type, hence the cast.
            logger.log(LogLevel.Debug, LogTag.LOCATION, "1 - Sent geolocation request with reason: $geolocationReason and request ID: ${(geoClient as GeoComplyClient).getRequestUUID()} (${if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"})")
        } catch (securityException: PermissionNotGrantedException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "1 - Failed to handle geoComplyClient: $geolocationReason (NO ACCESS_FINE_LOCATION permission)")
            logger.log(LogLevel.Warning, LogTag.LOCATION, "Location permissions issue #6")

            sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_LOCATION, isSupplementary)

            askForLocationPermissions(stringResourceRepository.get(StringResourceKey.ANDROID_LOCATION_PERMISSION_DENIED))
        } catch (geoError: DependenciesNotFoundException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "1 - Failed to handle geoComplyClient: $geolocationReason")
            sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_UNKNOWN, isSupplementary)
        } catch (geoError: InvalidLicenseFormatException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "1 - Failed to handle geoComplyClient: $geolocationReason")
            sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_UNKNOWN, isSupplementary)
        } catch (securityException: SecurityException) {
            logger.log(LogLevel.Error,
                LogTag.LOCATION,
                "1 - Failed to handle geoComplyClient (crash prevention) -:- $geolocationReason ex-type:${securityException} (${if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"})")
            sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_UNKNOWN, isSupplementary)
        } catch (exception: NullPointerException) {
            logger.log(LogLevel.Error,
                LogTag.LOCATION,
                "1 - Failed to handle geoComplyClient (crash prevention) -:- $geolocationReason ex-type:${exception} (${if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"})")
            sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_UNKNOWN, isSupplementary)
        }

        // The queue permit taken here is given back by GeoComplyListener or by the error paths in
        // requestGeoLocation and getLicenseAndRequestGeoLocation. When all ten permits are taken,
        // the trigger is dropped with a warning.
        if (!geoComplyQueue.tryAcquire()) {
            logger.log(LogLevel.Warning, LogTag.LOCATION, "too many inflight requests")
            return
        }

        // The AsyncTask waits for the in-flight permit off the main thread, then continues on the
        // main thread in onPostExecute.
        GeoComplyRequest(isSupplementary, geolocationReason).execute()
    }

    /**
     * Tracks redirects so the page-loaded event is reported once per navigation. loadingFinished
     * marks a completed load, and an override request that arrives while a load is unfinished is
     * treated as a redirect. onPageFinished then skips that finish, clears the flag and reports on
     * the next clean finish.
     */
    inner class MainWebViewClient : WebViewClient() {
        /**
         * loadedWithErrors is set by main-frame network or HTTP errors and cleared in
         * onPageStarted. While it is set, onPageFinished reports nothing.
         */
        private var loadedWithErrors = false
        private var loadingFinished = true
        private var redirect = false

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            // The WebResourceRequest overload runs on API 24 and later, and the String overload
            // below serves older WebViews. Both mark redirects the same way and share handleUri.
            if (!loadingFinished) {
                redirect = true
            }
            loadingFinished = false
            val url: Uri = request.url
            return handleUri(url)
        }


        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (!loadingFinished) {
                redirect = true
            }
            loadingFinished = false
            val uri = Uri.parse(url)
            return handleUri(uri)
        }

        /**
         * Returns true to stop the WebView loading the URL and false to let it load.
         * SupportClass.handleUrl sorts the URL into a category using the current configuration.
         * "external" opens a companion app or a custom tab, "internal" stays in the WebView,
         * "external_browser" and "mail" go to other apps, and "closegame" sends CloseGame. Any
         * other category is blocked.
         */
        private fun handleUri(uri: Uri): Boolean {
            Timber.d(uri.toString())
            val stringUrl = uri.toString()
            when (SupportClass.handleUrl(stringUrl, configurationRepository.getConfiguration())) {

                "external" -> {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // If any activity from a package with one of the prefixes can open the link,
                    // it is started directly in a new task.
                    if (canBeHandledByOtherRushApp(intent)) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                        return true
                    } else {
                        // Builds a custom tab request by hand with the support library's extra
                        // keys. The SESSION extra, even holding a null binder, marks the VIEW
                        // intent as a Custom Tabs launch. The other extras enable instant apps,
                        // set the toolbar color and turn sharing off.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)

                            // Create the params for the Custom tab
                            var colorsInt: Int? = null

                            val color = ResourcesCompat.getColor(resources,
                                                     R.color.colorPrimary,
                                                     null)
                            color.let {
                                // Forces full alpha on the toolbar color: 0x3300AAFF becomes
                                // 0xFF00AAFF, while an opaque color stays the same.
                                colorsInt = it.or(0xFF000000.toInt())
                            }
                            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                                val extras = Bundle()
                                BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", null)
                                intent.putExtras(extras)
                            }
                            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
                            val extras = Bundle()
                            colorsInt?.let { extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", it) }
                            intent.putExtras(extras)

                            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0) //SHARE_STATE_OFF

                            val packageRef: String? = requireContext().packageName
                            val referrerUri = Uri.parse("2//${packageRef}")
                            intent.putExtra(Intent.EXTRA_REFERRER, referrerUri)

                            logger.log(LogLevel.Debug, LogTag.WEB, "Opening URL in custom tab: $stringUrl")
                            logger.log(LogLevel.Debug, LogTag.USER_SETTINGS, "SideMenu - UpdateSideMenuItems Nullpointer probably")

                            ContextCompat.startActivity(requireContext(),
                                intent.setData(Uri.parse(stringUrl)),
                                null)

                            return true
                        } catch (exception: Exception) {
                            // The fallback uses the outer VIEW intent for the same URI, because
                            // the custom tab intent was declared inside the try block. True is
                            // returned whether or not an app was found, so the WebView does not
                            // load the link.
                            logger.log(LogLevel.Warning, LogTag.WEB, "Catch me if you can: Chrome Tabs Failed")
                            if (intent.resolveActivity(requireContext().packageManager) != null) {
                                startActivity(intent)
                                return true
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    stringResourceRepository.get(StringResourceKey.ANDROID_MAIN_ERROR_BROWSER_UNAVAILABLE),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            return true
                        }
                    }
                }

                "internal" -> {
                    // Returning false lets the WebView load the URL itself.
                    return false
                }

                "external_browser" -> {
                    // Opens the URL with whichever app handles VIEW for it, without the prefix
                    // check or custom tab used for "external".
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                    return true
                }

                "mail" -> {
                    // The URI goes out with ACTION_SENDTO. resolveActivity is checked first, so a
                    // device without a mail app gets a toast instead of an
                    // ActivityNotFoundException, and true is returned in both cases.
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    mainAnalytics.tracker.track(MainEvent.MailClientOpened())
                    if (intent.resolveActivity(requireContext().packageManager) != null) {
                        startActivity(intent)
                        return true
                    } else {
                        Toast.makeText(
                            requireContext(),
                            stringResourceRepository.get(StringResourceKey.ANDROID_MAIL_CLIENT_UNAVAILABLE),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    return true
                }

                "closegame" -> {
                    // After sending CloseGame, the when falls through to the final return false,
                    // so the WebView still loads this URL.
                    viewModel.sendAppEvent(AppEvent.CloseGame)
                }

                else -> {
                    // Unknown categories are blocked.
                    return true
                }
            }

            return false
        }

        /**
         * A new load clears the error mark and marks the load as unfinished.
         */
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            loadedWithErrors = false
            loadingFinished = false
        }

        /**
         * Reports the page as loaded only when no main-frame error was seen and the connection
         * tracker reports a connection. A redirect finish is skipped once: with redirect set, the
         * first finish clears it, and the next finish sets loadingFinished and calls onPageLoaded.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if (!loadedWithErrors && connectionStateTracker.isConnectionEstablished()) {
                if (!redirect) {
                    loadingFinished = true
                    viewModel.onPageLoaded()
                } else {
                    redirect = false
                }
            }
            super.onPageFinished(view, url)
        }

        override fun onReceivedHttpAuthRequest(
            view: WebView,
            handler: HttpAuthHandler,
            host: String,
            realm: String,
        ) {
            val checkHost = "https://$host"
            val baseUrl = configurationRepository.getConfiguration().BASE_URL
            val baseUser = configurationRepository.getConfiguration().BASE_USER
            val basePass = configurationRepository.getConfiguration().BASE_PASS
            val shouldAuth = !baseUser.isBlank() && !basePass.isBlank()

            if ((matchesBaseHost(checkHost, baseUrl) || matchesBaseHost(checkHost.removeW3(), baseUrl)) &&
                shouldAuth
            ) {
                handler.proceed(baseUser, basePass)
            } else {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }
        }

        /**
         * Compares hosts case-insensitively and accepts the base host itself or any subdomain of
         * it. A base containing "://" is parsed as a URI; any other base is cut at the first "/"
         * and ":", so "site.test:8443/app" gives "site.test". Then "eu.site.test" matches through
         * the ".site.test" suffix, while "mysite.test" does not, because the suffix needs the dot.
         * A null or empty host on either side gives false.
         */
        private fun matchesBaseHost(checkUrl: String, baseUrl: String): Boolean {
            val baseHost = if (baseUrl.contains("://")) {
                Uri.parse(baseUrl).host
            } else {
                baseUrl.substringBefore('/').substringBefore(':')
            }
            val host = Uri.parse(checkUrl).host
            if (baseHost.isNullOrEmpty() || host.isNullOrEmpty()) {
                return false
            }
            return host.equals(baseHost, ignoreCase = true) ||
                host.endsWith(".$baseHost", ignoreCase = true)
        }

        /**
         * Every failure is logged, but only main-frame failures mark the page as failed and notify
         * the view model. A failing image or script leaves the page reported as loaded normally.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
            logger.log(LogLevel.Error,
                LogTag.WEB_VIEW_LOAD, "web view error ${request.url}")
            if (request.isForMainFrame) {
                loadedWithErrors = true
                mainAnalytics.tracker.track(MainEvent.WebpageError(UrlParam(request.url.toString())))
                viewModel.receivedWebpageError()
            }
        }

        /**
         * Counts an HTTP error as a page failure for the main frame or for a request whose URL
         * equals loadWebviewUrl exactly. Other failing resources do not affect the loaded state.
         */
        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse,
        ) {
            if (request.isForMainFrame || request.url.toString() == loadWebviewUrl) {
                loadedWithErrors = true
                mainAnalytics.tracker.track(MainEvent.WebpageHttpError())
                viewModel.receivedWebpageError()
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    /**
     * Queries every activity that can resolve the intent and returns true at the first package
     * name starting with one of rsiPackageNamePrefixes. An empty query result gives false.
     */
    private fun canBeHandledByOtherRushApp(intent: Intent): Boolean {
        val managePackageManager: PackageManager = requireContext().packageManager
        val allActivities: List<ResolveInfo> =
            managePackageManager.queryIntentActivities(intent, 0)
        //check all the packages that can handle the intent
        for (resolveInfo: ResolveInfo in allActivities) {
            val packageName = resolveInfo.activityInfo.packageName
            //if any of them is one of our own apps, return true
            for (rushPrefix: String in rsiPackageNamePrefixes) {
                if (packageName.startsWith(rushPrefix)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Handles fullscreen custom views, file choosing and JavaScript dialogs for the main WebView.
     */
    inner class MainWebChromeClient : WebChromeClient() {
        var customView: View? = null

        /**
         * Adds the custom view over the content and hides both web views, the menu buttons and the
         * navigation and status bars, so the view fills the screen. onHideCustomView undoes the
         * view changes.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            super.onShowCustomView(view, callback)
            customView = view
            binding.contentHome.getRoot()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
            binding.contentHome.getRoot().addView(view)
            webViewHandler?.hideWebView(WebViewHandler.WebViewType.MAIN)
            webViewHandler?.hideWebView(WebViewHandler.WebViewType.GAME)
            binding.contentHome.menuButtons.getRoot()
                .setVisibility(View.GONE)
        }

        /**
         * Removes the stored custom view and brings the web views and menu buttons back.
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            binding.contentHome.getRoot().removeView(customView)
            customView = null
            webViewHandler?.showWebView(WebViewHandler.WebViewType.MAIN)
            webViewHandler?.showWebView(WebViewHandler.WebViewType.GAME)
            binding.contentHome.menuButtons.getRoot()
                .setVisibility(View.VISIBLE)
        }

        /**
         * Only one chooser callback may be pending. An older one is answered with null so it is
         * not left open, then the new one is stored for onActivityResult.
         */
        override fun onShowFileChooser(
            mWebView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            // Double check that we don't have any existing callbacks
            if (uploadMessage != null) {
                uploadMessage?.onReceiveValue(null)
                uploadMessage = null
            }
            mainAnalytics.tracker.track(MainEvent.FileChooserOpened())

            uploadMessage = filePathCallback

            // createIntent builds the chooser from the page's file input parameters, and its
            // result arrives in onActivityResult with REQUEST_SELECT_FILE.
            val intent = fileChooserParams.createIntent()
            try {
                startActivityForResult(intent, REQUEST_SELECT_FILE)
            } catch (e: ActivityNotFoundException) {
                // When no app can pick files, the stored callback is dropped and false is
                // returned, telling WebView the request was not handled here.
                uploadMessage = null
                Toast.makeText(
                    requireContext(),
                    stringResourceRepository.get(StringResourceKey.ANDROID_MAIN_ERROR_FILE_CHOOSER),
                    Toast.LENGTH_LONG
                ).show()
                return false
            }
            return true
        }

        /**
         * The alert can only be closed through its OK button, so the JsResult is confirmed before
         * the waiting page script resumes. Returning true tells WebView this dialog replaces its
         * own.
         */
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok
                ) { _, _ -> result.confirm() }
                .setCancelable(false)
                .create()
                .show()

            return true
        }

        /**
         * OK confirms and Cancel cancels the JsResult. Returning true keeps WebView from showing
         * its own dialog.
         */
        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(
                    android.R.string.ok
                ) { _, _ -> result.confirm() }
                .setNegativeButton(android.R.string.cancel
                ) { _, _ -> result.cancel() }
                .create()
                .show()
            return true
        }
    }

    /**
     * Does nothing in builds without GeoComply. The modal goes through webViewHandler with a
     * localized title and buttons; OK opens the system location settings, Cancel only logs, and
     * both callbacks return null. When showModal throws, the same message is shown as a toast
     * instead. When webViewHandler is null, nothing is shown.
     */
    fun askForLocationPermissions(message: String) {
        if (!BuildConfig.HAS_GEOCOMPLY) {
            return
        }
        try {
            logger.log(LogLevel.Debug, LogTag.LOCATION, "Show Location permissions ask popup")
            webViewHandler?.showModal(stringResourceRepository.get(StringResourceKey.ANDROID_LOCATION_PERMISSION_ERROR_TITLE),
                message,
                stringResourceRepository.get(StringResourceKey.ANDROID_LOCATION_ERROR_BUTTON_OK),
                stringResourceRepository.get(StringResourceKey.ANDROID_LOCATION_ERROR_BUTTON_CANCEL),
                "ANDROID_NATIVE_LOCATION_PERMISSIONS_POPUP",
                -1,
                true,
                {
                    logger.log(LogLevel.Debug, LogTag.LOCATION, "Location permissions ask popup - OK")
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivity(intent)
                    null
                },
                {
                    logger.log(LogLevel.Debug, LogTag.LOCATION, "Location permissions ask popup - CANCEL")
                    null
                })
        } catch (exception: Exception) {
            //there was an issue, simple show a toast in this case
            Timber.e(exception, "Location permission")
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sends a captured check image, as Base64 text, to checkScan with the session key and the cage
     * abbreviation. The call runs on the io scheduler and its result is delivered on the main
     * thread. firstOrError keeps only the first emitted value.
     */
    private fun processCheckPackage(packageData: String) {
        val checkScan = CheckScanRequest(packageData)
        val checkScanSingle = mitekServiceFactory.checkScan(userInfo.sessionKey,
            configurationRepository.getConfiguration().CAGE_ABBREVIATION, checkScan)
            .firstOrError().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // A failed request is answered with an error JSON instead
        val checkScanResponse: Single<String> = checkScanSingle.onErrorReturn({ error: Throwable ->
            "{\"code\": ${if (error is HttpException) error.code() else 500}, \"message\": \"There was an error processing your request.\"}"
        })
        // The error JSON's code is the HTTP status for an HttpException, for example 404, and 500
        // for any other failure such as a timeout. A CheckScanResponse event is therefore sent on
        // failure as well as on success.
        val checkScanObserver = ConsumerSingleObserver<String>({ result ->
            logger.log(LogLevel.Debug, LogTag.MITEK, "success sendCheckPackage")
            viewModel.sendAppEvent(AppEvent.CheckScanResponse(result))
        }, { throwable ->
            logger.log(LogLevel.Error, LogTag.MITEK, "MiSnap error", throwable)
        })
        checkScanResponse.subscribe(checkScanObserver)
        // Adding the observer to compositeDisposable lets onDestroy cancel a request still in
        // flight.
        compositeDisposable.add(checkScanObserver)
    }

    /**
     * Follows the same request pattern as processCheckPackage for the PDF417 back-side data,
     * wrapped in BackImage and PhotoFillRequest. It is posted to photoFill with only the cage
     * abbreviation, and the reply, or an error JSON built the same way, goes out as a
     * MitekResponse event.
     */
    private fun processMitekPackage(packageData: String) {
        val backImage = BackImage(packageData)
        val photoFill =
            PhotoFillRequest(backImage)
        val photoFillSingle = mitekServiceFactory.photoFill(configurationRepository.getConfiguration().CAGE_ABBREVIATION,
            photoFill)
            .firstOrError().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // A failed request is answered with an error JSON instead
        val photoFillResponse: Single<String> = photoFillSingle.onErrorReturn({ error: Throwable ->
            "{\"code\": ${if (error is HttpException) error.code() else 500}, \"message\": \"There was an error processing your request.\"}"
        })
        val photoFillObserver = ConsumerSingleObserver<String>({ result ->
            logger.log(LogLevel.Debug, LogTag.MITEK, "success sendMitekPackage")
            viewModel.sendAppEvent(AppEvent.MitekResponse(result))
        }, { throwable ->
            logger.log(LogLevel.Error, LogTag.MITEK, "ProcessMitekPackage error", throwable)
        })
        photoFillResponse.subscribe(photoFillObserver)
        compositeDisposable.add(photoFillObserver)
    }

    /**
     * Receives the Base64 bytes that onActivityResult stores in backData. Decoding them as UTF-8
     * gives the Base64 string that processMitekPackage sends, and the holder is then set to null
     * so the data is not reused.
     */
    override fun onBackDataChanged(data: ByteArray?) {
        processMitekPackage(String(data!!, Charsets.UTF_8))
        backData?.set(null)
        logger.log(LogLevel.Debug, LogTag.MITEK, "miSnap Finished")
    }

    /**
     * Passes the document type through to triggerMiSnapWithPermissionCheck.
     */
    fun triggerMiSnapWithCheck(documentType: String?) {
        triggerMiSnapWithPermissionCheck(documentType)
    }

    /**
     * Handles results from several flows by request code: the file chooser, saved Google
     * credentials, Google sign-in, MiSnap capture with code 3, and otherwise the push connector.
     * Each result is first tracked as "requestCode-resultCode". For example, a successful file
     * choice is tracked as "2828--1", since RESULT_OK is -1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        mainAnalytics.tracker.track(
            MainEvent.ActivityResultReceived(arrayOf<AnalyticsParam>(EventParam.Value("$requestCode-$resultCode"))))

        if (requestCode == REQUEST_SELECT_FILE) {
            // With no pending callback the method returns here, so nothing later runs for this
            // result.
            val localMessage = uploadMessage ?: return
            // parseResult turns the result into an array of URIs, or null when the pick was not
            // successful. The callback is then cleared so onShowFileChooser can store the next
            // one.
            localMessage.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    resultCode,
                    data
                )
            )
            uploadMessage = null
        }

        // Gis save credentials google result
        if (requestCode == AuthManager.GOOGLE_SAVE_CREDS_REQUEST) {
            authManager.handleGoogleSaveCredentialsResult(resultCode)
        }

        if (requestCode == AuthManager.GOOGLE_SIGN_IN_REQUEST) {
            authManager.handleGoogleSignInResult(data)
        }

        /*On Activity Result for Mitek MiSnap library requesting data*/
        if (requestCode == 3) {
            // Request code 3 is the one triggerMiSnap starts the capture with. A missing data
            // intent counts as a cancel, as does RESULT_CANCELED; any other result code does
            // nothing.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val misnapSuccessMessage =
                        data.extras?.getString("com.miteksystems.misnap.ResultCode")
                    if (misnapSuccessMessage != null) {
                        Toast.makeText(
                            requireContext(),
                            stringResourceRepository.get(StringResourceKey.ANDROID_MAIN_SUCCESS),
                            Toast.LENGTH_SHORT
                        ).show()
                        // The ResultCode extra decides the payload: "SuccessPDF417" carries
                        // barcode text, "SuccessCreditCard" carries card fields, and any other
                        // success carries picture bytes for a check scan.
                        if (misnapSuccessMessage == "SuccessPDF417") {
                            if (data.extras != null) {
                                val pdf417 =
                                    data.extras?.getString("com.miteksystems.misnap.PDF417")

                                logger.log(LogLevel.Debug, LogTag.MITEK, "PDF417 Back data sent")
                                if (pdf417 != null) {
                                    // backData is created once, and this fragment is set as its
                                    // listener before the first set call.
                                    if (backData == null) {
                                        backData = MiSnapBackData()
                                        backData?.setBackDataChangeListener(this)
                                    }
                                    // NO_WRAP keeps the Base64 text free of line breaks.
                                    backData?.set(Base64.encode(pdf417.toByteArray(), Base64.NO_WRAP))
                                }
                            }
                        } else if (misnapSuccessMessage == "SuccessCreditCard") {
                            try {
                                // Builds a JSON object with ccNum, expMonth and expYear from the
                                // card extras. A missing month or year reads as 0 through
                                // Bundle.getInt, and a JSONException is only logged, with no event
                                // sent.
                                val responseObject = JSONObject()
                                responseObject.put("ccNum",
                                    data.extras!!.getString("cc_number"))
                                responseObject.put("expMonth",
                                    data.extras!!.getInt("cc_expiry_month"))
                                responseObject.put("expYear",
                                    data.extras!!.getInt("cc_expiry_year"))

                                viewModel.sendAppEvent(AppEvent.CCScanResponse(responseObject.toString()))
                            } catch (ex: JSONException) {
                                Timber.e(ex, "MiSnap json")
                            }
                        } else {
                            // Any other success sends the picture as Base64 text to
                            // processCheckPackage.
                            val imageData = Base64.encode(
                                data.getByteArrayExtra("com.miteksystems.misnap.PICTURE"),
                                Base64.NO_WRAP)
                            val stringImageData = String(imageData)
                            processCheckPackage(stringImageData)
                        }
                    }
                } else {
                    // A successful result without data clears the back data and reports the
                    // capture as cancelled.
                    backData = null
                    viewModel.sendAppEvent(AppEvent.MitekCancelled)
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                backData = null
                viewModel.sendAppEvent(AppEvent.MitekCancelled)
            }
        } else {
            // Every request code other than 3 reaches this branch, including the Google codes
            // above and a file chooser result that did not return early. Nothing happens here when
            // PushConnector.instance is null.
            logger.log(LogLevel.Debug, LogTag.XPUSH, "Xtremepush - onActivityResult: $requestCode;$resultCode")
            val connector = ob.PushConnector.instance
            if (connector != null) {
                wb.Logger2.d("f", "onActivityResult")
                connector.mockMode = false
                connector.pendingMessage = null
                // Request code 1 only refreshes the badge. For any other code with data, an "id"
                // extra marks a web view button click, rebuilt from the extras with mockMode set
                // to true and "open" defaulting to -1. A "badgeRefresh" extra marks a badge
                // refresh as pending.
                if (requestCode == 1) {
                    connector.refreshBadge()
                } else if (data != null) {
                    if (data.hasExtra("id")) {
                        connector.mockMode = true
                        connector.handleWebViewActionButtonClick(WebViewActionButtonClickEvent(data.getStringExtra("id"),
                            data.getStringExtra("url"),
                            data.getStringExtra("deeplink"),
                            data.getStringExtra("inapp"),
                            data.getStringExtra("button"),
                            data.getIntExtra("open", -1),
                            connector.mockMode,
                            data.getStringExtra("payload")))
                    }
                    if (data.hasExtra("badgeRefresh")) {
                        connector.badgeRefreshPending = true
                    }
                }
            }
        }
    }

    override fun onInitializeAuthentication(authSource: AuthSource) {
        viewModel.initializeAuthentication(authSource)
    }

    fun onLogin() {
        viewModel.onLogin()
    }

    /**
     * Resets the trigger reason to "login", so the first geolocation after a new login skips the
     * in-progress check. The service interval is stopped only while the service is bound.
     */
    fun onLogOut() {
        geolocationTriggerReason = "login"
        if (isGeoComplyServiceBound) {
            geoComplyService?.stopInterval()
        }
        viewModel.onLogout()
    }

    override fun onSystemUpdate() {
        viewModel.onSystemUpdate()
    }

    override fun onPageLoad() {
        viewModel.onPageLoadedEvent()
    }

    /**
     * Both values must be present. The save runs in lifecycleScope, which is cancelled when the
     * fragment's lifecycle is destroyed.
     */
    override fun onPlayerCredentials(username: String?, password: String?) {
        if (username == null || password == null) return
        lifecycleScope.launch {
            authManager.saveCredentials(requireActivity(), username, password)
        }
    }

    /**
     * Reports the new orientation and lets the web view handler adjust its layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.onOrientation(requireContext().isPortraitMode)
        webViewHandler?.onConfigurationChanged()
    }

    /**
     * Called through the device configuration listener set in getGeoClient. It files a technical
     * error and logs, then returns false.
     */
    override fun onLocationServicesDisabled(set: Set<IGeoComplyClient.LocationServiceType>?): Boolean {
        technicalErrorRepository.submitGeoLocationTechnicalError("9001", "Location services disabled")
        logger.log(LogLevel.Error, LogTag.LOCATION, "onLocationServicesDisabled")
        logger.log(LogLevel.Warning, LogTag.LOCATION, "Location permissions issue #10")
        return false
    }

    /**
     * Short form used for app-side errors. It passes an empty error, so no
     * GeolocationResponseError is tracked, and it adds GeolocationFailed tracking only for
     * APP_ERR_UNKNOWN.
     */
    private fun sendPortalGeoResponse(code: String, isSupplementary: Boolean) {
        sendPortalGeoResponse(code, isSupplementary, "")

        if (code == RESPONSE_CODE_APP_ERR_UNKNOWN) {
            //Generic geolocation failure
            mainAnalytics.tracker.track(MainEvent.GeolocationFailed())
        }
    }

    /**
     * Clears the in-progress flag of the matching kind before sending GeoLocate, so a later
     * trigger of that kind is accepted. A non-empty third argument is tracked as
     * GeolocationResponseError. The service listener also calls this form, with its event name and
     * the geo package JSON.
     */
    private fun sendPortalGeoResponse(code: String, isSupplementary: Boolean, error: String?) {

        if (isSupplementary) {
            isGeolocatingSupplementary = false
        } else {
            isGeolocating = false
        }

        val geolocation = AppEvent.GeoLocate(code, isSupplementary, error)
        viewModel.sendAppEvent(geolocation)

        if (!error.isNullOrEmpty()) {
            mainAnalytics.tracker.track(MainEvent.GeolocationResponseError())
        }
    }

    /**
     * Registered in onResume for location provider changes, it reads the current location mode.
     * High accuracy sends GeoLocateAuthorized, and sensors-only and battery-saving are only
     * logged. Off, unknown or unreadable modes file a technical error and offer the settings
     * modal.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (action == Intent.ACTION_MY_PACKAGE_REPLACED) {
                logger.log(LogLevel.Debug, LogTag.RECEIVED_BROADCAST, "APK Replaced (app update)")
            }

            if (action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // Stays 0 when the setting cannot be read. 0 equals LOCATION_MODE_OFF, so that
                // case takes the else branch.
                var locationMode = 0

                try {
                    locationMode = Settings.Secure.getInt(context.contentResolver,
                        Settings.Secure.LOCATION_MODE)
                } catch (ex: Settings.SettingNotFoundException) {
                    Timber.e(ex, "broadcastReceiver")
                }

                when (locationMode) {
                    Settings.Secure.LOCATION_MODE_SENSORS_ONLY -> logger.log(LogLevel.Debug,
                        LogTag.RECEIVED_BROADCAST,
                        "LocationManager update: LOCATION_MODE_SENSORS_ONLY")
                    Settings.Secure.LOCATION_MODE_BATTERY_SAVING -> logger.log(LogLevel.Debug,
                        LogTag.RECEIVED_BROADCAST,
                        "LocationManager update: LOCATION_MODE_BATTERY_SAVING")
                    Settings.Secure.LOCATION_MODE_HIGH_ACCURACY -> {
                        viewModel.sendAppEvent(AppEvent.GeoLocateAuthorized)
                        logger.log(LogLevel.Debug, LogTag.RECEIVED_BROADCAST, "LocationManager update: LOCATION_MODE_HIGH_ACCURACY")
                    }
                    else -> {
                        logger.log(LogLevel.Debug, LogTag.RECEIVED_BROADCAST, "LocationManager update: LOCATION_MODE_OFF")
                        logger.log(LogLevel.Warning, LogTag.RECEIVED_BROADCAST, "Location permissions issue #11")
                        technicalErrorRepository.submitGeoLocationTechnicalError("9001", "Location mode off")
                        askForLocationPermissions(stringResourceRepository.get(StringResourceKey.ANDROID_LOCATION_PERMISSION_DENIED))
                    }
                }
            }
        }
    }

    /**
     * Tracks and reports the loss; any reload is left to onConnectionRestored.
     */
    override fun onConnectionLost() {
        mainAnalytics.tracker.track(MainEvent.ConnectionLost())
        viewModel.onConnectionLost()
    }

    override fun onConnectionRestored() {
        viewModel.onConnectionRestored()
        // Reloads the portal only when the page never finished loading and a URL is known. An
        // already loaded page is left as it is.
        if (!viewModel.isWebPageLoaded() && loadWebviewUrl.isNotBlank()) {
            loadUrlInWebView(loadWebviewUrl)
        }
    }

    /**
     * Sets up the fixed parts of the screen: the drawer adapter, the loading indicators, and a
     * developer settings button in debugging builds only. It also adds the keep-screen-on flag to
     * the whole activity window. The responsible gaming group is shown only when the lowercased
     * cage code is in CAGES_WITH_RESPONSIBLE_GAMING_NOTICE: "CO_RB" shows it, and a null cage code
     * hides it.
     */
    private fun setupView() {
        binding.sideMenu.rvDrawerMenu.adapter = drawerMenuAdapter
        // The animation is started in reverse and cancelled at once, so it does not keep running
        // here.
        binding.contentHome.contentLoading.lottieImg.apply {
            speed = -1f
            playAnimation()
            cancelAnimation()
        }

        //Display loading throbber
        binding.contentHome.contentLoading.pbLoading.visibility = View.VISIBLE
        if (BuildConfig.IS_DEBUGGING_ENABLED) {
            binding.sideMenu.btnShowSettings.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    binding.drawerLayout.close()
                    viewModel.showDevSettingsClicked()
                }
            }
        }

        // Keep the screen on
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //Display or hide responsible gaming group
        binding.sideMenu.groupResponsibleGaming
            .setVisibility(if (configurationRepository.getCageCode()?.lowercase() in CAGES_WITH_RESPONSIBLE_GAMING_NOTICE) View.VISIBLE else View.GONE)
    }

    /**
     * Installs the drawer click routing and the analytics toggle; onSideNavigationItems calls this
     * each time the items change. A closable item while no game is open only sends CloseDropdowns.
     * An "http" action either opens outside the app or loads in the main WebView after any game is
     * closed. Any other action, such as "/promos", goes to the page as a Wrapper event. Except for
     * external links, the drawer then closes and the click is tracked.
     */
    private fun setUpSideDrawerMenu() {
        //Update the recyclerview adapter with data
        drawerMenuAdapter.setOnClickListener { menuItem, isClosable ->
            if (isClosable && !webPageState.isGameOpen()) {
                //case: drawer menu is closable and no game is open - we close all dropdown menus on portal instead of opening the drawer menu
                viewModel.sendAppEvent(AppEvent.CloseDropdowns)
            } else if (menuItem.action.startsWith("http")) {
                //If external url, open it outside the app
                //Otherwise it is an internal url handled by webpage, send the url to be loaded there.
                if (menuItem.externalUrl) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(menuItem.action)
                    startActivity(intent)
                    // Returning here skips closing the drawer and the click tracking for external
                    // links.
                    return@setOnClickListener
                } else {
                    // Clears the game view and shows the main WebView, so the loaded page is
                    // visible.
                    webViewHandler?.clearHiderWebView(WebViewHandler.WebViewType.GAME)
                    binding.contentHome.mainWebview.visibility = View.VISIBLE

                    if (webPageState.isGameOpen()) {
                        viewModel.sendAppEvent(AppEvent.CloseGame)
                    }
                    // closeGame runs even when no game was open; CloseGame is sent only when one
                    // was.
                    webPageState.closeGame()
                    webViewHandler?.getMenuHandler()?.setMenus()
                    loadUrlInWebView(menuItem.action)
                }
            } else {
                /**
                 * else send event to portal
                 */
                // Internal URLs like /promos or /cashier
                viewModel.sendAppEvent(AppEvent.Wrapper(menuItem.action))
            }
            binding.drawerLayout.close()
            sideMenuAnalytics.tracker.track(
                SideMenuAnalytics.Event.ItemClicked(SideMenuAnalytics.Param.Action(menuItem.action)))
        }

        //Set close of drawer menu
        val drawerToggle = object : ActionBarDrawerToggle(requireActivity(),
            binding.drawerLayout,
            null,
            R.string.main_navigation_drawer_open,
            R.string.main_navigation_drawer_close) {
            // The toggle serves analytics only: opening and closing the drawer are tracked as
            // "OPEN" and "CLOSE".
            override fun onDrawerOpened(drawerView: View) {
                sideMenuAnalytics.tracker.track(
                    SideMenuAnalytics.Event.DrawerToggled(SideMenuAnalytics.Param.Action("OPEN")))
            }

            override fun onDrawerClosed(drawerView: View) {
                sideMenuAnalytics.tracker.track(
                    SideMenuAnalytics.Event.DrawerToggled(SideMenuAnalytics.Param.Action("CLOSE")))
            }
        }

        binding.sideMenu.close.setOnClickListener {
            binding.drawerLayout.close()
        }

        // Set the drawer toggle as the DrawerListener
        binding.drawerLayout.addDrawerListener(drawerToggle)
        // syncState aligns the toggle with the drawer's current open state.
        drawerToggle.syncState()
    }

    /**
     * Disabling locks the drawer closed, disables the menu handler and lays a black foreground
     * over the menu buttons. Its alpha of 127 out of 255 is about 50%. Enabling removes the
     * foreground and unlocks the drawer.
     */
    fun onEnableInteraction(enabled: Boolean) {
        webViewHandler?.getMenuHandler()?.setEnabled(enabled)

        if (enabled) {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        binding.contentHome.menuButtons.getRoot()
            .setForeground(if (enabled) null else ColorDrawable(Color.argb(127,
                0,
                0,
                0)))
    }

    fun highlightHelperForWebViewHandler(identifier: String?) {
        viewModel.highlightSelectedPage(identifier)
    }

    fun openJurisdictionScreen() {
        viewModel.onJurisdictionSelectionClick()
    }

    fun updateSideMenuCustomToken(count: Int) {
        viewModel.updateSideMenuCustomToken(count)
    }

    fun updateSideMenuLoyaltyToken(count: Int) {
        viewModel.updateSideMenuLoyaltyToken(count)
    }

    /**
     * Shows a chat message only while a game is open and the main WebView is not visible. A new
     * message cancels any pending hide, so its own duration in milliseconds starts fresh; a
     * duration of 3000 hides it three seconds later.
     */
    fun chatNotification(message: String, duration: Int, imageString: String, emotes: List<String>) {
        if (webPageState.isGameOpen()) {
            if (binding.contentHome.mainWebview.visibility != View.VISIBLE) {
                mHandler.removeCallbacks(chatNotificationRunnable)
                binding.chatNotification.messageTv.setText(message)
                // Emote images replace the placeholders {0}, {1} and so on in the message.
                if (emotes.isNotEmpty()) {
                    val emojiSize = resources.getDimensionPixelSize(R.dimen.chat_emoji_dimen)
                    val builder = SpannableStringBuilder(message)
                    val size = emotes.size
                    for (index in 0 until size) {
                        // Emotes are referenced in the message as {0}, {1}, ...
                        val placeholder = "{$index}"
                        try {
                            // A bitmap that cannot be decoded stops the loop, so that emote and
                            // every later one stay as text.
                            val bitmap = emotes[index].toImage(emojiSize) ?: break
                            // "{0}" to "{9}" are three characters long and "{10}" to "{99}" four,
                            // so for index 12 the span runs from the position of "{12}" to four
                            // characters after it. Only the first occurrence of each placeholder
                            // gets an image. A placeholder missing from the message makes indexOf
                            // return -1, so setSpan throws, and the catch logs the failure and
                            // moves on.
                            val placeholderLength = if (index > 9) 4 else 3
                            builder.setSpan(ImageSpan(requireContext(), bitmap),
                                message.indexOf(placeholder),
                                message.indexOf(placeholder) + placeholderLength,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            // The text is set again after each span, so the spans set so far are
                            // shown even if a later emote fails.
                            binding.chatNotification.messageTv.setText(builder, TextView.BufferType.SPANNABLE)
                        } catch (e: Throwable) {
                            logger.log(LogLevel.Error, LogTag.CHAT, "Emoji Span Failed", e)
                        }
                    }
                }
                binding.chatNotification.getRoot().setVisibility(View.VISIBLE)
                mHandler.postDelayed(chatNotificationRunnable, duration.toLong())
                binding.chatNotification.getRoot().setOnClickListener {
                    webViewHandler?.chatTapped()
                }
                // Without a decodable avatar the method returns here, leaving the previous avatar
                // image in place; the notification is already visible at this point.
                val avatar = imageString.toImage(resources.getDimensionPixelSize(R.dimen.chat_avatar_dimen))
                    ?: return
                binding.chatNotification.avatarIv.setImageBitmap(avatar)
            }
        }
    }

    /**
     * Hides the notification at once and cancels the pending fade. Any exception is ignored,
     * including one from reading binding before it exists.
     */
    fun clearChatNotification() {
        try {
            binding.chatNotification.getRoot().apply {
                setVisibility(View.GONE)
                setAlpha(1f)
            }
            mHandler.removeCallbacks(chatNotificationRunnable)
        } catch (e: Exception) {
            // Ignored
        }
    }

    /**
     * An unreadable location mode counts as 0, which equals LOCATION_MODE_OFF, so the method
     * returns false.
     */
    fun isLocationEnabled(): Boolean {
        val locationMode = try {
            Settings.Secure.getInt(requireContext().contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (ex: Settings.SettingNotFoundException) {
            Timber.e(ex, "Location mode")
            0
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF
    }

    /**
     * Sends five player attributes as tags, but only when a PushConnector instance exists. Null
     * values are passed through unchanged.
     */
    fun registerPlayerDataForXPush(
        externalId: String?,
        firstName: String?,
        lastName: String?,
        nickname: String?,
        gender: String?,
    ) {
        if (ob.PushConnector.instance != null) {
            gcm.EventDispatcher.getInstance().tagListener.onItem("user.external_id", externalId)
            gcm.EventDispatcher.getInstance().tagListener.onItem("user.first_name", firstName)
            gcm.EventDispatcher.getInstance().tagListener.onItem("user.last_name", lastName)
            gcm.EventDispatcher.getInstance().tagListener.onItem("user.nickname", nickname)
            gcm.EventDispatcher.getInstance().tagListener.onItem("user.gender", gender)
        }
    }

    /**
     * A null or empty event name is only logged. Otherwise, when a PushConnector instance exists,
     * a "custom" event with the value is queued and the queue is processed at once.
     */
    fun xPushEvent(event: String?, value: String?) {
        if (event != null && event.isNotEmpty()) {
            if (ob.PushConnector.instance != null) {
                val pushHub = gcm.EventDispatcher.getInstance()
                pushHub.requestQueue.offer(gcm.EventDispatcher.EventRequest(pushHub.appContext, "custom", event, value))
                pushHub.processQueue()
            }
        } else {
            Timber.d("EMPTY xPushEvent $event ; $value")
        }
    }

    /**
     * Configures the GeoComply client for one request and starts it. errorResponseCode starts as
     * APP_ERR_UNKNOWN and becomes null only after the request is sent. A missing permission turns
     * it into APP_ERR_LOCATION, while any other caught exception keeps APP_ERR_UNKNOWN. On success
     * GeoComplyListener releases the permits later; on error they are released here and an answer
     * is sent.
     */
    private fun requestGeoLocation(reason: String, isSupplementary: Boolean, license: String) {
        var errorResponseCode: String? = RESPONSE_CODE_APP_ERR_UNKNOWN
        try {
            logger.log(LogLevel.Debug, LogTag.LOCATION, "Requesting location")
            // Stored so onGeolocationAvailable and onGeolocationFailed can log how long creating
            // the geo package took.
            geolocationStartTime = TimeHandler.getCageDate().time

            val id = userInfo.userId

            // A null or blank user id means there is no active login session, so the request is
            // abandoned through EmptyUserIdException.
            if (id.isNullOrBlank()) {
                throw EmptyUserIdException("User id cannot be empty, it means we no longer have an active login session")
            }

            geoComplyClient?.setUserSessionID(userInfo.sessionKey)
            geoComplyClient?.apply {
                setUserId(id)
                setGeolocationReason(reason)
                // A fresh listener carries the request kind, so its callbacks release the permits
                // and clear the right in-progress flag.
                setEventListener(GeoComplyListener(isSupplementary))
                setUserPhoneNumber("")
                setLicense(license)
                customFields?.put("session_key", userInfo.sessionKey)

                requestGeolocation()
                geoComplyService?.requestedGeolocation()
            }
            logger.log(LogLevel.Debug, LogTag.LOCATION, "Location request sent")
            errorResponseCode = null
        } catch (securityException: PermissionNotGrantedException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "requestGeoLocation failed (PERMISSIONS): $securityException")
            logger.log(LogLevel.Warning, LogTag.LOCATION, "Location permissions issue #7")
            askForLocationPermissions(stringResourceRepository.get(StringResourceKey.ANDROID_LOCATION_PERMISSION_DENIED))
            errorResponseCode = RESPONSE_CODE_APP_ERR_LOCATION
        } catch (geoError: DependenciesNotFoundException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "requestGeoLocation failed: ${geoError.stackTraceToPortalLogs()}")
        } catch (geoError: InvalidLicenseFormatException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "requestGeoLocation failed: ${geoError.stackTraceToPortalLogs()}")
        } catch (geoError: ClientDeviceConfigListenerNotFoundException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "requestGeoLocation failed: ${geoError.stackTraceToPortalLogs()}")
        } catch (geoError: NetworkConnectionException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "requestGeoLocation failed: ${geoError.stackTraceToPortalLogs()}")
        } catch (geoError: IsUpdatingLocationException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "requestGeoLocation failed: ${geoError.stackTraceToPortalLogs()}")
        } catch (geoError: GeolocationInProgressException) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "requestGeoLocation failed: ${geoError.stackTraceToPortalLogs()}")
        } catch (geoError: EmptyUserIdException) {
            logger.log(LogLevel.Error,
                LogTag.LOCATION, "requestGeoLocation failed because login session was no longer active in app: ${geoError.stackTraceToPortalLogs()}")
        } catch (geoError: Exception) {
            logger.log(LogLevel.Error, LogTag.LOCATION, "unidentified requestGeoLocation failed: ${geoError.stackTraceToPortalLogs()}")
        }

        // Both permits are given back here only for requests that did not start; a started request
        // gives them back in GeoComplyListener.
        if (errorResponseCode != null) {
            geoComplyInflight.release()
            geoComplyQueue.release()

            sendPortalGeoResponse(errorResponseCode, isSupplementary)
            technicalErrorRepository.submitGeoLocationTechnicalError("9005", "Error requesting geolocation")
        }
    }

    /**
     * Drops a trigger while a request of the same kind is in progress, unless the reason is
     * "login". With a primary request running, a "recheck" trigger is dropped and a "login"
     * trigger goes ahead. Otherwise the flag is raised first, so further triggers of that kind are
     * dropped, and the request goes through triggerGeolocationWithPermissionCheck. A
     * RuntimeException is answered with APP_ERR_UNKNOWN, which also lowers the flag.
     */
    fun triggerGeoLocationWithCheck(reason: String, isSupplementary: Boolean) {
        try {
            if ((!isSupplementary && isGeolocating || isSupplementary && isGeolocatingSupplementary) && "login" != reason) {
                logger.log(LogLevel.Debug,
                    LogTag.LOCATION,
                    "Geolocation in progress - cancelling trigger (${if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"})")
            } else {
                setGeolocating(isSupplementary)
                logger.log(LogLevel.Debug,
                    LogTag.LOCATION,
                    "Triggering geolocation with check ($reason; ${if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"})")

                triggerGeolocationWithPermissionCheck(
                    reason,
                    isSupplementary)
            }
        } catch (e: RuntimeException) {
            logger.log(LogLevel.Warning, LogTag.LOCATION, "Triggering geolocation failed ($reason; ${if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"}) type: $e, stack: ${e.stackTraceToPortalLogs()}")
            sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_UNKNOWN, isSupplementary)
        }
    }

    /**
     * Raises the in-progress flag of the given kind. triggerGeoLocationWithCheck and
     * getLicenseAndRequestGeoLocation both call it.
     */
    private fun setGeolocating(isSupplementary: Boolean) {
        if (isSupplementary) {
            isGeolocatingSupplementary = true
        } else {
            isGeolocating = true
        }
    }

    /**
     * Fetches the configuration before loading, so cloudflareAwareLoad gets the mapped
     * ConfigurationDomain. If the configuration cannot be read, the URL is loaded plainly and the
     * error logged. Results are observed on the main thread because WebView calls must run there.
     * The observer is kept in compositeDisposable, so onDestroy cancels a pending load.
     */
    private fun loadUrlInWebView(url: String) {
        // Map the configuration to its domain model before loading the url
        val configDomainSource: Single<ConfigurationDomain> =
            configurationRepository.getConfig().map({ config: Config -> config.mapToDomainModel() })
                .observeOn(AndroidSchedulers.mainThread())
        val configObserver = ConsumerSingleObserver<ConfigurationDomain>({ configDomain ->
            binding.contentHome.mainWebview.cloudflareAwareLoad(url, configDomain)
        }, { exception ->
            binding.contentHome.mainWebview.loadUrl(url)
            logger.log(LogLevel.Error,
                LogTag.WEB_VIEW_LOAD, "Loading url in web view", exception)
        })
        configDomainSource.subscribe(configObserver)
        compositeDisposable.add(configObserver)
    }

    /**
     * Placeholder text for a missing string: a key whose key value is K gives "MISSING[K]", which
     * makes gaps visible on screen.
     */
    private fun defaultValueFor(key: StringResourceKey): String = "MISSING[${key.key}]"

    /**
     * Keeps the side menu's jurisdiction label in step with the string repository for the
     * fragment's lifetime. Because the fallback is a non-empty placeholder, the divider is hidden
     * only when the repository holds an empty jurisdiction.
     */
    private fun setStrings() {
        compositeDisposable.add(
            stringResourceRepository.observeAll().subscribe(
                { stringResources ->
                    val jurisdictionKey = StringResourceKey.JURISDICTION

                    val jurisdiction = MapUtils.getOrDefault(stringResources,
                        jurisdictionKey.key,
                        defaultValueFor(jurisdictionKey))

                    if (jurisdiction.isEmpty()) {
                        binding.sideMenu.lgBtnSideMenu
                            .setDividerVisibility(false)
                    }
                    binding.sideMenu.sideMenuJurisdiction.setText(jurisdiction)
                },
                { error -> Timber.e(error, "Error observing strings") },
                Functions.EMPTY_ACTION))
    }

    /**
     * Connects each view model stream to its handler. uiCommandLiveData is also watched by the
     * forever observer from observeFinishCommand, so one command list reaches both
     * onCommandReceive and that observer.
     */
    private fun observeLiveData() {

        viewModel.run {
            observe(isEnabledButtons) { enabled -> onEnableInteraction(enabled) }
            observe(portalUrl) { url -> onPortalUrl(url) }
            observe(notificationLiveData) { notification -> onNotification(notification) }
            observe(navigationItems) { navigationModel -> onNavigationItems(navigationModel) }
            observe(sideNavigationItems) { list -> onSideNavigationItems(list) }
            observe(shareFile) { data -> onShareFile(data) }
            observe(navigation) { navigationTarget -> onNavigation(navigationTarget) }
            observe(uiCommandLiveData) { commands -> onCommandReceive(commands) }
            observe(evaluateScript) { script -> onEvaluateScript(script) }
            observe(closeErrorScreen) { onCloseErrorScreen(it) }
            observe(screenState) { onScreenState(it) }
            observe(initAuth) { onInitAuthenticate(it) }
            observe(loyaltyLevelColorItems) { onLoyaltyLevelColorItems(it) }
        }
    }

    /**
     * Only the first portal URL is kept, and later values reload the stored URL rather than the
     * new one. After "A" and then "B", the WebView loads "A" twice, unless a LoadUrlInWebView
     * command has replaced it in between.
     */
    private fun onPortalUrl(url: String) {
        if (loadWebviewUrl.isBlank()) {
            loadWebviewUrl = url
        }
        loadUrlInWebView(loadWebviewUrl)
    }

    /**
     * The loading overlay is shown only in Loading, and the side menu only in Content.
     */
    private fun onScreenState(screenState: HomeViewModel.ScreenState) {
        binding.contentHome.contentLoading.flLoading.visibility =
            if (screenState == HomeViewModel.ScreenState.Loading) View.VISIBLE else  View.GONE

        binding.sideMenu.run {
            root.visibility = when(screenState) {
                HomeViewModel.ScreenState.Content -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * Runs the commands in list order. Unmatched commands, including FinishMainActivity, which
     * observeFinishCommand handles, fall to the else branch.
     */
    private fun onCommandReceive(commands: List<UICommand>) {
        commands.forEach { command ->
            Do exhaustive when (command) {
                is UICommand.UpdateTournamentButton -> {
                    // The timer text comes from the R.string.timer format with the command's
                    // minutes and seconds, and goes on the tournament button for that event id.
                    val buttonText = getString(R.string.timer, command.minutes, command.seconds)
                    webViewHandler?.getMenuHandler()
                        ?.updateTournamentButton(command.eventId, buttonText)
                }

                is UICommand.SetMenus -> {
                    webViewHandler?.getMenuHandler()?.setMenus()
                }

                is UICommand.OpenJurisdictionSelection -> {
                    viewModel.receivedOpenJurSelectionCommand()
                }

                is UICommand.OpenWebViewInModal -> {
                    // openWebViewInModal runs in lifecycleScope, so it stops with the fragment's
                    // lifecycle.
                    lifecycleScope.launch {
                        openWebViewInModal(command)
                    }
                }

                is UICommand.LoadUrlInWebView -> {
                    // The command's URL replaces loadWebviewUrl, so a reconnect reload and the
                    // HTTP error check use the new URL.
                    loadWebviewUrl = command.url
                    loadUrlInWebView(loadWebviewUrl)
                }

                is UICommand.ReloadPage -> {
                    binding.contentHome.mainWebview.reload()
                }

                is UICommand.ShareBetslip -> {
                    viewModel.shareBetslip(command.url, command.text, command.subject)
                }

                is UICommand.MaintenanceComplete -> {
                    viewModel.maintenanceComplete()
                }

                is UICommand.Garsavex -> {
                    val payload = command.payload
                    val wrapper =
                        verificationWrapperFactory.create(
                            payload.sessionUrl,
                            payload.sessionId,
                            payload.priority,
                            payload.locale,
                            appBrand.color,
                            appBrand.icon,
                            payload.portalConfiguration
                        )
                    // Stored so garsavexResult can read the session data when the verification
                    // activity returns.
                    verificationWrapper = wrapper
                    garsavexResult.launch(wrapper?.getVerificationIntent(requireActivity()))
                }

                is UICommand.EvaluateScript -> onEvaluateScript(command.script)

                else -> Unit
            }
        }
    }

    /**
     * Wraps the script in try/catch, so a page script error is swallowed: "foo()" runs as
     * "try{foo()} catch (err) {}". A RuntimeException from evaluateJavascript, which must be
     * called on the UI thread, is only logged.
     */
    private fun onEvaluateScript(script: String) {
        try {
            binding.contentHome.mainWebview.evaluateJavascript("try{$script} catch (err) {}", null)
        } catch (e: RuntimeException) {
            Timber.w(e, "Failed to evaluateScript already on UI thread")
        }
    }

    /**
     * Maps each target to a screen. The error variants go through the navigation graph with
     * safelyNavigate, while jurisdiction selection and developer settings start their own
     * activities.
     */
    private fun onNavigation(navigation: HomeViewModel.Navigation) {
        Do exhaustive when (navigation) {
            is HomeViewModel.Navigation.NetworkErrorScreen -> {
                val helpCenterUrl = getString(R.string.help_center_request_url)
                val action = HomeFragmentDirections.actionMainToErrorFragment(
                    ErrorScreenArgs.NetworkError(helpCenterUrl))
                NavHostFragment.findNavController(this).safelyNavigate(action)
            }

            HomeViewModel.Navigation.SelectJurScreen -> {
                startActivity(Intent(requireContext(), SelectCageActivity::class.java))
            }

            HomeViewModel.Navigation.DevSettingsScreen -> {
                startActivity(Intent(requireContext(), DevSettingsActivity::class.java))
            }

            is HomeViewModel.Navigation.ContentIsUnavailableScreen -> {
                val action = HomeFragmentDirections.actionMainToErrorFragment(
                    ErrorScreenArgs.UnavailableContent)
                NavHostFragment.findNavController(this).safelyNavigate(action)
            }

            is HomeViewModel.Navigation.MaintenanceScreen -> {
                val helpCenterUrl = getString(R.string.help_center_request_url)
                val action = HomeFragmentDirections.actionMainToErrorFragment(
                    ErrorScreenArgs.Maintenance(helpCenterUrl, navigation.startDate, navigation.endDate)
                )
                NavHostFragment.findNavController(this).safelyNavigate(action)
            }
        }
    }

    /**
     * Pops only when the error screen is on top, so a late close event cannot pop the home screen.
     */
    private fun onCloseErrorScreen(unit: Unit) {
        if (NavHostFragment.findNavController(this).currentDestination?.id == R.id.errorFragment) {
            NavHostFragment.findNavController(this).popBackStack()
        }
    }

    /**
     * Passes the top navigation and dual logo to the menu handler and rebuilds the menus. Nothing
     * happens before webViewHandler exists.
     */
    private fun onNavigationItems(navigationModel: NavigationModel) {
        webViewHandler?.getMenuHandler()?.run {
            setNavigationItems(navigationModel.topNavigation)
            setDualBranding(navigationModel.dualLogo)
            setMenus()
        }
    }

    private fun onSideNavigationItems(list: List<NavigationItem>) {
        drawerMenuAdapter.updateData(list)
        // The click routing is installed again with each new item list.
        setUpSideDrawerMenu()
    }

    /**
     * Shares the betslip image, with text and subject, through the system chooser, and learns
     * which app was chosen through the SHARE_BETSLIP broadcast. FileProvider.getUriForFile throws
     * IllegalArgumentException when the file lies outside the paths configured for that authority.
     */
    private fun onShareFile(data: BetslipShareData) {
        val intent = Intent()
        // Destructuring follows BetslipShareData's component order: file, text, subject.
        val (file, text, subject) = data
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(requireContext(), "com.dalneria.casino.provider", file))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.type = "image/*"

        // From API 31 a PendingIntent must state its mutability. It is mutable there because the
        // chooser adds the chosen component to the broadcast intent.
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The chooser reports the picked app back through this broadcast
        val chosenAppIntent = Intent(SHARE_BETSLIP_INTENT_ACTION)
        val pendingIntent = PendingIntent.getBroadcast(requireContext(),
            SHARE_BETSLIP_REQUEST_CODE,
            chosenAppIntent,
            pendingIntentFlags)
        // Registered just before the chooser opens; the receiver unregisters itself when the
        // broadcast arrives.
        requireContext().registerReceiver(appToShareBetslipReceiver, IntentFilter(SHARE_BETSLIP_INTENT_ACTION))
        startActivity(Intent.createChooser(intent, null, pendingIntent.intentSender))
    }

    /**
     * Both toast and alert notifications report forward actions with the notification identifier
     * and call notificationDismissed when closed. An older alert dialog is dismissed first, so
     * only one is shown at a time. A null or any other notification type does nothing.
     */
    private fun onNotification(notification: Notification?) {
        when (notification) {
            is ToastNotification -> {
                binding.toastNotificationLayout.showToast(notification, { forwardAction ->
                    viewModel.forwardActionClicked((notification).identifier, forwardAction)
                }) {
                    viewModel.notificationDismissed()
                }
            }

            is AlertNotification -> {
                alertNotificationDialog?.dismiss()
                alertNotificationDialog =
                    AlertNotificationDialog(requireContext(),
                        layoutInflater, notification, { forwardAction ->
                            viewModel.forwardActionClicked(notification.identifier, forwardAction)
                        }, {
                            viewModel.notificationDismissed()
                        })
                alertNotificationDialog?.show()
            }
        }
    }

    /**
     * Authentication runs in lifecycleScope, with the default_web_client_id string as the client
     * id.
     */
    private fun onInitAuthenticate(authSource: AuthSource) {
        lifecycleScope.launch {
            authManager.authenticate(authSource,
                requireActivity(),
                getString(R.string.default_web_client_id))
        }
    }

    private fun onLoyaltyLevelColorItems(list: List<LoyaltyLevelColorItem>) {
        webViewHandler?.getMenuHandler()?.setLoyaltyColorItems(list)
    }

    /**
     * Starts the MiSnap workflow with request code 3, which onActivityResult handles. The job
     * settings carry only MiSnapDocumentType. With a null document type, org.json's put leaves the
     * key out, so "{}" is sent and analytics gets an empty string.
     */
    fun triggerMiSnap(documentTypeString: String?) {
        mainAnalytics.tracker.track(MainEvent.MiSnapCapture(EventParam.Value(documentTypeString.orEmpty())))

        var jobSettings: JSONObject? = null
        try {
            jobSettings = JSONObject()
            jobSettings.put("MiSnapDocumentType", documentTypeString)
        } catch (ex: JSONException) {
            Timber.e(ex, "MiSnap")
        }

        val intent = Intent(requireContext(), MiSnapWorkflowActivity_UX2::class.java)
        intent.putExtra("misnap.miteksystems.com.JobSettings", jobSettings.toString())
        startActivityForResult(intent, 3)
    }

    /**
     * The completion listener stores ReviewInfo only when the task succeeded; a failed task is
     * logged by both listeners.
     */
    private fun requestReviewInfo() {
        reviewManager = ReviewManagerFactory.create(requireContext())

        reviewManager?.requestReviewFlow()
            ?.addOnCompleteListener { onReviewInfoComplete(it) }
            ?.addOnFailureListener { onReviewRequestFailure(it) }
    }

    private fun onReviewRequestFailure(exception: Exception) {
        logger.log(LogLevel.Warning, LogTag.ACTION, "requestReviewFlow failure", exception)
    }

    /**
     * Does nothing until requestReviewInfo has stored a ReviewInfo; the completion callback only
     * logs.
     */
    fun launchReviewFlow() {
        if (reviewManager != null) {
            reviewInfo?.let {
                reviewManager?.launchReviewFlow(requireActivity(), it)
                    ?.addOnCompleteListener {
                        logger.log(LogLevel.Debug, LogTag.ACTION, "launchReviewFlow complete")
                    }
            }
        }
    }

    private fun onReviewInfoComplete(task: Task<ReviewInfo>) {
        logger.log(LogLevel.Debug, LogTag.ACTION, "requestReviewFlow complete. Task is successful = ${task.isSuccessful}")
        if (task.isSuccessful) {
            reviewInfo = task.result
        } else {
            logger.log(LogLevel.Warning, LogTag.ACTION, "requestReviewFlow complete.", task.exception)
        }
    }

    /**
     * On connect, takes the service from its binder, marks it bound and installs two listeners.
     * The first forwards portal events and log lines under the LOCATION tag; Moshi turns the geo
     * package into JSON, or "" when it is absent. The second lets the service ask for the
     * permission modal or for a new geolocation using the current geolocationTriggerReason.
     */
    private val geoComplyServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder: GeoComplyService.GeoComplyBinder = service as GeoComplyService.GeoComplyBinder
            geoComplyService = binder.getService()
            isGeoComplyServiceBound = true

            geoComplyService?.setOnGeoComplyServiceListener(object : OnGeoComplyServiceListener {
                override fun onEventForPortal(event: String, success: Boolean, result: GeoPackageResponse?) {
                    val geoPackJson = result?.let { moshi.adapter(GeoPackageResponse::class.java).toJson(it) } ?: ""
                    sendPortalGeoResponse(event, success, geoPackJson)
                }

                override fun onLog(level: LogLevel, message: String) = logger.log(level, LogTag.LOCATION, message)
            })

            geoComplyService?.setOnGeoComplyLocationListener(object : OnGeoComplyLocationListener {
                override fun onAskForLocationPermissions(message: String) = askForLocationPermissions(message)

                // The boolean received from the service is passed on as the isSupplementary
                // argument.
                override fun onTriggerGeoLocationWithCheck(successfulEnforce: Boolean) =
                    triggerGeoLocationWithCheck(geolocationTriggerReason, successfulEnforce)
            })
        }

        // Only the flag is cleared; the geoComplyService reference stays until the next connection
        // replaces it.
        override fun onServiceDisconnected(name: ComponentName) {
            isGeoComplyServiceBound = false
        }
    }

    private fun setWebView() {
        //Enable debugging if release does start to fail:
        val debug: Boolean = BuildConfig.IS_DEBUGGING_ENABLED
        WebView.setWebContentsDebuggingEnabled(debug)

        val webView: WebView = binding.contentHome.mainWebview
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        // Almost fully transparent black, with an alpha of 1 out of 255.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0))
        webView.settings.javaScriptEnabled = true

        webView.settings.run {
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            builtInZoomControls = true
            allowFileAccess = true
            allowContentAccess = true

            // Appends the formatted user_agent_suffix, filled with a build string and the
            // IS_SINGLE_APP flag, to the default user agent.
            userAgentString =
                userAgentString + " " + getString(R.string.user_agent_suffix,
                    "2022.25.1-78bd557f",
                    BuildConfig.IS_SINGLE_APP)

            // Allows media to start playing without a user tap.
            mediaPlaybackRequiresUserGesture = false
        }

        //Assigns the application to webview as a client instead of the default browser
        webView.webViewClient = MainWebViewClient()

        webView.webChromeClient = MainWebChromeClient()

        webViewHandler = webViewHandlerFactory.create(this, binding, this)
        webViewHandler?.let {
            webView.addJavascriptInterface(it, "appHandler")
        }
    }

    /**
     * Runs on the main thread once the in-flight permit is held. Without a client, both permits go
     * back and nothing else happens. Otherwise the license is fetched on the io scheduler. Success
     * hands it to requestGeoLocation, which from then on is responsible for releasing the permits;
     * failure releases them, answers APP_ERR_UNKNOWN and files a technical error.
     */
    private fun getLicenseAndRequestGeoLocation(reason: String, isSupplementary: Boolean) {
        if (geoComplyClient == null) {
            geoComplyInflight.release()
            geoComplyQueue.release()
            return
        }
        setGeolocating(isSupplementary)
        val licenseSingle = geoComplyLicenseRepository.getGeoComplyLicense(isSupplementary)
            .firstOrError().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val licenseObserver = ConsumerSingleObserver<String>({ license -> requestGeoLocation(reason, isSupplementary, license) },
            { error ->
                logger.log(LogLevel.Error,
                    LogTag.LOCATION, "getGeoComplyLicense failed " + error.stackTraceToPortalLogs())
                technicalErrorRepository.submitGeoLocationTechnicalError("9002",
                    error.toString())
                geoComplyInflight.release()
                geoComplyQueue.release()
                sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_UNKNOWN, isSupplementary)
            })
        licenseSingle.subscribe(licenseObserver)
        compositeDisposable.add(licenseObserver)
    }

    @Throws(
        DependenciesNotFoundException::class,
        InvalidLicenseFormatException::class,
        PermissionNotGrantedException::class
    )
    private fun getGeoClient(): IGeoComplyClient {
        if (geoComplyClient == null) {
            geoComplyClient = GeoComplyClient(requireContext())
            geoComplyClient?.setDeviceConfigEventListener(this)
        }
        return geoComplyClient!!
    }

    /**
     * Logs how long the package took in seconds: a start at 1000 ms and an end at 4500 ms gives
     * 3.5. A success resets the retry counter. The geo package goes to the service only while it
     * is bound; otherwise it is dropped.
     */
    private fun onGeolocationAvailable(geopacket: String, isSupplementary: Boolean) {
        logger.log(
            LogLevel.Debug, LogTag.LOCATION, "onGeolocationAvailable (${if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"})"
        )
        if (geolocationStartTime > 0) {
            val geopackageCreatedIn = (TimeHandler.getCageDate().time - geolocationStartTime) / 1000.0
            logger.log(LogLevel.Debug, LogTag.LOCATION, "[TIMER] Geopackage created geopackageCreatedIn=$geopackageCreatedIn; geopackageSuccess=true}")
        }

        onGeolocationFailedCounter = 0

        if (isGeoComplyServiceBound) {
            geoComplyService?.sendGeoPackage(geopacket, isSupplementary)
        }
    }

    /**
     * Chooses the reaction from the error code. License errors retrigger at once without counting,
     * since each request fetches its license again. Permission errors answer APP_ERR_LOCATION and
     * offer the modal, and Bluetooth permission errors only answer APP_ERR_LOCATION. Retryable
     * errors are retried up to three times, and anything else answers APP_ERR_UNKNOWN. A
     * RuntimeException inside is logged and answered with APP_ERR_UNKNOWN.
     */
    private fun onGeolocationFailed(error: com.geocomply.client.Error, message: String, isSupplementary: Boolean) {
        technicalErrorRepository.submitGeoLocationTechnicalError(error.getCode().toString(), message)
        var errorMessage = message
        var errorCounter = onGeolocationFailedCounter
        try {
            logger.log(LogLevel.Warning, LogTag.LOCATION, "onGeolocationFailed error: ${error.getCode()} (${if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"}), errorRetry=$errorCounter, errorMessage=$errorMessage")
            mainAnalytics.tracker.track(MainEvent.GeolocationFailed())
            if (geolocationStartTime > 0) {
                val geopackageCreatedIn = (TimeHandler.getCageDate().time - geolocationStartTime) / 1000.0
                logger.log(LogLevel.Debug, LogTag.LOCATION, "[TIMER] Geopackage creation failed geopackageCreatedIn=$geopackageCreatedIn; geopackageSuccess=false}")
            }

            if (error.getCode() == com.geocomply.client.Error.LICENSE_EXPIRED.getCode() ||
                error.getCode() == com.geocomply.client.Error.CLIENT_LICENSE_UNAUTHORIZED.getCode() ||
                error.getCode() == com.geocomply.client.Error.INVALID_LICENSE_FORMAT.getCode()
            ) {
                triggerGeoLocationWithCheck(geolocationTriggerReason, isSupplementary)
            } else if (error.getCode() == com.geocomply.client.Error.PERMISSIONS_NOT_GRANTED.getCode() ||
                error.getCode() == com.geocomply.client.Error.PRECISE_LOCATION_PERMISSION_NOT_GRANTED.getCode()
            ) {
                logger.log(LogLevel.Warning, LogTag.LOCATION, "Location permissions issue #12")
                sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_LOCATION, isSupplementary)
                askForLocationPermissions(stringResourceRepository.get(StringResourceKey.ANDROID_LOCATION_PERMISSION_DENIED))
            } else if (error.getCode() == com.geocomply.client.Error.BLUETOOTH_PERMISSIONS_NOT_GRANTED.getCode()) {
                logger.log(LogLevel.Warning, LogTag.LOCATION, "Location permissions issue #13")
                sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_LOCATION, isSupplementary)
            } else if (error.isNeedRetry() && errorCounter < 3) {
                // A retry is made while the counter is 0, 1 or 2, raising it up to 3, so the
                // fourth retryable failure in a row answers APP_ERR_UNKNOWN. Only a success resets
                // the counter.
                errorCounter++
                onGeolocationFailedCounter = errorCounter
                triggerGeoLocationWithCheck(geolocationTriggerReason, isSupplementary)
            } else {
                sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_UNKNOWN, isSupplementary)
            }
        } catch (rex: RuntimeException) {
            logger.log(LogLevel.Warning, LogTag.LOCATION, "onGeolocationFailed caught error: ${error.getCode()} (${if (isSupplementary) "SUPPLEMENTARY" else "PRIMARY"}), errorRetry=$errorCounter, errorMessage=$errorMessage, stack=${rex.stackTraceToPortalLogs()}")
            sendPortalGeoResponse(RESPONSE_CODE_APP_ERR_UNKNOWN, isSupplementary)
        }
    }

    /**
     * Listener created for each request. Both callbacks give back the two permits first, so the
     * next queued request can start, and they record the reason that later triggers use.
     */
    inner class GeoComplyListener(val isSupplementary: Boolean) : GeoComplyClientListener {

        override fun onGeolocationAvailable(geopacket: String) {
            geoComplyInflight.release()
            geoComplyQueue.release()
            geolocationTriggerReason = "recheck"
            this@HomeFragment.onGeolocationAvailable(geopacket, isSupplementary)
        }

        override fun onGeolocationFailed(error: com.geocomply.client.Error, message: String) {
            geoComplyInflight.release()
            geoComplyQueue.release()
            geolocationTriggerReason = "onGeolocationFailed"
            // The flag is lowered before onGeolocationFailed runs, because its retries go through
            // triggerGeoLocationWithCheck, which would drop them while the flag is raised.
            if (isSupplementary) isGeolocatingSupplementary = false else isGeolocating = false
            this@HomeFragment.onGeolocationFailed(error, message, isSupplementary)
        }
    }

    /**
     * Waits for the in-flight permit on a background thread, so the main thread is not blocked
     * while an earlier request runs. It then continues with the license request on the main thread
     * in onPostExecute.
     */
    inner class GeoComplyRequest(
        private val isSupplementary: Boolean,
        private val reason: String,
    ) : AsyncTask<Void, Void, Void>() {

        override fun doInBackground(vararg params: Void?): Void? {
            try {
                logger.log(LogLevel.Debug, LogTag.LOCATION, "Doing geolocation in background")
                geoComplyInflight.acquire()
            } catch (e: Exception) {
                logger.log(LogLevel.Warning, LogTag.LOCATION, "Failed to acquire lock: $e")
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            getLicenseAndRequestGeoLocation(reason, isSupplementary)
        }
    }

    /**
     * The two response codes are sent in GeoLocate events. REQUEST_SELECT_FILE links
     * onShowFileChooser to onActivityResult. The cage list is compared with the lowercased cage
     * code. The share action string ties the PendingIntent to the receiver's filter.
     */
    companion object {
        private const val RESPONSE_CODE_APP_ERR_LOCATION = "APP_ERR_LOCATION"
        private const val RESPONSE_CODE_APP_ERR_UNKNOWN = "APP_ERR_UNKNOWN"
        private const val REQUEST_SELECT_FILE = 2828
        private val CAGES_WITH_RESPONSIBLE_GAMING_NOTICE = arrayOf("co_rb")
        private const val SHARE_BETSLIP_INTENT_ACTION = "com.dalneria.casino.ACTION_SHARE_BETSLIP"
        private const val SHARE_BETSLIP_REQUEST_CODE = 12
    }
}
