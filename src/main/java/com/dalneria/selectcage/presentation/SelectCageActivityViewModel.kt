/*
 * Decides what a back press does on the cage selection screen. If the cage code use case returns a
 * code, every press posts Back. Otherwise the first press posts an exit toast, and the second
 * posts Close, which the activity turns into an app exit.
 */
package com.dalneria.selectcage.presentation

import androidx.lifecycle.LiveData

import com.dalneria.core.base.BaseViewModel
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable
import com.dalneria.selectcage.domain.GetCageCodeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class SelectCageActivityViewModel @Inject constructor(private val getCageCodeUseCase: GetCageCodeUseCase): BaseViewModel() {

    sealed class Navigation {
        object Close : Navigation()
        object Back : Navigation()
    }

    sealed class ViewEffect {
        object CloseToast : ViewEffect()
    }

    private val _navigation = SingleLiveEvent<Navigation>()
    val navigation: LiveData<Navigation> = _navigation.asImmutable()

    private val _viewEffect = SingleLiveEvent<ViewEffect>()
    val viewEffect: LiveData<ViewEffect> = _viewEffect.asImmutable()

    private val maxBackPress = 2
    private var backPressCounter = 0

    private var isChangeJur = false

    init {
        // Evaluated once at creation, so later changes to the stored code do not affect back
        // handling.
        isChangeJur = getCageCodeUseCase() != null
    }

    fun onBackPressed() {
        if (isChangeJur) {
            _navigation.postValue(Navigation.Back)
            return
        }

        backPressCounter += 1
        // The check is equality, so a third or later press falls through to the toast again
        // instead of posting Close.
        if (backPressCounter == maxBackPress) {
            _navigation.postValue(Navigation.Close)
        } else {
            _viewEffect.postValue(ViewEffect.CloseToast)
        }
    }

}
