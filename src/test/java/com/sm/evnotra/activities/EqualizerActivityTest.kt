package com.sm.evnotra.activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.audiofx.Equalizer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import ads.AppConstants
import ads.setAdsEnabled
import ads.setRewardedAd
import app.R
import audio.effects.EqualizerManager
import com.common.module.storage.AppPref
import com.shawnlin.numberpicker.NumberPicker
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.EqualizerEffectTable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The equalizer host and database both equalizer test classes start from. */
object EqualizerHost {
    const val CAR = "00:11:22:33:44:55"
    private val app get() = RuntimeEnvironment.getApplication()
    val dao get() = SelectedPairedDeviceDatabase.getInstance(app)!!.selectedPairedDevicesDao()
    val bars = intArrayOf(R.id.sliderMusic, R.id.sliderRing, R.id.sliderAlarm, R.id.sliderNotification, R.id.sliderVoice)

    /**
     * Robolectric's equalizer (5 bands, no presets) with a band level range of [-1500, 1500] set
     * through the effect's own parameter call; it reads [0, 0] otherwise.
     */
    fun reset() {
        AppPref.getInstance().sharedPreferences.edit().clear().commit()
        dao.getAllEqualizerEffect().forEach { dao.deleteSelectedBluetoothEqualizer(it) }
        AppConstants.currentDeviceAddress = ""
        EqualizerManager.equalizer = null
        EqualizerManager.getEqualizer().setParameter(
            Equalizer.PARAM_LEVEL_RANGE,
            ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort(-1500).putShort(1500).array()
        )
    }

    /** A saved effect whose five bars stand at first, first + 100, ... first + 400. */
    fun save(name: String, address: String, first: Int) = dao.insertEqualizerEffectTable(
        EqualizerEffectTable(0, name, "$name device", address, first, first + 100, first + 200, first + 300, first + 400, 10, 20)
    )

    /** Each saved row as "address name first-bar bass virtualizer". */
    fun rows() = dao.getAllEqualizerEffectTable()
        .map { "${it.bluetoothDeviceAddress} ${it.effectName} ${it.effectFirst} ${it.bass} ${it.virtualizer}" }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun online() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /** Rows of the test device. */
    fun rowsOf(address: String) = rows().filter { it.startsWith(address) }

    /** The no-connection dialog: a close button and no offer. */
    fun closeDialogShown() = ShadowDialog.getLatestDialog().let {
        it.isShowing && it.findViewById<View>(R.id.closeBtn) != null && it.findViewById<View>(R.id.watchAdBtn) == null
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Taps a view the user can see. */
    fun View.tap() = assertTrue(isShown).also { performClick() }

    fun Activity.click(id: Int) = findViewById<View>(id).tap()

    fun Dialog.click(id: Int) = findViewById<View>(id).tap()

    fun EqualizerActivity.preset() = findViewById<NumberPicker>(R.id.numberPicker).let { it.displayedValues[it.value] }

    fun EqualizerActivity.bars() = bars.map { findViewById<SeekBar>(it).progress }

    /** Drags the first band by touch, as a user moves it. */
    fun EqualizerActivity.dragBand(): Int {
        val bar = findViewById<SeekBar>(R.id.sliderMusic)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0.2f, MotionEvent.ACTION_MOVE to 0.8f, MotionEvent.ACTION_UP to 0.8f)
            .forEach { (action, x) -> bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, bar.width * x, bar.height / 2f, 0)) }
        return bar.progress
    }

    /** Types a name into the open save dialog and taps one of its buttons. */
    fun Dialog.enter(name: String, button: Int): CharSequence? {
        val input = findViewById<EditText>(R.id.inputId)
        input.setText(name)
        click(button)
        return input.error
    }
}

/** The equalizer editor on Robolectric's equalizer. */
@RunWith(RobolectricTestRunner::class)
class EqualizerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPref.getInstance().sharedPreferences

    @Before
    fun setUp() = EqualizerHost.reset()

    @After
    fun tearDown() {
        setAdsEnabled(false)
        setRewardedAd(null)
    }

    private fun open(extras: Intent.() -> Unit = {
        putExtra("BLUETOOTH_DEVICE_NAME", "Car").putExtra("BLUETOOTH_DEVICE_ADDRESS", EqualizerHost.CAR)
    }): EqualizerActivity {
        val editor = Robolectric.buildActivity(EqualizerActivity::class.java, Intent(app, EqualizerActivity::class.java).apply(extras)).setup().get()
        EqualizerHost.idle()
        return editor
    }

    private fun saveDialog() = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }

    /** A first effect for a device, with nothing saved and no presets on the host. */
    @Test
    fun moveABandAndSaveItUnderAName() {
        prefs.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
        with(EqualizerHost) {
            val editor = open()
            assertEquals("Car", editor.text(R.id.titleText))
            assertEquals(CAR, editor.text(R.id.subtitleText))
            assertEquals(listOf(1500, 1500, 1500, 1500, 1500), editor.bars())
            val moved = editor.dragBand()
            assertTrue(moved != 1500)
            assertEquals("Save Custom", editor.text(R.id.applyButton))

            editor.click(R.id.applyButton)
            assertNull(saveDialog().enter("Mine", R.id.valueTextId))
            assertEquals(listOf("$CAR Mine $moved 0 0"), rows())
            assertEquals("Mine", prefs.getString(AppConstants.equalizerNameKey, null))
            assertTrue(editor.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        }
    }

    /**
     * The host has no presets, so the saved effects are the whole list (positions below 10
     * included): the picker steps through them, wrapping at both ends, and each shows its own bars.
     * Applying one saves it for the device; each save for that device, and an edit of its row,
     * keeps one row, with the bass and virtualizer it had.
     */
    @Test
    fun presetsWrapAndEachSaveKeepsOneRowPerDevice() {
        with(EqualizerHost) {
            save("Rock", "AA:00:00:00:00:01", 1000)
            save("Jazz", "AA:00:00:00:00:02", 2000)
            var editor = open()
            assertEquals("Rock", editor.preset())
            assertEquals(listOf(1000, 1100, 1200, 1300, 1400), editor.bars())
            editor.click(R.id.iconStart)
            assertEquals("Jazz", editor.preset())
            assertEquals(listOf(2000, 2100, 2200, 2300, 2400), editor.bars())
            editor.click(R.id.iconEnd)
            assertEquals("Rock", editor.preset())
            editor.click(R.id.iconEnd)
            editor.click(R.id.applyButton)
            assertTrue(editor.isFinishing)
            assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
            assertEquals(listOf("$CAR Jazz 2000 0 0"), rowsOf(CAR))

            open().click(R.id.applyButton)
            assertEquals(listOf("$CAR Rock 1000 0 0"), rowsOf(CAR))

            val id = dao.existBluetoothDeviceId(CAR)
            dao.updateEqualizerEffectTable(dao.getEqualizerEffectForSelectedId(id).apply { bass = 50; virtualizer = 60 })
            editor = open { putExtra(AppConstants.equalizerIdKey, id) }
            assertEquals("Car", editor.text(R.id.titleText))
            assertEquals("Rock", editor.preset())
            editor.click(R.id.applyButton)
            assertEquals(listOf("$CAR Rock 1000 50 60"), rowsOf(CAR))
            assertEquals(3, rows().size)
        }
    }

    /**
     * Without ads removed the dialog offers "save and watch an ad" (checked against the list),
     * ad-free it offers "save" (checked against the database): both refuse an empty and an
     * existing name, and cancel saves nothing.
     */
    @Test
    fun saveDialogRefusesEmptyAndExistingNames() {
        with(EqualizerHost) {
            save("Rock", "AA:00:00:00:00:01", 1000)
            val editor = open()
            editor.dragBand()
            editor.click(R.id.applyButton)
            var dialog = saveDialog()
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.containerId).visibility)
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.editPanelId).visibility)
            assertEquals(app.getString(R.string.enter_a_valid_name), dialog.enter("  ", R.id.hintTextId))
            assertEquals(app.getString(R.string.name_already_exist), dialog.enter("Rock", R.id.hintTextId))
            dialog.click(R.id.subtitleTextId)
            assertFalse(dialog.isShowing)

            prefs.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
            editor.click(R.id.applyButton)
            dialog = saveDialog()
            assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.editPanelId).visibility)
            assertEquals(app.getString(R.string.enter_a_valid_name), dialog.enter("", R.id.valueTextId))
            assertEquals(app.getString(R.string.name_already_exist), dialog.enter("rock", R.id.valueTextId))
            dialog.click(R.id.firstTextId)
            assertFalse(dialog.isShowing)
            assertEquals(1, rows().size)
            assertFalse(editor.isFinishing)
        }
    }

    /**
     * Position 2 is gated (the host's list is the saved effects only, so it takes three): it
     * carries the reward mark; ad-free, or with no ad to show, it saves at once; offline it shows
     * the close dialog, and so does a custom save by a user who hasn't removed ads.
     */
    @Test
    fun gatedPresetSavesAtOnceAdFreeAndOfflineShowsTheCloseDialog() {
        with(EqualizerHost) {
            save("Rock", "AA:00:00:00:00:01", 1000)
            save("Jazz", "AA:00:00:00:00:02", 2000)
            save("Pop", "AA:00:00:00:00:03", 500)
            var editor = open()
            editor.click(R.id.iconStart)
            assertEquals("Pop", editor.preset())
            assertNotNull(editor.findViewById<TextView>(R.id.applyButton).compoundDrawables[0])
            editor.click(R.id.applyButton)
            assertTrue(closeDialogShown())
            editor.dragBand()
            editor.click(R.id.applyButton)
            saveDialog().enter("Mine", R.id.hintTextId)
            assertTrue(closeDialogShown())
            assertEquals(3, rows().size)
            assertFalse(editor.isFinishing)

            // Online but not from the Play Store, no ad can be shown: watching saves at once.
            online()
            editor = open()
            editor.click(R.id.iconStart)
            editor.click(R.id.applyButton)
            ShadowDialog.getLatestDialog().click(R.id.watchAdBtn)
            assertTrue(editor.isFinishing)
            assertEquals(listOf("$CAR Pop 500 0 0"), rowsOf(CAR))

            prefs.edit().putBoolean("REMOVE_ADS_KEY", true).commit()
            editor = open()
            editor.click(R.id.iconStart)
            editor.click(R.id.applyButton)
            assertTrue(editor.isFinishing)
            assertEquals(listOf("$CAR Pop 500 0 0"), rowsOf(CAR))
        }
    }

    /**
     * A Play Store install online: a gated preset offers the rewarded ad; watching it runs the ad
     * stand-in, which serves nothing, and the save goes ahead on that failure path. A custom save
     * takes the same rewarded flow and saves under its name.
     */
    @Test
    fun playStoreInstallOnlineSavesOnTheRewardedAdsFailurePath() {
        prefs.edit().putBoolean("IS_FROM_PLAY_STORE", true).commit()
        with(EqualizerHost) {
            online()
            save("Rock", "AA:00:00:00:00:01", 1000)
            save("Jazz", "AA:00:00:00:00:02", 2000)
            save("Pop", "AA:00:00:00:00:03", 500)
            var editor = open()
            editor.click(R.id.iconStart)
            editor.click(R.id.applyButton)
            val offer = ShadowDialog.getLatestDialog()
            offer.click(R.id.watchAdBtn)
            assertFalse(offer.isShowing)
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(loading.isShowing)
            idle()
            assertFalse(loading.isShowing)
            assertTrue(editor.isFinishing)
            assertEquals(listOf("$CAR Pop 500 0 0"), rowsOf(CAR))

            editor = open()
            val moved = editor.dragBand()
            editor.click(R.id.applyButton)
            saveDialog().enter("Mine", R.id.hintTextId)
            idle()
            assertTrue(editor.isFinishing)
            assertEquals(listOf("$CAR Mine $moved 0 0"), rowsOf(CAR))
        }
    }
}
