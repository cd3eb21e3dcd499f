package com.dalneria.logging.presentation

import androidx.compose.ui.graphics.Color

/**
 * Display-ready row: the text fields are shown as given, and color tints all of them.
 */
data class LogPresentation(
    val datetime: String,
    val title: String,
    val message: String,
    val color: Color,
)
