/*
 * Uses the same dispatch as StringResourceConsumer but with two routes, both passing a List into a
 * static StringResourceRepository callback.
 */
package com.dalneria.stringresource.repository;

import reactive.ItemConsumer;

import java.util.List;

public final class StringResourceListConsumer implements ItemConsumer {
    // Selects which repository callback receives the value.
    public final int action;
    public final StringResourceRepository repository;

    public StringResourceListConsumer(StringResourceRepository repository, int action) {
        this.action = action;
        this.repository = repository;
    }

    @Override
    public final void accept(Object obj) {
        // Only action 0 reaches onResourceListLoaded; any other code, such as 1 or -1, goes to
        // onResourceListFetched.
        switch (action) {
            case 0:
                StringResourceRepository.onResourceListLoaded(this.repository, (List) obj);
                return;
            default:
                StringResourceRepository.onResourceListFetched(this.repository, (List) obj);
                return;
        }
    }
}
