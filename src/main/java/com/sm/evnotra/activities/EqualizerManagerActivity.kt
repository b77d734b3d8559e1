package com.sm.evnotra.activities

import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ads.AppConstants
import ads.PermissionUtils
import ads.loadBanner
import ads.loadInterstitialAd
import ads.showDeleteDialog
import ads.showInterstitialAd
import app.evnotra.adapter.EqualizerAdapter
import app.evnotra.adapter.EqualizerDeviceListAdapter
import app.ui.binding.ListScreenBinding
import bluetooth.callbacks.CompletionCallback
import bluetooth.callbacks.StateListener
import com.common.module.R
import com.common.module.storage.AppPref
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.EqualizerEffectTable
import com.sm.evnotra.datalayers.model.SelectedPairedEqualizerDevicesModel
import com.sm.evnotra.service.VolumeManagerForeground
import resources.StringResources

/**
 * Lists the saved equalizer effects, one per device: apply/stop, delete, edit, and add one for a
 * bonded audio device.
 */
class EqualizerManagerActivity : BaseActivity(), CompletionCallback, StateListener {
    private lateinit var binding: ListScreenBinding
    private var database: SelectedPairedDeviceDatabase? = null
    private var effects = ArrayList<EqualizerEffectTable>()
    private lateinit var equalizerAdapter: EqualizerAdapter

    // The editor answers RESULT_OK after a save; the list is then read again.
    private val editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) loadEffects()
    }

    override fun getCompletionCallback(): CompletionCallback = this

    override fun getTitleResId(): Int = R.string.equalizer_manager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun init() {
        setUpAds()
        database = SelectedPairedDeviceDatabase.getInstance(this)
        binding.includedFooter.titleText.text = getString(R.string.equalizer_manager)
        binding.includedFooter.actionButton.visibility = View.VISIBLE
        binding.includedFooter.backButton.setOnClickListener { onBackPressed() }
        binding.includedFooter.actionButton.setOnClickListener { chooseDevice() }

        equalizerAdapter = EqualizerAdapter(this, effects, this)
        // The device whose effect was last applied shows as on.
        equalizerAdapter.setSelectedAddress(AppConstants.currentDeviceAddress)
        binding.recyclerView.setAdapter(equalizerAdapter)
        loadEffects()
    }

    private fun setUpAds() {
        loadInterstitialAd()
        loadBanner(binding.includedHeader.relativeLayoutId)
    }

    private fun loadEffects() {
        effects = ArrayList(database?.selectedPairedDevicesDao()?.getAllEqualizerEffectTable() ?: emptyList())
        equalizerAdapter.setEffects(effects)
    }

    /**
     * The add button: one of the bonded audio devices is chosen in a list dialog, and the editor
     * opens for it.
     */
    private fun chooseDevice() {
        // From Android 12 the bonded devices can only be read with the Bluetooth permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !PermissionUtils.hasPermissions(this, AppConstants.bluetoothPermissions)) {
            PermissionUtils.requestPermissions(this, AppConstants.bluetoothPermissions, AppConstants.bluetoothPermissionsRequestCode)
            return
        }
        val devices = ArrayList<SelectedPairedEqualizerDevicesModel>()
        (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter?.bondedDevices?.forEach {
            if (it.bluetoothClass?.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                devices.add(SelectedPairedEqualizerDevicesModel(it.name ?: it.address, it.address))
            }
        }
        if (devices.isEmpty()) {
            showMessage(getString(StringResources.deviceNotFound))
            return
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.add_equalizer)
            .setAdapter(EqualizerDeviceListAdapter(this, devices)) { _, which ->
                val intent = Intent(this, EqualizerActivity::class.java)
                intent.putExtra("BLUETOOTH_DEVICE_NAME", devices[which].bluetoothDeviceName)
                intent.putExtra("BLUETOOTH_DEVICE_ADDRESS", devices[which].bluetoothDeviceAddress)
                editorLauncher.launch(intent)
            }
            .show()
    }

    /**
     * The add button's permission request: once all are granted, the device list follows.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == AppConstants.bluetoothPermissionsRequestCode && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) chooseDevice()
    }

    /**
     * The toggle: on applies that device's effect through the service, off stops the equalizer.
     */
    override fun onApplyToggle(isChecked: Boolean, deviceAddress: String) {
        val intent = Intent(this, VolumeManagerForeground::class.java)
        if (isChecked) {
            AppConstants.currentDeviceAddress = deviceAddress
            // The service picks the effect by the stored effect name, so this row's name is stored.
            effects.firstOrNull { it.bluetoothDeviceAddress == deviceAddress }?.effectName?.let {
                AppPref.getInstance().setValue(AppConstants.equalizerNameKey, it)
            }
            intent.action = "SHOW_NOTIFICATION"
        } else {
            AppConstants.currentDeviceAddress = ""
            intent.action = "STOP_EQUALIZER"
        }
        equalizerAdapter.setSelectedAddress(AppConstants.currentDeviceAddress)
        ContextCompat.startForegroundService(this, intent)
    }

    /**
     * The delete icon: the effect at that position goes after the confirm dialog.
     */
    override fun onDeleteClick(position: Int) {
        showDeleteDialog {
            database?.selectedPairedDevicesDao()?.deleteSelectedBluetoothEqualizer(effects[position])
            effects.removeAt(position)
            equalizerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The edit label: the editor opens on the saved effect.
     */
    override fun onEditClick(effectId: Int) {
        val intent = Intent(this, EqualizerActivity::class.java)
        intent.putExtra(AppConstants.equalizerIdKey, effectId)
        editorLauncher.launch(intent)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialAd()
    }

    override fun onComplete() {
        setUpAds()
    }
}
