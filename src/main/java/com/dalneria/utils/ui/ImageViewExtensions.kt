package com.dalneria.utils.ui

import android.widget.ImageView
import coil.load

/**
 * Loads the image at [url] into this view with the app's Coil image loader; [onError] gets the
 * failure's cause.
 */
fun ImageView.loadFrom(url: String, onError: ((Throwable) -> Unit)? = null) {
    load(url) {
        listener(onError = { _, result -> onError?.invoke(result.throwable) })
    }
}
