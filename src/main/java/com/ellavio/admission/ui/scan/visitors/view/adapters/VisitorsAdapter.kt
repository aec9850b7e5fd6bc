/*
 * Shows a paged list that mixes date header rows with visitor log rows in a RecyclerView. For each
 * position, getItemViewType chooses one of two view types, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts to that holder and binds it. Every visitor bind
 * receives the constructor's urlId pair (a base URL and a shop segment for the image path) and
 * both callbacks. One callback gets the profile image URL and the other gets a localized no-access
 * reason. diffCallback matches dates by their text and visitors by log id, and onViewRecycled
 * clears the image state of visitor rows.
 */
package com.ellavio.admission.ui.scan.visitors.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.ellavio.admission.R
import com.ellavio.admission.databinding.ItemVisitorBinding
import com.ellavio.admission.databinding.ItemVisitorsTimeBinding
import com.ellavio.admission.ui.scan.visitors.enums.LogType
import com.ellavio.admission.ui.scan.visitors.enums.NoAccessReasons
import com.ellavio.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.SubscriptionLog
import com.ellavio.admission.utils.TimeAgoType
import com.ellavio.admission.utils.Utility
import com.ellavio.admission.utils.asInitials
import com.ellavio.admission.utils.getColorRes

class VisitorsAdapter(
    private val urlId: Pair<String, String>,
    private val showBottomSheetDialogLitner: (String) -> Unit,
    private val showProfileDialogLitner: (String) -> Unit,
) : PagingDataAdapter<VisitorDataModel, ViewHolder>(diffCallback) {

    /**
     * A null item, which is a placeholder not yet loaded, falls into else and gets a visitor
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is VisitorDataModel.Date -> TYPE_DATE
            else -> TYPE_VISITOR
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == TYPE_DATE) {
            DateViewHolder.from(parent)
        } else {
            VisitorViewHolder.from(parent)
        }
    }

    /**
     * The casts below are safe only because getItemViewType picks the holder type from the same
     * item class.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // For a null placeholder no field is written, so the row keeps whatever the holder showed
        // last.
        getItem(position)?.let { item ->
            when (item) {
                is VisitorDataModel.Date -> {
                    (holder as DateViewHolder).bind(item.date)
                }

                is VisitorDataModel.Visitor -> {
                    (holder as VisitorViewHolder).bind(
                        item.log, urlId,
                        showBottomSheetDialogLitner, showProfileDialogLitner
                    )
                }
            }
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Cancels the pending image load and drops the picture's click listener, so a late load
        // cannot land in a reused row.
        if (holder is VisitorViewHolder) {
            holder.clear()
        }
    }


    class DateViewHolder(private val binding: ItemVisitorsTimeBinding) :
        ViewHolder(binding.root) {
        /**
         * The header shows the date string exactly as the model gives it.
         */
        fun bind(date: String) {
            binding.tvDate.text = date
        }

        companion object {
            fun from(parent: ViewGroup): DateViewHolder {
                val binding = ItemVisitorsTimeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return DateViewHolder(binding)
            }
        }
    }

    class VisitorViewHolder(private val binding: ItemVisitorBinding) : ViewHolder(binding.root) {
        fun bind(
            log: SubscriptionLog, urlId: Pair<String, String>,
            showBottomSheetDialogLitner: (String) -> Unit, showProfileDialogLitner: (String) -> Unit,
        ) {
            // url is the image base, and id becomes the shop segment of the image path.
            val (url, id) = urlId
            // With no personBase the person id is empty, so the path ends in a trailing slash.
            val imageUrl = getImageUrl(url, id, log.personBase?.id ?: "")
            // The trailing lambda forwards the computed image URL to showProfileDialogLitner.
            // Initials are also passed, and they are empty when there is no name.
            with(Utility) { binding.root.context.loadProfilePicture(
                binding.cvVisitor,
                binding.ivVisitor, binding.tvVisitorInitials,
                log.personBase?.wholeName?.asInitials() ?: "", imageUrl, null
            ) {
                showProfileDialogLitner(imageUrl)
            } }
            binding.tvVisitorName.text = log.personBase?.wholeName
            binding.tvVisitorNumber.text = log.card?.cardNum
            binding.tvVisitorMembership.text = log.subscriptionName
            binding.tvVisitTime.text = getTimeAgo(binding.tvVisitTime.context, log.showTime)
            // logType is compared with the enum's raw value. Each visible branch sets the text,
            // the stroke, the colour and the listener, because holders are reused between rows.
            when (log.logType) {
                LogType.Access.value -> {
                    binding.layoutMain.isVisible = true
                    binding.tvAccessType.text =
                        binding.tvAccessType.context.getString(R.string.access)
                    binding.cvVisitor.strokeColor =
                        binding.cvVisitor.context.getColorRes(R.color.visit_access)
                    binding.tvAccessType.setTextColor(
                        binding.tvAccessType.context.getColorRes(R.color.visit_access)
                    )
                    // This removes a listener that an earlier NoAccess bind may have left on this
                    // recycled view.
                    binding.tvAccessType.setOnClickListener(null)
                }

                LogType.NoAccess.value -> {
                    binding.layoutMain.isVisible = true
                    binding.tvAccessType.text =
                        binding.tvAccessType.context.getString(R.string.no_access)
                    binding.cvVisitor.strokeColor =
                        binding.cvVisitor.context.getColorRes(R.color.visit_no_access)
                    binding.tvAccessType.setTextColor(
                        binding.tvAccessType.context.getColorRes(R.color.visit_no_access)
                    )
                    // subType is used as an index into NoAccessReasons.entries, so subType 0
                    // selects the first reason. The string is resolved only when the user taps.
                    binding.tvAccessType.setOnClickListener {
                        showBottomSheetDialogLitner(
                            it.context.getString(
                                NoAccessReasons.entries[log.subType!!].reasonDescription
                            )
                        )
                    }
                }

                else -> {
                    // Only visibility changes here, so any text, colours or listener from an
                    // earlier bind remain, hidden.
                    binding.layoutMain.isVisible = false
                }
            }
        }

        private fun getImageUrl(
            url: String,
            shopId: String,
            personId: String
        ): String {
            // trim removes only the outer whitespace. For example, shopId "12" and personId "7"
            // give "PERSON/12/7", which parseImageUrl then combines with url.
            val targetUrl = "PERSON/$shopId/$personId".trim()
            return with(Utility) { url.parseImageUrl(targetUrl) }
        }

        /**
         * The when covers every TimeAgoType subclass. The counted variants pass their number as
         * the format argument, and DateAgo returns its own text without using any resource.
         */
        private fun getTimeAgo(context: Context, timeAgoType: TimeAgoType): String {
            return when (timeAgoType) {
                is TimeAgoType.LastWeek -> context.getString(R.string.label_last_week)
                is TimeAgoType.DaysAgo -> context.getString(
                    R.string.label_days_ago,
                    timeAgoType.days
                )

                is TimeAgoType.Yesterday -> context.getString(R.string.label_yesterday)
                is TimeAgoType.HoursAgo -> context.getString(
                    R.string.label_hours_ago,
                    timeAgoType.hours
                )

                is TimeAgoType.AnHourAgo -> context.getString(R.string.label_an_hour_ago)
                is TimeAgoType.MinutesAgo -> context.getString(
                    R.string.label_minutes_ago,
                    timeAgoType.minutes
                )

                is TimeAgoType.AMinuteAgo -> context.getString(R.string.label_a_minute_ago)
                is TimeAgoType.SecondsAgo -> context.getString(
                    R.string.label_seconds_ago,
                    timeAgoType.seconds
                )

                is TimeAgoType.JustNow -> context.getString(R.string.label_just_now)
                is TimeAgoType.DateAgo -> timeAgoType.date
            }
        }

        /**
         * This is called from onViewRecycled. It clears the ivVisitor listener and cancels Glide's
         * request for that view.
         */
        fun clear() {
            binding.ivVisitor.setOnClickListener(null)
            Glide.with(binding.root.context).clear(binding.ivVisitor)
        }

        companion object {
            fun from(parent: ViewGroup): VisitorViewHolder {
                val binding = ItemVisitorBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return VisitorViewHolder(binding)
            }
        }
    }

    companion object {
        /**
         * Only TYPE_DATE is checked anywhere, so any other value is treated as a visitor row.
         */
        private const val TYPE_VISITOR = 1
        private const val TYPE_DATE = 2

        /**
         * This drives PagingDataAdapter's diffing, which decides which rows are moved, rebound or
         * animated when a new page arrives.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<VisitorDataModel>() {
            override fun areItemsTheSame(
                oldItem: VisitorDataModel,
                newItem: VisitorDataModel
            ): Boolean {
                // Items of different subclasses never match. Two dates match by string, so
                // duplicate date texts count as the same item, and two visitors match by log id.
                return when {
                    oldItem is VisitorDataModel.Date && newItem is VisitorDataModel.Date -> {
                        oldItem.date == newItem.date
                    }

                    oldItem is VisitorDataModel.Visitor && newItem is VisitorDataModel.Visitor -> {
                        oldItem.log.id == newItem.log.id
                    }

                    else -> {
                        false
                    }
                }
            }

            override fun areContentsTheSame(
                oldItem: VisitorDataModel,
                newItem: VisitorDataModel
            ): Boolean {
                // The contents check relies on VisitorDataModel's equals, so any difference that
                // equality detects rebinds the row.
                return oldItem == newItem
            }

        }
    }
}
