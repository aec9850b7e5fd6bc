/*
 * Binds the profile creation layout: a next button, a profile name input, an image, a container,
 * and text views for description, error, title and version name. The two inflate overloads build
 * the view tree and call bind, which callers can also use directly on an existing tree. bind
 * resolves the eight children one after another and builds the binding only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first ID that was not found, and
 * a binding never holds a partial set of views.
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
 * The public fields mirror the layout's required children one for one and never change after
 * construction.
 */
public final class FragmentProfileCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatEditText etProfileName;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvDescriptionText;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * This field is one of the eight required views, so bind fails without it like any other.
   */
  @NonNull
  public final AppCompatTextView tvVersionName;

  private FragmentProfileCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatEditText etProfileName,
      @NonNull AppCompatImageView img, @NonNull ConstraintLayout rlContainer,
      @NonNull AppCompatTextView tvDescriptionText, @NonNull AppCompatTextView tvError,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvVersionName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etProfileName = etProfileName;
    this.img = img;
    this.rlContainer = rlContainer;
    this.tvDescriptionText = tvDescriptionText;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, returning a root with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachToRoot false keeps the return value as the
    // layout root, and the later addView handles attaching.
    View root = inflater.inflate(R.layout.fragment_profile_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // The lookups run top to bottom, so the order decides which ID is reported. For example, with
    // tv_description_text and tvVersionName both absent, the message names tv_description_text and
    // the search stops there.
    missingId: {
      id = R.id.btnNext;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when no view has the ID.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etProfileName;
      AppCompatEditText etProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_description_text;
      AppCompatTextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionText == null) {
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

      id = R.id.tvVersionName;
      AppCompatTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Every local reaching this point is non-null, which the constructor's @NonNull parameters
      // expect; the root must be a ConstraintLayout for the cast.
      return new FragmentProfileCreationBinding((ConstraintLayout) rootView, btnNext, etProfileName,
          img, rlContainer, tvDescriptionText, tvError, tvTitle, tvVersionName);
    }
    // id still holds the failing lookup's ID, and getResourceName converts it into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
