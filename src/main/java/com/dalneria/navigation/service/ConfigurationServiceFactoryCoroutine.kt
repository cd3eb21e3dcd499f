/*
 * Declares a suspending call that returns the navigation configuration response.
 */
package com.dalneria.navigation.service

import com.dalneria.data.configuration.entities.NavigationBaseResponse

interface ConfigurationServiceFactoryCoroutine {
    suspend fun fetchConfiguration(): NavigationBaseResponse
}
