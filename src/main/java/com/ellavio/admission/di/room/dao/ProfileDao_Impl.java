/*
 * Stores, finds and deletes profile rows in the Room table profile_table on behalf of ProfileDao
 * callers. Writes go through two adapters built once in the constructor: a delete keyed on `_id`,
 * and an upsert that tries an insert and falls back to an update. One-shot reads and writes are
 * suspend calls run through CoroutinesRoom.execute. The two list queries return Flows that run
 * again each time profile_table changes. Rows are read back by column name into ProfileEntity, and
 * the stored 0/1 integers are turned back into booleans.
 */
package com.ellavio.admission.di.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ellavio.admission.di.room.entity.ProfileEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds the database and two write adapters, all final and set in the constructor. Every method
 * below shares them, and each call prepares its own query object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl implements ProfileDao {
  // Database every query and transaction in this class runs against. The adapters are built over
  // the same instance, so their statements join the transactions opened here.
  private final RoomDatabase __db;

  // Removes a row by primary key alone. The entity's other fields are ignored, so a stale copy
  // with the right id still deletes the row.
  private final EntityDeletionOrUpdateAdapter<ProfileEntity> __deletionAdapterOfProfileEntity;

  // Pairs an insert adapter with an update adapter. It is used only by upsertProfile, which gets
  // back the id reported by the upsert.
  private final EntityUpsertionAdapter<ProfileEntity> __upsertionAdapterOfProfileEntity;

  // Builds the adapters without touching the database. Each adapter gets its SQL from createQuery
  // and fills the placeholders through bind for every entity it handles.
  public ProfileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The delete adapter's statement has a single placeholder, and bind below fills it from the
    // entity's id.
    this.__deletionAdapterOfProfileEntity = new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // If no row has this `_id`, the delete changes nothing and raises no error, so
        // deleteProfile completes normally for unknown ids.
        return "DELETE FROM `profile_table` WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        // Only `_id` is bound. An entity that was never saved and still carries id 0 matches no
        // row stored by the insert below, because that insert never stores id 0.
        statement.bindLong(1, entity.get_id());
      }
    };
    // The insert and update adapters must list the same 29 columns in the same order, or an upsert
    // that falls back to the update would write fields into the wrong columns.
    this.__upsertionAdapterOfProfileEntity = new EntityUpsertionAdapter<ProfileEntity>(new EntityInsertionAdapter<ProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, which leaves the key for the database to assign.
        // Any nonzero id is written as given. For example, an entity with id 0 gets a fresh key,
        // while one with id 7 inserts at key 7, or conflicts if 7 already exists and so triggers
        // the update path.
        return "INSERT INTO `profile_table` (`_id`,`name`,`rcxWebShopId`,`rcxWebServiceUrl`,`rcxWebServicePassword`,`rcxWebServiceVersion`,`rcxPublicKey`,`rcxUserId`,`rcxUserName`,`rcxDisplayName`,`rcxPassword`,`rcxReaderId`,`rcxReaderName`,`rcxReaderShortName`,`rcxUniqueKey`,`envisoEnvironmentId`,`envisoToken`,`envisoRefreshToken`,`envisoApiKey`,`envisoTenantKey`,`envisoTenantId`,`envisoTenantName`,`envisoEmailId`,`envisoZoneId`,`envisoReaderId`,`envisoReaderName`,`isRcxConfigured`,`isEnvisoConfigured`,`isEnvisoExpired`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each position here must match the column at the same place in the INSERT list above.
      // Example: position 16 is `envisoEnvironmentId`, the sixteenth column named, which is why it
      // is bound as a number rather than a string.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        statement.bindLong(1, entity.get_id());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getRcxWebShopId());
        statement.bindString(4, entity.getRcxWebServiceUrl());
        statement.bindString(5, entity.getRcxWebServicePassword());
        statement.bindString(6, entity.getRcxWebServiceVersion());
        statement.bindString(7, entity.getRcxPublicKey());
        statement.bindString(8, entity.getRcxUserId());
        statement.bindString(9, entity.getRcxUserName());
        statement.bindString(10, entity.getRcxDisplayName());
        statement.bindString(11, entity.getRcxPassword());
        statement.bindString(12, entity.getRcxReaderId());
        statement.bindString(13, entity.getRcxReaderName());
        statement.bindString(14, entity.getRcxReaderShortName());
        statement.bindString(15, entity.getRcxUniqueKey());
        // The only non-boolean numeric field besides the id. The read side loads it with getInt,
        // so only int-sized values round-trip.
        statement.bindLong(16, entity.getEnvisoEnvironmentId());
        statement.bindString(17, entity.getEnvisoToken());
        statement.bindString(18, entity.getEnvisoRefreshToken());
        statement.bindString(19, entity.getEnvisoApiKey());
        statement.bindString(20, entity.getEnvisoTenantKey());
        statement.bindString(21, entity.getEnvisoTenantId());
        statement.bindString(22, entity.getEnvisoTenantName());
        statement.bindString(23, entity.getEnvisoEmailId());
        statement.bindString(24, entity.getEnvisoZoneId());
        statement.bindString(25, entity.getEnvisoReaderId());
        statement.bindString(26, entity.getEnvisoReaderName());
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false. The
        // readers below treat any nonzero value as true.
        final int _tmp = entity.isRcxConfigured() ? 1 : 0;
        statement.bindLong(27, _tmp);
        final int _tmp_1 = entity.isEnvisoConfigured() ? 1 : 0;
        statement.bindLong(28, _tmp_1);
        final int _tmp_2 = entity.isEnvisoExpired() ? 1 : 0;
        statement.bindLong(29, _tmp_2);
      }
    }, new EntityDeletionOrUpdateAdapter<ProfileEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Runs only when the insert above fails on a key conflict. It rewrites every column of the
        // row, including `_id`, and matches that row by `_id` in the WHERE clause.
        return "UPDATE `profile_table` SET `_id` = ?,`name` = ?,`rcxWebShopId` = ?,`rcxWebServiceUrl` = ?,`rcxWebServicePassword` = ?,`rcxWebServiceVersion` = ?,`rcxPublicKey` = ?,`rcxUserId` = ?,`rcxUserName` = ?,`rcxDisplayName` = ?,`rcxPassword` = ?,`rcxReaderId` = ?,`rcxReaderName` = ?,`rcxReaderShortName` = ?,`rcxUniqueKey` = ?,`envisoEnvironmentId` = ?,`envisoToken` = ?,`envisoRefreshToken` = ?,`envisoApiKey` = ?,`envisoTenantKey` = ?,`envisoTenantId` = ?,`envisoTenantName` = ?,`envisoEmailId` = ?,`envisoZoneId` = ?,`envisoReaderId` = ?,`envisoReaderName` = ?,`isRcxConfigured` = ?,`isEnvisoConfigured` = ?,`isEnvisoExpired` = ? WHERE `_id` = ?";
      }

      // The update statement has 30 placeholders: the 29 SET values, then the WHERE key.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProfileEntity entity) {
        // Positions 1 to 29 mirror the insert binding exactly.
        statement.bindLong(1, entity.get_id());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getRcxWebShopId());
        statement.bindString(4, entity.getRcxWebServiceUrl());
        statement.bindString(5, entity.getRcxWebServicePassword());
        statement.bindString(6, entity.getRcxWebServiceVersion());
        statement.bindString(7, entity.getRcxPublicKey());
        statement.bindString(8, entity.getRcxUserId());
        statement.bindString(9, entity.getRcxUserName());
        statement.bindString(10, entity.getRcxDisplayName());
        statement.bindString(11, entity.getRcxPassword());
        statement.bindString(12, entity.getRcxReaderId());
        statement.bindString(13, entity.getRcxReaderName());
        statement.bindString(14, entity.getRcxReaderShortName());
        statement.bindString(15, entity.getRcxUniqueKey());
        // Same numeric column as position 16 of the insert. Keeping it as bindLong here keeps the
        // stored type the same whichever path the upsert takes.
        statement.bindLong(16, entity.getEnvisoEnvironmentId());
        statement.bindString(17, entity.getEnvisoToken());
        statement.bindString(18, entity.getEnvisoRefreshToken());
        statement.bindString(19, entity.getEnvisoApiKey());
        statement.bindString(20, entity.getEnvisoTenantKey());
        statement.bindString(21, entity.getEnvisoTenantId());
        statement.bindString(22, entity.getEnvisoTenantName());
        statement.bindString(23, entity.getEnvisoEmailId());
        statement.bindString(24, entity.getEnvisoZoneId());
        statement.bindString(25, entity.getEnvisoReaderId());
        statement.bindString(26, entity.getEnvisoReaderName());
        // Flags are written as 1/0 exactly as in the insert, so a row reads back the same after an
        // update as after a first insert.
        final int _tmp = entity.isRcxConfigured() ? 1 : 0;
        statement.bindLong(27, _tmp);
        final int _tmp_1 = entity.isEnvisoConfigured() ? 1 : 0;
        statement.bindLong(28, _tmp_1);
        final int _tmp_2 = entity.isEnvisoExpired() ? 1 : 0;
        statement.bindLong(29, _tmp_2);
        // Position 30 is the WHERE key. With the same id as position 1, the SET of `_id` leaves
        // the key unchanged.
        statement.bindLong(30, entity.get_id());
      }
    });
  }

  // Removes the given profile's row inside a write transaction and completes with Unit. The row
  // count from the adapter is dropped, so the caller cannot tell a real deletion from a missing
  // id.
  @Override
  public Object deleteProfile(final ProfileEntity profileEntity,
      final Continuation<? super Unit> $completion) {
    // The true argument asks Room to run the callable as a transaction on its write path, and
    // $completion resumes the caller's coroutine with the result or the exception.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The transaction opened here spans the adapter call, so the delete is rolled back if
        // anything before setTransactionSuccessful throws.
        __db.beginTransaction();
        try {
          // handle binds the entity into the delete statement prepared from createQuery above and
          // runs it once.
          __deletionAdapterOfProfileEntity.handle(profileEntity);
          // Marks the work as committed. It must come after the delete and before endTransaction,
          // or the change would be rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, even when the delete throws. Without a successful mark it ends the
          // transaction as a rollback, and the exception still reaches the caller.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Saves a profile as a new row, or overwrites the row with the same id, and completes with the
  // id the upsert reports. When the insert succeeds this is the row's key, which is useful for an
  // entity that came in with id 0 and received a new key.
  @Override
  public Object upsertProfile(final ProfileEntity profileEntity,
      final Continuation<? super Long> $completion) {
    // A write transaction, as in deleteProfile, so both the insert attempt and any fallback update
    // commit or roll back together.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter tries the insert first. On a unique or primary-key conflict it runs the
          // update and returns -1 instead of a key, so callers updating an existing profile should
          // keep the id they already have. Any other failure is thrown and rolls the transaction
          // back.
          final Long _result = __upsertionAdapterOfProfileEntity.upsertAndReturnId(profileEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts the rows in profile_table. The else branch means the result is 0 rather than null if
  // the cursor were ever empty.
  @Override
  public Object getProfilesCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always produces exactly one row, including 0 for an empty table, so the first row
    // is all that is read.
    final String _sql = "SELECT COUNT(*) FROM profile_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is handed to CoroutinesRoom.execute so that cancelling the calling coroutine can
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The false argument means the cursor is not copied into memory first. The values are read
        // straight from it before it is closed in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // moveToFirst positions the cursor on the single count row. Column 0 is the only column
          // the query selects.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback for a cursor with no rows. It keeps the declared non-null Integer result.
            _result = 0;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement in finally returns the pooled
          // query object even when reading throws. The statement must not be used again after
          // release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads the profile whose `_id` equals id, or completes with null when no row matches. It runs
  // as a read outside a transaction, with a cancellation signal like getProfilesCount.
  @Override
  public Object getProfileById(final long id,
      final Continuation<? super ProfileEntity> $completion) {
    final String _sql = "SELECT * FROM profile_table WHERE _id = ?";
    // Acquired with room for one argument to match the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens here on the calling thread, before the callable runs. The statement is then
    // used once and released in the finally block.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProfileEntity>() {
      @Override
      @Nullable
      public ProfileEntity call() throws Exception {
        // Each row of SELECT * is then read by column name rather than by position, so the table's
        // column order does not have to match the entity.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every index is looked up once before reading. A column missing from the result makes
          // getColumnIndexOrThrow throw before any entity is built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRcxWebShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebShopId");
          final int _cursorIndexOfRcxWebServiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceUrl");
          final int _cursorIndexOfRcxWebServicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServicePassword");
          final int _cursorIndexOfRcxWebServiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceVersion");
          final int _cursorIndexOfRcxPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPublicKey");
          final int _cursorIndexOfRcxUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserId");
          final int _cursorIndexOfRcxUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserName");
          final int _cursorIndexOfRcxDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxDisplayName");
          final int _cursorIndexOfRcxPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPassword");
          final int _cursorIndexOfRcxReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderId");
          final int _cursorIndexOfRcxReaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderName");
          final int _cursorIndexOfRcxReaderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderShortName");
          final int _cursorIndexOfRcxUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUniqueKey");
          final int _cursorIndexOfEnvisoEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEnvironmentId");
          final int _cursorIndexOfEnvisoApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoApiKey");
          final int _cursorIndexOfEnvisoTenantKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantKey");
          final int _cursorIndexOfEnvisoEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEmailId");
          final int _cursorIndexOfEnvisoReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoReaderId");
          final int _cursorIndexOfEnvisoReaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoReaderName");
          final int _cursorIndexOfIsRcxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isRcxConfigured");
          final int _cursorIndexOfIsEnvisoConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnvisoConfigured");
          final int _cursorIndexOfEnvisoToken = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoToken");
          final int _cursorIndexOfEnvisoRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoRefreshToken");
          final int _cursorIndexOfEnvisoTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantId");
          final int _cursorIndexOfEnvisoTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantName");
          final int _cursorIndexOfEnvisoZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoZoneId");
          final int _cursorIndexOfIsEnvisoExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnvisoExpired");
          final ProfileEntity _result;
          // Only the first row is mapped. If several rows ever shared an id, the rest would be
          // ignored.
          if (_cursor.moveToFirst()) {
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRcxWebShopId;
            _tmpRcxWebShopId = _cursor.getString(_cursorIndexOfRcxWebShopId);
            final String _tmpRcxWebServiceUrl;
            _tmpRcxWebServiceUrl = _cursor.getString(_cursorIndexOfRcxWebServiceUrl);
            final String _tmpRcxWebServicePassword;
            _tmpRcxWebServicePassword = _cursor.getString(_cursorIndexOfRcxWebServicePassword);
            final String _tmpRcxWebServiceVersion;
            _tmpRcxWebServiceVersion = _cursor.getString(_cursorIndexOfRcxWebServiceVersion);
            final String _tmpRcxPublicKey;
            _tmpRcxPublicKey = _cursor.getString(_cursorIndexOfRcxPublicKey);
            final String _tmpRcxUserId;
            _tmpRcxUserId = _cursor.getString(_cursorIndexOfRcxUserId);
            final String _tmpRcxUserName;
            _tmpRcxUserName = _cursor.getString(_cursorIndexOfRcxUserName);
            final String _tmpRcxDisplayName;
            _tmpRcxDisplayName = _cursor.getString(_cursorIndexOfRcxDisplayName);
            final String _tmpRcxPassword;
            _tmpRcxPassword = _cursor.getString(_cursorIndexOfRcxPassword);
            final String _tmpRcxReaderId;
            _tmpRcxReaderId = _cursor.getString(_cursorIndexOfRcxReaderId);
            final String _tmpRcxReaderName;
            _tmpRcxReaderName = _cursor.getString(_cursorIndexOfRcxReaderName);
            final String _tmpRcxReaderShortName;
            _tmpRcxReaderShortName = _cursor.getString(_cursorIndexOfRcxReaderShortName);
            final String _tmpRcxUniqueKey;
            _tmpRcxUniqueKey = _cursor.getString(_cursorIndexOfRcxUniqueKey);
            final int _tmpEnvisoEnvironmentId;
            // Read as int to match the entity's constructor parameter, although the adapters wrote
            // it with bindLong.
            _tmpEnvisoEnvironmentId = _cursor.getInt(_cursorIndexOfEnvisoEnvironmentId);
            final String _tmpEnvisoApiKey;
            _tmpEnvisoApiKey = _cursor.getString(_cursorIndexOfEnvisoApiKey);
            final String _tmpEnvisoTenantKey;
            _tmpEnvisoTenantKey = _cursor.getString(_cursorIndexOfEnvisoTenantKey);
            final String _tmpEnvisoEmailId;
            _tmpEnvisoEmailId = _cursor.getString(_cursorIndexOfEnvisoEmailId);
            final String _tmpEnvisoReaderId;
            _tmpEnvisoReaderId = _cursor.getString(_cursorIndexOfEnvisoReaderId);
            final String _tmpEnvisoReaderName;
            _tmpEnvisoReaderName = _cursor.getString(_cursorIndexOfEnvisoReaderName);
            final boolean _tmpIsRcxConfigured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRcxConfigured);
            // Any nonzero integer becomes true. For example, a stored 1 or 2 reads as true and
            // only 0 reads as false.
            _tmpIsRcxConfigured = _tmp != 0;
            final boolean _tmpIsEnvisoConfigured;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnvisoConfigured);
            _tmpIsEnvisoConfigured = _tmp_1 != 0;
            final String _tmpEnvisoToken;
            _tmpEnvisoToken = _cursor.getString(_cursorIndexOfEnvisoToken);
            final String _tmpEnvisoRefreshToken;
            _tmpEnvisoRefreshToken = _cursor.getString(_cursorIndexOfEnvisoRefreshToken);
            final String _tmpEnvisoTenantId;
            _tmpEnvisoTenantId = _cursor.getString(_cursorIndexOfEnvisoTenantId);
            final String _tmpEnvisoTenantName;
            _tmpEnvisoTenantName = _cursor.getString(_cursorIndexOfEnvisoTenantName);
            final String _tmpEnvisoZoneId;
            _tmpEnvisoZoneId = _cursor.getString(_cursorIndexOfEnvisoZoneId);
            final boolean _tmpIsEnvisoExpired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnvisoExpired);
            _tmpIsEnvisoExpired = _tmp_2 != 0;
            // The values are read in one order but passed here in constructor order. For example,
            // _tmpEnvisoToken is read after the three boolean flags but is the 17th argument,
            // right after _tmpEnvisoEnvironmentId. Changing the entity's constructor means
            // reordering this call, not the reads above.
            _result = new ProfileEntity(_tmp_id,_tmpName,_tmpRcxWebShopId,_tmpRcxWebServiceUrl,_tmpRcxWebServicePassword,_tmpRcxWebServiceVersion,_tmpRcxPublicKey,_tmpRcxUserId,_tmpRcxUserName,_tmpRcxDisplayName,_tmpRcxPassword,_tmpRcxReaderId,_tmpRcxReaderName,_tmpRcxReaderShortName,_tmpRcxUniqueKey,_tmpEnvisoEnvironmentId,_tmpEnvisoToken,_tmpEnvisoRefreshToken,_tmpEnvisoApiKey,_tmpEnvisoTenantKey,_tmpEnvisoTenantId,_tmpEnvisoTenantName,_tmpEnvisoEmailId,_tmpEnvisoZoneId,_tmpEnvisoReaderId,_tmpEnvisoReaderName,_tmpIsRcxConfigured,_tmpIsEnvisoConfigured,_tmpIsEnvisoExpired);
          } else {
            // No matching row gives null, which is why this callable is marked @Nullable.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a Flow of every profile sorted by name. Collecting it runs the query, and each later
  // change to profile_table runs it again and emits a fresh list. An empty table emits an empty
  // list rather than null.
  @Override
  public Flow<List<ProfileEntity>> getProfiles() {
    // ASC order on name uses the column's own collation. Rows with equal names come out in no
    // guaranteed order.
    final String _sql = "SELECT * FROM profile_table ORDER BY name ASC";
    // This statement is not released after each run, because the Flow reuses it for every
    // emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch. Writes to any other table do not
    // trigger a new emission, and false keeps the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profile_table"}, new Callable<List<ProfileEntity>>() {
      @Override
      @NonNull
      public List<ProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRcxWebShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebShopId");
          final int _cursorIndexOfRcxWebServiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceUrl");
          final int _cursorIndexOfRcxWebServicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServicePassword");
          final int _cursorIndexOfRcxWebServiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceVersion");
          final int _cursorIndexOfRcxPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPublicKey");
          final int _cursorIndexOfRcxUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserId");
          final int _cursorIndexOfRcxUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserName");
          final int _cursorIndexOfRcxDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxDisplayName");
          final int _cursorIndexOfRcxPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPassword");
          final int _cursorIndexOfRcxReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderId");
          final int _cursorIndexOfRcxReaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderName");
          final int _cursorIndexOfRcxReaderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderShortName");
          final int _cursorIndexOfRcxUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUniqueKey");
          final int _cursorIndexOfEnvisoEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEnvironmentId");
          final int _cursorIndexOfEnvisoApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoApiKey");
          final int _cursorIndexOfEnvisoTenantKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantKey");
          final int _cursorIndexOfEnvisoEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEmailId");
          final int _cursorIndexOfEnvisoReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoReaderId");
          final int _cursorIndexOfEnvisoReaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoReaderName");
          final int _cursorIndexOfIsRcxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isRcxConfigured");
          final int _cursorIndexOfIsEnvisoConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnvisoConfigured");
          final int _cursorIndexOfEnvisoToken = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoToken");
          final int _cursorIndexOfEnvisoRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoRefreshToken");
          final int _cursorIndexOfEnvisoTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantId");
          final int _cursorIndexOfEnvisoTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantName");
          final int _cursorIndexOfEnvisoZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoZoneId");
          final int _cursorIndexOfIsEnvisoExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnvisoExpired");
          // The list is sized from the cursor's row count up front. With zero rows the loop below
          // never runs and the empty list is returned.
          final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once, in
          // the ORDER BY order.
          while (_cursor.moveToNext()) {
            final ProfileEntity _item;
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRcxWebShopId;
            _tmpRcxWebShopId = _cursor.getString(_cursorIndexOfRcxWebShopId);
            final String _tmpRcxWebServiceUrl;
            _tmpRcxWebServiceUrl = _cursor.getString(_cursorIndexOfRcxWebServiceUrl);
            final String _tmpRcxWebServicePassword;
            _tmpRcxWebServicePassword = _cursor.getString(_cursorIndexOfRcxWebServicePassword);
            final String _tmpRcxWebServiceVersion;
            _tmpRcxWebServiceVersion = _cursor.getString(_cursorIndexOfRcxWebServiceVersion);
            final String _tmpRcxPublicKey;
            _tmpRcxPublicKey = _cursor.getString(_cursorIndexOfRcxPublicKey);
            final String _tmpRcxUserId;
            _tmpRcxUserId = _cursor.getString(_cursorIndexOfRcxUserId);
            final String _tmpRcxUserName;
            _tmpRcxUserName = _cursor.getString(_cursorIndexOfRcxUserName);
            final String _tmpRcxDisplayName;
            _tmpRcxDisplayName = _cursor.getString(_cursorIndexOfRcxDisplayName);
            final String _tmpRcxPassword;
            _tmpRcxPassword = _cursor.getString(_cursorIndexOfRcxPassword);
            final String _tmpRcxReaderId;
            _tmpRcxReaderId = _cursor.getString(_cursorIndexOfRcxReaderId);
            final String _tmpRcxReaderName;
            _tmpRcxReaderName = _cursor.getString(_cursorIndexOfRcxReaderName);
            final String _tmpRcxReaderShortName;
            _tmpRcxReaderShortName = _cursor.getString(_cursorIndexOfRcxReaderShortName);
            final String _tmpRcxUniqueKey;
            _tmpRcxUniqueKey = _cursor.getString(_cursorIndexOfRcxUniqueKey);
            final int _tmpEnvisoEnvironmentId;
            _tmpEnvisoEnvironmentId = _cursor.getInt(_cursorIndexOfEnvisoEnvironmentId);
            final String _tmpEnvisoApiKey;
            _tmpEnvisoApiKey = _cursor.getString(_cursorIndexOfEnvisoApiKey);
            final String _tmpEnvisoTenantKey;
            _tmpEnvisoTenantKey = _cursor.getString(_cursorIndexOfEnvisoTenantKey);
            final String _tmpEnvisoEmailId;
            _tmpEnvisoEmailId = _cursor.getString(_cursorIndexOfEnvisoEmailId);
            final String _tmpEnvisoReaderId;
            _tmpEnvisoReaderId = _cursor.getString(_cursorIndexOfEnvisoReaderId);
            final String _tmpEnvisoReaderName;
            _tmpEnvisoReaderName = _cursor.getString(_cursorIndexOfEnvisoReaderName);
            final boolean _tmpIsRcxConfigured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRcxConfigured);
            _tmpIsRcxConfigured = _tmp != 0;
            final boolean _tmpIsEnvisoConfigured;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnvisoConfigured);
            _tmpIsEnvisoConfigured = _tmp_1 != 0;
            final String _tmpEnvisoToken;
            _tmpEnvisoToken = _cursor.getString(_cursorIndexOfEnvisoToken);
            final String _tmpEnvisoRefreshToken;
            _tmpEnvisoRefreshToken = _cursor.getString(_cursorIndexOfEnvisoRefreshToken);
            final String _tmpEnvisoTenantId;
            _tmpEnvisoTenantId = _cursor.getString(_cursorIndexOfEnvisoTenantId);
            final String _tmpEnvisoTenantName;
            _tmpEnvisoTenantName = _cursor.getString(_cursorIndexOfEnvisoTenantName);
            final String _tmpEnvisoZoneId;
            _tmpEnvisoZoneId = _cursor.getString(_cursorIndexOfEnvisoZoneId);
            final boolean _tmpIsEnvisoExpired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnvisoExpired);
            _tmpIsEnvisoExpired = _tmp_2 != 0;
            // Same constructor argument order as in getProfileById. Both mappings must change
            // together if ProfileEntity's parameters change.
            _item = new ProfileEntity(_tmp_id,_tmpName,_tmpRcxWebShopId,_tmpRcxWebServiceUrl,_tmpRcxWebServicePassword,_tmpRcxWebServiceVersion,_tmpRcxPublicKey,_tmpRcxUserId,_tmpRcxUserName,_tmpRcxDisplayName,_tmpRcxPassword,_tmpRcxReaderId,_tmpRcxReaderName,_tmpRcxReaderShortName,_tmpRcxUniqueKey,_tmpEnvisoEnvironmentId,_tmpEnvisoToken,_tmpEnvisoRefreshToken,_tmpEnvisoApiKey,_tmpEnvisoTenantKey,_tmpEnvisoTenantId,_tmpEnvisoTenantName,_tmpEnvisoEmailId,_tmpEnvisoZoneId,_tmpEnvisoReaderId,_tmpEnvisoReaderName,_tmpIsRcxConfigured,_tmpIsEnvisoConfigured,_tmpIsEnvisoExpired);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement in this finally block would
          // break the next emission, which reuses it.
          _cursor.close();
        }
      }

      // Releases the shared statement once the callable object is garbage-collected. The pooled
      // query stays held until the collector gets to it, not when collection of the Flow stops.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a Flow of the profiles whose name contains query as a substring, sorted by name, and
  // it re-emits whenever profile_table changes. The search text is fixed for this Flow, so a new
  // search needs a new call and a new Flow.
  @Override
  public Flow<List<ProfileEntity>> getProfiles(final String query) {
    // The query is wrapped in % on both sides by SQL concatenation. For example, "gate" matches
    // "Main Gate" and "Gate 2". An empty string gives '%%', which matches every non-null name. A %
    // or _ inside query still acts as a LIKE wildcard, since nothing escapes it.
    final String _sql = "SELECT * FROM profile_table WHERE name LIKE '%' || ? || '%' ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is created. Every re-run after a table change searches with this
    // same text.
    _statement.bindString(_argIndex, query);
    // Watches only profile_table, like the unfiltered getProfiles. Inserting a row whose name does
    // not match still triggers a re-run, which emits the same filtered list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profile_table"}, new Callable<List<ProfileEntity>>() {
      @Override
      @NonNull
      public List<ProfileEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfRcxWebShopId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebShopId");
          final int _cursorIndexOfRcxWebServiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceUrl");
          final int _cursorIndexOfRcxWebServicePassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServicePassword");
          final int _cursorIndexOfRcxWebServiceVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxWebServiceVersion");
          final int _cursorIndexOfRcxPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPublicKey");
          final int _cursorIndexOfRcxUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserId");
          final int _cursorIndexOfRcxUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUserName");
          final int _cursorIndexOfRcxDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxDisplayName");
          final int _cursorIndexOfRcxPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxPassword");
          final int _cursorIndexOfRcxReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderId");
          final int _cursorIndexOfRcxReaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderName");
          final int _cursorIndexOfRcxReaderShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxReaderShortName");
          final int _cursorIndexOfRcxUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "rcxUniqueKey");
          final int _cursorIndexOfEnvisoEnvironmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEnvironmentId");
          final int _cursorIndexOfEnvisoApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoApiKey");
          final int _cursorIndexOfEnvisoTenantKey = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantKey");
          final int _cursorIndexOfEnvisoEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoEmailId");
          final int _cursorIndexOfEnvisoReaderId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoReaderId");
          final int _cursorIndexOfEnvisoReaderName = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoReaderName");
          final int _cursorIndexOfIsRcxConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isRcxConfigured");
          final int _cursorIndexOfIsEnvisoConfigured = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnvisoConfigured");
          final int _cursorIndexOfEnvisoToken = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoToken");
          final int _cursorIndexOfEnvisoRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoRefreshToken");
          final int _cursorIndexOfEnvisoTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantId");
          final int _cursorIndexOfEnvisoTenantName = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoTenantName");
          final int _cursorIndexOfEnvisoZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "envisoZoneId");
          final int _cursorIndexOfIsEnvisoExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnvisoExpired");
          // Presized from the number of matching rows, so no matches gives an empty list.
          final List<ProfileEntity> _result = new ArrayList<ProfileEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProfileEntity _item;
            final long _tmp_id;
            _tmp_id = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpRcxWebShopId;
            _tmpRcxWebShopId = _cursor.getString(_cursorIndexOfRcxWebShopId);
            final String _tmpRcxWebServiceUrl;
            _tmpRcxWebServiceUrl = _cursor.getString(_cursorIndexOfRcxWebServiceUrl);
            final String _tmpRcxWebServicePassword;
            _tmpRcxWebServicePassword = _cursor.getString(_cursorIndexOfRcxWebServicePassword);
            final String _tmpRcxWebServiceVersion;
            _tmpRcxWebServiceVersion = _cursor.getString(_cursorIndexOfRcxWebServiceVersion);
            final String _tmpRcxPublicKey;
            _tmpRcxPublicKey = _cursor.getString(_cursorIndexOfRcxPublicKey);
            final String _tmpRcxUserId;
            _tmpRcxUserId = _cursor.getString(_cursorIndexOfRcxUserId);
            final String _tmpRcxUserName;
            _tmpRcxUserName = _cursor.getString(_cursorIndexOfRcxUserName);
            final String _tmpRcxDisplayName;
            _tmpRcxDisplayName = _cursor.getString(_cursorIndexOfRcxDisplayName);
            final String _tmpRcxPassword;
            _tmpRcxPassword = _cursor.getString(_cursorIndexOfRcxPassword);
            final String _tmpRcxReaderId;
            _tmpRcxReaderId = _cursor.getString(_cursorIndexOfRcxReaderId);
            final String _tmpRcxReaderName;
            _tmpRcxReaderName = _cursor.getString(_cursorIndexOfRcxReaderName);
            final String _tmpRcxReaderShortName;
            _tmpRcxReaderShortName = _cursor.getString(_cursorIndexOfRcxReaderShortName);
            final String _tmpRcxUniqueKey;
            _tmpRcxUniqueKey = _cursor.getString(_cursorIndexOfRcxUniqueKey);
            final int _tmpEnvisoEnvironmentId;
            _tmpEnvisoEnvironmentId = _cursor.getInt(_cursorIndexOfEnvisoEnvironmentId);
            final String _tmpEnvisoApiKey;
            _tmpEnvisoApiKey = _cursor.getString(_cursorIndexOfEnvisoApiKey);
            final String _tmpEnvisoTenantKey;
            _tmpEnvisoTenantKey = _cursor.getString(_cursorIndexOfEnvisoTenantKey);
            final String _tmpEnvisoEmailId;
            _tmpEnvisoEmailId = _cursor.getString(_cursorIndexOfEnvisoEmailId);
            final String _tmpEnvisoReaderId;
            _tmpEnvisoReaderId = _cursor.getString(_cursorIndexOfEnvisoReaderId);
            final String _tmpEnvisoReaderName;
            _tmpEnvisoReaderName = _cursor.getString(_cursorIndexOfEnvisoReaderName);
            final boolean _tmpIsRcxConfigured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRcxConfigured);
            _tmpIsRcxConfigured = _tmp != 0;
            final boolean _tmpIsEnvisoConfigured;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnvisoConfigured);
            _tmpIsEnvisoConfigured = _tmp_1 != 0;
            final String _tmpEnvisoToken;
            _tmpEnvisoToken = _cursor.getString(_cursorIndexOfEnvisoToken);
            final String _tmpEnvisoRefreshToken;
            _tmpEnvisoRefreshToken = _cursor.getString(_cursorIndexOfEnvisoRefreshToken);
            final String _tmpEnvisoTenantId;
            _tmpEnvisoTenantId = _cursor.getString(_cursorIndexOfEnvisoTenantId);
            final String _tmpEnvisoTenantName;
            _tmpEnvisoTenantName = _cursor.getString(_cursorIndexOfEnvisoTenantName);
            final String _tmpEnvisoZoneId;
            _tmpEnvisoZoneId = _cursor.getString(_cursorIndexOfEnvisoZoneId);
            final boolean _tmpIsEnvisoExpired;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnvisoExpired);
            _tmpIsEnvisoExpired = _tmp_2 != 0;
            // Same argument order as the other two mappings, and the three must stay in step.
            _item = new ProfileEntity(_tmp_id,_tmpName,_tmpRcxWebShopId,_tmpRcxWebServiceUrl,_tmpRcxWebServicePassword,_tmpRcxWebServiceVersion,_tmpRcxPublicKey,_tmpRcxUserId,_tmpRcxUserName,_tmpRcxDisplayName,_tmpRcxPassword,_tmpRcxReaderId,_tmpRcxReaderName,_tmpRcxReaderShortName,_tmpRcxUniqueKey,_tmpEnvisoEnvironmentId,_tmpEnvisoToken,_tmpEnvisoRefreshToken,_tmpEnvisoApiKey,_tmpEnvisoTenantKey,_tmpEnvisoTenantId,_tmpEnvisoTenantName,_tmpEnvisoEmailId,_tmpEnvisoZoneId,_tmpEnvisoReaderId,_tmpEnvisoReaderName,_tmpIsRcxConfigured,_tmpIsEnvisoConfigured,_tmpIsEnvisoExpired);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same late release as the unfiltered Flow, for the same reason: the bound statement serves
      // every emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Completes with only the name of the row whose `_id` equals id, or null when no row matches. It
  // avoids reading the other 28 columns.
  @Override
  public Object getProfileNameById(final int id, final Continuation<? super String> $completion) {
    // Selecting a single column means index 0 below is always name, with no lookup by column name
    // needed.
    final String _sql = "SELECT name FROM profile_table WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long by bindLong, so every int value is passed unchanged.
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          // Only the first row is read, as in getProfileById.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getString(0);
          } else {
            // Null for an unknown id, which matches the @Nullable callable.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports whether some profile already has exactly this name. It uses equality, unlike the
  // substring search in getProfiles(String), so "Gate" is not taken just because "Main Gate"
  // exists.
  @Override
  public Object isNameTaken(final String query, final Continuation<? super Boolean> $completion) {
    // EXISTS always yields one row holding 1 if a match exists and 0 if not, and the inner query
    // can stop at the first matching row.
    final String _sql = "SELECT EXISTS(SELECT * FROM profile_table WHERE name = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A read outside a transaction. Another write can land between this check and a later upsert,
    // so the answer reflects only the moment of the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // The single EXISTS value is turned into a Boolean with the same nonzero-is-true rule
          // the flags use.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            // Reached only if the cursor had no row. It keeps the result non-null, as the @NonNull
            // callable declares.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the type converter classes this DAO depends on. The list is empty because every column
  // maps directly to a string, long, int or 0/1 flag.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
