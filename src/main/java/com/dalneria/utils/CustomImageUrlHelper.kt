/*
 * Builds an absolute image URL by joining the configured base URL, a fixed asset path and the
 * image name.
 */
package com.dalneria.utils

import com.dalneria.configuration.ConfigurationRepository

class CustomImageUrlHelper(var configurationRepository: ConfigurationRepository) {

    fun getCustomImageUrl(image: String): String {
        // A blank name comes back unchanged instead of becoming a bare prefix.
        if (image.isBlank()) {
            return image
        }
        return "${configurationRepository.getConfiguration().BASE_URL}$IMAGE_ASSETS_PREFIX$image"
    }

    companion object {
        private const val IMAGE_ASSETS_PREFIX = "/cms/navigationAssets/"
    }
}
