/*
 * Tests VolumeManagerForeground. Starting it posts a foreground notification with id 22. An
 * ACL_CONNECTED broadcast for a saved address applies that device's five stored stream levels
 * three seconds later. The commands SHOW_NOTIFICATION, STOP_EQUALIZER and CLOSE_NOTIFICATION
 * enable the audio effects, release them, or stop the service; each can arrive as a start action
 * or as a broadcast. Within a test, one ServiceController is reused so repeated starts reach the
 * same instance. After each test the service is destroyed and the run waits until the effect
 * statics are released.
 */
package com.sm.evnotra.service

import android.app.Notification
import android.app.NotificationManager
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.provider.Settings
import ads.AppConstants
import audio.effects.AudioEffectsManager
import audio.effects.BassBoostManager
import audio.effects.EqualizerManager
import audio.effects.VirtualizerManager
import com.common.module.storage.AppPref
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.EqualizerEffectTable
import com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel
import org.junit.After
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
import org.robolectric.android.controller.ServiceController
import java.time.Duration
import resources.StringResources

@RunWith(RobolectricTestRunner::class)
class VolumeManagerForegroundTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = SelectedPairedDeviceDatabase.getInstance(app)!!.selectedPairedDevicesDao()
    private val audio = app.getSystemService(AudioManager::class.java)
    private var controller: ServiceController<VolumeManagerForeground>? = null

    @Before
    fun clear() {
        AppPref.getInstance().sharedPreferences.edit().clear().commit()
        dao.getAllSelectedPairedDevice().forEach { dao.deleteSelectedBluetoothDevice(it) }
        dao.getAllEqualizerEffect().forEach { dao.deleteSelectedBluetoothEqualizer(it) }
        // currentDeviceAddress is shared state; it is reset so only the tests that set it pick an
        // effect by device.
        AppConstants.currentDeviceAddress = ""
    }

    @After
    fun stop() {
        controller?.destroy()
        awaitReleased()
    }

    /** Starts the service as MainActivity does (an intent with no action), or with a command. */
    private fun start(action: String? = null): VolumeManagerForeground {
        val intent = Intent(app, VolumeManagerForeground::class.java).setAction(action)
        // The first call builds and creates the service; later calls only swap the intent, so
        // startCommand goes to the same instance.
        controller = controller?.withIntent(intent)
            ?: Robolectric.buildService(VolumeManagerForeground::class.java, intent).create()
        return controller!!.startCommand(0, 1).get()
    }

    private fun broadcast(intent: Intent) {
        app.sendBroadcast(intent)
        // Bounded, so a command that sends itself again fails the test instead of never ending.
        val looper = shadowOf(Looper.getMainLooper())
        // Runs at most 20 main-looper tasks: one broadcast's work finishes, but a loop of resent
        // commands cannot hang the test.
        repeat(20) { if (!looper.isIdle) looper.runOneTask() }
    }

    private fun connect(address: String, wait: Duration = Duration.ofSeconds(3)) {
        broadcast(
            Intent(BluetoothDevice.ACTION_ACL_CONNECTED).putExtra(
                BluetoothDevice.EXTRA_DEVICE,
                app.getSystemService(BluetoothManager::class.java).adapter.getRemoteDevice(address)
            )
        )
        // The default three-second idle covers the delay before saved levels are applied.
        shadowOf(Looper.getMainLooper()).idleFor(wait)
    }

    /**
     * The order is music, notification, alarm, voice call, ring; saveDevice's 3, 4, 5, 2, 6 appear
     * in this order once applied.
     */
    private fun volumes() = listOf(
        AudioManager.STREAM_MUSIC, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_ALARM,
        AudioManager.STREAM_VOICE_CALL, AudioManager.STREAM_RING
    ).map { audio.getStreamVolume(it) }

    private fun saveDevice() =
        dao.insertSelectedPairedDevice(SelectedPairedDevicesModel(1, "Car", CAR, 3, 4, 5, 2, 6))

    /** The effects release on background threads. */
    private fun awaitReleased() {
        val end = System.currentTimeMillis() + 3000
        // The elvis chain is null only when all three effects are null, so this polls for up to 3
        // s until every effect is released.
        while ((EqualizerManager.equalizer ?: BassBoostManager.bassBoost ?: VirtualizerManager.virtualizer) != null &&
            System.currentTimeMillis() < end
        ) Thread.sleep(10)
    }

    /**
     * The five band values rise from first in steps of 100, e.g. 1600 gives 1600 to 2000; the last
     * two arguments are bass and virtualizer.
     */
    private fun effect(name: String, address: String, first: Int, bass: Int, virtualizer: Int) =
        dao.insertEqualizerEffectTable(
            EqualizerEffectTable(0, name, "Car", address, first, first + 100, first + 200, first + 300, first + 400, bass, virtualizer)
        )

    /** The running service shows its notification and applies a saved device's volumes. */
    @Test
    fun savedDeviceConnectingGetsItsVolumes() {
        saveDevice()
        // zen_mode 0, so all five streams are expected to change.
        Settings.Global.putInt(app.contentResolver, "zen_mode", 0)
        val service = start()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(22)
        assertEquals(app.getString(StringResources.notification_text), posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(22, shadowOf(service).lastForegroundNotificationId)

        // The receiver returns at once; the levels follow three seconds later.
        val before = volumes()
        // Duration.ZERO lets the receiver run without advancing the clock, so no level has changed
        // yet.
        connect(CAR, Duration.ZERO)
        assertEquals(before, volumes())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf(3, 4, 5, 2, 6), volumes())
    }

    @Test
    fun unsavedDeviceChangesNothingAndDoNotDisturbKeepsNotificationAndRing() {
        saveDevice()
        start()
        val before = volumes()
        // This address is not saved, so connecting it changes no stream.
        connect("AA:BB:CC:DD:EE:FF")
        assertEquals(before, volumes())

        // With zen_mode 1, notification and ring keep their earlier levels while music, alarm and
        // voice call still take 3, 5 and 2.
        Settings.Global.putInt(app.contentResolver, "zen_mode", 1)
        connect(CAR)
        assertEquals(listOf(3, before[1], 5, 2, before[4]), volumes())
    }

    @Test
    fun showNotificationAppliesTheDeviceEffectAndStopReleasesIt() {
        effect("Warm", "AA:BB:CC:DD:EE:FF", 1400, 10, 20)
        effect("Bright", CAR, 1600, 50, 33)
        // Two effects exist; the name "Bright" together with CAR picks the second row, and the
        // assertions below differ from what "Warm" would give.
        AppPref.getInstance().setValue(AppConstants.equalizerNameKey, "Bright")
        AppConstants.currentDeviceAddress = CAR
        start("SHOW_NOTIFICATION")

        val equalizer = EqualizerManager.equalizer
        assertTrue(equalizer.enabled)
        assertEquals(listOf(100, 200, 300, 400, 500), (0 until 5).map { equalizer.getBandLevel(it.toShort()).toInt() })
        assertEquals(160, BassBoostManager.bassBoost.roundedStrength.toInt())
        assertEquals(105, VirtualizerManager.virtualizer.roundedStrength.toInt())

        // Sent as a start action here; broadcastCommandsAreHandledOnceAndCloseStopsTheService
        // sends the same command as a broadcast.
        start("STOP_EQUALIZER")
        awaitReleased()
        assertNull(EqualizerManager.equalizer ?: BassBoostManager.bassBoost ?: VirtualizerManager.virtualizer)

        // Released and at once enabled again, as when audio restarts: the effects stay on (the
        // releases race the enable, so it is tried a few times).
        repeat(20) {
            AudioEffectsManager.releaseAll()
            AudioEffectsManager.enableAll()
            Thread.sleep(20)
            assertTrue(EqualizerManager.equalizer.enabled && BassBoostManager.bassBoost.enabled && VirtualizerManager.virtualizer.enabled)
        }
    }

    @Test
    fun broadcastCommandsAreHandledOnceAndCloseStopsTheService() {
        AppConstants.currentDeviceAddress = CAR
        start("SHOW_NOTIFICATION")
        // A second start with no action must not register again: exactly one receiver for
        // STOP_EQUALIZER.
        val service = start()
        assertEquals(1, shadowOf(app).getReceiversForIntent(Intent("STOP_EQUALIZER")).size)

        broadcast(Intent("STOP_EQUALIZER"))
        awaitReleased()
        assertNull(EqualizerManager.equalizer ?: BassBoostManager.bassBoost ?: VirtualizerManager.virtualizer)
        broadcast(Intent("CLOSE_NOTIFICATION"))
        assertTrue(shadowOf(service).isStoppedBySelf)
        // Only the two sent broadcasts are recorded, so handling a command did not send it again.
        assertEquals(listOf("STOP_EQUALIZER", "CLOSE_NOTIFICATION"), shadowOf(app).broadcastIntents.map { it.action })
    }

    @Test
    fun closeNotificationCommandStopsTheService() {
        // A start action alone is enough to stop the service, with no earlier start.
        assertTrue(shadowOf(start("CLOSE_NOTIFICATION")).isStoppedBySelf)
    }

    private companion object {
        /**
         * The only device address these service tests save, connect and select.
         */
        const val CAR = "00:11:22:33:44:55"
    }
}
