/*
 * Update-check settings with no defaults, so all four fields must be passed; both dates may be
 * null.
 */
package com.dalneria.domain.configuration.models

import com.dalneria.domain.base.model.DomainModel
import java.util.Date

data class SystemUpdateDomainModel(
    val enabled: Boolean,
    val checkInterval: Long,
    val startDate: Date?,
    val endDate: Date?,
): DomainModel
