/*
 * One input row: title becomes the hint, value the text.
 */
package com.dalneria.dev_settings.notification

data class SendNotificationField(val title: String, val value: String)
