/*
 * Sets up shared services once when the process starts and tracks whether the app is in the
 * foreground. onCreate stores the singleton, runs the initializers, and finally registers itself
 * with the process lifecycle, so onStateChanged flips a static flag that any code can read through
 * isForeground.
 */
package com.sm.evnotra.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.common.module.storage.AppPref
import com.common.module.utils.setBaseWindowDimensions
import com.sm.evnotra.activities.BaseActivity
import com.sm.evnotra.datalayers.retrofit.fetchAdData
import ads.AppConstants
import startup.AppInitializer
import startup.CoreApplication
import java.util.Date
import java.util.Random

class BaseApplication : CoreApplication(), LifecycleEventObserver {

    companion object {
        lateinit var instance: BaseApplication
        /**
         * Starts true, so isForeground reports true before the first lifecycle event arrives.
         */
        private var foreground = true
        fun isForeground(): Boolean {
            return foreground
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> foreground = true
            Lifecycle.Event.ON_STOP -> {
                foreground = false
                // The activity state flag is set only on a stop that happens before
                // AppConstants.isReady is true.
                if (!AppConstants.isReady) {
                    BaseActivity.appStateHolder.isDiscoveryActivityState = true
                }
            }
            else -> {}
        }
    }

    fun generateId(): Int {
        try {
            // Whole seconds since the epoch, kept within Int range; for example, 1700000000123 ms
            // gives 1700000000.
            return ((Date().time / 1000L) % Integer.MAX_VALUE).toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Fallback value in the range 10 to 9008 inclusive.
        return Random().nextInt(8999) + 10
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppInitializer.init(this)
        AppPref.initialize(this)
        fetchAdData(this)
        setBaseWindowDimensions(this)
        // Registered last, so lifecycle callbacks only arrive after the services above are set up.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
