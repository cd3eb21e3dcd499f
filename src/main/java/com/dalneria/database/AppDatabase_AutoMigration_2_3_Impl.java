/*
 * Room migration from schema version 2 to 3 that reshapes GeoComplyTechnicalError. It copies the
 * rows into a new table, replaces the old table with it, and then runs the AutoMigrationSpec
 * callback.
 */
package com.dalneria.database;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class AppDatabase_AutoMigration_2_3_Impl extends Migration {
  private final AutoMigrationSpec callback = new AppDatabase.GeoComplyTechnicalErrorMigration();

  public AppDatabase_AutoMigration_2_3_Impl() {
    super(2, 3);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    // Rebuilds the table, carrying `user_id` over into `cage_player_id`.
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_GeoComplyTechnicalError` (`timestamp` INTEGER NOT NULL, `error_code` TEXT NOT NULL, `error_description` TEXT NOT NULL, `cage_player_id` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
    // Values are matched by position in the two column lists, so user_id, fourth in the SELECT,
    // lands in cage_player_id; id is copied as well, so existing row ids are kept.
    db.execSQL("INSERT INTO `_new_GeoComplyTechnicalError` (`error_description`,`error_code`,`id`,`cage_player_id`,`timestamp`) SELECT `error_description`,`error_code`,`id`,`user_id`,`timestamp` FROM `GeoComplyTechnicalError`");
    // The old table is dropped before the rename because the target name must be free.
    db.execSQL("DROP TABLE `GeoComplyTechnicalError`");
    db.execSQL("ALTER TABLE `_new_GeoComplyTechnicalError` RENAME TO `GeoComplyTechnicalError`");

    // Runs only after the swap, so the callback sees the final table.
    callback.onPostMigrate(db);
  }
}
