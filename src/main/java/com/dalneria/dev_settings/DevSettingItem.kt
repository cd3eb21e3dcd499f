/*
 * Enumerates the menu entries, each carrying the title text shown in its row.
 */
package com.dalneria.dev_settings

enum class DevSettingItem(val title: String) {
    CONFIG("Config details"),
    LOGS("Logs"),
    SEND_NOTIFICATION("Send a notification"),
    EVALUATE_SCRIPT("Evaluate Script")
}
