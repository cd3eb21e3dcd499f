/*
 * Declares the one method through which Hilt_BonusButton hands a BonusButton over for injection.
 */
package com.dalneria.component;

public interface BonusButton_GeneratedInjector {
    void injectBonusButton(BonusButton bonusButton);
}
