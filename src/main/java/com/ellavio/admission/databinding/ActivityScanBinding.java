/*
 * Binds the scan screen, whose DrawerLayout root holds a navigation view and two included layouts.
 * inflate builds activity_scan and bind looks up each child; the included views appBarMain and
 * customNavigation are found as plain Views and then wrapped by their own binding classes, so the
 * returned object exposes nested bindings rather than raw views. A missing child at the outer
 * level ends binding with an exception naming that ID.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.ellavio.admission.R;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the nested binding for the included app bar layout, built by AppBarMainBinding.bind
   * from the view found under this ID.
   */
  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final LayoutProfileMenuBinding customNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navProfileMenu;

  private ActivityScanBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBarMain, @NonNull LayoutProfileMenuBinding customNavigation,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navProfileMenu) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.customNavigation = customNavigation;
    this.drawerLayout = drawerLayout;
    this.navProfileMenu = navProfileMenu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appBarMain;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before customNavigation and
      // navProfileMenu are checked.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.customNavigation;
      View customNavigation = ViewBindings.findChildViewById(rootView, id);
      if (customNavigation == null) {
        break missingId;
      }
      LayoutProfileMenuBinding binding_customNavigation = LayoutProfileMenuBinding.bind(customNavigation);

      // The drawer field is the root itself, so it needs no lookup and cannot be missing; the cast
      // fails if the layout root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.navProfileMenu;
      NavigationView navProfileMenu = ViewBindings.findChildViewById(rootView, id);
      if (navProfileMenu == null) {
        break missingId;
      }

      // drawerLayout and rootView are passed as the same object.
      return new ActivityScanBinding((DrawerLayout) rootView, binding_appBarMain,
          binding_customNavigation, drawerLayout, navProfileMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
