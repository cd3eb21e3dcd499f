package com.dalneria.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import timber.log.Timber

fun String.toImage(size: Int): Bitmap? {
    // Any failure, such as a string too short for the skipped header or bad base64, is logged and
    // returns null.
    try {
        // Skips the data URI header before the base64 payload
        Base64.decode(substring(22), Base64.DEFAULT).run {
            return BitmapFactory.decodeByteArray(this, 0, this.size).run {
                Bitmap.createScaledBitmap(this, size, size, false)
            }
        }
    } catch (t: Throwable) {
        Timber.e(t, "Error decoding string into image")
        return null
    }
}

private const val W3 = "www."

fun String.removeW3() = if (contains(W3)) {
    val index = indexOf(W3)
    removeRange(index, index + W3.length)
} else this
