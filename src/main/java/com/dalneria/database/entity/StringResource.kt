package com.dalneria.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** One translation: the text for a key in the configured language. */
@Entity(indices = [Index(value = ["key"], unique = true)])
data class StringResource(
    val key: String,
    val value: String,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
)
