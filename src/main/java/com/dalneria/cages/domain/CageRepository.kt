package com.dalneria.cages.domain

import kotlinx.coroutines.flow.Flow

/** The jurisdictions ("cages") the user can pick from. */
interface CageRepository {
    /** Emits the cages, or the failure when neither the database nor the bundled list gives any. */
    fun fetchCages(): Flow<Result<Map<CageKey, CageDetails>>>
}
