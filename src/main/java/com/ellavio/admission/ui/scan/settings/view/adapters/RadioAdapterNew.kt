/*
 * Binds a list of titled radio rows to a list view, and a tap on a row leaves only that row
 * checked. Each tap rewrites the isChecked flag of every item in the held list and reports the
 * tapped item's id to the optional listener. It then invalidates the view so all rows redraw from
 * the updated flags. A flag set through forNfcSeq makes titles render as HTML.
 */
package com.ellavio.admission.ui.scan.settings.view.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.settings.datamodel.TitleDataNew

class RadioAdapterNew : BaseAdapter {

    interface RadioClickListener {
        fun radioClick(filterId: Int)
    }

    /**
     * Held by reference, not copied, so the caller's list sees the isChecked changes made on tap.
     */
    private val data: ArrayList<TitleDataNew>
    private var inflater: LayoutInflater
    private var listener: RadioClickListener? = null

    private var isNfcSqe: Boolean = false

    private lateinit var context: Context

    constructor(context: Context, data: ArrayList<TitleDataNew>) {
        this.data = data
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.context = context
    }

    constructor(context: Context, data: ArrayList<TitleDataNew>, listener: RadioClickListener?) {
        this.data = data
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.listener = listener
        this.context = context
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): TitleDataNew {
        return data[position]
    }

    /**
     * Ids are row positions, so they change if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val data = getItem(position)
        // A new row is inflated only when no recycled view is offered; otherwise the recycled row
        // is rebound.
        if (convertView == null) {
            convertView =
                LayoutInflater.from(context).inflate(R.layout.item_list_radio, parent, false)
        }
        val holder = ViewHolder()
        holder.main = convertView?.findViewById<View>(R.id.layEmployeeItem) as LinearLayout
        holder.textView = convertView.findViewById<View>(R.id.tvName) as TextView
        holder.tvCustomTime = convertView.findViewById<View>(R.id.tvCustomTime) as TextView
        holder.radioB = convertView.findViewById<View>(R.id.ivSelection) as RadioButton
        convertView.tag = holder
        if (isNfcSqe) {
            holder.textView?.text = Html.fromHtml(data?.title)
        } else {
            holder.textView?.text = data?.title
        }
        // The checked state comes only from the item's flag, so a recycled row never keeps an old
        // check.
        holder.radioB?.isChecked = data != null && data.isChecked
        holder.main?.setOnClickListener {
            // Example with three items and a tap on position 1: items 0 and 2 become unchecked,
            // item 1 becomes checked, and its id is passed to the listener.
            for (j in 0 until this.data.size) {
                if (position == j) {
                    this.data[j]?.isChecked = true
                    // The listener call is skipped when no listener is set or the item's id is
                    // null.
                    this.data[j]?.id?.toInt()?.let { listener?.radioClick(it) }
                } else {
                    this.data[j]?.isChecked = false
                }
            }
            // Invalidating makes the list rebuild its rows so every radio button shows the new
            // flags.
            notifyDataSetInvalidated()
        }

        return convertView
    }

    class ViewHolder {
        var textView: TextView? = null
        var main: LinearLayout? = null
        var radioB: RadioButton? = null
        var tvCustomTime: TextView? = null

    }


    /**
     * The flag is read on each bind, so it affects only rows drawn after this call.
     */
    fun forNfcSeq(isNfcSqe: Boolean) {
        this.isNfcSqe = isNfcSqe
    }


}
