/*
 * Checks the paired-devices screen as the volume manager opens it. It lists bonded devices, saves
 * a chosen one together with the current music volume, refuses a second save of the same device,
 * and unpairs or pairs devices through a dialog and Bluetooth broadcasts. DeviceHost supplies the
 * bonded setup, the Bluetooth adapter and label-based row lookup. The list bluetoothReady returns
 * is kept in bonded so the unpair test can reach those devices directly. launch passes
 * fromVolumeKey true, the same extra the volume manager sets on its request, and dao reads what
 * the screen saved.
 */
package com.sm.evnotra.activities

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.media.AudioManager
import android.view.View
import ads.AppConstants
import app.R
import com.common.module.view.CustomRecyclerView
import com.sm.evnotra.activities.DeviceHost.CAR
import com.sm.evnotra.activities.DeviceHost.audioDevice
import com.sm.evnotra.activities.DeviceHost.bluetoothAdapter
import com.sm.evnotra.activities.DeviceHost.bluetoothReady
import com.sm.evnotra.activities.DeviceHost.label
import com.sm.evnotra.activities.DeviceHost.row
import com.sm.evnotra.activities.DeviceHost.rows
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Adding a device through the paired list, opened by the volume manager. */
@RunWith(RobolectricTestRunner::class)
class PairedDevicesActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = SelectedPairedDeviceDatabase.getInstance(app)!!.selectedPairedDevicesDao()
    private lateinit var bonded: List<BluetoothDevice>

    @Before
    fun setUp() {
        // bonded[0] must be the device behind the "Phones" row and bonded[1] the car; the unpair
        // test depends on that order.
        bonded = bluetoothReady()
    }

    private fun launch() = Robolectric.buildActivity(
        PairedDevicesActivity::class.java, Intent(app, PairedDevicesActivity::class.java).putExtra(AppConstants.fromVolumeKey, true)
    ).setup().get()

    /**
     * listPrimary holds bonded devices and listSecondary holds devices found by discovery.
     */
    private val Activity.bondedList get() = findViewById<CustomRecyclerView>(R.id.listPrimary)
    private val Activity.foundList get() = findViewById<CustomRecyclerView>(R.id.listSecondary)

    /** A row click shows that row's add label alone; the label saves the device and answers OK. */
    private fun PairedDevicesActivity.add(name: String) {
        bondedList.row(name).performClick()
        // After the row click, only the clicked row's add label is shown; isShown leaves out rows
        // whose label is hidden.
        assertEquals(listOf(name), bondedList.rows().filter { it.findViewById<View>(R.id.textTwoId).isShown }.map { it.label() })
        bondedList.row(name).findViewById<View>(R.id.textTwoId).performClick()
        // Clicking the add label saves the device, then finishes the screen with RESULT_OK.
        assertTrue(isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
    }

    @Test
    fun chosenBondedDeviceIsSavedAndListedByTheVolumeManager() {
        // Sets music volume 7 so the saved row's mediaVolume can be checked against it.
        app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        val volume = Robolectric.buildActivity(VolumeManagerActivity::class.java).setup().get()
        volume.findViewById<View>(R.id.actionButton).performClick()
        val request = shadowOf(volume).nextStartedActivityForResult
        assertEquals(PairedDevicesActivity::class.java.name, request.intent.component?.className)
        assertTrue(request.intent.getBooleanExtra(AppConstants.fromVolumeKey, false))

        val paired = Robolectric.buildActivity(PairedDevicesActivity::class.java, request.intent).setup().get()
        // Sorted because the bonded order is not asserted; unlike the equalizer chooser, this list
        // includes the phone.
        assertEquals(listOf("Car", "Phones"), paired.bondedList.rows().map { it.label() }.sorted())
        paired.add("Car")
        // An empty result intent is enough: the volume manager reads the saved devices from the
        // database when the result arrives.
        shadowOf(volume).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        assertEquals(listOf("Car"), volume.findViewById<CustomRecyclerView>(R.id.listView).rows().map { it.label() })
        assertEquals(listOf(CAR to 7), dao.getAllSelectedPairedDevice().map { it.deviceAddress to it.mediaVolume })
    }

    /** A device already saved is not saved twice; back leaves without an answer. */
    @Test
    fun savedDeviceIsNotSavedTwiceAndBackAnswersNothing() {
        // Two separate screens each add "Car", and the dao still holds one row.
        repeat(2) { launch().add("Car") }
        assertEquals(1, dao.getAllSelectedPairedDevice().size)

        val paired = launch()
        // The back button finishes the screen with RESULT_CANCELED, so no device is saved.
        paired.findViewById<View>(R.id.backButton).performClick()
        assertTrue(paired.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paired).resultCode)
    }

    /** The remove icon unpairs after the dialog; a found device's row pairs it and it moves up. */
    @Test
    fun unpairAfterConfirmAndPairAFoundDevice() {
        val paired = launch()
        shadowOf(bonded[0]).setCreatedBond(true)
        paired.bondedList.row("Phones").findViewById<View>(R.id.imageTwoId).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.unpair_btn).performClick()
        // Confirming the dialog removes the bond of the "Phones" device.
        assertEquals(BluetoothDevice.BOND_NONE, bonded[0].bondState)

        val speaker = audioDevice("00:11:22:33:44:77", "Speaker")
        // An ACTION_FOUND broadcast carrying the speaker places it in the found list.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker))
        shadowOf(speaker).setCreatedBond(true)
        paired.foundList.row("Speaker").performClick()
        // Clicking the found row asks to bond, and the speaker reports BOND_BONDED.
        assertEquals(BluetoothDevice.BOND_BONDED, speaker.bondState)

        // The adapter's bonded set now matches the unpair and the pair; the bond-state broadcast
        // makes the screen rebuild both lists from it.
        shadowOf(bluetoothAdapter).setBondedDevices(setOf(bonded[1], speaker))
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, speaker))
        assertEquals(listOf("Car", "Speaker"), paired.bondedList.rows().map { it.label() }.sorted())
        assertEquals(emptyList<View>(), paired.foundList.rows())
    }
}
