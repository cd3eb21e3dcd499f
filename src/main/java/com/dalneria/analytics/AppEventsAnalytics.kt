/*
 * Declares app-level events and logs geo-locate, active-page and conversion events through the
 * shared controller; each track call builds a new event object.
 */
package com.dalneria.analytics

class AppEventsAnalytics(val tracker: AnalyticsController) {
    sealed class Event(name: String, vararg params: AnalyticsParam) : AnalyticsEvent(name, *params) {
        class ShowAnimation : Event("show_animation")
        class PortalLogsSendFailed(reason: PortalLogsFailed) : Event("portal_logs_send_failed", reason)
        /**
         * A null promotion id gives a parameter the backend leaves out of the bundle, so the event
         * is then logged with no parameters.
         */
        class GeoLocate(promotionId: String?) : Event("geo_locate", AnalyticsParam("promotion_id", promotionId))
        class ActivePage(page: String) : Event("active_page", AnalyticsParam("page", page))
        /** A conversion the portal reports is logged under its own event type. */
        class Conversion(eventType: String, amount: Double?, playerId: String) :
            Event(eventType, AnalyticsParam("value", amount), AnalyticsParam("player_id", playerId))
    }

    /**
     * The failure reason is itself the event's "reason" parameter, e.g. Unknown adds reason
     * "unknown".
     */
    sealed class PortalLogsFailed(reason: String) : AnalyticsParam("reason", reason) {
        class Unknown : PortalLogsFailed("unknown")
    }

    fun trackGeoLocate(promotionId: String?) = tracker.track(Event.GeoLocate(promotionId))

    fun trackActivePage(page: String) = tracker.track(Event.ActivePage(page))

    fun trackConversion(eventType: String, amount: Double?, playerId: String) =
        tracker.track(Event.Conversion(eventType, amount, playerId))
}
