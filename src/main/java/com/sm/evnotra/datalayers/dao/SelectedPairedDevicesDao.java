/*
 * Declares the storage contract for two record types: saved paired-device entries, looked up by a
 * device address string, and equalizer effect entries, looked up by an integer id or checked by
 * address or effect name. Callers insert, update, delete and list both types through this one
 * interface. The implementation decides how each query is stored and matched.
 */
package com.sm.evnotra.datalayers.dao;

import com.sm.evnotra.datalayers.model.EqualizerEffectTable;
import com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel;

import java.util.List;

public interface SelectedPairedDevicesDao {
    void insertSelectedPairedDevice(SelectedPairedDevicesModel selectedPairedDevices);

    SelectedPairedDevicesModel checkSelectedBluetoothDeviceAddress(String storedBluetoothDeviceAddress);

    /**
     * Returns an int rather than a record for an address; what it returns for an address with no
     * stored row is up to the implementation.
     */
    int existBluetoothDeviceId(String storedBluetoothDeviceAddress);

    SelectedPairedDevicesModel getPairedDeviceForSelectedAddress(String storedBluetoothDeviceAddress);

    List<SelectedPairedDevicesModel> getAllSelectedPairedDevice();

    public void updateSelectedBluetoothDevice(SelectedPairedDevicesModel selectedPairedDevices);

    public void deleteSelectedBluetoothDevice(SelectedPairedDevicesModel selectedPairedDevices);

    void insertEqualizerEffectTable(EqualizerEffectTable equalizerEffectTable);

    List<EqualizerEffectTable> getAllEqualizerEffect();

    List<EqualizerEffectTable> getAllEqualizerEffectTable();

    EqualizerEffectTable getEqualizerEffectForSelectedId(int effectIdInt);

    public void updateEqualizerEffectTable(EqualizerEffectTable equalizerEffectTable);

    public void deleteSelectedBluetoothEqualizer(EqualizerEffectTable equalizerEffectTable);

    EqualizerEffectTable existBluetoothAddressToModel(String address);

    boolean isVolumeDeviceAlreadyExists(String address);

    boolean isBluetoothDeviceAlreadyExist(String address);

    boolean isEffectNameInDatabase(String effectName);
}
