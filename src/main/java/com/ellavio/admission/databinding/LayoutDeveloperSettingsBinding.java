/*
 * Binds the layout_developer_settings resource, whose FrameLayout root must contain thirteen
 * required children: three image views, two MaterialButtons, two MaterialCardViews, an
 * AppCompatEditText, a LinearLayoutCompat, an AppCompatSpinner, a SwitchCompat and two text views.
 * inflate creates the tree from that resource and hands its root to bind. bind can also be called
 * on a tree inflated elsewhere, as long as every ID below is present somewhere beneath it. bind
 * resolves the children one by one and builds the instance only when all thirteen were found.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ellavio.admission.R;

public final class LayoutDeveloperSettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is the
   * same object bind received, cast to FrameLayout.
   */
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
  public final MaterialCardView cvEnv;

  @NonNull
  public final MaterialCardView cvPassword;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayoutCompat llInput;

  @NonNull
  public final AppCompatSpinner spEnv;

  @NonNull
  public final SwitchCompat swDeveloperSettings;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvError;

  /**
   * Only bind calls this, and it passes views it has already checked, so no field here can be
   * null.
   */
  private LayoutDeveloperSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnNo,
      @NonNull AppCompatImageView btnShowHidePassword, @NonNull MaterialButton btnYes,
      @NonNull MaterialCardView cvEnv, @NonNull MaterialCardView cvPassword,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivDelete,
      @NonNull LinearLayoutCompat llInput, @NonNull AppCompatSpinner spEnv,
      @NonNull SwitchCompat swDeveloperSettings, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnShowHidePassword = btnShowHidePassword;
    this.btnYes = btnYes;
    this.cvEnv = cvEnv;
    this.cvPassword = cvPassword;
    this.etPassword = etPassword;
    this.ivDelete = ivDelete;
    this.llInput = llInput;
    this.spEnv = spEnv;
    this.swDeveloperSettings = swDeveloperSettings;
    this.tvDelete = tvDelete;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeveloperSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent to get its layout params but is never attached by the
    // inflater, because attaching would make inflate return parent instead of the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.layout_developer_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeveloperSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before looking the view up, so on a break id names the failing view. With
    // thirteen lookups, the first absent ID in this order is the only one reported, even when
    // several are missing.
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
      // findChildViewById searches the descendants of rootView, not only its direct children, and
      // the result takes the declared type. A view with this ID but another class fails with
      // ClassCastException rather than the missing-view exception.
      AppCompatImageView btnShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHidePassword == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cvEnv;
      MaterialCardView cvEnv = ViewBindings.findChildViewById(rootView, id);
      if (cvEnv == null) {
        break missingId;
      }

      id = R.id.cvPassword;
      MaterialCardView cvPassword = ViewBindings.findChildViewById(rootView, id);
      if (cvPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llInput;
      LinearLayoutCompat llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.spEnv;
      AppCompatSpinner spEnv = ViewBindings.findChildViewById(rootView, id);
      if (spEnv == null) {
        break missingId;
      }

      id = R.id.swDeveloperSettings;
      SwitchCompat swDeveloperSettings = ViewBindings.findChildViewById(rootView, id);
      if (swDeveloperSettings == null) {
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

      // Reached only when all thirteen lookups succeeded. The cast to FrameLayout is the last
      // check and throws ClassCastException if the root is another class.
      return new LayoutDeveloperSettingsBinding((FrameLayout) rootView, btnClose, btnNo,
          btnShowHidePassword, btnYes, cvEnv, cvPassword, etPassword, ivDelete, llInput, spEnv,
          swDeveloperSettings, tvDelete, tvError);
    }
    // getResourceName returns the package:type/entry form, e.g.
    // "com.ellavio.admission:id/etPassword" when the password field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
