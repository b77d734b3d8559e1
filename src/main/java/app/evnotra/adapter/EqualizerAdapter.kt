/*
 * Shows saved equalizer effects in a RecyclerView, one row per effect with its device name and
 * address, five read-only vertical bars for its band values, an apply toggle, and delete and edit
 * buttons. The host pushes the selected device address and whether checks are hidden through
 * setters, and each setter redraws every row. onBindViewHolder styles the row whose address
 * matches as selected. User actions go back out through the StateListener: toggle changes carry
 * the effect's device address, delete carries the row position, and edit carries the effect id.
 */
package app.evnotra.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import app.ui.binding.VerticalSeekBarPanelBinding
import audio.effects.EqualizerManager
import bluetooth.callbacks.StateListener
import androidx.recyclerview.widget.RecyclerView
import com.common.module.R
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.sm.evnotra.datalayers.model.EqualizerEffectTable
import res.DrawableResources
import res.StringResources

class EqualizerAdapter(
    private val context: Context,
    private var lstEqualizerEffect: ArrayList<EqualizerEffectTable>,
    private val onEqualizerAdaptersClickListener: StateListener
) : RecyclerView.Adapter<EqualizerAdapter.EffectViewHolder>() {
    /**
     * Compared with each effect's bluetoothDeviceAddress in onBindViewHolder; a row counts as
     * selected only when the strings are equal.
     */
    private var selectedAddress: String = ""
    /**
     * When true, the selected row keeps its selected text and background but its toggle is shown
     * unchecked.
     */
    private var isCheckSuppressed = false
    /**
     * Read once from the dimension resource and applied to all four sides of every row.
     */
    private val padding = context.resources.getDimensionPixelSize(R.dimen.tinyPadding)

    inner class EffectViewHolder(val binding: VerticalSeekBarPanelBinding) : RecyclerView.ViewHolder(binding.root)


    override fun getItemCount(): Int = lstEqualizerEffect.size

    /**
     * setSelectedAddress and updateSelectedAddress behave the same way: they store the address and
     * redraw all rows.
     */
    fun setSelectedAddress(deviceAddress: String) {
        selectedAddress = deviceAddress
        notifyDataSetChanged()
    }

    fun updateSelectedAddress(deviceAddress: String) {
        selectedAddress = deviceAddress
        notifyDataSetChanged()
    }

    fun setCheckSuppressed(suppressed: Boolean) {
        isCheckSuppressed = suppressed
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        val effect = lstEqualizerEffect[position]

        holder.binding.labelTwoId.text = effect.bluetoothDeviceName
        holder.binding.labelOneId.text = effect.bluetoothDeviceAddress

        // The band level range is read again on every bind; index 0 holds the minimum and index 1
        // holds the maximum.
        val minEQLevel = EqualizerManager.getEqualizer().bandLevelRange[0]
        val maxEQLevel = EqualizerManager.getEqualizer().bandLevelRange[1]

        for (i in 0 until 5) {
            var seekBars: ProgressBar = VerticalSeekBar(context)
            when (i) {
                0 -> {
                    seekBars = holder.binding.verticalSeekBarOneId
                }

                1 -> {
                    seekBars = holder.binding.verticalSeekBarTwoId
                }

                2 -> {
                    seekBars = holder.binding.verticalSeekBarThreeId
                }

                3 -> {
                    seekBars = holder.binding.verticalSeekBarFourId
                }

                4 -> {
                    seekBars = holder.binding.verticalSeekBarFiveId
                }
            }
            // The bars start at zero, so the range is shifted. For example, a range of -1500 to
            // 1500 gives each bar a max of 3000.
            seekBars.max = (maxEQLevel - minEQLevel)
        }


        holder.binding.verticalLabelThreeId.text = effect.effectName

        // Stored band values go straight into progress, so they are read on the same zero-based
        // scale as max; ProgressBar clamps anything outside 0..max.
        holder.binding.verticalSeekBarOneId.progress = effect.effectFirst
        holder.binding.verticalSeekBarTwoId.progress = effect.effectSecond
        holder.binding.verticalSeekBarThreeId.progress = effect.effectThird
        holder.binding.verticalSeekBarFourId.progress = effect.effectForth
        holder.binding.verticalSeekBarFiveId.progress = effect.effectFifth

        // Returning true consumes every touch, so the bars only display values and cannot be
        // dragged.
        holder.binding.verticalSeekBarOneId.setOnTouchListener { _, _ -> true }
        holder.binding.verticalSeekBarTwoId.setOnTouchListener { _, _ -> true }
        holder.binding.verticalSeekBarThreeId.setOnTouchListener { _, _ -> true }
        holder.binding.verticalSeekBarFourId.setOnTouchListener { _, _ -> true }
        holder.binding.verticalSeekBarFiveId.setOnTouchListener { _, _ -> true }


        if (selectedAddress == effect.bluetoothDeviceAddress) {
            holder.binding.toggleButtonId.setText(context.getString(StringResources.selectedEffectLabel))
            holder.binding.rowId.setBackgroundResource(DrawableResources.selectedEffectBackground)
        } else {
            holder.binding.toggleButtonId.setText(context.getString(StringResources.effectLabel))
            holder.binding.rowId.setBackgroundResource(DrawableResources.effectBackground)
        }
        holder.binding.rowId.setPadding(padding, padding, padding, padding)

        // Remove the old listener first. Otherwise setting isChecked below on a recycled row would
        // fire onApplyToggle for the effect that row showed before.
        holder.binding.toggleButtonId.setOnCheckedChangeListener(null)

        // The toggle is checked only on the selected row, and not at all while checks are
        // suppressed. The new listener is attached after this line, so this assignment sends no
        // callback.
        holder.binding.toggleButtonId.isChecked = selectedAddress == effect.bluetoothDeviceAddress && !isCheckSuppressed

        holder.binding.toggleButtonId.setOnCheckedChangeListener { _, isChecked ->
            val deviceAddress = effect.bluetoothDeviceAddress
            // An effect without a device address never reports toggle changes.
            if (deviceAddress != null)
                onEqualizerAdaptersClickListener.onApplyToggle(isChecked, deviceAddress)
        }


        holder.binding.panelImageOneId.setOnClickListener {
            // Reports the position captured at bind time, not the effect id.
            onEqualizerAdaptersClickListener.onDeleteClick(position)
        }
        holder.binding.verticalLabelFourId.setOnClickListener {
            onEqualizerAdaptersClickListener.onEditClick(effect.effectId)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEffects(lstEqualizerEffect: ArrayList<EqualizerEffectTable>) {
        // Keeps a reference to the caller's list rather than a copy, then redraws every row.
        this.lstEqualizerEffect = lstEqualizerEffect
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = VerticalSeekBarPanelBinding.inflate(inflater, parent, false)
        return EffectViewHolder(binding)
    }
}
