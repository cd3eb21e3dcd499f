/*
 * Side menu click and drawer events, each carrying the user's action as its only parameter, keyed
 * "action".
 */
package com.dalneria.analytics

class SideMenuAnalytics(val tracker: AnalyticsController) {
    sealed class Event(name: String, action: Param.Action) : AnalyticsEvent(name, action) {
        class ItemClicked(action: Param.Action) : Event("side_menu_item_clicked", action)
        class DrawerToggled(action: Param.Action) : Event("side_menu_drawer_toggled", action)
    }

    sealed class Param(key: String, value: String) : AnalyticsParam(key, value) {
        class Action(action: String) : Param("action", action)
    }
}
