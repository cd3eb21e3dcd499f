/*
 * A full-screen dialog that draws an error screen from ErrorViewModel and sends button and icon
 * taps back to it. The view model supplies the title, description, icon, two buttons, loading
 * overlay and navigation as observed streams, and the fragment only renders them. The view is
 * inflated with a brand-specific theme, and its binding lives from onCreateView until onDestroy.
 * The two buttons are stacked in portrait and placed side by side in landscape; this layout is set
 * when the view is created and again in onConfigurationChanged. A released back key asks
 * MainActivity for close confirmation instead of dismissing the dialog.
 */
package com.dalneria.error.presentation

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.dalneria.casino.BuildConfig
import com.dalneria.casino.MainActivity
import com.dalneria.casino.R
import com.dalneria.casino.databinding.FragmentErrorBinding
import com.dalneria.core.model.AppBrand
import com.dalneria.dev_settings.DevSettingsActivity
import com.dalneria.di.qualifiers.Brand
import com.dalneria.extensions.Do
import com.dalneria.extensions.observe
import com.dalneria.selectcage.presentation.SelectCageActivity
import com.dalneria.utils.ui.debounceClicks
import com.dalneria.utils.ui.hideKeyboard

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ErrorFragment : Hilt_ErrorFragment() {

    /**
     * This is read from resources on every access, so it gives the orientation at the time of the
     * call, not at construction.
     */
    private val orientation get() = resources.configuration.orientation

    /**
     * This is non-null only from onCreateView until onDestroy.
     */
    private var _binding: FragmentErrorBinding? = null

    /**
     * Supplies the theme style that the layout is inflated with in onCreateView.
     */
    @Inject
    @Brand
    lateinit var appBrand: AppBrand

    /**
     * Any access before onCreateView or after onDestroy throws NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel: ErrorViewModel by viewModels()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        makeChangesForCurrentOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME together with the full-screen style makes the dialog fill the window with
        // no frame around it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Only the release of the back key is consumed, which stops the dialog's own back
            // handling. If the host is not MainActivity, the key is still consumed and nothing
            // happens. The press and all other keys return false and get default handling.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    (requireActivity() as? MainActivity)?.closeConfirmation()
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflating through a ContextThemeWrapper makes the layout's theme attributes resolve
        // against the brand style. A null root means no parent layout params are applied.
        val view = View.inflate(
            ContextThemeWrapper(requireContext(), appBrand.style),
            R.layout.fragment_error,
            null
        )
        _binding = FragmentErrorBinding.bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released only when the fragment is destroyed; after this, binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view needs its layout set here, because onConfigurationChanged covers only
        // later changes.
        makeChangesForCurrentOrientation()
        observeLiveData()
        hideKeyboard()

        // Taps are debounced in lifecycleScope, and the view model alone decides what each button
        // does.
        binding.btnPrimary.debounceClicks(lifecycleScope) {
            viewModel.onPrimaryButtonClicked()
        }

        binding.btnSecondary.debounceClicks(lifecycleScope) {
            viewModel.onSecondaryButtonClicked()
        }

        binding.ivError.debounceClicks(lifecycleScope) {
            viewModel.onIconClicked()
        }

        // The developer settings button is made visible only when this build flag is set.
        if (BuildConfig.IS_DEBUGGING_ENABLED) {
            binding.btnShowSettings.apply {
                isVisible = true
                setOnClickListener(::onDevSettingsClick)
            }
        }
    }

    private fun onDevSettingsClick(view: View) {
        startActivity(Intent(requireActivity(), DevSettingsActivity::class.java))
    }

    /**
     * Shows the logo only in portrait and re-applies the button constraints
     */
    private fun makeChangesForCurrentOrientation() {
        with(binding) {
            logo.isVisible = (orientation == Configuration.ORIENTATION_PORTRAIT)
            applyConstraintsToButtons()
        }
    }

    /**
     * Cloning clRoot keeps all existing constraints, so only the two buttons' connections are
     * replaced before applyTo writes the set back.
     */
    private fun applyConstraintsToButtons() {
        val set = ConstraintSet().apply {
            clone(binding.clRoot)
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            applyPortraitConstraints(set)
        } else {
            applyLandscapeConstraints(set)
        }
        set.applyTo(binding.clRoot)
    }

    /**
     * In landscape the secondary button sits on the left and the primary on the right, chained to
     * each other with margin_16dp between them. They keep margin_50dp from the parent sides and
     * sit between the divider and the bottom margin.
     */
    private fun applyLandscapeConstraints(set: ConstraintSet) {
        val buttonsSideMargin = resources.getDimension(R.dimen.margin_16dp).toInt()
        val rootSideMargin = resources.getDimension(R.dimen.margin_50dp).toInt()
        val buttonBottomMargin = resources.getDimension(R.dimen.error_button_bottom_margin).toInt()
        with(set) {
            with(binding) {
                with(btnSecondary) {
                    connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, rootSideMargin)
                    connect(id, ConstraintSet.END, btnPrimary.id, ConstraintSet.START, buttonsSideMargin)
                    connect(id, ConstraintSet.TOP, buttonsTopDivider.id, ConstraintSet.BOTTOM, 0)
                    connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, buttonBottomMargin)
                }
                with(btnPrimary) {
                    connect(id, ConstraintSet.START, btnSecondary.id, ConstraintSet.END, buttonsSideMargin)
                    connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, rootSideMargin)
                    connect(id, ConstraintSet.TOP, buttonsTopDivider.id, ConstraintSet.BOTTOM, 0)
                    connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, buttonBottomMargin)
                }
            }
        }
    }

    /**
     * In portrait both buttons span the width with margin_16dp at the sides. The primary button's
     * bottom is tied to the secondary's top, and the secondary's top to the primary's bottom with
     * the same margin, so they stack with the secondary nearest the bottom edge.
     */
    private fun applyPortraitConstraints(set: ConstraintSet) {
        val margin = resources.getDimension(R.dimen.margin_16dp).toInt()
        val buttonBottomMargin = resources.getDimension(R.dimen.error_button_bottom_margin).toInt()
        with(set) {
            with(binding) {
                with(btnPrimary) {
                    connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
                    connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
                    connect(id, ConstraintSet.TOP, buttonsTopDivider.id, ConstraintSet.BOTTOM, 0)
                    connect(id, ConstraintSet.BOTTOM, btnSecondary.id, ConstraintSet.TOP, 0)
                }
                with(btnSecondary) {
                    connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, margin)
                    connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margin)
                    connect(id, ConstraintSet.TOP, btnPrimary.id, ConstraintSet.BOTTOM, margin)
                    connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, buttonBottomMargin)
                }
            }
        }
    }

    /**
     * Each view model stream is bound to the renderer of the matching name. showLoading needs
     * this@ErrorFragment because inside with(viewModel) the bare name refers to the view model's
     * stream.
     */
    private fun observeLiveData() = with(viewModel) {
        observe(primaryBtnState, ::onPrimaryBtnState)
        observe(secondaryBtnState, ::onSecondaryBtnState)
        observe(titleText, ::onTitleText)
        observe(descriptionText, ::onDescriptionText)
        observe(iconResId, ::onIconResId)
        observe(navigation, ::onNavigation)
        observe(showLoading, this@ErrorFragment::showLoading)
    }

    private fun onTitleText(text: String) {
        binding.tvTitle.text = text
    }

    private fun onDescriptionText(text: String) {
        binding.tvDescription.text = text
    }

    private fun onIconResId(@DrawableRes resId: Int) {
        binding.ivError.setImageResource(resId)
    }

    /**
     * Text and visibility both come from the state. A hidden button is set to GONE by the
     * isVisible setter.
     */
    private fun onPrimaryBtnState(state: ErrorViewModel.ButtonState) {
        binding.btnPrimary.apply {
            text = state.text
            isVisible = state.isVisible
        }
    }

    private fun onSecondaryBtnState(state: ErrorViewModel.ButtonState) {
        binding.btnSecondary.apply {
            text = state.text
            isVisible = state.isVisible
        }
    }

    /**
     * Web hands the URL to any app that handles ACTION_VIEW. Close pops this destination off the
     * navigation back stack. SelectJurisdiction starts SelectCageActivity on top of the current
     * activity.
     */
    private fun onNavigation(navigation: ErrorViewModel.Navigation) {
        Do exhaustive when (navigation) {
            is ErrorViewModel.Navigation.Web -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(navigation.url)
                startActivity(intent)
            }
            ErrorViewModel.Navigation.Close -> findNavController().popBackStack()
            ErrorViewModel.Navigation.SelectJurisdiction -> {
                val intent = Intent(requireActivity(), SelectCageActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * The loading overlay lives in the included contentLoading layout; toggling flLoading shows or
     * hides it over the content.
     */
    private fun showLoading(loading: Boolean) = with(binding.contentLoading) {
        flLoading.isVisible = loading
    }
}
