// Stand-in for the garsavex verification SDK's own widgets (not served): the button and spinner its views use.
package com.garsavex.views

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.garsavex.sdk.internal.ResourcesProvider
import java.util.Locale

class GarsavexButton(context: Context) : AppCompatButton(context) {
    /** The stand-in shows the text as given; the locale is what the SDK would case it by. */
    fun setButtonText(text: CharSequence, locale: Locale) {
        setText(text)
        textLocale = locale
    }

    /** The flag (whether the SDK would debounce repeated taps) is ignored by the stand-in. */
    fun setClickListener(debounce: Boolean, onClick: () -> Unit) = setOnClickListener { onClick() }
}

class GarsavexSpinner(context: Context) : ProgressBar(context) {
    fun applyResources(resourcesProvider: ResourcesProvider) {
        indeterminateTintList = ColorStateList.valueOf(resourcesProvider.branding().themeColor)
    }
}
