/*
 * Binds the two-factor validation layout, R.layout.fragment_validate2_f_a. It exposes a submit
 * button, six OtpEditText code fields, an image, an included toolbar, the container of the code
 * fields and two text views. inflate builds the tree and hands its root to bind. bind resolves
 * every child by id in a fixed order, wraps the included toolbar in its own binding, and builds
 * the holder only if nothing is missing. The six code fields are separate fields; no array or list
 * groups them.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.ellavio.admission.custom.OtpEditText;

public final class FragmentValidate2FABinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * etCode1 to etCode6 are six independent fields in numeric order. Adding or removing a digit
   * field means changing the fields, the constructor and bind together.
   */
  @NonNull
  public final OtpEditText etCode1;

  @NonNull
  public final OtpEditText etCode2;

  @NonNull
  public final OtpEditText etCode3;

  @NonNull
  public final OtpEditText etCode4;

  @NonNull
  public final OtpEditText etCode5;

  @NonNull
  public final OtpEditText etCode6;

  @NonNull
  public final AppCompatImageView ivRcx;

  /**
   * Holds a nested binding object for the included toolbar layout, not a View.
   */
  @NonNull
  public final LayoutNewToolbarBinding llTitle;

  @NonNull
  public final LinearLayoutCompat llValidationCode;

  @NonNull
  public final AppCompatTextView tvEnterCode;

  @NonNull
  public final AppCompatTextView tvValidationError;

  /**
   * Private, so the only way to get an instance is through bind, after every reference has been
   * checked.
   */
  private FragmentValidate2FABinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull OtpEditText etCode1, @NonNull OtpEditText etCode2,
      @NonNull OtpEditText etCode3, @NonNull OtpEditText etCode4, @NonNull OtpEditText etCode5,
      @NonNull OtpEditText etCode6, @NonNull AppCompatImageView ivRcx,
      @NonNull LayoutNewToolbarBinding llTitle, @NonNull LinearLayoutCompat llValidationCode,
      @NonNull AppCompatTextView tvEnterCode, @NonNull AppCompatTextView tvValidationError) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.ivRcx = ivRcx;
    this.llTitle = llTitle;
    this.llValidationCode = llValidationCode;
    this.tvEnterCode = tvEnterCode;
    this.tvValidationError = tvValidationError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidate2FABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidate2FABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind. A true attachToParent then calls addView on
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_validate2_f_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidate2FABinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id of the
    // view that failed.
    int id;
    // The lookups stop at the first null. For example, if etCode4 is absent, the throw names
    // etCode4, and etCode5 onward are never searched.
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCode1;
      OtpEditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.etCode2;
      OtpEditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.etCode3;
      OtpEditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.etCode4;
      OtpEditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.etCode5;
      OtpEditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.etCode6;
      OtpEditText etCode6 = ViewBindings.findChildViewById(rootView, id);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.ivRcx;
      AppCompatImageView ivRcx = ViewBindings.findChildViewById(rootView, id);
      if (ivRcx == null) {
        break missingId;
      }

      id = R.id.llTitle;
      // The include is first found as a plain View; a null here breaks out like any other missing
      // child.
      View llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }
      // Passing the found view to LayoutNewToolbarBinding.bind lets the nested binding resolve the
      // toolbar's own children.
      LayoutNewToolbarBinding binding_llTitle = LayoutNewToolbarBinding.bind(llTitle);

      id = R.id.llValidationCode;
      LinearLayoutCompat llValidationCode = ViewBindings.findChildViewById(rootView, id);
      if (llValidationCode == null) {
        break missingId;
      }

      id = R.id.tvEnterCode;
      AppCompatTextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterCode == null) {
        break missingId;
      }

      id = R.id.tvValidationError;
      AppCompatTextView tvValidationError = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationError == null) {
        break missingId;
      }

      // Reached only when all thirteen references are resolved. The cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentValidate2FABinding((ConstraintLayout) rootView, btnSubmit, etCode1,
          etCode2, etCode3, etCode4, etCode5, etCode6, ivRcx, binding_llTitle, llValidationCode,
          tvEnterCode, tvValidationError);
    }
    // getResourceName turns the integer id into its full package:type/entry name for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
