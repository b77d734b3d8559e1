/*
 * Shows the stored Bluetooth audio devices with volume controls, and switches the active audio
 * device by opening A2DP and headset profile proxies and calling their connect and disconnect
 * methods through reflection. onCreate inflates the binding and runs init, which loads ads, gets
 * system services, registers a receiver for ACL connect, ACL disconnect and ringer changes, builds
 * the list from the stored-device database and collects the bonded audio devices. Each onResume
 * opens an A2DP proxy whose listener reconnects every currently connected A2DP device and marks it
 * in the adapter. The action button runs a chain of checks (permissions, then Bluetooth on, then
 * GPS on) before launching PairedDevicesActivity, whose OK result reloads the list. The adapter's
 * callbacks drive connect, disconnect and delete.
 */
package com.sm.evnotra.activities

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import bluetooth.callbacks.BluetoothDeviceListener
import bluetooth.callbacks.CompletionCallback
import com.common.module.R
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sm.evnotra.datalayers.dao.SelectedPairedDevicesDao
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel
import ads.loadBanner
import ads.loadInterstitialAd
import ads.showInterstitialAd
import ads.AppConstants
import ads.AppUtils
import ads.PermissionUtils
import ads.showConfirmDialog
import ads.showDeleteDialog
import ads.showProgressDialog
import app.evnotra.adapter.BluetoothDeviceVolumeAdapter
import resources.DrawableResources
import resources.StringResources
import resources.ViewIds
import app.ui.binding.ListPanelBinding

class VolumeManagerActivity : BaseActivity(), CompletionCallback, View.OnClickListener,
    BluetoothDeviceListener {
    /**
     * Set in onCreate before init runs. setUpAds, setUpToolbar and setUpRecyclerView all read it,
     * so init must not run earlier.
     */
    private lateinit var binding: ListPanelBinding
    private var locationManager: LocationManager? = null
    /**
     * In-memory copy of the stored devices, built as a set from the DAO list in setUpRecyclerView
     * and replaced in onPairedDevicesResult. removeSelectedDevice indexes it by adapter position
     * in iteration order. It is null when the database, the DAO or the stored list is missing.
     */
    private var selectedDevices: MutableSet<SelectedPairedDevicesModel>? = null
    private var bondedDevices: Set<BluetoothDevice>? = null
    /**
     * Holds the last audio/video device met while iterating the bonded set. onStatusChanged
     * declares its own local of the same name and does not read this field.
     */
    private var audioDevice: BluetoothDevice? = null
    private var deviceAdapter: BluetoothDeviceVolumeAdapter? = null
    private var database: SelectedPairedDeviceDatabase? = null
    private var bluetoothManager: BluetoothManager? = null
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Latest proxy delivered to connectHeadsetProxy. A newer proxy closes and replaces it. It is
     * null until the first one connects, and disconnectHeadset has no target until then.
     */
    private var headset: BluetoothHeadset? = null
    /**
     * Latest proxy delivered to connectA2dpProxy. It is null until the first callback fires.
     */
    private var a2dp: BluetoothA2dp? = null
    /**
     * Written by the receiver on each ACL broadcast and read back only within the same branch.
     */
    private var connectedDevice: BluetoothDevice? = null
    private var disconnectedDevice: BluetoothDevice? = null
    /**
     * Waiting dialog opened by onStatusChanged. Either the ACL_CONNECTED broadcast or the
     * five-second timer dismisses it, whichever comes first.
     */
    private var dialog: Dialog? = null
    /**
     * Filled only by loadBondedAudioDevices during init. Devices bonded after the screen opened
     * are absent, so onStatusChanged reports them as not found until the activity is created
     * again.
     */
    private val audioDevices = ArrayList<BluetoothDevice>()

    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity starts. openPairedDevices launches it and onPairedDevicesResult receives the
     * answer.
     */
    private var pairedDevicesLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), { result: ActivityResult ->
            this.onPairedDevicesResult(
                this,
                result
            )
        })

    /**
     * Opens the app's system settings page from either rationale handler. On return,
     * onBluetoothPermissionResult checks the permissions again, whichever rationale launched it.
     */
    private var settingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), { result: ActivityResult ->
            this.onBluetoothPermissionResult(
                this,
                result
            )
        })

    /**
     * Handles the three actions registered in init and keeps the adapter's selection and slider
     * visibility in step with the system.
     */
    private val bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action: String? = intent?.getAction()

            when (action) {
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    // On any connect, the device's address goes to updateSelectedAddress and the
                    // waiting dialog from onStatusChanged is closed, even when a different device
                    // connected.
                    connectedDevice = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    val device = connectedDevice
                    if (device != null) {
                        val address: String? = device.address
                        if (address != null) {
                            deviceAdapter?.updateSelectedAddress(address)
                        }
                    }
                    dialog?.dismiss()
                }

                // Any ACL disconnect whose device has a non-null address replaces the adapter's
                // selected address, whichever device dropped.
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    disconnectedDevice =
                        intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    val device = disconnectedDevice
                    if (device != null) {
                        if (device.address != null) {
                            if (deviceAdapter != null) {
                                deviceAdapter!!.setSelectedAddress("")
                            }
                        }
                    }
                }

                AudioManager.RINGER_MODE_CHANGED_ACTION -> {
                    val audioManager: AudioManager =
                        getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    // Only silent mode passes true; vibrate and normal modes both pass false.
                    if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
                        deviceAdapter?.setHideVolumeSliders(true)
                    } else {
                        deviceAdapter?.setHideVolumeSliders(false)
                    }
                }
            }
        }
    }

    /**
     * Used by onResume to read which devices A2DP reports as connected. The proxy is closed at the
     * end of each callback, so every resume opens a fresh one.
     */
    private val profileListener: BluetoothProfile.ServiceListener =
        object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                if (profile == BluetoothProfile.A2DP) {
                    val bluetoothA2dp = proxy as BluetoothA2dp
                    val connectedDevices: List<BluetoothDevice> = bluetoothA2dp.getConnectedDevices()
                    if (connectedDevices.size != 0) {
                        // Once a stored device has matched, later stored devices are marked as well
                        var matched = false
                        for (bluetoothDevice in connectedDevices) {
                            // For each connected device, fresh A2DP and headset proxies are
                            // requested and connect is invoked on them. Those connects run later,
                            // in the proxies' own callbacks.
                            connectA2dpProxy(bluetoothDevice)
                            connectHeadsetProxy(bluetoothDevice)
                            if (deviceAdapter != null) {
                                // Every connected device is passed to setSelectedAddress in the
                                // order A2DP lists them.
                                deviceAdapter!!.setSelectedAddress(bluetoothDevice.address)
                            }
                            if (database != null) {
                                val selectedPairedDevicesDao: SelectedPairedDevicesDao?
                                selectedPairedDevicesDao = database!!.selectedPairedDevicesDao()
                                if (selectedPairedDevicesDao != null) {
                                    val checkSelectedDeviceByAddress: SelectedPairedDevicesModel?
                                    checkSelectedDeviceByAddress =
                                        selectedPairedDevicesDao.checkSelectedBluetoothDeviceAddress(
                                            bluetoothDevice.address
                                        )

                                    if (checkSelectedDeviceByAddress != null) {
                                        if (bluetoothDevice.address == checkSelectedDeviceByAddress.deviceAddress) {
                                            matched = true
                                        }
                                        if (matched) {
                                            if (deviceAdapter != null) {
                                                deviceAdapter!!.updateSelectedAddress(
                                                    bluetoothDevice.address
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    bluetoothAdapter?.closeProfileProxy(BluetoothProfile.A2DP, bluetoothA2dp)
                }
            }

            override fun onServiceDisconnected(profile: Int) {
            }
        }

    /**
     * Runs the Play services resolution dialog started in handleLocationSettingsTask. Its result
     * goes to onLocationSettingsLauncherResult.
     */
    private val locationSettingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult -> this.onLocationSettingsLauncherResult(this, result) }

    /**
     * Returns no title resource. The title text is set on the footer in setUpToolbar.
     */
    override fun getTitleResId(): Int? {
        return null
    }

    /**
     * The services and the Bluetooth adapter must be set before setUpRecyclerView and
     * loadBondedAudioDevices read them. When the Bluetooth adapter is null, loadBondedAudioDevices
     * leaves audioDevices empty.
     */
    private fun init() {
        setUpAds()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        database = SelectedPairedDeviceDatabase.getInstance(this@VolumeManagerActivity)
        bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        // A device without Bluetooth gives a null adapter, and every later use of bluetoothAdapter
        // checks for null.
        bluetoothAdapter = if ((bluetoothManager != null)) {
            bluetoothManager!!.adapter
        } else {
            null
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        intentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)
        // From API 33, registerReceiver accepts an export flag, and this receiver is registered as
        // exported. Older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(bluetoothReceiver, intentFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(bluetoothReceiver, intentFilter)
        }

        setUpToolbar()
        setUpClickListeners()
        setUpRecyclerView()
        loadBondedAudioDevices()
    }

    private fun setUpToolbar() {
        binding.includeFooter.titleText.setText(getString(StringResources.volumeManagerTitle))
        binding.includeFooter.actionButton.setVisibility(View.VISIBLE)
    }

    private fun setUpRecyclerView() {
        // Fetches the database instance again, as init does. When the database, the DAO or the
        // stored list is null, both selectedDevices and the adapter stay null, and the list view
        // receives a null adapter.
        database = SelectedPairedDeviceDatabase.getInstance(this@VolumeManagerActivity)
        var selectedPairedDevicesDao: SelectedPairedDevicesDao? = null
        var storedDevices: List<SelectedPairedDevicesModel>? = null

        if ((database != null)) {
            selectedPairedDevicesDao = database!!.selectedPairedDevicesDao()
            if (selectedPairedDevicesDao != null) {
                storedDevices = selectedPairedDevicesDao.getAllSelectedPairedDevice()
            }
        }

        selectedDevices = if (((database != null) && (selectedPairedDevicesDao != null) && (storedDevices != null))) {
            // toMutableSet keeps the list's order and drops equal entries. Positions in the list
            // view therefore follow this set's iteration order.
            storedDevices.toMutableSet()
        } else {
            null
        }
        deviceAdapter = if (selectedDevices != null) {
            BluetoothDeviceVolumeAdapter(
                this@VolumeManagerActivity,
                selectedDevices!!,
                this@VolumeManagerActivity
            )
        } else {
            null
        }

        binding.listView.setEmptyView(findViewById(R.id.llEmptyViewMain))
        binding.listView.setEmptyData("","",true)
        binding.listView.setEmptyData("No Device Found", DrawableResources.emptyDevices,false)

        binding.listView.setAdapter(deviceAdapter)
    }

    private fun setUpAds(){
        loadInterstitialAd()
        loadBanner(binding.includeHeader.relativeLayoutId)
    }
    private fun setUpClickListeners() {
        binding.includeFooter.backButton.setOnClickListener(this)
        binding.includeFooter.actionButton.setOnClickListener(this)
    }

    private fun openPairedDevices() {
        val intent = Intent(this@VolumeManagerActivity, PairedDevicesActivity::class.java)
        // The extra tells PairedDevicesActivity that it was opened from this screen. Its result
        // arrives in onPairedDevicesResult.
        intent.putExtra(AppConstants.fromVolumeKey, true)
        pairedDevicesLauncher.launch(intent)
    }

    /**
     * Called once from init. Keeps every bonded device whose major class is audio/video, appending
     * each one to audioDevices.
     */
    private fun loadBondedAudioDevices() {
        if ((bluetoothAdapter != null)) {
            bondedDevices = bluetoothAdapter!!.getBondedDevices()

            if ((bondedDevices != null) && bondedDevices!!.isNotEmpty()) {
                for (bluetoothDevice in bondedDevices!!) {
                    // majorDeviceClass masks off the minor bits, so any audio/video minor type,
                    // such as headphones or a car kit, passes.
                    if (bluetoothDevice.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                        audioDevices.add(bluetoothDevice)
                        audioDevice = bluetoothDevice
                    }
                }
            }
        }
    }

    /**
     * Requests an A2DP proxy. Once the system delivers it, the proxy's connect method is looked up
     * and invoked with the device through reflection. Failures inside the callback are caught
     * there, and failures while requesting the proxy are caught by the outer try.
     */
    private fun connectA2dpProxy(bluetoothDevice: BluetoothDevice) {
        try {
            if ((bluetoothAdapter != null)) {
                bluetoothAdapter!!.getProfileProxy(
                    this@VolumeManagerActivity,
                    object : BluetoothProfile.ServiceListener {
                        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                            // The newest proxy replaces the stored one, which is closed, and
                            // disconnectA2dp uses it later.
                            a2dp?.let { bluetoothAdapter?.closeProfileProxy(BluetoothProfile.A2DP, it) }
                            a2dp = proxy as BluetoothA2dp?
                            try {
                                if ((a2dp != null)) {
                                    // getMethod finds only public methods, including inherited
                                    // ones. When no match exists it throws NoSuchMethodException,
                                    // which lands in the catch below.
                                    val method = a2dp!!.javaClass.getMethod(
                                        "connect",
                                        BluetoothDevice::class.java
                                    )
                                    if (method != null) {
                                        method.invoke(a2dp, bluetoothDevice)
                                    }
                                }
                            } catch (e: Exception) {
                                if (bluetoothDevice != null) {
                                    if (bluetoothDevice.name != null) {
                                        // On failure, the device name followed by a space is
                                        // passed to showMessage. A device with no name shows
                                        // nothing.
                                        showMessage(bluetoothDevice.name + " ")
                                    }
                                }
                                e.printStackTrace()
                            }
                        }

                        override fun onServiceDisconnected(profile: Int) {
                        }
                    },
                    BluetoothProfile.A2DP
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirrors connectA2dpProxy for the headset profile, except that a failed connect is only
     * logged and no message is shown.
     */
    private fun connectHeadsetProxy(bluetoothDevice: BluetoothDevice) {
        try {
            if ((bluetoothAdapter != null)) {
                bluetoothAdapter!!.getProfileProxy(
                    this@VolumeManagerActivity,
                    object : BluetoothProfile.ServiceListener {
                        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
                            // Closes the previous headset proxy before storing the new one, so
                            // only the newest is kept.
                            headset?.let { bluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, it) }
                            headset = proxy as BluetoothHeadset?
                            try {
                                if ((headset != null)) {
                                    val method = headset!!.javaClass.getMethod(
                                        "connect",
                                        BluetoothDevice::class.java
                                    )
                                    if (method != null) {
                                        method.invoke(headset, bluetoothDevice)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onServiceDisconnected(profile: Int) {
                        }
                    },
                    BluetoothProfile.HEADSET
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Looks up disconnect as a declared method of BluetoothA2dp and forces access before invoking
     * it on the given proxy. Every exception is swallowed, including the one Method.invoke throws
     * when the proxy is still null, so in that case the call has no effect.
     */
    private fun disconnectA2dp(bluetoothDevice: BluetoothDevice, bluetoothA2dp: BluetoothA2dp?) {
        try {
            val method =
                BluetoothA2dp::class.java.getDeclaredMethod("disconnect", BluetoothDevice::class.java)
            method.setAccessible(true)
            method.invoke(bluetoothA2dp, bluetoothDevice)
        } catch (_: Exception) {
        }
    }

    /**
     * Same pattern as disconnectA2dp, applied to the headset proxy. Errors are ignored.
     */
    private fun disconnectHeadset(
        bluetoothDevice: BluetoothDevice,
        bluetoothHeadset: BluetoothHeadset?
    ) {
        try {
            val method =
                BluetoothHeadset::class.java.getDeclaredMethod("disconnect", BluetoothDevice::class.java)
            method.setAccessible(true)
            method.invoke(bluetoothHeadset, bluetoothDevice)
        } catch (_: Exception) {
        }
    }

    /**
     * Builds a high-accuracy request (30000 ms interval, 5000 ms fastest) only to ask Play
     * services whether the current settings satisfy it. No location updates are started here. The
     * answer arrives in handleLocationSettingsTask.
     */
    private fun requestLocationSettings() {
        val locationRequest: LocationRequest = LocationRequest.create()
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        locationRequest.setInterval(30000)
        locationRequest.setFastestInterval(5000)

        val settingsRequestBuilder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        settingsRequestBuilder.setAlwaysShow(true)

        val locationSettingsResponse: Task<LocationSettingsResponse> =
            LocationServices.getSettingsClient(this@VolumeManagerActivity)
                .checkLocationSettings(settingsRequestBuilder.build())
        locationSettingsResponse.addOnCompleteListener(
            OnCompleteListener { task: Task<LocationSettingsResponse> ->
                this.handleLocationSettingsTask(
                    this,
                    task
                )
            })
    }

    /**
     * Returns this activity, so the callback handed out is its onComplete, which loads the ads
     * again.
     */
    override fun getCompletionCallback(): CompletionCallback {
        return this
    }

    /**
     * The default back handling runs before the interstitial is requested.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showInterstitialAd()
    }

    /**
     * Dispatches by view id. The location access text starts the location settings check, the back
     * button goes back, and the action button runs the permission check. Any other id, or a null
     * view, does nothing.
     */
    override fun onClick(view: View?) {
        val viewId = if (view != null) view.getId() else null

        if (((viewId == null) || (viewId != ViewIds.locationAccessTextView))) {
            if (((viewId == null) || (viewId != ViewIds.backButton))) {
                if (((viewId != null) && (viewId == ViewIds.actionButton))) {
                    // API 31 and above need the Bluetooth permission set; older versions need the
                    // location set instead. For example, on API 30 with location granted,
                    // Bluetooth on and GPS off, the confirm dialog is shown instead of the device
                    // picker.
                    if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && PermissionUtils.hasPermissions(
                            this@VolumeManagerActivity, AppConstants.bluetoothPermissions
                        )) || ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S) && PermissionUtils.hasPermissions(
                            this@VolumeManagerActivity, AppConstants.locationPermissions
                        ))
                    ) {
                        if (((bluetoothAdapter != null)) && !bluetoothAdapter!!.isEnabled()) {
                            // The enable request is started without a result callback, so after
                            // the user turns Bluetooth on, the button must be tapped again.
                            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                        } else {
                            // GPS is checked here on every API level, unlike
                            // onBluetoothPermissionResult, which checks it only below API 31.
                            if (((locationManager != null)) && !locationManager!!.isProviderEnabled(
                                    LocationManager.GPS_PROVIDER
                                )
                            ) {
                                showConfirmDialog(this@VolumeManagerActivity)
                            } else {
                                openPairedDevices()
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // The request code tells onRequestPermissionsResult which set the
                        // results belong to: the Bluetooth set or the location set.
                        PermissionUtils.requestPermissions(
                            this@VolumeManagerActivity,
                            AppConstants.bluetoothPermissions,
                            AppConstants.bluetoothPermissionsRequestCode
                        )
                    } else {
                        PermissionUtils.requestPermissions(
                            this@VolumeManagerActivity,
                            AppConstants.locationPermissions,
                            AppConstants.locationPermissionsRequestCode
                        )
                    }
                }
            } else {
                onBackPressed()
            }
        } else {
            requestLocationSettings()
        }
    }

    /**
     * Reached through the callback that getCompletionCallback returns. It loads the interstitial
     * and the header banner again.
     */
    public override fun onComplete() {
        setUpAds()
    }

    /**
     * The binding must exist before init, because init's setup steps read its views. Insets are
     * applied to the root afterwards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root
        ) { view: View, insets: WindowInsetsCompat -> this.applyWindowInsets(view, insets) }
    }

    /**
     * On success, both branches run the same chain: Bluetooth on, then GPS on, then open the
     * picker. On denial, each shows a rationale with its own strings. An empty result array, which
     * a cancelled request produces, counts as denial.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == AppConstants.bluetoothPermissionsRequestCode) {
            // GRANTED is 0 and DENIED is -1, so the sum is 0 only when every result is granted.
            // For example, 0 + -1 = -1 counts as denied.
            if (grantResults.isNotEmpty() && (grantResults.sum() == PackageManager.PERMISSION_GRANTED)) {
                if (((bluetoothAdapter != null)) && !bluetoothAdapter!!.isEnabled()) {
                    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } else {
                    if (((locationManager != null)) && !locationManager!!.isProviderEnabled(
                            LocationManager.GPS_PROVIDER
                        )
                    ) {
                        showConfirmDialog(this@VolumeManagerActivity)
                    } else {
                        openPairedDevices()
                    }
                }
            } else {
                // A positive click goes to onBluetoothConnectRationaleClick with the same request
                // code. Dismissing does nothing.
                PermissionUtils.showPermissionRationale(
                    this@VolumeManagerActivity,
                    getString(StringResources.bluetoothPermissionTitle),
                    getString(StringResources.bluetoothPermissionMessage),
                    { view: View? ->
                        this.onBluetoothConnectRationaleClick(
                            this,
                            requestCode,
                            view
                        )
                    },
                    { view: View? ->
                        this.onBluetoothConnectRationaleDismiss(
                            view
                        )
                    })
            }
        } else if (requestCode == AppConstants.locationPermissionsRequestCode) {
            // Every location result must be 0 for the flow to continue.
            if (grantResults.isNotEmpty() && (grantResults.sum() == PackageManager.PERMISSION_GRANTED)) {
                if (((bluetoothAdapter != null)) && !bluetoothAdapter!!.isEnabled()) {
                    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } else {
                    if (((locationManager != null)) && !locationManager!!.isProviderEnabled(
                            LocationManager.GPS_PROVIDER
                        )
                    ) {
                        showConfirmDialog(this@VolumeManagerActivity)
                    } else {
                        openPairedDevices()
                    }
                }
            } else {
                PermissionUtils.showPermissionRationale(
                    this@VolumeManagerActivity,
                    getString(StringResources.locationPermissionTitle),
                    getString(StringResources.locationPermissionMessage),
                    { view: View? ->
                        this.onLocationRationaleClick(
                            this,
                            requestCode,
                            view
                        )
                    },
                    { view: View? ->
                        this.onLocationRationaleDismiss(
                            view
                        )
                    })
            }
        }
    }

    /**
     * Runs before super.onResume. Each resume asks for a new A2DP proxy whose listener marks the
     * connected devices again.
     */
    override fun onResume() {
        if ((bluetoothAdapter != null)) {
            bluetoothAdapter!!.getProfileProxy(
                this@VolumeManagerActivity,
                profileListener,
                BluetoothProfile.A2DP
            )
        }
        super.onResume()
    }

    override fun onDestroy() {
        // init registers the receiver once for each instance.
        unregisterReceiver(bluetoothReceiver)
        super.onDestroy()
    }

    /**
     * Left empty. This screen reacts to onStatusChanged, onDeleteClick and onDeviceBonded.
     */
    override fun onDeviceStateChanged(
        bluetoothDevice: BluetoothDevice,
        position: Int
    ) {
    }

    override fun onDeleteClick(position: Int) {
        // The row is removed only after the delete dialog is confirmed.
        showDeleteDialog { view: View? ->
            this.removeSelectedDevice(
                this,
                position,
                view
            )
        }
    }

    /**
     * Finds the device by address among audioDevices, keeping the last match. With connected true,
     * it drops both profiles, requests fresh proxies that reconnect and shows a waiting dialog.
     * With connected false, it only disconnects.
     */
    override fun onStatusChanged(connected: Boolean, deviceAddress: String) {
        var audioDevice: BluetoothDevice? = null

        for (toCheckAudioDevice in audioDevices) {
            if (toCheckAudioDevice.address == deviceAddress) {
                audioDevice = toCheckAudioDevice
            }
        }

        if (audioDevice != null) {
            if (connected) {
                // The disconnects use the currently stored proxies, before connectA2dpProxy and
                // connectHeadsetProxy replace them when their callbacks fire.
                disconnectA2dp(audioDevice, a2dp)
                disconnectHeadset(audioDevice, headset)
                connectA2dpProxy(audioDevice)
                connectHeadsetProxy(audioDevice)
                dialog = AppUtils.showWaitingDialog(this@VolumeManagerActivity)
                // Total and interval are both 5000 ms, so onFinish fires after five seconds. It
                // passes false to setSelectionSuppressed and closes the dialog if the ACL
                // broadcast has not already done so.
                object : CountDownTimer(5000L, 5000L) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        if (deviceAdapter != null) {
                            deviceAdapter!!.setSelectionSuppressed(false)
                        }

                        dialog?.dismiss()
                    }
                }.start()
            } else {
                disconnectA2dp(audioDevice, a2dp)
                disconnectHeadset(audioDevice, headset)
            }
        } else {
            // An address that is not in audioDevices shows the not-found message and redraws the
            // list from the adapter's current data.
            showMessage(getString(StringResources.deviceNotFound), true)
            if (deviceAdapter != null) {
                deviceAdapter!!.notifyDataSetChanged()
            }
        }
    }


    override fun onDeviceConnected(bluetoothDevice: BluetoothDevice, position: Int) {
    }

    override fun onDeviceDisconnected(bluetoothDevice: BluetoothDevice, position: Int) {
    }

    /**
     * A newly bonded device is disconnected from both stored profiles.
     */
    override fun onDeviceBonded(bluetoothDevice: BluetoothDevice, position: Int) {
        disconnectA2dp(bluetoothDevice, a2dp)
        disconnectHeadset(bluetoothDevice, headset)
    }

    /**
     * Pads the root by the system bar insets and returns them unconsumed, so child views still
     * receive them.
     */
    private fun applyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }

    /**
     * When isPermanentlyDenied returns false, the app details settings page opens through
     * settingsLauncher. When it returns true, the Bluetooth set is requested again with the
     * original request code, which routes the answer back into onRequestPermissionsResult.
     */
    private fun onBluetoothConnectRationaleClick(
        volumeManagerActivity: VolumeManagerActivity,
        requestCode: Int,
        view: View?
    ): Unit {
        if (!PermissionUtils.isPermanentlyDenied(
                volumeManagerActivity,
                AppConstants.bluetoothPermissions
            )
        ) {
            val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", volumeManagerActivity.getPackageName(), null))
            volumeManagerActivity.settingsLauncher.launch(intent)
        } else {
            PermissionUtils.requestPermissions(
                volumeManagerActivity,
                AppConstants.bluetoothPermissions,
                requestCode
            )
        }
    }

    private fun onBluetoothConnectRationaleDismiss(view: View?): Unit {}

    /**
     * Same as the Bluetooth handler but for the location set. A return from the settings page
     * still lands in onBluetoothPermissionResult.
     */
    private fun onLocationRationaleClick(
        volumeManagerActivity: VolumeManagerActivity,
        requestCode: Int,
        view: View?
    ): Unit {
        if (!PermissionUtils.isPermanentlyDenied(
                volumeManagerActivity,
                AppConstants.locationPermissions
            )
        ) {
            val intent: Intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.fromParts("package", volumeManagerActivity.getPackageName(), null))
            volumeManagerActivity.settingsLauncher.launch(intent)
        } else {
            PermissionUtils.requestPermissions(
                volumeManagerActivity,
                AppConstants.locationPermissions,
                requestCode
            )
        }
    }

    private fun onLocationRationaleDismiss(view: View?): Unit {}

    /**
     * Hides the loading overlay for any result. On RESULT_OK, the stored devices are read again
     * from the DAO into a new set and handed to the adapter. Any other result leaves the list
     * unchanged.
     */
    private fun onPairedDevicesResult(
        volumeManagerActivity: VolumeManagerActivity,
        activityResult: ActivityResult?
    ): Unit {
        loadingOverlay.setVisible(false)
        if ((activityResult?.resultCode == Activity.RESULT_OK)) {
            val db = volumeManagerActivity.database
            val dao = db?.selectedPairedDevicesDao()
            volumeManagerActivity.selectedDevices =
                (dao?.getAllSelectedPairedDevice() as ArrayList<SelectedPairedDevicesModel>).toMutableSet()

            volumeManagerActivity.selectedDevices?.let { devices ->
                volumeManagerActivity.deviceAdapter?.setPairedDevices(
                    devices
                )
            }

        }
    }

    /**
     * Runs the permission checks again after the user returns from the settings page. If the
     * needed set is still missing, nothing happens. Here GPS is checked only below API 31, so from
     * API 31 an enabled Bluetooth goes straight to the picker.
     */
    private fun onBluetoothPermissionResult(
        volumeManagerActivity: VolumeManagerActivity,
        activityResult: ActivityResult?
    ): Unit {
        loadingOverlay.setVisible(false)
        if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && (PermissionUtils.hasPermissions(
                volumeManagerActivity,
                AppConstants.bluetoothPermissions
            ))) || ((Build.VERSION.SDK_INT < Build.VERSION_CODES.S) && PermissionUtils.hasPermissions(
                volumeManagerActivity,
                AppConstants.locationPermissions
            ))
        ) {
            if (((volumeManagerActivity.bluetoothAdapter != null)) && !volumeManagerActivity.bluetoothAdapter!!.isEnabled()) {
                volumeManagerActivity.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                if (((volumeManagerActivity.locationManager != null)) && !volumeManagerActivity.locationManager!!.isProviderEnabled(
                        LocationManager.GPS_PROVIDER
                    ) && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                ) {
                    volumeManagerActivity.showConfirmDialog(volumeManagerActivity)
                } else {
                    volumeManagerActivity.openPairedDevices()
                }
            }
        }
    }

    /**
     * Called when the Play services resolution dialog closes. On RESULT_OK, a progress dialog
     * shows for 7000 ms before the picker opens. Any other result only hides the overlay.
     */
    private fun onLocationSettingsLauncherResult(
        volumeManagerActivity: VolumeManagerActivity,
        activityResult: ActivityResult?
    ): Unit {
        loadingOverlay.setVisible(false)
        if ((activityResult?.resultCode == Activity.RESULT_OK)) {
            val progressDialog: Dialog = volumeManagerActivity.showProgressDialog()
            // Posted to the main looper, so the dismissal and the launch run on the UI thread.
            Handler(Looper.getMainLooper()).postDelayed({
                this.dismissLocationDialogAndOpenPairedDevices(
                    progressDialog,
                    volumeManagerActivity
                )
            }, 7000L)
        }
    }


    /**
     * Runs after the delayed post in onLocationSettingsLauncherResult. Its body matches
     * dismissDialogAndOpenPairedDevices, which serves handleLocationSettingsTask.
     */
    private fun dismissLocationDialogAndOpenPairedDevices(
        dialog: Dialog,
        volumeManagerActivity: VolumeManagerActivity
    ): Unit {
        dialog.dismiss()
        volumeManagerActivity.openPairedDevices()
    }

    /**
     * Runs when the delete dialog is confirmed. position indexes selectedDevices in iteration
     * order, so position 1 removes the second element. A position past the end makes elementAt
     * throw IndexOutOfBoundsException.
     */
    private fun removeSelectedDevice(
        volumeManagerActivity: VolumeManagerActivity,
        position: Int,
        view: View?
    ): Unit {
        var dao: SelectedPairedDevicesDao? = null
        val devices = volumeManagerActivity.selectedDevices
        if ((devices != null)) {
            val model = devices.elementAt(position)
            if ((volumeManagerActivity.database != null)) {
                dao = volumeManagerActivity.database!!.selectedPairedDevicesDao()
            }
            if ((dao != null)) {
                // The row leaves the database first, then the in-memory set, and then the list
                // redraws. With no DAO, the set still loses the item.
                dao.deleteSelectedBluetoothDevice(model)
            }
            devices.remove(model)
            if ((volumeManagerActivity.deviceAdapter != null)) {
                volumeManagerActivity.deviceAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Reads the result of the settings check. getResult rethrows the ApiException the task failed
     * with, which is how a resolvable failure reaches the catch. If location is both present and
     * usable, the picker opens after a 7000 ms progress dialog. Any other successful result does
     * nothing.
     */
    private fun handleLocationSettingsTask(
        volumeManagerActivity: VolumeManagerActivity,
        task: Task<LocationSettingsResponse>
    ): Unit {
        try {
            val locationSettingsResponse: LocationSettingsResponse? =
                task.getResult(ApiException::class.java)
            if (((locationSettingsResponse != null) && ((locationSettingsResponse.getLocationSettingsStates()
                    ?.isLocationPresent() == true) && (locationSettingsResponse.getLocationSettingsStates()
                    ?.isLocationUsable() == true)))
            ) {
                val progressDialog: Dialog = volumeManagerActivity.showProgressDialog()
                Handler(Looper.getMainLooper()).postDelayed({
                    this.dismissDialogAndOpenPairedDevices(
                        progressDialog,
                        volumeManagerActivity
                    )
                }, 7000L)

            }
        } catch (e: ApiException) {
            // Only RESOLUTION_REQUIRED is handled, by launching the exception's resolution through
            // locationSettingsLauncher. Other status codes, and failures to cast or send, end
            // without any action.
            if (e.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    val request: IntentSenderRequest =
                        IntentSenderRequest.Builder((e as ResolvableApiException).resolution)
                            .build()
                    volumeManagerActivity.locationSettingsLauncher.launch(request)
                } catch (e2: IntentSender.SendIntentException) {
                } catch (castException: ClassCastException) {
                }
            }
        }
    }

    /**
     * Runs 7000 ms after a successful settings check in handleLocationSettingsTask.
     */
    private fun dismissDialogAndOpenPairedDevices(
        dialog: Dialog,
        volumeManagerActivity: VolumeManagerActivity
    ): Unit {
        dialog.dismiss()
        volumeManagerActivity.openPairedDevices()
    }

}
