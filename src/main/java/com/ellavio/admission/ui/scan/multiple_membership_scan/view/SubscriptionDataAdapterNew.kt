/*
 * Shows a list of SubscriptionData rows in a RecyclerView. Each row shows a validity strip, an end
 * date and/or remaining turns, and exhibition times. The selected row also shows either a markdown
 * count editor (valid item with multi-mark on) or the reasons it is invalid, with an optional
 * activation button. Selection lives on the items themselves: a tap marks one item selected,
 * notifies SubscriptionDataClickListener and rebinds the whole list. The adapter-wide markdown
 * count is capped by each bound row's turns, and each change is pushed to the host Activity
 * through MarkDownChangeListener. Three preference flags read once at construction set the
 * starting count and decide whether the editor and activation button can appear.
 */
package com.ellavio.admission.ui.scan.multiple_membership_scan.view

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ellavio.admission.R
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.ui.scan.activity.entities.InvalidReasons
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.ExpositionDetailsNew
import com.ellavio.admission.utils.DateUtils

/**
 * The activity passed in must implement MarkDownChangeListener, because init casts it and a failed
 * cast throws at construction. A null list is allowed and shows as an empty list.
 */
class SubscriptionDataAdapterNew(
    private val activity: Activity,
    private var subscriptionDataSet: ArrayList<SubscriptionData>?,
    private val encryptedSharedPreferencesManager: EncryptedSharedPreferencesManager
) :
    RecyclerView.Adapter<SubscriptionDataAdapterNew.SubscriptionDataHolder>(), TextWatcher {
    /**
     * Updated on every row tap before anything else. The previous value lets onBindViewHolder play
     * the shrink animation only on the row that lost selection.
     */
    private var currentSelectedPosition = 0
    /**
     * Starts at 0, so on the first bind row 0, if unselected, plays the 2-to-1 shrink animation.
     */
    private var previousSelectedPosition = 0
    private val isActiveMembership: Boolean
    private val isMultiMark: Boolean
    private var subscriptionDataClickListener: SubscriptionDataClickListener? = null
    private var markDownChangeListener: MarkDownChangeListener? = null
    /**
     * One count shared by all rows, not kept per row. It starts from "prefMarkDownCount" (default
     * 1), is lowered while binding rows with fewer turns, and is overwritten by the edit field's
     * watcher.
     */
    private var markdowns = 0
    /**
     * When true, row and header taps are ignored, rows get a white background and the activation
     * button is never offered.
     */
    private var isDisplayOnly = false

    /**
     * Replaces the list and rebinds every row. Stored selection positions are not reset, so they
     * may point past the end of a shorter list.
     */
    fun setNewList(subscriptionDataSet: ArrayList<SubscriptionData>) {
        this.subscriptionDataSet = subscriptionDataSet
        notifyDataSetChanged()
    }

    init {
        // Throws ClassCastException if the activity does not implement MarkDownChangeListener.
        markDownChangeListener = activity as MarkDownChangeListener
        markdowns = encryptedSharedPreferencesManager.readIntValue("prefMarkDownCount", 1)
        isActiveMembership =
            encryptedSharedPreferencesManager.readBooleanValue("prefActiveMembership")
        isMultiMark = encryptedSharedPreferencesManager.readBooleanValue("prefMultiMark")
    }

    /**
     * Accepts an edit only if the whole resulting text parses to an Int inside min..max,
     * inclusive, in either order. Otherwise it drops the inserted characters and shakes et.
     * Example: min 1, max 5, field "3", typing "7" after it gives "37", which is out of range, so
     * the 7 is discarded.
     */
    inner class InputFilterMinMax(
        private val min: Int,
        private val max: Int,
        private val et: EditText
    ) : InputFilter {

        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            try {
                // Rebuilds the text as it would read after the edit: the part of dest before
                // dstart, then the new source, then the part of dest after dend.
                val front = dest.subSequence(0, dstart)
                val back = dest.subSequence(dend, dest.length)
                val comp = "$front$source$back"
                val input = comp.toInt()
                if (isInRange(min, max, input)) {
                    return null
                }
            } catch (nfe: NumberFormatException) {
                // non-numeric input is rejected below
            }
            setError(et)
            // Returning "" replaces the inserted span with nothing, while returning null keeps the
            // edit as typed. For a deletion the source is already empty, so the deletion still
            // goes through even though the error animation plays.
            return ""
        }

        private fun isInRange(a: Int, b: Int, c: Int): Boolean {
            // Inclusive range check that works whichever bound is larger, so (5, 1, 3) is true
            // just like (1, 5, 3).
            return if (b > a) c in a..b else c in b..a
        }
    }

    /**
     * Swaps in the invalid background, plays the shake animation and restores the normal bordered
     * background when the animation ends.
     */
    private fun setError(view: View) {
        view.setBackgroundResource(R.drawable.invalid_rect_with_border)
        val animation = AnimationUtils.loadAnimation(activity, R.anim.shake)
        view.startAnimation(animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                view.setBackgroundResource(R.drawable.rect_with_border)
            }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionDataHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.subcriptiondata_row_item, parent, false)
        return SubscriptionDataHolder(v)
    }

    override fun onBindViewHolder(holder: SubscriptionDataHolder, position: Int) {
        // currentItem is null only when the list itself is null.
        val currentItem = subscriptionDataSet?.get(position)

        // The cap for this row is its turn count when isTurnRemain() is true, and 9999 otherwise.
        // A null from getTurn() leaves turnValue null, and the !! below then throws.
        val turnValue = if (subscriptionDataSet != null && subscriptionDataSet!![position] != null && subscriptionDataSet!![position].isTurnRemain()
        ) subscriptionDataSet!![holder.bindingAdapterPosition].getTurn()?.toInt() else 9999

        holder.tvArticleName.setText(currentItem?.getSubName())

        // Lowers the shared count to this row's turns when it is higher and the turns are
        // positive. Example: markdowns 3, row with 2 turns, so markdowns becomes 2 and the
        // listener hears 2. Any bound row can trigger this, selected or not.
        if (markdowns > turnValue!! && turnValue > 0
        ) {
            markdowns = turnValue
            markDownChangeListener?.onMarkDownChangeListener(markdowns)
        }

        // Four display cases. Period plus turns shows both fields. Period only shows the end date,
        // or the first-time-activation text when there is no end date. Turns only shows the turns.
        // Otherwise both fields are hidden.
        if (subscriptionDataSet != null && subscriptionDataSet!![position].isTurnRemain() && currentItem?.isPeriod == true
        ) {
            holder.layEndDate.visibility = VISIBLE
            holder.layTurns.visibility = VISIBLE
            holder.tvTurns.text = currentItem.getTurn()
            holder.tvEndDate.setText(currentItem.getSubEndDate())
        } else if (currentItem!=null && currentItem.isPeriod &&
            !currentItem.isTurnRemain()
        ) {
            holder.layTurns.visibility = GONE
            holder.layEndDate.visibility = VISIBLE
            if (currentItem.getSubEndDate() == null) {
                holder.tvEndDate.setText(activity.resources.getString(R.string.first_time_activation))
            } else {
                holder.tvEndDate.setText(currentItem.getSubEndDate())
            }
        } else if (currentItem!=null && currentItem.isTurnRemain() &&
            currentItem.isPeriod == false
        ) {
            holder.layTurns.visibility = VISIBLE
            holder.layEndDate.visibility = GONE
            holder.tvTurns.text = currentItem.getTurn()
        } else {
            holder.layTurns.visibility = GONE
            holder.layEndDate.visibility = GONE
        }

        //Exposition details
        if (currentItem?.getExpositionDetails() != null) {
            holder.layExhibition.visibility = VISIBLE
            val expositionDetails: ExpositionDetailsNew? = currentItem.getExpositionDetails()
            
            // Only the first period is used, and its from/until hours are shown on a line under
            // the exposition name.
            val period = expositionDetails?.periods?.get(0)
            val exhibition: String? = expositionDetails?.expositionName + "\n" +
                    DateUtils.getHoursFromString(period?.from) + " - " +
                    DateUtils.getHoursFromString(period?.until)
            holder.tvExhibition.text = exhibition
        } else {
            holder.layExhibition.visibility = GONE
        }

        // The selected row stretches its status strip from 1x to 2x width. It then shows the count
        // editor if it is valid and multi-mark is on, or its failing reasons if it is invalid.
        if (currentItem!=null && currentItem.isSelected()) {
            holder.ivSelection.visibility = GONE
            scaleView(holder.ivStatus, 1f, 2f)
            if (currentItem.isValid() && isMultiMark) {
                holder.layMarkdown.visibility = VISIBLE
                holder.layReasonsContainer.visibility = GONE
                holder.btnActiveMembership.visibility = GONE
                holder.etMarkDowns.visibility = VISIBLE
                // Limits typed values to 1..turnValue for this row. The watcher from this holder's
                // previous bind is still attached at the next setText, because it is only swapped
                // further down.
                holder.etMarkDowns.filters =
                    arrayOf<InputFilter>(InputFilterMinMax(1, turnValue, holder.etMarkDowns))
                holder.etMarkDowns.setText(markdowns.toString())
                holder.etMarkDowns.setSelectAllOnFocus(true)
            } else if (!currentItem.isValid()) {
                holder.layMarkdown.visibility = GONE
                holder.etMarkDowns.visibility = GONE
                // Clears reason views left from an earlier bind so that addReasons does not append
                // duplicates to a recycled holder.
                holder.layReasonsContainer.removeAllViews()
                holder.layReasonsContainer.visibility = VISIBLE
                addReasons(holder, currentItem)
                holder.ivIndicator.setImageResource(R.drawable.ic_arrowup)
            }
        } else {
            holder.layMarkdown.visibility = GONE
            holder.etMarkDowns.visibility = GONE
            // Only the row that was selected before the last tap animates back from 2x to 1x;
            // other unselected rows keep their current scale.
            if (position == previousSelectedPosition) {
                scaleView(holder.ivStatus, 2f, 1f)
            }
            holder.layReasonsContainer.visibility = GONE
            holder.btnActiveMembership.visibility = GONE
            holder.ivIndicator.setImageResource(R.drawable.ic_arrow_down)
            holder.ivSelection.visibility = GONE
        }
        // With a single item there is nothing to expand or switch to, so the indicator arrow is
        // hidden.
        if (subscriptionDataSet != null && subscriptionDataSet!!.size == 1) {
            holder.ivIndicator.visibility = GONE
        } else {
            holder.ivIndicator.visibility = VISIBLE
        }
        if (isDisplayOnly) {
            holder.laySubscriptionItem.setBackgroundColor(activity.resources.getColor(R.color.white))
            holder.ivSelection.visibility = GONE
        }
        if (subscriptionDataSet != null && subscriptionDataSet!![holder.bindingAdapterPosition] != null && subscriptionDataSet!![holder.bindingAdapterPosition].isValid()
        ) {
            holder.ivStatus.setImageResource(R.drawable.strip_valid)
            holder.tvStatus.text = activity.resources.getString(R.string.valid_sub)
            holder.tvStatus.setTextColor(activity.resources.getColor(R.color.colorValid))
            holder.tvReasonTitle.visibility = GONE
            holder.layInvalidReasons.visibility = GONE
        } else {
            holder.ivStatus.setImageResource(R.drawable.strip_invalid)
            holder.tvStatus.text = activity.resources.getString(R.string.invalid_sub)
            holder.tvStatus.setTextColor(activity.resources.getColor(R.color.colorInvalid))
            holder.tvReasonTitle.visibility = VISIBLE
            holder.layInvalidReasons.visibility = VISIBLE
        }

        // The status text is filled in above but always hidden here.
        holder.tvStatus.visibility = GONE

        // The bulk dialog writes the entered value into the count field, capped at turnValue when
        // the cap is positive. Example: with 5 turns, entering 8 writes "5". Non-numeric text is
        // written unchanged and left to the input filter and watcher.
        holder.tvAddBulk.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            val view = activity.getLayoutInflater().inflate(R.layout.layout_add_bulk, null)
            val text = view.findViewById<EditText>(R.id.cetAddBulk)
            builder.setView(view)
                .setPositiveButton(
                    activity.getString(R.string.ok)
                ) { dialogInterface, i ->
                    val bulk = text.getText().toString().toIntOrNull()
                    holder.etMarkDowns.setText(if (bulk != null && turnValue > 0 && bulk > turnValue) turnValue.toString() else text.getText().toString())
                }
                .setNegativeButton(
                    activity.getString(R.string.cancel_caps)
                ) { dialogInterface, i -> dialogInterface.dismiss() }
                .create().show()
        }

        holder.laySubscriptionItem.setOnClickListener {
            // Positions are recorded before the display-only check, so they change even when the
            // tap is otherwise ignored.
            previousSelectedPosition = currentSelectedPosition
            currentSelectedPosition = holder.bindingAdapterPosition
            if (isDisplayOnly) return@setOnClickListener
            // Marks exactly the tapped item as selected and every other item as unselected.
            for (i in 0 until subscriptionDataSet!!.size) {
                subscriptionDataSet!![i]!!.setSelected(i == holder.bindingAdapterPosition)
            }

            // The "prefDeval" flag is passed to the listener as clickContinue.
            val isEvaluate = encryptedSharedPreferencesManager.readBooleanValue("prefDeval")
            try {
                subscriptionDataClickListener?.onItemClick(
                    holder.bindingAdapterPosition,
                    isEvaluate,
                    false
                )
                // Rebinds everything so the old and new selected rows redraw. An
                // IndexOutOfBoundsException from the listener or the rebind is caught and logged.
                notifyDataSetChanged()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        // The activation button reports this position with clickContinue false and isActivate
        // true, then rebinds the list.
        holder.btnActiveMembership.setOnClickListener {
            try {
                subscriptionDataClickListener?.onItemClick(holder.bindingAdapterPosition, false, true)
                notifyDataSetChanged()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }

        // Decrements down to a floor of 1. At 1 it shakes the field and keeps 1. The listener is
        // told the count even when it did not change.
        holder.ivDecrease.setOnClickListener {
            var count = holder.etMarkDowns.getText().toString().toInt()
            if (count > 1) {
                count--
            } else {
                setError(holder.etMarkDowns)
            }
            holder.etMarkDowns.setText(count.toString())
            holder.etMarkDowns.setSelection(holder.etMarkDowns.length())
            markDownChangeListener?.onMarkDownChangeListener(count)
        }

        // The cap is read again from the row's current position at tap time. At the cap the field
        // shakes and the count stays. Example: 3 turns, count 3, so it stays 3 and the listener
        // still gets 3.
        holder.ivIncrease.setOnClickListener {
            var count = holder.etMarkDowns.getText().toString().toInt()
            try {
                val turnValue = if (subscriptionDataSet != null && subscriptionDataSet!![holder.bindingAdapterPosition] != null && subscriptionDataSet!![holder.bindingAdapterPosition].isTurnRemain()
                ) subscriptionDataSet!![holder.bindingAdapterPosition].getTurn()?.toInt() else 9999
                if (count < turnValue!!) count++ else setError(holder.etMarkDowns)
                holder.etMarkDowns.setText(count.toString())
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
            holder.etMarkDowns.setSelection(holder.etMarkDowns.length())
            markDownChangeListener?.onMarkDownChangeListener(count)
        }

        // Detaches the watcher from the previous bind of this recycled holder. Without this each
        // rebind would stack another watcher writing to markdowns.
        holder.markDownWatcher?.let { holder.etMarkDowns.removeTextChangedListener(it) }
        val markDownWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Copies the old numeric text into the shared count. onTextChanged then overwrites
                // it with the new text.
                if (s.toString().length > 0) {
                    markdowns = s.toString().toInt()
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().length > 0) {
                    markdowns = s.toString().toInt()
                }
            }

            // Normalizes the field. A value in 1..turnValue is kept. A value above turnValue is
            // replaced by turnValue. Empty text, zero or a negative number resets to 1. Each
            // setText here runs this watcher again, and that second pass finds a value in range
            // and stops. The cursor then moves to the end and the listener gets the final count.
            override fun afterTextChanged(s: Editable) {
                try {
                    val turnValue = if (subscriptionDataSet != null && subscriptionDataSet!![holder.bindingAdapterPosition] != null && subscriptionDataSet!![holder.bindingAdapterPosition].isTurnRemain()
                    ) subscriptionDataSet!![holder.bindingAdapterPosition].getTurn()?.toInt() else 9999
                    if (s.toString().length > 0 && s.toString().toInt() > 0 && s.toString().toInt() <= turnValue!!) {
                        markdowns = s.toString().toInt()
                    } else if (s.toString().length > 0 && s.toString()
                            .toInt() > turnValue!!
                    ) {
                        markdowns = turnValue.toInt()
                        holder.etMarkDowns.setText(turnValue.toString())
                    } else {
                        markdowns = 1
                        holder.etMarkDowns.setText("1")
                    }
                    holder.etMarkDowns.setSelection(holder.etMarkDowns.length())
                    markDownChangeListener?.onMarkDownChangeListener(markdowns)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
        holder.markDownWatcher = markDownWatcher
        holder.etMarkDowns.addTextChangedListener(markDownWatcher)

        // Tapping the reason header selects only this row and rebinds, without calling the click
        // listener. It is ignored in display-only mode.
        holder.rlReasonHeader.setOnClickListener {
            if (isDisplayOnly) return@setOnClickListener
            for (i in 0 until subscriptionDataSet!!.size) {
                try {
                    subscriptionDataSet!![i]!!.setSelected(i == holder.bindingAdapterPosition)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Adds one inflated reason row for each reason whose status is false. The activation button is
     * shown only when a failing reason is InactiveSubscription, "prefActiveMembership" is on, the
     * adapter is not display-only and the item is not a museum pass.
     */
    private fun addReasons(holder: SubscriptionDataHolder, subscriptionData: SubscriptionData) {
        var addActiveMembershipButton = false
        for (reasonData in subscriptionData.invalidSubReasonData) {
            if (!reasonData.status) {
                if (!addActiveMembershipButton
                    && reasonData.reasonId == InvalidReasons.InactiveSubscription.reasonId
                    && isActiveMembership && !isDisplayOnly
                ) {
                    addActiveMembershipButton = true
                }
                val view = activity.layoutInflater.inflate(R.layout.layout_reason_item, null)
                val tv_reason = view.findViewById<TextView>(R.id.tvReason)
                tv_reason.text = activity.resources.getString(reasonData.reasonNameId)
                holder.layReasonsContainer.addView(view)
            }
        }
        // Runs after the caller has set the button hidden, so this decides its final visibility
        // for invalid selected rows.
        holder.btnActiveMembership.visibility =
            if (addActiveMembershipButton && !subscriptionData.isMuseumPass) VISIBLE else GONE
    }

    /**
     * get number of subscriptions in the list
     *
     * @return subscription count
     */
    override fun getItemCount(): Int {
        // A null list counts as zero items.
        return if(subscriptionDataSet == null) 0 else subscriptionDataSet!!.size
    }

    /**
     * Takes effect on the next bind, so call notifyDataSetChanged or set it before the list is
     * shown.
     */
    fun isDisplayOnly(isHistory: Boolean) {
        isDisplayOnly = isHistory
    }

    /**
     * Caches the row's views once per inflated item. markDownWatcher remembers the watcher
     * attached by the last bind so the next bind can remove it.
     */
    class SubscriptionDataHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvArticleName: TextView
        var btnActiveMembership: MaterialButton
        var tvEndDate: TextView
        var tvTurns: TextView
        var tvStatus: TextView
        var tvReasonTitle: TextView
        var tvExhibition: TextView
        var etMarkDowns: EditText
        var rlReasonHeader: RelativeLayout
        var laySubscriptionItem: LinearLayout
        var layEndDate: LinearLayout
        var layTurns: LinearLayout
        var layMarkdown: LinearLayout
        var layInvalidReasons: LinearLayout
        var layReasonsContainer: LinearLayout
        var layExhibition: LinearLayout
        var ivStatus: ImageView
        var ivDecrease: ImageView
        var ivIncrease: ImageView
        var ivIndicator: ImageView
        var ivSelection: ImageView
        var tvAddBulk: TextView
        var markDownWatcher: TextWatcher? = null

        init {
            tvArticleName = itemView.findViewById(R.id.tvArticleName)
            btnActiveMembership = itemView.findViewById(R.id.btnActiveMembership)
            tvEndDate = itemView.findViewById(R.id.tvDate)
            tvTurns = itemView.findViewById(R.id.tvTurns)
            etMarkDowns = itemView.findViewById(R.id.etMarkDowns)
            // Moves the cursor to the end of any text the layout already holds.
            etMarkDowns.setSelection(etMarkDowns.text.length)
            tvStatus = itemView.findViewById<TextView>(R.id.tvStatus)
            tvReasonTitle = itemView.findViewById(R.id.tvReasonTitle)
            tvExhibition = itemView.findViewById<TextView>(R.id.tvExhibition)
            rlReasonHeader = itemView.findViewById(R.id.rlReasonHeader)
            laySubscriptionItem = itemView.findViewById(R.id.laySubscriptionItem)
            layEndDate = itemView.findViewById(R.id.layDate)
            layTurns = itemView.findViewById(R.id.layTurn)
            layMarkdown = itemView.findViewById(R.id.layMarkdown)
            layInvalidReasons = itemView.findViewById(R.id.layInvalidReasons)
            layReasonsContainer = itemView.findViewById(R.id.layReasonsContainer)
            layExhibition = itemView.findViewById(R.id.layExhibition)
            ivStatus = itemView.findViewById<ImageView>(R.id.ivStatus)
            ivDecrease = itemView.findViewById(R.id.ivDecrease)
            ivIncrease = itemView.findViewById(R.id.ivIncrease)
            ivIndicator = itemView.findViewById(R.id.ivIndicator)
            ivSelection = itemView.findViewById(R.id.ivSelection)
            tvAddBulk = itemView.findViewById(R.id.tvAddBulk)
        }
    }

    /**
     * Scales only along X, pivoting on the left edge, so a 1-to-2 scale doubles the width toward
     * the right. Y stays 1 with its pivot at the bottom. fillAfter keeps the final scale after the
     * 250 ms run.
     */
    fun scaleView(v: View, startScale: Float, endScale: Float) {
        val anim: Animation = ScaleAnimation(
            startScale, endScale,  // Start and end values for the X axis scaling
            1f, 1f,  // Start and end values for the Y axis scaling
            Animation.RELATIVE_TO_SELF, 0f,  // Pivot point of X scaling
            Animation.RELATIVE_TO_SELF, 1f
        ) // Pivot point of Y scaling

        anim.fillAfter = true // Needed to keep the result of the animation
        anim.setDuration(250)
        v.startAnimation(anim)
    }

    /**
     * set subscription data list click listener
     *
     * @param subscriptionDataClickListener subscriptionDataClickListener
     */
    fun setOnItemClickListener(subscriptionDataClickListener: SubscriptionDataClickListener?) {
        this.subscriptionDataClickListener = subscriptionDataClickListener
    }

    /**
     * A row tap sends clickContinue from "prefDeval" and isActivate false. The activation button
     * sends false and true.
     */
    interface SubscriptionDataClickListener {
        /**
         * on subscription data item click
         *
         */
        fun onItemClick(position: Int, clickContinue: Boolean, isActivate: Boolean)
    }


    /**
     * Receives every change to the markdown count, from binding, the plus and minus buttons and
     * the field's watcher.
     */
    interface MarkDownChangeListener {
        fun onMarkDownChangeListener(markDownCount: Int)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {}
}
