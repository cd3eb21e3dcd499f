package com.dalneria.casino

import android.view.View

/**
 * Navigation item object to encapsulate web nav list item definition.
 *
 */
data class NavigationItem(
        var type: String, // ex: LINK, LOGOUT, MY_PRIZES, BINGO.
        var label: String, // Item label.
        var action: String, // Falls back to the url when empty.
        val externalUrl: Boolean,
        val url: String, // Destination URL.
        val image: String,
        val customImage: String,
        val fullWidth : Boolean,
        val loggedIn: Boolean, // When logged in.
        val loggedOut: Boolean, // When logged out.
        val playModeOnly: Boolean, // Only provide view when "play mode" is active.
        val showLandscape: Boolean, // Show in landscape orientation?
        val showPortrait: Boolean, // Show in portrait orientation?
        val isSelected : Boolean = false,
        var prizeCounter : Boolean = false, // My Prizes has a token counter.
        var totalTokensCounter : Int = 0 // Token count shown when prizeCounter is set.
) {
    // Some item types are treated differently.
    companion object {
        private const val TYPE_LINK = "LINK"
        private const val TYPE_LOGOUT = "LOGOUT" // Treated as a LINK.
        private const val TYPE_MY_PRIZES = "MY_PRIZES" // Treated as a LINK, with the prize token counter.
        private const val TYPE_BINGO = "BINGO" // This is a control link, never shown.

    }

    /**
     * These are declared in the body, so equals, hashCode, copy and toString ignore them.
     */
    private var alwaysHide : Boolean = false
    private var subType: String = ""
    private var viewObj: View? = null

    init {
        // Trimming first lets a whitespace-only action fall back to the url below, and lets isJSON
        // see a brace after leading spaces.
        action = action.trim()
        extendInit()
    }

    // Additional handling for TYPE_LOGOUT, TYPE_MY_PRIZES and TYPE_BINGO.
    private fun extendInit() {
        when (type) {
            TYPE_LOGOUT -> {
                // Keep the original type as sub type and treat it as a link.
                subType = type
                type = TYPE_LINK
            }
            TYPE_MY_PRIZES -> {
                // Keep the original type as sub type and treat it as a link.
                subType = type
                type = TYPE_LINK
                // Might show token counter for unclaimed prizes.
                prizeCounter = true
            }
            // BINGO keeps its own type and gets no subType.
            TYPE_BINGO -> {
                // Control item. Not to be shown.
                alwaysHide = true
            }
        }

        // Use the url when no action is given.
        if (action.isEmpty()) {
            action = url
        }
    }

    /**
     * Only the first character is checked, so a url copied into action that starts with "{" also
     * counts.
     */
    fun isJSON(): Boolean {
        return action.startsWith("{")
    }

    // Use this to determine if this button should be presented as a clickable element.
    fun shouldShow(isPlayModeActive: Boolean, isPortrait: Boolean, isLoggedIn: Boolean): Boolean {
        if (playModeOnly && !isPlayModeActive) return false
        // An item with both loggedIn and loggedOut false is never shown.
        if (isLoggedIn && !loggedIn) return false
        if (!isLoggedIn && !loggedOut) return false
        if (isPortrait && !showPortrait) return false
        if (!isPortrait && !showLandscape) return false
        if (alwaysHide) return false // Control items are never shown.
        return true
    }

    fun toggleVisibility(show: Boolean) {
        if (viewObj != null) {
            // GONE also frees the item's layout space. Nothing happens until a view is set.
            viewObj!!.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun setViewObj(viewObj: View?) {
        this.viewObj = viewObj
    }


}
