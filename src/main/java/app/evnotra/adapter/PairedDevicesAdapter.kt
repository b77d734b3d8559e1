/*
 * Shows paired Bluetooth devices in a RecyclerView, one row per device with its name, address and
 * an icon. The host passes in the device set and the selected address through setters, and each
 * setter redraws every row. The row whose address matches gets the selected background and shows
 * its extra action text. A row tap, the action text and the second image each call a different
 * BluetoothDeviceListener method, passing the device and its bind-time position.
 */
package app.evnotra.adapter

import android.annotation.SuppressLint
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextPanelBinding
import bluetooth.callbacks.BluetoothDeviceListener
import com.common.module.R
import res.DrawableResources

class PairedDevicesAdapter(
    private val context: Context, private var lstPairedDevices: MutableSet<BluetoothDevice>, private val clickToConnect: BluetoothDeviceListener,
    ) : RecyclerView.Adapter<PairedDevicesAdapter.PairedDeviceViewHolder>() {

    private lateinit var binding: ImageTextPanelBinding
    /**
     * Compared with each device's address; only an exact string match marks a row as selected.
     */
    private var selectedAddress: String = ""

    inner class PairedDeviceViewHolder(val itemPairedDevicesBinding: ImageTextPanelBinding) : RecyclerView.ViewHolder(itemPairedDevicesBinding.root)

    override fun getItemCount(): Int = lstPairedDevices.size

    /**
     * Has the same effect as updateSelectedAddress: it stores the address and redraws all rows.
     */
    fun setSelectedAddress(deviceAddress: String) {
        selectedAddress = deviceAddress
        notifyDataSetChanged()
    }

    fun updateSelectedAddress(deviceAddress: String) {
        selectedAddress = deviceAddress
        notifyDataSetChanged()
    }

    /**
     * Keeps the caller's set itself rather than a copy, so later changes to that set show up only
     * after another notify.
     */
    fun setDevices(newDevice: MutableSet<BluetoothDevice>) {
        lstPairedDevices = newDevice
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PairedDeviceViewHolder {
        binding = ImageTextPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PairedDeviceViewHolder(binding)
    }

    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: PairedDeviceViewHolder, position: Int) {
        // Positions follow the set's iteration order. elementAt walks from the start of the set,
        // so a position points to the same device only while that order stays unchanged.
        val device = lstPairedDevices.elementAt(position)
        holder.itemPairedDevicesBinding.labelTwoId.text = device.name
        holder.itemPairedDevicesBinding.labelOneId.text = device.address
        holder.itemView.setOnClickListener {
            clickToConnect.onDeviceStateChanged(device, position)
        }

        // textTwoId is visible only on the selected row, so this callback can only be reached from
        // that row.
        holder.itemPairedDevicesBinding.textTwoId.setOnClickListener {
            clickToConnect.onDeviceBonded(device, position)
        }

        holder.itemPairedDevicesBinding.imageTwoId.setOnClickListener {
            clickToConnect.onDeviceDisconnected(device, position)
        }

        val padding = context.resources.getDimensionPixelSize(R.dimen.extraMediumPadding)

        // Visibility and background are set in both branches, so a recycled row never keeps the
        // previous device's selected look.
        if (selectedAddress == device.address) {
            holder.itemPairedDevicesBinding.textTwoId.visibility = View.VISIBLE
            holder.itemView.setBackgroundResource(DrawableResources.selectedDeviceBackground)
        } else {
            holder.itemPairedDevicesBinding.textTwoId.visibility = View.GONE
            holder.itemView.setBackgroundResource(DrawableResources.deviceBackground)
        }

        // This is a raw pixel value, while the other three sides use the dimension resource.
        val topPadding = 5
        holder.itemPairedDevicesBinding.rowId.setPadding(
            padding,
            topPadding,
            padding,
            padding
        )

        // Audio/video devices get their own icon; a recycled row starts from
        // the plain one.
        holder.itemPairedDevicesBinding.imageOneId.setImageResource(DrawableResources.deviceIcon)
        try {
            // Reading bluetoothClass can throw, for example a SecurityException without the
            // Bluetooth permission. Any exception is ignored, so binding still completes and the
            // icon stays the plain one.
            if (device.bluetoothClass != null) {
                // Only the major class is checked, so any audio/video device gets the audio icon.
                if (device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.AUDIO_VIDEO) {
                    holder.itemPairedDevicesBinding.imageOneId.setImageDrawable(
                        context.resources.getDrawable(DrawableResources.audioDeviceIcon, null)
                    )
                }
            }

        } catch (e: Exception) {
        }
    }
}
