/*
 * Holds typed references to the views of the item_profile layout, whose root is a
 * MaterialCardView, so callers reach the menu button, the two profile image views and the two text
 * views without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind resolves every child once and builds the immutable holder. bind can also wrap a
 * root the caller inflated some other way.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ellavio.admission.R;

/**
 * Every reference is final and set once in the private constructor, so a holder always points into
 * the tree it was bound to.
 */
public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView btnActionMenu;

  @NonNull
  public final AppCompatImageView ivProfileEnviso;

  @NonNull
  public final AppCompatImageView ivProfileRecreatex;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemProfileBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView btnActionMenu, @NonNull AppCompatImageView ivProfileEnviso,
      @NonNull AppCompatImageView ivProfileRecreatex, @NonNull AppCompatTextView tvProfileInitials,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.ivProfileEnviso = ivProfileEnviso;
    this.ivProfileRecreatex = ivProfileRecreatex;
    this.tvProfileInitials = tvProfileInitials;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from the layout's own
   * attributes, yet attachToRoot stays false so the view is added only by the explicit addView
   * below; attachToParent true with a null parent fails at that call.
   */
  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a search returns null the break leaves
    // id naming exactly the absent view; checking stops at the first miss.
    missingId: {
      id = R.id.btnActionMenu;
      AppCompatImageView btnActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMenu == null) {
        break missingId;
      }

      id = R.id.ivProfileEnviso;
      AppCompatImageView ivProfileEnviso = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEnviso == null) {
        break missingId;
      }

      id = R.id.ivProfileRecreatex;
      AppCompatImageView ivProfileRecreatex = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileRecreatex == null) {
        break missingId;
      }

      id = R.id.tvProfileInitials;
      AppCompatTextView tvProfileInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitials == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a root of any other type throws
      // ClassCastException even when all five children exist.
      return new ItemProfileBinding((MaterialCardView) rootView, btnActionMenu, ivProfileEnviso,
          ivProfileRecreatex, tvProfileInitials, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view, for example ending in id/tvUserName, rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
