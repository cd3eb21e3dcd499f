/*
 * Contract shared by the local and remote navigation configuration sources: a suspending fetch,
 * plus saving and cache clearing.
 */
package com.dalneria.navigation.datasource

import com.dalneria.data.configuration.entities.NavigationBaseResponse

interface NavigationItemsDataSource {
    suspend fun fetchConfiguration() : NavigationBaseResponse
    fun saveConfiguration(navigationItemResponse: NavigationBaseResponse)
    fun clearCache()
}
