/*
 * Holds one logo file model, dual, defaulting to LogoFileDomainModel().
 */
package com.dalneria.domain.configuration.models

import com.dalneria.domain.base.model.DomainModel

data class LogoFilesDomainModel(
    val dual: LogoFileDomainModel = LogoFileDomainModel()
): DomainModel
