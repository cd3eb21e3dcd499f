/*
 * Wraps a LogoFilesDomainModel, which is created with no arguments when none is given.
 */
package com.dalneria.domain.configuration.models

import com.dalneria.domain.base.model.DomainModel

data class ConfigDomainModel(
  val logoFiles: LogoFilesDomainModel = LogoFilesDomainModel()
) : DomainModel
