/*
 * Implements gc.c by passing each accepted value, together with a string fixed at construction, to
 * one of three static handlers chosen by kind.
 */
package com.dalneria.casino;

import com.dalneria.configuration.ConfigurationRepository;
import com.dalneria.firebase.database.model.Config;
import com.dalneria.selectcage.domain.UpdateCageCodeUseCase;

// Forwards a value to the handler selected by kind, together with a stored string.
public final class StringArgConsumer implements gc.c {

    public final int kind;

    public final Object target;

    public final String text;

    /**
     * Takes text first and target last, an order different from the other consumers.
     */
    public StringArgConsumer(String text, int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.text = text;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 and the default expect a Throwable, and kind 1 expects a Config. The target must
        // then be a HomeFragment, a ConfigurationRepository or an UpdateCageCodeUseCase to match.
        switch (kind) {
            case 0:
                HomeFragment.onUrlLoadError((HomeFragment) target, text, (Throwable) value);
                return;
            case 1:
                ConfigurationRepository.onConfigFetched((ConfigurationRepository) target, text, (Config) value);
                return;
            default:
                UpdateCageCodeUseCase.rollbackCageCode((UpdateCageCodeUseCase) target, text, (Throwable) value);
        }
    }
}
