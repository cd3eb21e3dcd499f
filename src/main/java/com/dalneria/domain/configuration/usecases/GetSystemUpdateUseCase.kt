package com.dalneria.domain.configuration.usecases

import com.dalneria.domain.base.usecase.NoArgsUseCase
import com.dalneria.domain.configuration.ConfigurationServiceFactory
import com.dalneria.domain.configuration.models.SystemUpdateDomainModel
import kotlinx.coroutines.flow.Flow

class GetSystemUpdateUseCase(
    private val repository: ConfigurationServiceFactory
) : NoArgsUseCase<SystemUpdateDomainModel> {

    override operator fun invoke(): Flow<SystemUpdateDomainModel> {
        // The factory's getSystemUpdate is called again on every invoke, so nothing is cached
        // here.
        return repository.getSystemUpdate()
    }
}
