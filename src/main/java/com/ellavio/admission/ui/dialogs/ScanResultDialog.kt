/*
 * Builds and shows a bottom-sheet dialog for one scan result, colouring the header by validity and
 * revealing each reason, holder, membership and extra-info row only when the model carries a value
 * for it. One injected instance keeps the current dialog and the lifecycle owner that opened it.
 * showDialog registers this object as an observer of that owner, and onDestroy closes the sheet
 * only when the destroyed owner is the one that opened it. The expanded or collapsed state is read
 * from encrypted preferences under "scan_state" and written back on every state change, so the
 * next scan opens the way the user last left the sheet.
 */
package com.ellavio.admission.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellavio.admission.R
import com.ellavio.admission.databinding.ScanReultBottomsheetDialogBinding
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.ui.scan.activity.entities.ScanResultModel
import com.ellavio.admission.utils.Utility
import com.ellavio.admission.utils.Utility.loadProfilePicture
import com.ellavio.admission.utils.getColorRes
import com.ellavio.admission.utils.rotateWithOffset
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, bsd and bsdOwner always describe the most recent showDialog call; a second call
 * overwrites both, so dismiss and onDestroy act only on the latest sheet.
 */
@Singleton
class ScanResultDialog @Inject constructor(
    private val prefs: EncryptedSharedPreferencesManager
) : DefaultLifecycleObserver {

    /**
     * Dialog currently on screen, or null once dismiss has run; set only after the dialog has been
     * shown.
     */
    private var bsd: BottomSheetDialog? = null
    /**
     * Owner passed to the latest showDialog; onDestroy compares against it by identity.
     */
    private var bsdOwner: LifecycleOwner? = null

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Identity check so that destroying some other observed owner does not close a sheet
        // opened for a newer one.
        if (owner === bsdOwner) dismiss()
    }

    fun showDialog(
        context: Context,
        scanResultModel: ScanResultModel,
        listener: OnScanResultDialogListener,
        dismissListener: DialogInterface.OnDismissListener,
        lifecycleOwner: LifecycleOwner
    ) {
        // Registration lets onDestroy close the sheet automatically when this owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(this)
        val dialog =
            BottomSheetDialog(context, R.style.BottomSheetScanStyle).apply {
                // The caller's listener runs for user or system dismissals; dismiss() removes it
                // first, so it does not run for programmatic closes.
                setOnDismissListener(dismissListener)
            }
        val binding = ScanReultBottomsheetDialogBinding.inflate(dialog.layoutInflater)

        with(binding) {
            // Branch order matters: isValid is tested first, so a model that is both valid and
            // isReasonInvalidTurns gets the valid colours.
            when {
                scanResultModel.isValid -> {
                    layHandle.setBackgroundResource(R.drawable.semicircle_valid)
                    layHeader.setBackgroundColor(context.getColorRes(R.color.colorValid))
                }

                // Reuses the valid semicircle shape but recolours it with SRC_ATOP, which keeps
                // the drawable's alpha mask and paints it in max_limit_reached. API 29+ uses
                // BlendModeColorFilter and older versions the PorterDuff overload. If getDrawable
                // returns null, the handle background ends up null.
                scanResultModel.isReasonInvalidTurns -> {
                    val color = context.getColorRes(R.color.max_limit_reached)
                    val drawable = ContextCompat.getDrawable(context, R.drawable.semicircle_valid)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        drawable?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
                    } else {
                        @Suppress("DEPRECATION")
                        drawable?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    }
                    layHandle.background = drawable
                    layHeader.setBackgroundColor(color)
                }

                else -> {
                    layHandle.setBackgroundResource(R.drawable.semicircle_invalid)
                    layHeader.setBackgroundColor(context.getColorRes(R.color.colorInvalid))
                }
            }

            // scanStatus is a string resource id, resolved against the caller's context.
            tvStatus.text = context.getString(scanResultModel.scanStatus)

            // The status click is wired only when the model asks for it; otherwise the text is
            // inert.
            if (scanResultModel.isStatusClick) {
                tvStatus.setOnClickListener {
                    listener.onStatusClick()
                }
            }

            // invalidReason wins over reasonsList. A String is used as is, and any other value
            // must be an Int string resource id. With no invalidReason, each reason's statusCode
            // is resolved and joined; two reasons resolving to "Expired" and "Blocked" give
            // "Expired, Blocked".
            if (scanResultModel.invalidReason != null || !scanResultModel.reasonsList.isNullOrEmpty()) {
                tvReason.text = scanResultModel.invalidReason?.let {
                    if (it is String) {
                        it
                    } else {
                        context.getString(it as Int)
                    }
                } ?: scanResultModel.reasonsList?.joinToString(", ") {
                    context.getString(it.statusCode)
                }
                tvReason.visibility = View.VISIBLE
            }

            // A non-null invalidMessage shows only that message. The let block yields Unit, not
            // null, so the run block with the holder details is skipped. When the message is null,
            // the basic info is shown instead.
            scanResultModel.invalidMessage?.let {
                tvInvalidMsg.visibility = View.VISIBLE
                tvInvalidMsg.text = if (it is String) {
                    it
                } else {
                    context.getString(it as Int)
                }
            } ?: kotlin.run {
                layBasicInfo.visibility = View.VISIBLE
                // When isProfileShow is true, profileInfo and its profilePictureSize must be
                // non-null, or the !! calls throw. The size is used as both width and height in
                // pixels.
                if (scanResultModel.isProfileShow) {
                    val layoutParams = LinearLayout.LayoutParams(
                        scanResultModel.profileInfo?.profilePictureSize!!,
                        scanResultModel.profileInfo?.profilePictureSize!!
                    )
                    layoutParams.marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_15)
                    frProfileHolder.layoutParams = layoutParams
                    // A bitmap takes precedence over a URL. The same chosen object goes to the
                    // loader and to the profile click callback.
                    val image: Any? = scanResultModel.profileInfo?.imageBitmap
                        ?: scanResultModel.profileInfo?.imageUrl
                    context.loadProfilePicture(
                        flHolder = frProfileHolder,
                        ivProfile = binding.ivProfilePic,
                        tvInitials = binding.txtNameInitial,
                        initials = scanResultModel.profileInfo?.initial ?: "",
                        pictureUrl = image
                    ) {
                        listener.onProfileClick(image)
                    }
                } else {
                    frProfileHolder.visibility = View.GONE
                }
                // Name and card number replace the layout's text only when present; an empty card
                // number counts as absent.
                scanResultModel.holderName?.let { tvName.text = it }
                if (!scanResultModel.cardNumber.isNullOrEmpty()) {
                    tvCardNumber.text = scanResultModel.cardNumber
                }
                // The row/seat container appears if either value exists, and each of row and seat
                // is then shown on its own, so a seat without a row shows only the seat.
                if (scanResultModel.row != null || scanResultModel.seat != null) {
                    llRowSeat.visibility = View.VISIBLE
                    scanResultModel.row?.let {
                        llRow.visibility = View.VISIBLE
                        tvRow.text = it
                    }
                    scanResultModel.seat?.let {
                        llSeat.visibility = View.VISIBLE
                        tvSeat.text = it
                    }
                }
            }

            if (scanResultModel.isShowResultLayout) {
                layoutScanResult.apply {
                    root.visibility = View.VISIBLE
                    btnActiveMembership.visibility =
                        if (scanResultModel.isShowActiveMembership) View.VISIBLE else View.GONE
                    // The activate listener is attached even when the button is GONE; it can only
                    // fire when the button is visible.
                    btnActiveMembership.setOnClickListener {
                        listener.onActivateMembership()
                    }
                    scanResultModel.membershipName?.let {
                        tvArticleName.text = it
                        layArticle.visibility = View.VISIBLE
                    }
                    // priceGroup takes precedence over productName. Both share one row, and only
                    // the label text changes. The let returns Unit, so the productName branch runs
                    // only when priceGroup is null.
                    scanResultModel.priceGroup?.let {
                        lblPriceGroup.text = context.getString(R.string.priceGroup)
                        tvPriceGroup.text = it
                        layPriceGroup.visibility = View.VISIBLE
                    } ?: scanResultModel.productName?.let {
                        lblPriceGroup.text = context.getString(R.string.product_name)
                        tvPriceGroup.text = it
                        layPriceGroup.visibility = View.VISIBLE
                    }
                    scanResultModel.turns?.let {
                        tvTurns.text = it
                        layTurn.visibility = View.VISIBLE
                    }
                    // endDate, like lastScanDate below, is either a ready String or an Int string
                    // resource id.
                    scanResultModel.endDate?.let {
                        tvDate.text = if (it is String) {
                            it
                        } else {
                            context.getString(it as Int)
                        }
                        layDate.visibility = View.VISIBLE
                    }
                    scanResultModel.exhibition?.let {
                        tvExhibition.text = it
                        layExhibition.visibility = View.VISIBLE
                    }

                    // Extra info rows appear only when isExtraInfo is set, even if extraInfo
                    // values are present.
                    if (scanResultModel.isExtraInfo) {
                        scanResultModel.extraInfo1?.let {
                            tvExtraInfo1.text = it
                            layExtraInfo1.visibility = View.VISIBLE
                        }

                        scanResultModel.extraInfo2?.let {
                            tvExtraInfo2.text = it
                            layExtraInfo2.visibility = View.VISIBLE
                        }

                        scanResultModel.extraInfo3?.let {
                            tvExtraInfo3.text = it
                            layExtraInfo3.visibility = View.VISIBLE
                        }
                    }

                    // platform is a string resource id; only the text is set here, not the
                    // visibility.
                    scanResultModel.platform?.let {
                        tvPlatformName.text = context.getString(it)
                    }
                    scanResultModel.lastScanDate?.let {
                        tvScanDate.text = if (it is String) {
                            it
                        } else {
                            context.getString(it as Int)
                        }
                        layScanDate.visibility = View.VISIBLE
                    }
                }
            }

            layHandle.setOnClickListener {
                // Any state other than expanded, such as collapsed or settling, goes to expanded,
                // so a tap during a transition always expands.
                dialog.behavior.state =
                    if (dialog.behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        BottomSheetBehavior.STATE_COLLAPSED
                    } else {
                        BottomSheetBehavior.STATE_EXPANDED
                    }
            }

            // Peek height follows the measured slider handle once it has been laid out
            laySliderHandle.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the listener runs only once. Peek height then equals the
                    // handle's measured height, so the collapsed sheet shows just the handle
                    // strip.
                    laySliderHandle.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    dialog.behavior.peekHeight = laySliderHandle.height
                }

            })
            // Restores the last saved state before the sheet is shown; if nothing has been written
            // yet, readBooleanValue decides the default.
            dialog.behavior.state =
                if (prefs.readBooleanValue("scan_state")) {
                    BottomSheetBehavior.STATE_EXPANDED
                } else {
                    BottomSheetBehavior.STATE_COLLAPSED
                }

            // The content must be set before show().
            dialog.setContentView(root)
            dialog.show()

            val window = dialog.window
            if (window != null) {
                // A white navigation bar with dark icons. The window is read after show(), and the
                // block is skipped if it is null.
                window.navigationBarColor = Color.WHITE
                WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars =
                    true
            }
            dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // This runs for every state change. Only STATE_EXPANDED stores true, and any
                    // other state, including dragging and settling, stores false, so the last
                    // settled state is what persists.
                    prefs.writeBooleanValue(
                        "scan_state",
                        newState == BottomSheetBehavior.STATE_EXPANDED
                    )
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded and below 0 toward
                    // hidden; the handle icon rotates with it while the user drags.
                    ivHandle.rotateWithOffset(slideOffset)
                }
            })
        }
        // Stored only after the dialog is shown, so dismiss and onDestroy act on it only from here
        // on.
        bsd = dialog
        bsdOwner = lifecycleOwner
    }

    fun dismiss() {
        bsd?.let {
            if (it.isShowing) {
                // The caller's dismiss listener is cleared before dismissing, so a programmatic or
                // lifecycle-driven close does not trigger it.
                it.setOnDismissListener(null)
                it.dismiss()
            }
        }
        // Both references are cleared even if the dialog was no longer showing, so a later
        // onDestroy for the old owner does nothing.
        bsd = null
        bsdOwner = null
    }
}
