/*
 * Exposes the configuration from the repository as a Flow, so collectors receive configuration
 * values as the repository emits them.
 */
package com.dalneria.selectcage.domain

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.domain.base.usecase.NoArgsUseCase
import com.dalneria.domain.configuration.models.ConfigurationDomain

import kotlinx.coroutines.flow.Flow

class GetConfigurationUseCase(private val repository: ConfigurationRepository) : NoArgsUseCase<ConfigurationDomain> {

    override fun invoke(): Flow<ConfigurationDomain> {
        return repository.getConfigurationAsync()
    }
}
