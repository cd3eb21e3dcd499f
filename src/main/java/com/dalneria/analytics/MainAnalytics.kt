/*
 * Holds the main screen's event types and logs login and page views through the controller, which
 * it also exposes under two more names.
 */
package com.dalneria.analytics

/** Events of the main screen and the portal (callers also import it as MainAnalyticsEvent). */
sealed class MainEvent(name: String, vararg params: AnalyticsParam) : AnalyticsEvent(name, *params) {
    class MailClientOpened : MainEvent("mail_client_opened")
    class WebpageError(url: UrlParam) : MainEvent("webpage_error", url)
    class WebpageHttpError : MainEvent("webpage_http_error")
    class FileChooserOpened : MainEvent("file_chooser_opened")
    /**
     * The caller's parameters are spread as the event's own, so their keys reach the bundle
     * unchanged.
     */
    class ActivityResultReceived(params: Array<AnalyticsParam>) : MainEvent("activity_result_received", *params)
    class GeolocationFailed : MainEvent("geolocation_failed")
    class GeolocationResponseError : MainEvent("geolocation_response_error")
    class ConnectionLost : MainEvent("connection_lost")
    /**
     * The document type arrives under the "value" key.
     */
    class MiSnapCapture(documentType: EventParam.Value) : MainEvent("misnap_capture", documentType)
    class LoyaltyLevelColorsSettingsError : MainEvent("loyalty_colors_settings_error")
    class ServerTimeRequestError : MainEvent("server_time_request_error")
    class GameOpened(game: GameData) : MainEvent("game_opened", game)
    class CategoryViewed(category: CategoryData) : MainEvent("category_viewed", category)
    class Logout : MainEvent("logout")
}

class MainAnalytics(val tracker: AnalyticsController) {
    val analytics: AnalyticsController get() = tracker
    val analyticsTracker: AnalyticsController get() = tracker

    /** The user id becomes Firebase's user id, then the login is logged. */
    fun trackLogin(userId: String?) {
        // The id is set before the login event is logged, so that event is already tied to it;
        // passing null clears Firebase's user id.
        tracker.analytics.firebaseAnalytics.setUserId(userId)
        tracker.track(AnalyticsEvent("login"))
    }

    fun trackPage(page: String) {
        // Logged as a "screen_view" event whose "screen_name" is the page, e.g. trackPage("home")
        // sends screen_name "home".
        tracker.track(AnalyticsEvent("screen_view", AnalyticsParam("screen_name", page)))
    }
}
