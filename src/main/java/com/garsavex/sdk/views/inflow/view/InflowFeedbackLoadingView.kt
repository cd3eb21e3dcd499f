/*
 * Inflates a loading layout with a spinner styled by the resources provider and a title and info
 * line, whose texts come from the strings unless the branding layout is simplified, in which case
 * both are cleared to empty.
 */
package com.garsavex.sdk.views.inflow.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.garsavex.sdk.internal.InflowFeedbackLoadingBinding
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.Strings
import com.garsavex.sdk.internal.inflater
import androidx.core.view.ViewCompat

class InflowFeedbackLoadingView(context: Context, resourcesProvider: ResourcesProvider, private val strings: Strings) : ConstraintLayout(context) {

    init {
        with(InflowFeedbackLoadingBinding.inflate(inflater(), this)) {
            garsavexSpinner.applyResources(resourcesProvider)
            // Marks the title as a heading for accessibility services, even when its text is
            // cleared below.
            ViewCompat.setAccessibilityHeading(feedbackText, true)
            if (resourcesProvider.branding().layout().isSimplified()) {
                feedbackText.setText("")
                infoText.setText("")
            } else {
                feedbackText.setText(strings.inflowFeedbackTitle())
                infoText.setText(strings.inflowFeedbackDescription())
            }
        }
    }
}
