/*
 * Robolectric tests that drive VolumeManagerActivity through its list of saved devices. Each test
 * starts from DeviceHost.bluetoothReady(), saves devices through the DAO, launches the activity
 * and acts on rows found by their label. Slider moves are checked twice: in the stored row and in
 * AudioManager's stream volume. Delete goes through the row's icon and then the dialog it opens.
 * The add-button test takes away permissions, then Bluetooth, then GPS, one at a time, to see
 * which request each gap raises.
 */
package com.sm.evnotra.activities

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.location.LocationManager
import android.media.AudioManager
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.AppConstants
import app.R
import com.common.module.storage.AppPref
import com.common.module.view.CustomRecyclerView
import com.sm.evnotra.activities.DeviceHost.CAR
import com.sm.evnotra.activities.DeviceHost.PHONES
import com.sm.evnotra.activities.DeviceHost.audioDevice
import com.sm.evnotra.activities.DeviceHost.bluetoothAdapter
import com.sm.evnotra.activities.DeviceHost.bluetoothReady
import com.sm.evnotra.activities.DeviceHost.label
import com.sm.evnotra.activities.DeviceHost.row
import com.sm.evnotra.activities.DeviceHost.rows
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The host's Bluetooth, location and lists as the device tests use them. */
object DeviceHost {
    /**
     * The two bonded addresses; tests save devices, connect them and find their rows by these
     * values.
     */
    const val PHONES = "00:11:22:33:44:55"
    const val CAR = "00:11:22:33:44:66"

    /**
     * A getter, so each use asks the current application's BluetoothManager rather than keeping an
     * adapter from an earlier test.
     */
    val bluetoothAdapter: BluetoothAdapter
        get() = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java).adapter

    /** A nearby device as the host's Bluetooth reports it: a headset (major class AUDIO_VIDEO). */
    fun audioDevice(address: String, name: String): BluetoothDevice = bluetoothAdapter.getRemoteDevice(address).also {
        shadowOf(it).setName(name)
        // setDataPosition(0) rewinds the parcel so that createFromParcel reads back the int that
        // was just written.
        val parcel = Parcel.obtain().apply { writeInt(0x240404); setDataPosition(0) }
        shadowOf(it).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(parcel))
    }

    /**
     * The state every device test starts from: nothing saved, Bluetooth on with two bonded audio
     * devices, GPS on, the Bluetooth permissions granted.
     */
    fun bluetoothReady(): List<BluetoothDevice> {
        val app = RuntimeEnvironment.getApplication()
        // commit writes at once, so the activity launched right after finds no saved preferences.
        AppPref.getInstance().sharedPreferences.edit().clear().commit()
        val dao = SelectedPairedDeviceDatabase.getInstance(app)!!.selectedPairedDevicesDao()
        // Deletes each saved device one at a time, so every test's list starts empty whatever an
        // earlier test stored.
        dao.getAllSelectedPairedDevice().forEach { dao.deleteSelectedBluetoothDevice(it) }
        val bonded = listOf(audioDevice(PHONES, "Phones"), audioDevice(CAR, "Car"))
        // Both devices are marked bonded before the set is handed to the adapter, so the host
        // reports them as paired.
        bonded.forEach { shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        shadowOf(bluetoothAdapter).setEnabled(true)
        shadowOf(bluetoothAdapter).setBondedDevices(bonded.toSet())
        // GPS and the Bluetooth permissions start on so the add button's checks pass;
        // addButtonAsksForWhatIsMissingFirst turns each off in turn.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(app).grantPermissions(*AppConstants.bluetoothPermissions)
        return bonded
    }

    /** The rows a list shows now, after a layout pass. */
    fun CustomRecyclerView.rows(): List<View> {
        // Idling runs pending main-looper work, such as layout, adapter updates and delivered
        // broadcasts, so the children read below reflect the latest change.
        shadowOf(Looper.getMainLooper()).idle()
        // The RecyclerView is taken as the wrapper's first child; a list that is not visible
        // counts as no rows, which is how the empty state reads as emptyList().
        val list = getChildAt(0) as RecyclerView
        return if (list.visibility != View.VISIBLE) emptyList() else (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * A row's shown name, read from labelTwoId.
     */
    fun View.label() = findViewById<TextView>(R.id.labelTwoId).text.toString()

    /**
     * single throws if no row, or more than one row, carries that name, so the test fails at the
     * lookup.
     */
    fun CustomRecyclerView.row(name: String) = rows().single { it.label() == name }
}

/** The saved devices, their volumes, delete, and the add button's way to the paired list. */
@RunWith(RobolectricTestRunner::class)
class VolumeManagerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = SelectedPairedDeviceDatabase.getInstance(app)!!.selectedPairedDevicesDao()
    private val audio = app.getSystemService(AudioManager::class.java)

    @Before
    fun setUp() {
        bluetoothReady()
    }

    /**
     * Every stream level is saved as 3, so a 3 after a slider move shows an untouched device and a
     * 9 shows the written value.
     */
    private fun save(address: String, name: String) =
        dao.insertSelectedPairedDevice(SelectedPairedDevicesModel(0, name, address, 3, 3, 3, 3, 3))

    /**
     * setup() takes the activity through create, start, resume and visible, so the list is built
     * before the test acts on it.
     */
    private fun launch() = Robolectric.buildActivity(VolumeManagerActivity::class.java).setup().get()

    private val VolumeManagerActivity.list get() = findViewById<CustomRecyclerView>(R.id.listView)

    /**
     * Clicks the row's delete icon, then the button with the given id in the newest dialog;
     * delete_btn confirms the delete and cancel backs out.
     */
    private fun VolumeManagerActivity.deleteAnswering(name: String, button: Int) {
        list.row(name).findViewById<View>(R.id.panelImageOneId).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
    }

    private fun saved() = dao.getAllSelectedPairedDevice().map { it.deviceName }

    @Test
    fun savedDeviceVolumeIsStoredAndAppliedAndDeleteRemovesIt() {
        save(PHONES, "Phones")
        val volume = launch()
        // Only saved devices are listed; Car is bonded by bluetoothReady but was not saved here,
        // so it has no row.
        assertEquals(listOf("Phones"), volume.list.rows().map { it.label() })

        // The device connects: it becomes the selected one and its media slider sets the stream.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, audioDevice(PHONES, "Phones")))
        // seekBarThreeId is the media slider: setting its progress from code reaches the listener,
        // which stores mediaVolume and sets STREAM_MUSIC.
        volume.list.row("Phones").findViewById<SeekBar>(R.id.seekBarThreeId).progress = 9
        assertEquals(9, dao.checkSelectedBluetoothDeviceAddress(PHONES).mediaVolume)
        assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        volume.deleteAnswering("Phones", R.id.delete_btn)
        assertEquals(emptyList<View>(), volume.list.rows())
        assertEquals(emptyList<String>(), saved())
    }

    /** A device that is not the selected one keeps its value for later; cancel keeps the device. */
    @Test
    fun unselectedDeviceOnlyStoresItsVolumeAndCancelKeepsIt() {
        save(PHONES, "Phones")
        save(CAR, "Car")
        // Music starts at 2, so a 2 after Car's slider moves shows that the stream was not touched
        // for a device that is not connected.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0)
        val volume = launch()
        volume.list.row("Car").findViewById<SeekBar>(R.id.seekBarThreeId).progress = 9
        assertEquals(9, dao.checkSelectedBluetoothDeviceAddress(CAR).mediaVolume)
        // Phones keeps its saved 3, so the write reached only Car's row.
        assertEquals(3, dao.checkSelectedBluetoothDeviceAddress(PHONES).mediaVolume)
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        volume.deleteAnswering("Car", R.id.cancel)
        assertEquals(listOf("Phones", "Car"), volume.list.rows().map { it.label() })
        assertEquals(listOf("Phones", "Car"), saved())
        // Delete goes by the row's position, so the second row removes Car, not Phones.
        volume.deleteAnswering("Car", R.id.delete_btn)
        assertEquals(listOf("Phones"), saved())
    }

    /**
     * Silent hides the notification and ringtone sliders; back to normal shows them again. After a
     * rotation only the new screen listens.
     */
    @Test
    fun silentRingerHidesTheRingingSliders() {
        save(PHONES, "Phones")
        // recreate() destroys and rebuilds the activity; a count of one receiver shows the first
        // instance's receiver is gone.
        val volume = Robolectric.buildActivity(VolumeManagerActivity::class.java).setup().recreate().get()
        assertEquals(1, shadowOf(app).getReceiversForIntent(Intent(AudioManager.RINGER_MODE_CHANGED_ACTION)).size)
        // Reports visibility in the order rowFiveId, rowSixId, rowFourId, matching the expected
        // lists below: silent hides the first two and leaves rowFourId shown.
        val shown = { volume.list.row("Phones").let { row ->
            listOf(R.id.rowFiveId, R.id.rowSixId, R.id.rowFourId).map { row.findViewById<View>(it).visibility == View.VISIBLE }
        } }
        listOf(AudioManager.RINGER_MODE_SILENT to listOf(false, false, true), AudioManager.RINGER_MODE_NORMAL to listOf(true, true, true))
            .forEach { (mode, visible) ->
                audio.ringerMode = mode
                // The mode is set on AudioManager and also sent as the broadcast extra, so the
                // receiver sees the same mode whichever source it reads.
                app.sendBroadcast(Intent(AudioManager.RINGER_MODE_CHANGED_ACTION).putExtra(AudioManager.EXTRA_RINGER_MODE, mode))
                assertEquals(visible, shown())
            }
    }

    @Test
    fun noSavedDeviceShowsTheEmptyView() {
        val volume = launch()
        // With nothing saved, the empty view is shown in place of the list.
        assertEquals(View.VISIBLE, volume.findViewById<View>(R.id.llEmptyViewMain).visibility)
        assertEquals("No Device Found", volume.findViewById<TextView>(R.id.tvEmptyTitle).text.toString())
    }

    /** The add button asks, in turn, for the permissions, for Bluetooth on, and for GPS on. */
    @Test
    fun addButtonAsksForWhatIsMissingFirst() {
        val volume = launch()
        val add = volume.findViewById<View>(R.id.actionButton)
        // Permissions are denied only after launch, so setup ran with them granted and only the
        // click meets the gap.
        shadowOf(app).denyPermissions(*AppConstants.bluetoothPermissions)
        add.performClick()
        val request = shadowOf(volume).lastRequestedPermission
        assertEquals(AppConstants.bluetoothPermissionsRequestCode, request.requestCode)
        assertEquals(AppConstants.bluetoothPermissions.toList(), request.requestedPermissions.toList())
        // Clears the starts recorded so far, so the next check sees only what the following click
        // starts.
        shadowOf(volume).clearNextStartedActivities()

        shadowOf(app).grantPermissions(*AppConstants.bluetoothPermissions)
        shadowOf(bluetoothAdapter).setEnabled(false)
        add.performClick()
        // Permissions are present but Bluetooth is off: the click asks the system to enable the
        // adapter.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(volume).nextStartedActivity.action)

        shadowOf(bluetoothAdapter).setEnabled(true)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        add.performClick()
        // With Bluetooth on and GPS off, the click opens a dialog rather than an activity.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.firstTextId).isShown)
        assertNull(shadowOf(volume).nextStartedActivity)
    }
}
