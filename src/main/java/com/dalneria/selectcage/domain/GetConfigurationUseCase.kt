package com.dalneria.selectcage.domain

import com.dalneria.configuration.ConfigurationRepository
import com.dalneria.domain.base.usecase.NoArgsUseCase
import com.dalneria.domain.configuration.models.ConfigurationDomain

import fg.f_2

class GetConfigurationUseCase(private val repository: ConfigurationRepository) : NoArgsUseCase<ConfigurationDomain> {

    /**
     * Hands back the repository's asynchronous configuration load unchanged, with no caching here.
     */
    override fun invoke(): f_2<ConfigurationDomain> {
        return repository.getConfigurationAsync()
    }
}
