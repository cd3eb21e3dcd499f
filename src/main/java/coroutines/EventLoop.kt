package coroutines

import support.ArrayQueue
import util.requireMainLooper

/**
 * A [CoroutineDispatcher] that keeps a use count and its own queue of tasks
 * that it can be asked to process.
 */
abstract class EventLoop : CoroutineDispatcher() {
    // shared execution state
    var useCount: Long = 0
    var shutdownRequested = false

    /**
     * Unconfined uses count in units of 2^32 and other uses in units of 1, so one Long holds both.
     * For example, 2 unconfined plus 3 other uses gives 8589934595.
     */
    private val unconfinedQueueBaseCount get() = 1L shl 32
    val isUnconfinedLoopActive: Boolean get() = useCount >= unconfinedQueueBaseCount        //2^32
    var queue: ArrayQueue<EventTask<*>>? = null

    final override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        1.requireMainLooper()
        return this
    }

    /**
     * Should process next event from the queue.
     * Must return 0 if there is something to immediately process or `Long.MAX_VALUE` otherwise
     */
    open fun processNextEvent(): Long = if(!processNextTask()) Long.MAX_VALUE else 0L

    open fun shutdown() {}

    fun processNextTask(): Boolean {
        // With no queue yet, nothing was ever enqueued, so there is no task to run.
        val taskQueue = queue ?: return false
        var task: EventTask<*>? = null
        val head = taskQueue.head
        // head == tail means empty. The buffer is never left full, because enqueue grows it as
        // soon as tail reaches head.
        if (head != taskQueue.tail) {
            // Take the element at head and advance head around the ring buffer
            val elements = taskQueue.elements
            val element = elements[head]
            // Cleared so the buffer no longer holds the dequeued task.
            elements[head] = null
            // Masking with size - 1 wraps the index and relies on a power-of-two size, which
            // doubling preserves.
            taskQueue.head = (head + 1) and (elements.size - 1)
            task = element as EventTask<*>
        }
        val nextTask = task ?: return false
        nextTask.run()
        return true
    }

    fun enqueue(task: EventTask<*>) {
        // The queue is created lazily on the first enqueue.
        val taskQueue = queue ?: ArrayQueue<EventTask<*>>().also { queue = it }
        val elements = taskQueue.elements
        val tail = taskQueue.tail
        elements[tail] = task
        taskQueue.tail = (elements.size - 1) and (tail + 1)
        val head = taskQueue.head
        if (taskQueue.tail == head) {
            // Buffer is full: double it and unwrap it so that head starts at 0
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // With size 8 and head 3, slots 3..7 move to 0..4, then slots 0..2 move to 5..7, and
            // tail becomes 8.
            elements.copyInto(newElements, startIndex = head)
            elements.copyInto(newElements, elements.size - head, endIndex = head)
            taskQueue.elements = newElements
            taskQueue.head = 0
            taskQueue.tail = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += if (unconfined) unconfinedQueueBaseCount else 1
        if (!unconfined) shutdownRequested = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= if (unconfined) unconfinedQueueBaseCount else 1
        // Shutdown runs only once the count drops to zero or below and a shutdown was requested.
        if (useCount > 0) return
        if (shutdownRequested) shutdown()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
