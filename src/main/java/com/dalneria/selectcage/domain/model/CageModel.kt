/*
 * Immutable domain record for one cage, with its code, display texts, another-app flag and link.
 */
package com.dalneria.selectcage.domain.model

import com.dalneria.domain.base.model.DomainModel

data class CageModel(
    val code: String,
    val title: String,
    val brandName: String,
    val anotherApp: Boolean,
    val link: String
) : DomainModel
