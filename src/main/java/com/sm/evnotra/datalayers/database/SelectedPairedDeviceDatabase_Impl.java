/*
 * Room database implementation holding two tables, one for per-device volume levels and one for
 * equalizer effect settings. Room calls the open helper built in createOpenHelper to create the
 * tables, check them, or drop them. On every open it compares the stored schema hash and table
 * layout with the expected ones before the database is used. The same instance hands out a single
 * lazily built DAO. clearAllTables empties both tables in one transaction.
 */
package com.sm.evnotra.datalayers.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sm.evnotra.datalayers.dao.SelectedPairedDevicesDao;
import com.sm.evnotra.datalayers.dao.SelectedPairedDevicesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SelectedPairedDeviceDatabase_Impl extends SelectedPairedDeviceDatabase {
    /**
     * Volatile so that a DAO built inside the synchronized block is fully visible to threads that
     * read it through the unsynchronized fast path.
     */
    private volatile SelectedPairedDevicesDao _selectedPairedDevicesDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because neither table has shadow tables or backing views; changes
        // are tracked only for the two table names given.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "SelectedPairedDevicesModel", "EqualizerEffectTable");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when called on the main thread, so a bulk delete cannot block the UI.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if one
            // statement fails, neither is.
            super.beginTransaction();
            database.execSQL("DELETE FROM `SelectedPairedDevicesModel`");
            database.execSQL("DELETE FROM `EqualizerEffectTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so the checkpoint and VACUUM happen outside this
            // transaction. SQLite refuses VACUUM inside a transaction, which is why it is skipped
            // when a caller's outer transaction is still open.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 is the schema version. A stored database with a different version goes through
        // migration, or through dropAllTables followed by createAllTables if no migration applies.
        RoomOpenHelper openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column except the primary key is NOT NULL, so each device row must carry a
                // name, an address and all five volume levels.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedPairedDevicesModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceName` TEXT NOT NULL, `deviceAddress` TEXT NOT NULL, `mediaVolume` INTEGER NOT NULL, `notificationVolume` INTEGER NOT NULL, `alarmVolume` INTEGER NOT NULL, `callVolume` INTEGER NOT NULL, `ringtoneVolume` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `EqualizerEffectTable` (`effectId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `effectName` TEXT, `bluetoothDeviceName` TEXT, `bluetoothDeviceAddress` TEXT, `effectFirst` INTEGER NOT NULL, `effectSecond` INTEGER NOT NULL, `effectThird` INTEGER NOT NULL, `effectForth` INTEGER NOT NULL, `effectFifth` INTEGER NOT NULL, `bass` INTEGER NOT NULL, `virtualizer` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here must match the first hash passed to this
                // delegate. On later opens Room compares the stored value with it to decide
                // whether the schema has changed.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c3f8ebbbe9e00d884de51f1b6b39925')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `SelectedPairedDevicesModel`");
                db.execSQL("DROP TABLE IF EXISTS `EqualizerEffectTable`");
                // Callbacks are told about the destructive migration only after both tables are
                // dropped, so they see a database with no app tables left.
                if (SelectedPairedDeviceDatabase_Impl.this.mCallbacks != null) {
                    int callbackCount = SelectedPairedDeviceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < callbackCount; i++) {
                        ((RoomDatabase.Callback) SelectedPairedDeviceDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (SelectedPairedDeviceDatabase_Impl.this.mCallbacks != null) {
                    int callbackCount = SelectedPairedDeviceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < callbackCount; i++) {
                        ((RoomDatabase.Callback) SelectedPairedDeviceDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database reference and invalidation tracking are set up before user
                // callbacks run, so queries those callbacks issue already use this database and
                // fire change notifications.
                SelectedPairedDeviceDatabase_Impl.this.mDatabase = db;
                SelectedPairedDeviceDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (SelectedPairedDeviceDatabase_Impl.this.mCallbacks != null) {
                    int callbackCount = SelectedPairedDeviceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < callbackCount; i++) {
                        ((RoomDatabase.Callback) SelectedPairedDeviceDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes triggers used to keep full-text-search tables in sync before any
                // migration changes tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each Column gives name, type, not-null flag, primary-key position, default value
                // and creation source. For example, id has position 1 because it is the only key
                // column, and every other column has 0.
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 0, null, 1));
                hashMap.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", true, 0, null, 1));
                hashMap.put("mediaVolume", new TableInfo.Column("mediaVolume", "INTEGER", true, 0, null, 1));
                hashMap.put("notificationVolume", new TableInfo.Column("notificationVolume", "INTEGER", true, 0, null, 1));
                hashMap.put("alarmVolume", new TableInfo.Column("alarmVolume", "INTEGER", true, 0, null, 1));
                hashMap.put("callVolume", new TableInfo.Column("callVolume", "INTEGER", true, 0, null, 1));
                hashMap.put("ringtoneVolume", new TableInfo.Column("ringtoneVolume", "INTEGER", true, 0, null, 1));
                TableInfo expectedDevices = new TableInfo("SelectedPairedDevicesModel", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existingDevices = TableInfo.read(db, "SelectedPairedDevicesModel");
                // The equalizer table is checked only when the device table matches. For example,
                // an existing device table whose deviceName allowed NULL would fail here, and the
                // result would describe only that table.
                if (expectedDevices.equals(existingDevices)) {
                    HashMap hashMap2 = new HashMap(11);
                    hashMap2.put("effectId", new TableInfo.Column("effectId", "INTEGER", true, 1, null, 1));
                    // The three text columns of the effect table are nullable, matching the CREATE
                    // statement, so rows may lack a name or a device.
                    hashMap2.put("effectName", new TableInfo.Column("effectName", "TEXT", false, 0, null, 1));
                    hashMap2.put("bluetoothDeviceName", new TableInfo.Column("bluetoothDeviceName", "TEXT", false, 0, null, 1));
                    hashMap2.put("bluetoothDeviceAddress", new TableInfo.Column("bluetoothDeviceAddress", "TEXT", false, 0, null, 1));
                    hashMap2.put("effectFirst", new TableInfo.Column("effectFirst", "INTEGER", true, 0, null, 1));
                    hashMap2.put("effectSecond", new TableInfo.Column("effectSecond", "INTEGER", true, 0, null, 1));
                    hashMap2.put("effectThird", new TableInfo.Column("effectThird", "INTEGER", true, 0, null, 1));
                    hashMap2.put("effectForth", new TableInfo.Column("effectForth", "INTEGER", true, 0, null, 1));
                    hashMap2.put("effectFifth", new TableInfo.Column("effectFifth", "INTEGER", true, 0, null, 1));
                    hashMap2.put("bass", new TableInfo.Column("bass", "INTEGER", true, 0, null, 1));
                    hashMap2.put("virtualizer", new TableInfo.Column("virtualizer", "INTEGER", true, 0, null, 1));
                    TableInfo expectedEffects = new TableInfo("EqualizerEffectTable", hashMap2, new HashSet(0), new HashSet(0));
                    TableInfo existingEffects = TableInfo.read(db, "EqualizerEffectTable");
                    if (expectedEffects.equals(existingEffects)) {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    return new RoomOpenHelper.ValidationResult(false, "EqualizerEffectTable(com.sm.evnotra.datalayers.model.EqualizerEffectTable).\n Expected:\n" + expectedEffects + "\n Found:\n" + existingEffects);
                }
                // The message prints the expected and the found table layout so a failed open
                // shows exactly which columns differ.
                return new RoomOpenHelper.ValidationResult(false, "SelectedPairedDevicesModel(com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel).\n Expected:\n" + expectedDevices + "\n Found:\n" + existingDevices);
            }
        }, "5c3f8ebbbe9e00d884de51f1b6b39925", "d729e6e0999f28359cae66fed68b2155");
        // The open helper is named after the configured database file and uses the RoomOpenHelper
        // as its callback. Table creation, migration and validation therefore all go through the
        // delegate above.
        SupportSQLiteOpenHelper.Configuration openHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperDelegate).build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig);
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so version changes depend on migrations or
        // destructive fallback set up elsewhere.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Room uses this map to check that every type converter the DAO implementation reports was
        // supplied when the database was built.
        hashMap.put(SelectedPairedDevicesDao.class, SelectedPairedDevicesDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public SelectedPairedDevicesDao selectedPairedDevicesDao() {
        SelectedPairedDevicesDao selectedPairedDevicesDao;
        // Fast path without locking; once the DAO exists, later calls return it directly.
        if (this._selectedPairedDevicesDao != null) {
            return this._selectedPairedDevicesDao;
        }
        // Double-checked inside the lock so two threads arriving together still create only one
        // DAO for this database instance.
        synchronized (this) {
            if (this._selectedPairedDevicesDao == null) {
                this._selectedPairedDevicesDao = new SelectedPairedDevicesDao_Impl(this);
            }
            selectedPairedDevicesDao = this._selectedPairedDevicesDao;
        }
        return selectedPairedDevicesDao;
    }
}
