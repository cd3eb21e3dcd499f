/*
 * Builds the menu list once at construction and turns item clicks into navigation values that the
 * activity observes. Both streams are published as read-only LiveData backed by private mutable
 * holders. Both are written with setValue, so the writes must happen on the main thread.
 */
package com.dalneria.dev_settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.core.base.BaseViewModel
import com.dalneria.dev_settings.DevSettingItem.CONFIG
import com.dalneria.dev_settings.DevSettingItem.EVALUATE_SCRIPT
import com.dalneria.dev_settings.DevSettingItem.LOGS
import com.dalneria.dev_settings.DevSettingItem.SEND_NOTIFICATION
import com.dalneria.presentation.extensions.SingleLiveEvent
import com.dalneria.presentation.extensions.asImmutable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DevSettingsViewModel @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) : BaseViewModel() {
    private val _devItems = MutableLiveData<List<DevSettingItem>>()
    val devItems: LiveData<List<DevSettingItem>> = _devItems.asImmutable()

    private val _navigate = SingleLiveEvent<Navigation>()
    val navigate: LiveData<Navigation> = _navigate.asImmutable()

    init {
        // The config screen is only offered when a cage code is present
        _devItems.value = DevSettingItem.values().filter {
            when (it) {
                CONFIG -> configurationRepository.hasCageCode()
                else -> true
            }
        }
    }

    fun devItemClicked(devItem: DevSettingItem) {
        // The when is exhaustive over the enum, so a new entry will not compile until it is given
        // a Navigation target.
        val navigate = when (devItem) {
            CONFIG -> Navigation.ConfigDetails
            LOGS -> Navigation.LogsScreen
            SEND_NOTIFICATION -> Navigation.SendNotificationScreen
            EVALUATE_SCRIPT -> Navigation.EvaluateScript
        }
        _navigate.value = navigate
    }

    sealed class Navigation {
        object LogsScreen : Navigation()
        object ConfigDetails : Navigation()
        object SendNotificationScreen : Navigation()
        object EvaluateScript : Navigation()
    }
}
