/*
 * Acts as the launch screen that decides where the app goes next and whether a Play in-app update
 * must come first. It plays a Lottie animation and waits one full animation length. It then asks
 * `AppUpdateManager` for update info and either starts an immediate update flow or calls
 * `RouteViewModel.startActivity()`. The view model answers through `navigation`, which
 * `onNavigation` turns into an `Intent`, after which this activity finishes. A rejected update
 * flow re-runs the check from `onActivityResult`, and `onResume` restarts an immediate update that
 * Play reports as already in progress.
 */
package com.dalneria.casino

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalneria.casino.databinding.ContentLoadingBinding
import com.dalneria.extensions.observe
import com.dalneria.logging.domain.Logger
import com.dalneria.logging.domain.model.LogLevel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.selectcage.presentation.SelectCageActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import timber.log.Timber

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class RouteActivity : Hilt_RouteActivity() {

    @Inject
    lateinit var logger: Logger

    internal lateinit var binding: ContentLoadingBinding
    private val viewModel: RouteViewModel by viewModels()
    private lateinit var appUpdateManager: AppUpdateManager

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.setFormat(PixelFormat.RGBA_8888)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        installSplashScreen()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        logger.log(LogLevel.Debug, LogTag.NAVIGATION, "Splash screen is opened")
        binding = ContentLoadingBinding.inflate(layoutInflater)
        // When this activity is not the root of its task, it finishes without setting content. In
        // that case it never starts the animation, the update check or the navigation observer.
        if (!isTaskRoot) {
            finish()
        } else {
            setContentView(binding.root)
            binding.lottieImg.playAnimation()
            // On the first animation frame, wait for the whole animation before checking for updates
            binding.lottieImg.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                // Runs on the first animation frame and then removes itself, so only one coroutine
                // is launched. `delay(animation.duration)` counts from that frame: a 2000 ms
                // animation shows the progress bar and checks for updates about 2 s later.
                // `launchWhenCreated` suspends the block while the lifecycle is below CREATED.
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    lifecycleScope.launchWhenCreated {
                        delay(animation.duration)
                        binding.pbLoading.isVisible = true
                        handleInAppUpdate()
                    }
                    binding.lottieImg.removeUpdateListener(this)
                }
            })
            // Created only in the task-root branch, which is also the only place the navigation
            // observer is registered.
            appUpdateManager = AppUpdateManagerFactory.create(this)
            observeLiveData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so analytics are logged again whenever the activity returns to
        // the foreground.
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Resumes an immediate update that Play still reports as running, for example after the
        // user left the app during the flow.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { updateInfo ->
            if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(updateInfo)
            }
        }.addOnFailureListener { throwable ->
            Timber.e(throwable, "Getting update info.")
        }
    }

    /**
     * The Play update priority ranges from 0 to 5. An update with priority 3, or one that cannot
     * be installed as IMMEDIATE, goes straight to navigation.
     */
    private fun handleInAppUpdate() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { updateInfo ->
                // Only high-priority immediate updates block the navigation
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                    && updateInfo.updatePriority() >= 4
                ) {
                    startUpdateFlow(updateInfo)
                } else {
                    viewModel.startActivity()
                }
            }
            .addOnFailureListener {
                // A failed lookup still navigates, so the splash screen is not left waiting on the
                // update check.
                Timber.e(it, "Getting update info.")
                recordThrowable(it)
                viewModel.startActivity()
            }
    }

    /**
     * The flow's outcome returns through `onActivityResult` under `IN_APP_UPDATE_REQUEST_CODE`. If
     * the flow cannot launch, the activity records the error and navigates instead.
     */
    private fun startUpdateFlow(updateInfo: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                updateInfo,
                AppUpdateType.IMMEDIATE,
                this,
                IN_APP_UPDATE_REQUEST_CODE
            )
        } catch (throwable: IntentSender.SendIntentException) {
            Timber.e(throwable, "Resuming update flow.")
            recordThrowable(throwable)
            viewModel.startActivity()
        }
    }

    private fun recordThrowable(throwable: Throwable) {
        // Sends the error to Crashlytics only when the build's debugging flag is off.
        if (!BuildConfig.IS_DEBUGGING_ENABLED) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    private fun observeLiveData() {
        observe(viewModel.navigation, ::onNavigation)
    }

    /**
     * The `when` is exhaustive over the sealed `Navigation` class, so it needs no `else` branch.
     */
    private fun onNavigation(navigation: RouteViewModel.Navigation) {
        startScreenActivity(
            when (navigation) {
                RouteViewModel.Navigation.MainScreen -> MainActivity::class.java
                RouteViewModel.Navigation.SelectCageScreen -> SelectCageActivity::class.java
            }
        )
    }

    private fun startScreenActivity(screenClazz: Class<out AppCompatActivity>) {
        startActivity(Intent(this, screenClazz))
        finish()
        // Called after `finish()` with 0 and 0 to suppress the transition animation between this
        // screen and the next.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result other than `RESULT_OK`, such as a cancel, repeats the check. A
            // still-eligible update opens the flow again; otherwise the app navigates.
            IN_APP_UPDATE_REQUEST_CODE -> if (RESULT_OK != resultCode) handleInAppUpdate()
        }
    }

    companion object {
        private const val IN_APP_UPDATE_REQUEST_CODE = 2314
    }
}
