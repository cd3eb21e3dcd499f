/*
 * Builds a Coil ImageLoader from the application context and the shared OkHttpClient, so image
 * downloads go through that client's interceptors and timeouts. The provider has no scope, so each
 * injection builds a new loader.
 */
package com.dalneria.di

import android.content.Context
import android.os.Build
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient

@Suppress("unused")
@Module
@InstallIn(SingletonComponent::class)
object CoilModule {

    /**
     * Factory for generating the Coil image loader.
     */
    @Provides
    fun provideCoilLoader(
        @ApplicationContext context: Context,
        client: OkHttpClient
    ): ImageLoader {
        return ImageLoader.Builder(context)
            .okHttpClient(client)
            .components(
                ComponentRegistry
                    .Builder()
                    .run {
                        // From API 28 the platform ImageDecoder handles animated images; older
                        // versions fall back to Coil's own GIF decoder.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            add(ImageDecoderDecoder.Factory())
                        } else {
                            add(GifDecoder.Factory())
                        }
                    }
                    .build()
            )
            .allowHardware(false)
            .build()
    }
}
