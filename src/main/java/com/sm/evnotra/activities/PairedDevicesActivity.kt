/*
 * Shows Bluetooth devices in two lists, both fed by one BluetoothAdapter. The paired list is
 * rebuilt from bondedDevices(), and the found list is the foundDevices set filled by the broadcast
 * receiver. init must run before the receiver fires, because the receiver uses
 * pairedDevicesAdapter, a lateinit set in init. The adapters report user actions through the
 * BluetoothDeviceListener methods below: selecting, saving, unpairing and pairing. Discovery
 * starts at the end of init; onDestroy cancels it and unregisters the receiver.
 */
package com.sm.evnotra.activities

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ads.loadBanner
import ads.showUnpairDialog
import app.evnotra.adapter.DeviceListAdapter
import app.evnotra.adapter.PairedDevicesAdapter
import app.ui.binding.RecyclerPanelBinding
import bluetooth.callbacks.BluetoothDeviceListener
import bluetooth.callbacks.CompletionCallback
import com.common.module.R
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel

/**
 * Opened for a result by the volume manager: bonded devices in the first list, devices found by
 * discovery in the second. Adding a bonded device saves it with the current volumes and answers
 * RESULT_OK.
 */
class PairedDevicesActivity : BaseActivity(), CompletionCallback, BluetoothDeviceListener {
    private lateinit var binding: RecyclerPanelBinding
    /**
     * Null when the device has no Bluetooth adapter. Every use goes through a safe call, so the
     * lists are then simply empty.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    private lateinit var pairedDevicesAdapter: PairedDevicesAdapter
    /**
     * A set, so a device reported by ACTION_FOUND several times during one discovery shows once.
     * LinkedHashSet keeps the order in which devices were found.
     */
    private val foundDevices = LinkedHashSet<BluetoothDevice>()
    /**
     * Built once from foundDevices. The receiver changes that set and then notifies this adapter.
     */
    private val deviceListAdapter = DeviceListAdapter(foundDevices, this)

    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that carry no device extra are dropped before either list is touched.
            val device = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE) ?: return
            if (intent.action == BluetoothDevice.ACTION_FOUND) {
                // Bonded devices are skipped here because they already appear in the first list.
                if (device.bondState != BluetoothDevice.BOND_BONDED) foundDevices.add(device)
            } else {
                // A device that was paired or unpaired moves between the two lists.
                if (device.bondState == BluetoothDevice.BOND_BONDED) foundDevices.remove(device)
                // The paired list is re-read from the adapter on every bond change, including the
                // in-between bonding state. For example, when a found device finishes pairing, it
                // leaves foundDevices above and appears here.
                pairedDevicesAdapter.setDevices(bondedDevices())
            }
            // Runs for both actions, since either branch may have changed foundDevices.
            deviceListAdapter.notifyDataSetChanged()
        }
    }

    override fun getCompletionCallback(): CompletionCallback = this

    override fun getTitleResId(): Int = R.string.add_volume

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun init() {
        loadBanner(binding.includeHeader.relativeLayoutId)
        binding.includeFooter.titleText.text = getString(R.string.add_volume)
        binding.includeFooter.backButton.setOnClickListener { finish() }

        bluetoothAdapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        pairedDevicesAdapter = PairedDevicesAdapter(this, bondedDevices(), this)
        binding.listPrimary.setAdapter(pairedDevicesAdapter)
        binding.listSecondary.setAdapter(deviceListAdapter)

        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        // The receiver is registered before startDiscovery, so the first ACTION_FOUND of this
        // discovery cannot arrive unheard.
        ContextCompat.registerReceiver(this, bluetoothReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        bluetoothAdapter?.startDiscovery()
    }

    private fun bondedDevices(): MutableSet<BluetoothDevice> =
        bluetoothAdapter?.bondedDevices?.toMutableSet() ?: mutableSetOf()

    override fun onDestroy() {
        // Discovery runs system-wide and would continue after this screen closes. The receiver is
        // unregistered before super.onDestroy.
        bluetoothAdapter?.cancelDiscovery()
        unregisterReceiver(bluetoothReceiver)
        super.onDestroy()
    }

    /**
     * Row click: the row is selected and shows its add label.
     */
    override fun onDeviceStateChanged(bluetoothDevice: BluetoothDevice, position: Int) {
        pairedDevicesAdapter.setSelectedAddress(bluetoothDevice.address)
    }

    /**
     * Add label: the device is saved once, with the five stream volumes it has now.
     */
    override fun onDeviceBonded(bluetoothDevice: BluetoothDevice, position: Int) {
        // When the database gives no dao, or the address is already stored, nothing is written.
        // The screen still answers RESULT_OK and closes.
        val dao = SelectedPairedDeviceDatabase.getInstance(this)?.selectedPairedDevicesDao()
        if (dao != null && !dao.isVolumeDeviceAlreadyExists(bluetoothDevice.address)) {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
            // The saved name falls back to the address when the device reports no name.
            dao.insertSelectedPairedDevice(
                SelectedPairedDevicesModel(
                    0,
                    bluetoothDevice.name ?: bluetoothDevice.address,
                    bluetoothDevice.address,
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                    audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION),
                    audioManager.getStreamVolume(AudioManager.STREAM_ALARM),
                    audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
                    audioManager.getStreamVolume(AudioManager.STREAM_RING)
                )
            )
        }
        // The caller receives only the result code; no intent data is attached.
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Remove icon: after the confirm dialog the device is unpaired. removeBond is not public API,
     * so it is reached by reflection.
     */
    override fun onDeviceDisconnected(bluetoothDevice: BluetoothDevice, position: Int) {
        showUnpairDialog {
            try {
                // getMethod finds the public method by name. Any failure is caught and printed,
                // leaving the device paired. On success, the bond change broadcast reaches the
                // receiver, which refreshes both lists.
                bluetoothDevice.javaClass.getMethod("removeBond").invoke(bluetoothDevice)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A found device's row: pairing is requested.
     */
    override fun onDeviceConnected(bluetoothDevice: BluetoothDevice, position: Int) {
        // createBond only starts pairing and its result is not checked. Progress comes back as
        // ACTION_BOND_STATE_CHANGED through the receiver.
        bluetoothDevice.createBond()
    }

    override fun onStatusChanged(enable: Boolean, deviceAddress: String) {
    }

    override fun onDeleteClick(position: Int) {
    }

    override fun onComplete() {
        // Reloads the banner into the header container used in init.
        loadBanner(binding.includeHeader.relativeLayoutId)
    }
}
