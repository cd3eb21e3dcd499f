/*
 * Hosts the navigation graph and turns incoming intents into web view commands. A script from the
 * intent handler is evaluated; otherwise a data string starting with http is loaded as a URL. Back
 * goes first to the current fragment, then to the navigation back stack, and last to a
 * press-twice-to-exit guard timed by a handler. Font scale is pinned to 1.0 at creation and on
 * each configuration change.
 */
package com.dalneria.casino

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.dalneria.analytics.AnalyticsEvent
import com.dalneria.analytics.MainAnalytics
import com.dalneria.casino.databinding.ActivityMainBinding
import com.dalneria.intent.IntentHandler
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Set by the first unhandled Back press and reset by mRunnable two seconds later.
     */
    private var doubleBackToExitPressedOnce = false
    private val mRunnable = Runnable {
        doubleBackToExitPressedOnce = false
    }
    private val mHandler = Handler()

    @Inject
    lateinit var mainAnalytics: MainAnalytics
    private val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var stringResourceRepository: StringResourceRepository

    @Inject
    lateinit var intentHandler: IntentHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)

        adjustFontScale(resources.configuration)

        setContentView(binding.root)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Script intents take priority and end handling here, so such an intent is never also
        // treated as a URL.
        intentHandler.handleScriptIntent(intent)?.let {
            viewModel.receivedScriptToEvaluate(it)
            return
        }
        logger.log(LogLevel.Debug, LogTag.ACTION, "")
        val url = getUrlFromIntent(intent)
        url?.let {
            // Stores the intent and clears its data after loading, so the onResume that follows
            // finds no URL and does not load it a second time.
            setIntent(intent)
            viewModel.loadUrl(it)
            intent.data = null
        }
    }

    private fun getUrlFromIntent(intent: Intent): String? {
        return intent.data?.let { intent.data.toString() }?.let {
            // Only the prefix is checked, so https passes too; any other scheme, or missing data,
            // gives null.
            if (it.startsWith("http")) {
                it
            } else null
        }
    }

    override fun onResume() {
        super.onResume()
        Timber.d("onResume() %s", intent)
        // Handles a URL in the launch intent; clearing the data afterwards keeps later resumes
        // from reloading it.
        val url = getUrlFromIntent(intent)
        url?.let {
            setIntent(intent)
            viewModel.loadUrl(it)
            intent.data = null
        }
    }

    override fun onBackPressed() {
        val navHostFragment = getHostFragment()
        val currentFragment = navHostFragment.childFragmentManager.primaryNavigationFragment
        // A fragment that does not implement IBackClickListener counts as not having handled Back.
        val backClicked = (currentFragment as? IBackClickListener)?.backClicked() ?: false
        if (!backClicked) {
            val navController = findNavController(binding.navHostFragment.id)
            // popBackStack returns false when nothing is left to pop, and only then does exit
            // confirmation start.
            if (!navController.popBackStack()) {
                closeConfirmation()
            }
        }
    }

    private fun getHostFragment(): NavHostFragment {
        return binding.navHostFragment.getFragment()
    }

    fun closeConfirmation() {
        if (doubleBackToExitPressedOnce) {
            mainAnalytics.analytics.track(AnalyticsEvent.ExitApp())
            // Passes true only when this activity is not the task root, so the task moves back
            // whether or not it is the root.
            moveTaskToBack(!isTaskRoot)
        } else {
            doubleBackToExitPressedOnce = true
            Toast.makeText(
                this,
                stringResourceRepository.get(StringResourceKey.ANDROID_MAIN_EXIT),
                Toast.LENGTH_SHORT
            )
                .show()
            // The second press must come within 2000 ms; after that mRunnable clears the flag and
            // the toast shows again.
            mHandler.postDelayed(mRunnable, 2000)
        }
    }

    private fun isCustomFontScale(configuration: Configuration): Boolean {
        // check if it's different than the default font scale that everybody else uses
        return configuration.fontScale != 1.0f
    }

    private fun adjustFontScale(configuration: Configuration) {
        if (isCustomFontScale(configuration)) {
            logger.log(LogLevel.Debug, LogTag.CONFIG, "FontScale not default - " + configuration.fontScale)
            // set it to the default font scale
            configuration.fontScale = 1.0f
            // update the app's configuration
            val metrics = resources.displayMetrics
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            // With the scale forced to 1.0, scaledDensity equals density; at a device scale of
            // 1.3, sp sizes would otherwise come out 30% larger than dp.
            metrics.scaledDensity = configuration.fontScale * metrics.density
            createConfigurationContext(configuration)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustFontScale(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending reset so it cannot run after the activity is gone.
        mHandler.removeCallbacks(mRunnable)
    }
}
