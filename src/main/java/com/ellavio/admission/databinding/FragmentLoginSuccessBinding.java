/*
 * Binds the login success layout, which holds an admission logo image and an admission text view.
 * Both inflate methods end in bind, which looks up the two views under the given root in order and
 * builds the binding only if both exist. A missing view produces a NullPointerException whose
 * message carries that view's resource name.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

/**
 * Fields are assigned once in the private constructor, which only bind calls.
 */
public final class FragmentLoginSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdmissionLogo;

  @NonNull
  public final AppCompatTextView tvAdmission;

  private FragmentLoginSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdmissionLogo, @NonNull AppCompatTextView tvAdmission) {
    this.rootView = rootView;
    this.ivAdmissionLogo = ivAdmissionLogo;
    this.tvAdmission = tvAdmission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflated root; adding the view is left to the
    // attachToParent check so the method always returns the layout root.
    View root = inflater.inflate(R.layout.fragment_login_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // The logo is checked first, so if both views are missing the message names only
    // ivAdmissionLogo.
    missingId: {
      id = R.id.ivAdmissionLogo;
      AppCompatImageView ivAdmissionLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmissionLogo == null) {
        break missingId;
      }

      id = R.id.tvAdmission;
      AppCompatTextView tvAdmission = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmission == null) {
        break missingId;
      }

      return new FragmentLoginSuccessBinding((ConstraintLayout) rootView, ivAdmissionLogo,
          tvAdmission);
    }
    // Reached only by a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
