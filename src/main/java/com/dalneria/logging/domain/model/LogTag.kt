/*
 * Lists the categories a log entry can carry, also used by the repository to exclude tags from
 * logging.
 */
package com.dalneria.logging.domain.model

/**
 * Moshi's standard enum adapter writes constant names, so renaming one stops older JSON holding
 * the old name from parsing.
 */
enum class LogTag {
    AUTHENTICATION,
    NAVIGATION,
    ACTION,
    EXECUTION_TIME,
    RECEIVED_EVENT,
    SENDING_EVENT,
    HTTP_ERROR,
    LOCAL_DB,
    SERVER_REQUEST,
    SERVER_RESPONSE,
    ANALYTICS_EVENT,
    CONFIG,
    FIREBASE,
    WEB,
    USER_SETTINGS,
    LOCATION,
    PARSING,
    MODAL,
    MITEK,
    XPUSH,
    ANIMATION,
    RECEIVED_BROADCAST,
    PERMISSION,
    CHAT,
    WEB_VIEW_LOAD,
    CRYPTOGRAPHY_MANAGER,
    CRASH,
}
