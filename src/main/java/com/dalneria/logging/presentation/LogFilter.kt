/*
 * Pairs a log tag with a mutable flag saying whether that tag is enabled.
 */
package com.dalneria.logging.presentation

import com.dalneria.logging.domain.model.LogTag

data class LogFilter(val logTag: LogTag, var isEnabled: Boolean)
