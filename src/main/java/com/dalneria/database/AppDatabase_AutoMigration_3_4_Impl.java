/*
 * Room migration from schema version 3 to 4 that only creates the PortalLog table.
 */
package com.dalneria.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_3_4_Impl extends Migration {
  public AppDatabase_AutoMigration_3_4_Impl() {
    super(3, 4);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // message, cageCodeKey, page, nativeView, playerId and sessionId are nullable, while
    // timestamp, type and logId must be set on every row.
    db.execSQL("CREATE TABLE IF NOT EXISTS `PortalLog` (`timestamp` INTEGER NOT NULL, `message` TEXT, `type` TEXT NOT NULL, `logId` TEXT NOT NULL, `cageCodeKey` TEXT, `page` TEXT, `nativeView` TEXT, `playerId` TEXT, `sessionId` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
  }
}
