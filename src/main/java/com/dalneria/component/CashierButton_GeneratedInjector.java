/*
 * Declares the one method through which Hilt_CashierButton hands a CashierButton over for
 * injection.
 */
package com.dalneria.component;

public interface CashierButton_GeneratedInjector {
    void injectCashierButton(CashierButton cashierButton);
}
