package app.evnotra.adapter

import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import bluetooth.callbacks.BluetoothDeviceListener
import com.common.module.R
import com.sm.evnotra.datalayers.database.SelectedPairedDeviceDatabase
import com.sm.evnotra.datalayers.model.SelectedPairedDevicesModel
import app.ui.binding.SeekBarPanelBinding
import resources.DrawableResources
import resources.StringResources

/**
 * Shows one row per saved paired device, each with a connect toggle, a delete icon and five volume
 * bars for the music, notification, alarm, voice call and ring streams. Row looks come from three
 * flags, and each setter rebinds every row. Bar values are read from and written back to the
 * device's stored row. A live stream volume changes only for the device whose address matches
 * selectedAddress. The adapter also serves as the touch listener for every bar.
 */
class BluetoothDeviceVolumeAdapter(
    val context: Context,
    private var lstSelectedPairedDevices: MutableSet<SelectedPairedDevicesModel>,
    private val clickToConnect: BluetoothDeviceListener,
) :
    RecyclerView.Adapter<BluetoothDeviceVolumeAdapter.BindingViewHolder>(), View.OnTouchListener {
    /**
     * Supplies each stream's maximum for the bars and applies volume changes for the selected
     * device.
     */
    val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * May be null; every use below is a safe call, so with no database the bars get their maxima
     * but no stored values and no change is saved.
     */
    val database: SelectedPairedDeviceDatabase? = SelectedPairedDeviceDatabase.getInstance(context)
    /**
     * Address of the device treated as selected. Its row shows the disable text and the selected
     * background, its toggle is checked unless suppressed, and only its bars change live stream
     * volumes.
     */
    private var selectedAddress: String = ""
    /**
     * When true, every bound row hides rowSixId, rowFiveId and the third and fourth panel images.
     */
    private var hideVolumeSliders: Boolean = false
    /**
     * When true, the selected device's toggle is bound unchecked, while its text and background
     * still mark it as selected.
     */
    private var selectionSuppressed: Boolean = false

    /**
     * Each setter changes one flag and calls notifyDataSetChanged, so every visible row is rebound
     * against the new value.
     */
    fun setHideVolumeSliders(hide: Boolean) {
        hideVolumeSliders = hide
        notifyDataSetChanged()
    }

    fun setSelectedAddress(deviceAddress: String) {
        selectedAddress = deviceAddress
        notifyDataSetChanged()
    }

    fun setSelectionSuppressed(suppressed: Boolean) {
        selectionSuppressed = suppressed
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = lstSelectedPairedDevices.size
    inner class BindingViewHolder(val binding: SeekBarPanelBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each row inflates its own SeekBarPanelBinding without attaching it; the RecyclerView adds it
     * to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val v = SeekBarPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(v)

    }

    /**
     * Does the same as setSelectedAddress: stores the address and rebinds all rows.
     */
    fun updateSelectedAddress(deviceAddress: String) {
        selectedAddress = deviceAddress
        notifyDataSetChanged()
    }

    /**
     * Replaces the set the adapter reads; row positions then follow the new set's iteration order.
     */
    fun setPairedDevices(lstSelectedPairedDevices: MutableSet<SelectedPairedDevicesModel>) {
        this.lstSelectedPairedDevices = lstSelectedPairedDevices
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // A set has no index, so elementAt walks the set in iteration order to reach this
        // position; rows appear in that order.
        val selectedBluetoothDevice: SelectedPairedDevicesModel =
            lstSelectedPairedDevices.elementAt(position)

        holder.binding.labelTwoId.text = selectedBluetoothDevice.deviceName
        holder.binding.labelOneId.text = selectedBluetoothDevice.deviceAddress

        // Passes only the position this row was bound with to the listener, not the device itself.
        holder.binding.panelImageOneId.setOnClickListener {
            clickToConnect.onDeleteClick(position)
        }
        // Read here because setBackgroundResource below can replace the row's padding with the
        // drawable's own.
        val paddingScaleTiny =
            context.resources.getDimensionPixelSize(R.dimen.tinyPadding)

        // Apply visibility based on flag
        if (hideVolumeSliders) {
            holder.binding.rowSixId.visibility = View.GONE
            holder.binding.panelImageFourId.visibility = View.GONE
            holder.binding.rowFiveId.visibility = View.GONE
            holder.binding.panelImageThreeId.visibility = View.GONE
        } else {
            holder.binding.rowSixId.visibility = View.VISIBLE
            holder.binding.panelImageFourId.visibility = View.VISIBLE
            holder.binding.rowFiveId.visibility = View.VISIBLE
            holder.binding.panelImageThreeId.visibility = View.VISIBLE
        }

        // Set toggle text and background, then reapply the padding the background may reset
        if (selectedAddress == selectedBluetoothDevice.deviceAddress) {
            holder.binding.toggleButtonId.text = context.getString(StringResources.disable)
            holder.binding.rowThreeId.setBackgroundResource(DrawableResources.bg_less_rounded)
        } else {
            holder.binding.toggleButtonId.text = context.getString(StringResources.enable)
            holder.binding.rowThreeId.setBackgroundResource(DrawableResources.bg_less_rounded_unselect)
        }
        holder.binding.rowThreeId.setPadding(
            paddingScaleTiny,
            paddingScaleTiny,
            paddingScaleTiny,
            paddingScaleTiny
        )

        // Reset toggle listener and state to avoid stale checked state from recycled views
        holder.binding.toggleButtonId.setOnCheckedChangeListener(null)
        // Checked only when this row is the selected device and selection is not suppressed; for
        // example, a selected but suppressed row shows the disable text with an unchecked toggle.
        if (selectedAddress == selectedBluetoothDevice.deviceAddress && !selectionSuppressed) {
            holder.binding.toggleButtonId.isChecked = true
        } else {
            holder.binding.toggleButtonId.isChecked = false
        }
        // Attached after isChecked is set, so binding itself never calls onStatusChanged; only
        // later toggles report the new state with this row's address.
        holder.binding.toggleButtonId.setOnCheckedChangeListener { _, isChecked ->
            clickToConnect.onStatusChanged(isChecked ,selectedBluetoothDevice.deviceAddress  )
        }

        // Detach listeners of a recycled row so loading this row's values does not write them to another device
        holder.binding.seekBarThreeId.setOnSeekBarChangeListener(null)
        holder.binding.seekBarFourId.setOnSeekBarChangeListener(null)
        holder.binding.seekBarOneId.setOnSeekBarChangeListener(null)
        holder.binding.seekBarTwoId.setOnSeekBarChangeListener(null)
        holder.binding.seekBarFiveId.setOnSeekBarChangeListener(null)

        // Maxima are set before progress because a SeekBar clamps progress to its current max, and
        // a smaller max left from another row would cut the stored value.
        audioManager.apply {
            holder.binding.seekBarThreeId.max = getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            holder.binding.seekBarFourId.max = getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION)
            holder.binding.seekBarOneId.max = getStreamMaxVolume(AudioManager.STREAM_ALARM)
            holder.binding.seekBarTwoId.max = getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
            holder.binding.seekBarFiveId.max = getStreamMaxVolume(AudioManager.STREAM_RING)
        }

        // Progress is loaded only when a stored row exists for this address.
        val pairedDeviceModel: SelectedPairedDevicesModel? =
            database?.selectedPairedDevicesDao()
                ?.checkSelectedBluetoothDeviceAddress(selectedBluetoothDevice.deviceAddress)
        if (pairedDeviceModel != null) {
            holder.binding.seekBarThreeId.progress = pairedDeviceModel.mediaVolume
            holder.binding.seekBarFourId.progress = pairedDeviceModel.notificationVolume
            holder.binding.seekBarOneId.progress = pairedDeviceModel.alarmVolume
            holder.binding.seekBarTwoId.progress = pairedDeviceModel.callVolume
            holder.binding.seekBarFiveId.progress = pairedDeviceModel.ringtoneVolume
        }
        // The same adapter instance handles touches for all five bars; see onTouch.
        holder.binding.seekBarThreeId.setOnTouchListener(this)
        holder.binding.seekBarTwoId.setOnTouchListener(this)
        holder.binding.seekBarFourId.setOnTouchListener(this)
        holder.binding.seekBarOneId.setOnTouchListener(this)
        holder.binding.seekBarFiveId.setOnTouchListener(this)
        // Listeners are attached only after progress is loaded, so the values set above trigger no
        // writes.
        holder.binding.seekBarThreeId.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // fromUser is not checked, so any later progress change, by drag or by code, is
            // stored. The row is re-read by address on each change so the write starts from the
            // latest stored values, and only mediaVolume is replaced. Example: with
            // selectedAddress A and this row for B, dragging to 7 saves mediaVolume 7 for B and
            // leaves the music stream alone. For A it also sets STREAM_MUSIC to 7 with flags 0, so
            // no system volume panel is shown.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                val selectedDevice =
                    database?.selectedPairedDevicesDao()
                        ?.checkSelectedBluetoothDeviceAddress(selectedBluetoothDevice.deviceAddress)
                if (selectedDevice != null) {
                    selectedDevice.let {
                        it.mediaVolume = progress
                        if (selectedAddress == it.deviceAddress) {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
                            database?.selectedPairedDevicesDao()?.updateSelectedBluetoothDevice(it)
                        } else {
                            database?.selectedPairedDevicesDao()?.updateSelectedBluetoothDevice(it)
                        }
                    }
                }
            }

            // Tracking callbacks are empty; all work happens on each progress change.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        holder.binding.seekBarFourId.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Same flow as the media bar, writing notificationVolume and STREAM_NOTIFICATION.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val selectedDevice =
                    database?.selectedPairedDevicesDao()
                        ?.checkSelectedBluetoothDeviceAddress(selectedBluetoothDevice.deviceAddress)
                if (selectedDevice != null) {
                    selectedDevice.let {
                        it.notificationVolume = progress
                        if (selectedAddress == it.deviceAddress) {
                            try {
                                // The stream changes only while the zen_mode setting reads 0.
                                // getInt without a default throws when the setting is absent, and
                                // the catch then skips only the stream change; the stored value is
                                // still written below.
                                if (Settings.Global.getInt(
                                        context.contentResolver,
                                        "zen_mode"
                                    ) == 0
                                ) audioManager.setStreamVolume(
                                    AudioManager.STREAM_NOTIFICATION,
                                    progress,
                                    0
                                )
                            } catch (ex: Exception) {

                            }
                            database?.selectedPairedDevicesDao()?.updateSelectedBluetoothDevice(it)
                        } else {
                            database?.selectedPairedDevicesDao()
                                ?.updateSelectedBluetoothDevice(it)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        holder.binding.seekBarOneId.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Same flow as the media bar, writing alarmVolume and STREAM_ALARM, with no zen_mode
            // check.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val selectedDevice =
                    database?.selectedPairedDevicesDao()
                        ?.checkSelectedBluetoothDeviceAddress(selectedBluetoothDevice.deviceAddress)
                if (selectedDevice != null) {
                    selectedDevice.let {
                        it.alarmVolume = progress
                        if (selectedAddress == it.deviceAddress) {
                            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, progress, 0)
                            database?.selectedPairedDevicesDao()?.updateSelectedBluetoothDevice(it)
                        } else {
                            database?.selectedPairedDevicesDao()?.updateSelectedBluetoothDevice(it)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        holder.binding.seekBarTwoId.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Same flow as the media bar, writing callVolume and STREAM_VOICE_CALL, with no
            // zen_mode check.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val selectedDevice =
                    database?.selectedPairedDevicesDao()
                        ?.checkSelectedBluetoothDeviceAddress(selectedBluetoothDevice.deviceAddress)
                if (selectedDevice != null) {
                    selectedDevice.let {
                        it.callVolume = progress
                        if (selectedAddress == it.deviceAddress) {

                            audioManager.setStreamVolume(
                                AudioManager.STREAM_VOICE_CALL,
                                progress,
                                0
                            )
                            database?.selectedPairedDevicesDao()?.updateSelectedBluetoothDevice(it)
                        } else {
                            database?.selectedPairedDevicesDao()?.updateSelectedBluetoothDevice(it)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        holder.binding.seekBarFiveId.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Same flow as the notification bar: ringtoneVolume is always saved, while STREAM_RING
            // changes only for the selected device and only when zen_mode reads 0.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                val selectedDevice =
                    database?.selectedPairedDevicesDao()
                        ?.checkSelectedBluetoothDeviceAddress(selectedBluetoothDevice.deviceAddress)
                if (selectedDevice != null) {
                    selectedDevice.let {
                        it.ringtoneVolume = progress
                        if (selectedAddress == it.deviceAddress) {
                            try {
                                if (Settings.Global.getInt(
                                        context.contentResolver,
                                        "zen_mode"
                                    ) == 0
                                ) audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, 0)
                            } catch (ex: Exception) {

                            }
                            database?.selectedPairedDevicesDao()?.updateSelectedBluetoothDevice(it)
                        } else {
                            database?.selectedPairedDevicesDao()?.updateSelectedBluetoothDevice(it)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    // Keeps the parent from intercepting touches while a seek bar is being dragged
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Only down and up change the parent's flag; other actions, such as moves, leave it as
        // last set.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                v?.parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                v?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The event is passed on by hand so the bar still moves its thumb and reports progress;
        // returning true then marks the touch as consumed.
        v?.onTouchEvent(event)
        return true
    }

}
