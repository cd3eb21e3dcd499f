/*
 * Implements PortalLogsDao on a Room database. The three write methods each run one adapter inside
 * a write transaction, and the two reads share one query helper that turns every cursor row into a
 * PortalLog. The insertion and deletion adapters are built once in the constructor and reuse their
 * SQL on every call. Each read instead acquires its own pooled statement and releases it when the
 * cursor is done. Every method goes through CoroutinesRoom.execute, which suspends the caller
 * until the database answers.
 */
package com.dalneria.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalneria.database.entity.PortalLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PortalLogsDao_Impl implements PortalLogsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PortalLog> __insertionAdapterOfPortalLog;

  private final EntityDeletionOrUpdateAdapter<PortalLog> __deletionAdapterOfPortalLog;

  public PortalLogsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPortalLog = new EntityInsertionAdapter<PortalLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match the bind indexes below. The nullif turns an id of 0
        // into NULL, so SQLite picks a new row id. A PortalLog built with the default id 0 is
        // added as a new row, while one read back with id 7 replaces row 7 under OR REPLACE.
        return "INSERT OR REPLACE INTO `PortalLog` (`timestamp`,`message`,`type`,`logId`,`cageCodeKey`,`page`,`nativeView`,`playerId`,`sessionId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PortalLog entity) {
        statement.bindLong(1, entity.getTimestamp());
        bindNullable(statement, 2, entity.getMessage());
        statement.bindString(3, entity.getType());
        statement.bindString(4, entity.getLogId());
        // A null cageCodeKey is stored as SQL NULL, which is what the IS NULL and IS NOT NULL
        // reads use to split the rows.
        bindNullable(statement, 5, entity.getCageCodeKey());
        bindNullable(statement, 6, entity.getPage());
        bindNullable(statement, 7, entity.getNativeView());
        bindNullable(statement, 8, entity.getPlayerId());
        bindNullable(statement, 9, entity.getSessionId());
        statement.bindLong(10, entity.getId());
      }
    };
    this.__deletionAdapterOfPortalLog = new EntityDeletionOrUpdateAdapter<PortalLog>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id identifies the row, so a log whose other fields changed since it was read is
        // still deleted. An id with no matching row deletes nothing.
        return "DELETE FROM `PortalLog` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PortalLog entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  // Used for the six nullable columns of the insert, so a null becomes SQL NULL rather than text.
  private static void bindNullable(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insertAll(final List<PortalLog> logs, final Continuation<? super Unit> $completion) {
    // The true flag marks this as work in a transaction. The begin, success and end calls make the
    // whole list land together: if one row fails, endTransaction runs without the success mark and
    // the whole batch is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPortalLog.insert(logs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final PortalLog log, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPortalLog.insert(log);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<PortalLog> logs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the id delete once per log. An empty list deletes nothing and
          // still commits an empty transaction.
          __deletionAdapterOfPortalLog.handleMultiple(logs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Every stored row falls in exactly one of this list and the getLogsWithEmptyCage list, since
  // cageCodeKey is either null or not.
  @Override
  public Object getAllLogsForSending(final Continuation<? super List<PortalLog>> $completion) {
    return query("SELECT * FROM PortalLog WHERE cageCodeKey IS NOT NULL", $completion);
  }

  @Override
  public Object getLogsWithEmptyCage(final Continuation<? super List<PortalLog>> $completion) {
    return query("SELECT * FROM PortalLog WHERE cageCodeKey IS NULL", $completion);
  }

  // This is the shared read path. The statement has no arguments, and the false flag runs it
  // outside a transaction. The cancellation signal lets a cancelled coroutine stop the running
  // query. Column indexes are looked up by name once, before the row loop, and an empty table
  // gives an empty list.
  private Object query(final String _sql, final Continuation<? super List<PortalLog>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PortalLog>>() {
      @Override
      @NonNull
      public List<PortalLog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
          final int _cursorIndexOfCageCodeKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cageCodeKey");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfNativeView = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeView");
          final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "playerId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<PortalLog> _result = new ArrayList<PortalLog>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PortalLog _item = new PortalLog(
                _cursor.getLong(_cursorIndexOfTimestamp),
                stringOrNull(_cursor, _cursorIndexOfMessage),
                _cursor.getString(_cursorIndexOfType),
                _cursor.getString(_cursorIndexOfLogId),
                stringOrNull(_cursor, _cursorIndexOfCageCodeKey),
                stringOrNull(_cursor, _cursorIndexOfPage),
                stringOrNull(_cursor, _cursorIndexOfNativeView),
                stringOrNull(_cursor, _cursorIndexOfPlayerId),
                stringOrNull(_cursor, _cursorIndexOfSessionId),
                _cursor.getLong(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement in finally hands both back even
          // when a row fails to map.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Checks isNull first, so a SQL NULL column becomes a null field of PortalLog.
  private static String stringOrNull(final Cursor cursor, final int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // No type converters are needed, because every PortalLog column is a long or a string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
