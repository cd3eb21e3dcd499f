/*
 * Holds three logo strings, one each for casino, default and sportBook, and each can be omitted.
 */
package com.dalneria.domain.configuration.models

import com.dalneria.domain.base.model.DomainModel

data class LogoFileDomainModel(
  val casino: String = "",
  val default: String = "",
  val sportBook: String = ""
) : DomainModel
