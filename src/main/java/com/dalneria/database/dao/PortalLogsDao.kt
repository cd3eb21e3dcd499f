package com.dalneria.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalneria.database.entity.PortalLog

@Dao
interface PortalLogsDao {
    /** Logs that have a cage, so they can be sent to that cage's logging host. */
    @Query("SELECT * FROM PortalLog WHERE cageCodeKey IS NOT NULL")
    suspend fun getAllLogsForSending(): List<PortalLog>

    @Query("SELECT * FROM PortalLog WHERE cageCodeKey IS NULL")
    suspend fun getLogsWithEmptyCage(): List<PortalLog>

    /** Replaces rows with the same id, so updated copies overwrite the stored logs. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(logs: List<PortalLog>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(log: PortalLog)

    @Delete
    suspend fun delete(logs: List<PortalLog>)
}
