/*
 * Caches the child views of the fragment_configure2_f_a layout, whose root is a ConstraintLayout,
 * including a nested binding for the included toolbar layout. inflate passes the inflated root to
 * bind, which checks ten IDs in a fixed order and builds the instance only when all are found. For
 * llTitle, bind finds the included layout's root view, passes it to LayoutNewToolbarBinding.bind,
 * and stores the resulting binding rather than the view. A missing ID ends bind with a
 * NullPointerException that names it.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;
import com.ellavio.admission.custom.SquareHeightImageView;

public final class FragmentConfigure2FABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCopyAuthCode;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final FrameLayout flQr;

  @NonNull
  public final SquareHeightImageView ivAuthQr;

  @NonNull
  public final AppCompatImageView ivRcx;

  @NonNull
  public final LinearLayoutCompat llAuthCode;

  /**
   * Holds the LayoutNewToolbarBinding built from the view found under R.id.llTitle, not that view
   * itself.
   */
  @NonNull
  public final LayoutNewToolbarBinding llTitle;

  @NonNull
  public final AppCompatTextView tvAuthCode;

  @NonNull
  public final AppCompatTextView tvEnterCode;

  @NonNull
  public final AppCompatTextView tvScanAuthCode;

  private FragmentConfigure2FABinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCopyAuthCode, @NonNull MaterialButton btnNext,
      @NonNull FrameLayout flQr, @NonNull SquareHeightImageView ivAuthQr,
      @NonNull AppCompatImageView ivRcx, @NonNull LinearLayoutCompat llAuthCode,
      @NonNull LayoutNewToolbarBinding llTitle, @NonNull AppCompatTextView tvAuthCode,
      @NonNull AppCompatTextView tvEnterCode, @NonNull AppCompatTextView tvScanAuthCode) {
    this.rootView = rootView;
    this.btnCopyAuthCode = btnCopyAuthCode;
    this.btnNext = btnNext;
    this.flQr = flQr;
    this.ivAuthQr = ivAuthQr;
    this.ivRcx = ivRcx;
    this.llAuthCode = llAuthCode;
    this.llTitle = llTitle;
    this.tvAuthCode = tvAuthCode;
    this.tvEnterCode = tvEnterCode;
    this.tvScanAuthCode = tvScanAuthCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigure2FABinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigure2FABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root passed to bind. Calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_configure2_f_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigure2FABinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first missing ID.
    int id;
    // Lookups run in the order of the constructor's parameters, so when several views are missing
    // only the first is reported, such as btnNext ahead of tvAuthCode.
    missingId: {
      id = R.id.btnCopyAuthCode;
      AppCompatImageView btnCopyAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyAuthCode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.flQr;
      FrameLayout flQr = ViewBindings.findChildViewById(rootView, id);
      if (flQr == null) {
        break missingId;
      }

      id = R.id.ivAuthQr;
      SquareHeightImageView ivAuthQr = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthQr == null) {
        break missingId;
      }

      id = R.id.ivRcx;
      AppCompatImageView ivRcx = ViewBindings.findChildViewById(rootView, id);
      if (ivRcx == null) {
        break missingId;
      }

      id = R.id.llAuthCode;
      LinearLayoutCompat llAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (llAuthCode == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // Read as a plain View because the ID marks an included layout whose root is handed to the
      // nested binding below.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // This call runs before tvAuthCode, tvEnterCode and tvScanAuthCode are looked up, so any
      // failure it raises comes ahead of a missing later ID.
      LayoutNewToolbarBinding binding_llTitle = LayoutNewToolbarBinding.bind(llTitle);

      id = R.id.tvAuthCode;
      AppCompatTextView tvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthCode == null) {
        break missingId;
      }

      id = R.id.tvEnterCode;
      AppCompatTextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tvScanAuthCode;
      AppCompatTextView tvScanAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanAuthCode == null) {
        break missingId;
      }

      // Each local is typed as the binding expects, so a layout view of another type fails with
      // ClassCastException at its lookup. A root that is not a ConstraintLayout fails at this
      // cast.
      return new FragmentConfigure2FABinding((ConstraintLayout) rootView, btnCopyAuthCode, btnNext,
          flQr, ivAuthQr, ivRcx, llAuthCode, binding_llTitle, tvAuthCode, tvEnterCode,
          tvScanAuthCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
