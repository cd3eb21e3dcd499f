/*
 * Hosts the cage selection screen and hands every back press to its view model instead of the
 * default handling. It observes two one-shot streams from the view model. A navigation of Back
 * finishes the activity at once, while Close first logs a close-app analytics event and then
 * finishes. A view effect shows a short toast with the exit text from the string repository.
 */
package com.dalneria.selectcage.presentation

import android.os.Bundle
import android.widget.Toast

import androidx.activity.viewModels

import com.dalneria.analytics.JurisdictionAnalytics

import com.dalneria.casino.databinding.ActivitySelectCageBinding
import com.dalneria.extensions.Do
import com.dalneria.extensions.observe
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectCageActivity: Hilt_SelectCageActivity() {

    @Inject lateinit var analytics: JurisdictionAnalytics
    @Inject lateinit var stringResourceRepository: StringResourceRepository

    private lateinit var binding: ActivitySelectCageBinding
    private val viewModel by viewModels<SelectCageActivityViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before any observer callback touches
        // the views.
        binding = ActivitySelectCageBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        observeLiveData()
    }

    /**
     * super is not called, so the system never finishes the activity here; only the view model's
     * navigation decides that.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun observeLiveData() {
        observe(viewModel.navigation, ::onNavigation)
        observe(viewModel.viewEffect, ::onViewEffect)
    }

    private fun onNavigation(navigation: SelectCageActivityViewModel.Navigation?) {
        // Observed values are typed as nullable, so a null emission is ignored and nothing
        // happens.
        if (navigation != null) {
            Do exhaustive when (navigation) {
                SelectCageActivityViewModel.Navigation.Close -> closeConfirmation()
                SelectCageActivityViewModel.Navigation.Back -> finish()
            }
        }
    }

    private fun onViewEffect(effect: SelectCageActivityViewModel.ViewEffect?) {
        if (effect != null) {
            Do exhaustive when (effect) {
                SelectCageActivityViewModel.ViewEffect.CloseToast -> Toast.makeText(
                    this,
                    stringResourceRepository.get(StringResourceKey.ANDROID_MAIN_EXIT),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The event is tracked before finish so it is recorded while the activity is still running.
     */
    private fun closeConfirmation() {
        analytics.tracker.track(JurisdictionAnalytics.Event.CloseApp())
        finish()
    }
}
