/*
 * Sorts a URL into one of five action strings that callers compare with the public constants:
 * mailto links give "mail", the game-loader close link gives "closegame", URLs containing a
 * trustlyPrefixes entry give "external_browser", URLs judged internal give "internal" and the rest
 * give "external". handleUrl tests in that order, so the first match wins. checkIsInternalUrl
 * combines substring tests against Config's BASE_URL with a comparison of slash counts against
 * PORTAL_URL.
 */
package com.dalneria.casino

import com.dalneria.firebase.database.model.Config
import com.dalneria.utils.removeW3

object SupportClass {

    private const val APK = ".apk"
    private const val IDEELABOR = "studio.example"
    private const val ZENDESK = "zendesk"
    private const val ZOPIM = "zopim.com"
    private const val HELPDESK = "helpdesk."
    private const val CASINO_BLOG = "/casino-blog"
    private const val EXTERNAL_TAB = "externalTab=true"
    private const val EXTERNAL_GAME_LOADER = "ext-game-loader.html"
    private const val EXTERNAL_GAME_LOADER_CLOSE = "ext-game-loader.html?loader="

    const val MAIL_CONSTANT = "mail"

    private const val MAIL_TO = "mailto:"

    private const val PRIVATE_IP = "192.168."
    private const val RUSH_STREET_INTERACTIVE = "operator.example"

    const val INTERNAL_CONSTANT = "internal"

    const val CLOSEGAME_CONSTANT = "closegame"

    const val CUSTOM_TAB_CONSTANT = "external"

    const val EXTERNAL_BROWSER_CONSTANT = "external_browser"

    /**
     * Debug builds match one domain suffix and other builds match two; matching is a plain
     * contains anywhere in the URL.
     */
    private val trustlyPrefixes = if (BuildConfig.IS_DEBUGGING_ENABLED) {
        arrayOf(".paywithmybank.com")
    } else {
        arrayOf(".chase.com", ".bankofamerica.com")
    }

    private fun checkIsInternalUrl(url: String, config: Config): Boolean {
        // Slashes are counted only before the first '#', so a fragment route such as "#/lobby/x"
        // adds nothing, while the contains tests below still see the whole URL; split returns at
        // least one element, so [0] does not throw, even for an empty URL.
        val turboUrl = url.split("#")[0]
        var baseCount = 0
        var baseURLSlashes = 0

        // count the slashes in the URL without its fragment
        while (baseCount < turboUrl.length) {
            if (turboUrl[baseCount] == '/') baseURLSlashes++
            baseCount++
        }
        val urlNoWww = url.removeW3()
        val portalLink = config.PORTAL_URL
        return (((url.contains(config.BASE_URL)
                && baseURLSlashes <= getBaseUrlSlashes(portalLink))
                || (urlNoWww.contains(config.BASE_URL)
                && baseURLSlashes <= getBaseUrlSlashes(portalLink)))
            || (url.contains(RUSH_STREET_INTERACTIVE)
                && baseURLSlashes <= getBaseUrlSlashes(portalLink))
            || url.contains(EXTERNAL_GAME_LOADER)
            || url.contains(IDEELABOR)
            || url.contains(PRIVATE_IP))
                && !url.contains(APK)
                && !url.contains(ZENDESK)
                && !url.contains(HELPDESK)
                && !url.contains(ZOPIM)
                && !url.contains(CASINO_BLOG)
                && !url.contains(EXTERNAL_TAB)
    }

    /**
     * Counts every slash, including the two in the scheme.
     */
    private fun getBaseUrlSlashes(appUrl: String): Int {
        return appUrl.count { it == '/' }
    }

    fun handleUrl(
        url: String,
        config: Config
    ): String {
        // The close link contains EXTERNAL_GAME_LOADER, so it is tested before the internal check,
        // which would otherwise classify it as internal.
        return if (url.startsWith(
                MAIL_TO
            )
        )
            MAIL_CONSTANT else if (url.contains(EXTERNAL_GAME_LOADER_CLOSE)) CLOSEGAME_CONSTANT else {
            val isTrustlyUrl = trustlyPrefixes.any { url.contains(it) }
            if (isTrustlyUrl) {
                EXTERNAL_BROWSER_CONSTANT
            } else {
                if (checkIsInternalUrl(
                        url,
                        config
                    )
                )
                    INTERNAL_CONSTANT else CUSTOM_TAB_CONSTANT
            }
        }
    }
}
