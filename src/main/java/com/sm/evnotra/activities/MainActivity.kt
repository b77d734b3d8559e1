/*
 * Wires the home screen from the SettingsBinding layout. Each of the three rows opens its screen
 * through launchActivity. The switch writes the background choice to AppPref and starts or stops
 * VolumeManagerForeground. init also queues a one-time NotificationWorkStart job under a unique
 * name. The banner is loaded in init and loaded again in onComplete, which runs through the
 * CompletionCallback this activity hands to BaseActivity.
 */
package com.sm.evnotra.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ads.loadBanner
import app.ui.binding.SettingsBinding
import bluetooth.callbacks.CompletionCallback
import com.common.module.storage.AppPref
import com.sm.evnotra.notification.workmanager.NotificationWorkStart
import com.sm.evnotra.service.VolumeManagerForeground

/**
 * The hub: its rows open the volume manager, the equalizer list and the settings, and its switch
 * keeps the background service running.
 */
class MainActivity : BaseActivity(), CompletionCallback {
    private lateinit var binding: SettingsBinding

    /**
     * BaseActivity gets this activity as its CompletionCallback, so onComplete below is where its
     * completion lands.
     */
    override fun getCompletionCallback(): CompletionCallback = this

    override fun getTitleResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        // Pads the root by the system bar insets so content sits clear of the status and
        // navigation bars. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun init() {
        loadBanner(binding.includeItem.relativeLayoutId)

        binding.rowFirst.setOnClickListener { launchActivity(Intent(this, VolumeManagerActivity::class.java)) }
        binding.rowSecond.setOnClickListener { launchActivity(Intent(this, EqualizerManagerActivity::class.java)) }
        binding.rowThird.setOnClickListener { launchActivity(Intent(this, SettingActivity::class.java)) }

        // The stored choice is shown before the listener is set, so showing it starts nothing twice.
        val inBackground = AppPref.getInstance().getValue(AppPref.BLUETOOTH_VOLUME_IN_BACKGROUND, false)
        binding.toggleSwitch.isChecked = inBackground
        // On a launch with the stored choice true, the service is started again. Starting a
        // running service delivers another start command to the same instance rather than creating
        // a second one.
        if (inBackground) startVolumeService()
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            AppPref.getInstance().setValue(AppPref.BLUETOOTH_VOLUME_IN_BACKGROUND, isChecked)
            if (isChecked) {
                startVolumeService()
            } else {
                // stopService is a no-op when the service is not running, so turning the switch
                // off always settles in the stopped state.
                stopService(Intent(this, VolumeManagerForeground::class.java))
            }
        }

        // KEEP leaves the scheduler alone while it is still pending, so each start enqueues it once.
        WorkManager.getInstance(this).enqueueUniqueWork(
            NotificationWorkStart::class.java.name,
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.from(NotificationWorkStart::class.java)
        )
    }

    private fun startVolumeService() {
        // ContextCompat calls startForegroundService on API 26 and later and plain startService
        // below that. The service is then expected to call startForeground within the system's
        // time limit.
        ContextCompat.startForegroundService(this, Intent(this, VolumeManagerForeground::class.java))
    }

    override fun onComplete() {
        // The banner is reloaded into the same container used in init.
        loadBanner(binding.includeItem.relativeLayoutId)
    }
}
