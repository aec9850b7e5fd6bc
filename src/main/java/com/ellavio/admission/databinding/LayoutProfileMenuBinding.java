/*
 * Gives typed references into the R.layout.layout_profile_menu tree, whose root is a
 * ProtectionLayout. The bound children include a MaterialToolbar, a MaterialCardView, a
 * MaterialDivider, an image view, several LinearLayoutCompat containers and text views. inflate
 * creates the tree and passes it to bind, which resolves every child by ID in a fixed order and
 * throws on the first one that is absent. The private constructor only stores views that bind has
 * already found, so no field is set any other way.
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
import androidx.core.view.insets.ProtectionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.ellavio.admission.R;

/**
 * Typed references to the eighteen child views of R.layout.layout_profile_menu and its
 * ProtectionLayout root. A binding exists only if every one of them was found.
 */
public final class LayoutProfileMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ProtectionLayout.
   */
  @NonNull
  private final ProtectionLayout rootView;

  /**
   * The btn-prefixed fields are declared as LinearLayoutCompat, so without a cast only container
   * and View methods are available on them.
   */
  @NonNull
  public final LinearLayoutCompat btnAboutUs;

  @NonNull
  public final LinearLayoutCompat btnHelp;

  @NonNull
  public final LinearLayoutCompat btnScan;

  @NonNull
  public final LinearLayoutCompat btnSettings;

  @NonNull
  public final LinearLayoutCompat btnVisitors;

  @NonNull
  public final MaterialCardView cvProfile;

  @NonNull
  public final MaterialDivider divProfile;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final LinearLayoutCompat layoutEnvisoDetails;

  @NonNull
  public final LinearLayoutCompat llLoginTime;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final LinearLayoutCompat layoutRcxDetails;

  /**
   * The toolbar is a child found by ID, not the root, so getRoot does not return it.
   */
  @NonNull
  public final MaterialToolbar tbMenu;

  @NonNull
  public final AppCompatTextView tvReaderDetails;

  @NonNull
  public final AppCompatTextView tvLoggedInTime;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvRcxReaderDetails;

  @NonNull
  public final AppCompatTextView tvTenantDetails;

  /**
   * Every argument comes from bind, which calls this only after every lookup succeeded, so each
   * field is non-null for the binding's lifetime.
   */
  private LayoutProfileMenuBinding(@NonNull ProtectionLayout rootView,
      @NonNull LinearLayoutCompat btnAboutUs, @NonNull LinearLayoutCompat btnHelp,
      @NonNull LinearLayoutCompat btnScan, @NonNull LinearLayoutCompat btnSettings,
      @NonNull LinearLayoutCompat btnVisitors, @NonNull MaterialCardView cvProfile,
      @NonNull MaterialDivider divProfile, @NonNull AppCompatImageView ivBg,
      @NonNull LinearLayoutCompat layoutEnvisoDetails, @NonNull LinearLayoutCompat llLoginTime,
      @NonNull LinearLayoutCompat llMenu, @NonNull LinearLayoutCompat layoutRcxDetails,
      @NonNull MaterialToolbar tbMenu, @NonNull AppCompatTextView tvReaderDetails,
      @NonNull AppCompatTextView tvLoggedInTime, @NonNull AppCompatTextView tvProfileInitials,
      @NonNull AppCompatTextView tvProfileName, @NonNull AppCompatTextView tvRcxReaderDetails,
      @NonNull AppCompatTextView tvTenantDetails) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnHelp = btnHelp;
    this.btnScan = btnScan;
    this.btnSettings = btnSettings;
    this.btnVisitors = btnVisitors;
    this.cvProfile = cvProfile;
    this.divProfile = divProfile;
    this.ivBg = ivBg;
    this.layoutEnvisoDetails = layoutEnvisoDetails;
    this.llLoginTime = llLoginTime;
    this.llMenu = llMenu;
    this.layoutRcxDetails = layoutRcxDetails;
    this.tbMenu = tbMenu;
    this.tvReaderDetails = tvReaderDetails;
    this.tvLoggedInTime = tvLoggedInTime;
    this.tvProfileInitials = tvProfileInitials;
    this.tvProfileName = tvProfileName;
    this.tvRcxReaderDetails = tvRcxReaderDetails;
    this.tvTenantDetails = tvTenantDetails;
  }

  @NonNull
  @Override
  public ProtectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView call below does it instead, so
    // bind receives the same root whether or not it was attached; a true flag with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.layout_profile_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in declaration order from btnAboutUs to tvTenantDetails, and id is
    // overwritten before each one. When a lookup returns null, the break leaves the block with id
    // holding that view's ID, so only the first missing view is reported even if others are also
    // absent. For example, if ivBg and tbMenu were both missing, the lookups stop at ivBg and
    // tbMenu is never searched.
    missingId: {
      id = R.id.btnAboutUs;
      LinearLayoutCompat btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      LinearLayoutCompat btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnScan;
      LinearLayoutCompat btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      LinearLayoutCompat btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnVisitors;
      LinearLayoutCompat btnVisitors = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitors == null) {
        break missingId;
      }

      // findChildViewById is generic, so the declared type of the receiving variable decides the
      // cast; a view of another class under this ID fails with ClassCastException, not the
      // missing-view error.
      id = R.id.cvProfile;
      MaterialCardView cvProfile = ViewBindings.findChildViewById(rootView, id);
      if (cvProfile == null) {
        break missingId;
      }

      id = R.id.divProfile;
      MaterialDivider divProfile = ViewBindings.findChildViewById(rootView, id);
      if (divProfile == null) {
        break missingId;
      }

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layoutEnvisoDetails;
      LinearLayoutCompat layoutEnvisoDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnvisoDetails == null) {
        break missingId;
      }

      id = R.id.llLoginTime;
      LinearLayoutCompat llLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTime == null) {
        break missingId;
      }

      id = R.id.llMenu;
      LinearLayoutCompat llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.layoutRcxDetails;
      LinearLayoutCompat layoutRcxDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcxDetails == null) {
        break missingId;
      }

      id = R.id.tbMenu;
      MaterialToolbar tbMenu = ViewBindings.findChildViewById(rootView, id);
      if (tbMenu == null) {
        break missingId;
      }

      id = R.id.tvReaderDetails;
      AppCompatTextView tvReaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderDetails == null) {
        break missingId;
      }

      id = R.id.tvLoggedInTime;
      AppCompatTextView tvLoggedInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoggedInTime == null) {
        break missingId;
      }

      id = R.id.tvProfileInitials;
      AppCompatTextView tvProfileInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitials == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tvRcxReaderDetails;
      AppCompatTextView tvRcxReaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRcxReaderDetails == null) {
        break missingId;
      }

      id = R.id.tvTenantDetails;
      AppCompatTextView tvTenantDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTenantDetails == null) {
        break missingId;
      }

      // The root is cast only after all children were found. A root that is not a ProtectionLayout
      // throws a ClassCastException here.
      return new LayoutProfileMenuBinding((ProtectionLayout) rootView, btnAboutUs, btnHelp, btnScan,
          btnSettings, btnVisitors, cvProfile, divProfile, ivBg, layoutEnvisoDetails, llLoginTime, llMenu,
          layoutRcxDetails, tbMenu, tvReaderDetails, tvLoggedInTime, tvProfileInitials, tvProfileName,
          tvRcxReaderDetails, tvTenantDetails);
    }
    // getResourceName maps the integer ID back to its package:type/name string, so the message
    // names the missing view rather than a number; NullPointerException is the type thrown for any
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
