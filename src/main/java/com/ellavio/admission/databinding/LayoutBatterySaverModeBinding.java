/*
 * Wraps the layout_battery_saver_mode tree, whose LinearLayoutCompat root is its only exposed
 * view, so callers get just getRoot(). bind checks only for null and for the root's type.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ellavio.admission.R;

public final class LayoutBatterySaverModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutBatterySaverModeBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatterySaverModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatterySaverModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_battery_saver_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatterySaverModeBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the sole guard; casting null succeeds, so without it a
    // holder with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutBatterySaverModeBinding((LinearLayoutCompat) rootView);
  }
}
