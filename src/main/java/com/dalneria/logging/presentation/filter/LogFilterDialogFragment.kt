/*
 * Shows a dialog with one checkable row per log tag and passes the user's choices to
 * LogFilterViewModel. onCreateView inflates the layout under the injected brand theme.
 * onViewCreated wires the two buttons and then subscribes to three LiveData streams: the filter
 * list, the select-all label state and a close signal. Each filter list emission rebuilds the list
 * adapter. Tapping apply makes the view model save and emit closeDialog, which dismisses the
 * dialog.
 */
package com.dalneria.logging.presentation.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import com.dalneria.casino.R
import com.dalneria.casino.databinding.FragmentLogFilterBinding
import com.dalneria.core.model.AppBrand
import com.dalneria.di.qualifiers.Brand
import com.dalneria.logging.presentation.LogFilter
import com.dalneria.logging.presentation.filter.LogFilterViewModel.SelectAllBtnState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class LogFilterDialogFragment : Hilt_LogFilterDialogFragment() {

	private val viewModel: LogFilterViewModel by viewModels()

	@Brand
	@Inject
	lateinit var appBrand: AppBrand

	private var _binding: FragmentLogFilterBinding? = null
	/**
	 * Throws if read before onCreateView has assigned _binding.
	 */
	private val binding: FragmentLogFilterBinding get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Inflating through a ContextThemeWrapper makes the layout take appBrand.style instead of
		// the dialog's own theme. The null root means no parent layout params are applied.
		_binding = FragmentLogFilterBinding.bind(
			View.inflate(
				ContextThemeWrapper(requireContext(), appBrand.style),
				R.layout.fragment_log_filter,
				null
			)
		)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Clears the dialog window's default background so only the layout's own drawing is
		// visible.
		dialog?.window?.setBackgroundDrawable(null)

		binding.btnApply.setOnClickListener(::onApplyClicked)
		binding.tvSelectAll.setOnClickListener(::onSelectAllClicked)

		observeViewModel()
	}

	private fun onApplyClicked(@Suppress("unused_parameter") v: View) = viewModel.applyClicked()

	private fun onSelectAllClicked(@Suppress("unused_parameter") v: View) = viewModel.selectAllClicked()

	private fun observeViewModel() {
		viewModel.apply {
			filters.observe(this@LogFilterDialogFragment, ::onFiltersChanged)
			closeDialog.observe(this@LogFilterDialogFragment, ::onCloseDialog)
			btnState.observe(this@LogFilterDialogFragment, ::onSelectAllBtnStateChanged)
		}
	}

	private fun onFiltersChanged(filters: List<LogFilter>) {
		// Row toggles go straight to viewModel.checked, which does not re-emit filters, so the
		// adapter is rebuilt only on the initial emission and after select-all.
		val adapter = LogFilterAdapter(filters = filters) { tag, value -> viewModel.checked(tag, value) }
		binding.rvFilters.adapter = adapter
	}

	private fun onSelectAllBtnStateChanged(state: SelectAllBtnState) {
		// The label names the action the button will take next, not the current selection.
		binding.tvSelectAll.text = when (state) {
			SelectAllBtnState.SELECT_ALL -> "Select all"
			SelectAllBtnState.UNSELECT_ALL -> "Unselect all"
		}
	}

	private fun onCloseDialog(@Suppress("unused_parameter") v: Unit) = dismiss()
}
