/*
 * Binds the auth screen layout: inflate builds the view tree from activity_auth, and bind finds
 * the fragment container and toolbar inside it and returns them with the ConstraintLayout root.
 * Both inflate overloads end in bind, so every path checks that the two children exist before a
 * binding is returned.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ellavio.admission.R;

/**
 * Holds direct references to the views so callers avoid repeated lookups; the fields are final and
 * are set once by the private constructor, which only bind calls.
 */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostAuthFragment;

  @NonNull
  public final MaterialToolbar toolbarAuth;

  private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostAuthFragment, @NonNull MaterialToolbar toolbarAuth) {
    this.rootView = rootView;
    this.navHostAuthFragment = navHostAuthFragment;
    this.toolbarAuth = toolbarAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is always inflated with attachToParent false and added by hand afterward, while its
   * layout params still come from parent when one is given. If attachToParent is true, parent must
   * be non-null or addView throws.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.navHostAuthFragment;
      FragmentContainerView navHostAuthFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostAuthFragment == null) {
        break missingId;
      }

      id = R.id.toolbarAuth;
      MaterialToolbar toolbarAuth = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAuth == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityAuthBinding((ConstraintLayout) rootView, navHostAuthFragment,
          toolbarAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
