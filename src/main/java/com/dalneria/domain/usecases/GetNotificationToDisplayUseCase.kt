/*
 * Exposes the notifications repository's queue as a Flow of notifications to display, unchanged.
 */
package com.dalneria.domain.usecases

import com.dalneria.domain.contracts.NotificationsRepository
import com.dalneria.notification.model.Notification

import kotlinx.coroutines.flow.Flow

class GetNotificationToDisplayUseCase(private val repository: NotificationsRepository) {
    fun execute(): Flow<Notification> = repository.getQueue()
}
