/*
 * Checks shouldShow, NavigationItem's rule for showing a menu entry, on items built with one flag
 * changed at a time. As these cases use them, its three arguments are play mode, portrait
 * orientation and logged-in state. toggleVisibility then applies the result to the view set with
 * setViewObj. A BINGO item stays hidden even when every flag allows it, and an empty action falls
 * back to the item's URL.
 */
package com.dalneria.casino

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Menu visibility: which navigation items show for play mode, login state and orientation. */
@RunWith(RobolectricTestRunner::class)
class NavigationItemTest {

    /**
     * Every flag defaults to allowing the item, so each case changes only the flag it checks;
     * arguments follow NavigationItem's constructor order.
     */
    private fun item(
        type: String = "CASINO",
        loggedIn: Boolean = true,
        loggedOut: Boolean = true,
        playModeOnly: Boolean = false,
        showLandscape: Boolean = true,
        showPortrait: Boolean = true,
    ) = NavigationItem(
        type, "Casino", "", false, "https://casino.example.com/", "", "", false,
        loggedIn, loggedOut, playModeOnly, showLandscape, showPortrait,
    )

    @Test
    fun theItemsViewFollowsTheRuleAsTheToolbarAppliesIt() {
        val button = View(RuntimeEnvironment.getApplication())
        val cashier = item(loggedOut = false).apply { setViewObj(button) }

        // Not play mode, portrait, logged out: an item hidden when logged out goes GONE.
        cashier.toggleVisibility(cashier.shouldShow(false, true, false))
        assertEquals(View.GONE, button.visibility)
        cashier.toggleVisibility(cashier.shouldShow(false, true, true))
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    fun loginStateAndPlayModeLimitTheItems() {
        assertFalse(item(loggedIn = false).shouldShow(false, true, true))
        assertFalse(item(loggedOut = false).shouldShow(false, true, false))
        // A play-mode-only item shows only when the first argument is true.
        assertFalse(item(playModeOnly = true).shouldShow(false, true, true))
        assertTrue(item(playModeOnly = true).shouldShow(true, true, true))
    }

    @Test
    fun orientationFlagsLimitTheItems() {
        // With portrait off, the item shows only when the second argument is false.
        assertFalse(item(showPortrait = false).shouldShow(false, true, true))
        assertTrue(item(showPortrait = false).shouldShow(false, false, true))
        assertFalse(item(showLandscape = false).shouldShow(false, false, true))
    }

    @Test
    fun bingoControlItemIsNeverShownAndAnEmptyActionFallsBackToTheUrl() {
        assertFalse(item(type = "BINGO").shouldShow(true, true, true))
        // Built with empty strings for its other text fields, the item gives back its URL as its
        // action.
        assertEquals("https://casino.example.com/", item().action)
    }
}
