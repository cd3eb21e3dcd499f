/*
 * Turns the repository's navigation stream into NavigationModel values. For every emission, the
 * mapper converts the top and side navigation items, and the result is paired with the dual logo
 * files from that emission's config.
 */
package com.dalneria.navigation.usecases

import com.dalneria.domain.base.usecase.NoArgsUseCase
import com.dalneria.domain.configuration.mapper.NavigationItemMapper
import com.dalneria.domain.configuration.models.NavigationModel
import com.dalneria.navigation.repository.NavigationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetNavigationItemsUseCase(
    private val repository: NavigationRepository,

    private val mapper: NavigationItemMapper
) :
    NoArgsUseCase<NavigationModel> {
    override fun invoke(): Flow<NavigationModel> {
        return repository.getNavigation()
            .map {
                // Items keep their order, and an empty items list yields an empty list. Each new
                // emission remaps every item.
                val navigationItems = it.topNavigation.items.map { item -> mapper.mapFromEntity(item) }
                val sideNavigationItems = it.sideNavigation.items.map { item -> mapper.mapFromEntity(item) }
                val dualLogoFiles = it.config.logoFiles.dual
                NavigationModel(navigationItems, sideNavigationItems, dualLogoFiles)
            }
    }
}
