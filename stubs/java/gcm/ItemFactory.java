package gcm;

import java.util.List;

/**
 * Stand-in for the Xtremepush SDK's item factory base (not served; the tree named it under an
 * obfuscated name): e builds one item from two strings, i sends a batch of items.
 */
public abstract class ItemFactory<T> {
    public abstract Object e(String first, String second);

    public abstract void i(List<T> items);
}
