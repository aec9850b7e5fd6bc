/*
 * Wraps the R.layout.layout_scan_museum_pass_intro root, a FrameLayout with no child views bound
 * by ID, so the binding carries only its root. inflate creates the tree and bind wraps it without
 * searching for any child.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellavio.admission.R;

public final class LayoutScanMuseumPassIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutScanMuseumPassIntroBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanMuseumPassIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanMuseumPassIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_scan_museum_pass_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanMuseumPassIntroBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this explicit test turns a null argument into a
    // NullPointerException carrying the message rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutScanMuseumPassIntroBinding((FrameLayout) rootView);
  }
}
