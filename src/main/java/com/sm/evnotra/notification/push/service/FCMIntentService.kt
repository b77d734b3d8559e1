/*
 * Turns incoming Firebase push messages into local notifications. onMessageReceived sets the
 * channel and notification id fields before calling sendOtherNotification, which reads them, so
 * those steps must stay in that order. A message is shown only when it has a notification payload
 * with both a title and a body and the stored REMOVE_ADS_KEY flag is false.
 */
package com.sm.evnotra.notification.push.service

import android.content.Intent
import com.common.module.storage.AppPref
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.sm.evnotra.activities.SplashActivity
import com.sm.evnotra.application.BaseApplication
import ads.AppUtils
import java.util.Date
import java.util.Random

class FCMIntentService : FirebaseMessagingService() {
    private var channelId: String? = null
    private var notificationId = 0

    override fun onMessageReceived(message: RemoteMessage) {
        channelId = this.packageName + "PUSH"
        // Takes seconds since the epoch modulo Int.MAX_VALUE so the value fits an Int; for
        // example, 2,147,483,650 seconds gives id 3.
        notificationId = try {
            (Date().time / 1000L % Int.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback id falls between 10 and 9008.
            10 + Random().nextInt(8999)
        }
        sendOtherNotification(message)
    }

    private fun sendOtherNotification(message: RemoteMessage) {
        val notificationTitle = message.notification?.title
        val notificationMessage = message.notification?.body
        if (message.notification == null) return
        val intent = try {
            // The intent targets SplashActivity only while the app is in the foreground; otherwise
            // an Intent with no target is passed on. Any error raised by the foreground check
            // falls back to SplashActivity.
            if (BaseApplication.isForeground()) Intent(
                applicationContext,
                SplashActivity::class.java
            ) else Intent()
        } catch (e: ExceptionInInitializerError) {
            e.printStackTrace()
            Intent(applicationContext, SplashActivity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            Intent(applicationContext, SplashActivity::class.java)
        } catch (e: NoClassDefFoundError) {
            e.printStackTrace()
            Intent(applicationContext, SplashActivity::class.java)
        }

        val removeAds = AppPref.getInstance().sharedPreferences.getBoolean("REMOVE_ADS_KEY", false)
        if (!removeAds && channelId != null && notificationTitle != null && notificationMessage != null) {
            AppUtils.showNotification(
                this, channelId!!,
                notificationId, notificationTitle,
                notificationMessage, intent
            )
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
    }
}
