/*
 * Also listens to ActivityTracker: each new item, each move to the foreground and each shown
 * activity triggers the collector, which flushes at once when oneShot is set and otherwise
 * schedules a flush through itemFactory. Batches are only added, and background or hidden events
 * do nothing.
 */
package gcm;

import android.app.Activity;

import java.util.List;

import wb.ActivityTracker;

public final class LifecycleItemListener<T> implements ItemCallback<T>, ActivityTracker.Listener {
    public final ItemCollector<T> collector;
    public final ItemFactory itemFactory;
    public final boolean oneShot;

    public LifecycleItemListener(ItemCollector<T> collector, ItemFactory itemFactory, boolean oneShot) {
        // Registration happens in the constructor and nothing here removes it, so the tracker
        // keeps this listener.
        ActivityTracker.getInstance().listeners.add(this);
        this.collector = collector;
        this.itemFactory = itemFactory;
        this.oneShot = oneShot;
    }

    @Override
    public void onForeground() {
        if (this.oneShot) {
            this.collector.flush(this.itemFactory);
        } else {
            this.collector.scheduleFlush(this.itemFactory);
        }
    }

    @Override
    public void onActivityShown(Activity activity) {
        if (this.oneShot) {
            this.collector.flush(this.itemFactory);
        } else {
            this.collector.scheduleFlush(this.itemFactory);
        }
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onActivityHidden(Activity activity) {
    }

    @Override
    public void onItem(String name, String value) {
        // Unchecked cast: whatever itemFactory.e returns is stored as T.
        this.collector.add((T) this.itemFactory.e(name, value));
        if (this.oneShot) {
            this.collector.flush(this.itemFactory);
        } else {
            this.collector.scheduleFlush(this.itemFactory);
        }
    }

    @Override
    public void onBatch(List<T> items) {
        this.collector.addAll(items);
    }
}
