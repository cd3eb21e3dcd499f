package com.dalneria.casino

/**
 * What triggered authentication; PageLoaded suppresses opening the login page.
 */
enum class AuthSource {
    LoginBtnTap,
    PortalEvent,
    PageLoaded
}
