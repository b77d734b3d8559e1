/*
 * Callback contract for Bluetooth events: a status flag with an address, device connection,
 * disconnection, bonding and state changes with a list position, plus delete clicks.
 */
package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

public interface BluetoothDeviceListener {
    void onStatusChanged(boolean enable, String deviceAddress);

    void onDeviceConnected(BluetoothDevice bluetoothDevice, int position);

    void onDeviceDisconnected(BluetoothDevice bluetoothDevice, int position);

    void onDeviceBonded(BluetoothDevice bluetoothDevice, int position);

    void onDeviceStateChanged(BluetoothDevice bluetoothDevice, int position);

    void onDeleteClick(int position);
}
