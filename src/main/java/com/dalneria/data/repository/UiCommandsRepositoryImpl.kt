/*
 * Broadcasts batches of UI commands to collectors without replay, and each enqueue call emits its
 * commands as one list.
 */
package com.dalneria.data.repository

import com.dalneria.domain.contracts.UiCommandsRepository
import com.dalneria.domain.model.UICommand

import kotlinx.coroutines.channels.BufferOverflow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class UiCommandsRepositoryImpl : UiCommandsRepository {
	private val commandsQueue: MutableSharedFlow<List<UICommand>> = MutableSharedFlow(
		extraBufferCapacity = 3,
		onBufferOverflow = BufferOverflow.SUSPEND,
	)

	override fun getCommandsQueue(): SharedFlow<List<UICommand>> = commandsQueue.asSharedFlow()

	override fun enqueue(vararg commands: UICommand) {
		// tryEmit never suspends. With no collectors the batch is dropped, and once three batches
		// are still unconsumed it returns false and the batch is dropped.
		commandsQueue.tryEmit(commands.toList())
	}
}
