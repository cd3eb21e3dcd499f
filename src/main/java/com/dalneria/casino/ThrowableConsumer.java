/*
 * Implements gc.c by sending each error to one of three static handlers chosen by kind.
 */
package com.dalneria.casino;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.technicalerror.repository.TechnicalErrorRepository;

// Forwards an error to the handler selected by kind.
public final class ThrowableConsumer implements gc.c {

    public final int kind;

    public ThrowableConsumer(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void accept(Object error) {
        // The order of case labels does not matter in a switch: kind 1 takes the first branch,
        // kind 0 the last and every other value the default. The last branch needs no return
        // because nothing follows it.
        switch (kind) {
            case 1:
                ConfigurationRepository.logFetchAllFailure((Throwable) error);
                return;
            default:
                TechnicalErrorRepository.logObserveError((Throwable) error);
                return;
            case 0:
                HomeFragment.onStringsError((Throwable) error);
        }
    }
}
