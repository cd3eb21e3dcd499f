/*
 * Declares a notification queue contract that enqueues items, exposes them as a Flow, and advances
 * with moveToNext.
 */
package com.dalneria.domain.contracts

import com.dalneria.notification.model.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {

    fun enqueue(notification: Notification)

    fun getQueue(): Flow<Notification>
    fun moveToNext()
}
