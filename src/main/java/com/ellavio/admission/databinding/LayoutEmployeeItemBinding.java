/*
 * Binds the layout_employee_item resource, whose LinearLayout root holds an image view and a text
 * view; the root itself is also exposed as layEmployeeItem. inflate builds the tree and passes it
 * to bind, which finds the two children by ID and throws if either is absent.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class LayoutEmployeeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelection;

  /**
   * Same object as rootView and getRoot(). bind takes it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout layEmployeeItem;

  @NonNull
  public final AppCompatTextView tvName;

  private LayoutEmployeeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSelection, @NonNull LinearLayout layEmployeeItem,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.layEmployeeItem = layEmployeeItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attachToParent is true, so the
    // result is always the layout root that bind needs to cast.
    View root = inflater.inflate(R.layout.layout_employee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmployeeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivSelection;
      AppCompatImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // There is no lookup here and id does not change. A root that is not a LinearLayout throws
      // ClassCastException at this cast, before tvName is searched.
      LinearLayout layEmployeeItem = (LinearLayout) rootView;

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutEmployeeItemBinding((LinearLayout) rootView, ivSelection, layEmployeeItem,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
