/*
 * Room-backed data access for two SQLite tables: per-device volume levels in
 * SelectedPairedDevicesModel and equalizer settings (five band values, bass, virtualizer) in
 * EqualizerEffectTable, both tied to a Bluetooth address string. The constructor builds six
 * statement adapters over one shared RoomDatabase, and each write method runs exactly one adapter
 * call inside its own transaction, committing only if that call returns normally. Each read method
 * takes a pooled query, binds its one argument, maps columns by name into model objects, and
 * closes the cursor and releases the query in a finally block. Lookups that find nothing return
 * null, 0, false or an empty list, never an exception. Every call is blocking and runs on the
 * caller's thread.
 */
package com.sm.evnotra.datalayers.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.sm.evnotra.datalayers.model.EqualizerEffectTable;
import com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements the SelectedPairedDevicesDao interface. Instances hold no mutable state of their own
 * beyond the adapters and the database handle, so one instance can serve every caller of that
 * database; all SQL text, column names and bind positions below must stay in step with the two
 * entity classes and the table schema.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public final class SelectedPairedDevicesDao_Impl implements SelectedPairedDevicesDao {
  // Database handle shared by every adapter and query; it supplies transactions, the query pool
  // and the thread checks used by each method.
  private final RoomDatabase __db;

  // Writes one SelectedPairedDevicesModel row; built once so its compiled statement can be reused
  // across calls.
  private final EntityInsertionAdapter<SelectedPairedDevicesModel> __insertionAdapterOfSelectedPairedDevicesModel;

  // Writes one EqualizerEffectTable row, with the same id handling as the device insert adapter.
  private final EntityInsertionAdapter<EqualizerEffectTable> __insertionAdapterOfEqualizerEffectTable;

  // Removes a device row matched only by its id; every other field of the passed object is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<SelectedPairedDevicesModel> __deletionAdapterOfSelectedPairedDevicesModel;

  // Removes an equalizer row matched only by effectId.
  private final EntityDeletionOrUpdateAdapter<EqualizerEffectTable> __deletionAdapterOfEqualizerEffectTable;

  // Rewrites every column of the device row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<SelectedPairedDevicesModel> __updateAdapterOfSelectedPairedDevicesModel;

  // Rewrites every column of the equalizer row whose effectId equals the entity's effectId.
  private final EntityDeletionOrUpdateAdapter<EqualizerEffectTable> __updateAdapterOfEqualizerEffectTable;

  // Only builds the adapters; no SQL runs here, since each adapter compiles its statement on first
  // use.
  public SelectedPairedDevicesDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The eight placeholders follow the column list in order, so bind position n must be the nth
    // column named in the SQL.
    this.__insertionAdapterOfSelectedPairedDevicesModel = new EntityInsertionAdapter<SelectedPairedDevicesModel>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so an entity created with id 0 lets the database
        // choose the key, while any other id is stored as given; OR ABORT makes a key or
        // constraint clash throw and undo this statement.
        return "INSERT OR ABORT INTO `SelectedPairedDevicesModel` (`id`,`deviceName`,`deviceAddress`,`mediaVolume`,`notificationVolume`,`alarmVolume`,`callVolume`,`ringtoneVolume`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Called by the adapter for each entity just before the statement runs; bindings stay on the
      // reused statement until the next bind overwrites them.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SelectedPairedDevicesModel entity) {
        // The raw id goes in here; the nullif in the SQL, not this code, is what turns 0 into a
        // generated key.
        statement.bindLong(1, entity.getId());
        // Strings need an explicit bindNull branch because bindString does not accept null; a null
        // name is stored as SQL NULL and read back as null.
        if (entity.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceName());
        }
        if (entity.getDeviceAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceAddress());
        }
        // The five volume values are ints widened to long for binding, so every int value is
        // stored unchanged.
        statement.bindLong(4, entity.getMediaVolume());
        statement.bindLong(5, entity.getNotificationVolume());
        statement.bindLong(6, entity.getAlarmVolume());
        statement.bindLong(7, entity.getCallVolume());
        statement.bindLong(8, entity.getRingtoneVolume());
      }
    };
    // Same pattern as the device insert adapter, with eleven placeholders matching the eleven
    // EqualizerEffectTable columns.
    this.__insertionAdapterOfEqualizerEffectTable = new EntityInsertionAdapter<EqualizerEffectTable>(__db) {
      @Override
      public String createQuery() {
        // As with the device table, an effectId of 0 becomes NULL through nullif so the database
        // assigns the key; OR ABORT throws on a constraint clash.
        return "INSERT OR ABORT INTO `EqualizerEffectTable` (`effectId`,`effectName`,`bluetoothDeviceName`,`bluetoothDeviceAddress`,`effectFirst`,`effectSecond`,`effectThird`,`effectForth`,`effectFifth`,`bass`,`virtualizer`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EqualizerEffectTable entity) {
        // Position 1 is the key; positions 2 to 4 are the three nullable strings and 5 to 11 are
        // the seven integer settings.
        statement.bindLong(1, entity.getEffectId());
        if (entity.getEffectName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEffectName());
        }
        if (entity.getBluetoothDeviceName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBluetoothDeviceName());
        }
        // The Bluetooth address is the value the lookup methods below search on; a null here
        // stores NULL, which none of those lookups can ever match.
        if (entity.getBluetoothDeviceAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBluetoothDeviceAddress());
        }
        // Band values, bass and virtualizer are bound as plain integers with no range check, so
        // whatever the entity holds is stored.
        statement.bindLong(5, entity.getEffectFirst());
        statement.bindLong(6, entity.getEffectSecond());
        statement.bindLong(7, entity.getEffectThird());
        statement.bindLong(8, entity.getEffectForth());
        statement.bindLong(9, entity.getEffectFifth());
        statement.bindLong(10, entity.getBass());
        statement.bindLong(11, entity.getVirtualizer());
      }
    };
    // Delete adapter: one placeholder, bound to the entity's id.
    this.__deletionAdapterOfSelectedPairedDevicesModel = new EntityDeletionOrUpdateAdapter<SelectedPairedDevicesModel>(__db) {
      @Override
      public String createQuery() {
        // When no row has this id the statement affects zero rows and raises no error.
        return "DELETE FROM `SelectedPairedDevicesModel` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SelectedPairedDevicesModel entity) {
        // Only the key is bound, so an entity that merely carries the right id deletes that row.
        statement.bindLong(1, entity.getId());
      }
    };
    // Delete adapter for equalizer rows, keyed on effectId alone.
    this.__deletionAdapterOfEqualizerEffectTable = new EntityDeletionOrUpdateAdapter<EqualizerEffectTable>(__db) {
      @Override
      public String createQuery() {
        // Deleting a nonexistent effectId changes nothing and is not reported as a failure.
        return "DELETE FROM `EqualizerEffectTable` WHERE `effectId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EqualizerEffectTable entity) {
        statement.bindLong(1, entity.getEffectId());
      }
    };
    // Update adapter with nine placeholders: eight SET values followed by the WHERE key.
    this.__updateAdapterOfSelectedPairedDevicesModel = new EntityDeletionOrUpdateAdapter<SelectedPairedDevicesModel>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched, and both are bound from the same getter, so the row
        // keeps its key; a row whose id is absent from the table is left untouched and no row is
        // created.
        return "UPDATE OR ABORT `SelectedPairedDevicesModel` SET `id` = ?,`deviceName` = ?,`deviceAddress` = ?,`mediaVolume` = ?,`notificationVolume` = ?,`alarmVolume` = ?,`callVolume` = ?,`ringtoneVolume` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final SelectedPairedDevicesModel entity) {
        // Positions 1 to 8 mirror the insert binding exactly, so a change to one binder must be
        // copied to the other.
        statement.bindLong(1, entity.getId());
        if (entity.getDeviceName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDeviceName());
        }
        if (entity.getDeviceAddress() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDeviceAddress());
        }
        statement.bindLong(4, entity.getMediaVolume());
        statement.bindLong(5, entity.getNotificationVolume());
        statement.bindLong(6, entity.getAlarmVolume());
        statement.bindLong(7, entity.getCallVolume());
        statement.bindLong(8, entity.getRingtoneVolume());
        // Position 9 feeds the WHERE clause; for example an entity with id 4 rewrites only the row
        // whose id is 4.
        statement.bindLong(9, entity.getId());
      }
    };
    // Update adapter with twelve placeholders: eleven SET values then the WHERE key.
    this.__updateAdapterOfEqualizerEffectTable = new EntityDeletionOrUpdateAdapter<EqualizerEffectTable>(__db) {
      @Override
      public String createQuery() {
        // Like the device update, effectId is set to itself, so the key never changes and a
        // missing key updates nothing.
        return "UPDATE OR ABORT `EqualizerEffectTable` SET `effectId` = ?,`effectName` = ?,`bluetoothDeviceName` = ?,`bluetoothDeviceAddress` = ?,`effectFirst` = ?,`effectSecond` = ?,`effectThird` = ?,`effectForth` = ?,`effectFifth` = ?,`bass` = ?,`virtualizer` = ? WHERE `effectId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final EqualizerEffectTable entity) {
        // Positions 1 to 11 follow the equalizer insert binding one for one.
        statement.bindLong(1, entity.getEffectId());
        if (entity.getEffectName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEffectName());
        }
        if (entity.getBluetoothDeviceName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBluetoothDeviceName());
        }
        if (entity.getBluetoothDeviceAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBluetoothDeviceAddress());
        }
        statement.bindLong(5, entity.getEffectFirst());
        statement.bindLong(6, entity.getEffectSecond());
        statement.bindLong(7, entity.getEffectThird());
        statement.bindLong(8, entity.getEffectForth());
        statement.bindLong(9, entity.getEffectFifth());
        statement.bindLong(10, entity.getBass());
        statement.bindLong(11, entity.getVirtualizer());
        // The last position is the WHERE key; reusing getEffectId keeps the SET and WHERE values
        // identical.
        statement.bindLong(12, entity.getEffectId());
      }
    };
  }

  // Inserts one device row inside its own transaction.
  @Override
  public void insertSelectedPairedDevice(final SelectedPairedDevicesModel device) {
    // Rejects this blocking call when the current thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // Opening the transaction before the insert means the write is only kept once it is marked
    // successful below.
    __db.beginTransaction();
    try {
      // On a key or constraint clash, OR ABORT makes this throw, skipping the success mark so the
      // finally block rolls the transaction back.
      __insertionAdapterOfSelectedPairedDevicesModel.insert(device);
      // Marking success is what lets endTransaction commit instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so the transaction is always closed even when the insert throws.
      __db.endTransaction();
    }
  }

  // Deletes the equalizer row whose effectId matches; the change count returned by handle is
  // discarded, so callers cannot tell whether a row existed.
  @Override
  public void deleteSelectedBluetoothEqualizer(final EqualizerEffectTable equalizerEffectTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds effectId and executes the DELETE once.
      __deletionAdapterOfEqualizerEffectTable.handle(equalizerEffectTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the device row with the entity's id, using the same transaction pattern as the insert.
  @Override
  public void deleteSelectedBluetoothDevice(final SelectedPairedDevicesModel devices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A device object with no matching id leaves the table as it was.
      __deletionAdapterOfSelectedPairedDevicesModel.handle(devices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one equalizer row; an effectId of 0 gets a database-chosen key, and a clash throws and
  // rolls back.
  @Override
  public void insertEqualizerEffectTable(final EqualizerEffectTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert return value is not kept, so a generated effectId is not handed back to the
      // caller or copied into the passed object.
      __insertionAdapterOfEqualizerEffectTable.insert(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the equalizer row matched by effectId, committing only if the statement runs without
  // error.
  @Override
  public void updateEqualizerEffectTable(final EqualizerEffectTable table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A clash under OR ABORT throws here and leaves the row as it was.
      __updateAdapterOfEqualizerEffectTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates every volume and both strings of the device row with the model's id.
  @Override
  public void updateSelectedBluetoothDevice(final SelectedPairedDevicesModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the model is simply not saved.
      __updateAdapterOfSelectedPairedDevicesModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the first device row whose address equals the argument exactly and case-sensitively,
  // or null when none matches.
  @Override
  public SelectedPairedDevicesModel checkSelectedBluetoothDeviceAddress(final String address) {
    // Acquires a pooled query sized for one argument; it must be released after use so the pool
    // can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SelectedPairedDevicesModel WHERE SelectedPairedDevicesModel.deviceAddress = ?", 1);
    // A null address binds SQL NULL, and since equality with NULL is never true the method then
    // returns null.
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    // Same coroutine-transaction guard as the write methods, made before the query runs.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as-is without copying it into memory, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking up indexes by name means a renamed or missing column throws
      // IllegalArgumentException before any row is read, instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfMediaVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaVolume");
      final int _cursorIndexOfNotificationVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationVolume");
      final int _cursorIndexOfAlarmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmVolume");
      final int _cursorIndexOfCallVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "callVolume");
      final int _cursorIndexOfRingtoneVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneVolume");
      final SelectedPairedDevicesModel _result;
      // Only the first row is read; with no ORDER BY, when several rows share an address the one
      // returned is whichever SQLite yields first.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // ids and volumes are read as int, so the stored long values are narrowed to match the
        // model's int fields.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDeviceName;
        // The isNull check keeps a SQL NULL as a Java null instead of relying on what getString
        // does for NULL.
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmpDeviceAddress = null;
        } else {
          _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        final int _tmpMediaVolume;
        _tmpMediaVolume = _cursor.getInt(_cursorIndexOfMediaVolume);
        final int _tmpNotificationVolume;
        _tmpNotificationVolume = _cursor.getInt(_cursorIndexOfNotificationVolume);
        final int _tmpAlarmVolume;
        _tmpAlarmVolume = _cursor.getInt(_cursorIndexOfAlarmVolume);
        final int _tmpCallVolume;
        _tmpCallVolume = _cursor.getInt(_cursorIndexOfCallVolume);
        final int _tmpRingtoneVolume;
        _tmpRingtoneVolume = _cursor.getInt(_cursorIndexOfRingtoneVolume);
        // Argument order must match the model constructor: id, name, address, then media,
        // notification, alarm, call and ringtone volumes.
        _result = new SelectedPairedDevicesModel(_tmpId,_tmpDeviceName,_tmpDeviceAddress,_tmpMediaVolume,_tmpNotificationVolume,_tmpAlarmVolume,_tmpCallVolume,_tmpRingtoneVolume);
      } else {
        // An empty result gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query returns to the pool, on both the normal and the
      // exception path.
      _cursor.close();
      // Releasing hands the query object back to the shared pool; it must not be used after this.
      _statement.release();
    }
  }

  // Runs the same SQL and row mapping as checkSelectedBluetoothDeviceAddress: exact address match,
  // first row only, null when absent.
  @Override
  public SelectedPairedDevicesModel getPairedDeviceForSelectedAddress(final String address) {
    // One bound argument; a null address matches no row, so the result is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SelectedPairedDevicesModel WHERE SelectedPairedDevicesModel.deviceAddress = ?", 1);
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfMediaVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaVolume");
      final int _cursorIndexOfNotificationVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationVolume");
      final int _cursorIndexOfAlarmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmVolume");
      final int _cursorIndexOfCallVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "callVolume");
      final int _cursorIndexOfRingtoneVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneVolume");
      final SelectedPairedDevicesModel _result;
      // moveToFirst returns false on an empty cursor, which is the only path to a null result.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmpDeviceAddress = null;
        } else {
          _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        final int _tmpMediaVolume;
        _tmpMediaVolume = _cursor.getInt(_cursorIndexOfMediaVolume);
        final int _tmpNotificationVolume;
        _tmpNotificationVolume = _cursor.getInt(_cursorIndexOfNotificationVolume);
        final int _tmpAlarmVolume;
        _tmpAlarmVolume = _cursor.getInt(_cursorIndexOfAlarmVolume);
        final int _tmpCallVolume;
        _tmpCallVolume = _cursor.getInt(_cursorIndexOfCallVolume);
        final int _tmpRingtoneVolume;
        _tmpRingtoneVolume = _cursor.getInt(_cursorIndexOfRingtoneVolume);
        // The model is built only after every column is read, so a failed read leaves no
        // half-filled object.
        _result = new SelectedPairedDevicesModel(_tmpId,_tmpDeviceName,_tmpDeviceAddress,_tmpMediaVolume,_tmpNotificationVolume,_tmpAlarmVolume,_tmpCallVolume,_tmpRingtoneVolume);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every device row; an empty table gives an empty list, never null.
  @Override
  public List<SelectedPairedDevicesModel> getAllSelectedPairedDevice() {
    // Zero arguments, since the query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SelectedPairedDevicesModel", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final int _cursorIndexOfMediaVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaVolume");
      final int _cursorIndexOfNotificationVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationVolume");
      final int _cursorIndexOfAlarmVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmVolume");
      final int _cursorIndexOfCallVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "callVolume");
      final int _cursorIndexOfRingtoneVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneVolume");
      // getCount presizes the list to the number of rows, so adding all items never grows the
      // backing array.
      final List<SelectedPairedDevicesModel> _result = new ArrayList<SelectedPairedDevicesModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once, and not at all
      // on an empty cursor.
      while (_cursor.moveToNext()) {
        final SelectedPairedDevicesModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        final String _tmpDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmpDeviceAddress = null;
        } else {
          _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        final int _tmpMediaVolume;
        _tmpMediaVolume = _cursor.getInt(_cursorIndexOfMediaVolume);
        final int _tmpNotificationVolume;
        _tmpNotificationVolume = _cursor.getInt(_cursorIndexOfNotificationVolume);
        final int _tmpAlarmVolume;
        _tmpAlarmVolume = _cursor.getInt(_cursorIndexOfAlarmVolume);
        final int _tmpCallVolume;
        _tmpCallVolume = _cursor.getInt(_cursorIndexOfCallVolume);
        final int _tmpRingtoneVolume;
        _tmpRingtoneVolume = _cursor.getInt(_cursorIndexOfRingtoneVolume);
        _item = new SelectedPairedDevicesModel(_tmpId,_tmpDeviceName,_tmpDeviceAddress,_tmpMediaVolume,_tmpNotificationVolume,_tmpAlarmVolume,_tmpCallVolume,_tmpRingtoneVolume);
        _result.add(_item);
      }
      // Row order follows SQLite's scan order, since the SQL has no ORDER BY.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether any device row has a matching address, without loading the row.
  @Override
  public boolean isVolumeDeviceAlreadyExists(final String address) {
    // LIKE with no wildcard in the argument compares ASCII letters case-insensitively, so an
    // address differing only in letter case still counts as present; a percent sign or underscore
    // inside the argument would act as a wildcard.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM SelectedPairedDevicesModel WHERE deviceAddress LIKE ?)", 1);
    // A null argument makes LIKE yield NULL for every row, so EXISTS gives 0 and the method
    // returns false.
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // EXISTS always produces exactly one row, so this branch is normally taken; the else keeps
      // the result defined if no row comes back.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Column 0 holds 1 when a match exists and 0 otherwise, so any nonzero value maps to true.
        _result = _tmp != 0;
      } else {
        // An absent result row is treated as not found.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether any equalizer row has a matching effect name; a null name gives false.
  @Override
  public boolean isEffectNameInDatabase(final String effectName) {
    // Matched under LIKE's wildcard and case rules.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM EqualizerEffectTable WHERE effectName LIKE ?)", 1);
    // Binding NULL leaves every row unmatched, so EXISTS returns 0.
    if (effectName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, effectName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The single EXISTS row holds 0 or 1, which becomes false or true.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports whether any equalizer row has a matching Bluetooth address, using LIKE just as
  // isVolumeDeviceAlreadyExists does on the device table.
  @Override
  public boolean isBluetoothDeviceAlreadyExist(final String address) {
    // LIKE here matches ASCII case-insensitively, unlike the = used by existBluetoothDeviceId and
    // existBluetoothAddressToModel, so an address that differs only in case can be reported
    // present here yet not be found by those two methods.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM EqualizerEffectTable WHERE bluetoothDeviceAddress LIKE ?)", 1);
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // The one result row gives 1 for a match and 0 otherwise; a null address yields false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Loads the equalizer row with this effectId, or null when none has it.
  @Override
  public EqualizerEffectTable getEqualizerEffectForSelectedId(final int id) {
    // effectId is the primary key used by the delete and update adapters, so at most one row can
    // match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from EqualizerEffectTable where effectId=?", 1);
    // The int id is bound as a long; no null branch is needed because an int cannot be null.
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
      final int _cursorIndexOfEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "effectName");
      final int _cursorIndexOfBluetoothDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothDeviceName");
      final int _cursorIndexOfBluetoothDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothDeviceAddress");
      final int _cursorIndexOfEffectFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "effectFirst");
      final int _cursorIndexOfEffectSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "effectSecond");
      final int _cursorIndexOfEffectThird = CursorUtil.getColumnIndexOrThrow(_cursor, "effectThird");
      final int _cursorIndexOfEffectForth = CursorUtil.getColumnIndexOrThrow(_cursor, "effectForth");
      final int _cursorIndexOfEffectFifth = CursorUtil.getColumnIndexOrThrow(_cursor, "effectFifth");
      final int _cursorIndexOfBass = CursorUtil.getColumnIndexOrThrow(_cursor, "bass");
      final int _cursorIndexOfVirtualizer = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualizer");
      final EqualizerEffectTable _result;
      // An absent id leaves the cursor empty and the result null.
      if (_cursor.moveToFirst()) {
        // EqualizerEffectTable is filled through a no-argument constructor and setters, unlike the
        // device model, which takes every value in its constructor.
        _result = new EqualizerEffectTable();
        final int _tmpEffectId;
        _tmpEffectId = _cursor.getInt(_cursorIndexOfEffectId);
        // Each field is set right after it is read, in column order; the order has no effect on
        // the result because each setter writes one field.
        _result.setEffectId(_tmpEffectId);
        final String _tmpEffectName;
        if (_cursor.isNull(_cursorIndexOfEffectName)) {
          _tmpEffectName = null;
        } else {
          _tmpEffectName = _cursor.getString(_cursorIndexOfEffectName);
        }
        _result.setEffectName(_tmpEffectName);
        final String _tmpBluetoothDeviceName;
        if (_cursor.isNull(_cursorIndexOfBluetoothDeviceName)) {
          _tmpBluetoothDeviceName = null;
        } else {
          _tmpBluetoothDeviceName = _cursor.getString(_cursorIndexOfBluetoothDeviceName);
        }
        _result.setBluetoothDeviceName(_tmpBluetoothDeviceName);
        final String _tmpBluetoothDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothDeviceAddress)) {
          _tmpBluetoothDeviceAddress = null;
        } else {
          _tmpBluetoothDeviceAddress = _cursor.getString(_cursorIndexOfBluetoothDeviceAddress);
        }
        _result.setBluetoothDeviceAddress(_tmpBluetoothDeviceAddress);
        final int _tmpEffectFirst;
        _tmpEffectFirst = _cursor.getInt(_cursorIndexOfEffectFirst);
        _result.setEffectFirst(_tmpEffectFirst);
        final int _tmpEffectSecond;
        _tmpEffectSecond = _cursor.getInt(_cursorIndexOfEffectSecond);
        _result.setEffectSecond(_tmpEffectSecond);
        final int _tmpEffectThird;
        _tmpEffectThird = _cursor.getInt(_cursorIndexOfEffectThird);
        _result.setEffectThird(_tmpEffectThird);
        final int _tmpEffectForth;
        _tmpEffectForth = _cursor.getInt(_cursorIndexOfEffectForth);
        _result.setEffectForth(_tmpEffectForth);
        final int _tmpEffectFifth;
        _tmpEffectFifth = _cursor.getInt(_cursorIndexOfEffectFifth);
        _result.setEffectFifth(_tmpEffectFifth);
        final int _tmpBass;
        _tmpBass = _cursor.getInt(_cursorIndexOfBass);
        _result.setBass(_tmpBass);
        final int _tmpVirtualizer;
        _tmpVirtualizer = _cursor.getInt(_cursorIndexOfVirtualizer);
        _result.setVirtualizer(_tmpVirtualizer);
      } else {
        // No matching effectId gives null, which callers must handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every equalizer row as a new list; empty when the table is empty.
  @Override
  public List<EqualizerEffectTable> getAllEqualizerEffectTable() {
    // Same statement as getAllEqualizerEffect apart from keyword case, which SQL ignores, so both
    // return the same rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EqualizerEffectTable", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
      final int _cursorIndexOfEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "effectName");
      final int _cursorIndexOfBluetoothDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothDeviceName");
      final int _cursorIndexOfBluetoothDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothDeviceAddress");
      final int _cursorIndexOfEffectFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "effectFirst");
      final int _cursorIndexOfEffectSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "effectSecond");
      final int _cursorIndexOfEffectThird = CursorUtil.getColumnIndexOrThrow(_cursor, "effectThird");
      final int _cursorIndexOfEffectForth = CursorUtil.getColumnIndexOrThrow(_cursor, "effectForth");
      final int _cursorIndexOfEffectFifth = CursorUtil.getColumnIndexOrThrow(_cursor, "effectFifth");
      final int _cursorIndexOfBass = CursorUtil.getColumnIndexOrThrow(_cursor, "bass");
      final int _cursorIndexOfVirtualizer = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualizer");
      // Sized from the row count so adding every row needs no regrowth.
      final List<EqualizerEffectTable> _result = new ArrayList<EqualizerEffectTable>(_cursor.getCount());
      // One EqualizerEffectTable object is created per row, so list items are never shared.
      while (_cursor.moveToNext()) {
        final EqualizerEffectTable _item;
        // A fresh object per row keeps the setters below from overwriting earlier items.
        _item = new EqualizerEffectTable();
        final int _tmpEffectId;
        _tmpEffectId = _cursor.getInt(_cursorIndexOfEffectId);
        _item.setEffectId(_tmpEffectId);
        final String _tmpEffectName;
        if (_cursor.isNull(_cursorIndexOfEffectName)) {
          _tmpEffectName = null;
        } else {
          _tmpEffectName = _cursor.getString(_cursorIndexOfEffectName);
        }
        _item.setEffectName(_tmpEffectName);
        final String _tmpBluetoothDeviceName;
        if (_cursor.isNull(_cursorIndexOfBluetoothDeviceName)) {
          _tmpBluetoothDeviceName = null;
        } else {
          _tmpBluetoothDeviceName = _cursor.getString(_cursorIndexOfBluetoothDeviceName);
        }
        _item.setBluetoothDeviceName(_tmpBluetoothDeviceName);
        final String _tmpBluetoothDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothDeviceAddress)) {
          _tmpBluetoothDeviceAddress = null;
        } else {
          _tmpBluetoothDeviceAddress = _cursor.getString(_cursorIndexOfBluetoothDeviceAddress);
        }
        _item.setBluetoothDeviceAddress(_tmpBluetoothDeviceAddress);
        final int _tmpEffectFirst;
        _tmpEffectFirst = _cursor.getInt(_cursorIndexOfEffectFirst);
        _item.setEffectFirst(_tmpEffectFirst);
        final int _tmpEffectSecond;
        _tmpEffectSecond = _cursor.getInt(_cursorIndexOfEffectSecond);
        _item.setEffectSecond(_tmpEffectSecond);
        final int _tmpEffectThird;
        _tmpEffectThird = _cursor.getInt(_cursorIndexOfEffectThird);
        _item.setEffectThird(_tmpEffectThird);
        final int _tmpEffectForth;
        _tmpEffectForth = _cursor.getInt(_cursorIndexOfEffectForth);
        _item.setEffectForth(_tmpEffectForth);
        final int _tmpEffectFifth;
        _tmpEffectFifth = _cursor.getInt(_cursorIndexOfEffectFifth);
        _item.setEffectFifth(_tmpEffectFifth);
        final int _tmpBass;
        _tmpBass = _cursor.getInt(_cursorIndexOfBass);
        _item.setBass(_tmpBass);
        final int _tmpVirtualizer;
        _tmpVirtualizer = _cursor.getInt(_cursorIndexOfVirtualizer);
        _item.setVirtualizer(_tmpVirtualizer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the effectId of the first equalizer row whose address equals the argument exactly, or
  // 0 when none does.
  @Override
  public int existBluetoothDeviceId(final String address) {
    // Plain = compares case-sensitively and matches no row for a null argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select effectId from EqualizerEffectTable where bluetoothDeviceAddress=?", 1);
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first match is read, and with no ORDER BY which one that is depends on SQLite's
      // scan order.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // 0 doubles as "not found"; the insert adapters turn a 0 key into NULL, so rows written
        // through this class never get effectId 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the full equalizer row for an address using the same exact match as
  // existBluetoothDeviceId, or null when none matches.
  @Override
  public EqualizerEffectTable existBluetoothAddressToModel(final String address) {
    // Selecting all columns lets the mapping below fill every field of the returned object.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from EqualizerEffectTable where bluetoothDeviceAddress=?", 1);
    if (address == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
      final int _cursorIndexOfEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "effectName");
      final int _cursorIndexOfBluetoothDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothDeviceName");
      final int _cursorIndexOfBluetoothDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothDeviceAddress");
      final int _cursorIndexOfEffectFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "effectFirst");
      final int _cursorIndexOfEffectSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "effectSecond");
      final int _cursorIndexOfEffectThird = CursorUtil.getColumnIndexOrThrow(_cursor, "effectThird");
      final int _cursorIndexOfEffectForth = CursorUtil.getColumnIndexOrThrow(_cursor, "effectForth");
      final int _cursorIndexOfEffectFifth = CursorUtil.getColumnIndexOrThrow(_cursor, "effectFifth");
      final int _cursorIndexOfBass = CursorUtil.getColumnIndexOrThrow(_cursor, "bass");
      final int _cursorIndexOfVirtualizer = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualizer");
      final EqualizerEffectTable _result;
      // The first matching row is mapped; any further rows with the same address are ignored.
      if (_cursor.moveToFirst()) {
        _result = new EqualizerEffectTable();
        final int _tmpEffectId;
        _tmpEffectId = _cursor.getInt(_cursorIndexOfEffectId);
        _result.setEffectId(_tmpEffectId);
        final String _tmpEffectName;
        if (_cursor.isNull(_cursorIndexOfEffectName)) {
          _tmpEffectName = null;
        } else {
          _tmpEffectName = _cursor.getString(_cursorIndexOfEffectName);
        }
        _result.setEffectName(_tmpEffectName);
        final String _tmpBluetoothDeviceName;
        if (_cursor.isNull(_cursorIndexOfBluetoothDeviceName)) {
          _tmpBluetoothDeviceName = null;
        } else {
          _tmpBluetoothDeviceName = _cursor.getString(_cursorIndexOfBluetoothDeviceName);
        }
        _result.setBluetoothDeviceName(_tmpBluetoothDeviceName);
        final String _tmpBluetoothDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothDeviceAddress)) {
          _tmpBluetoothDeviceAddress = null;
        } else {
          _tmpBluetoothDeviceAddress = _cursor.getString(_cursorIndexOfBluetoothDeviceAddress);
        }
        _result.setBluetoothDeviceAddress(_tmpBluetoothDeviceAddress);
        final int _tmpEffectFirst;
        _tmpEffectFirst = _cursor.getInt(_cursorIndexOfEffectFirst);
        _result.setEffectFirst(_tmpEffectFirst);
        final int _tmpEffectSecond;
        _tmpEffectSecond = _cursor.getInt(_cursorIndexOfEffectSecond);
        _result.setEffectSecond(_tmpEffectSecond);
        final int _tmpEffectThird;
        _tmpEffectThird = _cursor.getInt(_cursorIndexOfEffectThird);
        _result.setEffectThird(_tmpEffectThird);
        final int _tmpEffectForth;
        _tmpEffectForth = _cursor.getInt(_cursorIndexOfEffectForth);
        _result.setEffectForth(_tmpEffectForth);
        final int _tmpEffectFifth;
        _tmpEffectFifth = _cursor.getInt(_cursorIndexOfEffectFifth);
        _result.setEffectFifth(_tmpEffectFifth);
        final int _tmpBass;
        _tmpBass = _cursor.getInt(_cursorIndexOfBass);
        _result.setBass(_tmpBass);
        final int _tmpVirtualizer;
        _tmpVirtualizer = _cursor.getInt(_cursorIndexOfVirtualizer);
        _result.setVirtualizer(_tmpVirtualizer);
      } else {
        // No matching address, including a null one, gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all equalizer rows with the same mapping as getAllEqualizerEffectTable.
  @Override
  public List<EqualizerEffectTable> getAllEqualizerEffect() {
    // No arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * From EqualizerEffectTable", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEffectId = CursorUtil.getColumnIndexOrThrow(_cursor, "effectId");
      final int _cursorIndexOfEffectName = CursorUtil.getColumnIndexOrThrow(_cursor, "effectName");
      final int _cursorIndexOfBluetoothDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothDeviceName");
      final int _cursorIndexOfBluetoothDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bluetoothDeviceAddress");
      final int _cursorIndexOfEffectFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "effectFirst");
      final int _cursorIndexOfEffectSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "effectSecond");
      final int _cursorIndexOfEffectThird = CursorUtil.getColumnIndexOrThrow(_cursor, "effectThird");
      final int _cursorIndexOfEffectForth = CursorUtil.getColumnIndexOrThrow(_cursor, "effectForth");
      final int _cursorIndexOfEffectFifth = CursorUtil.getColumnIndexOrThrow(_cursor, "effectFifth");
      final int _cursorIndexOfBass = CursorUtil.getColumnIndexOrThrow(_cursor, "bass");
      final int _cursorIndexOfVirtualizer = CursorUtil.getColumnIndexOrThrow(_cursor, "virtualizer");
      // An empty table leaves this list empty, never null.
      final List<EqualizerEffectTable> _result = new ArrayList<EqualizerEffectTable>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EqualizerEffectTable _item;
        _item = new EqualizerEffectTable();
        final int _tmpEffectId;
        _tmpEffectId = _cursor.getInt(_cursorIndexOfEffectId);
        _item.setEffectId(_tmpEffectId);
        final String _tmpEffectName;
        if (_cursor.isNull(_cursorIndexOfEffectName)) {
          _tmpEffectName = null;
        } else {
          _tmpEffectName = _cursor.getString(_cursorIndexOfEffectName);
        }
        _item.setEffectName(_tmpEffectName);
        final String _tmpBluetoothDeviceName;
        if (_cursor.isNull(_cursorIndexOfBluetoothDeviceName)) {
          _tmpBluetoothDeviceName = null;
        } else {
          _tmpBluetoothDeviceName = _cursor.getString(_cursorIndexOfBluetoothDeviceName);
        }
        _item.setBluetoothDeviceName(_tmpBluetoothDeviceName);
        final String _tmpBluetoothDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfBluetoothDeviceAddress)) {
          _tmpBluetoothDeviceAddress = null;
        } else {
          _tmpBluetoothDeviceAddress = _cursor.getString(_cursorIndexOfBluetoothDeviceAddress);
        }
        _item.setBluetoothDeviceAddress(_tmpBluetoothDeviceAddress);
        final int _tmpEffectFirst;
        _tmpEffectFirst = _cursor.getInt(_cursorIndexOfEffectFirst);
        _item.setEffectFirst(_tmpEffectFirst);
        final int _tmpEffectSecond;
        _tmpEffectSecond = _cursor.getInt(_cursorIndexOfEffectSecond);
        _item.setEffectSecond(_tmpEffectSecond);
        final int _tmpEffectThird;
        _tmpEffectThird = _cursor.getInt(_cursorIndexOfEffectThird);
        _item.setEffectThird(_tmpEffectThird);
        final int _tmpEffectForth;
        _tmpEffectForth = _cursor.getInt(_cursorIndexOfEffectForth);
        _item.setEffectForth(_tmpEffectForth);
        final int _tmpEffectFifth;
        _tmpEffectFifth = _cursor.getInt(_cursorIndexOfEffectFifth);
        _item.setEffectFifth(_tmpEffectFifth);
        final int _tmpBass;
        _tmpBass = _cursor.getInt(_cursorIndexOfBass);
        _item.setBass(_tmpBass);
        final int _tmpVirtualizer;
        _tmpVirtualizer = _cursor.getInt(_cursorIndexOfVirtualizer);
        _item.setVirtualizer(_tmpVirtualizer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converters this implementation depends on.
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every column maps directly to an int or a String, so no conversion classes are
    // needed.
    return Collections.emptyList();
  }
}
