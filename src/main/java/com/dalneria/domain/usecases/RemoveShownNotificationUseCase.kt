/*
 * Advances the notifications repository past the notification just shown.
 */
package com.dalneria.domain.usecases

import com.dalneria.domain.contracts.NotificationsRepository

class RemoveShownNotificationUseCase(private val repository: NotificationsRepository) {

    fun execute() {
        repository.moveToNext()
    }
}
