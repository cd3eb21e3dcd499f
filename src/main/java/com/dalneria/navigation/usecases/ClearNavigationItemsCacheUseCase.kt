/*
 * Clears the navigation repository's cache when invoked; it takes no arguments and returns
 * nothing.
 */
package com.dalneria.navigation.usecases

import com.dalneria.domain.base.usecase.CompletableNoArgsUseCase
import com.dalneria.navigation.repository.NavigationRepository

class ClearNavigationItemsCacheUseCase(
    private val repository: NavigationRepository
) :
    CompletableNoArgsUseCase {

    override fun invoke() {
        repository.clearCache()
    }
}
