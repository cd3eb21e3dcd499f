/*
 * Returns the current cage code from the configuration repository, possibly null.
 */
package com.dalneria.selectcage.domain

import com.dalneria.configuration.ConfigurationRepository

class GetCageCodeUseCase(private val repository: ConfigurationRepository) {

    operator fun invoke(): String? {
        return repository.getCageCode()
    }
}
