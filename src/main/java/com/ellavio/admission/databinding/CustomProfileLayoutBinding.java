/*
 * Wraps the custom_profile_layout tree, whose ConstraintLayout root holds two image views. bind
 * looks up those two ids and throws a NullPointerException naming the first missing one. The root
 * is not looked up by id; bind casts the passed view itself. The instance therefore exposes the
 * root twice, through getRoot and through the public root field.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class CustomProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivExpandProfilePic;

  /**
   * Holds the same object as rootView, since bind derives both from the one view passed in;
   * changes made through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout root;

  private CustomProfileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivExpandProfilePic,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivExpandProfilePic = ivExpandProfilePic;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfileLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two image views are searched for, in order ivClose then ivExpandProfilePic, so a
    // layout missing both reports ivClose.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivExpandProfilePic;
      AppCompatImageView ivExpandProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandProfilePic == null) {
        break missingId;
      }

      // No lookup happens here: the passed view is the root, and the cast throws
      // ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new CustomProfileLayoutBinding((ConstraintLayout) rootView, ivClose, ivExpandProfilePic,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
