/*
 * Tests the two ways a notification is posted: FCMIntentService turning a push message into one,
 * and the reminder worker run by WorkManager. Both post nothing once REMOVE_ADS_KEY is true. Push
 * tests build the service with Robolectric and call onMessageReceived directly. Work tests build a
 * fresh WorkManager and block until the request reaches a finished state. Preferences are cleared
 * before each test so the ad-free flag starts unset.
 */
package com.sm.evnotra.notification

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.common.module.storage.AppPref
import com.google.firebase.messaging.RemoteMessage
import com.sm.evnotra.notification.push.service.FCMIntentService
import com.sm.evnotra.notification.workmanager.NotificationWorkManager
import com.sm.evnotra.notification.workmanager.NotificationWorkStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the shadow NotificationManager after the action under test has
     * run.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun clear() {
        AppPref.getInstance().sharedPreferences.edit().clear().commit()
    }

    private fun adFree() = AppPref.getInstance().setValue(AppPref.REMOVE_ADS_KEY, true)

    /** A message as Firebase hands it over: "gcm.n.e" marks one that carries a notification. */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(FCMIntentService::class.java).create().get().onMessageReceived(
            RemoteMessage(Bundle().apply {
                // Every message carries the same message id; the pairs given to push are added
                // after it.
                putString("google.message_id", "0:1")
                data.forEach { putString(it.first, it.second) }
            })
        )

    private fun pushWithNotification() =
        push("gcm.n.e" to "1", "gcm.notification.title" to "Sale", "gcm.notification.body" to "Half price")

    /**
     * A missing extra becomes the text "null", so a wrong notification fails the comparison rather
     * than throwing.
     */
    private fun Notification.text(key: String) = extras.getCharSequence(key).toString()

    /**
     * Robolectric runs no manifest provider and WorkManager's statics outlive a test: start a fresh
     * one. Its database refuses the main thread, so its tasks run on one background thread, and
     * each worker on the thread that starts it.
     */
    private fun workManager(): WorkManager {
        // WorkManager.initialize throws if an instance already exists, so both static instances
        // are set to null first.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        val tasks = Executors.newSingleThreadExecutor()
        // An executor that calls run() directly makes each worker run on the thread that starts
        // it; the single-thread executor takes WorkManager's own tasks.
        WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.setTaskExecutor(tasks).build())
        return WorkManager.getInstance(app)
    }

    /** Enqueues the request (as [enqueue] does) and waits until it has run. */
    private fun WorkManager.run(request: OneTimeWorkRequest, enqueue: WorkManager.() -> Operation = { enqueue(request) }) {
        // result.get() blocks until the enqueue is stored; the loop then idles the main looper
        // until the work reports a finished state.
        enqueue().result.get()
        while (!getWorkInfoById(request.id).get()!!.state.isFinished) shadowOf(Looper.getMainLooper()).idle()
    }

    /** A push message becomes a notification. */
    @Test
    fun pushMessageBecomesANotification() {
        pushWithNotification()
        assertEquals(listOf("Sale" to "Half price"), posted.map { it.text(Notification.EXTRA_TITLE) to it.text(Notification.EXTRA_TEXT) })
    }

    @Test
    fun adFreeOrDataOnlyPushPostsNothing() {
        // No "gcm.n.e" key, so this data-only message must post nothing, even before the ad-free
        // flag is set.
        push("offer" to "1")
        adFree()
        pushWithNotification()
        assertTrue(posted.isEmpty())
    }

    @Test
    fun workStartEnqueuesTheTwelveHourReminderOnce() {
        val workManager = workManager()
        val name = NotificationWorkManager::class.java.name
        // Two rounds stand for two launches; each round checks that exactly one unique reminder
        // exists with a 12-hour interval.
        val ids = (1..2).map {
            // As MainActivity starts it on each launch.
            val start = OneTimeWorkRequest.from(NotificationWorkStart::class.java)
            workManager.run(start) { enqueueUniqueWork(NotificationWorkStart::class.java.name, ExistingWorkPolicy.KEEP, start) }
            val infos = workManager.getWorkInfosForUniqueWork(name).get()
            assertEquals(1, infos.size)
            assertEquals(TimeUnit.HOURS.toMillis(12), infos[0].periodicityInfo!!.repeatIntervalMillis)
            infos[0].id
        }
        // The same id both times shows the second start left the first reminder in place rather
        // than replacing it.
        assertEquals(ids[0], ids[1])
    }

    @Test
    fun reminderPostsUnlessAdFree() {
        val workManager = workManager()
        // Each call builds a new request, so the second run is a fresh piece of work, not the
        // finished one again.
        val run = { workManager.run(OneTimeWorkRequest.from(NotificationWorkManager::class.java)) }
        adFree()
        run()
        assertTrue(posted.isEmpty())

        AppPref.getInstance().setValue(AppPref.REMOVE_ADS_KEY, false)
        run()
        // Once the flag is false, the same worker posts one notification with this title.
        assertEquals(listOf("Device Volume Keeper"), posted.map { it.text(Notification.EXTRA_TITLE) })
    }
}
