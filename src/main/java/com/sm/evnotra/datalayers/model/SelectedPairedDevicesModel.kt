/*
 * Room row that stores the five stream volume levels for one paired Bluetooth device.
 */
package com.sm.evnotra.datalayers.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The primary key id is supplied by the caller, and no field has a default value, so every column
 * must be given.
 */
@Entity(tableName = "SelectedPairedDevicesModel")
class SelectedPairedDevicesModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "deviceName")
    val deviceName: String,

    @ColumnInfo(name = "deviceAddress")
    val deviceAddress: String,

    @ColumnInfo(name = "mediaVolume")
    var mediaVolume: Int,

    @ColumnInfo(name = "notificationVolume")
    var notificationVolume: Int,

    @ColumnInfo(name = "alarmVolume")
    var alarmVolume: Int,

    @ColumnInfo(name = "callVolume")
    var callVolume: Int,

    @ColumnInfo(name = "ringtoneVolume")
    var ringtoneVolume: Int,
)
