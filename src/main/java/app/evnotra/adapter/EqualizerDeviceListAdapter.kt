/*
 * Lists paired equalizer devices for a classic AdapterView, filling each row with the device's
 * name and address. The row is either a recycled view or a newly inflated one. setItems swaps the
 * backing list and notifies the view. getView reads each row's item through getItem and casts it
 * back to the model type.
 */
package app.evnotra.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.sm.evnotra.datalayers.model.SelectedPairedEqualizerDevicesModel
import res.LayoutIds
import res.ViewIds

class EqualizerDeviceListAdapter(context: Context, mItems: ArrayList<SelectedPairedEqualizerDevicesModel>) : BaseAdapter() {
    private val context: Context
    private var mItems: ArrayList<SelectedPairedEqualizerDevicesModel>
    /**
     * Created in init from the constructor context. If it is null and no view is recycled, getView
     * returns null.
     */
    private var inflater: LayoutInflater?
    fun setItems(mItems: ArrayList<SelectedPairedEqualizerDevicesModel>) {
        this.mItems = mItems
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mItems.size
    }

    override fun getItem(position: Int): Any {
        return mItems.get(position)
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View? {
        var returnView = view
        // Inflates only when no recycled view is passed in; a recycled row has its text replaced
        // below.
        if (returnView == null) returnView = inflater?.inflate(LayoutIds.equalizerDeviceItem, parent, false)
        val item: SelectedPairedEqualizerDevicesModel = getItem(position) as SelectedPairedEqualizerDevicesModel
        val txtBluetoothDeviceName = returnView?.findViewById<TextView>(ViewIds.txtBluetoothDeviceName)
        val txtBluetoothDeviceAddress = returnView?.findViewById<TextView>(ViewIds.txtBluetoothDeviceAddress)


        txtBluetoothDeviceName?.text = item.bluetoothDeviceName
        // Marking the text views as selected lets long names and addresses scroll as a marquee
        // when the layout enables that.
        txtBluetoothDeviceName?.isSelected = true
        txtBluetoothDeviceAddress?.text = item.bluetoothDeviceAddress
        txtBluetoothDeviceAddress?.isSelected = true

        return returnView
    }

    init {
        this.context = context
        this.mItems = mItems
        inflater = LayoutInflater.from(this.context)
    }
}
