package com.dalneria.cages.data

import android.content.Context
import com.dalneria.utils.ui.loadStringFromAssets

/** Reads the app's bundled asset files. */
class AssetReader(private val context: Context) {
    fun read(fileName: String): String? = context.loadStringFromAssets(fileName)
}
