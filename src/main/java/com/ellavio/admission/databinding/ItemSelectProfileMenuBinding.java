/*
 * Wraps the item_select_profile_menu layout, a MaterialCardView root holding the btnEdit and
 * btnDelete text views, in a holder built only by bind. Both inflate overloads end in bind. bind
 * checks that both children are present before constructing the holder.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ellavio.admission.R;

public final class ItemSelectProfileMenuBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatTextView btnDelete;

  @NonNull
  public final AppCompatTextView btnEdit;

  private ItemSelectProfileMenuBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnEdit) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins the parent solely through the
    // addView call when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectProfileMenuBinding bind(@NonNull View rootView) {
    int id;
    // btnDelete is looked up before btnEdit, so if both are absent the exception names btnDelete.
    missingId: {
      id = R.id.btnDelete;
      AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      return new ItemSelectProfileMenuBinding((MaterialCardView) rootView, btnDelete, btnEdit);
    }
    // The id left from the failed lookup is resolved to its resource name for the message; if that
    // id had no resource name, getResourceName would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
