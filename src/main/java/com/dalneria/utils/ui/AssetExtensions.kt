package com.dalneria.utils.ui

import android.content.Context
import java.io.IOException

/**
 * The text of the app's asset [fileName] (UTF-8), or null when there is no such asset.
 */
fun Context.loadStringFromAssets(fileName: String): String? =
    try {
        assets.open(fileName).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }
