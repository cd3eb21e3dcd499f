// Stand-in for the garsavex verification SDK (not served): the branding the app gives the SDK (theme colour,
// toolbar logo), read by the SDK's views through ResourcesProvider.
package com.garsavex.sdk

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

class Branding(@ColorInt val themeColor: Int, @DrawableRes val logo: Int, private val simplified: Boolean = false) {
    class Layout(private val simplified: Boolean) {
        fun isSimplified() = simplified
    }

    fun layout() = Layout(simplified)

    fun linkColor() = themeColor

    fun emphasisColor() = themeColor

    fun backgroundColor() = Color.WHITE
}
