/*
 * Wraps the item_spinner_env layout, whose root is itself the AppCompatTextView exposed as
 * tvEnvName, so rootView and tvEnvName hold the same object. bind does no child search and only
 * casts the view it is given.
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

public final class ItemSpinnerEnvBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvEnvName;

  private ItemSpinnerEnvBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvEnvName) {
    this.rootView = rootView;
    this.tvEnvName = tvEnvName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerEnvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_spinner_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerEnvBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a holder with two null references
    // could be built despite the annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView throws ClassCastException here; there is no separate
    // child to find.
    AppCompatTextView tvEnvName = (AppCompatTextView) rootView;

    return new ItemSpinnerEnvBinding((AppCompatTextView) rootView, tvEnvName);
  }
}
