// Stand-in for the garsavex verification SDK's internals (not served): only what the SDK views in
// src/main/java/com/garsavex call (resources, strings, view dependencies, helpers).
package com.garsavex.sdk.internal

import android.animation.Animator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.garsavex.sdk.Branding
import java.util.concurrent.Executor

class ResourcesProvider(
    private val branding: Branding,
    private val consentImage: Drawable? = null,
    private val animationsDisabled: Boolean = false
) {
    fun branding() = branding

    fun consentImage() = consentImage

    fun animationsDisabled() = animationsDisabled
}

/** The SDK's localized texts. */
interface Strings {
    fun inflowFeedbackTitle(): CharSequence
    fun inflowFeedbackDescription(): CharSequence
    fun consentImageSubtitle(): CharSequence
    fun consentAcceptButton(): CharSequence
    fun consentDeclineButton(): CharSequence
    fun consentSubtitle(): CharSequence
    fun consentText(): CharSequence
    fun consentAgreeButton(): CharSequence
    fun consentDisagreeButton(): CharSequence
    fun consentListItem1(): CharSequence
    fun consentListItem2(): CharSequence
    fun consentListItem3(): CharSequence
    fun consentListItem4(): CharSequence
    fun consentListItem5(link: String): CharSequence
    fun privacyPolicy(): CharSequence
    fun consentIntroParagraph(privacyLink: String): CharSequence
    fun consentAgreementParagraph(termsLink: String): CharSequence
    fun closeButtonDescription(): CharSequence
}

interface Schedulers {
    fun background(): Executor
    fun main(): Executor
}

/** What a view binds with, attached for the time of a bind. */
class ViewDependencies(val strings: Strings, val schedulers: Schedulers) {
    companion object {
        private var current: ViewDependencies? = null

        fun attach(dependencies: ViewDependencies) { current = dependencies }

        fun detach() { current = null }

        fun strings() = checkNotNull(current) { "no ViewDependencies attached" }.strings

        fun schedulers() = checkNotNull(current) { "no ViewDependencies attached" }.schedulers
    }
}

class ClickableLinkSpan(private val onClick: () -> Unit, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()

    /**
     * Only the colour is set and super is not called, so unlike ClickableSpan's own drawing the
     * link text gets no underline.
     */
    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
    }
}

open class AnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}

fun View.inflater(): LayoutInflater = LayoutInflater.from(context)

fun Context.dimensionPixelSize(id: Int): Int = resources.getDimensionPixelSize(id)

fun Context.baseColor(id: Int): Int = ContextCompat.getColor(this, id)
