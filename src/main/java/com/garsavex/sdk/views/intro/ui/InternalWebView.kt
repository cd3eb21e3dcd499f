/*
 * Hosts an inflated header with a close button and, once a URL is loaded, a JavaScript-enabled web
 * view below it, inside a padded white vertical layout. Close taps go to the optional listener.
 * showView and hideView slide and fade the whole panel in or out, unless the resources provider
 * disables animations.
 */
package com.garsavex.sdk.views.intro.ui

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.dalneria.casino.R
import com.garsavex.sdk.internal.AnimatorListener
import com.garsavex.sdk.internal.InternalWebViewBinding
import com.garsavex.sdk.internal.ResourcesProvider
import com.garsavex.sdk.internal.Strings
import com.garsavex.sdk.internal.baseColor
import com.garsavex.sdk.internal.dimensionPixelSize
import com.garsavex.sdk.internal.inflater

class InternalWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var webView: WebView? = null
    val binding: InternalWebViewBinding
    var listener: WebViewListener2? = null

    init {
        binding = InternalWebViewBinding.inflate(inflater(), this)
        orientation = VERTICAL
        val margin = context.dimensionPixelSize(R.dimen.vrff_margin_l)
        setPadding(margin, margin, margin, margin)
        setBackgroundColor(context.baseColor(R.color.vrffWhite))
    }

    /**
     * The WebView is created only on the first call and appended after the inflated views, filling
     * width and height (-1 is MATCH_PARENT); later calls reuse it and only load the new URL.
     */
    fun loadTermsUrl(tosUrl: String) {
        if (webView == null) {
            val view = WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
            }
            webView = view
            addView(view, -1, -1)
        }
        webView?.loadUrl(tosUrl)
    }

    fun setupCloseButton(strings: Strings) {
        binding.closeButton.apply {
            contentDescription = strings.closeButtonDescription()
            setOnClickListener(::onCloseClick)
        }
    }

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.onCloseRequested()
    }

    /**
     * Visibility is set when the animation starts, so the slide back to offset 0 is seen. With
     * animations disabled only visibility changes, and translation and alpha keep whatever values
     * they had.
     */
    fun showView(resourcesProvider: ResourcesProvider) {
        if (resourcesProvider.animationsDisabled()) {
            visibility = VISIBLE
        } else {
            animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setListener(object : AnimatorListener() {
                        override fun onAnimationStart(animator: Animator) {
                            visibility = VISIBLE
                        }
                    })
        }
    }

    /**
     * Slides down by the view's current height while fading out, and is hidden only when that
     * animation ends, so it stays visible during the motion.
     */
    fun hideView(resourcesProvider: ResourcesProvider) {
        if (resourcesProvider.animationsDisabled()) {
            visibility = GONE
        } else {
            animate()
                    .translationY(height.toFloat())
                    .alpha(0f)
                    .setListener(object : AnimatorListener() {
                        override fun onAnimationEnd(animator: Animator) {
                            visibility = GONE
                        }
                    })
        }
    }

    interface WebViewListener2 {
        fun onCloseRequested()
    }
}
