/*
 * Supplies a Component through one method; T appears only in the declaration.
 */
package app.provider;

import components.Component;

public interface ComponentProvider<T> {

    Component provideComponent();
}
