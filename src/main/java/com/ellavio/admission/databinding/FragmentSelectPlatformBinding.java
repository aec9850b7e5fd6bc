/*
 * Binds the platform-selection layout, R.layout.fragment_select_platform, to seven typed child
 * references plus its ConstraintLayout root. inflate creates the tree and passes its root to bind.
 * bind resolves each child by id in a fixed order and builds the holder only when all of them are
 * present; otherwise it throws, naming the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ellavio.admission.R;

public final class FragmentSelectPlatformBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnEnviso and btnRcx are MaterialCardView instances despite their prefix; only btnGetStarted
   * is a MaterialButton.
   */
  @NonNull
  public final MaterialCardView btnEnviso;

  @NonNull
  public final MaterialButton btnGetStarted;

  @NonNull
  public final MaterialCardView btnRcx;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivEnviso;

  @NonNull
  public final AppCompatImageView ivRcx;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentSelectPlatformBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnEnviso, @NonNull MaterialButton btnGetStarted,
      @NonNull MaterialCardView btnRcx, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivEnviso, @NonNull AppCompatImageView ivRcx,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnEnviso = btnEnviso;
    this.btnGetStarted = btnGetStarted;
    this.btnRcx = btnRcx;
    this.ivBg = ivBg;
    this.ivEnviso = ivEnviso;
    this.ivRcx = ivRcx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root itself. The optional
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPlatformBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so that the single error path below can report which view was
    // missing.
    int id;
    // The first null lookup jumps past the constructor call to the throw. For example, if ivBg is
    // absent, ivEnviso, ivRcx and tvTitle are never searched.
    missingId: {
      id = R.id.btnEnviso;
      MaterialCardView btnEnviso = ViewBindings.findChildViewById(rootView, id);
      if (btnEnviso == null) {
        break missingId;
      }

      id = R.id.btnGetStarted;
      MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.btnRcx;
      MaterialCardView btnRcx = ViewBindings.findChildViewById(rootView, id);
      if (btnRcx == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEnviso;
      AppCompatImageView ivEnviso = ViewBindings.findChildViewById(rootView, id);
      if (ivEnviso == null) {
        break missingId;
      }

      id = R.id.ivRcx;
      AppCompatImageView ivRcx = ViewBindings.findChildViewById(rootView, id);
      if (ivRcx == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentSelectPlatformBinding((ConstraintLayout) rootView, btnEnviso,
          btnGetStarted, btnRcx, ivBg, ivEnviso, ivRcx, tvTitle);
    }
    // The full resource name, not the raw integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
