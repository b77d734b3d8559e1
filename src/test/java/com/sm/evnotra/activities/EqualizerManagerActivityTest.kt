/*
 * Drives the equalizer manager screen under Robolectric. Each test seeds saved effects through
 * EqualizerHost, opens the activity and reads its list by forcing a layout of the RecyclerView.
 * The add flow runs in order: the Bluetooth permission check, the bonded-device chooser dialog,
 * the editor started for a result, and that result handed back to the manager. It then uses the
 * row toggle, whose started service is run by hand so the band levels on EqualizerManager can be
 * checked. setUp resets the host and grants the two Bluetooth permissions before each test, so
 * later denials in a test are layered on top of that grant.
 */
package com.sm.evnotra.activities

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ads.AppConstants
import ads.setAdsEnabled
import app.R
import audio.effects.EqualizerManager
import com.sm.evnotra.activities.EqualizerHost.CAR
import com.sm.evnotra.activities.EqualizerHost.click
import com.sm.evnotra.activities.EqualizerHost.text
import com.sm.evnotra.service.VolumeManagerForeground
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.common.module.R as CommonR

/** The equalizer list on Robolectric's equalizer. */
@RunWith(RobolectricTestRunner::class)
class EqualizerManagerActivityTest {
    /**
     * The application shadow grants and denies permissions, records started services and holds the
     * Bluetooth adapter used by bond().
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads saved effect rows back, both to check deletes and to get the id the edit intent must
     * carry.
     */
    private val dao = EqualizerHost.dao

    @Before
    fun setUp() {
        EqualizerHost.reset()
        // With both permissions granted, the add button goes straight to the chooser; the
        // permission test denies CONNECT afterwards to force the request instead.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    }

    @After
    fun tearDown() = setAdsEnabled(false)

    /** Bonded devices: the car stereo (audio) and a phone, which has no place in the list. */
    private fun bond() {
        val car = ShadowBluetoothDevice.newInstance(CAR)
        shadowOf(car).setName("Car")
        // The car-audio class is what lets this device into the chooser; the chooser test expects
        // a count of 1, so the smart-phone class below is filtered out.
        shadowOf(car).setBluetoothClass(BluetoothClass(BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO))
        val phone = ShadowBluetoothDevice.newInstance("00:AA:BB:CC:DD:EE")
        shadowOf(phone).setBluetoothClass(BluetoothClass(BluetoothClass.Device.PHONE_SMART))
        // Both devices are bonded, so it is the class filter, not the bonded set, that drops the
        // phone.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setBondedDevices(setOf(car, phone))
    }

    private fun open() =
        Robolectric.buildActivity(EqualizerManagerActivity::class.java).setup().get().also { EqualizerHost.idle() }

    /** The rows on screen, laid out afresh. */
    private fun EqualizerManagerActivity.rows(): List<View> {
        // The recyclerView id names a container whose first child is the RecyclerView itself; the
        // cast throws if that child changes type.
        val list = (findViewById<ViewGroup>(R.id.recyclerView).getChildAt(0) as RecyclerView)
        // Robolectric does no layout pass of its own. Measuring 1080 by 4000 exactly and laying
        // out binds a view holder for every item, so the not-null assertion below holds while all
        // rows fit in 4000 px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Returns row views in adapter order, so index 0 is the first item the adapter holds.
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Add an effect for the bonded car stereo (the editor applies the one saved preset),
     * the list shows it, and its toggle applies it through the service.
     */
    @Test
    fun addAnEffectForABondedDeviceAndApplyItFromTheList() {
        bond()
        // The "Rock" effect on another address gives the list one row before the add, and it is
        // the one preset the editor applies.
        EqualizerHost.save("Rock", "AA:00:00:00:00:01", 1000)
        val manager = open()
        assertEquals(app.getString(CommonR.string.equalizer_manager), manager.text(R.id.titleText))
        assertEquals(listOf("Rock"), manager.rows().map { it.text(R.id.verticalLabelThreeId) })

        // The add button opens the chooser directly, because setUp already granted both
        // permissions.
        manager.click(R.id.actionButton)
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, chooser.listView.adapter.count)
        val item = chooser.listView.adapter.getView(0, null, chooser.listView)
        assertEquals("Car", item.text(R.id.txtBluetoothDeviceName))
        assertEquals(CAR, item.text(R.id.txtBluetoothDeviceAddress))
        // Picking the car row starts the editor for a result rather than returning to the list.
        shadowOf(chooser.listView).performItemClick(0)

        // The popped request's intent is reused twice: to build the editor and to route the result
        // back.
        val request = shadowOf(manager).nextStartedActivityForResult
        assertEquals(CAR, request.intent.getStringExtra("BLUETOOTH_DEVICE_ADDRESS"))
        // Built from the same intent, the editor receives the car's BLUETOOTH_DEVICE_ADDRESS
        // extra.
        val editor = Robolectric.buildActivity(EqualizerActivity::class.java, request.intent).setup().get()
        EqualizerHost.idle()
        editor.click(R.id.applyButton)
        // Passes the editor's own result code and intent back as the manager's activity result;
        // the manager then shows the new row.
        shadowOf(manager).receiveResult(request.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        // labelOneId holds the address and labelTwoId the name; single() fails if the car row is
        // missing or appears twice.
        val row = manager.rows().single { it.text(R.id.labelOneId) == CAR }
        assertEquals("Car", row.text(R.id.labelTwoId))
        assertEquals("Rock", row.text(R.id.verticalLabelThreeId))
        row.findViewById<CompoundButton>(R.id.toggleButtonId).performClick()
        // Turning the toggle on records the car as the current device and starts the service with
        // the SHOW_NOTIFICATION action.
        val command = shadowOf(app).nextStartedService
        assertEquals("SHOW_NOTIFICATION", command.action)
        assertEquals(CAR, AppConstants.currentDeviceAddress)
        // Robolectric only records started services. Building the service with the command and
        // calling startCommand runs it, and that is what applies the preset to
        // EqualizerManager.equalizer.
        Robolectric.buildService(VolumeManagerForeground::class.java, command).create().startCommand(0, 1)
        assertEquals(listOf(-500, -400, -300, -200, -100), (0 until 5).map { EqualizerManager.equalizer.getBandLevel(it.toShort()).toInt() })
    }

    /**
     * The edit label opens the editor on that row; the delete icon asks first (cancel keeps the
     * row); the toggle, once on, turns the equalizer off.
     */
    @Test
    fun editDeleteAndToggleOff() {
        EqualizerHost.save("Rock", "AA:00:00:00:00:01", 1000)
        // The edit and toggle steps below expect the car's "Jazz" effect at row 1 and "Rock" at
        // row 0.
        EqualizerHost.save("Jazz", CAR, 2000)
        val manager = open()
        // verticalLabelFourId is the edit label; clicking it starts EqualizerActivity for a
        // result.
        manager.rows()[1].findViewById<TextView>(R.id.verticalLabelFourId).performClick()
        val edit = shadowOf(manager).nextStartedActivityForResult.intent
        assertEquals(EqualizerActivity::class.java.name, edit.component?.className)
        // The extra must equal the id the dao stores for the car address; 0 is only the fallback
        // when the extra is absent.
        assertEquals(dao.existBluetoothDeviceId(CAR), edit.getIntExtra(AppConstants.equalizerIdKey, 0))

        val toggle = manager.rows()[1].findViewById<CompoundButton>(R.id.toggleButtonId)
        toggle.performClick()
        // The first click turned the equalizer on and started a service; clearing that start
        // leaves only the stop command for the next assertion.
        shadowOf(app).clearStartedServices()
        // The row is fetched again because the list may rebind after the first toggle.
        manager.rows()[1].findViewById<CompoundButton>(R.id.toggleButtonId).performClick()
        assertEquals("STOP_EQUALIZER", shadowOf(app).nextStartedService.action)
        // Turning the toggle off clears the current device address.
        assertEquals("", AppConstants.currentDeviceAddress)

        manager.rows()[0].findViewById<View>(R.id.panelImageOneId).performClick()
        // Cancel closes the confirm dialog without deleting; the dao still holds both effects.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).performClick()
        assertEquals(2, dao.getAllEqualizerEffectTable().size)
        manager.rows()[0].findViewById<View>(R.id.panelImageOneId).performClick()
        // Confirming removes the "Rock" row from both the database and the list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_btn).performClick()
        assertEquals(listOf(CAR), dao.getAllEqualizerEffectTable().map { it.bluetoothDeviceAddress })
        assertEquals(listOf("Jazz"), manager.rows().map { it.text(R.id.verticalLabelThreeId) })
    }

    /**
     * The add button asks for the Bluetooth permissions first: a denial leaves the screen as it
     * is, the grant goes on to the device list, which reports no bonded audio device.
     */
    @Test
    fun addAsksForBluetoothPermissionAndReportsNoAudioDevice() {
        // Only CONNECT is denied on top of setUp's grant, which is enough for the add button to
        // request permissions instead of opening the chooser.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val manager = open()
        manager.click(R.id.actionButton)
        val request = shadowOf(manager).lastRequestedPermission
        assertEquals(AppConstants.bluetoothPermissionsRequestCode, request.requestCode)
        // With CONNECT refused in the result array, the screen shows neither a dialog nor a toast;
        // the elvis operator checks both for null in one assertion.
        manager.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        assertNull(ShadowDialog.getLatestDialog() ?: ShadowToast.getTextOfLatestToast())

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // Both permissions are now granted, but bond() was never called, so no audio device is
        // bonded and a toast replaces the chooser.
        manager.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        assertEquals(app.getString(R.string.device_not_found), ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }
}
