/*
 * Checks how SupportClass.handleUrl sorts a URL into one of its routing constants, given a Config
 * whose portal URL sits one path segment below its base URL. Every test goes through the route
 * helper and compares the constant it returns. The cases cover mail links, the game loader's close
 * link, a bank host, pages kept in the web view, and pages sent to a custom tab.
 */
package com.dalneria.casino

import com.dalneria.firebase.database.model.Config
import org.junit.Assert.assertEquals
import org.junit.Test

/** Link routing of the portal web view: where SupportClass sends each kind of URL. */
class SupportClassTest {

    /**
     * The portal URL ends in a slash. The depth cases below are measured against it and against
     * the base host.
     */
    private val config = Config(BASE_URL = "https://casino.example.com", PORTAL_URL = "https://casino.example.com/portal/")

    private fun route(url: String) = SupportClass.handleUrl(url, config)

    @Test
    fun mailAndGameLoaderCloseLinksGetTheirOwnActions() {
        assertEquals(SupportClass.MAIL_CONSTANT, route("mailto:help@casino.example.com"))
        assertEquals(SupportClass.CLOSEGAME_CONSTANT, route("https://games.example.net/ext-game-loader.html?loader=close"))
    }

    @Test
    fun bankLinksOfThisBuildOpenInTheExternalBrowser() {
        // The debugging build lists the Trustly sandbox host.
        assertEquals(SupportClass.EXTERNAL_BROWSER_CONSTANT, route("https://sandbox.paywithmybank.com/start"))
    }

    @Test
    fun portalPagesNoDeeperThanThePortalUrlStayInside() {
        // By these expectations, a fragment after the portal path, a www host with one segment,
        // and a bare IP address host all stay in the web view.
        assertEquals(SupportClass.INTERNAL_CONSTANT, route("https://casino.example.com/portal/#/a/b/c"))
        assertEquals(SupportClass.INTERNAL_CONSTANT, route("https://www.casino.example.com/games"))
        assertEquals(SupportClass.INTERNAL_CONSTANT, route("http://192.168.1.20/a/b/c/d"))
    }

    @Test
    fun otherHostsDeeperPagesAndExcludedPortalPagesOpenInACustomTab() {
        assertEquals(SupportClass.CUSTOM_TAB_CONSTANT, route("https://news.example.org/"))
        // One segment deeper than the portal path already leaves the web view, as do certain
        // excluded paths, an .apk file and an externalTab=true query on the base host.
        assertEquals(SupportClass.CUSTOM_TAB_CONSTANT, route("https://casino.example.com/portal/promo/page"))
        assertEquals(SupportClass.CUSTOM_TAB_CONSTANT, route("https://casino.example.com/zendesk"))
        assertEquals(SupportClass.CUSTOM_TAB_CONSTANT, route("https://casino.example.com/app.apk"))
        assertEquals(SupportClass.CUSTOM_TAB_CONSTANT, route("https://casino.example.com/page?externalTab=true"))
    }
}
