/*
 * Runs as a foreground service that restores saved per-device volume levels when a Bluetooth
 * device connects, and applies equalizer, bass boost and virtualizer settings on command. onCreate
 * posts the ongoing notification, gets the database and AudioManager, and registers one receiver.
 * Commands arrive either as start intents in onStartCommand or as broadcasts to that receiver.
 * onStartCommand acts on START, STOP and CLOSE and then rebroadcasts them, so the receiver handles
 * each of them a second time. The audio effects live in the shared AudioEffectsManager,
 * EqualizerManager, BassBoostManager and VirtualizerManager objects, which this service enables,
 * configures and releases.
 */
package com.sm.evnotra.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Color
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.provider.Settings

import androidx.core.app.NotificationCompat

import audio.effects.AudioEffectsManager
import audio.effects.BassBoostManager
import audio.effects.EqualizerManager
import audio.effects.VirtualizerManager

import com.common.module.storage.AppPref
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.sm.evnotra.activities.SplashActivity
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.EqualizerEffectTable

import ads.AppConstants

import java.util.Arrays

import resources.DrawableResources
import resources.StringResources

class VolumeManagerForeground : Service() {
    /**
     * Set in onCreate. Every later use goes through a safe call, so while it is null the device
     * and effect lookups do nothing.
     */
    private var database: SelectedPairedDeviceDatabase? = null
    private var audioManager: AudioManager? = null
    private var connectedAddress = ""
    /**
     * Rebuilt from scratch on every SHOW_NOTIFICATION. Built-in presets come first, in preset
     * order, then stored effects. The index chosen later points into this order.
     */
    private val equalizerEffects = ArrayList<EqualizerEffectTable>()

    /**
     * Receives both the service's own command broadcasts and the system's Bluetooth ACL connection
     * broadcast. A null intent or a null action is ignored. START_EQUALIZER is accepted but does
     * nothing here.
     */
    private val commandReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            when (action) {
                // The commands are handled here without being sent again, since this receiver
                // would take its own broadcast back.
                "START_EQUALIZER" -> {
                }
                "STOP_EQUALIZER" -> {
                    AudioEffectsManager.releaseAll()
                }
                "SHOW_NOTIFICATION" -> {
                    AudioEffectsManager.enableAll()
                }
                "CLOSE_NOTIFICATION" -> {
                    stopSelf()
                }
                // Looks up the connecting device's address among the saved devices. Unknown
                // devices get no volume changes.
                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    device?.let {
                        connectedAddress = it.address
                        val deviceModel = database?.selectedPairedDevicesDao()
                            ?.checkSelectedBluetoothDeviceAddress(it.address)
                        if (deviceModel != null) {
                            // The five levels are read now and captured by the delayed block. A
                            // later database change does not alter what is written for this
                            // connection.
                            val mediaVolume = deviceModel.mediaVolume
                            val notificationVolume = deviceModel.notificationVolume
                            val alarmVolume = deviceModel.alarmVolume
                            val callVolume = deviceModel.callVolume
                            val ringtoneVolume = deviceModel.ringtoneVolume
                            // Waits three seconds before any level is written. The wait is posted to
                            // the main looper, so the receiving thread is not held for that time.
                            Handler(Looper.getMainLooper()).postDelayed({
                                audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, mediaVolume, 0)
                                // Notification and ring volumes are only changed while Do Not Disturb is off
                                try {
                                    // Settings.Global.getInt throws if the setting is absent. The
                                    // catch then skips only the notification stream and leaves the
                                    // other streams to be set.
                                    val zenMode =
                                        Settings.Global.getInt(contentResolver, "zen_mode")
                                    if (zenMode == 0) {
                                        audioManager?.setStreamVolume(AudioManager.STREAM_NOTIFICATION, notificationVolume, 0)
                                    }
                                } catch (e: Exception) {
                                }
                                audioManager?.setStreamVolume(AudioManager.STREAM_ALARM, alarmVolume, 0)
                                audioManager?.setStreamVolume(AudioManager.STREAM_VOICE_CALL, callVolume, 0)
                                // Checked separately from the notification stream. A failure
                                // reading the setting there does not stop the alarm and call
                                // volumes, which are written with no such check.
                                try {
                                    val zenMode =
                                        Settings.Global.getInt(contentResolver, "zen_mode")
                                    if (zenMode == 0) {
                                        audioManager?.setStreamVolume(AudioManager.STREAM_RING, ringtoneVolume, 0)
                                    }
                                } catch (e: Exception) {
                                }
                            }, 3000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one filter with all five actions. Only the Android 13+ branch splits it.
     */
    private fun registerCommandReceiver() {
        val filter = IntentFilter().apply {
            addAction("SHOW_NOTIFICATION")
            addAction("CLOSE_NOTIFICATION")
            addAction("STOP_EQUALIZER")
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction("START_EQUALIZER")
        }
        // From Android 13 on, a runtime receiver must declare whether it is exported. The app's
        // own command actions are registered as not exported, and the system Bluetooth action as
        // exported. The same receiver object therefore holds two registrations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val bluetoothFilter = IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED)
            filter.actionsIterator().asSequence().toList()
                .filter { it != BluetoothDevice.ACTION_ACL_CONNECTED }
                .let { actions ->
                    val appFilter = IntentFilter().apply {
                        actions.forEach { addAction(it) }
                    }
                    registerReceiver(commandReceiver, appFilter, Context.RECEIVER_NOT_EXPORTED)
                }
            registerReceiver(commandReceiver, bluetoothFilter, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(commandReceiver, filter)
        }
    }

    /**
     * Ensures the notification channel exists, builds a silent ongoing notification that opens
     * SplashActivity, posts it and promotes the service to the foreground. It is called from both
     * onCreate and every onStartCommand, so each start repeats the promotion with the same
     * notification id.
     */
    private fun startForegroundNotification() {
        val notificationManager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channel id is the package name and must match the id given to the builder below.
            // Creating a channel that already exists does not add a second one.
            val importance = NotificationManager.IMPORTANCE_NONE
            val notificationChannel =
                NotificationChannel(packageName, "Background Service", importance)
            notificationChannel.lightColor = Color.BLUE
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.setShowBadge(false)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationIntent = Intent(this, SplashActivity::class.java)
        val pendingIntent: PendingIntent?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent
                .getActivity(
                    this, 0, notificationIntent,
                    PendingIntent.FLAG_MUTABLE
                )
        } else {
            pendingIntent = PendingIntent
                .getActivity(
                    this, 0, notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
                )
        }

        val builder = NotificationCompat.Builder(this, packageName).apply {
            setSmallIcon(DrawableResources.equalizer_icon)
            setOngoing(true)
            setVisibility(NotificationCompat.VISIBILITY_SECRET)
            setContentIntent(pendingIntent)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setContentTitle(getString(StringResources.notification_text))
            setWhen(0)
            setAutoCancel(true)
            setSilent(true)
        }
        val notification = builder.build()


        // Posted with the same id that startForeground uses, so both calls refer to one
        // notification.
        notificationManager.notify(AppConstants.bluetoothRequestCode, notification)

        // Android 14 requires a foreground service type in this call. Any exception, such as a
        // refused foreground start, is swallowed, and the service keeps running as a started
        // service.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(AppConstants.bluetoothRequestCode, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
            } else {
                startForeground(AppConstants.bluetoothRequestCode, notification)
            }
        } catch (e: Exception) {
        }
    }

    
    override fun onCreate() {
        super.onCreate()
        // Below Android 8 no foreground notification is posted at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification()
        }
        database = SelectedPairedDeviceDatabase.getInstance(this)
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Registered once per service: a registration on each start would hand every command
        // broadcast to the receiver once for each start.
        registerCommandReceiver()
    }

    /**
     * Unregistering one receiver object removes all of its registrations, including both Android
     * 13+ filters. The catch covers a receiver that was never registered. The effects are released
     * after the receiver is removed, so no command can re-enable them during teardown.
     */
    override fun onDestroy() {
        try {
            unregisterReceiver(commandReceiver)
        } catch (e: Exception) {
        }
        AudioEffectsManager.releaseAll()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Repeated on each start because a service started with startForegroundService must call
        // startForeground soon after every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification()
        }

        // After the system restarts the service under START_STICKY, the intent is null. No branch
        // matches, and only the notification is refreshed.
        when (intent?.action) {
            "START_EQUALIZER" -> {
                val startIntent = Intent()
                startIntent.action = "START_EQUALIZER"
                sendBroadcast(startIntent)
            }
            "STOP_EQUALIZER" -> {
                AudioEffectsManager.releaseAll()
                val stopIntent = Intent()
                stopIntent.action = "STOP_EQUALIZER"
                sendBroadcast(stopIntent)
            }
            "SHOW_NOTIFICATION" -> {
                AudioEffectsManager.enableAll()
                val database = SelectedPairedDeviceDatabase.getInstance(this)
                val equalizerSeekBar = arrayOfNulls<VerticalSeekBar>(5)
                val equalizer = EqualizerManager.equalizer
                with(equalizerEffects) {
                    clear()
                }

                // Built-in preset names come first, so list position i equals preset number i for
                // every i below numberOfPresets.
                for (preset in 0 until equalizer.numberOfPresets) {
                    val equalizerEffectTable = EqualizerEffectTable()
                    equalizerEffectTable.effectName =
                        equalizer.getPresetName(preset.toShort())
                    equalizerEffects.add(equalizerEffectTable)
                }

                val allEqualizerEffectTable =
                    database?.selectedPairedDevicesDao()?.getAllEqualizerEffect()
                if (allEqualizerEffectTable != null) {
                    for (equalizerEffectTable in allEqualizerEffectTable) {
                        if (equalizerEffectTable != null) {
                            // A stored effect is added only if no entry already has an equal name,
                            // compared case-sensitively. An effect named like a built-in preset is
                            // therefore dropped, and the preset keeps its place.
                            if (equalizerEffects.filter { it.effectName?.equals(equalizerEffectTable.effectName) == true }.isEmpty()) {
                                equalizerEffects.add(equalizerEffectTable)
                            }
                        }
                    }
                }

                val deviceModel =
                    database?.selectedPairedDevicesDao()?.existBluetoothAddressToModel(AppConstants.currentDeviceAddress)

                if (deviceModel != null) {
                    var effectName = arrayOf<String>()
                    for (equalizerEffectTable in equalizerEffects) {
                        equalizerEffectTable.effectName?.let {
                            effectName = effectName.appendString(it)
                        }
                    }

                    // Saved equalizer name, "Normal" if none is stored. It is matched against the
                    // names collected just above.
                    val equalizerName = AppPref.getInstance().sharedPreferences
                        .getString(AppConstants.equalizerNameKey, "Normal") as String
                    var index = effectName.indexOf(equalizerName)

                    // An unknown name falls back to the last entry. For example, with 10 presets
                    // and 2 stored effects, a missing name gives index 11, the last stored effect.
                    if (index == -1) {
                        index = effectName.size - 1
                    } else if (index == effectName.size) {
                        index = 0
                    }

                    // Built-in presets are applied directly, other effects band by band
                    if (index >= 0 && index < equalizer.numberOfPresets) {
                        try {
                            // usePreset takes the same number as the list position, which the
                            // ordering above guarantees. A failing preset is only logged.
                            EqualizerManager.equalizer.usePreset(index.toShort())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        for ((bandIndex, seekBar) in equalizerSeekBar.withIndex()) {
                            // Converts a band level into a zero-based seek bar position by
                            // subtracting the range minimum. With a range starting at -1500, a
                            // level of 300 gives 1800.
                            seekBar?.progress = EqualizerManager.equalizer.getBandLevel(bandIndex.toShort()) - EqualizerManager.equalizer.bandLevelRange[0]
                        }
                    } else {

                        // Stored band values are offset by 1500. For example, a stored 2000
                        // becomes level 500, and a stored 1500 becomes a flat 0.
                        equalizerSeekBar[0]?.progress = equalizerEffects[index].effectFirst.toShort() - 300*5
                        equalizerSeekBar[1]?.progress = equalizerEffects[index].effectSecond.toShort() - 300*5
                        equalizerSeekBar[2]?.progress = equalizerEffects[index].effectThird.toShort() - 300*5
                        equalizerSeekBar[3]?.progress = equalizerEffects[index].effectForth.toShort() - 300*5
                        equalizerSeekBar[4]?.progress = equalizerEffects[index].effectFifth.toShort() - 300*5

                        EqualizerManager.equalizer.setBandLevel(0, (equalizerEffects[index].effectFirst.toShort() - 300*5).toShort())
                        EqualizerManager.equalizer.setBandLevel(1, (equalizerEffects[index].effectSecond.toShort() - 300*5).toShort())
                        EqualizerManager.equalizer.setBandLevel(2, (equalizerEffects[index].effectThird.toShort() - 300*5).toShort())
                        EqualizerManager.equalizer.setBandLevel(3, (equalizerEffects[index].effectForth.toShort() - 300*5).toShort())
                        EqualizerManager.equalizer.setBandLevel(4, (equalizerEffects[index].effectFifth.toShort() - 300*5).toShort())
                        // Strength is the stored value times 3.2, truncated. For example, a bass
                        // of 100 gives 320, and a virtualizer of 50 gives 160.
                        BassBoostManager.bassBoost.setStrength((equalizerEffects[index].bass*3.2).toInt().toShort())
                        VirtualizerManager.virtualizer.setStrength((equalizerEffects[index].virtualizer*3.2).toInt().toShort())
                    }
                }
            }
            "CLOSE_NOTIFICATION" -> {
                val closeIntent = Intent()
                closeIntent.action = "CLOSE_NOTIFICATION"
                sendBroadcast(closeIntent)
                stopSelf()
            }
        }
        // START_STICKY makes the system recreate the service after it is killed, delivering a null
        // intent.
        return START_STICKY
    }

    /**
     * Returns a new array one slot longer with s in the last slot, leaving the receiver unchanged.
     * For example, ["A","B"] becomes ["A","B","C"]. Each call copies the whole array.
     */
    private fun Array<String>.appendString(s: String): Array<String> {
        val out = Arrays.copyOf(this, this.size + 1)
        out.set(this.size, s)
        return out
    }
}
