/*
 * Collects the twelve views of the layout_change_settings_pin tree under a FrameLayout root:
 * close, yes and no buttons, new and confirm PIN edit texts, two cards, two show/hide image views,
 * a settings image, and the delete and error text views. The holder is built only by bind, reached
 * through either inflate overload or with a caller-supplied root. bind either resolves all twelve
 * views or throws for the first one missing.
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
 * Every field is final and public, so callers read views directly, but no reference can be
 * replaced after bind.
 */
public final class LayoutChangeSettingsPinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnConfirmShowHidePassword;

  @NonNull
  public final AppCompatImageView btnNewPinShowHidePassword;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialCardView cvConfirmPin;

  @NonNull
  public final MaterialCardView cvNewPin;

  @NonNull
  public final AppCompatEditText etConfirmPin;

  @NonNull
  public final AppCompatEditText etNewPin;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Parameter order matches both the lookup order in bind and its final constructor call. Several
   * parameters share a type, with four AppCompatImageView and two each of MaterialButton,
   * MaterialCardView, AppCompatEditText and AppCompatTextView, so swapping two of them would still
   * compile yet wire the wrong views.
   */
  private LayoutChangeSettingsPinBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose,
      @NonNull AppCompatImageView btnConfirmShowHidePassword,
      @NonNull AppCompatImageView btnNewPinShowHidePassword, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull MaterialCardView cvConfirmPin,
      @NonNull MaterialCardView cvNewPin, @NonNull AppCompatEditText etConfirmPin,
      @NonNull AppCompatEditText etNewPin, @NonNull AppCompatImageView ivSettings,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirmShowHidePassword = btnConfirmShowHidePassword;
    this.btnNewPinShowHidePassword = btnNewPinShowHidePassword;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cvConfirmPin = cvConfirmPin;
    this.cvNewPin = cvNewPin;
    this.etConfirmPin = etConfirmPin;
    this.etNewPin = etNewPin;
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
  public static LayoutChangeSettingsPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeSettingsPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; the addView below
    // does the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_change_settings_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeSettingsPinBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order and stop at the first null, so with several views
    // absent the message names the earliest; for example, if etNewPin and tvError are both
    // missing, it names etNewPin.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnConfirmShowHidePassword;
      AppCompatImageView btnConfirmShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmShowHidePassword == null) {
        break missingId;
      }

      id = R.id.btnNewPinShowHidePassword;
      AppCompatImageView btnNewPinShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPinShowHidePassword == null) {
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

      id = R.id.cvConfirmPin;
      MaterialCardView cvConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (cvConfirmPin == null) {
        break missingId;
      }

      id = R.id.cvNewPin;
      MaterialCardView cvNewPin = ViewBindings.findChildViewById(rootView, id);
      if (cvNewPin == null) {
        break missingId;
      }

      id = R.id.etConfirmPin;
      AppCompatEditText etConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPin == null) {
        break missingId;
      }

      id = R.id.etNewPin;
      AppCompatEditText etNewPin = ViewBindings.findChildViewById(rootView, id);
      if (etNewPin == null) {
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

      // The FrameLayout cast is the last check, so a root of another type fails with
      // ClassCastException only after all twelve searches succeeded.
      return new LayoutChangeSettingsPinBinding((FrameLayout) rootView, btnClose,
          btnConfirmShowHidePassword, btnNewPinShowHidePassword, btnNo, btnYes, cvConfirmPin,
          cvNewPin, etConfirmPin, etNewPin, ivSettings, tvDelete, tvError);
    }
    // The id from the failed search is turned into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
