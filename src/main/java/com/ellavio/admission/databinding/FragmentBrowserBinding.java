/*
 * Caches the two required children of the fragment_browser layout: a linear progress indicator and
 * a ViewStub. inflate passes the inflated root to bind, which finds both by ID and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ellavio.admission.R;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator lpiBrowser;

  /**
   * Holds the stub itself. Once the stub is inflated, Android removes it from the hierarchy, so
   * this field keeps pointing at the detached stub rather than the inflated content.
   */
  @NonNull
  public final ViewStub vsBrowser;

  private FragmentBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator lpiBrowser, @NonNull ViewStub vsBrowser) {
    this.rootView = rootView;
    this.lpiBrowser = lpiBrowser;
    this.vsBrowser = vsBrowser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout root. addView then attaches it
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first missing ID.
    int id;
    // If lpiBrowser is found but vsBrowser is not, id is R.id.vsBrowser at the break and the
    // message names it.
    missingId: {
      id = R.id.lpiBrowser;
      LinearProgressIndicator lpiBrowser = ViewBindings.findChildViewById(rootView, id);
      if (lpiBrowser == null) {
        break missingId;
      }

      id = R.id.vsBrowser;
      ViewStub vsBrowser = ViewBindings.findChildViewById(rootView, id);
      if (vsBrowser == null) {
        break missingId;
      }

      return new FragmentBrowserBinding((ConstraintLayout) rootView, lpiBrowser, vsBrowser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
