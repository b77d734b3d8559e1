/*
 * A worker that posts a fixed notification built from string resources, and skips it when the
 * stored REMOVE_ADS_KEY flag is true.
 */
package com.sm.evnotra.notification.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.common.module.storage.AppPref
import com.sm.evnotra.application.BaseApplication
import ads.AppUtils
import res.StringResources

class NotificationWorkManager(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // This channel differs from the push channel, whose id ends in PUSH.
        val channelId = context.packageName + "ANDROID"
        val intent = AppUtils.getLaunchIntent(context)
        val notificationTitle = context.resources.getString(StringResources.notificationTitle)
        val notificationMessage = context.resources.getString(StringResources.notificationBody)
        val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)

        if (!removeAds) {
            AppUtils.showNotification(
                context,
                channelId,
                (applicationContext as BaseApplication).generateId(),
                notificationTitle,
                notificationMessage,
                intent
            )
        }
        // Returns success whether or not a notification was shown, so WorkManager never retries
        // this work.
        return Result.success()
    }
}
