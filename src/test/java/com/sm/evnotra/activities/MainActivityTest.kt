/*
 * Covers the main screen's three navigation rows, its background-service switch stored in AppPref,
 * and the enqueueing of the reminder scheduler in WorkManager. setUp clears the preferences and
 * resets WorkManager's static instances by reflection. It then initializes a fresh WorkManager
 * whose executor runs work inline and whose task executor is a single background thread. launch
 * builds a new MainActivity, and startedService pops the next service start the application shadow
 * recorded, so successive calls see successive starts and return null once none are left.
 */
package com.sm.evnotra.activities

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.common.module.storage.AppPref
import com.sm.evnotra.notification.workmanager.NotificationWorkManager
import com.sm.evnotra.notification.workmanager.NotificationWorkStart
import com.sm.evnotra.service.VolumeManagerForeground
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ViewIds
import java.util.concurrent.Executors

/** The main screen opens the other screens and switches the background service. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A cleared preference reads as false, which counts as the switch being off.
     */
    private val inBackground get() = AppPref.getInstance().getValue(AppPref.BLUETOOTH_VOLUME_IN_BACKGROUND, false)

    /**
     * Robolectric runs no manifest provider and WorkManager's statics outlive a test: start a fresh
     * one. Its database refuses the main thread, so its tasks run on a background thread.
     */
    @Before
    fun setUp() {
        // commit() writes synchronously, so the activity launched next sees empty preferences.
        AppPref.getInstance().sharedPreferences.edit().clear().commit()
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Nulling both static instances lets the initialize call below succeed;
            // WorkManager.initialize throws if an instance already exists.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // The executor runs each worker inline on the calling thread.
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }
            .setTaskExecutor(Executors.newSingleThreadExecutor()).build())
    }

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun startedService() = shadowOf(app).nextStartedService?.component?.className

    @Test
    fun rowsOpenTheirScreensAndTheSwitchStartsTheService() {
        val main = launch()
        listOf(
            ViewIds.rowFirst to VolumeManagerActivity::class.java,
            ViewIds.rowSecond to EqualizerManagerActivity::class.java,
            ViewIds.rowThird to SettingActivity::class.java,
        ).forEach { (row, screen) ->
            main.click(row)
            // nextStartedActivity pops one entry, so each row is checked only against the start
            // its own click caused.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component?.className)
        }
        // Turning the switch on stores true and starts VolumeManagerForeground.
        main.click(ViewIds.toggleSwitch)
        assertTrue(inBackground)
        assertEquals(VolumeManagerForeground::class.java.name, startedService())
    }

    /** The stored choice is shown and acted on at start, once; off stops the service and sticks. */
    @Test
    fun theStoredChoiceDecidesTheStartAndOffStopsTheService() {
        AppPref.getInstance().setValue(AppPref.BLUETOOTH_VOLUME_IN_BACKGROUND, true)
        val main = launch()
        assertTrue(main.findViewById<SwitchCompat>(ViewIds.toggleSwitch).isChecked)
        assertEquals(VolumeManagerForeground::class.java.name, startedService())
        // The second poll is empty, so the stored choice starts the service once at launch.
        assertNull(startedService())

        main.click(ViewIds.toggleSwitch)
        assertFalse(inBackground)
        // Turning the switch off stores false and stops the same service.
        assertEquals(VolumeManagerForeground::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        launch()
        // A relaunch with the stored false starts no service.
        assertNull(startedService())
    }

    /** Each start keeps one scheduler, which sets up the 12-hour reminder once. */
    @Test
    fun startsEnqueueTheReminderSchedulerOnce() {
        val workManager = WorkManager.getInstance(app)
        // Both launches try to enqueue the scheduler, but it is unique work keyed by the class
        // name, so one entry is kept.
        repeat(2) { launch() }
        val start = NotificationWorkStart::class.java.name
        // Tasks run on the background thread, so the loop keeps idling the main looper until every
        // scheduler entry has finished; get() blocks on the returned future.
        while (!workManager.getWorkInfosForUniqueWork(start).get().all { it.state.isFinished }) {
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, workManager.getWorkInfosForUniqueWork(start).get().size)
        // The scheduler's single run enqueued the reminder's unique work once.
        assertEquals(1, workManager.getWorkInfosForUniqueWork(NotificationWorkManager::class.java.name).get().size)
    }
}
