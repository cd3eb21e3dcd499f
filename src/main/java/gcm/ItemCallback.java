/*
 * Receives items either as one name/value pair or as a ready list.
 */
package gcm;

import java.util.List;

public interface ItemCallback<T> {
    void onItem(String name, String value);

    void onBatch(List<T> list);
}
