package com.dalneria.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One app log kept until it is sent to the portal's log batch endpoint.
 *
 * @property timestamp When the log was written, in epoch milliseconds.
 * @property type The log level letter, upper-case.
 * @property logId The device id.
 * @property cageCodeKey The cage the log belongs to; null until a cage is known.
 * @property page The portal page shown when the log was written.
 * @property playerId "<cage>-<cage player id>" when logged in.
 */
@Entity
data class PortalLog(
    val timestamp: Long,
    val message: String?,
    val type: String,
    val logId: String,
    val cageCodeKey: String?,
    val page: String?,
    val nativeView: String?,
    val playerId: String?,
    val sessionId: String?,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
)
