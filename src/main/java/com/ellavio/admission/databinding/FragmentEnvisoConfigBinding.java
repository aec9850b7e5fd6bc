/*
 * Caches the nine required child views of the fragment_enviso_config layout, whose root is a
 * ConstraintLayout and which also contains a nested ConstraintLayout, rlContainer. inflate hands
 * the inflated root to bind, which looks each child up by ID in constructor order. It calls the
 * private constructor only when all are present, and otherwise throws a NullPointerException
 * naming the first missing ID.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;

public final class FragmentEnvisoConfigBinding implements ViewBinding {
  /**
   * Distinct from rlContainer: this is the view passed to bind and returned by getRoot, while
   * rlContainer is a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout lnContainer;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView txtAPIKey;

  @NonNull
  public final TextView txtAPISecret;

  @NonNull
  public final TextView txtTenantKey;

  private FragmentEnvisoConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatImageView img,
      @NonNull LinearLayout lnContainer, @NonNull ConstraintLayout rlContainer,
      @NonNull TextView tvEnvironment, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView txtAPIKey, @NonNull TextView txtAPISecret, @NonNull TextView txtTenantKey) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.img = img;
    this.lnContainer = lnContainer;
    this.rlContainer = rlContainer;
    this.tvEnvironment = tvEnvironment;
    this.tvTitle = tvTitle;
    this.txtAPIKey = txtAPIKey;
    this.txtAPISecret = txtAPISecret;
    this.txtTenantKey = txtTenantKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns the layout root instead of parent.
    // Calling with attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_enviso_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoConfigBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first missing ID.
    int id;
    // With btnNext and img present but ln_container absent, the break leaves id equal to
    // R.id.ln_container. The message then names that entry, and the remaining six IDs are never
    // looked up.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Some resource names use underscores while the fields use camel case. The lookups must keep
      // using the layout's IDs R.id.ln_container, R.id.rl_container and R.id.tv_title.
      id = R.id.ln_container;
      LinearLayout lnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnContainer == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvEnvironment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtAPIKey;
      TextView txtAPIKey = ViewBindings.findChildViewById(rootView, id);
      if (txtAPIKey == null) {
        break missingId;
      }

      id = R.id.txtAPISecret;
      TextView txtAPISecret = ViewBindings.findChildViewById(rootView, id);
      if (txtAPISecret == null) {
        break missingId;
      }

      id = R.id.txtTenantKey;
      TextView txtTenantKey = ViewBindings.findChildViewById(rootView, id);
      if (txtTenantKey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all nine children were found.
      return new FragmentEnvisoConfigBinding((ConstraintLayout) rootView, btnNext, img, lnContainer,
          rlContainer, tvEnvironment, tvTitle, txtAPIKey, txtAPISecret, txtTenantKey);
    }
    // For the ln_container example above, the message ends with
    // com.ellavio.admission:id/ln_container, the package:type/entry form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
