package com.dalneria.extensions

import android.webkit.WebView
import com.dalneria.domain.configuration.models.ConfigurationDomain

private const val HEADER_CLIENT_ID_KEY = "CF-Access-Client-Id"
private const val HEADER_CLIENT_SECRETE_KEY = "CF-Access-Client-Secret"

/**
 * Extension to use configuration to authorize web views.
 *
 * This extension will appropriately handle adding the header for both,
 *  any cloudflare access publicly visible applications, as well as regular urls that do not sit behind Cloudflare protection.
 * */

fun WebView.cloudflareAwareLoad(url: String, config: ConfigurationDomain) {
    config.cloudflareServiceTokenDomain.apply {
        // Headers are sent only when both id and secret are non-blank; otherwise the URL loads
        // without Cloudflare Access headers.
        if (id.isBlank() || secret.isBlank()) loadUrl(url)
        else loadUrl(url, mapOf(HEADER_CLIENT_ID_KEY to id, HEADER_CLIENT_SECRETE_KEY to secret))
    }
}
