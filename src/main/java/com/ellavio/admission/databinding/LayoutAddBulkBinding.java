/*
 * Holds the layout_add_bulk tree: a LinearLayout root and the cetAddBulk edit text inside it. bind
 * requires cetAddBulk among the root's descendants and otherwise throws a NullPointerException
 * naming its resource. Both inflate overloads end in bind.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class LayoutAddBulkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The reference is fixed at bind time and the holder stores no text of its own, so reading input
   * means querying cetAddBulk directly.
   */
  @NonNull
  public final AppCompatEditText cetAddBulk;

  private LayoutAddBulkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText cetAddBulk) {
    this.rootView = rootView;
    this.cetAddBulk = cetAddBulk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddBulkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_add_bulk, parent, false);
    // With attachToParent true, parent must be non-null; addView with no index appends the view
    // after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddBulkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cetAddBulk;
      AppCompatEditText cetAddBulk = ViewBindings.findChildViewById(rootView, id);
      if (cetAddBulk == null) {
        break missingId;
      }

      return new LayoutAddBulkBinding((LinearLayout) rootView, cetAddBulk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
