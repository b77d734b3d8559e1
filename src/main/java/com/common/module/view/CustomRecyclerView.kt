package com.common.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.common.module.R

/**
 * A RecyclerView with an empty view: the empty view (layout_recycler_emptyview, added as a child)
 * shows instead of the list while there is no adapter or the adapter has no items.
 *
 * XML attributes: list_type (list, grid or staggered), list_orientation (vertical or horizontal)
 * and gird_span (columns, or rows when horizontal, of a grid).
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val recyclerView = RecyclerView(context)
    private val builtInEmptyView: View
    private var emptyView: View?
    private var adapter: RecyclerView.Adapter<*>? = null

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = updateEmptyState()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateEmptyState()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateEmptyState()
    }

    init {
        var listType = TYPE_LIST
        var orientation = RecyclerView.VERTICAL
        var span = DEFAULT_SPAN
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CustomRecyclerView)
            try {
                listType = a.getInt(R.styleable.CustomRecyclerView_list_type, TYPE_LIST)
                orientation =
                    a.getInt(R.styleable.CustomRecyclerView_list_orientation, RecyclerView.VERTICAL)
                span = a.getInt(R.styleable.CustomRecyclerView_gird_span, DEFAULT_SPAN)
            } finally {
                a.recycle()
            }
        }
        recyclerView.layoutManager = when (listType) {
            TYPE_GRID -> GridLayoutManager(context, span, orientation, false)
            TYPE_STAGGERED -> StaggeredGridLayoutManager(span, orientation)
            else -> LinearLayoutManager(context, orientation, false)
        }
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        val emptyLayout =
            LayoutInflater.from(context).inflate(R.layout.layout_recycler_emptyview, this, false)
        addView(emptyLayout)
        builtInEmptyView = emptyLayout.findViewById(R.id.llEmptyViewMain) ?: emptyLayout
        emptyView = builtInEmptyView
        // Nothing sets up the empty view's button, so it stays hidden.
        emptyLayout.findViewById<View>(R.id.btnEmpty)?.visibility = View.GONE
        updateEmptyState()
    }

    /**
     * Shows the adapter's items; with a null adapter or no items the empty view shows. Later
     * changes the adapter reports switch between the two.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        this.adapter?.unregisterAdapterDataObserver(dataObserver)
        this.adapter = adapter
        adapter?.registerAdapterDataObserver(dataObserver)
        recyclerView.adapter = adapter
        updateEmptyState()
    }

    /**
     * The view shown while the list is empty, in place of the built-in one.
     */
    fun setEmptyView(view: View?) {
        if (view !== builtInEmptyView) {
            builtInEmptyView.visibility = View.GONE
        }
        emptyView = view
        updateEmptyState()
    }

    /**
     * Empty state with a title and a description and no image; showLoader shows the progress
     * indicator. An empty text hides its view.
     */
    fun setEmptyData(title: String, description: String, showLoader: Boolean) {
        val view = emptyView ?: return
        setText(view.findViewById(R.id.tvEmptyTitle), title)
        setText(view.findViewById(R.id.tvEmptyDescription), description)
        view.findViewById<View>(R.id.ivEmptyImage)?.visibility = View.GONE
        view.findViewById<View>(R.id.pbLoader)?.visibility = if (showLoader) View.VISIBLE else View.GONE
    }

    /**
     * Empty state with a title and an image and no description; showLoader shows the progress
     * indicator. An empty title hides its view.
     */
    fun setEmptyData(title: String, imageRes: Int, showLoader: Boolean) {
        val view = emptyView ?: return
        setText(view.findViewById(R.id.tvEmptyTitle), title)
        view.findViewById<View>(R.id.tvEmptyDescription)?.visibility = View.GONE
        view.findViewById<ImageView>(R.id.ivEmptyImage)?.let {
            it.setImageResource(imageRes)
            it.visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.pbLoader)?.visibility = if (showLoader) View.VISIBLE else View.GONE
    }

    private fun setText(textView: TextView?, text: String) {
        textView ?: return
        textView.text = text
        textView.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateEmptyState() {
        val isEmpty = adapter == null || adapter!!.itemCount == 0
        emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    companion object {
        // list_type enum values (attrs.xml)
        private const val TYPE_LIST = 0
        private const val TYPE_GRID = 1
        private const val TYPE_STAGGERED = 2
        private const val DEFAULT_SPAN = 2
    }
}
