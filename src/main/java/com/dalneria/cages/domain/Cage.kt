package com.dalneria.cages.domain

/** A jurisdiction ("cage") of the list, by its code, e.g. "NJ_SH". */
data class CageKey(val code: String)

/** What the jurisdiction list shows of a cage; [brand] is the AppBrand name of the app serving it. */
data class CageDetails(
    val title: String,
    val order: Int,
    val link: String,
    val brand: String,
)
