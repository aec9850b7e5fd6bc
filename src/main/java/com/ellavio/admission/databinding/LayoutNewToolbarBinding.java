/*
 * Gives typed access to the back button and title of R.layout.layout_new_toolbar. inflate creates
 * the view tree, bind finds both children by ID and casts the root to LinearLayoutCompat, and the
 * private constructor stores them. A binding is only returned with both children present.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class LayoutNewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnNavBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutNewToolbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnNavBack, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNavBack = btnNavBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that container,
    // while the attach step below stays under this method's control; attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_new_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnNavBack is looked up before tvTitle, so if both are absent the exception names btnNavBack
    // only.
    missingId: {
      id = R.id.btnNavBack;
      AppCompatImageView btnNavBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNavBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new LayoutNewToolbarBinding((LinearLayoutCompat) rootView, btnNavBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
