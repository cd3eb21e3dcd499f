/*
 * Builds a scrollable consent screen in one of two layouts, chosen by whether the branding layout
 * is simplified, and reports privacy-policy, accept and decline taps to an optional listener. bind
 * makes the view dependencies available only for its own duration, so strings and schedulers are
 * read synchronously inside it, while the consent image is resolved off the main thread and set
 * later. The simplified layout parses HTML paragraphs and swaps each link span for a clickable
 * one. The other layout strips bold tags by hand and colours, bolds and optionally links text
 * ranges found by index.
 */
package com.garsavex.sdk.views.intro.ui

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.text.HtmlCompat
import com.garsavex.sdk.internal.ClickableLinkSpan
import com.garsavex.sdk.internal.ConsentBinding
import com.garsavex.sdk.internal.ConsentImageBinding
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.Strings
import com.garsavex.sdk.internal.ViewDependencies
import com.garsavex.sdk.internal.inflater
import androidx.core.view.ViewCompat
import java.util.Locale

class ConsentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {

    var listener: ConsentListener? = null

    fun bind(viewDependencies: ViewDependencies, res: ResourcesProvider, currentLocale: Locale) {
        // Every ViewDependencies lookup in the helpers happens synchronously inside this window,
        // and the try/finally detaches the dependencies even if inflation or binding throws.
        ViewDependencies.attach(viewDependencies)
        try {
            if (res.branding().layout().isSimplified()) {
                bindImageLayout(res, currentLocale)
            } else {
                bindTextLayout(res, currentLocale)
            }
        } finally {
            ViewDependencies.detach()
        }
    }

    private fun bindImageLayout(res: ResourcesProvider, locale: Locale) {
        val strings = ViewDependencies.strings()
        with(ConsentImageBinding.inflate(inflater(), this)) {
            loadConsentImage(consentImage, res)
            idvConsentSubTitle.text = strings.consentImageSubtitle()
            ViewCompat.setAccessibilityHeading(idvConsentSubTitle, true)
            idvConsent.text = buildConsentText(strings, res)
            idvConsent.movementMethod = LinkMovementMethod.getInstance()
            acceptButton.setButtonText(strings.consentAcceptButton(), locale)
            acceptButton.setClickListener(false) { listener?.onAcceptClick() }
            declineButton.setButtonText(strings.consentDeclineButton(), locale)
            declineButton.setClickListener(false) { listener?.onDeclineClick() }
        }
    }

    // The drawable is resolved on the background scheduler and applied on the main one
    private fun loadConsentImage(image: ImageView, res: ResourcesProvider) {
        // Schedulers are read now, while dependencies are attached; the background task only uses
        // the captured references, so it can still run after bind has detached them.
        val schedulers = ViewDependencies.schedulers()
        schedulers.background().execute {
            val drawable = res.consentImage()
            schedulers.main().execute { image.setImageDrawable(drawable) }
        }
    }

    /**
     * Each paragraph is parsed as legacy HTML and appended, then every URLSpan the HTML produced,
     * such as the privacy link from buildParagraphs, is replaced with a PrivacyPolicySpan.
     */
    private fun buildConsentText(strings: Strings, res: ResourcesProvider) = SpannableStringBuilder().apply {
        buildParagraphs(strings).forEach {
            append(HtmlCompat.fromHtml(it.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY))
        }
        getSpans(0, length, URLSpan::class.java).forEach {
            replaceUrlSpan(this, it, res)
        }
    }

    private fun replaceUrlSpan(builder: SpannableStringBuilder, span: URLSpan, res: ResourcesProvider) {
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        val flags = builder.getSpanFlags(span)
        // The start, end and flags are read before removal and reused, so the clickable range
        // covers exactly the original link text.
        builder.removeSpan(span)

        builder.setSpan(PrivacyPolicySpan(span.url, res), start, end, flags)
    }

    inner class PrivacyPolicySpan(private val url: String, private val res: ResourcesProvider) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (url == "@privacy_policy") {
                listener?.onPrivacyPolicyClick()
            }
        }

        /**
         * Does not call super, so the link takes the branding link colour without the default
         * underline.
         */
        override fun updateDrawState(textPaint: TextPaint) {
            textPaint.color = res.branding().linkColor()
        }
    }

    private fun bindTextLayout(res: ResourcesProvider, locale: Locale) {
        val strings = ViewDependencies.strings()
        with(ConsentBinding.inflate(inflater(), this)) {
            consentBackground.setBackgroundColor(res.branding().backgroundColor())
            loadConsentImage(consentImage, res)
            consentSubTitle.text = strings.consentSubtitle()
            consentText.text = formatBoldText(strings.consentText(), strings, res)
            acceptButton.setButtonText(strings.consentAgreeButton(), locale)
            acceptButton.setClickListener(false) { listener?.onAcceptClick() }
            declineButton.setButtonText(strings.consentDisagreeButton(), locale)
            declineButton.setClickListener(false) { listener?.onDeclineClick() }

            consentListText1.text = strings.consentListItem1()
            consentListText2.text = strings.consentListItem2()
            consentListText3.text = strings.consentListItem3()
            consentListText4.text = strings.consentListItem4()
            // The item is built with a "__LINK__" placeholder, which formatBoldText replaces with
            // the privacy policy text and then makes clickable.
            consentListText5.text = formatBoldText(strings.consentListItem5("__LINK__").toString(), strings, res, hasLink = true)

            // Needed so that taps on the ClickableLinkSpan in this text are delivered to it.
            consentListText5.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Removes every "<b>" and "</b>" tag, then applies the emphasis colour and bold to the range
     * of the first pair. For example, "Read <b>this</b> now" gives a start of 5 and an end of 12 -
     * 3 = 9, which covers "this" in "Read this now". With hasLink, the placeholder is replaced
     * first, and the first occurrence of the privacy policy text gets a span that calls the
     * listener.
     */
    private fun formatBoldText(from: CharSequence, strings: Strings, res: ResourcesProvider, hasLink: Boolean = false): CharSequence {
        val startBoldIndex = from.indexOf("<b>")
        // The end index shifts back by the length of the removed "<b>" tag
        val endBoldIndex = from.indexOf("</b>") - 3

        var fullText = from.toString().replace("<b>", "").replace("</b>", "")
        if (hasLink) {
            fullText = fullText.replace("__LINK__", strings.privacyPolicy().toString(), ignoreCase = true)
        }
        return SpannableString(fullText).apply {
            setSpan(ForegroundColorSpan(res.branding().emphasisColor()), startBoldIndex, endBoldIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), startBoldIndex, endBoldIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

            if (hasLink) {
                val link = ClickableLinkSpan({
                    listener?.onPrivacyPolicyClick()
                }, res.branding().linkColor())
                setSpan(link, fullText.indexOf(strings.privacyPolicy().toString()), fullText.indexOf(strings.privacyPolicy().toString())
                    .plus(strings.privacyPolicy().toString().length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
    }

    companion object {
        private fun buildPrivacyLink(strings: Strings) = "<a href=\"@privacy_policy\">" + strings.privacyPolicy() + "</a>"

        /**
         * Wraps each paragraph in <p> so fromHtml separates them; the second paragraph receives
         * the accept button text as its argument.
         */
        private fun buildParagraphs(strings: Strings): List<CharSequence> {
            val privacyLink = buildPrivacyLink(strings)
            val termsLink = strings.consentAcceptButton().toString()

            return listOf(
                    "<p>${strings.consentIntroParagraph(privacyLink)}</p>",
                    "<p>${strings.consentAgreementParagraph(termsLink)}</p>"
            )
        }
    }

    interface ConsentListener {
        fun onPrivacyPolicyClick()
        fun onAcceptClick()
        fun onDeclineClick()
    }
}
