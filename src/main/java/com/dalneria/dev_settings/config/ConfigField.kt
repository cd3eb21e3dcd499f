/*
 * Holds one editable config entry: the property name and its value as text.
 */
package com.dalneria.dev_settings.config

data class ConfigField(
    val title: String,
    val value: String,
)
