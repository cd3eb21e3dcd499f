/*
 * Passes items straight to the collector: a single name/value pair goes through itemFactory.e and
 * the result is cast to T, a batch is added whole, and nothing here triggers a flush.
 */
package gcm;

import java.util.List;

public final class DirectItemListener<T> implements ItemCallback<T> {
    public final ItemCollector<T> collector;
    public final ItemFactory itemFactory;

    public DirectItemListener(ItemCollector<T> collector, ItemFactory itemFactory) {
        this.collector = collector;
        this.itemFactory = itemFactory;
    }

    @Override
    public void onItem(String name, String value) {
        this.collector.add((T) this.itemFactory.e(name, value));
    }

    @Override
    public void onBatch(List<T> items) {
        this.collector.addAll(items);
    }
}
