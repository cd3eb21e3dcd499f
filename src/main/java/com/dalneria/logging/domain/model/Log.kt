/*
 * Holds one log entry: level, tag, message text and a Long datetime.
 */
package com.dalneria.logging.domain.model

import com.squareup.moshi.JsonClass

/**
 * With this flag, Moshi looks up the class named LogJsonAdapter to read and write Log.
 */
@JsonClass(generateAdapter = true)
data class Log(
    val level: LogLevel,
    val tag: LogTag,
    val message: String,
    val datetime: Long,
)
