/*
 * Wraps the PIN-settings layout: a FrameLayout with the etPin edit text, the cvPin card, a
 * show/hide image, delete and error labels, a settings image, and close and yes/no controls.
 * inflate builds the tree and passes it to bind, which checks all nine child IDs in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ellavio.admission.R;

/**
 * Constructed only by bind; the binding holds view references and keeps no other state.
 */
public final class LayoutSettingsPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final AppCompatImageView btnShowHidePassword;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialCardView cvPin;

  /**
   * etPin and cvPin are each found from the root, not from one another, so moving etPin relative
   * to cvPin in the layout does not change how bind finds it.
   */
  @NonNull
  public final AppCompatEditText etPin;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvError;

  private LayoutSettingsPinBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnNo,
      @NonNull AppCompatImageView btnShowHidePassword, @NonNull MaterialButton btnYes,
      @NonNull MaterialCardView cvPin, @NonNull AppCompatEditText etPin,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnShowHidePassword = btnShowHidePassword;
    this.btnYes = btnYes;
    this.cvPin = cvPin;
    this.etPin = etPin;
    this.ivSettings = ivSettings;
    this.tvDelete = tvDelete;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end in bind, so a layout missing any of the nine IDs fails at inflation
   * time rather than later at first use.
   */
  @NonNull
  public static LayoutSettingsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root rather than parent. Attachment, if
    // requested, is done by the addView call that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout; a different root type that still passes every lookup fails on
   * the cast with ClassCastException.
   */
  @NonNull
  public static LayoutSettingsPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id carries the last attempted ID out of this block, which is why it is declared outside it.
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

      id = R.id.btnShowHidePassword;
      AppCompatImageView btnShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHidePassword == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cvPin;
      MaterialCardView cvPin = ViewBindings.findChildViewById(rootView, id);
      if (cvPin == null) {
        break missingId;
      }

      id = R.id.etPin;
      AppCompatEditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new LayoutSettingsPinBinding((FrameLayout) rootView, btnClose, btnNo,
          btnShowHidePassword, btnYes, cvPin, etPin, ivSettings, tvDelete, tvError);
    }
    // Reached only by a break; for example, with tvError absent, id is R.id.tvError and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
