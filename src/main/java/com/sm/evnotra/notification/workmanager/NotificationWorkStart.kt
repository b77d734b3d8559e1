/*
 * A worker that schedules NotificationWorkManager to run every 12 hours, but only while a network
 * connection is available.
 */
package com.sm.evnotra.notification.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

class NotificationWorkStart(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        val constraints: Constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        // The worker's class name is used as both the tag and the unique work name, so the work
        // can be looked up or cancelled by either one.
        val request: PeriodicWorkRequest =
            PeriodicWorkRequest.Builder(
                NotificationWorkManager::class.java,
                12,
                TimeUnit.HOURS
            )
                .addTag(NotificationWorkManager::class.java.name)
                .setConstraints(constraints)
                .build()
        WorkManager.getInstance(applicationContext)
            .enqueueUniquePeriodicWork(
                NotificationWorkManager::class.java.name,
                ExistingPeriodicWorkPolicy.KEEP,
                request
            )
        return Result.success()
    }
}
