/*
 * Stores and reads the navigation configuration locally as Moshi-serialized JSON under one
 * key-value entry. fetchConfiguration prefers the cached JSON. Otherwise it loads a bundled asset
 * and replaces a help-center URL placeholder with a string resource. saveConfiguration and
 * clearCache write and remove that same entry.
 */
package com.dalneria.navigation.datasource.local

import android.content.Context
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dalneria.casino.R
import com.dalneria.data.configuration.entities.NavigationBaseResponse
import com.dalneria.domain.utils.StringUtils
import com.dalneria.navigation.datasource.NavigationItemsDataSource
import com.dalneria.utils.ui.loadStringFromAssets
import com.dalneria.data.storage.KeyValueStorage

class NavigationItemsLocalDataSource constructor(
    private val context: Context,
    private val sharedPreferences: KeyValueStorage,
    private val stringUtils: StringUtils,
    moshi: Moshi
) : NavigationItemsDataSource {

    /**
     * One adapter serves both parsing and serializing, so saved JSON round-trips through the same
     * mapping.
     */
    private val navigationItemsResponseJsonAdapter: JsonAdapter<NavigationBaseResponse> =
        moshi.adapter(NavigationBaseResponse::class.java)

    private fun convertJsonToNavigationItem(json: String): NavigationBaseResponse {
        // A null parse result raises IllegalStateException, and malformed JSON makes Moshi throw
        // inside fromJson.
        return navigationItemsResponseJsonAdapter.fromJson(json)
            ?: throw error("Error parsing fallback navigation")
    }

    override suspend fun fetchConfiguration(): NavigationBaseResponse {
        // Reads the entry written by saveConfiguration; the placeholder substitution below applies
        // only to the bundled asset, never to cached JSON.
        val cacheResponse = sharedPreferences.preferences.getString(PREF_KEY_NAVIGATION_CONFIGURATION, null)

        // Fall back to the bundled configuration when nothing is cached
        val response = cacheResponse
            ?: context.loadStringFromAssets(FILE_NAME_NAVIGATION_CONFIG).orEmpty().replace(
                HELP_CENTER_URL,
                stringUtils.getString(R.string.help_center_url)
            )

        return convertJsonToNavigationItem(response)
    }

    override fun saveConfiguration(navigationItemResponse: NavigationBaseResponse) {
        val json = navigationItemsResponseJsonAdapter.toJson(navigationItemResponse)
        sharedPreferences.putString(PREF_KEY_NAVIGATION_CONFIGURATION, json)
    }

    override fun clearCache() {
        sharedPreferences.remove(PREF_KEY_NAVIGATION_CONFIGURATION)
    }

    companion object {
        private const val PREF_KEY_NAVIGATION_CONFIGURATION = "navigationConf"
        private const val FILE_NAME_NAVIGATION_CONFIG = "navigation_backup"
        private const val HELP_CENTER_URL = "HELP_CENTER_URL"
    }
}
