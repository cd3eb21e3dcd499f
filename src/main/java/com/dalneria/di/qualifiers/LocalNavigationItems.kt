/*
 * Declares a module-internal marker annotation with no members, retained for runtime reflection.
 */
package com.dalneria.di.qualifiers

@Retention(AnnotationRetention.RUNTIME)
internal annotation class LocalNavigationItems
