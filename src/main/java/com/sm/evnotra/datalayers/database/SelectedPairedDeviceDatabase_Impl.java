package com.sm.evnotra.datalayers.database;

import androidx.room.o_2;
import androidx.room.u_2;
import androidx.room.w_2;

import com.sm.evnotra.datalayers.dao.SelectedPairedDevicesDao;
import com.sm.evnotra.datalayers.dao.SelectedPairedDevicesDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u0.e_2;
import w0.g_2;
import w0.h_2;

/**
 * One SQLite file holds SelectedPairedDevicesModel and EqualizerEffectTable. The CREATE statements
 * and the validation maps below must all describe the same columns.
 */
public final class SelectedPairedDeviceDatabase_Impl extends SelectedPairedDeviceDatabase {
    private volatile SelectedPairedDevicesDao _selectedPairedDevicesDao;

    @Override
    protected o_2 createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new o_2(this, hashMap, hashMap2, "SelectedPairedDevicesModel", "EqualizerEffectTable");
    }

    @Override
    public void clearAllTables() {
        // The deletes do disk work, so this must not run on the main thread.
        super.assertNotMainThread();
        g_2 database = super.getOpenHelper().I();
        try {
            // Both DELETEs share one transaction. If either throws, setTransactionSuccessful is
            // skipped and neither table is emptied.
            super.beginTransaction();
            database.j("DELETE FROM `SelectedPairedDevicesModel`");
            database.j("DELETE FROM `EqualizerEffectTable`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This runs in finally, after the transaction ends, so it happens even when a DELETE
            // fails. SQLite rejects VACUUM inside an open transaction, so these lines cannot move
            // above endTransaction.
            database.K("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.d0()) {
                database.j("VACUUM");
            }
        }
    }

    @Override
    protected h_2 createOpenHelper(androidx.room.f_2 configuration) {
        w_2 openHelperDelegate = new w_2(configuration, new w_2.b_2(2) {
            @Override
            public void createAllTables(g_2 db) {
                // The third argument in the validation maps below is true exactly for the columns
                // declared NOT NULL here. A column edit must change both places.
                db.j("CREATE TABLE IF NOT EXISTS `SelectedPairedDevicesModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceName` TEXT NOT NULL, `deviceAddress` TEXT NOT NULL, `mediaVolume` INTEGER NOT NULL, `notificationVolume` INTEGER NOT NULL, `alarmVolume` INTEGER NOT NULL, `callVolume` INTEGER NOT NULL, `ringtoneVolume` INTEGER NOT NULL)");
                db.j("CREATE TABLE IF NOT EXISTS `EqualizerEffectTable` (`effectId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `effectName` TEXT, `bluetoothDeviceName` TEXT, `bluetoothDeviceAddress` TEXT, `effectFirst` INTEGER NOT NULL, `effectSecond` INTEGER NOT NULL, `effectThird` INTEGER NOT NULL, `effectForth` INTEGER NOT NULL, `effectFifth` INTEGER NOT NULL, `bass` INTEGER NOT NULL, `virtualizer` INTEGER NOT NULL)");
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash string is the same one passed to the delegate after this callback, and
                // the two must stay equal.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c3f8ebbbe9e00d884de51f1b6b39925')");
            }

            @Override
            public void dropAllTables(g_2 db) {
                db.j("DROP TABLE IF EXISTS `SelectedPairedDevicesModel`");
                db.j("DROP TABLE IF EXISTS `EqualizerEffectTable`");
                // mCallbacks may be null, so each callback loop is guarded. Callbacks run in list
                // order.
                if (SelectedPairedDeviceDatabase_Impl.this.mCallbacks != null) {
                    int callbackCount = SelectedPairedDeviceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < callbackCount; i++) {
                        ((u_2.b_2) SelectedPairedDeviceDatabase_Impl.this.mCallbacks.get(i)).b(db);
                    }
                }
            }

            @Override
            public void onCreate(g_2 db) {
                if (SelectedPairedDeviceDatabase_Impl.this.mCallbacks != null) {
                    int callbackCount = SelectedPairedDeviceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < callbackCount; i++) {
                        ((u_2.b_2) SelectedPairedDeviceDatabase_Impl.this.mCallbacks.get(i)).a(db);
                    }
                }
            }

            @Override
            public void onOpen(g_2 db) {
                SelectedPairedDeviceDatabase_Impl.this.mDatabase = db;
                SelectedPairedDeviceDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (SelectedPairedDeviceDatabase_Impl.this.mCallbacks != null) {
                    int callbackCount = SelectedPairedDeviceDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < callbackCount; i++) {
                        ((u_2.b_2) SelectedPairedDeviceDatabase_Impl.this.mCallbacks.get(i)).c(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(g_2 db) {
                u0.b_2.a(db);
            }

            @Override
            public void onPostMigrate(g_2 db) {
            }

            @Override
            public w_2.c_2 onValidateSchema(g_2 db) {
                HashMap hashMap = new HashMap(8);
                hashMap.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                hashMap.put("deviceName", new e_2.a_2("deviceName", "TEXT", true, 0, null, 1));
                hashMap.put("deviceAddress", new e_2.a_2("deviceAddress", "TEXT", true, 0, null, 1));
                hashMap.put("mediaVolume", new e_2.a_2("mediaVolume", "INTEGER", true, 0, null, 1));
                hashMap.put("notificationVolume", new e_2.a_2("notificationVolume", "INTEGER", true, 0, null, 1));
                hashMap.put("alarmVolume", new e_2.a_2("alarmVolume", "INTEGER", true, 0, null, 1));
                hashMap.put("callVolume", new e_2.a_2("callVolume", "INTEGER", true, 0, null, 1));
                hashMap.put("ringtoneVolume", new e_2.a_2("ringtoneVolume", "INTEGER", true, 0, null, 1));
                e_2 expectedDevices = new e_2("SelectedPairedDevicesModel", hashMap, new HashSet(0), new HashSet(0));
                e_2 existingDevices = e_2.a(db, "SelectedPairedDevicesModel");
                // Each expected layout is compared with the table as read from the database. The
                // device table is checked first, and the effect table only once it matches. The
                // returned message names the first mismatch and gives both layouts.
                if (expectedDevices.equals(existingDevices)) {
                    HashMap hashMap2 = new HashMap(11);
                    hashMap2.put("effectId", new e_2.a_2("effectId", "INTEGER", true, 1, null, 1));
                    // These three TEXT columns are the only nullable ones, matching their CREATE
                    // declaration without NOT NULL.
                    hashMap2.put("effectName", new e_2.a_2("effectName", "TEXT", false, 0, null, 1));
                    hashMap2.put("bluetoothDeviceName", new e_2.a_2("bluetoothDeviceName", "TEXT", false, 0, null, 1));
                    hashMap2.put("bluetoothDeviceAddress", new e_2.a_2("bluetoothDeviceAddress", "TEXT", false, 0, null, 1));
                    hashMap2.put("effectFirst", new e_2.a_2("effectFirst", "INTEGER", true, 0, null, 1));
                    hashMap2.put("effectSecond", new e_2.a_2("effectSecond", "INTEGER", true, 0, null, 1));
                    hashMap2.put("effectThird", new e_2.a_2("effectThird", "INTEGER", true, 0, null, 1));
                    hashMap2.put("effectForth", new e_2.a_2("effectForth", "INTEGER", true, 0, null, 1));
                    hashMap2.put("effectFifth", new e_2.a_2("effectFifth", "INTEGER", true, 0, null, 1));
                    hashMap2.put("bass", new e_2.a_2("bass", "INTEGER", true, 0, null, 1));
                    hashMap2.put("virtualizer", new e_2.a_2("virtualizer", "INTEGER", true, 0, null, 1));
                    e_2 expectedEffects = new e_2("EqualizerEffectTable", hashMap2, new HashSet(0), new HashSet(0));
                    e_2 existingEffects = e_2.a(db, "EqualizerEffectTable");
                    if (expectedEffects.equals(existingEffects)) {
                        return new w_2.c_2(true, null);
                    }
                    return new w_2.c_2(false, "EqualizerEffectTable(com.sm.evnotra.datalayers.model.EqualizerEffectTable).\n Expected:\n" + expectedEffects + "\n Found:\n" + existingEffects);
                }
                return new w_2.c_2(false, "SelectedPairedDevicesModel(com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel).\n Expected:\n" + expectedDevices + "\n Found:\n" + existingDevices);
            }
        }, "5c3f8ebbbe9e00d884de51f1b6b39925", "d729e6e0999f28359cae66fed68b2155");
        h_2.b_2 openHelperConfig = h_2.b_2.a(configuration.a).c(configuration.b).b(openHelperDelegate).a();
        return configuration.c.a(openHelperConfig);
    }

    @Override
    public List<t0.a_2> getAutoMigrations(Map<Class<Object>, Object> map) {
        // No automatic migrations are declared, so the list is always empty.
        return Arrays.asList(new t0.a_2[0]);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(SelectedPairedDevicesDao.class, SelectedPairedDevicesDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override
    public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public SelectedPairedDevicesDao selectedPairedDevicesDao() {
        SelectedPairedDevicesDao selectedPairedDevicesDao;
        // This is double-checked creation. The volatile field lets the unlocked read see a fully
        // built DAO. The second null check under the lock keeps two threads from each building
        // one.
        if (this._selectedPairedDevicesDao != null) {
            return this._selectedPairedDevicesDao;
        }
        synchronized (this) {
            if (this._selectedPairedDevicesDao == null) {
                this._selectedPairedDevicesDao = new SelectedPairedDevicesDao_Impl(this);
            }
            selectedPairedDevicesDao = this._selectedPairedDevicesDao;
        }
        return selectedPairedDevicesDao;
    }
}
