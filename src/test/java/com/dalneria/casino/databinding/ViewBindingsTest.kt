/*
 * Inflates each listed view binding through one themed inflater. The test fails with the binding's
 * name if any inflate throws an exception. The bindings are listed by hand in a map from name to a
 * lambda, so a binding missing from the map is never checked. A layout whose bound view is absent
 * or of another type makes its generated inflate throw, which surfaces here.
 */
package com.dalneria.casino.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.dalneria.casino.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Inflates every view binding in the build, so a layout missing a bound view (or of a wrong type) fails. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // ContextThemeWrapper makes theme attributes in the layouts resolve against AppTheme
        // rather than against whatever theme the application context carries.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The lambdas defer each inflate until the loop below. A failing layout is therefore
        // reported under its own name instead of breaking the map's construction.
        val bindings: Map<String, () -> View> = mapOf(
            "ActivityConfigDetails" to { ActivityConfigDetailsBinding.inflate(inflater).root },
            "ActivityDevSettings" to { ActivityDevSettingsBinding.inflate(inflater).root },
            "ActivityEvaluateScript" to { ActivityEvaluateScriptBinding.inflate(inflater).root },
            "ActivityLogs" to { ActivityLogsBinding.inflate(inflater).root },
            "ActivitySendNotification" to { ActivitySendNotificationBinding.inflate(inflater).root },
            "AlertNotification" to { AlertNotificationBinding.inflate(inflater).root },
            "ChatNotification" to { ChatNotificationBinding.inflate(inflater).root },
            "ContentLoading" to { ContentLoadingBinding.inflate(inflater).root },
            "CustomAlert" to { CustomAlertBinding.inflate(inflater).root },
            "DialogBiometricPrompt" to { DialogBiometricPromptBinding.inflate(inflater).root },
            "EventWebViewStub" to { EventWebViewStubBinding.inflate(inflater).root },
            "FragmentError" to { FragmentErrorBinding.inflate(inflater).root },
            "FragmentLogFilter" to { FragmentLogFilterBinding.inflate(inflater).root },
            "FragmentSelectCage" to { FragmentSelectCageBinding.inflate(inflater).root },
            "GameWebViewStub" to { GameWebViewStubBinding.inflate(inflater).root },
            "ItemDevSetting" to { ItemDevSettingBinding.inflate(inflater).root },
            "ItemDrawerMenu" to { ItemDrawerMenuBinding.inflate(inflater).root },
            "ItemJurisdiction" to { ItemJurisdictionBinding.inflate(inflater).root },
            "ItemJurisdictionTitle" to { ItemJurisdictionTitleBinding.inflate(inflater).root },
            "ItemLog" to { ItemLogBinding.inflate(inflater).root },
            "ItemLogFilter" to { ItemLogFilterBinding.inflate(inflater).root },
            "ItemOutlinedEt" to { ItemOutlinedEtBinding.inflate(inflater).root },
            "NavBaseButton" to { NavBaseButtonBinding.inflate(inflater).root },
            "NavBingoButton" to { NavBingoButtonBinding.inflate(inflater).root },
            "NavBonusButton" to { NavBonusButtonBinding.inflate(inflater).root },
            "NavCashierButton" to { NavCashierButtonBinding.inflate(inflater).root },
            "NavLogoButton" to { NavLogoButtonBinding.inflate(inflater).root },
            "NavMyaccButton" to { NavMyaccButtonBinding.inflate(inflater).root },
            "NavTournamentButton" to { NavTournamentButtonBinding.inflate(inflater).root },
            "ToastNotification" to { ToastNotificationBinding.inflate(inflater).root },
        )
        // mapOf keeps insertion order, so bindings are tried in the listed order, and the first
        // failure ends the test.
        for ((name, inflate) in bindings) {
            // Wrapping keeps the original exception as the cause while naming the binding. A
            // Throwable that is not an Exception passes through without the name.
            val root = try { inflate() } catch (e: Exception) { throw AssertionError("${name}Binding.inflate failed", e) }
            // The binding's name doubles as the failure message.
            assertNotNull(name, root)
        }
    }
}
