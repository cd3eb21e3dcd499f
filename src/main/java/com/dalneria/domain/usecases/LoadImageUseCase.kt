/*
 * Fetches the image at a URL through the injected Coil ImageLoader and returns it as a Bitmap,
 * suspending until the request completes.
 */
package com.dalneria.domain.usecases

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

class LoadImageUseCase(private val context: Context, private val imageLoader: ImageLoader) {

    suspend operator fun invoke(url: String): Bitmap {
        val request = ImageRequest.Builder(context).data(url).build()
        // The casts assume a successful result holding a BitmapDrawable; an error result or
        // another drawable type throws ClassCastException.
        return ((imageLoader.execute(request) as SuccessResult).drawable as BitmapDrawable).bitmap
    }
}
