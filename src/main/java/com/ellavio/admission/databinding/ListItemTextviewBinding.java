/*
 * Wraps a list-item layout made of a single AppCompatTextView that is both the root and the only
 * named view. bind checks for null, casts, and returns the binding without any ID lookup.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ellavio.admission.R;

public final class ListItemTextviewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Refers to the same object as the root, so setting text through either reference changes the
   * same view.
   */
  @NonNull
  public final AppCompatTextView ctvEnvironmentName;

  private ListItemTextviewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView ctvEnvironmentName) {
    this.rootView = rootView;
    this.ctvEnvironmentName = ctvEnvironmentName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an AppCompatTextView; a null argument throws NullPointerException and any
   * other view type throws ClassCastException at the cast.
   */
  @NonNull
  public static ListItemTextviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast and reused rather than searched for, because the named view is the root
    // itself.
    AppCompatTextView ctvEnvironmentName = (AppCompatTextView) rootView;

    return new ListItemTextviewBinding((AppCompatTextView) rootView, ctvEnvironmentName);
  }
}
