/*
 * Shared HTTP constant: the default scheme prefix, including the slashes.
 */
package com.dalneria.constants

object HttpCommons {
    const val DEFAULT_SCHEMA_NAME = "https://"
}
