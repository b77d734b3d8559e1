/*
 * Room database with two tables, paired-device volume settings and per-device equalizer effects.
 * getInstance builds it lazily as a process-wide singleton; callers then reach stored data through
 * the single DAO it exposes.
 */
package com.sm.evnotra.datalayers.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.sm.evnotra.datalayers.dao.SelectedPairedDevicesDao
import com.sm.evnotra.datalayers.model.EqualizerEffectTable
import com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel

@Database(
    entities = [
        SelectedPairedDevicesModel::class,
        EqualizerEffectTable::class,
    ], version = 2, exportSchema = false
)
abstract class SelectedPairedDeviceDatabase : RoomDatabase() {

    abstract fun selectedPairedDevicesDao(): SelectedPairedDevicesDao

    companion object {
        /**
         * Holds the one built database; it stays null until getInstance is first called.
         */
        private var INSTANCE: SelectedPairedDeviceDatabase? = null

        /**
         * Adds the equalizer table introduced in version 2. Room checks this table against
         * EqualizerEffectTable when the database opens, so the column names, types and NOT NULL
         * flags must match that entity exactly.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE EqualizerEffectTable (\n" +
                        "     effectId INTEGER PRIMARY KEY NOT NULL,\n" +
                        "     effectName TEXT, \n" +
                        "     bluetoothDeviceName TEXT,\n" +
                        "     bluetoothDeviceAddress TEXT,\n" +
                        "     effectFirst INTEGER NOT NULL,\n" +
                        "     effectSecond INTEGER NOT NULL, \n" +
                        "     effectThird INTEGER NOT NULL,\n" +
                        "     effectForth INTEGER NOT NULL,\n" +
                        "     effectFifth INTEGER NOT NULL,\n" +
                        "     bass INTEGER NOT NULL,\n" +
                        "     virtualizer INTEGER NOT NULL )"
                )
            }
        }

        /**
         * Synchronized, so concurrent first calls cannot build two database instances.
         */
        @Synchronized
        fun getInstance(context: Context): SelectedPairedDeviceDatabase? {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                    context,
                    SelectedPairedDeviceDatabase::class.java,
                    "SelectedPairedDeviceDatabase"
                )
                    // The screens and the service read and write on the main thread.
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2)
                    .build()
            }
            // Never null here, because the branch above always builds an instance first.
            return INSTANCE
        }
    }
}
