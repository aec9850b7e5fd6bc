/*
 * Holds the views of the layout_delete_profile_dialog resource: a FrameLayout root and six
 * required children, namely two image views, two MaterialButtons and two text views. Callers
 * either inflate the layout through one of the inflate overloads, which both end in bind, or call
 * bind directly on a view tree they already have. The fields are final and public and are set once
 * by the private constructor, so a binding refers to the same view objects for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;

public final class LayoutDeleteProfileDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDeleteInfo;

  private LayoutDeleteProfileDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull AppCompatImageView ivDelete,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvDeleteInfo) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivDelete = ivDelete;
    this.tvDelete = tvDelete;
    this.tvDeleteInfo = tvDeleteInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_delete_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteProfileDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives failures one exit path: each lookup first stores its ID in id, and
    // any null result jumps past the return, leaving id holding exactly the ID that was not found.
    // Lookups run in field order, so if both btnYes and tvDelete are absent, only btnYes is
    // reported.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeleteInfo;
      AppCompatTextView tvDeleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteInfo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child has been found. A root of another class
      // gives ClassCastException here, not the missing-view exception.
      return new LayoutDeleteProfileDialogBinding((FrameLayout) rootView, btnClose, btnNo, btnYes,
          ivDelete, tvDelete, tvDeleteInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
