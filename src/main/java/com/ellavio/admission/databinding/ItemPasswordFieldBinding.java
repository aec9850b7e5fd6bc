/*
 * Binds item_password_field, whose root is a LinearLayoutCompat, to two typed children: the image
 * view btnShowHidePassword and the edit field etPassword. The inflate methods create the tree and
 * pass it to bind. bind resolves both IDs in order and throws a NullPointerException naming the
 * first missing one.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class ItemPasswordFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnShowHidePassword;

  @NonNull
  public final AppCompatEditText etPassword;

  /**
   * Private; in this code it is built only by bind, after both lookups have succeeded.
   */
  private ItemPasswordFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnShowHidePassword, @NonNull AppCompatEditText etPassword) {
    this.rootView = rootView;
    this.btnShowHidePassword = btnShowHidePassword;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView attaches the root before bind runs, so a bind failure can leave the root attached to
   * parent.
   */
  @NonNull
  public static ItemPasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_password_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat for the final cast to succeed.
   */
  @NonNull
  public static ItemPasswordFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnShowHidePassword;
      AppCompatImageView btnShowHidePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHidePassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is of a different class.
      return new ItemPasswordFieldBinding((LinearLayoutCompat) rootView, btnShowHidePassword,
          etPassword);
    }
    // If etPassword is absent, id holds R.id.etPassword and the message ends with id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
