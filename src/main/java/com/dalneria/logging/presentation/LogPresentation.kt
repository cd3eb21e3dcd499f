/*
 * Display-ready log row: preformatted time, title and message text, plus a color int applied to
 * all three.
 */
package com.dalneria.logging.presentation

data class LogPresentation(
    val datetime: String,
    val title: String,
    val message: String,
    val color: Int,
)
