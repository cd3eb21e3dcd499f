/*
 * Maps each list the UI commands repository emits into a DomainModelList, so callers of this
 * no-argument use case collect one domain model per emission.
 */
package com.dalneria.domain.usecases

import com.dalneria.domain.base.model.DomainModelList
import com.dalneria.domain.base.usecase.NoArgsUseCase
import com.dalneria.domain.contracts.UiCommandsRepository
import com.dalneria.domain.model.UICommand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetUiCommandUseCase(private val repository: UiCommandsRepository) : NoArgsUseCase<DomainModelList<UICommand>> {
    override operator fun invoke(): Flow<DomainModelList<UICommand>> = repository.getCommandsQueue().map(::DomainModelList)
}
