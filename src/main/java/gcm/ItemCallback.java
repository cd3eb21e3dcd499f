package gcm;

import java.util.List;

/**
 * Receives either a single item as two strings or a ready list of T.
 */
public interface ItemCallback<T> {
    void onItem(String s1, String s2);

    void onBatch(List<T> list);
}
