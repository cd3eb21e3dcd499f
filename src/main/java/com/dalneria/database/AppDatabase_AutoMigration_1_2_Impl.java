/*
 * Room migration from schema version 1 to 2 that adds the StringResource table with an
 * auto-increment id.
 */
package com.dalneria.database;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_1_2_Impl extends Migration {
  public AppDatabase_AutoMigration_1_2_Impl() {
    super(1, 2);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `StringResource` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // Makes key unique across the table, and IF NOT EXISTS turns the statement into a no-op when
    // the index is already present.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StringResource_key` ON `StringResource` (`key`)");
  }
}
