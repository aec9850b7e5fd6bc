/*
 * Shows a bottom sheet with the result of a rejected museum pass scan, always styled with the
 * invalid colours. The status text is chosen from the pass, and then either a short invalid-card
 * message or the holder's details and a membership button are filled in. The singleton keeps the
 * last shown sheet and its lifecycle owner in two fields. showDialog registers itself as an
 * observer of that owner and stores both fields at its end. dismiss, called by the button, by
 * onDestroy or from outside, closes the sheet and clears both fields.
 */
package com.ellavio.admission.ui.dialogs

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ProfilePictureSizes
import com.ellavio.admission.databinding.ScanReultBottomsheetDialogBinding
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.GetMuseumPassResponse
import com.ellavio.admission.utils.DateUtils
import com.ellavio.admission.utils.Utility
import com.ellavio.admission.utils.Utility.loadProfilePicture
import com.ellavio.admission.utils.asInitials
import com.ellavio.admission.utils.getColorRes
import com.ellavio.admission.utils.rotateWithOffset
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScanMuseumPassDialog @Inject constructor(private val prefs: EncryptedSharedPreferencesManager): DefaultLifecycleObserver {

    private var bsd : BottomSheetDialog? = null
    private var bsdOwner: LifecycleOwner? = null

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The identity check matters because the observer is added to every owner passed to
        // showDialog, so only the destruction of the owner of the stored sheet closes it.
        if (owner === bsdOwner) dismiss()
    }

    fun showDialog(context: Context,
                   museumPass: GetMuseumPassResponse.Result.MuseumPass,
                   listener: OnMuseumPassResultDialogListener,
                   lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
        val bsd = BottomSheetDialog(context, R.style.BottomSheetScanStyle)
        val binding = ScanReultBottomsheetDialogBinding.inflate(bsd.layoutInflater)

        binding.layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
        binding.layHeader.setBackgroundColor(context.getColorRes(R.color.colorInvalid))
        // allowed is tested before reason, so allowed == true with reason "EXPIRED" still gives
        // access_denied, and a null allowed falls through to the reason checks.
        val message = when {
            museumPass.allowed == true -> R.string.access_denied
            museumPass.reason == "EXPIRED" -> R.string.expired_card
            museumPass.reason == "CARD_BLOCKED" -> R.string.blocked_card
            else -> R.string.invalid_museum_pass
        }
        binding.tvStatus.text = context.getString(message)
        if (museumPass.allowed == true){
            binding.tvReason.text = context.getString(R.string.not_active_membership)
            binding.tvReason.visibility = View.VISIBLE
        }

        // invalid case
        if (message == R.string.invalid_museum_pass){
            binding.tvInvalidMsg.visibility = View.VISIBLE
            binding.tvInvalidMsg.text = context.getString(R.string.museum_card_invalid)
        }else{
            // Any message other than invalid_museum_pass leads here, so expired, blocked and
            // allowed passes show the holder's details.
            binding.layBasicInfo.visibility = View.VISIBLE
            // The stored preference is mapped to a pixel size and used for both width and height,
            // so the picture holder is square.
            val size = ProfilePictureSizes.findPixelSize(prefs.readIntValue("profile_picture_size"))
            val layoutParams = LinearLayout.LayoutParams(size, size)
            layoutParams.marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_15)
            binding.frProfileHolder.layoutParams = layoutParams
            val filePath = museumPass.picture?.url
            // The initials fall back to an empty string when firstName is null, and the click
            // callback receives the picture URL even when it is null.
            context.loadProfilePicture(
                flHolder = binding.frProfileHolder,
                ivProfile = binding.ivProfilePic,
                tvInitials = binding.txtNameInitial,
                initials = museumPass.firstName?.asInitials(1) ?: "", pictureUrl = filePath){
                listener.onProfileClick(filePath)
            }

            // firstName must be non-blank but lastName only non-empty, so a whitespace-only last
            // name is still joined, for example "Ana" and " " give "Ana  ".
            val name = when {

                !museumPass.firstName.isNullOrBlank() && !museumPass.lastName.isNullOrEmpty() ->
                    "${museumPass.firstName} ${museumPass.lastName}"

                !museumPass.firstName.isNullOrBlank() -> museumPass.firstName

                !museumPass.lastName.isNullOrEmpty() -> museumPass.lastName

                else -> ""
            }
            if (name.isNotEmpty()) {
                binding.tvName.text = name
            } else {
                binding.tvName.visibility = View.GONE
            }
            // When the card number is null or empty, the text keeps whatever the layout defines.
            if (!museumPass.cardNumber.isNullOrEmpty())
                binding.tvCardNumber.text = museumPass.cardNumber

            // set valid till date
            museumPass.subscriptionEndDate?.let {
                binding.tvValidTill.text = DateUtils.getLastScanDateFormat(it)
            }
            // The valid-till row is shown even when subscriptionEndDate is null, leaving its text
            // unset.
            binding.llValidTill.visibility = View.VISIBLE

            // ticket scan result
            binding.layoutScanResult.root.visibility = View.VISIBLE
            // set button name
            binding.layoutScanResult.btnActiveMembership.text = context.getString(R.string.active_membership)
            // The membership button appears only when allowed is true, and its click dismisses
            // first so the stored fields are cleared before the listener runs.
            binding.layoutScanResult.btnActiveMembership.visibility = if (museumPass.allowed == true) View.VISIBLE else View.GONE
            binding.layoutScanResult.btnActiveMembership.setOnClickListener {
                dismiss()
                listener.onActivateMuseumPassMembership()
            }
            binding.layoutScanResult.tvPlatformName.visibility = View.GONE
        }

        binding.layHandle.setOnClickListener {
            // Every state except expanded, including collapsed or settling, switches to expanded.
            bsd.behavior.state = when (bsd.behavior.state) {
                BottomSheetBehavior.STATE_EXPANDED -> BottomSheetBehavior.STATE_COLLAPSED
                else -> BottomSheetBehavior.STATE_EXPANDED
            }
        }

        // The handle's height is known only after layout, so peekHeight is set from the first
        // global layout callback, and the listener then removes itself so this runs once.
        binding.laySliderHandle.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.laySliderHandle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                bsd.behavior.peekHeight = binding.laySliderHandle.height
            }
        })

        //default expanded state
        bsd.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        bsd.setContentView(binding.root)
        bsd.show()

        // for white navigation bar
        bsd.window?.let { window ->
            window.navigationBarColor = Color.WHITE
            // Light navigation bar appearance gives dark icons on the white bar set just above.
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            insetsController.isAppearanceLightNavigationBars = true
        }

        bsd.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The slide offset is passed through to rotate the handle icon as the sheet is
                // dragged.
                binding.ivHandle.rotateWithOffset(slideOffset)
            }
        })

        // The references are stored only after the sheet is built and shown, which lets dismiss
        // and onDestroy find this sheet.
        this.bsd = bsd
        bsdOwner = lifecycleOwner
    }

    fun dismiss() {
        // When no sheet is stored nothing is closed, but both fields are still reset to null.
        bsd?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        bsd = null
        bsdOwner = null
    }

}
