/*
 * Exposes a Source of T through a single getter.
 */
package app.provider;

import sources.Source;

public interface ProviderSource<T> {

    Source<T> getSource();
}
