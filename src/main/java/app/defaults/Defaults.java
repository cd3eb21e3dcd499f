/*
 * Marker interface with one eagerly created, shared DefaultInstance.
 */
package app.defaults;

public interface Defaults {

    final class DefaultInstance implements Defaults {

        public static final DefaultInstance instance = new DefaultInstance();
    }
}
