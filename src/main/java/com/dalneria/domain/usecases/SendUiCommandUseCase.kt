/*
 * Queues a UI command unchanged on the UI commands repository.
 */
package com.dalneria.domain.usecases

import com.dalneria.domain.contracts.UiCommandsRepository
import com.dalneria.domain.model.UICommand

class SendUiCommandUseCase(private val repository: UiCommandsRepository) {

    operator fun invoke(uiCommand: UICommand) {
        repository.enqueue(uiCommand)
    }
}
