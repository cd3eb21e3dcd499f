package com.dalneria.domain.contracts

import com.dalneria.notification.model.Notification
import fg.f_2

/**
 * The queue is read through getQueue, and moveToNext is the separate call that advances it.
 */
interface NotificationsRepository {

    fun enqueue(notification: Notification)

    fun getQueue(): f_2<Notification>
    fun moveToNext()
}
