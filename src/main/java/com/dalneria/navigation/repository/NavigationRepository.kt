/*
 * Produces the navigation model, preferring the remote source and falling back step by step. A
 * successful remote fetch is cached through the local source. On any failure the local source is
 * read, and if that fails too, an empty default is used. Each failure is logged and tracked in
 * analytics. The chosen model has its custom image URLs rewritten before being emitted once.
 */
package com.dalneria.navigation.repository

import com.dalneria.analytics.AnalyticsEvent
import com.dalneria.analytics.MainAnalytics
import com.dalneria.di.qualifiers.LocalNavigationItems
import com.dalneria.di.qualifiers.RemoteNavigationItems
import com.dalneria.domain.configuration.models.ConfigDomainModel
import com.dalneria.domain.configuration.models.LogoFilesDomainModel
import com.dalneria.domain.configuration.models.NavigationBaseDomainModel
import com.dalneria.domain.configuration.models.NavigationDomainModel
import com.dalneria.navigation.datasource.NavigationItemsDataSource
import com.dalneria.utils.CustomImageUrlHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class NavigationRepository constructor(
    @LocalNavigationItems private val localNavigationItemsDataSource: NavigationItemsDataSource,
    @RemoteNavigationItems private val remoteNavigationItemsDataSource: NavigationItemsDataSource,
    private val customImageUrlHelper: CustomImageUrlHelper,
    private val mainAnalytics: MainAnalytics
) {

    /**
     * Map Custom Image Url to the domain model
     */
    private fun mapConfigCustomImage(config: ConfigDomainModel): ConfigDomainModel {
        // Rewrites the casino, default and sportBook logo URLs; the result is a new
        // ConfigDomainModel built only from these logo files, not a copy of the incoming config.
        val dual = config.logoFiles.dual
        val updatedDualModel = dual.copy(
            casino = customImageUrlHelper.getCustomImageUrl(dual.casino),
            default = customImageUrlHelper.getCustomImageUrl(dual.default),
            sportBook = customImageUrlHelper.getCustomImageUrl(dual.sportBook)
        )
        return ConfigDomainModel(LogoFilesDomainModel(updatedDualModel))
    }

    /**
     * Map Custom Image Url to the domain model
     */
    private fun mapCustomImage(navigation: NavigationDomainModel): NavigationDomainModel {
        // Only each item's customImage changes; every other field is kept through copy.
        val items = navigation.items.map {
            it.copy(customImage = customImageUrlHelper.getCustomImageUrl(it.customImage))
        }
        return navigation.copy(items = items)
    }

    fun getNavigation(): Flow<NavigationBaseDomainModel> {
        return flow {
            // The remote result is cached only after it is fetched; if saving throws, the catch
            // treats it as a remote failure and reads the local source instead.
            val emitNavItem = try {
                val navItemResponse =
                    remoteNavigationItemsDataSource.fetchConfiguration()
                localNavigationItemsDataSource.saveConfiguration(navItemResponse)
                navItemResponse.mapToDomainModel()
            } catch (e: Throwable) {
                Timber.d(e)
                mainAnalytics.analyticsTracker.track(AnalyticsEvent.RemoteFailed())
                try {
                    localNavigationItemsDataSource.fetchConfiguration().mapToDomainModel()
                } catch (e: Throwable) {
                    Timber.d(e)
                    mainAnalytics.analyticsTracker.track(AnalyticsEvent.LocalFailed())
                    // When both sources fail, an empty default model is emitted instead of
                    // propagating an error.
                    NavigationBaseDomainModel()
                }
            }
            // Image URL mapping runs on whichever model was chosen, including the empty default.
            val mappedSideNav = mapCustomImage(emitNavItem.sideNavigation)
            val mappedTopNav = mapCustomImage(emitNavItem.topNavigation)
            val mappedConfig = mapConfigCustomImage(emitNavItem.config)

            emit(
                NavigationBaseDomainModel(
                    config = mappedConfig,
                    topNavigation = mappedTopNav,
                    sideNavigation = mappedSideNav
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    fun clearCache() {
        localNavigationItemsDataSource.clearCache()
    }

}
