package com.dalneria.domain.configuration.usecases

import com.dalneria.domain.base.usecase.NoArgsUseCase
import com.dalneria.domain.configuration.ConfigurationServiceFactory
import com.dalneria.domain.configuration.models.SystemUpdateDomainModel
import fg.f_2

class GetSystemUpdateUseCase(
    private val repository: ConfigurationServiceFactory
) : NoArgsUseCase<SystemUpdateDomainModel> {

    override operator fun invoke(): f_2<SystemUpdateDomainModel> {
        // The factory's systemUpdate property is read again on every invoke, so nothing is cached
        // here.
        return repository.systemUpdate
    }
}
