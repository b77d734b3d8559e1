/*
 * Room row for one saved equalizer preset. It holds five band values plus bass and virtualizer
 * strengths, and is tied to a Bluetooth device by name and address.
 */
package com.sm.evnotra.datalayers.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EqualizerEffectTable")
data class EqualizerEffectTable(
    @PrimaryKey
    @ColumnInfo(name = "effectId")
    var effectId: Int = 0,

    @ColumnInfo(name = "effectName")
    var effectName: String? = null,

    @ColumnInfo(name = "bluetoothDeviceName")
    var bluetoothDeviceName: String? = null,

    @ColumnInfo(name = "bluetoothDeviceAddress")
    var bluetoothDeviceAddress: String? = null,

    @ColumnInfo(name = "effectFirst")
    var effectFirst: Int = 0,

    @ColumnInfo(name = "effectSecond")
    var effectSecond: Int = 0,

    @ColumnInfo(name = "effectThird")
    var effectThird: Int = 0,

    @ColumnInfo(name = "effectForth")
    var effectForth: Int = 0,

    @ColumnInfo(name = "effectFifth")
    var effectFifth: Int = 0,

    @ColumnInfo(name = "bass")
    var bass: Int = 0,

    @ColumnInfo(name = "virtualizer")
    var virtualizer: Int = 0,

    )
