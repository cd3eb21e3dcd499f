/*
 * Implements StringResourceDao. The write runs synchronously in one transaction on the calling
 * thread, and both reads return an RxJava Flowable built by one observe helper. RxRoom runs the
 * helper's query again whenever the StringResource table changes, so subscribers get a fresh full
 * list after each insertAll.
 */
package com.dalneria.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dalneria.database.entity.StringResource;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StringResourceDao_Impl implements StringResourceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StringResource> __insertionAdapterOfStringResource;

  public StringResourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStringResource = new EntityInsertionAdapter<StringResource>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Together with the unique index on key, REPLACE deletes an existing row with the same key
        // before inserting. For example, storing key "title" again with id 0 gives a new row id
        // and the new text, and only one row for that key remains.
        return "INSERT OR REPLACE INTO `StringResource` (`key`,`value`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StringResource entity) {
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getValue());
        statement.bindLong(3, entity.getId());
      }
    };
  }

  @Override
  public void insertAll(final StringResource... stringResources) {
    // Room rejects this blocking write when it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStringResource.insert(stringResources);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<StringResource>> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StringResource", 0);
    return observe(_statement);
  }

  @Override
  public Flowable<List<StringResource>> getFor(final String key) {
    // The key is bound once here, and every rerun of the Flowable reuses this bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM StringResource WHERE `key` = ?", 1);
    _statement.bindString(1, key);
    return observe(_statement);
  }

  private Flowable<List<StringResource>> observe(final RoomSQLiteQuery _statement) {
    // The table name list tells Room which changes rerun the query. The callable runs again for
    // each change and builds a new list each time.
    return RxRoom.createFlowable(__db, false, new String[] {"StringResource"}, new Callable<List<StringResource>>() {
      @Override
      @Nullable
      public List<StringResource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<StringResource> _result = new ArrayList<StringResource>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new StringResource(_cursor.getString(_cursorIndexOfKey),
                _cursor.getString(_cursorIndexOfValue), _cursor.getLong(_cursorIndexOfId)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is finalized, because the Flowable may
      // run it again after any later change. Releasing it in the finally above would break those
      // reruns.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the entity has only string and long columns.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
