/*
 * Mirrors the current page name into Crashlytics custom keys and Datadog RUM attributes, and pairs
 * it with the page before it; assigning activePage triggers both updates.
 */
package com.dalneria.crash

import com.datadog.android.rum.GlobalRum
import com.google.firebase.crashlytics.FirebaseCrashlytics

class MonitoringAttributeManager {

    companion object {
        private const val CRASH_KEY_ACTIVE_PAGE = "active_page"
        private const val CRASH_KEY_PREVIOUS_PAGE = "previous_page"
    }

    var activePage: String = ""
        set(value) {
            // activePage still returns the old field here, so setting "home" then "cart" sends
            // previous "home"; the first assignment sends an empty previous page.
            setFirebaseAttributes(activePage, value)
            setDatadogAttributes(activePage, value)
            field = value
        }

    private fun setFirebaseAttributes(previousPage: String, currentPage: String) {
        FirebaseCrashlytics.getInstance().run {
            setCustomKey(CRASH_KEY_PREVIOUS_PAGE, previousPage)
            setCustomKey(CRASH_KEY_ACTIVE_PAGE, currentPage)
        }
    }

    private fun setDatadogAttributes(previousPage: String, currentPage: String) {
        GlobalRum.addAttribute(CRASH_KEY_PREVIOUS_PAGE, previousPage)
        GlobalRum.addAttribute(CRASH_KEY_ACTIVE_PAGE, currentPage)
    }
}
