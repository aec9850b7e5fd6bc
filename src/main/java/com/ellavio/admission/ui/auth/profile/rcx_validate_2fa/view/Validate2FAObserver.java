/*
 * Reacts to each Boolean result of a two-factor code check for the fragment it was built with. On
 * true it posts an empty "2fa_success" fragment result and pops the back stack to whichever login
 * screen started the flow, keeping that screen. On false it gives every OTP field an
 * invalid-colour stroke, clears the fields, shows the error text, and queues focus back onto the
 * first field.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ellavio.admission.R;
import com.ellavio.admission.custom.OtpEditText;
import com.ellavio.admission.databinding.FragmentValidate2FABinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class Validate2FAObserver implements FlowCollector<Boolean> {
    public final Validate2FAFragment fragment;

    public Validate2FAObserver(Validate2FAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Boolean obj, Continuation<? super Unit> continuation) {
        boolean booleanValue = obj.booleanValue();
        Validate2FAFragment validate2FAFragment = this.fragment;
        if (booleanValue) {
            Bundle bundle = Bundle.EMPTY;
            // Bundle.EMPTY carries no data, so listeners keyed on "2fa_success" learn only that
            // the check passed.
            FragmentKt.setFragmentResult(validate2FAFragment, "2fa_success", bundle);
            // popBackStack with inclusive false stops at the named destination and leaves it on
            // top. The user therefore lands on the profile login screen when the model says the
            // flow came from login, and on the rcx login screen otherwise.
            if (validate2FAFragment.getArgs().getTwoFAModel().isFromLogin()) {
                validate2FAFragment.getNavController().popBackStack(R.id.profileLoginFragment, false);
            } else {
                validate2FAFragment.getNavController().popBackStack(R.id.rcxLoginFragment, false);
            }
        } else {
            Iterator it = validate2FAFragment.getOtpFields().iterator();
            while (it.hasNext()) {
                OtpEditText otpEditText = (OtpEditText) it.next();
                Drawable background = otpEditText.getBackground();
                GradientDrawable gradientDrawable = null;
                // A background that is not a GradientDrawable gets no stroke, but its text is
                // still cleared below.
                if (background instanceof GradientDrawable) {
                    gradientDrawable = (GradientDrawable) background;
                }
                if (gradientDrawable != null) {
                    // mutate() gives this field its own drawable state, so the red stroke does not
                    // spread to other views loaded from the same background resource.
                    gradientDrawable.mutate();
                    gradientDrawable.setStroke(otpEditText.getResources().getDimensionPixelSize(R.dimen.dp_1), ContextCompat.getColor(otpEditText.getContext(), R.color.colorInvalid));
                }
                Editable text = otpEditText.getText();
                if (text != null) {
                    text.clear();
                }
            }
            FragmentValidate2FABinding binding = validate2FAFragment.getBinding();
            // 0 is View.VISIBLE.
            binding.tvValidationError.setVisibility(0);
            LifecycleOwner viewLifecycleOwner = validate2FAFragment.getViewLifecycleOwner();
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner);
            // The follow-up block is pinned to the main dispatcher and runs in the view lifecycle
            // scope: the code is typed again from the first field.
            BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, c) -> validate2FAFragment.getOtpFields().get(0).requestFocus());
        }
        return Unit.INSTANCE;
    }
}
