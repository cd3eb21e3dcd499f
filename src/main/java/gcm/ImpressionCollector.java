/*
 * ItemFactory for impressions: e builds an ImpressionItem stamped with the current Unix time in
 * whole seconds, and i queues a non-empty list as one ImpressionBatch on the dispatcher and starts
 * queue processing.
 */
package gcm;

import ie.imobile.extremepush.api.model.ImpressionItem;

import java.util.List;

public final class ImpressionCollector extends ItemFactory<ImpressionItem> {
    public final EventDispatcher dispatcher;

    public ImpressionCollector(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Object e(String campaignId, String pushId) {
        return new ImpressionItem(System.currentTimeMillis() / 1000, campaignId, pushId);
    }

    @Override
    public void i(List<ImpressionItem> items) {
        try {
            if (items != null && !items.isEmpty()) {
                EventDispatcher dispatcher = this.dispatcher;
                dispatcher.requestQueue.offer(dispatcher.new ImpressionBatch(dispatcher.source, items));
                dispatcher.processQueue();
            }
        } catch (Exception e) {
            // Exceptions from queueing are swallowed with a log line, so callers of i never see
            // them.
            wb.Logger2.d("e", "error sending elements");
        }
    }
}
