package com.dalneria.handler.listeners

import com.dalneria.casino.AuthSource

/**
 * Callbacks for page load, system update, player credentials and authentication start.
 */
interface WebViewListener {
    fun onPageLoad()
    fun onSystemUpdate()
    fun onPlayerCredentials(username: String?, password: String?)
    fun onInitializeAuthentication(authentication: AuthSource)
}
