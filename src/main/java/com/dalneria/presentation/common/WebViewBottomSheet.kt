/*
 * Shows a web page passed in through navigation arguments inside a full-height bottom sheet that
 * cannot be dragged, and closes the sheet when the view model emits a navigation event. Setup runs
 * from onViewCreated: the WebView gets JavaScript, DOM storage and a longer user agent, and its
 * client seeds session storage, records the current page URL and sends some GET and OPTIONS
 * requests through OkHttp with a rewritten Referer. Pages call postMessage through the
 * "appHandler" bridge, and those messages reach the view model only while the current page shares
 * scheme, host and port with the start URL. httpUrl is set in startInitialization, and the
 * interception and origin checks read it, so they cannot work before that step.
 */
package com.dalneria.presentation.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.dalneria.casino.BuildConfig
import com.dalneria.casino.R
import com.dalneria.casino.databinding.BottomSheetWebviewBinding
import com.dalneria.extensions.observe
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.URLDecoder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

@AndroidEntryPoint
class WebViewBottomSheet : Hilt_WebViewBottomSheet() {
    private val args: WebViewBottomSheetArgs by navArgs()
    private val viewModel: WebBottomSheetViewModel by viewModels()
    private lateinit var binding: BottomSheetWebviewBinding

    /**
     * Parsed start URL; it is the origin that isPageOnInitialOrigin compares against and that the
     * rewritten Referer is built from.
     */
    private lateinit var httpUrl: HttpUrl

    @Volatile
    private var currentPageUrl: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Only ACTION_DOWN acts: it goes back in history, or dismisses when there is none. The
        // key-up event is always consumed, so the dialog's default back handling, which fires on
        // key-up, does not also cancel the sheet after a goBack.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action != KeyEvent.ACTION_DOWN) {
                    return@setOnKeyListener true
                }
                if (!binding.webView.canGoBack()) {
                    dialog.dismiss()
                    return@setOnKeyListener true
                } else {
                    binding.webView.goBack()
                }
            }
            false
        }
        // Runs once the dialog is shown and the internal sheet container exists: it stretches the
        // container to MATCH_PARENT and swaps its background for one with the custom shape.
        dialog.setOnShowListener {
            val dialogInstance = it as BottomSheetDialog
            val sheetInternal = dialogInstance.findViewById<View>(R.id.design_bottom_sheet)
            if (sheetInternal != null) {
                setupFullHeight(sheetInternal)
            }
            val shapeDrawable = createMaterialShapeDrawable(sheetInternal!!)
            ViewCompat.setBackground(sheetInternal, shapeDrawable)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = BottomSheetWebviewBinding.inflate(inflater)
        // The navigation observer is registered here, before onViewCreated starts loading the
        // page.
        observeLiveData()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startInitialization()
        val bottomSheet = dialog as? BottomSheetDialog
        bottomSheet?.behavior?.isDraggable = false
        // With fitToContents off, the expanded sheet sits args.offsetTop pixels below the top of
        // the window instead of wrapping its content.
        bottomSheet?.behavior?.isFitToContents = false
        bottomSheet?.behavior?.expandedOffset = args.offsetTop
        bottomSheet?.behavior?.state = STATE_EXPANDED
    }

    private fun startInitialization() {
        // Skips all setup if the fragment is no longer attached.
        if (!isAdded) return

        @SuppressLint("SetJavaScriptEnabled")
        val webView = binding.webView
        val url = args.url
        httpUrl = url.toHttpUrl()
        val versionName = "2022.25.1-78bd557f"
        // The suffix comes from a string resource filled with the version and the single-app flag.
        // If the context is null it is empty and the agent just gains a trailing space.
        val customUserAgent = context?.getString(
            R.string.user_agent_suffix,
            versionName,
            BuildConfig.IS_SINGLE_APP
        ) ?: ""
        binding.progressBar.isVisible = true
        // Exposes this fragment to page scripts as window.appHandler. Only methods marked
        // @JavascriptInterface, here postMessage, can be called.
        webView.addJavascriptInterface(this, "appHandler")

        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            builtInZoomControls = false
            userAgentString = "$userAgentString $customUserAgent"
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = true
        }

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        webView.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // shouldInterceptRequest runs off the main thread, so the blocking OkHttp call
                // below is allowed. WebResourceRequest has no body, so only body-less GET and
                // OPTIONS requests are replayed.
                val urlStr = request?.url?.toString() ?: return null
                val interceptRequest = request.method == "GET" || request.method == "OPTIONS"
                if (interceptRequest && (isExternalCorsAccessedUrl(urlStr) || needSubstituteReferer(request))) {
                    try {
                        // Redirects are turned off so that a 3xx reply can be handed back to the
                        // WebView unchanged.
                        val client = OkHttpClient.Builder().followRedirects(false).build()
                        val customRequest = Request.Builder()
                        customRequest.url(urlStr)
                        customRequest.method(request.method, null)
                        request.requestHeaders.forEach { (key, value) ->
                            customRequest.header(key, value)
                        }
                        customRequest.removeHeader(HEADER_REFERER)
                        customRequest.header(HEADER_REFERER, "${httpUrl.scheme}://${httpUrl.host}/")
                        val result = client.newCall(customRequest.build()).execute()
                        // Redirects are left to the WebView itself
                        if (result.code in 300 until 400) {
                            // Closing the response frees its connection before the WebView fetches
                            // the URL itself.
                            result.close()
                            return super.shouldInterceptRequest(view, request)
                        }
                        // The MIME type drops any parameters: "text/html; charset=ISO-8859-1"
                        // becomes "text/html". UTF-8 is reported either way. Kotlin's toMap keeps
                        // the last value for a repeated header name. The WebView reads the body
                        // stream.
                        return WebResourceResponse(
                            result.header("Content-Type")?.substringBefore(";"),
                            Charsets.UTF_8.name(),
                            result.code,
                            "reason",
                            result.headers.toMap(),
                            result.body?.byteStream(),
                        )
                    } catch (e: IOException) {
                        // On a network failure the WebView loads the resource normally.
                        return super.shouldInterceptRequest(view, request)
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The URL is stored before the origin check so that isPageOnInitialOrigin sees the
                // page now loading. Each stored value is inserted unquoted, so it must already be
                // a JavaScript expression such as a quoted string.
                currentPageUrl = url
                if (!isPageOnInitialOrigin()) return
                val sessionStorageData = args.sessionStorageData
                sessionStorageData.data.forEach { (key, value) ->
                    webView.evaluateJavascript(
                        "javascript:window.sessionStorage.setItem('$key', $value)",
                        null
                    )
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Every navigation stays inside this WebView and shows the progress bar again.
                // Returning true tells the WebView the load has been handled.
                view.loadUrl(url)
                binding.progressBar.isVisible = true
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.isVisible = false
            }
        }

        webView.webChromeClient = WebChromeClient()
        webView.loadUrl(args.url)
    }

    @JavascriptInterface
    @Throws(IOException::class)
    fun postMessage(rawMassage: String?) {
        // Messages from any other origin are ignored, and null messages are dropped.
        if (!isPageOnInitialOrigin()) return
        rawMassage?.let { viewModel.postMassage(it) }
    }

    private fun isPageOnInitialOrigin(): Boolean {
        val pageUrl = currentPageUrl?.toHttpUrlOrNull() ?: return false
        return pageUrl.scheme == httpUrl.scheme && pageUrl.host == httpUrl.host && pageUrl.port == httpUrl.port
    }

    private fun isExternalCorsAccessedUrl(url: String): Boolean {
        val externalBaseUrl = httpUrl.queryParameter("baseURL") ?: return false

        val externalHost = URLDecoder.decode(externalBaseUrl, Charsets.UTF_8.name())

        return url.contains(externalHost)
    }

    private fun needSubstituteReferer(request: WebResourceRequest): Boolean {
        // True only when the Referer contains the Origin value. A missing Referer is empty and
        // never contains "Unknown", so such requests are never rerouted.
        val referer = request.requestHeaders.getOrDefault(HEADER_REFERER, "")
        val origin = request.requestHeaders.getOrDefault(HEADER_ORIGIN, "Unknown")
        return referer.contains(origin)
    }

    private fun observeLiveData() {
        // Every value emitted by navigation closes the sheet through onNavigation.
        observe(viewModel.navigation, ::onNavigation)
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onNavigation(navigation: WebBottomSheetViewModel.Navigation) {
        dismiss()
    }

    private fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        // Copies fill, tint, elevation and stroke from the sheet's current background onto a
        // drawable that uses the custom shape style. The current background must be a
        // MaterialShapeDrawable or the cast throws.
        val shapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.CustomShapeAppearanceBottomSheetDialog
        ).build()

        val currentMaterialShapeDrawable = bottomSheet.background as MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable.tintList
        newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        newMaterialShapeDrawable.strokeColor = currentMaterialShapeDrawable.strokeColor
        return newMaterialShapeDrawable
    }

    companion object {
        /**
         * Header names are looked up as exact map keys in the request headers.
         */
        const val HEADER_REFERER = "Referer"
        const val HEADER_ORIGIN = "Origin"
    }
}
