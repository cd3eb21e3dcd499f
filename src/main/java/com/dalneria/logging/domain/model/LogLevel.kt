/*
 * Lists five severity levels, each with a one-letter shortName.
 */
package com.dalneria.logging.domain.model

enum class LogLevel(val shortName: String) {
    Verbose("V"),
    Debug("D"),
    Warning("W"),
    Error("E"),
    Local("L"),
}
