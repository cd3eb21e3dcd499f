package gcm;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Xtremepush SDK's item store (not served): items wait here, the oldest dropped
 * past storeLimit, until a flush hands them all to the factory's sender; a scheduled flush runs
 * FLUSH_DELAY_MS later on the main thread.
 */
public final class ItemCollector<T> {
    public static final long FLUSH_DELAY_MS = 10000L;

    public final List<T> items = new ArrayList<>();
    public final int storeLimit;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean flushScheduled;

    public ItemCollector(int storeLimit) {
        this.storeLimit = storeLimit;
    }

    public synchronized void add(T item) {
        items.add(item);
        trim();
    }

    public synchronized void addAll(List<T> list) {
        items.addAll(list);
        trim();
    }

    private void trim() {
        while (items.size() > storeLimit) {
            items.remove(0);
        }
    }

    public void flush(ItemFactory factory) {
        List<T> batch;
        synchronized (this) {
            batch = new ArrayList<>(items);
            items.clear();
            flushScheduled = false;
        }
        factory.i(batch);
    }

    public synchronized void scheduleFlush(final ItemFactory factory) {
        if (!flushScheduled) {
            flushScheduled = true;
            handler.postDelayed(() -> flush(factory), FLUSH_DELAY_MS);
        }
    }
}
