package com.dalneria.verification

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.garsavex.sdk.Branding

/**
 * The garsavex SDK's branding for the app's brand. The brand names its colour as a resource id, so
 * the colour value is resolved here with the Context.
 */
class GarsavexBranding(private val context: Context) {
    fun create(@ColorRes themeColor: Int, @DrawableRes logo: Int): Branding =
        Branding(ContextCompat.getColor(context, themeColor), logo)
}
