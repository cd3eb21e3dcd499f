/*
 * Screen where the user picks a cage from a list supplied by SelectCageViewModel. Views are
 * inflated in the brand's theme, and the adapter passes clicks back to the view model. Three
 * observed streams drive the screen: the list data, the loading state and one-off navigation
 * events. A navigation event either closes the screen, restarts the main activity, opens a link
 * outside the app, or opens the same error destination with different arguments.
 */
package com.dalneria.selectcage.presentation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dalneria.casino.MainActivity
import com.dalneria.casino.R
import com.dalneria.casino.databinding.FragmentSelectCageBinding
import com.dalneria.core.model.AppBrand
import com.dalneria.di.qualifiers.Brand
import com.dalneria.domain.model.UICommand
import com.dalneria.domain.usecases.SendUiCommandUseCase
import com.dalneria.error.presentation.ErrorScreenArgs
import com.dalneria.extensions.Do
import com.dalneria.extensions.observe
import com.dalneria.extensions.safelyNavigate
import com.dalneria.presentation.extensions.setDivider
import com.dalneria.selectcage.presentation.SelectCageViewModel.LoadingState
import com.dalneria.selectcage.presentation.SelectCageViewModel.Navigation
import com.dalneria.stringresource.StringResourceKey
import com.dalneria.stringresource.repository.StringResourceRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class SelectCageFragment : Hilt_SelectCageFragment() {

    companion object {
        fun newInstance() = SelectCageFragment()
    }

    private val viewModel: SelectCageViewModel by viewModels()

    private lateinit var binding: FragmentSelectCageBinding
    private lateinit var adapter: SelectCageAdapter

    @Inject
    lateinit var stringResourceRepository: StringResourceRepository

    @Inject
    lateinit var sendUiCommandUseCase: SendUiCommandUseCase

    @Brand
    @Inject
    lateinit var appBrand: AppBrand

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflating through a ContextThemeWrapper applies the brand style to this layout only, so
        // brand attributes such as headerColor resolve against it.
        val root = View.inflate(
            ContextThemeWrapper(requireContext(), appBrand.style),
            R.layout.fragment_select_cage,
            null
        )
        // The status bar takes the header colour resolved from the branded theme; with resolveRefs
        // set to true, resolveAttribute follows references down to the final value in data.
        val statusBarColor = TypedValue()
        root.context.theme.resolveAttribute(R.attr.headerColor, statusBarColor, true)
        requireActivity().window.statusBarColor = statusBarColor.data
        binding = FragmentSelectCageBinding.bind(root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stable ids let RecyclerView match rows by getItemId across the full rebinds that each
        // new cage list causes.
        adapter = SelectCageAdapter(
            title = stringResourceRepository.get(StringResourceKey.ANDROID_GAMEPLAY_ALLOWED_JURISDICTION),
            cageClick = ::cageClicked,
            linkClick = ::linkClicked
        ).apply { setHasStableIds(true) }

        with(binding) {
            // Pull-to-refresh is turned off for the user, but onLoadingState still drives the
            // refresh spinner.
            refreshLayout.isEnabled = false
            rvList.adapter = adapter
            rvList.setDivider(R.drawable.jur_list_divider)
            tvTitle.text = stringResourceRepository.get(StringResourceKey.ANDROID_CHOOSE_LOCATION)
        }

        observeViewModel()
    }

    private fun cageClicked(code: String) {
        viewModel.cageClicked(code)
    }

    private fun linkClicked(link: String, cageKey: String) {
        viewModel.linkClicked(link, cageKey)
    }

    private fun observeViewModel() {
        observe(viewModel.navigation, ::onNavigation)
        observe(viewModel.isLoading, ::onLoadingState)
        observe(viewModel.cageList, ::onCageList)
    }

    /**
     * Null events are ignored, and returning Do gives both branches of this expression body a
     * value.
     */
    private fun onNavigation(navigation: Navigation?) = if (navigation != null) {
        when (navigation) {
            Navigation.Close -> navigateOnBack()
            // Signals the running main activity to finish and starts a fresh one, then finishes
            // this activity with no transition animation.
            Navigation.MainScreen -> {
                sendUiCommandUseCase(UICommand.FinishMainActivity)
                startActivity(Intent(requireActivity(), MainActivity::class.java))
                requireActivity().finish()
                requireActivity().overridePendingTransition(0, 0)
            }

            is Navigation.WebView -> {
                // ACTION_VIEW hands the URL to whichever app handles it, outside this app's
                // navigation.
                val uri: Uri = Uri.parse(navigation.url)
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            is Navigation.CageIsUnavailableScreen -> findNavController().safelyNavigate(
                SelectCageFragmentDirections.actionSelectCageFragmentToSelectCageErrorFragment(
                    ErrorScreenArgs.UnavailableJurisdiction(
                        cageCode = navigation.cageCode,
                        cageName = navigation.cageName
                    )
                )
            )

            is Navigation.NetworkErrorScreen -> findNavController().safelyNavigate(
                SelectCageFragmentDirections.actionSelectCageFragmentToSelectCageErrorFragment(
                    ErrorScreenArgs.NetworkError(getString(R.string.help_center_request_url))
                )
            )

            is Navigation.ListLoadingError -> findNavController().safelyNavigate(
                SelectCageFragmentDirections.actionSelectCageFragmentToSelectCageErrorFragment(
                    ErrorScreenArgs.LoadingError
                )
            )
        }
    } else {
        Do
    }

    private fun navigateOnBack() {
        // popBackStack returns false when there is nothing to pop, so the activity handles the
        // back press instead.
        if (!findNavController().popBackStack()) {
            requireActivity().onBackPressed()
        }
    }

    private fun onLoadingState(state: LoadingState) {
        // The full-screen overlay is only for a first load: isLoading true with isRefreshing false
        // shows it, while isLoading and isRefreshing both true leave it hidden and show the
        // refresh spinner instead.
        val shouldShowContentLoadingProgressBar = state.isLoading && !state.isRefreshing
        binding.contentLoading.flLoading.isVisible = shouldShowContentLoadingProgressBar
        if (shouldShowContentLoadingProgressBar) {
            binding.contentLoading.lottieImg.apply {
                // A speed of -1 plays the animation backwards, and resumeAnimation continues from
                // the current frame rather than restarting.
                speed = -1f
                resumeAnimation()
            }
            binding.contentLoading.pbLoading.isVisible = true
        }
        binding.refreshLayout.isRefreshing = state.isRefreshing
    }

    private fun onCageList(cages: List<CageListItem>?) {
        // A null list leaves the current rows in place.
        cages?.let {
            adapter.cages = it
        }
    }
}
