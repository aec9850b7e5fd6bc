/*
 * Binds the login layout, which has reader and employee inputs, an included password field, an
 * error label and a next button. Callers obtain it through inflate, which hands the inflated root
 * to bind, or by calling bind on an existing root. bind resolves eight children in order and
 * returns a binding with every field set, or throws an exception naming the first missing id.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;

public final class FragmentRcxLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView img;

  /**
   * This is a sub-binding over the included password field layout, not a View; its own fields hold
   * the views inside that include.
   */
  @NonNull
  public final ItemPasswordFieldBinding llPassword;

  @NonNull
  public final ConstraintLayout rlContainer;

  /**
   * tvEmployee and tvReader are editable AppCompatEditText fields despite their tv prefix, unlike
   * tvError and tvTitle, which are plain text views.
   */
  @NonNull
  public final AppCompatEditText tvEmployee;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatEditText tvReader;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after all eight lookups returned non-null.
   */
  private FragmentRcxLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatImageView img,
      @NonNull ItemPasswordFieldBinding llPassword, @NonNull ConstraintLayout rlContainer,
      @NonNull AppCompatEditText tvEmployee, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatEditText tvReader, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.img = img;
    this.llPassword = llPassword;
    this.rlContainer = rlContainer;
    this.tvEmployee = tvEmployee;
    this.tvError = tvError;
    this.tvReader = tvReader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRcxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so layout_ attributes on the root element have no parent to
    // produce LayoutParams until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRcxLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually, so bind gets the layout root and not parent.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rcx_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRcxLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup, so whichever check breaks leaves id naming that view. The
      // checks run in field order.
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

      id = R.id.llPassword;
      // Fetched as a plain View because it is an include root; after the null check it is wrapped
      // by ItemPasswordFieldBinding.bind before the later lookups run.
      View llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }
      ItemPasswordFieldBinding binding_llPassword = ItemPasswordFieldBinding.bind(llPassword);

      // The layout ids rl_container and tv_title differ in case style from the fields rlContainer
      // and tvTitle they fill.
      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvEmployee;
      AppCompatEditText tvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployee == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvReader;
      AppCompatEditText tvReader = ViewBindings.findChildViewById(rootView, id);
      if (tvReader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast of rootView to ConstraintLayout
      // happens here, last.
      return new FragmentRcxLoginBinding((ConstraintLayout) rootView, btnNext, img,
          binding_llPassword, rlContainer, tvEmployee, tvError, tvReader, tvTitle);
    }
    // For example, if only tvReader is missing, the six lookups before it pass, id holds
    // R.id.tvReader, and the message ends with id/tvReader.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
