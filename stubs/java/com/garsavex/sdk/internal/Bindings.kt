// Stand-in for the garsavex verification SDK's view bindings (not served): the SDK's layouts are not here, so
// each binding builds its views in code, in a vertical column added to the parent.
package com.garsavex.sdk.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garsavex.views.GarsavexButton
import com.garsavex.views.GarsavexSpinner

/**
 * These views are built in code and keep View.NO_ID, whereas a binding generated from an XML
 * layout finds each view by its id; layoutFaults therefore names these leaves by class, as in
 * "TextView over GarsavexButton".
 */
private fun column(inflater: LayoutInflater, parent: ViewGroup, vararg views: View): LinearLayout =
    LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        views.forEach { addView(it) }
        parent.addView(this)
    }

private fun Context.texts(n: Int) = List(n) { TextView(this) }

class InflowFeedbackLoadingBinding(val root: LinearLayout, val garsavexSpinner: GarsavexSpinner, val feedbackText: TextView, val infoText: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): InflowFeedbackLoadingBinding {
            val c = inflater.context
            val spinner = GarsavexSpinner(c)
            val (feedback, info) = c.texts(2)
            return InflowFeedbackLoadingBinding(column(inflater, parent, spinner, feedback, info), spinner, feedback, info)
        }
    }
}

class ConsentImageBinding(
    val root: LinearLayout, val consentImage: ImageView, val idvConsentSubTitle: TextView, val idvConsent: TextView,
    val acceptButton: GarsavexButton, val declineButton: GarsavexButton
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ConsentImageBinding {
            val c = inflater.context
            val image = ImageView(c)
            val (subTitle, consent) = c.texts(2)
            val accept = GarsavexButton(c)
            val decline = GarsavexButton(c)
            return ConsentImageBinding(column(inflater, parent, image, subTitle, consent, accept, decline), image, subTitle, consent, accept, decline)
        }
    }
}

class ConsentBinding(
    val root: LinearLayout, val consentBackground: LinearLayout, val consentImage: ImageView, val consentSubTitle: TextView,
    val consentText: TextView, val acceptButton: GarsavexButton, val declineButton: GarsavexButton,
    val consentListText1: TextView, val consentListText2: TextView, val consentListText3: TextView,
    val consentListText4: TextView, val consentListText5: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ConsentBinding {
            val c = inflater.context
            val image = ImageView(c)
            val t = c.texts(7)
            val accept = GarsavexButton(c)
            val decline = GarsavexButton(c)
            val root = column(inflater, parent, image, *t.toTypedArray(), accept, decline)
            return ConsentBinding(root, root, image, t[0], t[1], accept, decline, t[2], t[3], t[4], t[5], t[6])
        }
    }
}

class InternalWebViewBinding(val root: LinearLayout, val closeButton: ImageButton) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): InternalWebViewBinding {
            val close = ImageButton(inflater.context)
            return InternalWebViewBinding(column(inflater, parent, close), close)
        }
    }
}
