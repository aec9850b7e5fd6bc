/*
 * Holds typed references to the views of the login layout: a next button, two text inputs, an
 * image, a nested password field, a container, and error and title texts. Callers either inflate
 * the layout through one of the two inflate methods or hand an existing view tree to bind. Both
 * paths end in bind, which looks up each required child by ID and calls the private constructor
 * only after all of them are found. An instance therefore exists only when every listed view is
 * present, and its fields never change afterwards.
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

/**
 * Every public field is final and non-null, so code holding a binding can use any view directly
 * without its own lookups or null checks.
 */
public final class FragmentEnvisoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatEditText etReader;

  @NonNull
  public final AppCompatImageView img;

  /**
   * This field is the nested binding for the password layout, not a View, so the password field's
   * own views are reached through it.
   */
  @NonNull
  public final ItemPasswordFieldBinding llPassword;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatEditText uNameEt;

  private FragmentEnvisoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatEditText etReader,
      @NonNull AppCompatImageView img, @NonNull ItemPasswordFieldBinding llPassword,
      @NonNull ConstraintLayout rlContainer, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatEditText uNameEt) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etReader = etReader;
    this.img = img;
    this.llPassword = llPassword;
    this.rlContainer = rlContainer;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.uNameEt = uNameEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached root whose layout_ attributes are not
    // applied, for callers that place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout params from it. attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent, and
    // attaching is done by hand below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enviso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // Each step stores its ID in id before searching, so after a break id still names the view
    // that failed. For example, if btnNext and etReader are found but img is not, the exception
    // names img and no later view is checked.
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etReader;
      AppCompatEditText etReader = ViewBindings.findChildViewById(rootView, id);
      if (etReader == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.llPassword;
      // The password area is looked up as a plain View, and its nested binding is built from it
      // only after the null check passes.
      View llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }
      ItemPasswordFieldBinding binding_llPassword = ItemPasswordFieldBinding.bind(llPassword);

      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.uNameEt;
      AppCompatEditText uNameEt = ViewBindings.findChildViewById(rootView, id);
      if (uNameEt == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentEnvisoLoginBinding((ConstraintLayout) rootView, btnNext, etReader, img,
          binding_llPassword, rlContainer, tvError, tvTitle, uNameEt);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
