package com.dalneria.cages.domain

/** Gives the jurisdiction list screen its [repository] of cages. */
class FetchCagesUseCase(val repository: CageRepository)
