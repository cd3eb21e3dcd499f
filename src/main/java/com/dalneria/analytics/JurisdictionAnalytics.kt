/*
 * Jurisdiction screen events, each tagged with the current or the selected cage code, except
 * closing the app.
 */
package com.dalneria.analytics

class JurisdictionAnalytics(val tracker: AnalyticsController) {
    sealed class Event(name: String, vararg params: AnalyticsParam) : AnalyticsEvent(name, *params) {
        class ScreenShown(cage: Cage) : Event("jurisdiction_screen_shown", cage)
        class JurisdictionSwitched(cage: Cage) : Event("jurisdiction_switched", cage)
        class ContactSupport(cage: Cage) : Event("jurisdiction_contact_support", cage)
        class CloseApp : Event("jurisdiction_close_app")
    }

    /**
     * The key tells the two cages apart; a null current cage code is left out of the logged
     * bundle.
     */
    sealed class Cage(key: String, cageCode: String?) : AnalyticsParam(key, cageCode) {
        class Current(cageCode: String?) : Cage("current_cage", cageCode)
        class Selected(cageCode: String) : Cage("selected_cage", cageCode)
    }
}
