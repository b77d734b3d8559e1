/*
 * Pairs a Bluetooth device name with its address.
 */
package com.sm.evnotra.datalayers.model

data class SelectedPairedEqualizerDevicesModel(
    var bluetoothDeviceName: String,
    var bluetoothDeviceAddress: String
)
