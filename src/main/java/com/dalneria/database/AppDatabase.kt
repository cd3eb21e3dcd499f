/*
 * Room database over three tables, GeoComply technical errors, string resources and portal logs,
 * with one DAO for each. The schema is at version 4; an older install is moved up one step at a
 * time by the auto-migrations, so a version-1 database runs 1 to 2, 2 to 3, then 3 to 4, and the
 * middle step also applies the column rename in GeoComplyTechnicalErrorMigration.
 */
package com.dalneria.database

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RenameColumn
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import com.dalneria.database.dao.GeoComplyTechnicalErrorDao
import com.dalneria.database.dao.PortalLogsDao
import com.dalneria.database.dao.StringResourceDao
import com.dalneria.database.entity.GeoComplyTechnicalError
import com.dalneria.database.entity.PortalLog
import com.dalneria.database.entity.StringResource

/** The app's Room database; its implementation is the checked-in [AppDatabase_Impl]. */
@Database(
    entities = [GeoComplyTechnicalError::class, StringResource::class, PortalLog::class],
    version = 4,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3, spec = AppDatabase.GeoComplyTechnicalErrorMigration::class),
        AutoMigration(from = 3, to = 4),
    ],
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun geoComplyTechnicalErrorDao(): GeoComplyTechnicalErrorDao

    abstract fun getStringResourceDao(): StringResourceDao

    abstract fun getPortalLogsDao(): PortalLogsDao

    /** Version 3 names the player column of the technical errors cage_player_id (was user_id). */
    @RenameColumn(tableName = "GeoComplyTechnicalError", fromColumnName = "user_id", toColumnName = "cage_player_id")
    class GeoComplyTechnicalErrorMigration : AutoMigrationSpec
}
