package com.dalneria.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A GeoComply technical error that could not be sent, kept for the next bulk sync of its player.
 *
 * @property timestamp When the error happened, in epoch milliseconds.
 * @property customerId The cage player id of the player the error belongs to.
 */
@Entity
data class GeoComplyTechnicalError(
    val timestamp: Long,
    @ColumnInfo(name = "error_code")
    val errorCode: String,
    @ColumnInfo(name = "error_description")
    val errorDescription: String,
    @ColumnInfo(name = "cage_player_id")
    val customerId: String,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
)
