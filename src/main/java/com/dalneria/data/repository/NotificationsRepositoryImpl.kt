/*
 * Holds pending notifications per priority and publishes the one to show through a replay-one
 * shared flow, whose cache holds the current notification. enqueue publishes a notification at
 * once only when nothing is pending or when it is the first URGENT one. moveToNext drops the
 * current notification and publishes the next one.
 */
package com.dalneria.data.repository

import com.dalneria.domain.contracts.NotificationsRepository
import com.dalneria.notification.model.Notification
import com.dalneria.notification.model.Priority

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NotificationsRepositoryImpl : NotificationsRepository {
	// priority -> notifications
	private val notifications: MutableMap<Priority, MutableList<Notification>> =
		mutableMapOf<Priority, MutableList<Notification>>().apply {
			// Every priority gets its list up front, so a lookup by priority finds a list.
			Priority.values().forEach { put(it, mutableListOf()) }
		}
	private val notificationQueue: MutableSharedFlow<Notification> = MutableSharedFlow(replay = 1)

	override fun getQueue(): SharedFlow<Notification> = notificationQueue.asSharedFlow()

	/**
	 * Enqueue notification to queue
	 */
	override fun enqueue(notification: Notification) {
		// This is checked before the add, so the new notification is not counted yet. A
		// notification pushed aside by an URGENT one stays pending and is shown again later.
		if (isNotificationsEmpty() || isFirstUrgentNotification(notification)) {
			notificationQueue.tryEmit(notification)
		}
		notifications[notification.priority]?.add(notification)
	}

	/**
	 * Show next notification after closing current
	 */
	override fun moveToNext() {
		// This throws if nothing has ever been emitted.
		val currentNotification = notificationQueue.replayCache.first()
		notifications[currentNotification.priority]?.remove(currentNotification)
		// Highest priority first (URGENT is declared last, so natural order would show LOW first).
		for (priority in Priority.values().sortedWith(reverseOrder())) {
			notifications[priority]?.firstOrNull()?.let { notification ->
				notificationQueue.tryEmit(notification)
				// If every list is empty, nothing is emitted.
				return@moveToNext
			}
		}
	}

	/**
	 * Is the first notification with URGENT priority
	 */
	private fun isFirstUrgentNotification(notification: Notification): Boolean =
		notification.priority == Priority.URGENT && notifications[Priority.URGENT]?.isEmpty() == true

	private fun isNotificationsEmpty() = notifications.values.all { it.isEmpty() }
}
