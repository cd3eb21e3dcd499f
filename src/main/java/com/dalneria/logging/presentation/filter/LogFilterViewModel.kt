/*
 * Keeps the set of excluded log tags while the filter dialog is open. It starts from the stored
 * exclusions, and a tag's row is checked when the tag is not in the set. Toggles and select-all
 * change only the in-memory set. applyClicked saves the set and signals the dialog to close. After
 * every change the select-all button state is worked out again from whether the set is empty.
 */
package com.dalneria.logging.presentation.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneria.core.base.BaseViewModel
import com.dalneria.logging.domain.model.LogTag
import com.dalneria.logging.domain.usecases.GetExcludedLogTagsUseCase
import com.dalneria.logging.domain.usecases.SetExcludedLogTagsUseCase
import com.dalneria.logging.presentation.LogFilter
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class LogFilterViewModel @Inject constructor(
	getExcludedLogTagsUseCase: GetExcludedLogTagsUseCase,
	private val setExcludedLogTagsUseCase: SetExcludedLogTagsUseCase
) : BaseViewModel() {
	private val _filters: MutableLiveData<List<LogFilter>> = MutableLiveData()
	val filters: LiveData<List<LogFilter>> = _filters.asImmutable()

	private val _closeDialog: SingleLiveEvent<Unit> = SingleLiveEvent()
	val closeDialog: LiveData<Unit> = _closeDialog.asImmutable()

	private val _btnState: MutableLiveData<SelectAllBtnState> = MutableLiveData()
	val btnState: LiveData<SelectAllBtnState> = _btnState.asImmutable()

	/**
	 * A tag listed here has its logs suppressed, and an absent tag shows as checked.
	 */
	private var excludedTags: MutableSet<LogTag> = mutableSetOf()

	init {
		excludedTags.addAll(getExcludedLogTagsUseCase())
		// Example: with tags A, B, C and stored exclusions {B}, this emits A=true, B=false,
		// C=true.
		_filters.value = LogTag.values().map { LogFilter(it, !excludedTags.contains(it)) }
		updateSelectAllBtnState()
	}

	private fun updateSelectAllBtnState() {
		// Any single exclusion switches the button to SELECT_ALL. Only an empty set gives
		// UNSELECT_ALL.
		_btnState.value = if (excludedTags.isEmpty()) {
			SelectAllBtnState.UNSELECT_ALL
		} else {
			SelectAllBtnState.SELECT_ALL
		}
	}

	fun applyClicked() {
		// Nothing is stored until this runs, so closing the dialog any other way leaves the stored
		// exclusions as they were.
		setExcludedLogTagsUseCase(excludedTags)
		_closeDialog.value = Unit
	}

	fun checked(tag: LogTag, value: Boolean) {
		if (value) {
			excludedTags.remove(tag)
		} else {
			excludedTags.add(tag)
		}
		updateSelectAllBtnState()
	}

	fun selectAllClicked() {
		// init always sets _btnState, so the null branch only satisfies the exhaustive when.
		when (_btnState.value) {
			SelectAllBtnState.SELECT_ALL -> excludedTags.clear()
			SelectAllBtnState.UNSELECT_ALL -> excludedTags.addAll(LogTag.values())
			null -> Unit
		}
		// The list is rebuilt because a bulk change must redraw every row, unlike a single toggle.
		_filters.value = LogTag.values().map { LogFilter(it, !excludedTags.contains(it)) }
		updateSelectAllBtnState()
	}

	enum class SelectAllBtnState {
		SELECT_ALL, UNSELECT_ALL
	}
}
