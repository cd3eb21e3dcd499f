/*
 * ItemFactory for tags: e builds a TagItem from a name and value stamped with the current Unix
 * time in seconds, and i queues a non-empty list as one TagBatch on the dispatcher before calling
 * processQueue.
 */
package gcm;

import ie.imobile.extremepush.api.model.TagItem;

import java.util.List;

public final class TagCollector extends ItemFactory<TagItem> {
    public final EventDispatcher dispatcher;

    public TagCollector(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Object e(String name, String value) {
        return new TagItem(System.currentTimeMillis() / 1000, name, value);
    }

    @Override
    public void i(List<TagItem> items) {
        try {
            if (items != null && !items.isEmpty()) {
                EventDispatcher dispatcher = this.dispatcher;
                dispatcher.requestQueue.offer(dispatcher.new TagBatch(dispatcher.source, items));
                dispatcher.processQueue();
            }
        } catch (Exception e) {
            // Queueing errors are only logged and never reach the caller.
            wb.Logger2.d("e", "error sending elements");
        }
    }
}
