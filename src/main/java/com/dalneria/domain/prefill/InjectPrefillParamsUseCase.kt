/*
 * Appends the stored prefill parameters to a URL as query parameters, reading them through
 * getAndClearParams, and returns the rebuilt URL string.
 */
package com.dalneria.domain.prefill

import com.dalneria.domain.contracts.PrefillParamsRepository
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class InjectPrefillParamsUseCase(
    private val prefillParamsRepository: PrefillParamsRepository
) {
    operator fun invoke(url: String): String {
        val queryParams = prefillParamsRepository.getAndClearParams()
        // If the URL cannot be parsed it is returned unchanged, but getAndClearParams has already
        // been called by this point.
        val urlBuilder = url.toHttpUrlOrNull()?.newBuilder() ?: return url
        queryParams.forEach { (name, value) ->
            urlBuilder.addQueryParameter(name, value)
        }
        return urlBuilder.build().toString()
    }
}
