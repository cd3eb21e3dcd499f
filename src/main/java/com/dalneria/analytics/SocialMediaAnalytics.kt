/*
 * One event for sharing a betslip, whose "component" parameter is the name given to ByName.
 */
package com.dalneria.analytics

class SocialMediaAnalytics(val tracker: AnalyticsController) {
    sealed class Event(name: String, vararg params: AnalyticsParam) : AnalyticsEvent(name, *params) {
        class ShareBetslipComponentEvent(component: ShareBetslipComponent) :
            Event("share_betslip_component", component)
    }

    sealed class ShareBetslipComponent(component: String) : AnalyticsParam("component", component) {
        class ByName(name: String) : ShareBetslipComponent(name)
    }
}
