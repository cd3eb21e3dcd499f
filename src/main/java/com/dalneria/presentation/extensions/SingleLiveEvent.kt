/*
 * Makes LiveData deliver each value set through setValue at most once to each observer registered
 * through observe. Each such observer is registered inside an ObserverWrapper, and setValue raises
 * the pending flag of every tracked wrapper before dispatching. A wrapper forwards onChanged only
 * when it can clear that flag, so a value re-sent when a lifecycle restarts is dropped. An
 * observer added after a value was set starts not pending and does not receive that value.
 * Wrappers are kept per lifecycle owner so that setValue can reach them and removals can drop
 * them.
 */
package com.dalneria.presentation.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val observers = ConcurrentHashMap<LifecycleOwner, MutableSet<ObserverWrapper<T>>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        val set = observers[owner]
        if (set != null) {
            set.add(wrapper)
        } else {
            val newSet = Collections.newSetFromMap(ConcurrentHashMap<ObserverWrapper<T>, Boolean>())
            newSet.add(wrapper)
            observers[owner] = newSet
        }
        // LiveData holds the wrapper rather than the caller's observer, so removeObserver expects
        // the wrapper.
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        observers.forEach { (owner, wrappers) ->
            if (wrappers.remove(observer as ObserverWrapper<T>) && wrappers.isEmpty()) {
                observers.remove(owner)
            }
        }
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.remove(owner)
        super.removeObservers(owner)
    }

    override fun setValue(value: T?) {
        observers.forEach { (_, wrappers) ->
            wrappers.forEach { it.newValue() }
        }
        super.setValue(value)
    }

    class ObserverWrapper<T> constructor(private val observer: Observer<in T>) : Observer<T> {
        private val pending = AtomicBoolean(false)

        override fun onChanged(value: T) {
            // Check if we should trigger the observer.
            // This can be true if we have set the value
            // AND the observer hasn't been updated.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }

        /*
         * Called when the value has been changed. After the call,
         * this Observer will be triggered.
         */
        fun newValue() {
            pending.set(true)
        }
    }
}
