/*
 * Declares a contract that enqueues any number of UICommands and exposes them as a Flow of lists.
 */
package com.dalneria.domain.contracts

import com.dalneria.domain.model.UICommand
import kotlinx.coroutines.flow.Flow

interface UiCommandsRepository {

    fun enqueue(vararg commands: UICommand)
    fun getCommandsQueue(): Flow<List<UICommand>>
}
