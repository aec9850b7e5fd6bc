package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.ellavio.admission.R;

/**
 * Typed references to the eighteen child views of R.layout.layout_profile_menu and its
 * ConstraintLayout root. A binding exists only if every one of them was found.
 */
public final class LayoutProfileMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The btn fields are declared as LinearLayoutCompat. Each field type must match the view type in
   * the layout, or the matching assignment in bind throws a ClassCastException.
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
  public final LinearLayoutCompat llEnvisoReader;

  @NonNull
  public final LinearLayoutCompat llLoginTime;

  @NonNull
  public final LinearLayoutCompat llMenu;

  @NonNull
  public final LinearLayoutCompat llRcxReader;

  @NonNull
  public final MaterialToolbar toolbarMenu;

  @NonNull
  public final AppCompatTextView tvEnvisoReaderName;

  @NonNull
  public final AppCompatTextView tvLoginTime;

  @NonNull
  public final AppCompatTextView tvProfileInitials;

  @NonNull
  public final AppCompatTextView tvProfileName;

  @NonNull
  public final AppCompatTextView tvRcxReaderName;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutProfileMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAboutUs, @NonNull LinearLayoutCompat btnHelp,
      @NonNull LinearLayoutCompat btnScan, @NonNull LinearLayoutCompat btnSettings,
      @NonNull LinearLayoutCompat btnVisitors, @NonNull MaterialCardView cvProfile,
      @NonNull MaterialDivider divProfile, @NonNull AppCompatImageView ivBg,
      @NonNull LinearLayoutCompat llEnvisoReader, @NonNull LinearLayoutCompat llLoginTime,
      @NonNull LinearLayoutCompat llMenu, @NonNull LinearLayoutCompat llRcxReader,
      @NonNull MaterialToolbar toolbarMenu, @NonNull AppCompatTextView tvEnvisoReaderName,
      @NonNull AppCompatTextView tvLoginTime, @NonNull AppCompatTextView tvProfileInitials,
      @NonNull AppCompatTextView tvProfileName, @NonNull AppCompatTextView tvRcxReaderName) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnHelp = btnHelp;
    this.btnScan = btnScan;
    this.btnSettings = btnSettings;
    this.btnVisitors = btnVisitors;
    this.cvProfile = cvProfile;
    this.divProfile = divProfile;
    this.ivBg = ivBg;
    this.llEnvisoReader = llEnvisoReader;
    this.llLoginTime = llLoginTime;
    this.llMenu = llMenu;
    this.llRcxReader = llRcxReader;
    this.toolbarMenu = toolbarMenu;
    this.tvEnvisoReaderName = tvEnvisoReaderName;
    this.tvLoginTime = tvLoginTime;
    this.tvProfileInitials = tvProfileInitials;
    this.tvProfileName = tvProfileName;
    this.tvRcxReaderName = tvRcxReaderName;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's own layout attributes have nothing to resolve against. A
   * caller adding this view later supplies its own layout parameters.
   */
  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true. The manual addView below then requires
    // a non-null parent, or it throws a NullPointerException.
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
    // Lookups run in field order and stop at the first missing view. Reordering them changes only
    // which id the error names when several are missing.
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

      id = R.id.llEnvisoReader;
      LinearLayoutCompat llEnvisoReader = ViewBindings.findChildViewById(rootView, id);
      if (llEnvisoReader == null) {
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

      id = R.id.llRcxReader;
      LinearLayoutCompat llRcxReader = ViewBindings.findChildViewById(rootView, id);
      if (llRcxReader == null) {
        break missingId;
      }

      id = R.id.toolbarMenu;
      MaterialToolbar toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      id = R.id.tvEnvisoReaderName;
      AppCompatTextView tvEnvisoReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvisoReaderName == null) {
        break missingId;
      }

      id = R.id.tvLoginTime;
      AppCompatTextView tvLoginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTime == null) {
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

      id = R.id.tvRcxReaderName;
      AppCompatTextView tvRcxReaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRcxReaderName == null) {
        break missingId;
      }

      // The root is cast only after all children were found. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new LayoutProfileMenuBinding((ConstraintLayout) rootView, btnAboutUs, btnHelp, btnScan,
          btnSettings, btnVisitors, cvProfile, divProfile, ivBg, llEnvisoReader, llLoginTime, llMenu,
          llRcxReader, toolbarMenu, tvEnvisoReaderName, tvLoginTime, tvProfileInitials, tvProfileName,
          tvRcxReaderName);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
