package com.dalneria.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

class MonitoringAttributeManager {

    companion object {
        private const val CRASH_KEY_ACTIVE_PAGE = "active_page"
        private const val CRASH_KEY_PREVIOUS_PAGE = "previous_page"
    }

    var activePage: String = ""
        set(value) {
            // The getter still returns the old value here, so it is sent as the previous page;
            // assigning field must stay last or both keys would get the new page.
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
        u6.c.a(previousPage, CRASH_KEY_PREVIOUS_PAGE)
        u6.c.a(currentPage, CRASH_KEY_ACTIVE_PAGE)
    }
}
