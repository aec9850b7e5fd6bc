/*
 * Reacts to each Boolean that the two-factor validation flow emits on its fragment. A true value
 * publishes an empty "2fa_success" fragment result and then navigates to the profile-login or the
 * rcx-login destination, chosen by the fragment's navigation arguments. A false value gives every
 * OTP field an invalid-colour border and empties it. It then shows the error view and launches a
 * follow-up block on the main dispatcher in the view lifecycle's scope. Each emission returns
 * Unit.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;

import com.ellavio.admission.R;
import com.ellavio.admission.custom.OtpEditText;

import java.util.Iterator;

import unnamed.Continuation2;
import unnamed.CoroutineBuilders;
import unnamed.DispatcherConfig;
import unnamed.DispatchersHolder;
import unnamed.FlowCollector;
import unnamed.FragmentResults;
import unnamed.LayoutBinding;
import unnamed.LifecycleScope;
import unnamed.MainDispatcherHolder;
import unnamed.UiUtils;
import unnamed.Unit;
import unnamed.Validate2FABinding;
import unnamed.Validate2FAFragmentArgs;
import unnamed.ViewLifecycleOwner;

public final class Validate2FAObserver implements FlowCollector {
    public final Validate2FAFragment fragment;

    public Validate2FAObserver(Validate2FAFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        // The flow must emit Booleans: any other type fails this cast, and a null fails on
        // unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Validate2FAFragment validate2FAFragment = this.fragment;
        if (booleanValue) {
            Bundle bundle = Bundle.EMPTY;
            // The result carries no data, so listeners learn of the success only from the key.
            FragmentResults.setFragmentResult(validate2FAFragment, "2fa_success", bundle);
            int marker = Validate2FAFragment.INIT_MARKER;
            // profileLogin in the arguments' two-FA model picks the destination: true goes to
            // profileLoginFragment, false to rcxLoginFragment, and both calls pass false as the
            // second argument.
            if (((Validate2FAFragmentArgs) validate2FAFragment.argsViewModel.getValue()).twoFAModel.profileLogin) {
                validate2FAFragment.getStyleManager().navController.navigate(R.id.profileLoginFragment, false);
            } else {
                validate2FAFragment.getStyleManager().navController.navigate(R.id.rcxLoginFragment, false);
            }
        } else {
            int marker = Validate2FAFragment.INIT_MARKER;
            // Every OTP field is reset the same way, so a wrong code leaves all boxes empty and
            // outlined in the invalid colour.
            Iterator it = validate2FAFragment.getOtpFields().iterator();
            while (it.hasNext()) {
                OtpEditText otpEditText = (OtpEditText) it.next();
                Drawable background = otpEditText.getBackground();
                GradientDrawable gradientDrawable = null;
                // Only a GradientDrawable background gets the border; a null or other background
                // is left as is, but that field's text is still cleared.
                if (background instanceof GradientDrawable) {
                    gradientDrawable = (GradientDrawable) background;
                }
                if (gradientDrawable != null) {
                    // mutate() gives this view its own drawable state, so changing the stroke does
                    // not also recolour other views that share the same drawable resource.
                    gradientDrawable.mutate();
                    gradientDrawable.setStroke(otpEditText.getResources().getDimensionPixelSize(R.dimen.dp_1), UiUtils.getColor(otpEditText.getContext(), R.color.colorInvalid));
                }
                Editable text = otpEditText.getText();
                if (text != null) {
                    text.clear();
                }
            }
            LayoutBinding binding = validate2FAFragment.binding;
            ((Validate2FABinding) binding).errorView.setVisibility(0);
            ViewLifecycleOwner viewLifecycleOwner = validate2FAFragment.getViewLifecycleOwner();
            viewLifecycleOwner.initialize();
            LifecycleScope lifecycleScope = androidx.lifecycle.a.a(viewLifecycleOwner.lifecycleRegistry);
            DispatcherConfig defaultDispatcher = DispatchersHolder.defaultDispatcher;
            // The block runs on the main dispatcher inside the view lifecycle scope read just
            // above, after the fields and error view have been updated.
            CoroutineBuilders.launch(lifecycleScope, MainDispatcherHolder.dispatcher, null, new Validate2FAFragment$collectFlow$1$1$1$2(validate2FAFragment, null), 2);
        }
        return Unit.INSTANCE;
    }
}
