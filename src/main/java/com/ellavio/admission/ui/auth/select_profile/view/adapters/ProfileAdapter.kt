/*
 * Shows a list of profiles, each row with the name, initials and two icons that appear only when
 * the matching setting is configured, plus a popup menu for editing or deleting the profile. When
 * a new list arrives, DiffUtil matches rows by _id and rebinds a row only when equals reports a
 * change. Click handlers are attached once per row holder and look up the profile only when a
 * click happens. Every action is passed to the single listener from setOnProfileClickListener, and
 * nothing is passed on while that listener is unset.
 */
package com.ellavio.admission.ui.auth.select_profile.view.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.R
import com.ellavio.admission.databinding.ItemProfileBinding
import com.ellavio.admission.databinding.ItemSelectProfileMenuBinding
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.auth.select_profile.view.listeners.OnProfileItemClickListener
import com.ellavio.admission.utils.asInitials
import com.ellavio.admission.utils.setSafeClickListener
import javax.inject.Inject

class ProfileAdapter @Inject constructor() : ListAdapter<ProfileEntity, ProfileAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Two profiles count as the same row when their _id values match, so an edited profile
         * keeps its row and is only rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<ProfileEntity>() {
            override fun areItemsTheSame(oldItem: ProfileEntity, newItem: ProfileEntity): Boolean {
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(oldItem: ProfileEntity, newItem: ProfileEntity): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Stays null until setOnProfileClickListener is called; row clicks and menu choices are
     * dropped until then, though the menu can still open.
     */
    private var listener: OnProfileItemClickListener? = null

    class ViewHolder(val binding: ItemProfileBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(profileEntity: ProfileEntity) {
            binding.apply {
                tvUserName.text = profileEntity.name
                tvProfileInitials.text = profileEntity.name.asInitials()

                ivProfileRecreatex.visibility = if (profileEntity.isRcxConfigured) View.VISIBLE else View.GONE
                ivProfileEnviso.visibility = if (profileEntity.isEnvisoConfigured) View.VISIBLE else View.GONE

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder = ViewHolder(
            ItemProfileBinding.inflate(
                inflater,
                parent,
                false
            )
        )
        // Attaching the handlers here rather than in bind avoids adding new listeners each time a
        // holder is recycled.
        setListeners(viewHolder.binding, viewHolder)
        return viewHolder
    }

    private fun setListeners(binding: ItemProfileBinding, holder: ViewHolder) {
        binding.root.setSafeClickListener {
            listener?.run {
                // adapterPosition is -1 while a row is being removed, and getOrNull then gives
                // null, so the click is ignored.
                val item = currentList.getOrNull(holder.adapterPosition) ?: return@run
                onProfileItemClicked(item)
            }
        }
        binding.btnActionMenu.setOnClickListener {
            val item = currentList.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
            showMenuPopup(it, item)
        }
    }

    private fun showMenuPopup(menuView: View, profileEntity: ProfileEntity) {
        var menuPopupWindow: PopupWindow? = null
        val mBinding = ItemSelectProfileMenuBinding.inflate(LayoutInflater.from(menuView.context))
        // Measuring with UNSPECIFIED gives the menu's natural size before it is shown, which the
        // offsets below need.
        mBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        mBinding.btnEdit.setOnClickListener {
            menuPopupWindow?.dismiss()
            listener?.onProfileMenuEditClicked(profileEntity)
        }

        mBinding.btnDelete.setOnClickListener {
            menuPopupWindow?.dismiss()
            listener?.onProfileMenuDeleteClicked(profileEntity)
        }

        // Places the menu's right edge dp_15 past the button's centre. Example: menu 200px, button
        // 48px, dp_15 45px gives -(200 - 24 - 45) = -131.
        val xOffset = -(mBinding.root.measuredWidth - (menuView.width / 2) - menuView.resources.getDimensionPixelSize(R.dimen.dp_15))
        val location = IntArray(2)
        menuView.getLocationInWindow(location)
        val windowTop = location[1]
        // On a 2000px-high display this is 1500, so a button whose top is below y = 1500 gets the
        // upward menu.
        val threeQuarterOfScreenHeight = menuView.resources.displayMetrics.heightPixels * 3 / 4
        menuPopupWindow = PopupWindow(mBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        menuPopupWindow.elevation = menuView.resources.getDimension(R.dimen.dp_10)
        // In the lower quarter of the screen the menu opens above the button
        if (windowTop > threeQuarterOfScreenHeight) {
            menuPopupWindow.showAsDropDown(menuView, xOffset, -(mBinding.root.measuredHeight + menuView.height), Gravity.TOP or Gravity.START)
        } else {
            menuPopupWindow.showAsDropDown(menuView, xOffset, 0, Gravity.BOTTOM or Gravity.START)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item)
    }

    fun setOnProfileClickListener(listener: OnProfileItemClickListener) {
        this.listener = listener
    }
}
