package bluetooth.callbacks;

import android.bluetooth.BluetoothDevice;

public interface BluetoothDeviceListener {
    void onStatusChanged(boolean enable, String deviceConfig);

    void onDeviceConnected(BluetoothDevice bluetoothDevice, int profileType);

    void onDeviceDisconnected(BluetoothDevice bluetoothDevice, int profileType);

    void onDeviceBonded(BluetoothDevice bluetoothDevice, int profileType);

    /**
     * Receives a bond state, unlike the other device callbacks, which receive a profile type.
     */
    void onDeviceStateChanged(BluetoothDevice bluetoothDevice, int bondState);

    void onProfileChanged(int profileType);
}
