package app.evnotra.adapter

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextRowBinding2
import bluetooth.callbacks.BluetoothDeviceListener

class DeviceListAdapter(private val lstAvailableDevices: MutableSet<BluetoothDevice>, private val clickToConnect: BluetoothDeviceListener) :
    RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {
    /**
     * Holds only the most recently inflated row; each holder keeps its own binding.
     */
    private lateinit var binding: ImageTextRowBinding2

    // ViewHolder: Holds a reference to each view in the RecyclerView item
    inner class DeviceViewHolder(val itemAvailableDevicesBinding: ImageTextRowBinding2) : RecyclerView.ViewHolder(itemAvailableDevicesBinding.root)

    // onCreateViewHolder: Inflates the layout for each item in the RecyclerView
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        binding = ImageTextRowBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceViewHolder(binding)
    }

    // onBindViewHolder: This is where you bind data to the views in each RecyclerView item
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // Position maps to the set's iteration order, so that order must stay the same between
        // notifications. elementAt walks the set on each bind.
        val device = lstAvailableDevices.elementAt(position)
        // Set the device name to the TextView
        holder.itemAvailableDevicesBinding.labelTwoId.text = device.name

        // Set an onClick listener to handle item clicks
        holder.itemView.setOnClickListener {
            // The position is the one captured when this row was last bound.
            clickToConnect.onDeviceConnected(device, position)
        }
    }

    // getItemCount: Returns the total number of items in the dataset
    override fun getItemCount(): Int = lstAvailableDevices.size
}
