/*
 * Routes each value given to this ItemConsumer into one of three static StringResourceRepository
 * callbacks, chosen by the action code fixed at construction. The repository is passed to each
 * callback explicitly.
 */
package com.dalneria.stringresource.repository;

import reactive.ItemConsumer;

import java.util.List;

public final class StringResourceConsumer implements ItemConsumer {
    // Selects which repository callback receives the value.
    public final int action;
    public final StringResourceRepository repository;

    public StringResourceConsumer(StringResourceRepository repository, int action) {
        this.action = action;
        this.repository = repository;
    }

    @Override
    public final void accept(Object obj) {
        // Action 0 expects a stream.StreamEvent and action 1 a List. Every other code, negative
        // ones included, falls through to onResourceListStored. A value of the wrong type fails
        // its cast with a ClassCastException.
        switch (action) {
            case 0:
                StringResourceRepository.handleStreamEvent(this.repository, (stream.StreamEvent) obj);
                return;
            case 1:
                StringResourceRepository.onResourceListReceived(this.repository, (List) obj);
                return;
            default:
                StringResourceRepository.onResourceListStored(this.repository, (List) obj);
                return;
        }
    }
}
