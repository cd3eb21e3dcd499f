package com.dalneria.utils.ui

import android.content.Context
import android.content.res.Configuration

/**
 * True while the current configuration is in portrait orientation.
 */
val Context.isPortraitMode: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
