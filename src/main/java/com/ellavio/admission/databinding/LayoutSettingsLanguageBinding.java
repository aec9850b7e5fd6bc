/*
 * Wraps the language-settings layout: a FrameLayout holding close and yes/no controls, a settings
 * image, a title and a radio group with five radio buttons. inflate produces the view tree and
 * hands it to bind. bind resolves all eleven child views by ID and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing ID.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ellavio.admission.R;

/**
 * Built only through bind; each public field is final and non-null once construction succeeds.
 */
public final class LayoutSettingsLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final MaterialRadioButton rbDutch;

  @NonNull
  public final MaterialRadioButton rbEnglish;

  @NonNull
  public final MaterialRadioButton rbFrench;

  @NonNull
  public final MaterialRadioButton rbGerman;

  @NonNull
  public final MaterialRadioButton rbPolish;

  /**
   * The radio buttons are found separately from this group, so code can read a checked state
   * either per button or through the group's checked ID.
   */
  @NonNull
  public final RadioGroup rgLanguage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutSettingsLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull AppCompatImageView ivSettings,
      @NonNull MaterialRadioButton rbDutch, @NonNull MaterialRadioButton rbEnglish,
      @NonNull MaterialRadioButton rbFrench, @NonNull MaterialRadioButton rbGerman,
      @NonNull MaterialRadioButton rbPolish, @NonNull RadioGroup rgLanguage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivSettings = ivSettings;
    this.rbDutch = rbDutch;
    this.rbEnglish = rbEnglish;
    this.rbFrench = rbFrench;
    this.rbGerman = rbGerman;
    this.rbPolish = rbPolish;
    this.rgLanguage = rgLanguage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; callers add getRoot to a container themselves when
   * needed.
   */
  @NonNull
  public static LayoutSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutSettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself rather than parent, which bind
    // needs because it casts its argument to FrameLayout.
    View root = inflater.inflate(R.layout.layout_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout with all eleven IDs below it; lookups run in field order and
   * stop at the first miss.
   */
  @NonNull
  public static LayoutSettingsLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block holds the success path and ends in a return, so leaving it by break means a lookup
    // failed and id names that view.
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

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.rbDutch;
      MaterialRadioButton rbDutch = ViewBindings.findChildViewById(rootView, id);
      if (rbDutch == null) {
        break missingId;
      }

      id = R.id.rbEnglish;
      MaterialRadioButton rbEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rbEnglish == null) {
        break missingId;
      }

      id = R.id.rbFrench;
      MaterialRadioButton rbFrench = ViewBindings.findChildViewById(rootView, id);
      if (rbFrench == null) {
        break missingId;
      }

      id = R.id.rbGerman;
      MaterialRadioButton rbGerman = ViewBindings.findChildViewById(rootView, id);
      if (rbGerman == null) {
        break missingId;
      }

      id = R.id.rbPolish;
      MaterialRadioButton rbPolish = ViewBindings.findChildViewById(rootView, id);
      if (rbPolish == null) {
        break missingId;
      }

      id = R.id.rgLanguage;
      RadioGroup rgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rgLanguage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child lookup has passed, so a tree with a wrong
      // root type and a missing child reports the missing ID rather than a ClassCastException.
      return new LayoutSettingsLanguageBinding((FrameLayout) rootView, btnClose, btnNo, btnYes,
          ivSettings, rbDutch, rbEnglish, rbFrench, rbGerman, rbPolish, rgLanguage, tvTitle);
    }
    // For example, if rbPolish is missing, id still holds R.id.rbPolish and the exception message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
