/*
 * Drives NotificationsRepositoryImpl through its two use cases. shown is the flow of the
 * notification on display, read with first, and dismiss removes that notification so the next one
 * takes its place. Each test enqueues toasts with priorities and traces which identifier is on
 * display after each step.
 */
package com.dalneria.data.repository

import com.dalneria.domain.usecases.GetNotificationToDisplayUseCase
import com.dalneria.domain.usecases.RemoveShownNotificationUseCase
import com.dalneria.notification.model.Priority
import com.dalneria.notification.model.ToastNotification
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationsRepositoryImplTest {
    private val repository = NotificationsRepositoryImpl()
    private val shown = GetNotificationToDisplayUseCase(repository).execute()
    private val dismiss = RemoveShownNotificationUseCase(repository)

    private fun enqueue(id: String, priority: Priority) =
        repository.enqueue(ToastNotification().apply { identifier = id; this.priority = priority })

    private fun shownId() = runBlocking { shown.first().identifier }

    @Test
    fun oneShownAtATimeThenTheHighestPriorityPending() {
        enqueue("low", Priority.LOW)
        enqueue("medium", Priority.MEDIUM)
        enqueue("high", Priority.HIGH)
        // The first toast enqueued shows at once, whatever its priority. The pending ones are then
        // taken HIGH before MEDIUM.
        assertEquals("low", shownId())
        dismiss.execute()
        assertEquals("high", shownId())
        dismiss.execute()
        assertEquals("medium", shownId())
    }

    @Test
    fun urgentReplacesTheShownOneWhichComesBackAfterIt() {
        enqueue("medium", Priority.MEDIUM)
        enqueue("urgent", Priority.URGENT)
        // URGENT displaces a shown MEDIUM, but a second URGENT waits behind the first. The
        // displaced MEDIUM returns last.
        assertEquals("urgent", shownId())
        enqueue("urgent2", Priority.URGENT)
        assertEquals("urgent", shownId())
        dismiss.execute()
        assertEquals("urgent2", shownId())
        dismiss.execute()
        assertEquals("medium", shownId())
    }
}
