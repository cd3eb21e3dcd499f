/*
 * Room's implementation of GeoComplyTechnicalErrorDao. The constructor builds an insertion and a
 * deletion adapter, each holding its SQL and a bind method that copies entity fields into
 * statement slots; insertAll and delete run these inside a transaction. getAllFor binds the player
 * id to a query and wraps it in an RxRoom Flowable that reruns the query and emits a new list
 * whenever the GeoComplyTechnicalError table changes.
 */
package com.dalneria.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalneria.database.entity.GeoComplyTechnicalError;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeoComplyTechnicalErrorDao_Impl implements GeoComplyTechnicalErrorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GeoComplyTechnicalError> __insertionAdapterOfGeoComplyTechnicalError;

  private final EntityDeletionOrUpdateAdapter<GeoComplyTechnicalError> __deletionAdapterOfGeoComplyTechnicalError;

  public GeoComplyTechnicalErrorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter binds and executes this statement once for each entity passed to insert.
    this.__insertionAdapterOfGeoComplyTechnicalError = new EntityInsertionAdapter<GeoComplyTechnicalError>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id; any other id,
        // e.g. 7, is stored as given, and OR ABORT makes a clashing id fail the statement.
        return "INSERT OR ABORT INTO `GeoComplyTechnicalError` (`timestamp`,`error_code`,`error_description`,`cage_player_id`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GeoComplyTechnicalError entity) {
        // Slot numbers follow the column list in the SQL: 1 timestamp, 2 error_code, 3
        // error_description, 4 cage_player_id, 5 id.
        statement.bindLong(1, entity.getTimestamp());
        statement.bindString(2, entity.getErrorCode());
        statement.bindString(3, entity.getErrorDescription());
        // getCustomerId supplies the cage_player_id column.
        statement.bindString(4, entity.getCustomerId());
        statement.bindLong(5, entity.getId());
      }
    };
    this.__deletionAdapterOfGeoComplyTechnicalError = new EntityDeletionOrUpdateAdapter<GeoComplyTechnicalError>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by primary key only; the entity's other fields are ignored, and an id with no
        // row deletes nothing.
        return "DELETE FROM `GeoComplyTechnicalError` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GeoComplyTechnicalError entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public void insertAll(final GeoComplyTechnicalError... errors) {
    // Fails fast when called from inside a coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities share one transaction: if the second of three fails, setTransactionSuccessful
      // is skipped and the first insert is rolled back too.
      __insertionAdapterOfGeoComplyTechnicalError.insert(errors);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in every case, committing only when setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GeoComplyTechnicalError error) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and executes the delete.
      __deletionAdapterOfGeoComplyTechnicalError.handle(error);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<GeoComplyTechnicalError>> getAllFor(final String cagePlayerId) {
    // The statement takes one argument slot and is released only in finalize below, because the
    // Flowable reruns it after every table change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM GeoComplyTechnicalError WHERE cage_player_id = ?", 1);
    _statement.bindString(1, cagePlayerId);
    // false means the query is not wrapped in a transaction; the table-name array is what Room
    // watches to trigger a rerun.
    return RxRoom.createFlowable(__db, false, new String[] {"GeoComplyTechnicalError"}, new Callable<List<GeoComplyTechnicalError>>() {
      @Override
      @Nullable
      public List<GeoComplyTechnicalError> call() throws Exception {
        // Each emission opens a new cursor over the rows as they are now.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter; a missing
          // column throws.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "error_code");
          final int _cursorIndexOfErrorDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "error_description");
          final int _cursorIndexOfCagePlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "cage_player_id");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count; no matching rows gives an empty list.
          final List<GeoComplyTechnicalError> _result = new ArrayList<GeoComplyTechnicalError>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Arguments follow the entity constructor's order: timestamp, error code, description,
            // player id, id.
            _result.add(new GeoComplyTechnicalError(_cursor.getLong(_cursorIndexOfTimestamp),
                _cursor.getString(_cursorIndexOfErrorCode),
                _cursor.getString(_cursorIndexOfErrorDescription),
                _cursor.getString(_cursorIndexOfCagePlayerId),
                _cursor.getLong(_cursorIndexOfId)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO's columns need no type converters.
    return Collections.emptyList();
  }
}
