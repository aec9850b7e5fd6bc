/*
 * One click listener serves three actions, chosen by kind, and the meaning of its three untyped
 * slots depends on that kind. Kinds 0 and 1 expect a popup ref, a membership adapter and a
 * profile. They close the popup, then either navigate to that profile or open a bottom sheet
 * asking whether to delete it. Any other kind toggles password visibility on an edit text and
 * keeps the cursor in place.
 */
package unnamed

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import com.ellavio.admission.R
import com.ellavio.admission.databinding.LayoutDeleteProfileDialogBinding
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.auth.select_profile.view.SelectProfileFragment
import kotlin.jvm.internal.Ref

/**
 * The slots are cast only when a click arrives, so arguments in the wrong order for their kind
 * fail then with ClassCastException.
 */
class ProfileClickListener(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val popupRef = first as Ref.ObjectRef<PopupWindow?>
                val adapter = second as MembershipAdapter
                val profile = third as ProfileEntity
                popupRef.element?.dismiss()
                // If the adapter has no fragment, the click only dismisses the popup.
                val frag = adapter.fragment as SelectProfileFragment?
                if (frag != null) {
                    frag.navigate(ProfileDirections(profile.id, true))
                }
            }
            1 -> {
                val popupRef = first as Ref.ObjectRef<PopupWindow?>
                val adapter = second as MembershipAdapter
                val profile = third as ProfileEntity
                popupRef.element?.dismiss()
                val frag = adapter.fragment as SelectProfileFragment?
                if (frag != null) {
                    val builder: SheetDialogBase =
                        SheetDialogBase(frag.requireContext(), R.style.BottomSheetDialogThemeScan)
                    val binding: LayoutDeleteProfileDialogBinding =
                        LayoutDeleteProfileDialogBinding.inflate(frag.layoutInflater)
                    // Close and No get the same builder with different kinds; Yes also gets the
                    // fragment and profile so the delete action can use them.
                    binding.btnClose.setOnClickListener(DialogClickListener(builder, 3))
                    binding.btnNo.setOnClickListener(DialogClickListener(builder, 4))
                    binding.btnYes.setClickAction(DeleteProfileAction(builder, frag, profile, 2))
                    builder.setContentView(binding.root)
                    frag.dialog = builder
                    builder.show()
                }
            }
            else -> {
                val editText = first as EditText
                // The BooleanRef records whether the password is currently shown, so every
                // listener holding the same ref sees each toggle.
                val visibleRef = second as Ref.BooleanRef
                val toggleIcon = third as ImageView
                // Changing the transformation method can reset the cursor, so its position is
                // saved here and restored at the end.
                val pos: Int = editText.selectionStart
                if (visibleRef.element) {
                    visibleRef.element = false
                    toggleIcon.setImageResource(R.drawable.ic_password_visible)
                    editText.transformationMethod = PasswordTransformationMethod()
                } else {
                    visibleRef.element = true
                    toggleIcon.setImageResource(R.drawable.ic_password_hidden)
                    editText.transformationMethod = null
                }
                editText.setSelection(pos)
            }
        }
    }
}
