/*
 * Binds the app_bar_main layout's ConstraintLayout root together with its fragment container and
 * material toolbar. inflate produces the tree and delegates to bind, which requires both child ids
 * to be present. Otherwise bind throws a NullPointerException naming the first id it could not
 * find, checking the container before the toolbar.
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

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostScanFragment;

  @NonNull
  public final MaterialToolbar tbAuth;

  private AppBarMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostScanFragment,
      @NonNull MaterialToolbar tbAuth) {
    this.rootView = rootView;
    this.navHostScanFragment = navHostScanFragment;
    this.tbAuth = tbAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root itself; parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips construction and leaves id set to the lookup that failed,
    // which the message below resolves to a name.
    missingId: {
      id = R.id.navHostScanFragment;
      FragmentContainerView navHostScanFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostScanFragment == null) {
        break missingId;
      }

      id = R.id.tbAuth;
      MaterialToolbar tbAuth = ViewBindings.findChildViewById(rootView, id);
      if (tbAuth == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; a root of another type throws ClassCastException
      // here after both lookups have passed.
      return new AppBarMainBinding((ConstraintLayout) rootView, navHostScanFragment, tbAuth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
